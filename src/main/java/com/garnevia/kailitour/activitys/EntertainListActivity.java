/*
 * Shows a paged list of entertainment businesses for one play type, filtered and ordered through
 * three drop-down tabs for type, distance and sort. openMe passes the type id and the category
 * data; onCreate builds the type names from that data, sets up the list adapter and calls
 * initData. initData resets to page 1, loadLeftData fetches either the bundled asset JSON or a
 * server page, and showData sorts that page and replaces or appends it. Picking a pop-up entry in
 * showPop updates the shared filter fields and calls initData again, while the adapter's pull
 * callback onPull loads further pages.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.DisportListResponse;
import com.garnevia.kailitour.bean.DisportTypeResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.EntertainListHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LocationUtils;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 娱乐-分类列表界面
 */

public class EntertainListActivity extends BaseActivity implements OnPullLoadListener {
    private EntertainListActivity activity;
    DefaultAdapter adapter;
    @InjectView(R.id.et_search_line)
    EditText etSearchLine;
    @InjectView(R.id.tv_1_type)
    TextView tv1Type;
    @InjectView(R.id.ll_1_type)
    LinearLayout ll1Type;
    @InjectView(R.id.tv_2_distance)
    TextView tv2Distance;
    @InjectView(R.id.ll_2_distance)
    LinearLayout ll2Distance;
    @InjectView(R.id.tv_3_sort)
    TextView tv3Sort;
    @InjectView(R.id.ll_3_sort)
    LinearLayout ll3Sort;
    @InjectView(R.id.recycler)
    RecyclerView recycler;

    private PopupWindow mPop;
    /**
     * Selected row in each of the three pop-up lists, kept so a reopened list highlights the
     * earlier choice; position3 also picks the local sort order in showData.
     */
    private int onePosition, position2, position3;
    //价格排序，好评排序
    private String priceSort, scoreSort;
    //距离筛选
    private String distance;

    /**
     * Maps a type's display name to its id, filled in onCreate and read when a type is chosen; a
     * repeated name keeps only the last id.
     */
    private HashMap<String, String> typeMap;
    public String typeId;

    int lastPos = 0;

    /**
     * resetData true makes showData replace the adapter's rows instead of appending; hasMore gates
     * onPull; pageIndex is the page sent in the next request and advances after each page is
     * shown.
     */
    private boolean resetData = false;
    private boolean hasMore = true;
    int pageIndex = 0;

    /**
     * Entries for the three pop-ups: type names from the category data, then distance and sort
     * labels whose row positions map to request values in showPop's click handler.
     */
    ArrayList typeString1 = new ArrayList<>();
    String[] typeString2 = {"1km", "3km", "5km", "10km", "不限"};
    String[] typeString3 = {"价格由低到高", "价格由高到低", "好评优先"};
    /**
     * Single list reused by every pop-up, cleared and refilled each time one opens.
     */
    private ArrayList<String> typeArr;

    private DisportTypeResponse.DatasBean datas;

