/*
 * Runs the food screen: a banner, six category shortcuts, three filter popups and a business list
 * that reloads whenever a popup entry is picked. onCreate binds the views and builds the list
 * adapter, and when online it requests the business types for the type popup, an unfiltered list
 * and the ids behind the shortcuts. Picks are kept in key1, key2, key3 and areamName and persist,
 * so getFilterParams sends every filter chosen so far. filterIndex, set by the filter bar last
 * clicked, tells the shared pick handler in showPopSelect which field a string entry updates.
 * Constants.isImitationData switches to bundled data and skips the type requests.
 */
package com.garnevia.kailitour.food;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.garnevia.kailitour.KaiLiApplication;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.SearchActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.FoodListBean;
import com.garnevia.kailitour.bean.FoodTypeBean;
import com.garnevia.kailitour.bean.FoodTypeResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.map.ShowPointOnMap;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LocationUtils;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.NetUtils;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.utils.assist.RecyclerViewAssist;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 美食页面
 */
public class FoodMainActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.iv_back)
    ImageView iv_back;
    @InjectView(R.id.et_search)
    TextView et_search;
    @InjectView(R.id.tv_local_special)
    TextView tv_local_special;
    @InjectView(R.id.tv_chinese_food)
    TextView tv_chinese_food;
    @InjectView(R.id.tv_western_food)
    TextView tv_western_food;
    @InjectView(R.id.tv_fast_food)
    TextView tv_fast_food;
    @InjectView(R.id.tv_snack)
    TextView tv_snack;
    @InjectView(R.id.ll_select_all)
    LinearLayout ll_select_all;
    @InjectView(R.id.ll_select_order)
    LinearLayout ll_select_order;
    @InjectView(R.id.ll_select_filter)
    LinearLayout ll_select_filter;

    @InjectView(R.id.tv_adress)
    TextView tv_adress;
    @InjectView(R.id.rv_food)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_food_type)
    TextView tvFoodType;
    @InjectView(R.id.tv_food_order)
    TextView tvFoodOrder;
    @InjectView(R.id.tv_food_area)
    TextView tvFoodArea;
    /**
     * Raw DefaultAdapter built in initView; getFoodList replaces its data on every successful
     * load.
     */
    private DefaultAdapter adapter;
    /**
     * Type popup, built in onClick on the first click after businessTypes is set, then reused.
     */
    private PopupWindow mPopupWindow;
    /**
     * Sort popup, built on its first click in onViewClicked and reused afterwards.
     */
    private PopupWindow mPopupWindow2;
    /**
     * Area popup, built on its first click in onViewClicked and reused afterwards.
     */
    private PopupWindow mPopupWindow3;

    /**
     * Holds this activity; used when creating list holders and when opening the map.
     */
    private Context context;
    /**
     * The type popup's adapter is given this list when the popup is first built; reassigning the
     * field afterwards does not rebuild that popup.
     */
    private List<FoodTypeBean.DatasBean.BusinessTypesBean> businessTypes;

    private String foodType = null;//美食类型
    /**
     * 1, 2 or 3 for the type, sort or area bar last clicked; read when a string entry is picked in
     * a popup.
     */
    private int filterIndex;//过滤条件

    /**
     * Business type code of the last picked type entry, sent as typeTag.
     */
    String key1;//美食分类
    /**
     * Label of the last picked sort entry; getFilterParams turns it into one sort parameter.
     */
    String key2;//综合排序
    /**
     * City code taken from AllCityCodes at the same position as the picked AllCitys name.
     */
    String key3;//所在地区,城市编码
    /**
     * Picked city name, sent only together with key3.
     */
    String areamName;//所在地区城市名
    /**
     * Category names in the order of the six shortcut views; getFoodTypes matches server names
     * against them exactly.
     */
    String[] types = new String[]{"当地特色", "中餐", "西餐", "快餐", "小吃", "农家乐"};
    /**
     * Parallel to types: slot i holds the id sent for types[i]. It starts as 0 to 5, and a server
     * entry whose name equals types[1] with id 17 makes tv_chinese_food open the list with "17".
     */
    int[] foodTypes = new int[]{0, 1, 2, 3, 4, 5};//对应类型的id

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=this;
        setContentView(R.layout.activity_food_main);
        // Must run after setContentView and before initView, which dereferences the injected
        // fields.
        ButterKnife.inject(this);
        initView();
        // Starts the requests; their callbacks may arrive after onCreate returns and use the
        // adapter already created in initView.
        getData();
        ViewPagerItem viewPagerItem = new ViewPagerItem(this);
        // Imitation mode gives the banner two fixed image addresses; otherwise the banner loads by
        // the key passed to loadData.
        if(Constants.isImitationData) {
            List<String> urls = new ArrayList<>();
            urls.add("http://p1-q.mafengwo.net/s15/M00/4A/66/CoUBGV4UO4eAFKZOAAPaV_GFNos66.jpeg?imageMogr2%2Fthumbnail%2F%21480x320r%2Fgravity%2FCenter%2Fcrop%2F%21480x320%2Fquality%2F90");
            urls.add("http://p1-q.mafengwo.net/s9/M00/53/70/wKgBs1d-dRKABlFBAAUL3aMXXRc48.jpeg?imageMogr2%2Fthumbnail%2F%21480x320r%2Fgravity%2FCenter%2Fcrop%2F%21480x320%2Fquality%2F90");
            viewPagerItem.setData(urls);
        }else {
            viewPagerItem.loadData("qdyappmeishi");
        }
    }

    private void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row is a foodMainHolder inflated from holder_food_main with the activity context.
        adapter = new DefaultAdapter<FoodListBean.DatasBean.BusinessesBean>() {
            @Override
            public BaseHolder<FoodListBean.DatasBean.BusinessesBean> getHolder() {
                return new foodMainHolder(context, R.layout.holder_food_main);
            }
        };
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        // Only network mode gets a footer, starting in the NONE load state; the asset list in
        // imitation mode is shown without one.
        if (!Constants.isImitationData) {
            adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
            adapter.setLoadState(DefaultAdapter.LoadState.NONE);
        }
        recyclerView.setAdapter(adapter);
        iv_back.setOnClickListener(this);
        tv_local_special.setOnClickListener(this);
        tv_chinese_food.setOnClickListener(this);
        tv_western_food.setOnClickListener(this);
        tv_fast_food.setOnClickListener(this);
        tv_snack.setOnClickListener(this);
        // The farm-stay entry has no injected field, so it is looked up directly; onClick maps it
        // to foodTypes[5].
        findViewById(R.id.ll_farm_stay).setOnClickListener(this);
        ll_select_all.setOnClickListener(this);
        // Tapping the search text opens SearchActivity instead of editing in place.
        et_search.setOnClickListener(this);
        String addrStr = null;
        // Any exception from the location lookup leaves addrStr null, and the placeholder text is
        // shown instead.
        try {
            addrStr = LocationUtils.getInstance().getLatlng().getAddrStr();
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtil.e("地址：" + addrStr);
        if (addrStr != null) {
            tv_adress.setText(addrStr);
        } else {
            tv_adress.setText("定位中");
        }

    }

    /**
     * Without a connection only a toast is shown and none of the three loads runs, not even the
     * asset read of imitation mode, so the list stays empty. Otherwise the three loads run
     * independently and none waits for another.
     */
    private void getData() {
        if (!NetUtils.isConnected(this)) {
            ToastUtils.showToast(this, "当前网络不可用");
        } else {
            getShopType();
            getFoodList(initParams());
            getFoodTypes();
        }
    }

    /**
     * Handles the views registered in initView. The six shortcut cases map in order to
     * foodTypes[0] through foodTypes[5] and open FoodListActivity with that id as a decimal
     * string. An entry of -1 opens nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                SearchActivity.toMe(this,"美食");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_local_special:
                if (foodTypes[0] != -1) {
                    FoodListActivity.show(this, foodTypes[0] + "");
                }
                break;
            case R.id.tv_chinese_food:
                if (foodTypes[1] != -1) {
                    FoodListActivity.show(this, foodTypes[1] + "");
                }
                break;
            case R.id.tv_western_food:
                if (foodTypes[2] != -1) {
                    FoodListActivity.show(this, foodTypes[2] + "");
                }
                break;
            case R.id.tv_fast_food:
                if (foodTypes[3] != -1) {
                    FoodListActivity.show(this, foodTypes[3] + "");
                }
                break;
            case R.id.tv_snack:
                if (foodTypes[4] != -1) {
                    FoodListActivity.show(this, foodTypes[4] + "");
                }
                break;
            case R.id.ll_farm_stay:
                if (foodTypes[5] != -1) {
                    FoodListActivity.show(this, foodTypes[5] + "");
                }
                break;
            // filterIndex is set before opening, although a type pick arrives as a bean and goes
            // to key1 whatever its value.
            case R.id.ll_select_all:
                filterIndex = 1;
                if (mPopupWindow == null && businessTypes != null) {
                    // Built on the first click after businessTypes has loaded; until then the
                    // popup does not open.
                    ShowAllShopAdapter<FoodTypeBean.DatasBean.BusinessTypesBean> typeAdapter = new ShowAllShopAdapter<>(businessTypes, this);
                    View mView = LayoutInflater.from(this).inflate(R.layout.popu_adrress, null);
                    mPopupWindow = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, 600);
                    showPopSelect(mPopupWindow, mView, typeAdapter, tvFoodType);
                }
                if (mPopupWindow != null) {
                    // Opens the popup, built now or on an earlier click, under the clicked bar.
                    restartShowPop(mPopupWindow, view);
                }
                break;
        }
    }

    /**
     * Fetches the category names and ids behind the six shortcuts; in imitation mode it does
     * nothing and foodTypes keeps 0 to 5. On code 0 each returned entry is compared with every
     * name in types and a match overwrites that slot. Entries with no matching name are ignored,
     * and with duplicate names the last one wins. A non-zero code shows the server message and a
     * null response a generic toast.
     */
    private void getFoodTypes() {
        if (!Constants.isImitationData) {
            OpenApi.get(Api.class, new OpenApi.RedSubscriber<FoodTypeResponse>() {
                @Override
                public Observable<FoodTypeResponse> getObservable(Api api) {
                    Map<String, String> params = new HashMap<>();
                    params.put("appkeys", "YOUR_APP_KEY");
                    params.put("account", Constants.account);
                    // The sign is derived from the account alone, as in every request built in
                    // this class.
                    params.put("sign", Utils.sign(Constants.account));
                    return api.getFoodType(params);
                }

                @Override
                public void onNext(FoodTypeResponse response) {
                    super.onNext(response);
                    LogUtil.d("wisely----bean:" + new Gson().toJson(response));
                    if (response != null) {
                        if (response.getCode() == 0) {
                            java.util.List<FoodTypeResponse.DatasBean.BusinessTypesBean> list = response.getDatas().getBusinessTypes();
                            for (FoodTypeResponse.DatasBean.BusinessTypesBean bean : list) {
                                String foodName = bean.getFoodName();
                                for (int i = 0; i < types.length; i++) {
                                    String type = types[i];
                                    if (TextUtils.equals(type, foodName)) {
                                        foodTypes[i] = bean.getFoodId();
                                    }
                                }
                            }
                            LogUtil.d("wisely----" + foodTypes);
                        } else {
                            UIUtils.showToast(FoodMainActivity.this, response.getMessage());
                        }
                    } else {
                        UIUtils.showToast(FoodMainActivity.this, "数据错误");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

            });
        }

    }

    /**
     * Configures a window built by the caller. Each popup gets this once, at creation; every open
     * goes through restartShowPop. The listeners below capture the parameter, which hides the field
     * of the same name, so they always act on the window passed in.
     */
    private void showPopSelect(PopupWindow mPopupWindow, View mView, BaseAdapter adapter, TextView click) {
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        // A touch that reaches the popup's root view dismisses it; returning false leaves the
        // event unconsumed.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
        // Each popup inflates popu_adrress, whose ListView lv_address shows the adapter passed in.
        ListView lv_address = (ListView) mView.findViewById(R.id.lv_address);
        lv_address.setAdapter(adapter);
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Object object = adapter.getItem(i);
                if (object instanceof FoodTypeBean.DatasBean.BusinessTypesBean) {
                    FoodTypeBean.DatasBean.BusinessTypesBean key = (FoodTypeBean.DatasBean.BusinessTypesBean) adapter.getItem(i);
                    String code = key.getBusinessTypeCode();
                    String title = key.getBusinessTypeTitle();
                    mPopupWindow.dismiss();
                    click.setText(title);
                    LogUtil.d("wisely-----code:" + code + "--------filterIndex:" + filterIndex);
                    key1 = code;
                    Map<String, String> params = getFilterParams();
                    getFoodList(params);
                } else if (object instanceof String) {
                    String key = (String) adapter.getItem(i);
                    mPopupWindow.dismiss();
                    click.setText(key);
                    LogUtil.d("wisely------key:" + key + "-----------filterIndex:" + filterIndex);
                    // A string pick while filterIndex is 1 updates no key but still reloads the
                    // list.
                    if (filterIndex == 2) {
                        key2 = key;
                    } else if (filterIndex == 3) {
                        // Relies on AllCityCodes and AllCitys being parallel: picking the city at
                        // position 2 sends the code at position 2.
                        key3 = getResources().getStringArray(R.array.AllCityCodes)[i];
                        areamName = key;
                    }
                    Map<String, String> params = getFilterParams();
                    getFoodList(params);
                }
            }
        });
    }

    /**
     * Shows the popup anchored below the clicked bar, offset 10 px right and 10 px down.
     */
    private void restartShowPop(PopupWindow popupWindow, View clickView) {
        popupWindow.showAsDropDown(clickView, 10, 10);
    }

    /**
     * Loads the business types for the type popup on an io thread and stores them on the main
     * thread. Errors, null responses and non-zero codes are dropped without notice, leaving
     * businessTypes as it was.
     */
    public void getShopType() {
        if (!Constants.isImitationData) {
            Map<String, String> params = new HashMap<>();
            params.put("appkeys", "YOUR_APP_KEY");
            params.put("account", Constants.account);
            params.put("sign", Utils.sign(Constants.account));
            Api api = RxService.createApi(Api.class);
            Observable<FoodTypeBean> observable = api.QueryFoodType(params);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<FoodTypeBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(FoodTypeBean bean) {
                            if (bean != null) {
                                int code = bean.getCode();
                                if (0 == code) {
                                    // This is the only place businessTypes is set, and only when
                                    // isImitationData is false and the response code is 0.
                                    businessTypes = bean.getDatas().getBusinessTypes();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Replaces the list content. In imitation mode params are ignored and foodAllList.json from
     * the assets is parsed on the calling thread; an IOException is printed and the list keeps its
     * previous rows. Otherwise the request runs on an io thread and its result is applied on the
     * main thread, but only when the response is non-null with code 0; errors are only logged.
     * Each call starts a new subscription, so after quick successive picks the last response to
     * arrive decides what is shown.
     */
    public void getFoodList(Map<String, String> params) {
        if (Constants.isImitationData) {
            try {
                String jsonData = Utils.converStraemToString(KaiLiApplication.getAppContext().getAssets().open
                        ("foodAllList.json"));
                FoodListBean bean = new Gson().fromJson(jsonData, FoodListBean.class);
                FoodListBean.DatasBean datas = bean.getDatas();
                List<FoodListBean.DatasBean.BusinessesBean> businesses = datas.getBusinesses();
                adapter.setData(businesses);
                RecyclerViewAssist.resizeHeight(recyclerView);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Api api = RxService.createApi(Api.class);
            Observable<FoodListBean> observable = api.QueryFoodList(params);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<FoodListBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e(e.getMessage());
                        }

                        @Override
                        public void onNext(FoodListBean bean) {
                            LogUtil.d(String.valueOf(bean));
                            if (bean != null) {
                                int code = bean.getCode();
                                if (0 == code) {
                                    List<FoodListBean.DatasBean.BusinessesBean> businesses = bean.getDatas().getBusinesses();
                                    adapter.setData(businesses);
                                    RecyclerViewAssist.resizeHeight(recyclerView);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Base parameters only, without location or filters; getData uses them for the first list
     * load.
     */
    private Map<String, String> initParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        return params;
    }


    /**
     * Builds the request for a filtered reload from the accumulated key fields, so picking a type
     * and then a sort sends both typeTag and a sort parameter. Location is read at call time. The
     * capacity of 16 leaves room for the nine entries at most.
     */
    private Map<String, String> getFilterParams() {
        Map<String, String> params = new HashMap<>(16);
        //首先默认参数不可少
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        // Sends whatever LocationUtils currently returns, concatenated into strings.
        params.put("latitude", LocationUtils.getInstance().getLat() + "");
        params.put("longitude", LocationUtils.getInstance().getLon() + "");
        //美食类型
        if (!TextUtils.isEmpty(key1)) {
            params.put("typeTag", key1);
        }
        //综合排序
        if (!TextUtils.isEmpty(key2)) {
            // Only the three known sort labels add a parameter; any other label sends no sort.
            if (key2.equals("离我最近")) {
                params.put("diatanceSort", "asc");
            } else if (key2.equals("好评优先")) {
                params.put("scoreSort", "desc");
            } else if (key2.equals("人气最高")) {
                params.put("saleSort", "desc");
            }
        }
        //所在地区
        if (!TextUtils.isEmpty(key3) && !TextUtils.isEmpty(areamName)) {
            params.put("areaCode", key3);
            params.put("areaName", areamName);
        }

        return params;
    }

    /**
     * Applies only the one filter given by key, chosen by filterIndex, instead of the accumulated
     * keys. Here all three sort labels map to ascending order, and any filterIndex other than 1, 2
     * or 3 adds only the base and location entries.
     */
    private Map<String, String> initParams(String key) {
        Map<String, String> params = new HashMap<>();
        //首先默认参数不可少
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("latitude", LocationUtils.getInstance().getLat() + "");
        params.put("longitude", LocationUtils.getInstance().getLon() + "");
        //所在地区
        if (filterIndex == 3) {
            params.put("areaName", key);
        }
        //美食类型
        else if (filterIndex == 1) {
            params.put("typeTag", key);
        }
        //综合排序
        else if (filterIndex == 2) {
            if (key.equals("离我最近")) {
                params.put("diatanceSort", "asc");
            } else if (key.equals("好评优先")) {
                params.put("scoreSort", "asc");
            } else if (key.equals("人气最高")) {
                params.put("saleSort", "asc");
            }
        }
        return params;
    }

    /**
     * Starts this screen with no extras; everything else is loaded in onCreate.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, FoodMainActivity.class);
        context.startActivity(intent);
    }

    /**
     * Click target for the three ids bound in the injector. rl_tomap opens the map at the current
     * location, and the sort and area bars set filterIndex, build their popup on the first click
     * and reuse it afterwards.
     */
    @OnClick({R.id.ll_select_order, R.id.ll_select_filter, R.id.rl_tomap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_tomap:
                // Either coordinate being non-zero counts as located: lat 1.0 with lon 0 still
                // opens the map, while exactly 0,0 shows the toast.
                if(LocationUtils.getInstance().getLat()!=0||LocationUtils.getInstance().getLon()!=0){
                    LatLng myPoint = new LatLng(LocationUtils.getInstance().getLat(), LocationUtils.getInstance().getLon());
                    ShowPointOnMap.openMe(context, myPoint);
                }else{
                    showToast("定位获取中");
                }

                break;
            case R.id.ll_select_order:
                filterIndex = 2;
                if (mPopupWindow2 == null) {
                    // The order popup's adapter is shown as constructed, without a setData call.
                    FoodFilter2Adapter adapter2 = new FoodFilter2Adapter(this);
                    View mView = LayoutInflater.from(this).inflate(R.layout.popu_adrress, null);
                    mPopupWindow2 = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, 600);
                    showPopSelect(mPopupWindow2, mView, adapter2, tvFoodOrder);
                }
                restartShowPop(mPopupWindow2, view);
                break;
            case R.id.ll_select_filter:
                filterIndex = 3;
                if (mPopupWindow3 == null) {
                    FoodFilter2Adapter adapter3 = new FoodFilter2Adapter(this);
                    // The area popup lists the AllCitys names; their positions must line up with
                    // AllCityCodes for the pick handler.
                    String[] names = getResources().getStringArray(R.array.AllCitys);
                    adapter3.setData(names);
                    View mView = LayoutInflater.from(this).inflate(R.layout.popu_adrress, null);
                    mPopupWindow3 = new PopupWindow(mView, ViewGroup.LayoutParams.MATCH_PARENT, 600);
                    showPopSelect(mPopupWindow3, mView, adapter3, tvFoodArea);
                }
                restartShowPop(mPopupWindow3, view);
                break;
        }
    }
}
