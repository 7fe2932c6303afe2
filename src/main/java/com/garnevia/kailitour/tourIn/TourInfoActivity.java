/*
 * Shows the travel information screen: a banner at the top, five entry views that each open
 * TourLineActivity with a fixed id string, and a list of hot items below. onCreate binds the
 * views, fills the banner, sets up the adapter and then calls loadData. loadData fills the list
 * from assets/lineInfo.json when Constants.isImitationData is set, or from the network otherwise.
 * In the network case, the progress dialog opened in onCreate is closed by the list request's
 * callbacks.
 */
package com.garnevia.kailitour.tourIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.InfoHotBean;
import com.garnevia.kailitour.bean.StrategyCategoryBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.InfoHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.FlyBanner;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TourInfoActivity extends BaseActivity {

    @InjectView(R.id.rv)
    RecyclerView recyclerView;
    @InjectView(R.id.scrollView_info)
    ScrollView scrollView;
    @InjectView(R.id.banner)
    FlyBanner banner;
    /**
     * Created in onCreate before loadData runs, since both data paths call setData on it.
     */
    DefaultAdapter adapter;
    Activity activity;

    /**
     * Starts the screen with no extras; everything it shows comes from assets or the network.
     */
    public static void toMe(Context context){
        Intent intent = new Intent(context,TourInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tour_info);
        ButterKnife.inject(this);
        activity = this;

        // In the network case ViewPagerItem loads with the key qdyappzixun. The dialog shown here
        // is closed in getHotInfo's onNext or onError.
        if (!Constants.isImitationData){
            UIUtils.showProgressDialog(this,"数据加载中...");
            ViewPagerItem item = new ViewPagerItem(this);
            item.loadData("qdyappzixun");
        }else {
            //模拟数据时使用本地资源作为轮播图
            banner.setVisibility(View.VISIBLE);
            // Each banner entry is an android.resource URI built from the package name and a
            // numeric resource id, so the images come from the app itself.
            String path = "android.resource://"+activity.getPackageName()+"/";
            ArrayList<String> imageUrls = new ArrayList<>();
            imageUrls.add(path+"2131558855");
            imageUrls.add(path+"2131558856");
            imageUrls.add(path+"2131558857");
            imageUrls.add(path+"2131558858");
            banner.setImagesUrl(imageUrls);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new InfoHolder(activity,R.layout.holder_tour_info);
            }
        };
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the list does not scroll on its own and moves together with
        // the surrounding ScrollView and the banner.
        recyclerView.setNestedScrollingEnabled(false);

        // Posting defers the jump to the top until the queued layout has run, so the scroll acts
        // on the measured content.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.fullScroll(ScrollView.FOCUS_UP);
            }
        });

        loadData();

    }

    private void loadData() {
        getHotInfo();
    }

    //线路推荐
    private void getHotInfo(){
        if (Constants.isImitationData){
            try {
                InputStream string = getAssets().open("lineInfo.json");
                String json = Utils.converStraemToString(string);
                Gson gson = new Gson();
                InfoHotBean bean = gson.fromJson(json,InfoHotBean.class);
                // If the asset cannot be read, the exception is only printed and the list stays
                // empty.
                adapter.setData(bean.getData().getInfoList());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else {
            Api api = RxService.createApi(Api.class,"http://admin.example/");
            // Fetched on the io scheduler and delivered on the main thread, where setData and the
            // toast touch the UI.
            Observable<InfoHotBean> observable = api.getHotInfo();
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<InfoHotBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            UIUtils.closeProgressDialog();
                            LogUtil.e("e="+e.getMessage());
                        }

                        @Override
                        public void onNext(InfoHotBean bean) {
                            int code = bean.getCode();
                            // A non-zero code shows a failure toast and leaves the list unchanged;
                            // either way the dialog then closes.
                            if (code == 0){
                                List<InfoHotBean.DataBean.InfoListBean> list = bean.getData().getInfoList();
                                adapter.setData(list);
                            }else {
                                ToastUtils.showToast(activity,"获取热门专题失败");
                            }
                            UIUtils.closeProgressDialog();
                        }
                    });
        }

    }

    @OnClick({R.id.iv_back,R.id.tv_info_1,R.id.tv_info_2,R.id.tv_info_3,R.id.tv_info_4,R.id.tv_info_5})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.iv_back:
                // The back button finishes this screen. The five info views each map to one fixed
                // id, from tv_info_1 to "194" up to tv_info_5 to "198".
                finish();
                break;
            case R.id.tv_info_1:
                TourLineActivity.show(activity,"194");
                break;
            case R.id.tv_info_2:
                TourLineActivity.show(activity,"195");
                break;
            case R.id.tv_info_3:
                TourLineActivity.show(activity,"196");
                break;
            case R.id.tv_info_4:
                TourLineActivity.show(activity,"197");
                break;
            case R.id.tv_info_5:
               TourLineActivity.show(activity,"198");
                break;
        }
    }

    /**
     * Requests the category list; only the response code is checked, and a non-zero code is
     * logged.
     */
    private void getcategoryList(){
        Api api = RxService.createApi(Api.class,"http://admin.example/");
        Observable<StrategyCategoryBean> observable = api.getStrategyCategory();
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StrategyCategoryBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("e="+e.getMessage());
                    }

                    @Override
                    public void onNext(StrategyCategoryBean strategyCategoryBean) {
                        int code = strategyCategoryBean.getCode();
                        if (code != 0){
                            LogUtil.e("获取类别失败");
                        }

                    }
                });
    }

}
