/*
 * Hotel search screen. It reads the dates, type and time bounds from its launching intent, and
 * fills three four-column grids with the label groups (brands, business areas, districts) loaded
 * from the server. Tapping a label opens HotelListActivity filtered by that label and closes this
 * screen. The cancel text resets paging and calls search, which sends a page request; setData then
 * puts the result into the main list. Pulling at the list footer calls onPull, which requests the
 * next page and appends it. reset, search, setData and onPull all read and change the shared
 * paging state held in pageIndex, hasMore and isLoadmore.
 */
package com.garnevia.kailitour.liveIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.HotelLabelBean;
import com.garnevia.kailitour.bean.HotelListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.liveIn.holder.HotelLabeDetailHolder;
import com.garnevia.kailitour.liveIn.holder.HotelListHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.SystemUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 可以根据品牌、商圈、行政区进行搜索
 */
public class HotelSearchActivity extends BaseActivity implements OnPullLoadListener {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.tv_search_cancel)
    TextView tvSearchCancel;
    @InjectView(R.id.iv_tab_icon)
    ImageView ivTabIcon;
    @InjectView(R.id.tv_tab_name)
    TextView tvTabName;
    @InjectView(R.id.re_all_tab)
    RecyclerView reAllTab;
    @InjectView(R.id.iv_tab_icon1)
    ImageView ivTabIcon1;
    @InjectView(R.id.tv_tab_name1)
    TextView tvTabName1;
    @InjectView(R.id.re_all_tab1)
    RecyclerView reAllTab1;
    @InjectView(R.id.iv_tab_icon2)
    ImageView ivTabIcon2;
    @InjectView(R.id.tv_tab_name2)
    TextView tvTabName2;
    @InjectView(R.id.re_all_tab2)
    RecyclerView reAllTab2;
    @InjectView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Holds this activity so that the anonymous adapters and listeners can pass it to holders and
     * to openMe.
     */
    private Activity context;
    private List<HotelLabelBean.DatasBean> datasBeans;
    /**
     * Each list holds the detail strings for one grid, and the click handlers index it by grid
     * position.
     */
    private List<String> data1, data2, data3;
    DefaultAdapter adapter;
    long startTime;//酒店搜索的起始时间
    /**
     * Passed on to the detail and list screens together with startTime. Both are 0 when the intent
     * does not carry them.
     */
    long endTime;
    //是否还有更多
    boolean hasMore = true;
    /**
     * The next page to request. It starts at 1, reset sets it back to 1, and setData adds one
     * after each page arrives.
     */
    int pageIndex = 1;
    //是否是加载更多
    boolean isLoadmore = false;
    //入住日期
    String dateIn;
    //离店日期
    String dateOut;
    //搜索类型
    String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_hotel_search);
        ButterKnife.inject(this);
        // Must run before any search, because initParams reads dateIn, dateOut and type.
        resolveIntent();

        //加载品牌等信息
        getHotelLabel();

        // Adapter for the main result list, where every row uses HotelListHolder.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new HotelListHolder(context, R.layout.holder_hotel_list);
            }
        };
        // The footer row shows the load state that setData reports through finishLoad.
        adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
        // Reaching the footer calls onPull on this activity to load the next page.
        adapter.setOnPullLoadListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                List data = (List) adapter.getData();
                // A position can fall past the data, for example on the footer row. The size and
                // type checks keep such clicks from being cast to a hotel.
                if (data != null && position < data.size()) {
                    if (data.get(position) instanceof HotelListBean.DatasBean.HotelsBean) {
                        HotelListBean.DatasBean.HotelsBean bean = (HotelListBean.DatasBean.HotelsBean) data.get(position);
                        int id = bean.getId();
                        // Opens the hotel's detail with the time bounds taken from the intent.
                        HotelDetailActivity2.openMe(context, id, startTime, endTime);
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_back, R.id.et_search, R.id.tv_search_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.et_search:
                break;
            case R.id.tv_search_cancel:
                // reset runs first so that the request asks for page 1 and the result replaces the
                // list instead of being appended.
                reset();
                search();
                break;
        }
    }

    //获取酒店常用品牌、商圈、行政区热门查询
    private void getHotelLabel() {
        Api api = RxService.createApi(Api.class);
        Observable<HotelLabelBean> observable = api.getHotelLabel(initHotelLabelParams());
        // The request runs on an IO thread and its callbacks run on the main thread, so onNext can
        // touch the views directly.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HotelLabelBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The failure message appears as a snackbar anchored on the brand grid.
                        SnackbarUtil.show(reAllTab, e.getMessage());
                        LogUtil.e("酒店获取LableError=" + e.getMessage());
                    }

                    @Override
                    public void onNext(HotelLabelBean hotelLabelBean) {
                        if (hotelLabelBean != null) {
                            int code = hotelLabelBean.getCode();
                            // Only code 0 counts as success. Any other code shows the server's
                            // message and builds no grids.
                            if (code == 0) {
                                //获取成功
                                datasBeans = hotelLabelBean.getDatas();
                                UpadteUiForHotelLabels();
                            } else {
                                SnackbarUtil.show(reAllTab, hotelLabelBean.getMessage());
                            }
                        }
                        LogUtil.e("HotelLabelBean=" + hotelLabelBean);
                    }
                });
    }

    //拼接查询参数
    private Map<String, String> initHotelLabelParams() {
        Map<String, String> map = new HashMap<>();
        // Each request sends a fixed appkeys value, the account, and a signature that Utils.sign
        // computes from the account.
        map.put("appkeys", "YOUR_APP_KEY");
        map.put("account", Constants.account);
        map.put("sign", Utils.sign(Constants.account));
        return map;
    }

    private void UpadteUiForHotelLabels() {
        //（1）酒店品牌
        final GridLayoutManager layoutManager1 = new GridLayoutManager(context, 4);
        reAllTab.setLayoutManager(layoutManager1);
        DefaultAdapter adapter1 = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new HotelLabeDetailHolder(context, R.layout.item_hotel_search);
            }
        };
        reAllTab.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                // data1 is filled below from the same list given to adapter1, so a grid position
                // picks the matching label. The "brand" type tells HotelListActivity which filter
                // to apply.
                HotelListActivity.openMe(context,"brand",data1.get(position));
                finish();
            }
        });

        //（2）酒店商圈
        final GridLayoutManager layoutManager2 = new GridLayoutManager(context, 4);
        reAllTab1.setLayoutManager(layoutManager2);
        DefaultAdapter adapter2 = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new HotelLabeDetailHolder(context, R.layout.item_hotel_search);
            }
        };
        reAllTab1.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                // Same as the brand grid, but it reads data2 and passes the "trade" type.
                HotelListActivity.openMe(context,"trade",data2.get(position));
                finish();

            }
        });

        //（3）酒店行政区
        final GridLayoutManager layoutManager3 = new GridLayoutManager(context, 4);
        reAllTab2.setLayoutManager(layoutManager3);
        DefaultAdapter adapter3 = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new HotelLabeDetailHolder(context, R.layout.item_hotel_search);
            }
        };
        reAllTab2.setAdapter(adapter3);
        adapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                // Same again for districts, reading data3 and passing "canton".
                HotelListActivity.openMe(context,"canton",data3.get(position));
                finish();
            }
        });

        data1 = new ArrayList<>();
        // Collects the details of every group whose name equals the brand label. If several groups
        // match, their details are joined; if none match, the grid stays empty.
        for (HotelLabelBean.DatasBean temp : datasBeans) {
            if (temp.getName().equals("酒店品牌")) {
                data1.addAll(temp.getDetail());
            }
        }
        adapter1.setData(data1);

        data2 = new ArrayList<>();
        for (HotelLabelBean.DatasBean temp : datasBeans) {
            if (temp.getName().equals("商业区")) {
                data2.addAll(temp.getDetail());
            }
        }
        adapter2.setData(data2);

        data3 = new ArrayList<>();
        for (HotelLabelBean.DatasBean temp : datasBeans) {
            if (temp.getName().equals("行政区")) {
                data3.addAll(temp.getDetail());
            }
        }
        adapter3.setData(data3);
    }

    private void search() {
        // The text is trimmed, so input of only spaces counts as empty: it shows a toast and sends
        // no request.
        String search = etSearch.getText().toString().trim();
        LogUtil.d("wisely------search:" + search);
        if (TextUtils.isEmpty(search)) {
            UIUtils.showToast(this, "请输入关键词");
        } else {
            // Hides the keyboard before the results are shown.
            SystemUtil.hideInputMethod(this, etSearch);
            // When neither time bound is -1, the keyword and both bounds go to HotelListActivity
            // and this screen finishes.
            if (startTime != -1 && endTime != -1) {
                HotelListActivity.openMe(context, startTime, endTime, true, "酒店", search);
                finish();
            }
            // The parameters take pageIndex as it stands now, so a load-more call asks for the
            // page after the last one received.
            Map<String, String> map = initParams(search);
            Api api = RxService.createApi(Api.class);
            Observable<HotelListBean> observable = api.QueryHotelList(map);

            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HotelListBean>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e("-------------酒店onCompleted");
                            // Each of the three callbacks closes the progress dialog, so it is
                            // dismissed whether the request succeeds or fails.
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e("--------------酒店onError---e:" + e.toString());
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onNext(HotelListBean hotelListBean) {
                            LogUtil.e("----------------------酒店onNext");
                            UIUtils.closeProgressDialog();
                            if (hotelListBean != null) {
                                if (hotelListBean.getCode() == 0) {
                                    setData(hotelListBean.getDatas());
                                } else {
                                    UIUtils.showToast(HotelSearchActivity.this, hotelListBean.getMessage());
                                }
                            }
                            LogUtil.e("hotelListBean=" + hotelListBean);
                        }
                    });
        }
    }

    //赋值
    private void setData(HotelListBean.DatasBean data) {
        hideTypes();
        List<HotelListBean.DatasBean.HotelsBean> hotels = data.getHotels();
        // isLoadmore is set only by onPull, so a new search replaces the rows and a pull appends
        // the next page's rows after them.
        if (isLoadmore) {
            adapter.addData(hotels);
        } else {
            adapter.setData(hotels);
        }
        // For example, currPage 2 of totalPage 3 gives true, while page 3 of 3 gives false and
        // stops further pulls.
        hasMore = data.getCurrPage() < data.getTotalPage();
        LogUtil.d("wisely---------------hasMore:" + hasMore);
        pageIndex = pageIndex + 1;
        // Tells the footer whether to offer more, which decides whether onPull fires again.
        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
    }

    //隐藏品牌、商圈、行政区layout
    private void hideTypes() {
        // Hides the three label panels once results arrive, so the result list takes their place.
        findViewById(R.id.ll_brands).setVisibility(View.GONE);
        findViewById(R.id.ll_goods).setVisibility(View.GONE);
        findViewById(R.id.ll_gover).setVisibility(View.GONE);
    }

    private void reset() {
        hasMore = true;
        pageIndex = 1;
        isLoadmore = false;
    }

    @Override
    public void onPull() {
        // When no pages remain, the pull is ignored and no request is sent.
        if (hasMore) {
            isLoadmore = true;
            search();
        }
    }

    //解包
    private void resolveIntent() {
        Intent intent = getIntent();
        // If the intent is null, the dates and type stay null and both times stay 0. A missing
        // extra gives the same defaults.
        if (intent != null) {
            dateIn = intent.getStringExtra("dateIn");
            dateOut = intent.getStringExtra("dateOut");
            type = intent.getStringExtra("type");
            startTime = intent.getLongExtra("startTime", 0);
            endTime = intent.getLongExtra("endTime", 0);
        }
    }

    /**
     * 搜索参数
     *
     * @param searchValue 搜索值
     * @return 结果
     */
    private Map<String, String> initParams(String searchValue) {
        Map<String, String> map = new HashMap<>(8);
        map.put("appkeys", "YOUR_APP_KEY");
        map.put("account", Constants.account);
        map.put("sign", Utils.sign(Constants.account));
        // Ten rows per page.
        map.put("pageSize", "10");//指定每页显示的记录数
        // Sent as a string, so pageIndex 3 becomes "3".
        map.put("pageIndex", pageIndex + "");//页码(跳到第几页)
        // Null when the launching intent had no dateIn. The same holds for outData and type.
        map.put("inData", dateIn);
        map.put("outData", dateOut);
        map.put("type", type);
        // search only reaches this point with non-empty text, so the key is present in every
        // search request.
        if (!TextUtils.isEmpty(searchValue)) {
            map.put("searchValue", searchValue);
        }
        return map;
    }

    /**
     * The extra keys must match the ones resolveIntent reads, or the values arrive as null or 0.
     */
    public static void openMe(Context context, String dateIn, String dateOut, String type, long startTime, long endTime) {
        Intent intent = new Intent(context, HotelSearchActivity.class);
        intent.putExtra("dateIn", dateIn);
        intent.putExtra("dateOut", dateOut);
        intent.putExtra("type", type);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        context.startActivity(intent);
    }
}
