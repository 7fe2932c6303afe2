/*
 * Shows a searchable, filterable list of lodgings inside the hosting activity, with a two-level
 * row of filter labels above it. On view creation, init reads the fragment arguments and then
 * loads both the list and the label categories. It reads bundled JSON assets when
 * Constants.isImitationData is set, and otherwise uses Rx network calls whose subscriptions are
 * held until onDestroyView. searchKey, searchValue, datasBeans and the two selection indexes are
 * shared by the label row clicks, the list refresh and the popup filters. A top label click sets
 * searchKey, and a detail label click then requests a list filtered by that key. The activity and
 * the popup call back in through commitSearch, searchValue and Update.
 */
package com.garnevia.kailitour.liveIn.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.KaiLiApplication;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.HotelLabelBean;
import com.garnevia.kailitour.bean.HotelListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.liveIn.HotelDetailActivity2;
import com.garnevia.kailitour.liveIn.HotelListActivity;
import com.garnevia.kailitour.liveIn.HotelSelectPopuUtil;
import com.garnevia.kailitour.liveIn.holder.HotelLabeDetailHolder;
import com.garnevia.kailitour.liveIn.holder.HotelLabeHolder;
import com.garnevia.kailitour.liveIn.holder.HotelListHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LocationUtils;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * @Description: 民宿
 */
public class HomestayFragment extends Fragment {
    @InjectView(R.id.allSearchLabel)
    RecyclerView allSearchLabel; //筛选标签
    @InjectView(R.id.allSearchLabelDetail)
    RecyclerView allSearchLabelDetail; //筛选标签
    @InjectView(R.id.recycler)
    RecyclerView recycler;
    @InjectView(R.id.theOneFilter)
    LinearLayout theOneFilter;
    @InjectView(R.id.tv_filter1)
    TextView tvFilter1;
    @InjectView(R.id.tv_filter2)
    TextView tvFilter2;
    @InjectView(R.id.tv_filter3)
    TextView tvFilter3;
    @InjectView(R.id.tv_filter4)
    TextView tvFilter4;

