/*
 * Lists the user's saved addresses and lets one be opened or picked, depending on the type passed
 * to toMe. onCreate sets up a vertical RecyclerView whose adapter creates an AddressHolder for
 * each row and hands it the type. onResume loads the list each time the screen comes to the front,
 * so an address added in FindChina appears on return. Loading either builds one sample entry when
 * Constants.isImitationData is set or calls receiverQuery with signed account parameters. Both
 * paths end in showUI, which hands the receivers to the adapter.
 */
package com.garnevia.kailitour.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.FindChina;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.AddressListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.RectItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressListActivity extends BaseActivity {

    /**
     * Kept so the anonymous adapter and subscriber can reach this activity as a context.
     */
    Activity activity;
    DefaultAdapter adapter;
    @InjectView(R.id.rv_address)
    RecyclerView recyclerView;
    /**
     * Mode read from the intent. It is 0 when absent, and then row taps do nothing in
     * AddressHolder.
     */
    private int type;

    public static void toMe(Context context,int type) {
        Intent intent = new Intent(context, AddressListActivity.class);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_list);
        ButterKnife.inject(this);
        setTitle("我的地址");
        type = getIntent().getIntExtra("type", 0);
        activity = this;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RectItemDecoration());
        // The adapter calls getHolder for each new row, so every holder gets the current type and
        // has position tracking turned on.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                AddressHolder holder = new AddressHolder(activity, R.layout.holder_address);
                holder.setType(type);
                holder.setNeedPosition(true);
                return holder;
            }
        };
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list each time the user returns from
        // FindChina.
        getNetData();
    }

    @OnClick(R.id.btn_new_address)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_new_address:
                startActivity(new Intent(this, FindChina.class));
                break;
        }
    }

    private void getNetData() {
        // The sample branch skips the network call and the progress dialog and shows a single
        // fixed address.
        if(Constants.isImitationData){
            AddressListBean bean = new AddressListBean();
            AddressListBean.DatasBean datas = new AddressListBean.DatasBean();
            List<AddressListBean.DatasBean.ReceiverBean> datasReceiver = new ArrayList<>();
            AddressListBean.DatasBean.ReceiverBean datasBean = new AddressListBean.DatasBean.ReceiverBean();
            datasBean.setConsignee("张三");
            datasBean.setPhone("13800000000");
            datasBean.setAreaName("北京市丰台区");
            datasBean.setAddress("示例路1号");
            datasBean.setZipCode("100071");
            datasReceiver.add(datasBean);
            datas.setReceiver(datasReceiver);
            bean.setDatas(datas);
            showUI(bean);
        }else {
            // The dialog is closed in onNext, onCompleted and onError, so it is dismissed on both
            // success and failure.
            UIUtils.showProgressDialog(activity, "加载数据中……");
            Api api = RxService.createApi(Api.class);
            Observable<AddressListBean> observable = api.receiverQuery(initParams());
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<AddressListBean>() {
                        @Override
                        public void onCompleted() {
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onNext(AddressListBean bean) {
                            LogUtil.d("dev-----hha----onNext:" + new Gson().toJson(bean));
                            if (bean != null) {
                                // Code 0 marks success. Any other code shows the server's message
                                // and leaves the current list unchanged, and a null bean is
                                // ignored.
                                if (bean.getCode() == 0) {
                                    showUI(bean);

                                } else {
                                    UIUtils.showToast(activity, bean.getMessage());
                                }
                            }
                            UIUtils.closeProgressDialog();
                        }

                    });
        }
    }

    private Map<String, String> initParams() {
        //初始化参数集
        Map<String, String> params = new HashMap<>();
        // Uses the same signing scheme as the edit screen: username is the saved login phone, and
        // sign is derived from it and the fixed account.
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        //需要加密的参数和固定，不需要加密的直接添加
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        return params;
    }

    private void showUI(AddressListBean bean) {
        // The rows go to the adapter in a List<Object>, and AddressHolder.setData checks each one
        // back to ReceiverBean.
        List<Object> list = new ArrayList<>();
        List<AddressListBean.DatasBean.ReceiverBean> datas = bean.getDatas().getReceiver();
        list.addAll(datas);
        adapter.setData(list);
    }
}