    /**
     * Starts the screen; datas is read back with getSerializableExtra in onCreate, and typeId sets
     * both the initial type label and the request filter.
     */
    public static void openMe(Context context, String typeId, DisportTypeResponse.DatasBean datas) {
        Intent go2 = new Intent(context, EntertainListActivity.class);
        go2.putExtra("typeId", typeId);
        go2.putExtra("datas", datas);
        context.startActivity(go2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_entertain_list);
        ButterKnife.inject(this);

        typeId = getIntent().getStringExtra("typeId");
        datas = (DisportTypeResponse.DatasBean) getIntent().getSerializableExtra("datas");

        // The entry whose id equals typeId names the type tab, and every name goes into the type
        // pop-up and into typeMap. With no category data the tab keeps its layout text and the
        // type pop-up is empty.
        typeMap = new HashMap<>();
        if (datas != null && datas.getPlayList() != null) {
            for (DisportTypeResponse.DatasBean.PlayListBean playListBean : datas.getPlayList()) {
                String playId = playListBean.getPlayId();
                String playName = playListBean.getPlayName();
                if (TextUtils.equals(playId, typeId)) tv1Type.setText(playName);
                typeMap.put(playName, playId);
                typeString1.add(playName);
            }
        }

        recycler.setLayoutManager(new LinearLayoutManager(activity));
        // Each row holder gets the typeId that is current when the adapter creates it.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                EntertainListHolder entertainListHolder = new EntertainListHolder(activity, R.layout.holder_entertain_list);
                entertainListHolder.setTypeId(typeId);
                return entertainListHolder;
            }
        };
        adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
        // Paging is wired only against the live server.
        if (!Constants.isImitationData)
            adapter.setOnPullLoadListener(this);
        recycler.setAdapter(adapter);

        initData();
    }

    /**
     * Restarts at page 1 and marks the result to replace the list, so rows from an earlier filter
     * are not mixed with the new ones.
     */
    private void initData() {
        resetData = true;
        pageIndex = 1;
        loadLeftData();
    }

    private void loadLeftData() {
        // Imitation mode parses amusement.json from assets on the calling thread; an IOException
        // is only printed and the list stays as it was. Otherwise the request runs on the io
        // scheduler and its callbacks run on the main thread.
        if (Constants.isImitationData) {
            try {
                String jsonData = Utils.converStraemToString(activity.getAssets().open("amusement.json"));
                Gson gson = new Gson();
                DisportListResponse response = gson.fromJson(jsonData, DisportListResponse.class);
                DisportListResponse.DatasBean data = response.getDatas();
                showData(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            UIUtils.showProgressDialog(this, "数据加载中...");
            Api api = RxService.createApi(Api.class);
            // Parameters are built here, so the request reflects the filter fields at the moment
            // of the call.
            Observable<DisportListResponse> observable = api.getDisportList(initParams(lastPos));
            observable.subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread()).
                    subscribe(new Subscriber<DisportListResponse>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e("娱乐列表页------onCompleted");
                            // Runs after onNext has shown the data, so the dialog stays up until
                            // the list is updated.
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure pageIndex is not advanced, so the next pull asks for the
                            // same page again; the footer returns to the state left by the last
                            // successful page.
                            adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                            LogUtil.e("娱乐列表页------onError");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onNext(DisportListResponse response) {
                            LogUtil.e("娱乐列表页------onNext: " + new Gson().toJson(response));
                            if (response != null) {
                                int code = response.getCode();
                                // Only code 0 counts as success; any other code shows the server's
                                // message and leaves the list untouched.
                                if (code == 0) {
                                    DisportListResponse.DatasBean data = response.getDatas();
                                    showData(data);
                                } else {
                                    Toast.makeText(EntertainListActivity.this, response.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Sorts the page locally to match the chosen sort, then updates the paging state before
     * handing the rows to the adapter.
     */
    private void showData(DisportListResponse.DatasBean data) {
        List<DisportListResponse.DatasBean.BusinessesBean> list = data.getBusinesses();

        List<DisportListResponse.DatasBean.BusinessesBean> showList = new ArrayList<>();
        // The server answers this type's businesses. In the bundled list each type id takes a fixed
        // index range, so type "8" needs at least 17 entries, and any other id leaves the list
        // empty. subList is a view, so sorting it also reorders that range of the backing list.
        if (!Constants.isImitationData) {
            showList = list;
        } else if ("1".equals(typeId)) {
            showList = list.subList(0, 3);
        } else if ("2".equals(typeId)) {
            showList = list.subList(3, 5);
        } else if ("3".equals(typeId)) {
            showList = list.subList(5, 7);
        } else if ("4".equals(typeId)) {
            showList = list.subList(7, 9);
        } else if ("5".equals(typeId)) {
            showList = list.subList(9, 11);
        } else if ("6".equals(typeId)) {
            showList = list.subList(11, 12);
        } else if ("7".equals(typeId)) {
            showList = list.subList(12, 15);
        } else if ("8".equals(typeId)) {
            showList = list.subList(15, 17);
        }

        // position3 maps to comparator types: row 0, also the state before any choice, is price
        // low to high (1); row 1 is price high to low (2); row 2 is best score first (3).
        if (position3 == 2) {
            EnterComparator pComparator = new EnterComparator(3);
            Collections.sort(showList, pComparator);
        } else if (position3 == 1) {
            EnterComparator pComparator = new EnterComparator(2);
            Collections.sort(showList, pComparator);
        } else {
            EnterComparator pComparator = new EnterComparator(1);
            Collections.sort(showList, pComparator);
        }

        // Computed from the page just shown: with pageIndex 1 and totalPage 3, hasMore is true and
        // pageIndex becomes 2; after page 3 it turns false and onPull stops requesting.
        hasMore = !(pageIndex >= data.getTotalPage());
        pageIndex++;
        if (resetData) {
            adapter.setData(showList);
        } else {
            adapter.addData(showList);
        }
        DefaultAdapter.LoadState loadState = hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE;
        adapter.finishLoad(loadState);
    }

    /**
     * Builds the query for one page of 10: credentials, the page number, the current location and
     * only the non-empty filters, so a cleared distance or sort key is left out entirely.
     */
    private Map<String, String> initParams(int pos) {
        Map<String, String> params = new HashMap<>(8);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageIndex", pageIndex + "");
        params.put("pageSize", "10");
        params.put("latitude", "" + LocationUtils.getInstance().getLat());
        params.put("longitude", "" + LocationUtils.getInstance().getLon());

        if (!TextUtils.isEmpty(priceSort)) {
            params.put("priceSort", priceSort);
        }

        if (!TextUtils.isEmpty(scoreSort)) {
            params.put("scoreSort", scoreSort);
        }

        if (!TextUtils.isEmpty(distance)) {
            params.put("distance", distance);
        }

        if (!TextUtils.isEmpty(typeId)) {
            params.put("typeId", typeId);
        }
        return params;
    }

    /**
     * Called by the list adapter when its footer asks for more rows; appends the next page only
     * while the last page reported more.
     */
    @Override
    public void onPull() {
        if (hasMore) {
            resetData = false;
            loadLeftData();
        }
    }

    /**
     * Handles the back button and the three tab headers, all wired to this one method.
     */
    @OnClick({R.id.iv_back, R.id.ll_1_type, R.id.ll_2_distance, R.id.ll_3_sort})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_1_type:
                showPop(1);
                break;
            case R.id.ll_2_distance:
                showPop(2);
                break;
            case R.id.ll_3_sort:
                showPop(3);
                break;
        }
    }

    //显示PopupWindow  1: 类型  2: 距离  3: 排序
    private void showPop(final int positionType) {
        View view = View.inflate(this, R.layout.pop_intelligent_sort, null);
        RecyclerView recycler = (RecyclerView) view.findViewById(R.id.rv_pop_sort);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        final DefaultAdapter adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new BaseHolder<Object>(activity, R.layout.holder_category) {
                    TextView textView;

                    @Override
                    public void initView(View view) {
                        textView = (TextView) view.findViewById(R.id.tv_category);
                    }

                    @Override
                    public void setData(Object data) {
                        String bean = (String) data;
                        textView.setText(bean);
                    }

                    @Override
                    public void isSelect() {
                        super.isSelect();
                        textView.setTextColor(getResources().getColor(R.color.title_bar_color));
                    }

                    @Override
                    public void unSelect() {
                        super.unSelect();
                        textView.setTextColor(getResources().getColor(R.color.color666666));
                    }
                };
            }
        };
        adapter.setOnPullLoadListener(this);
        // A choice updates the tab label and its filter field, closes the pop-up and reloads from
        // page 1. Distance rows map to metres, for example "3km" at row 1 sends 3000, and "不限"
        // clears the value so no distance is sent. Sort rows set one of priceSort or scoreSort and
        // blank the other, so a request carries at most one sort key.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                ArrayList<String> data = (ArrayList<String>) adapter.getData();
                String selectStr = data.get(position);
                if (positionType == 1) {
                    tv1Type.setText(selectStr);
                    // A name missing from typeMap yields a null typeId, which initParams then
                    // leaves out of the request.
                    typeId = typeMap.get(selectStr);
                    onePosition = position;
                } else if (positionType == 2) {
                    tv2Distance.setText(selectStr);
                    if (position == 0) {
                        distance = "1000";
                    } else if (position == 1) {
                        distance = "3000";
                    } else if (position == 2) {
                        distance = "5000";
                    } else if (position == 3) {
                        distance = "10000";
                    } else {
                        distance = "";
                    }
                    position2 = position;
                } else if (positionType == 3) {
                    if (position == 0) {
                        priceSort = "asc";
                        scoreSort = "";
                    } else if (position == 1) {
                        priceSort = "desc";
                        scoreSort = "";
                    } else if (position == 2) {
                        priceSort = "";
                        scoreSort = "desc";
                    }
                    position3 = position;
                    tv3Sort.setText(selectStr);
                }
                if (mPop != null) {
                    mPop.dismiss();
                }
                initData();
            }
        });
        switch (positionType) {
            case 1:
                adapter.setSelectPosition(onePosition);
                break;
            case 2:
                adapter.setSelectPosition(position2);
                break;
            case 3:
                adapter.setSelectPosition(position3);
                break;
        }
        recycler.setAdapter(adapter);
        if (typeArr == null) {
            typeArr = new ArrayList<>();
        } else {
            typeArr.clear();
        }
        if (positionType == 1) {
            typeArr.addAll(typeString1);
        } else if (positionType == 2) {
            for (String s : typeString2) {
                typeArr.add(s);
            }
        } else if (positionType == 3) {
            for (String s : typeString3) {
                typeArr.add(s);
            }
        }
        adapter.setData(typeArr);
        mPop = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable with a background drawable lets the pop-up close on a touch outside it
        // or on the back key.
        mPop.setFocusable(true);
        mPop.setBackgroundDrawable(new BitmapDrawable());
        mPop.showAsDropDown(ll1Type);
    }

    private void updateData() {
        String content = tv1Type.getText().toString();
        String distance = tv2Distance.getText().toString();
        String sort = tv3Sort.getText().toString();

    }

    /**
     * Orders businesses for showData: type 1 by price ascending, type 2 by price descending, any
     * other type by score descending.
     */
    public class EnterComparator implements Comparator<DisportListResponse.DatasBean.BusinessesBean> {

        int type;

        public EnterComparator(int type) {
            this.type = type;
        }

        @Override
        public int compare(DisportListResponse.DatasBean.BusinessesBean arg0, DisportListResponse.DatasBean.BusinessesBean arg1) {
            // Returns only the sign of the price difference, so close prices such as 30.5 and 30.2
            // still compare as unequal. For prices 30 and 50, type 1 returns -1 and puts 30 first,
            // while type 2 returns 1 and puts 50 first.
            double last, next;
            last = arg0.getSitePrice();
            next = arg1.getSitePrice();

            if (type == 2) {
                return last - next < 0 ? 1 : (last - next > 0 ? -1 : 0);
            } else if (type == 1) {
                return last - next > 0 ? 1 : (last - next < 0 ? -1 : 0);
            } else {
                return arg0.getSiteScore() - arg1.getSiteScore() < 0 ? 1 : (arg0.getSiteScore() - arg1.getSiteScore() > 0 ? -1 : 0);
            }
        }
    }
}
