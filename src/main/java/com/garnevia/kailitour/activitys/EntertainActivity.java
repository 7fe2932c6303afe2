/*
 * Builds the entertainment landing screen and runs its requests. onCreate binds the views, then
 * initView sets up the search box, the optional ViewPagerItem banner and a one-page fragment
 * pager, and then initData fills the banner and requests tag data. Constants.isImitationData
 * decides between fixed banner URLs and network calls. The order matters because initData uses the
 * viewPagerItem that initBanner creates. State flows between the parts through fields: fragment1
 * receives search keywords, and datas, filled by the tag request, goes to EntertainListActivity
 * when an icon or the more link is tapped.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.DisportListResponse;
import com.garnevia.kailitour.bean.DisportTypeResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.fragments.CommenFragment_Entertain;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SystemUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.FlyBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Entry screen of the entertainment section. In the non-imitation mode it loads tag data for the
 * icon grid and, through ViewPagerItem, a banner. In imitation mode it shows fixed banner images.
 * Both modes show one list page of recommendations.
 */
public class EntertainActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * The intent carries no extras, so the screen builds all its content from Constants and its
     * own requests.
     */
    public static void toMe(Context context) {
        Intent intent = new Intent(context, EntertainActivity.class);

        context.startActivity(intent);
    }

    /**
     * These fields are filled by ButterKnife.inject in onCreate and are null before that call.
     */
    @InjectView(R.id.et_search_line)
    EditText etSearchLine;
    @InjectView(R.id.viewpager)
    UltraViewPager viewpager;
    @InjectView(R.id.vp_view)
    ViewPager mViewPager;
    @InjectView(R.id.tv_icon1)
    TextView tvIcon1;
    @InjectView(R.id.tv_icon2)
    TextView tvIcon2;
    @InjectView(R.id.tv_icon3)
    TextView tvIcon3;
    @InjectView(R.id.tv_icon4)
    TextView tvIcon4;
    @InjectView(R.id.tv_icon5)
    TextView tvIcon5;
    @InjectView(R.id.tv_icon6)
    TextView tvIcon6;
    @InjectView(R.id.tv_icon7)
    TextView tvIcon7;
    @InjectView(R.id.tv_icon8)
    TextView tvIcon8;
    @InjectView(R.id.tv_like_more)
    TextView tvLikeMore;
    @InjectView(R.id.banner)
    FlyBanner banner;


    DefaultAdapter adapter;
    /**
     * Created only when imitation data is off and null otherwise; initData calls it only under
     * that same condition.
     */
    private ViewPagerItem viewPagerItem;

    private List<Fragment> mFragmentList;

    /**
     * Page titles by index. The pager has one fragment, so only index 0 is ever read.
     */
    private ArrayList<String> mTitleList = new ArrayList<>();
    /**
     * The only page in the pager; the search box's search action sends keywords straight to it.
     */
    private CommenFragment_Entertain fragment1;
    /**
     * Holds this activity so the editor listener can pass it to hideInputMethod.
     */
    private EntertainActivity activity;
    /**
     * Null until a tag response arrives with code 0. Taps before that pass null to
     * EntertainListActivity.
     */
    private DisportTypeResponse.DatasBean datas;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_entertain);
        // Must come before initView, which reads tvLikeMore, etSearchLine and mViewPager.
        ButterKnife.inject(this);
        activity = this;
        // initView runs before initData because initBanner creates the viewPagerItem that
        // initData's network branch loads.
        initView();
        initData();
    }

    private void initView() {
        tvLikeMore.setVisibility(View.GONE);

        mTitleList.add("热门周边");
        mTitleList.add("一日游");

        initSearchEdit();
        /***
         * 初始化banner
         */
        initBanner();
        /***
         * 初始化下面的列表
         */
        initDownList();
    }


    /**
     * The listener reacts only to the keyboard's search action. It reads fragment1 when the user
     * searches, by which time initDownList has already set it.
     */
    private void initSearchEdit() {
        //增加监听，如果点击放大镜也开始搜索
        etSearchLine.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The text is trimmed, and an empty keyword is passed on as-is.
                    String keyWord = etSearchLine.getText().toString().trim();
                    fragment1.loadData(keyWord);
                    SystemUtil.hideInputMethod(activity,etSearchLine);
                }
                // Returning false means the event is not marked as handled, so the editor's
                // default handling still runs.
                return false;
            }
        });
    }

    private void initBanner() {
        // In imitation mode no ViewPagerItem is made; the FlyBanner shows fixed images from
        // initData instead.
        if(!Constants.isImitationData){
            viewPagerItem = new ViewPagerItem(this);
            viewPagerItem.getViewPager().disableIndicator();
            // setData receives a one-entry list holding a fixed string.
            ArrayList<String> list = new ArrayList<>();
            list.add("2131558889");
            viewPagerItem.setData(list);
        }
    }

    private void initDownList() {
        mFragmentList = new ArrayList<>();
        //初始化各FMTgment
        fragment1 = new CommenFragment_Entertain();

        mFragmentList.add(fragment1);

        // The adapter reads mFragmentList and mTitleList, so both must be filled before the pager
        // asks for pages.
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                // Gives 0 for a null or empty list and the size otherwise, which is 1 here.
                return (mFragmentList != null && mFragmentList.size() > 0) ? mFragmentList.size() : 0;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return mTitleList.get(position);
            }
        });

    }


    private void initData() {
        // Imitation mode sets two fixed image URLs on the FlyBanner; otherwise the banner comes
        // from viewPagerItem.
        if(Constants.isImitationData){
            List<String> urls = new ArrayList<>();
            urls.add("https://p0.meituan.net/dpmerchantpic/7a67eb63ae7481c614b8cc2164527eb5941840.jpg@380w_212h_1e_1c");
            urls.add("http://p1.meituan.net/dpdeal/41932e03f7e69eec5738775331ffdc0b498465.jpg@380w_212h_1e_1c");
            banner.setImagesUrl(urls);
        }else{
            //请求接口
            viewPagerItem.loadData("qdyappyule");
        }

        // Runs in both modes, but loadTabData sends a request only when imitation data is off.
        initTopTabs();
    }

    private void initTopTabs() {
        loadTabData();
    }

    /**
     * 标签
     */
    private void loadTabData() {
        if(!Constants.isImitationData){
            SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
            Map<String, String> params = new HashMap<>();
            params.put("appkeys", "YOUR_APP_KEY");
            params.put("account", Constants.account);
            // The request's sign is derived from the account by Utils.sign, so both values change
            // together.
            params.put("sign", Utils.sign(Constants.account));
            // The dialog opens before subscribing. onCompleted or onError closes it, and one of
            // them ends each subscription.
            UIUtils.showProgressDialog(this, "数据加载中...");
            Api api = RxService.createApi(Api.class);
            Observable<DisportTypeResponse> observable = api.getDisportTypes(params);
            // The call runs on the io scheduler and the callbacks run on the main thread, so the
            // toast and the dialog calls are made on the UI thread.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DisportTypeResponse>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e("娱乐首页标签------onCompleted");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e("娱乐首页标签------onError");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onNext(DisportTypeResponse response) {
                            LogUtil.e("娱乐首页标签------onNext: " + new Gson().toJson(response));
                            // A null response is ignored. Code 0 replaces datas; any other code
                            // only shows the server message, and datas keeps its earlier value.
                            if (response != null) {
                                int code = response.getCode();
                                if (code == 0) {
                                    datas = response.getDatas();
                                } else {
                                    showToast(response.getMessage());
                                }
                            }
                        }
                    });
        }
    }


    String playId;

    /**
     * Builds the same signed parameters as loadTabData and adds areaName only for a non-empty
     * keyword. For example, a null or empty keyword sends no area filter.
     */
    private void loadHotData(String keyWord) {
        if(!Constants.isImitationData){
            Map<String, String> params = new HashMap<>(8);
            params.put("appkeys", "YOUR_APP_KEY");
            params.put("account", Constants.account);
            params.put("sign", Utils.sign(Constants.account));
            if (!TextUtils.isEmpty(keyWord)) {
                params.put("areaName",keyWord);
            }

            UIUtils.showProgressDialog(this, "数据加载中...");
            Api api = RxService.createApi(Api.class);
            Observable<DisportListResponse> observable = api.getDisportRecommend(params);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DisportListResponse>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e("娱乐首页推荐------onCompleted");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e("娱乐首页推荐------onError");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onNext(DisportListResponse response) {
                            LogUtil.e("娱乐首页推荐------onNext: " + new Gson().toJson(response));
                            if (response != null) {
                                int code = response.getCode();
                                // On code 0 the payload goes to showData; on any other code the
                                // server message is shown as a short toast.
                                if (code == 0) {
                                    DisportListResponse.DatasBean data = response.getDatas();
                                    //请求成功，处理数据
                                    showData(data);
                                } else {
                                    Toast.makeText(EntertainActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }
    }

    private void showData(DisportListResponse.DatasBean data) {

    }

    /**
     * Each icon tvIconN opens EntertainListActivity with playId "N" and the current datas once
     * checkPlayId passes index N-1. For example, tv_icon3 checks index 2 and sends "3".
     */
    @OnClick({R.id.et_search_line, R.id.tv_icon1, R.id.tv_icon2, R.id.tv_icon3, R.id.tv_icon4, R.id.tv_icon5, R.id.tv_icon6, R.id.tv_icon7, R.id.tv_icon8, R.id.tv_like_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_icon1:
                if (checkPlayId(0)) {
                    // playId is kept in a field as well as sent, so it holds the last icon opened.
                    playId = "1";
                    EntertainListActivity.openMe(this, "" + playId, datas);
                }
                break;
            case R.id.tv_icon2:
                if (checkPlayId(1)) {
                    playId = "2";
                    EntertainListActivity.openMe(this, "" + playId, datas);
                }
                break;
            case R.id.tv_icon3:
                if (checkPlayId(2)) {
                    playId = "3";
                    EntertainListActivity.openMe(this, "" + playId, datas);
                }
                break;
            case R.id.tv_icon4:
                if (checkPlayId(3)) {
                    playId = "4";
                    EntertainListActivity.openMe(this, "" + playId, datas);
                }
                break;
            case R.id.tv_icon5:
                if (checkPlayId(4)) {
                    playId = "5";
                    EntertainListActivity.openMe(this, "" + playId, datas);
                }
                break;
            case R.id.tv_icon6:
                if (checkPlayId(5)) {
                    playId = "6";
                    EntertainListActivity.openMe(this, "" + playId, datas);
                }
                break;
            case R.id.tv_icon7:
                if (checkPlayId(6)) {
                    playId = "7";
                    EntertainListActivity.openMe(this, "" + playId, datas);
                }
                break;
            case R.id.tv_icon8:
                if (checkPlayId(7)) {
                    playId = "8";
                    EntertainListActivity.openMe(this, "" + playId, datas);
                }
                break;
            // A tap on the search box opens SearchActivity with a category label instead of typing
            // in place here.
            case R.id.et_search_line:
                SearchActivity.toMe(this,"娱乐");
                break;
            case R.id.tv_like_more:
                // The more link sends an empty playId together with the current datas.
                EntertainListActivity.openMe(this, "", datas);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true for any index, so every icon tap opens the list.
     */
    private boolean checkPlayId(int i) {
        return true;
    }

    /**
     * Last tab position reported to onTabSelected; it starts at 0.
     */
    int currentPos = 0;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Stores the selected position in currentPos and logs it.
        int position = tab.getPosition();
        this.currentPos = position;
        Log.d("wisely", "----------position:" + position);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
