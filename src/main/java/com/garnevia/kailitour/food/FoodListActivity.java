/*
 * Shows a paged list of food businesses that can be narrowed by business type, sort order and
 * area, each picked from its own drop-down popup, and opens the current location on a map.
 * onCreate builds the list, starts an asynchronous fetch of business types for the type popup, and
 * loads the first page. getFoodList either reads a bundled JSON asset or requests one server page
 * built from key1, key2, key3, areamName and pageIndex. A pick in any popup sets one of those
 * keys, sets pageIndex back to 1 and reloads. filterIndex records which popup was opened last, and
 * the shared item handler reads it to decide whether a string pick sets the sort or the area.
 */
package com.garnevia.kailitour.food;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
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
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.FoodListBean;
import com.garnevia.kailitour.bean.FoodTypeBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.map.ShowPointOnMap;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LocationUtils;
import com.garnevia.kailitour.utils.LogUtil;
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

public class FoodListActivity extends BaseActivity implements OnPullLoadListener {

    @InjectView(R.id.ll_selct)
    LinearLayout ll_selct;
    @InjectView(R.id.ll_select_all)
    LinearLayout ll_select_all;
    @InjectView(R.id.ll_select_order)
    LinearLayout ll_select_order;
    @InjectView(R.id.ll_select_filter)
    LinearLayout ll_select_filter;
    @InjectView(R.id.rv_food)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_adress)
    TextView tv_adress;
    @InjectView(R.id.tv_food_type)
    TextView tvFoodType;
    @InjectView(R.id.tv_food_order)
    TextView tvFoodOrder;
    @InjectView(R.id.tv_food_area)
    TextView tvFoodArea;
    /**
     * Row holders come from foodMainHolder; in server mode a footer row triggers onPull.
     */
    private DefaultAdapter<FoodListBean.DatasBean.BusinessesBean> adapter;
    private Activity activity;
    /**
     * One popup per header, created on first open and reused afterwards, so their lists keep their
     * adapters.
     */
    private PopupWindow mPopupWindow;
    private PopupWindow mPopupWindow2;
    private PopupWindow mPopupWindow3;

    /**
     * key1 holds the business type code, first taken from the launching intent; key2 holds the
     * chosen sort label; key3 and areamName hold the chosen area's code and name.
     */
    String key1;
    String key2;
    String key3;
    String areamName;
    private List<FoodTypeBean.DatasBean.BusinessTypesBean> businessTypes;
    /**
     * Set to 1, 2 or 3 by the header tapped last; only 2 and 3 change what a string pick writes.
     */
    private int filterIndex;

    private String typeTag;


    String addrStr = null;
    /**
     * pageIndex starts at 1, grows after a successful network load and goes back to 1 when a
     * filter changes. hasMore gates onPull.
     */
    int pageIndex = 1;
    boolean hasMore = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_list);
        // Must run before initView, which reads the injected fields.
        ButterKnife.inject(this);
        setTitle("美食预订");
        activity = this;
        initView();
        // getShopType returns before its response arrives, so the list request starts without
        // waiting for the types.
        getShopType();
        getFoodList();
    }


    private void initView() {
        // Needs an intent with extras, as show() builds; a null typeTag leaves key1 null, and no
        // type filter is sent.
        key1 = (String) getIntent().getExtras().get("typeTag");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Anonymous subclass of the raw DefaultAdapter type, whose only job is to supply a
        // foodMainHolder for each row.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new foodMainHolder(activity, R.layout.holder_food_main);
            }
        };
        // Pages are asked for only against the server, at the list's foot.
        if (!Constants.isImitationData) {
            adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
            adapter.setOnPullLoadListener(this);
        }
        recyclerView.setAdapter(adapter);

        // Any failure reading the location leaves addrStr null, and the header then shows the
        // placeholder text.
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

    public void getFoodList() {
        // The asset holds the whole list, so this branch sets it in one go and never reads or
        // advances pageIndex.
        if (Constants.isImitationData) {
            String jsonData;
            try {
                jsonData = Utils.converStraemToString(KaiLiApplication.getAppContext().getAssets().open("foodAllList.json"));
                FoodListBean bean = new Gson().fromJson(jsonData, FoodListBean.class);

                FoodListBean.DatasBean datas = bean.getDatas();
                List<FoodListBean.DatasBean.BusinessesBean> businesses = datas.getBusinesses();
                adapter.setData(businesses);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The dialog is closed in both onNext and onError.
            UIUtils.showProgressDialog(this, "数据加载中...");
            Api api = RxService.createApi(Api.class);
            // initParams reads pageIndex now, so the page requested is the one pageIndex holds at
            // call time.
            Observable<FoodListBean> observable = api.QueryFoodList(initParams());
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<FoodListBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // hasMore keeps its earlier value, so a failed page can be pulled
                            // again when more were expected.
                            adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                            UIUtils.closeProgressDialog();
                            UIUtils.showToast(FoodListActivity.this, "");

                        }

                        @Override
                        public void onNext(FoodListBean bean) {
                            LogUtil.d(bean.toString());
                            // Only a code of 0 counts as success; otherwise the list and pageIndex
                            // stay as they were.
                            if (bean != null && bean.getCode() == 0) {
                                FoodListBean.DatasBean datas = bean.getDatas();
                                List<FoodListBean.DatasBean.BusinessesBean> businesses = datas.getBusinesses();
                                // The first page replaces the list; later pages are appended.
                                if (pageIndex > 1) {
                                    adapter.addData(businesses);
                                } else {
                                    adapter.setData(businesses);
                                }
                                // With getTotalPage 3: page 1 gives hasMore true and pageIndex 2;
                                // page 3 gives hasMore false and pageIndex 4, and onPull then
                                // stops.
                                hasMore = pageIndex < datas.getTotalPage();
                                pageIndex++;
                                adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                            }
                            UIUtils.closeProgressDialog();
                        }
                    });
        }
    }

    /**
     * appkeys, account, sign, the coordinates and pageIndex are always sent. Latitude and
     * longitude are sent as text even when LocationUtils returns 0. The optional filters are added
     * only when non-empty.
     */
    private Map<String, String> initParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("latitude", String.valueOf(LocationUtils.getInstance().getLat()));
        params.put("longitude", String.valueOf(LocationUtils.getInstance().getLon()));
        params.put("pageIndex", pageIndex + "");
        if (!TextUtils.isEmpty(key1)) {
            params.put("typeTag", key1);
        }
        if (!TextUtils.isEmpty(key2)) {
            // Each of the three sort labels adds exactly one sort parameter; any other label adds
            // none.
            if (key2.equals("离我最近")) {
                params.put("diatanceSort", "asc");
            } else if (key2.equals("好评优先")) {
                params.put("scoreSort", "desc");
            } else if (key2.equals("人气最高")) {
                params.put("saleSort", "desc");

            }
        }
        // Area filtering needs both code and name; if either is empty, neither is sent.
        if (!TextUtils.isEmpty(key3) && !TextUtils.isEmpty(areamName)) {
            params.put("areaCode", key3);
            params.put("areaName", areamName);
        }
        return params;
    }

    /**
     * Starts the list pre-filtered by typeTag, which initView reads into key1.
     */
    public static void show(Context context, String typeTag) {
        Intent intent = new Intent(context, FoodListActivity.class);
        intent.putExtra("typeTag", typeTag);
        context.startActivity(intent);

    }

    @Override
    public void onPull() {
        // Called from the footer; does nothing once the last page is loaded.
        if (hasMore) {
            getFoodList();
        }
    }

    @OnClick({R.id.ll_select_all, R.id.ll_select_order, R.id.ll_select_filter, R.id.rl_tomap})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_all:
                // filterIndex is set even when this tap only closes the popup.
                filterIndex = 1;
                // The header tap toggles: a showing popup is dismissed, otherwise the popup is
                // built if needed and then shown.
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    //目前有显示mPopupWindow
                    mPopupWindow.dismiss();
                } else {
                    //目前没有显示mPopupWindow
                    if (mPopupWindow == null ) {
                        // businessTypes is filled asynchronously by getShopType. This adapter is
                        // built once, at the first tap after the field has been filled.
                        if (businessTypes == null) {
                            // Until getShopType has filled businessTypes, this tap shows nothing;
                            // it does not retry the fetch.
                            break;
                        }
                        ShowAllShopAdapter typeAdapter = new ShowAllShopAdapter(businessTypes, this);

                        View mView = LayoutInflater.from(this).inflate(R.layout.popu_adrress, null);
                        // Full width and a fixed height of 600 pixels; the other two popups use
                        // the same size.
                        mPopupWindow = new PopupWindow(mView, WindowManager.LayoutParams.MATCH_PARENT, 600);
                        showPopSelect(mPopupWindow, mView, typeAdapter, tvFoodType);

                    }
                    restartShowPop(mPopupWindow, view);
                }
                break;

            case R.id.ll_select_order:
                filterIndex = 2;

                if (mPopupWindow2 != null && mPopupWindow2.isShowing()) {
                    mPopupWindow2.dismiss();
                } else {
                    if (mPopupWindow2 == null) {
                        FoodFilter2Adapter adapter2 = new FoodFilter2Adapter(this);

                        View mView2 = LayoutInflater.from(this).inflate(R.layout.popu_adrress, null);
                        mPopupWindow2 = new PopupWindow(mView2, WindowManager.LayoutParams.MATCH_PARENT, 600);
                        showPopSelect(mPopupWindow2, mView2, adapter2, tvFoodOrder);

                    }
                    restartShowPop(mPopupWindow2, view);
                }
                break;
            case R.id.ll_select_filter:

                filterIndex = 3;

                if (mPopupWindow3 != null && mPopupWindow3.isShowing()) {
                    //目前有显示mPopupWindow3
                    mPopupWindow3.dismiss();
                } else {
                    //目前没有显示mPopupWindow3

                    if (mPopupWindow3 == null) {
                        FoodFilter2Adapter adapter3 = new FoodFilter2Adapter(this);
                        // AllCitys must be in the same order as AllCityCodes, since the item
                        // handler maps a pick to its code by list position.
                        String[] filterStr = getResources().getStringArray(R.array.AllCitys);
                        adapter3.setData(filterStr);
                        View mView3 = LayoutInflater.from(this).inflate(R.layout.popu_adrress, null);
                        mPopupWindow3 = new PopupWindow(mView3, WindowManager.LayoutParams.MATCH_PARENT, 600);
                        showPopSelect(mPopupWindow3, mView3, adapter3, tvFoodArea);

                    }
                    restartShowPop(mPopupWindow3, view);
                }
                break;
            case R.id.rl_tomap:
                // Latitude and longitude both 0 are taken to mean no location fix yet.
                if (LocationUtils.getInstance().getLat() == 0 && LocationUtils.getInstance().getLon() == 0) {
                    showToast("定位获取中");
                    return;
                }
                LatLng myPoint = new LatLng(LocationUtils.getInstance().getLat(), LocationUtils.getInstance().getLon());

                ShowPointOnMap.openMe(activity, myPoint);
                break;
        }

    }


    /**
     * Wires one popup: white background, focusable so it takes input, a dismiss on touches
     * reaching the root view, and an item handler that applies the picked filter.
     */
    private void showPopSelect(final PopupWindow mPopupWindow, View mView, final BaseAdapter
            adapter, final TextView click
    ) {
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        // Returning false leaves the touch unconsumed after the dismiss.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
        ListView lv_address = (ListView) mView.findViewById(R.id.lv_address);
        lv_address.setAdapter(adapter);
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                Object object = adapter.getItem(position);
                // The item's type picks the filter: a business type bean sets key1; a string sets
                // key2 or key3 depending on filterIndex.
                if (object instanceof FoodTypeBean.DatasBean.BusinessTypesBean) {
                    FoodTypeBean.DatasBean.BusinessTypesBean key = (FoodTypeBean.DatasBean.BusinessTypesBean) adapter.getItem(position);
                    String code = key.getBusinessTypeCode();
                    String title = key.getBusinessTypeTitle();
                    mPopupWindow.dismiss();
                    click.setText(title);

                    LogUtil.d("dev" + "-----" + "code:" + code + "--------" + "filterIndex:" + filterIndex);

                    key1 = code;
                    // Back to page 1, so onNext replaces the list instead of appending to it.
                    pageIndex = 1;
                    getFoodList();

                } else if (object instanceof String) {
                    String key = (String) adapter.getItem(position);
                    mPopupWindow.dismiss();
                    click.setText(key);
                    LogUtil.d("dev" + "------" + "key:" + key + "-----------" + "filterIndex:" + filterIndex);

                    if (filterIndex == 2) {
                        key2 = key;
                    } else if (filterIndex == 3) {
                        // Example: the third city picked reads index 2 of AllCityCodes as the
                        // code, and its label becomes areamName.
                        key3 = getResources().getStringArray(R.array.AllCityCodes)[position];

                        areamName = key;

                    }
                    // Applies to both sort and area picks, even if filterIndex is neither 2 nor 3.
                    pageIndex = 1;
                    getFoodList();
                }

            }
        });
    }

    private void restartShowPop(PopupWindow popupWindow, View clickView) {
        // Shown under the tapped header, offset 10 pixels right and 10 down.
        popupWindow.showAsDropDown(clickView, 10, 10);
    }

    /**
     * Errors are ignored, and a response with a non-zero code is dropped; either way businessTypes
     * stays null and the type popup cannot open.
     */
    public void getShopType() {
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
                            if (code == 0) {
                                // Runs on the main thread through observeOn, the same thread where
                                // onViewClicked reads the field.
                                businessTypes = bean.getDatas().getBusinessTypes();
                            }
                        }
                    }
                });
    }


}
