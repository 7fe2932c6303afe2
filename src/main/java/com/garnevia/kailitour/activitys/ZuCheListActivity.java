/*
 * Shows a paged list of rental cars for one store and date range, with two dropdown filters above
 * it. onCreate binds views, fills the header from saved dates and the launching intent, and sets
 * up the list adapter. It then starts three requests: the first page of cars, plus the type and
 * brand lists that feed the popups. loadData builds its query through initParams from shared
 * fields (pageIndex, type, carType, carBrand, grade), so each filter click resets pageIndex and
 * hasMore before calling it, and onPull calls it again for later pages. When
 * Constants.isImitationData is set, cars come from a bundled JSON asset and no paging or filter
 * data is fetched.
 */
package com.garnevia.kailitour.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CarBrandBean;
import com.garnevia.kailitour.bean.CarTypeBean;
import com.garnevia.kailitour.bean.ZcListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.CarLabHolder;
import com.garnevia.kailitour.holder.CarLabHolder2;
import com.garnevia.kailitour.holder.CheHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtil;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.GridSpacingItemDecoration;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ZuCheListActivity extends BaseActivity implements OnPullLoadListener {

    @InjectView(R.id.rv)
    RecyclerView recyclerView;
    @InjectView(R.id.tv_time_qu)
    TextView tv_time_qu;
    @InjectView(R.id.tv_time_huan)
    TextView tv_time_huan;
    @InjectView(R.id.tv_addr_qu)
    TextView tv_addr_qu;
    @InjectView(R.id.tv_addr_huan)
    TextView tv_addr_huan;
    @InjectView(R.id.ll_select_zonghe)
    LinearLayout llSelectZonghe;
    @InjectView(R.id.ll_select_price)
    LinearLayout llSelectPrice;
    @InjectView(R.id.ll_select)
    LinearLayout llSelect;
    @InjectView(R.id.et_search_line)
    TextView et_search_line;
    /**
     * Raw pick-up and return date strings read from SharedPreferences, sent unchanged as startDate
     * and endDate in each car request.
     */
    private String zcDateIn, zcDateOut;
    /**
     * The same dates reformatted as MM-dd HH:mm, used only for the header labels.
     */
    private String startDate;
    private String endDate;
    /**
     * Store id from the launching intent, -1 when the extra is absent; sent as storeId.
     */
    private int id;
    Activity activity;
    DefaultAdapter adapter;
    /**
     * hasMore gates onPull, and pageIndex is the next page to request, starting at 1; loadData's
     * onNext advances both.
     */
    boolean hasMore=true;
    int pageIndex=1;
    private PopupWindow mPopupWindow;
    private PopupWindow mPopupWindow2;
    private DefaultAdapter popAdapter;
    private ArrayList<String> objects;
    private CarLabHolder carLabHolder;
    /**
     * Active filter: -1 for none, 1 for car type (carType), 2 for brand (carBrand). Only one of
     * the two ids goes into a request at a time.
     */
    private int type=-1;
    /**
     * Price grade taken from carPriceArrayValue; while empty, no grade parameter is sent.
     */
    private String grade="";
    private DefaultAdapter popAdapter2;
    private int carType=-1;
    private int carBrand=-1;
    /**
     * typeBean and brandBean start as empty lists in onCreate and are replaced by the lists
     * returned from loadTypeData and loadBrandData.
     */
    private List<CarTypeBean.DatasBean> typeBean;
    private List<CarBrandBean.DatasBean> brandBean;

    private DefaultAdapter priceAdapter;

    private CarLabHolder2 carLabHolder2;

    private CarLabHolder2 priceHolder;

    /**
     * Position of the last chosen car type; it is set on selection and only logged.
     */
    private int SelectIndex=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuche_list);
        ButterKnife.inject(this);
        activity=this;
        intView();
        // The list scrolls vertically with a divider between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        //设置适配器
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                // Each car row is a CheHolder inflated from holder_che.
                CheHolder holder = new CheHolder(activity,R.layout.holder_che);
                return holder;
            }
        };

        // Paging is wired only for network data. In imitation mode the footer and pull listener
        // are left out, because the whole list comes from one asset.
        if (!Constants.isImitationData){
            adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
            adapter.setOnPullLoadListener(this);
        }

        recyclerView.setAdapter(adapter);

        // These lists are created before any popup can open, so the popups have a list to show
        // even if the type or brand request has not returned or fails.
        brandBean = new ArrayList<>();
        typeBean= new ArrayList<>();

        //车辆列表数据请求
        loadData();
        loadTypeData();
        loadBrandData();
    }
    /**
     * Fills the header from saved dates and intent extras. It must run after ButterKnife.inject
     * because it writes to bound views, and before loadData because initParams reads zcDateIn,
     * zcDateOut and id.
     */
    private void intView() {
        zcDateIn = SharedPreferenceUtil.getString(activity, "zcDateIn", "");
        zcDateOut = SharedPreferenceUtil.getString(activity, "zcDateOut", "");
        // Both strings are parsed with DateUtil.stringToDate1 and reformatted, so a pick-up on
        // March 5 at 14:30 is shown as 03-05 14:30 after the prefix.
        Date dateIn1 = DateUtil.stringToDate1(zcDateIn);
        Date dateOut1 = DateUtil.stringToDate1(zcDateOut);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        startDate = simpleDateFormat.format(dateIn1);
        endDate = simpleDateFormat.format(dateOut1);
        LogUtil.e("租车页面跳转显示的参数==" + "startDate=" + startDate + "--endDate=" + endDate);
        
        // address and id are the extras that openMe puts on the intent.
        id = getIntent().getIntExtra("id", -1);
        String address = getIntent().getStringExtra("address");

        et_search_line.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchActivity.toMe(ZuCheListActivity.this,"租车");
            }
        });
        tv_time_qu.setText("取"+startDate);
        tv_time_huan.setText("还"+endDate);
        // The same address is shown for both pick-up and return.
        tv_addr_qu.setText(address);
        tv_addr_huan.setText(address);

        objects = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            objects.add(""+i);
        }
    }

    /**
     * Fetches one page of cars and merges it into adapter. In imitation mode it instead loads the
     * whole list from the ZcList.json asset and turns paging off.
     */
    private void loadData() {
        if (Constants.isImitationData) {
            try {
                // An IOException while reading the asset is only printed, and the list stays as it
                // was.
                String scenicData = Utils.converStraemToString(getAssets().open("ZcList.json"));
                Gson gson = new Gson();
                ZcListBean scenicBean = gson.fromJson(scenicData, ZcListBean.class);
                List<ZcListBean.DatasBean.ZcCarListBean> listBeen = scenicBean.getDatas().getZcCarList();

                    hasMore = false;
                adapter.setData(listBeen);


            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        else {
            // Each of the three requests started in onCreate opens and closes the shared progress
            // dialog on its own.
            UIUtils.showProgressDialog(activity, "数据加载中...");

            Api api = RxService.createApi(Api.class);
            Observable<ZcListBean> observable = api.getCarList(initParams());

            // The request runs on the IO scheduler and results arrive on the main thread, so the
            // callbacks can touch the adapter and views directly.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<ZcListBean>() {
                @Override
                public void onCompleted() {
                    LogUtil.e("onCompleted: ");
                    UIUtils.closeProgressDialog();

                }

                @Override
                public void onError(Throwable e) {
                    // pageIndex is not advanced on failure, so the next pull asks for the same
                    // page again; finishLoad reports the current hasMore so the footer leaves its
                    // loading state.
                    adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                    UIUtils.closeProgressDialog();
                    LogUtil.e("onError: " + e.getMessage());

                }

                @Override
                public void onNext(ZcListBean scenicBean) {
                    UIUtils.closeProgressDialog();
                    int code = scenicBean.getCode();
                    if (code == 0) {
                        List<ZcListBean.DatasBean.ZcCarListBean> listBeen = scenicBean.getDatas().getZcCarList();
                        // Worked example with totalPage 3: page 1 replaces the list and pageIndex
                        // becomes 2; page 2 is appended and pageIndex becomes 3; page 3 fails the
                        // check, is appended, and sets hasMore false while pageIndex stays at 3.
                        int totalPage = scenicBean.getDatas().getTotalPage();
                        if (pageIndex < totalPage) {
                            hasMore = true;
                            // The first page of a new filter replaces the list.
                            if (pageIndex > 1) {
                                adapter.addData(listBeen);
                            } else {
                                adapter.setData(listBeen);
                            }
                            pageIndex++;

                        } else {
                            hasMore = false;
                            // The last page is appended to the earlier ones; a single page
                            // replaces the list.
                            if (pageIndex > 1) {
                                adapter.addData(listBeen);
                            } else {
                                adapter.setData(listBeen);
                            }
                        }
                        //通知适配器加载状态
                        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                    } else {
                        // For a non-zero code only the server message is shown; pageIndex, hasMore
                        // and the adapter's load state are left unchanged.
                        ToastUtils.showToast(activity, scenicBean.getMessage());
                    }
                }
            });
        }

    }

    /**
     * Builds the car-list query from the current paging and filter fields. Callers therefore set
     * pageIndex, type and grade before calling loadData. pageSize is fixed at 10.
     */
    private Map<String,String> initParams(){
        Map<String, String> params = new HashMap<String, String>(8);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);//账号
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageSize", "10");
        params.put("pageIndex", pageIndex+"");
        params.put("startDate", zcDateIn);
        params.put("endDate", zcDateOut);
        params.put("storeId", ""+id);
        // type picks at most one of the two ids. For example, after a type with id 5 is chosen,
        // the request carries carType=5 and no carBrand, even if a brand was chosen earlier.
        if (type==1){
            params.put("carType", ""+carType);
        }else  if (type==2){
            params.put("carBrand", ""+carBrand);
        }
        // grade is sent alongside whichever type or brand filter is active.
        if (!TextUtils.isEmpty(grade)){
            params.put("grade", grade);
        }
        return params;
    }
    /**
     * Handles the back button and the two filter bars, which reach here through the listeners set
     * up by ButterKnife.
     */
    @OnClick({R.id.iv_back, R.id.ll_select_zonghe, R.id.ll_select_price})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_select_zonghe:
                LogUtil.d("点击的下标0SelectIndex ="+SelectIndex);
                // Each popup is built on the first click and reused afterwards. popAdapter
                // receives the typeBean list held at that moment, while item clicks look positions
                // up in the current typeBean field.
                if (mPopupWindow==null) {
                    //弹出选择车辆类型框，同时列出对应的类型数据
                    View mView = LayoutInflater.from(this).inflate(R.layout.pop_car_select1, null);//选择车型布局
                    popAdapter = new DefaultAdapter() {
                        @Override
                        public BaseHolder getHolder() {
                            carLabHolder = new CarLabHolder(activity,R.layout.item_car_select);
                            return carLabHolder;
                        }
                    };
                    popAdapter.setData(typeBean);
                    // The popup spans the full width with content height. showSelectPop configures
                    // it before the first showAsDropDown, which places it 10 px right of and below
                    // the bar.
                    mPopupWindow = new PopupWindow(mView,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                    showSelectPop(mPopupWindow, mView);
                    mPopupWindow.showAsDropDown(v, 10, 10);
                }else {
                    mPopupWindow.showAsDropDown(v, 10, 10);

                }
                break;
            case R.id.ll_select_price:
                if (mPopupWindow2==null) {
                    //弹出选择品牌和价格框
                    View mView2 = LayoutInflater.from(this).inflate(R.layout.pop_car_select, null);
                    popAdapter2 = new DefaultAdapter() {
                        @Override
                        public BaseHolder getHolder() {
                            carLabHolder2 = new CarLabHolder2(activity, R.layout.item_car_select);
                            return carLabHolder2;
                        }
                    };
                    priceAdapter = new DefaultAdapter() {
                        @Override
                        public BaseHolder getHolder() {
                            priceHolder = new CarLabHolder2(activity, R.layout.item_car_select);
                            return priceHolder;
                        }
                    };
                    // Price labels come from carPriceArrayKey. The value at the same index in
                    // carPriceArrayValue is what grade is set to when a label is chosen.
                    String[] stringArray = getResources().getStringArray(R.array.carPriceArrayKey);
                    List<String> strings = Arrays.asList(stringArray);
                    priceAdapter.setData(strings);
                    // As with the type popup, the brand grid gets whichever brandBean list exists
                    // when the popup is first built.
                    popAdapter2.setData(brandBean);
                    mPopupWindow2 = new PopupWindow(mView2, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    showSelectPop2(mPopupWindow2, mView2);
                    mPopupWindow2.showAsDropDown(v, 10, 10);
                }else {
                    mPopupWindow2.showAsDropDown(v, 10, 10);
                }
                break;
        }
    }


    /**
     * Configures the type popup: a white background, focusable so it takes input, and a
     * three-column grid with 10dp spacing showing popAdapter.
     */
    private void showSelectPop(final PopupWindow mPopupWindow,View mView) {

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);

        // Any touch that reaches the popup's root view dismisses it. Returning false leaves the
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
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.selsct_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dip2px(activity,10),false));
        LogUtil.d("点击的下标1SelectIndex ="+SelectIndex);
        recyclerView.setAdapter(popAdapter);

        // Choosing a type sets type to 1, which drops any brand filter from the next request, then
        // closes the popup and reloads from the first page.
        popAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                CarTypeBean.DatasBean datasBean = typeBean.get(position);
                type = 1;
                int carTypeId = datasBean.getCarTypeId();
                carType = carTypeId;
                // The chosen cell is marked in the adapter, so it shows as selected when the popup
                // is reopened.
                popAdapter.setSelectPosition(position);
                SelectIndex = position;
                LogUtil.d("点击的下标2 SelectIndex ="+SelectIndex);

                mPopupWindow.dismiss();
                // pageIndex and hasMore are reset before loadData so the reload starts at page 1,
                // and onNext then replaces the list rather than appending to it.
                pageIndex = 1;
                hasMore = true;
                loadData();
            }
        });
    }

    /**
     * Same setup as showSelectPop, but with two grids: brands in selsct_recyclerView and price
     * ranges in selsct_recyclerViewForPrice.
     */
    private void showSelectPop2(final PopupWindow mPopupWindow,View mView) {

        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0xffffffff));
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(true);
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mPopupWindow != null && mPopupWindow.isShowing()) {
                    mPopupWindow.dismiss();
                }
                return false;
            }
        });
        RecyclerView recyclerView = (RecyclerView) mView.findViewById(R.id.selsct_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dip2px(activity,10),false));
        RecyclerView priceArray = (RecyclerView) mView.findViewById(R.id.selsct_recyclerViewForPrice);
        priceArray.setLayoutManager(new GridLayoutManager(activity, 3));
        priceArray.addItemDecoration(new GridSpacingItemDecoration(3, UIUtils.dip2px(activity,10),false));

        recyclerView.setAdapter(popAdapter2);
        priceArray.setAdapter(priceAdapter);

        // Choosing a brand sets type to 2, which drops any type filter from the next request, then
        // closes the popup and reloads from the first page.
        popAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {

                CarBrandBean.DatasBean datasBean = brandBean.get(position);
                type = 2;
                popAdapter2.setSelectPosition(position);
                int carBrandId = datasBean.getCarBrandId();
                carBrand = carBrandId;
                // As with a type choice, the popup closes and paging restarts from page 1 so the
                // new brand filter replaces the list.
                mPopupWindow.dismiss();
                pageIndex = 1;
                hasMore = true;
                loadData();
            }
        });
        // Choosing a price only stores grade and marks the cell. It neither closes the popup nor
        // reloads, so the grade takes effect with the next request that loadData sends.
        priceAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                                            priceAdapter.setSelectPosition(position);
            try {
                // The value is read at the clicked position, so carPriceArrayValue must stay the
                // same length and order as carPriceArrayKey.
                grade = getResources().getStringArray(R.array.carPriceArrayValue)[position];
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
                            }
        });
    }
    /**
     * Fetches the car types for the type popup, sending only the app key, account and signature.
     * It is skipped entirely in imitation mode, where typeBean stays empty.
     */
    private void loadTypeData() {
        if (!Constants.isImitationData) {
            UIUtils.showProgressDialog(activity, "数据加载中...");
            Map<String, String> params = new HashMap<String, String>(8);
            params.put("appkeys", "YOUR_APP_KEY");
            params.put("account", Constants.account);//账号
            params.put("sign", Utils.sign(Constants.account));

            Api api = RxService.createApi(Api.class);
            Observable<CarTypeBean> observable = api.carSelectType(params);

            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CarTypeBean>() {
                @Override
                public void onCompleted() {
                    LogUtil.e("onCompleted: ");
                    UIUtils.closeProgressDialog();

                }

                @Override
                public void onError(Throwable e) {
                    UIUtils.closeProgressDialog();
                    LogUtil.e("onError: " + e.getMessage());

                }

                @Override
                public void onNext(CarTypeBean scenicBean) {
                    UIUtils.closeProgressDialog();
                    int code = scenicBean.getCode();
                    if (code == 0) {
                        List<CarTypeBean.DatasBean> datas = scenicBean.getDatas();
                        // The field is replaced rather than filled, so a popAdapter built before
                        // this response keeps the list it was given.
                        typeBean = datas;
                    } else {
                        ToastUtils.showToast(activity, scenicBean.getMessage());
                    }
                }
            });
        }

    }



    /**
     * Mirrors loadTypeData for brands, filling brandBean for the brand grid in the second popup;
     * it is also skipped in imitation mode.
     */
    private void loadBrandData() {
        if (!Constants.isImitationData) {
            UIUtils.showProgressDialog(activity, "数据加载中...");
            Map<String, String> params = new HashMap<String, String>(8);
            params.put("appkeys", "YOUR_APP_KEY");
            params.put("account", Constants.account);//账号
            params.put("sign", Utils.sign(Constants.account));

            Api api = RxService.createApi(Api.class);
            Observable<CarBrandBean> observable = api.carSelectBrand(params);

            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CarBrandBean>() {
                @Override
                public void onCompleted() {
                    LogUtil.e("onCompleted: ");
                    UIUtils.closeProgressDialog();

                }

                @Override
                public void onError(Throwable e) {
                    UIUtils.closeProgressDialog();
                    LogUtil.e("onError: " + e.getMessage());

                }

                @Override
                public void onNext(CarBrandBean scenicBean) {
                    UIUtils.closeProgressDialog();
                    int code = scenicBean.getCode();
                    if (code == 0) {
                        List<CarBrandBean.DatasBean> datas = scenicBean.getDatas();
                        // Replaced rather than filled, so a popAdapter2 built earlier keeps its
                        // old list.
                        brandBean = datas;
                    } else {
                        ToastUtils.showToast(activity, scenicBean.getMessage());
                    }
                }
            });
        }

    }
    /**
     * Called through the listener registered in onCreate, which is only registered in network
     * mode. Once the last page has set hasMore false, further pulls do nothing until a filter
     * choice resets it.
     */
    @Override
    public void onPull() {
        if (hasMore){
            loadData();
        }
    }
    /**
     * Starts this screen for one store. address fills both location labels, and id becomes storeId
     * in every car request.
     */
    public static void openMe(Context context,String address,Integer id) {
        Intent intent = new Intent(context, ZuCheListActivity.class);
        intent.putExtra("address", address);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
