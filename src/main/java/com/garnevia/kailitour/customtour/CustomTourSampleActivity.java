/*
 * Lists shared custom-tour cases in a recycler view, one CustomTourHolder per product, and opens
 * the tailoring screen from the iv button. Constants.isImitationData chooses the source: either
 * the bundled customTour.json asset, or the server page by page. In server mode, pageIndex and
 * hasMore are the shared paging state. initParams sends pageIndex, onNext replaces or appends rows
 * and then advances it, and onPull asks for the next page only while hasMore is true.
 */
package com.garnevia.kailitour.customtour;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.LinesListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.NetUtils;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomTourSampleActivity extends BaseActivity implements OnPullLoadListener {

    DefaultAdapter adapter;
    Activity activity;
    RecyclerView recyclerView;

    /**
     * The page to request next, starting at 1. It is advanced only after a successful page, so a
     * failed request is retried with the same page on the next pull.
     */
    private int pageIndex = 1; //页码
    /**
     * Starts true so the first pull may load, and is updated from each successful response.
     */
    boolean hasMore = true;

    private String areaCode = "";

    public static void toMe(Context context) {
        Intent intent = new Intent(context, CustomTourSampleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_tour_sample);
        ButterKnife.inject(this);

        activity = this;

        setTitle("定制案例");
        ImageView rightImage=findViewById(R.id.iv_title_right);
        rightImage.setImageResource(R.mipmap.icon_hotline);
        findViewById(R.id.rl_title_right_icon).setVisibility(View.VISIBLE);

        findViewById(R.id.title).setBackgroundColor(Color.parseColor("#2b88d9"));

        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row is a CustomTourHolder built on the case-sample layout.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new CustomTourHolder(activity, R.layout.holder_custom_tour_sample);
            }
        };
        // Pages are asked for only against the server, at the list's foot.
        if (!Constants.isImitationData) {
            adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
            adapter.setOnPullLoadListener(this);
        }
        recyclerView.setAdapter(adapter);

        // The first load runs with pageIndex 1, so in server mode it replaces the adapter's
        // contents.
        loadData();
    }

    /**
     * Only iv leads anywhere: it starts CustomTourActivity.
     */
    @OnClick({R.id.miv, R.id.rl, R.id.iv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.miv:
                break;
            case R.id.rl:

                break;
            case R.id.iv://进入 管家定制
                CustomTourActivity.toMe(this);
                break;
        }
    }

    /**
     * Loads one batch of products into the adapter. In asset mode the whole file is appended at
     * once, with no paging. In server mode it first checks the connection, then shows a progress
     * dialog and requests the current page.
     */
    private void loadData() {

        if (Constants.isImitationData) {
            String json;
            try {
                // An IOException while reading the asset is only printed, leaving the list empty.
                json = Utils.converStraemToString(activity.getAssets().open("customTour.json"));
                Gson gson = new Gson();
                LinesListBean topicResponse = gson.fromJson(json, LinesListBean.class);
                List<LinesListBean.DataBean.ProductsBean> products = topicResponse.getData().getProducts();

                adapter.addData(products);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // When offline, only a toast is shown: no request is made and pageIndex stays
            // unchanged.
            if (!NetUtils.isConnected(this)) {
                ToastUtils.showToast(this, "请检查网络！");
            } else {
                UIUtils.showProgressDialog(this, "数据加载中...");
                Api request = RxService.createApi(Api.class);
                Observable<LinesListBean> topicResponseObservable = request.QueryLineList(initParams());
                topicResponseObservable
                        .subscribeOn(Schedulers.io())//请求数据的事件发生在io线程
                        .observeOn(AndroidSchedulers.mainThread())//请求完成后在主线程更显UI
                        .subscribe(new Subscriber<LinesListBean>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                // On failure the foot is reset from the previous hasMore, so it
                                // stays pullable whenever more pages were known to exist.
                                adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                                UIUtils.closeProgressDialog();
                            }

                            @Override
                            public void onNext(LinesListBean listBean) {//得到的 LinesListBean 对象 即HTTP响应数据
                                if (listBean != null) {
                                    if (listBean.getCode() == 0) {

                                        LinesListBean.DataBean data = listBean.getData();
                                        List<LinesListBean.DataBean.ProductsBean> item = data.getProducts();

                                        // Page 1 replaces the list and every later page is
                                        // appended.
                                        if (pageIndex == 1) {
                                            adapter.setData(item);
                                        } else {
                                            adapter.addData(item);
                                        }

                                        // Example: currPage 2 of totalPage 3 gives true and keeps
                                        // the foot in HASMORE. Page 3 of 3 gives false, so NONE is
                                        // set and onPull stops loading.
                                        hasMore = data.getCurrPage() < data.getTotalPage();
                                        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                                        pageIndex = pageIndex + 1;
                                    } else {
                                        // A non-zero code shows the server's message, or a fixed
                                        // fallback text when that message is empty or null.
                                        String msg = listBean.getMessage();
                                        if (!TextUtils.isEmpty(msg)) {
                                            ToastUtils.showToast(activity, msg);
                                        } else {
                                            ToastUtils.showToast(activity, "数据解析失败");
                                        }
                                    }
                                }
                                // The dialog is closed here after each response, since onCompleted
                                // does nothing.
                                UIUtils.closeProgressDialog();
                            }
                        });
            }
        }
    }

    // 初始化请求参数
    private Map<String, String> initParams() {
        // Holds seven entries. pageIndex is read at call time, so each request asks for the
        // current page, with ten items per page.
        Map<String, String> params = new HashMap<>(8);
        params.put("appkeys", "YOUR_APP_KEY");// 每个品牌对应唯一的appkey
        params.put("account", Constants.account); // 申请的API 账号
        params.put("sign", Utils.sign(Constants.account)); //每一次请求都要验证签名
        params.put("areaCode", areaCode); // 目的地编号
        params.put("lineType", "案例分享"); // 路线类型
        params.put("pageIndex", pageIndex + ""); // 页码
        params.put("pageSize", "10"); // 每页显示数量
        return params;
    }

    /**
     * Registered as the adapter's pull listener in onCreate, but only in server mode. It does
     * nothing once hasMore is false.
     */
    @Override
    public void onPull() {//上拉加载
        if (hasMore) {
            loadData();
        }
    }
}
