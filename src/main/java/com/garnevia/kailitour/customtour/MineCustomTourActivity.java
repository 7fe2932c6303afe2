/*
 * Shows the user's custom tours as a paged list, with pull-to-refresh at the top and pull-to-load
 * at the footer. onCreate wires the adapter, footer and listeners, reads the stored phone number,
 * then calls loadData. loadData either shows one sample row or requests a page by page, pageSize
 * and phone, replacing the list for page 1 and appending for later pages. The page and hasMore
 * fields are shared by the network callback, onRefresh and onPull: each delivered response
 * advances page, and hasMore decides whether a footer pull loads again.
 */
package com.garnevia.kailitour.customtour;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CustomListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.widget.RectItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineCustomTourActivity extends BaseActivity implements OnPullLoadListener,SwipeRefreshLayout.OnRefreshListener{


    @InjectView(R.id.rv)
    RecyclerView rv;
    @InjectView(R.id.refresh)
    SwipeRefreshLayout refresh;

    /**
     * Built in onCreate as an anonymous subclass whose getHolder creates one MineCustomTourHolder
     * per row.
     */
    DefaultAdapter adapter;


    /**
     * Next page to request, starting at 1; onNext increments it after every response and onRefresh
     * sets it back to 1.
     */
    int page=1;
    int pageSize=10;
    Activity activity;

    private int orderType=0;

    /**
     * Read from shared preferences in onCreate, null when none was stored, and sent to the API as
     * cstPhone.
     */
    private String phone;


    public static void toMe(Context context){
        Intent intent=new Intent(context,MineCustomTourActivity.class);
        context.startActivity(intent);

    }

    /**
     * Blocks re-entry into onRefresh; it is set and cleared inside the same call.
     */
    private boolean isRefresh=false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_custom_tour);
        ButterKnife.inject(this);
        activity=this;
        setTitle("我的定制游");

        rv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                // The adapter field is read when getHolder runs, which is after the assignment
                // above, so each holder gets the live adapter.
                MineCustomTourHolder holder=new MineCustomTourHolder(activity,R.layout.holder_mine_custom_tour);

                holder.setAdapter(adapter);
                return holder;
            }
        };

        rv.addItemDecoration(new RectItemDecoration());
        // The footer holder shows the load state that finishLoad sets after each request.
        adapter.addFootHolder(new DefaultFootHolder(this,R.layout.item_foot));
        adapter.setOnPullLoadListener(this);

        adapter.notifyDataSetChanged();
        rv.setAdapter(adapter);

        phone=SharedPreferenceUtil.getString(activity,"phone",null);
        LogUtil.e("phone="+phone);
        refresh.setOnRefreshListener(this);

        // The first load requests page 1, so its response replaces the list.
        loadData();

    }


    /**
     * Starts true so the first footer pull can load; it is recomputed after each delivered
     * response and kept as is on error.
     */
    boolean hasMore=true;//是否有加载更多的数据
    private void loadData() {

        // With sample data on, one fixed row replaces the list and no request is made.
        if (Constants.isImitationData) {
            List<CustomListBean.DataBean.CustomtoursBean.ContentBean> list1;
            list1 = new ArrayList<>();
            CustomListBean.DataBean.CustomtoursBean.ContentBean content1 = new CustomListBean.DataBean.CustomtoursBean.ContentBean();
            content1.setOrderNumber("DZ202204180088");//订单编号
            content1.setCreateDate("2022-04-18");//创建日期
            content1.setAreaName("贵州市黔东南");//地区名称
            content1.setFromCity("北京市");//来源城市
            content1.setDayNum("7");//天数
            content1.setStatus("待定制");//状态
            list1.add(content1);
            adapter.setData(list1);
            rv.scrollToPosition(0);

            hasMore = false;


            // hasMore was just set to false, so the footer shows NONE and onPull will not load
            // again.
            adapter.finishLoad(hasMore?DefaultAdapter.LoadState.HASMORE:DefaultAdapter.LoadState.NONE);

        } else {
            UIUtils.showProgressDialog(this, "数据加载中...");
            Map<String,String> params=new HashMap<>();

            // Values are sent as strings, for example page=1 and pageSize=10 on the first load.
            params.put("page",""+page);

            params.put("pageSize",""+pageSize);

            params.put("cstPhone",phone);
            Api api= RxService.createApi(Api.class,"http://api.example/");
            Observable<CustomListBean> observable=api.customtourList(params);
            // The request runs on the io scheduler and its callbacks on the main thread, where the
            // adapter and views can be touched.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CustomListBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // The footer goes back to the state from the last successful response.
                            adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                            LogUtil.d(e.toString());
                            // page stays as it was, so the next pull asks for it again.
                            UIUtils.closeProgressDialog();

                        }

                        @Override
                        public void onNext(CustomListBean bean) {
                            if (bean!=null){

                                // Code 0 means the list is usable; any other code only shows the
                                // server message.
                                int code=bean.getCode();
                                if (code==0){

                                    List<CustomListBean.DataBean.CustomtoursBean.ContentBean> list;
                                    list=bean.getData().getCustomtours().getContent();

                                    // Page 1 replaces the rows and scrolls to the top; later pages
                                    // are appended below.
                                    if (page==1){
                                        adapter.setData(list);
                                        rv.scrollToPosition(0);
                                    }else{
                                        adapter.addData(list);
                                    }

                                }else{
                                    ToastUtils.showToast(activity,bean.getMsg());
                                }



                            }

                                     //  进行判断是否需要加载更多
                            hasMore=bean!=null&&bean.getData()!=null&&page<=bean.getData().getCustomtours().getTotalPage();
                            // hasMore is checked before page is incremented: with totalPage 3, the
                            // responses for pages 1, 2 and 3 leave it true, and only the response
                            // for page 4 sets it false.
                            adapter.finishLoad(hasMore?DefaultAdapter.LoadState.HASMORE:DefaultAdapter.LoadState.NONE);


                            // Runs for every delivered response, whatever its code, so the next
                            // pull asks for the following page.
                            page++;
                            UIUtils.closeProgressDialog();

                        }
                    });

        }



    }
    @Override
    public void onRefresh() {
        // loadData only starts the request, so the spinner stops, the toast shows and isRefresh
        // clears before the response arrives.
        if (!isRefresh){ //如果此时不是在刷新状态
            isRefresh=true;
            refresh.setRefreshing(false);
            // Page 1 makes the response replace the list instead of appending to it.
            page=1; //设置加载更多的页数为1
            loadData();
            ToastUtils.showToast(this,"刷新成功！");
            isRefresh=false;
        }

    }

    @Override
    public void onPull() {
        // page already points past the last loaded page, so each pull fetches the next one.
        if(hasMore){
            loadData();
        }
    }
}