    /**
     * Backs the main list; its items open the detail screen when tapped.
     */
    private DefaultAdapter<HotelListBean.DatasBean.HotelsBean> defaultAdapter;
    /**
     * Sent as the page index in every list request built by either initParams overload.
     */
    private int pageIndex;
    /**
     * The hosting activity, cast from getActivity; it supplies the stay dates, times and type, so
     * the fragment only works inside HotelListActivity.
     */
    private HotelListActivity context;
    private DefaultAdapter hotelLabelAdapter;
    private DefaultAdapter hotelLabelDetailAdapter;
    /**
     * Label categories, each with a tag and its detail values; null until the label request
     * succeeds.
     */
    private List<HotelLabelBean.DatasBean> datasBeans;
    /**
     * Highlighted index in the top label row; -1 means none.
     */
    private int selectPosition;
    /**
     * Highlighted index in the detail label row; -1 means none.
     */
    private int selectPositionDetail;
    private String searchKey; //高级筛选的searchKey
    private String searchValue; //高级筛选的searchValue
    private String hotelName; //传进来的筛选条件hotelName
    private HotelSelectPopuUtil selectPopuUtil;
    /**
     * In asset mode picks the file to load: 0 reads hotel.json, any other value reads
     * roadhouse.json.
     */
    public int tabPosition = 0;
    /** The list and label requests in flight; dropped when the view goes. */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Injection has to come before initAdapter, which configures the injected recycler.
        // context must be set before any holder is built, because the holders receive it.
        View view = inflater.inflate(R.layout.fragment_hotel, null);
        ButterKnife.inject(this, view);
        context = (HotelListActivity) getActivity();
        initAdapter();
        init();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No reply may reach the views after this; a new view loads again through init.
        subscriptions.clear();
        ButterKnife.reset(this);
    }

    /**
     * getArguments must be non-null, since all three strings are read from it.
     */
    private void init() {
        initView();
        hotelName = getArguments().getString("hotelName");
        searchKey = getArguments().getString("searchKey");
        searchValue = getArguments().getString("searchValue");
        if (!Constants.isImitationData) {

            UIUtils.showProgressDialog(context, "数据加载中...");
            // The filtered request is used only when both key and value were passed. If either is
            // empty, the plain request is sent instead.
            if (!TextUtils.isEmpty(searchKey) && !TextUtils.isEmpty(searchValue)) {
                getListData(initParams(searchKey, searchValue));
            } else {
                getListData(initParams());
            }
            getHotelLabel();
        } else {
            // In asset mode labels load synchronously first, so datasBeans is already set when
            // UpdataUi decides whether to default searchKey to the first tag.
            getHotelLabel();
            //数据模拟
            getListData(tabPosition);
        }

        // The popup gets this fragment so it can call back with commitSearch or searchValue.
        selectPopuUtil = new HotelSelectPopuUtil(this, getActivity());
        selectPopuUtil.init();

    }

    private void initView() {
        addFilterDrawable(tvFilter1);
        addFilterDrawable(tvFilter2);
        addFilterDrawable(tvFilter3);
        addFilterDrawable(tvFilter4);
    }


    private void initAdapter() {

        defaultAdapter = new DefaultAdapter<HotelListBean.DatasBean.HotelsBean>() {

            @Override
            public BaseHolder getHolder() {

                return new HotelListHolder(context, R.layout.holder_hotel_list);
            }
        };
        LogUtil.d("" + defaultAdapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recycler.setLayoutManager(layoutManager);
        recycler.addItemDecoration(new DividerItemDecoration(getActivity(), layoutManager.getOrientation()));
        recycler.setAdapter(defaultAdapter);
        defaultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                // Tapping a row does nothing until both start and end times are non-zero on the
                // activity, because the detail screen needs them.
                if (defaultAdapter == null || context.getStartTime() == 0 || context.getEndTiem() == 0) {
                    return;
                }
                List<HotelListBean.DatasBean.HotelsBean> list = defaultAdapter.getData();
                // The position indexes the adapter's current data, so it refers to the most
                // recently loaded page.
                int id = list.get(position).getId();
                HotelDetailActivity2.openMe(context, id, context.getStartTime(), context.getEndTiem());
            }
        });

    }


    /**
     * 酒店列表数据
     *
     * @param position
     */
    private void getListData(int position) {
        // A read failure is only printed, and the list keeps whatever it showed before.
        try {
            InputStream inputStream;
            if (position == 0) {
                inputStream = KaiLiApplication.getAppContext().getAssets().open("hotel.json");
            } else {
                inputStream = KaiLiApplication.getAppContext().getAssets().open("roadhouse.json");
            }
            String jsonData = Utils.converStraemToString(inputStream);
            Gson gson = new Gson();
            HotelListBean bean = gson.fromJson(jsonData, HotelListBean.class);
            UpdataUi(bean.getDatas());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 网络获取列表数据
     *
     * @param pamas
     */
    private void getListData(Map<String, String> pamas) {
        // Does nothing in asset mode, so in that mode the tab and popup searches that go through
        // here never change the list.
        if (!Constants.isImitationData) {
            UIUtils.showProgressDialog(getActivity(), "正在加载中");
            Api api = RxService.createApi(Api.class);
            Observable<HotelListBean> observable = api.QueryHotelList(pamas);
            // Adding the subscription to the composite lets onDestroyView cancel it, so a late
            // reply never touches reset views.
            subscriptions.add(observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HotelListBean>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e("酒店onCompleted");
                            UIUtils.closeProgressDialog();

                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e("酒店onError");
                            UIUtils.closeProgressDialog();


                        }

                        @Override
                        public void onNext(HotelListBean hotelListBean) {
                            LogUtil.e("酒店onNext");
                            UIUtils.closeProgressDialog();
                            if (hotelListBean != null) {
                                int code = hotelListBean.getCode();
                                // A code of 0 counts as success; any other code shows the server's
                                // message on the list and leaves the list as it is.
                                if (code == 0) {
                                    HotelListBean.DatasBean datasBean = hotelListBean.getDatas();
                                    UpdataUi(datasBean);
                                } else {
                                    SnackbarUtil.show(recycler, hotelListBean.getMessage());

                                }
                            }
                            LogUtil.e("hotelListBean=" + hotelListBean);
                        }
                    }));
        }
    }


    /**
     * Builds the base request plus location and one filter pair. The pair is put last, so a key
     * equal to an earlier name replaces that entry: with searchKey "type" the activity's type is
     * overwritten.
     */
    private Map<String, String> initParams(String searchKey, String searchValue) {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageSize", "10");
        params.put("pageIndex", "" + pageIndex);
        params.put("inData", context.getDateIn());
        params.put("outData", context.getDateOut());
        params.put("longitude", LocationUtils.getInstance().getLon() + "");
        params.put("latitude", LocationUtils.getInstance().getLat() + "");
        params.put("type", context.getType());

        if (!TextUtils.isEmpty(hotelName)) { //顶部搜索
            params.put("searchValue", hotelName);
        }
        //高级筛选参数
        params.put(searchKey, searchValue);
        LogUtil.e("params=" + params);
        return params;
    }


    /**
     * Same base fields as the filtered overload, but with no location and no filter pair.
     */
    private Map<String, String> initParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageSize", "10");
        params.put("pageIndex", "" + pageIndex);
        params.put("inData", context.getDateIn());
        params.put("outData", context.getDateOut());
        params.put("type", context.getType());

        if (!TextUtils.isEmpty(hotelName)) { //顶部搜索
            params.put("searchValue", hotelName);
        }
        return params;
    }

    /**
     * Assumes a non-null datasBean; both callers pass the parsed getDatas result.
     */
    private void UpdataUi(HotelListBean.DatasBean datasBean) {
        List<HotelListBean.DatasBean.HotelsBean> hotelsBeans = datasBean.getHotels();
        defaultAdapter.setData(hotelsBeans);
        // the label request may not have finished yet
        if (datasBeans != null && !datasBeans.isEmpty() && TextUtils.isEmpty(searchKey)) {
            // With no category chosen yet, the first label becomes the active one. A later detail
            // click then filters by that label unless a top label is chosen first.
            searchKey = datasBeans.get(0).getTag();
        }
    }

    /**
     * 获取酒店标签
     * datasBeans
     */
    private void getHotelLabel() {
        // Asset mode parses hotelLabel.json on the calling thread, so the labels are ready before
        // init continues.
        if (Constants.isImitationData) {
            try {
                String jsonData = Utils.converStraemToString(KaiLiApplication.getAppContext().getAssets().open("hotelLabel.json"));
                Gson gson = new Gson();
                HotelLabelBean bean = gson.fromJson(jsonData, HotelLabelBean.class);
                if (bean != null) {
                    datasBeans = bean.getDatas();
                    UpadteUiForHotelLabels();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Api api = RxService.createApi(Api.class);
            Observable<HotelLabelBean> observable = api.getHotelLabel(initHotelLabelParams());
            subscriptions.add(observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HotelLabelBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure datasBeans stays null, so the filter popup and label rows
                            // stay unavailable.
                            SnackbarUtil.show(recycler, e.getMessage());
                            LogUtil.e("酒店获取Lable" + "Error=" + e.getMessage());

                        }

                        @Override
                        public void onNext(HotelLabelBean hotelLabelBean) {
                            if (hotelLabelBean != null) {
                                int code = hotelLabelBean.getCode();
                                if (code == 0) {
                                    datasBeans = hotelLabelBean.getDatas();
                                    UpadteUiForHotelLabels();
                                    // The progress dialog is closed here only on success; the list
                                    // reply closes it on its own.
                                    UIUtils.closeProgressDialog();
                                } else {
                                    SnackbarUtil.show(recycler, hotelLabelBean.getMessage());
                                }
                            }
                            LogUtil.e("HotelLabelBean=" + hotelLabelBean);
                        }
                    }));

        }
    }

    /**
     * The label request carries only the three authentication fields.
     */
    private Map<String, String> initHotelLabelParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        return params;
    }

    /**
     * Both label adapters are rebuilt on every call, which drops any previous selection and
     * listeners.
     */
    private void UpadteUiForHotelLabels() {
        // A reply that comes after the view was destroyed finds the injected views reset.
        if (allSearchLabelDetail == null) {
            return;
        }
        //二级筛选
        hotelLabelDetailAdapter = new DefaultAdapter<String>() {
            @Override
            public BaseHolder getHolder() {
                return new HotelLabeDetailHolder(getContext(), R.layout.item_hotel_label_detail);
            }
        };
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        allSearchLabelDetail.setLayoutManager(layoutManager);
        allSearchLabelDetail.setAdapter(hotelLabelDetailAdapter);
        hotelLabelDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                // The query uses the text shown in the tapped holder together with the current
                // searchKey. That key is set by the last top label click or defaulted in UpdataUi.
                if (holder instanceof HotelLabeDetailHolder){
                    HotelLabeDetailHolder detailHolder = (HotelLabeDetailHolder) holder;
                    selectPositionDetail = position;
                    String value = detailHolder.txItem.getText().toString().trim();
                    LogUtil.d("顶部搜索参数=searchKey=" + searchKey + ", value=" + value);
                    // The list request goes out before the highlights are redrawn.
                    getListData(initParams(searchKey, value));
                    hotelLabelDetailAdapter.setSelectPosition(selectPositionDetail);
                    hotelLabelAdapter.setSelectPosition(selectPosition);
                    hotelLabelAdapter.notifyDataSetChanged();
                    hotelLabelDetailAdapter.notifyDataSetChanged();
                }

            }
        });
        //一级筛选
        hotelLabelAdapter = new DefaultAdapter<HotelLabelBean.DatasBean>() {
            @Override
            public BaseHolder getHolder() {
                return new HotelLabeHolder(getContext(), R.layout.item_hotel_label);
            }
        };
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(getContext());
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        allSearchLabel.setLayoutManager(layoutManager1);
        allSearchLabel.setAdapter(hotelLabelAdapter);
        // Finds the top label whose tag equals searchKey. For tags a, b, c and searchKey b, this
        // gives 1; with no match it stays -1.
        selectPosition = -1; //默认选择
        for (int i = 0; i < datasBeans.size(); i++) {
            if (datasBeans.get(i).getTag().equals(searchKey)) {
                selectPosition = i;
                break;
            }
        }
        hotelLabelAdapter.setData(datasBeans);
        // A top label click only swaps the detail row and moves the highlight. No list request is
        // sent until a detail value is chosen, and the detail highlight resets to 0.
        hotelLabelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                searchKey = datasBeans.get(position).getTag();
                selectPosition = position;
                selectPositionDetail = 0;

                hotelLabelAdapter.setSelectPosition(selectPosition);
                hotelLabelAdapter.notifyDataSetChanged();
                hotelLabelDetailAdapter.setSelectPosition(selectPositionDetail);
                hotelLabelDetailAdapter.setData(datasBeans.get(position).getDetail());

            }
        });
        hotelLabelAdapter.setSelectPosition(selectPosition);
        // The detail row is filled only when a top label matched. Its highlight goes to the entry
        // equal to searchValue, or to 0 if none matches: for details x, y and searchValue y, it
        // goes to 1.
        if (selectPosition >= 0 && selectPosition < datasBeans.size()) {
            // The cast needs getDetail to return an ArrayList; any other List type throws
            // ClassCastException.
            ArrayList<String> detail = (ArrayList<String>) datasBeans.get(selectPosition).getDetail();
            selectPositionDetail = 0;
            hotelLabelDetailAdapter.setData(detail);
            for (int i = 0; i < detail.size(); i++) {
                if (detail.get(i).equals(searchValue)) {
                    selectPositionDetail = i;
                    break;

                }
            }
            hotelLabelDetailAdapter.setSelectPosition(selectPositionDetail);

        }

    }

    /**
     * All four filters open the same popup, seeded with the tapped text. Taps are ignored until
     * labels have loaded.
     */
    @OnClick({R.id.tv_filter1, R.id.tv_filter2, R.id.tv_filter3, R.id.tv_filter4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_filter1:
            case R.id.tv_filter2:
            case R.id.tv_filter3:
            case R.id.tv_filter4:
                if (view instanceof TextView) {
                    TextView tx = (TextView) view;
                    if (datasBeans != null && datasBeans.size() > 0) {
                        showSelect(tx.getText().toString().trim(), datasBeans);
                    }
                }
                break;
        }
    }

    private void showSelect(String text, List<HotelLabelBean.DatasBean> datasBeans) {
        // The popup is anchored to the filter bar.
        selectPopuUtil.show(text, datasBeans, theOneFilter);
    }

    public void addFilterDrawable(TextView textView) {
        Drawable drawable = getResources().getDrawable(R.mipmap.cooperation_choose1);
        // setCompoundDrawables draws only a drawable that has bounds, so the bounds are set to its
        // minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, null, drawable, null);
        // The padding of 4 is in pixels.
        textView.setCompoundDrawablePadding(4);
    }

    /**
     * 更新
     */
    public void commitSearch(String searchKey, String searchValue) {
        // The parameters shadow the fields, so this request does not change the stored searchKey
        // or searchValue.
        getListData(initParams(searchKey, searchValue));
    }

    public void Update(int position) {
        // In asset mode the position chooses the asset file. In network mode the highlights are
        // cleared and an unfiltered list is requested.
        if (Constants.isImitationData) {
            getListData(position);
        } else {
            tabSelectCelanAllCheck();
            getListData(initParams());
        }
    }

    /**
     * The label adapters exist only after labels have loaded; before that there is no highlight
     * to clear. -1 leaves both rows with no highlight.
     */
    private void tabSelectCelanAllCheck() {
        selectPosition = -1;
        selectPositionDetail = -1;
        if (hotelLabelAdapter == null) {
            return;
        }
        // Both indexes are -1 at this point, so this clears the top row's highlight.
        hotelLabelAdapter.setSelectPosition(selectPositionDetail);
        hotelLabelAdapter.notifyDataSetChanged();
        // Non-null here, because UpadteUiForHotelLabels creates this adapter before
        // hotelLabelAdapter.
        hotelLabelDetailAdapter.setSelectPosition(selectPositionDetail);
        hotelLabelDetailAdapter.notifyDataSetChanged();

    }

    public void searchValue(String higySearchKey, String higySearchValue) {
        // Requests a list filtered by the given pair without storing it, so the label highlights
        // and later detail clicks still use the old searchKey.
        getListData(initParams(higySearchKey, higySearchValue));

    }
}
