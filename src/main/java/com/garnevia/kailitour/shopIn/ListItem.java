/*
 * Drives a product list section with a RecyclerView of products, three tabs, a sort popup and a
 * category popup. loadData picks a source by Constants.isImitationData: either a bundled JSON
 * asset chosen by type, or a network query built by initParams. Both routes end in UpdataUi, which
 * replaces the adapter's rows and resizes the list. The second tab opens the sort popup, whose
 * choice either re-sorts the cached products locally with ListComparator or re-queries with a new
 * order code. Because Item's constructor calls initView, fields with initializers here are set
 * again after initView returns.
 */
package com.garnevia.kailitour.shopIn;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.SpecialtyListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.CategoryHolder;
import com.garnevia.kailitour.holder.ConditionHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.utils.assist.RecyclerViewAssist;

import java.io.IOException;
import java.io.InputStream;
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

public class ListItem extends Item implements View.OnClickListener, OnPullLoadListener {
    /**
     * Index of the selected tab, 0 to 2, which switchTab uses to colour and bold the tab labels.
     */
    private int lastPos = 0;
    /**
     * onPull forwards load-more requests only while this is true, and reset sets it back to true.
     */
    private boolean hasMore = true;
    View rootView;
    PopupWindow conditionWindow;
    TextView tv_1;
    TextView tv_2;
    TextView tv_3;
    RecyclerView recyclerView;
    /**
     * Labels shown in the sort popup; conditions[i] pairs with orders[i].
     */
    String[] conditions={"价格由高到低","价格由低到高","销量从高到低","销量从低到高"};
    /**
     * Order codes: 0 is price descending, 1 price ascending, 2 sales descending and 3 sales
     * ascending, both in initParams and in ListComparator.
     */
    int[] orders={0,1,2,3};
    /**
     * Set when a sort choice differs from the order code last sent through initParams.
     */
    boolean needResetData=false;
    private int mOrder=0;
    PopupWindow categoryWindow;
    private DefaultAdapter defaultAdapter;
    /**
     * Last chosen sort row, restored as the popup's selection each time it opens.
     */
    private int position1=0;
    /**
     * Rows from the last load, which local sorting reorders in place.
     */
    List<SpecialtyListBean.Product> products;
    DefaultAdapter<SpecialtyListBean.Product> adapter;
    /**
     * Page number sent with each query; it starts at the int default 0 until reset sets it to 1.
     */
    private int pageIndex;
    /**
     * Category code stored by initParams and reused when tab 0 or a sort choice re-queries.
     */
    String type;
    public ListItem(Activity activity) {
        super(activity);
    }

    @Override
    protected void initView() {
        rootView = findViewById(R.id.ll_root);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Each product row is built as a NativeProductHolder.
        adapter = new DefaultAdapter<SpecialtyListBean.Product>() {
            @Override
            public BaseHolder getHolder() {
                return new NativeProductHolder(activity,R.layout.holder_native_product);
            }
        };
        adapter.setOnPullLoadListener(this);
        // Footer row that shows load state; UpdataUi sets it to NONE after each load.
        adapter.addFootHolder(new DefaultFootHolder(activity, R.layout.item_foot));
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, layoutManager.getOrientation()));
        recyclerView.setAdapter(adapter);
        // The list sits inside the activity's scroll view, so it does not scroll itself; UpdataUi
        // calls RecyclerViewAssist.resizeHeight after each load.
        recyclerView.setNestedScrollingEnabled(false);
        tv_1 = (TextView) findViewById(R.id.tv_1);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        // conditionWindow is still null and lastPos is 0 here, so this only styles the first tab
        // as selected and opens no popup.
        switchTab(lastPos);
        initPop();
    }

    /**
     * Builds the sort popup once, full width and wrap-content height; showSortWindow fills its
     * rows each time it opens.
     */
    private void initPop() {
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_intelligent_sort, null);
        conditionWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.rv_pop_sort);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        rv.setLayoutManager(layoutManager);
        defaultAdapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new ConditionHolder(activity, R.layout.holder_condition);
            }
        };
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(defaultAdapter);
        rv.addItemDecoration(new DividerItemDecoration(activity, layoutManager.getOrientation()));
    }

    /**
     * For example, loadData("3") reads the asset specialtyList3.json in imitation mode, or
     * otherwise queries with clazz=3 and order 0. Only the network route stores type, through
     * initParams.
     */
    public void loadData(String type) {
        if (Constants.isImitationData) {
            getListData(type);
        } else {

            Map<String, String> stringStringMap = initParams(type, 0);
            getListData(stringStringMap);
        }
    }

    /**
     * Each popup toggles: a tab click closes a popup that is showing, and otherwise opens it only
     * for its own tab. For example, with the sort popup open, clicking tab 1 closes it and does
     * not reopen it, while clicking tab 2 closes it and opens the category popup.
     */
    private void switchTab(int position) {
        if(conditionWindow != null && conditionWindow.isShowing()){
            conditionWindow.dismiss();
        }else if(position == 1){
            showSortWindow();
        }

        if(categoryWindow!=null&&categoryWindow.isShowing()){
            categoryWindow.dismiss();
        }else if(position==2){
            showCategoryWindow();
        }

        lastPos = position;
        int defaultColor = Color.parseColor("#666666");
        int selectColor = Color.parseColor("#333333");
        tv_1.setTextColor(lastPos == 0 ? selectColor : defaultColor);
        tv_2.setTextColor(lastPos == 1 ? selectColor : defaultColor);
        tv_3.setTextColor(lastPos == 2 ? selectColor : defaultColor);
        tv_1.setTypeface(Typeface.DEFAULT, lastPos == 0 ? Typeface.BOLD : Typeface.NORMAL);
        tv_2.setTypeface(Typeface.DEFAULT, lastPos == 1 ? Typeface.BOLD : Typeface.NORMAL);
        tv_3.setTypeface(Typeface.DEFAULT, lastPos == 2 ? Typeface.BOLD : Typeface.NORMAL);
    }

    @Override
    public void onClick(View v) {
        // Tab 0 goes back to order 0 and re-queries over the network with the stored type.
        switch (v.getId()){
            case R.id.tv_1:
                switchTab(0);
                Map<String, String> stringStringMap = initParams(type, 0);
                getListData(stringStringMap);
                break;
            case R.id.tv_2:
                switchTab(1);
                break;
            case R.id.tv_3:
                switchTab(2);
                break;

        }
    }


    /**
     * Call before loading a new category so the query starts at page 1 and load-more is allowed
     * again.
     */
    public void reset() {
        hasMore = true;
        pageIndex = 1;
    }

    /**
     * Called by the adapter when the list is pulled past its end; the request goes to the activity
     * only if it implements ILoadMoreListener.
     */
    @Override
    public void onPull() {
        if (hasMore) {
            if (activity instanceof ILoadMoreListener) {
                ((ILoadMoreListener) activity).loadMore();
            }
        }

    }



    /**
     * The click listener is replaced on every open. For example, picking row 2 while mOrder is 0
     * sets needResetData, shows conditions[2] on tab 2, and then either sorts products by sales
     * descending or queries with salesSort=desc.
     */
    private void showSortWindow() {
        conditionWindow.showAsDropDown((View) findViewById(R.id.ll_tabs));
        defaultAdapter.setSelectPosition(position1);
        defaultAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                Log.d("wisely", "--------condition:" + conditions[position]+"position="+position);
                needResetData = mOrder != orders[position];
                position1 = position;
                tv_2.setText(conditions[position]);
                if (conditionWindow != null) {
                    conditionWindow.dismiss();
                }

                // Local sorting works on products, so a load must have completed first.
                if (Constants.isImitationData) {
                    ListComparator list = new ListComparator(orders[position]);
                    Collections.sort(products, list);
                    adapter.setData(products);
                } else {
                    Map<String, String> stringStringMap = initParams(type,orders[position]);
                    getListData(stringStringMap);
                }
            }

        });
        // Copies the labels into a list because the adapter takes a List.
        List<String> list=new ArrayList<>();
        for (int i=0;i<conditions.length;i++){
            list.add(conditions[i]);
        }
        Log.d("wisely", "--------list:" + list.size());

        defaultAdapter.setData(list);
        conditionWindow.showAsDropDown((View) findViewById(R.id.ll_tabs));
    }

    /**
     * Created lazily on the first open and reused after that. Its grid has four columns and is
     * filled with five sample entries, "item-0" to "item-4", with the even-numbered ones selected.
     */
    private void showCategoryWindow() {
        if(categoryWindow!=null){
            categoryWindow.showAsDropDown((View) findViewById(R.id.ll_tabs));
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_category, null);
        categoryWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rv= (RecyclerView) view.findViewById(R.id.rv_category);
        rv.setLayoutManager(new GridLayoutManager(activity,4));
        final DefaultAdapter adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new CategoryHolder(activity, R.layout.holder_category);
            }
        };


        final List<CategoryItem> list=new ArrayList<>();
        for (int i=0;i<5;i++){
            CategoryItem item= new CategoryItem();
            item.category="item-"+i;
            item.selected=i%2==0;
            list.add(item);
        }

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                adapter.setSelectPosition(position);
                // toggle the selection of the clicked category
                CategoryItem item=list.remove(position);
                item.selected=!item.selected;
                list.add(position,item);
                adapter.notifyDataSetChanged();
            }
        });
        rv.setAdapter(adapter);
        adapter.addData(list);
        categoryWindow.showAsDropDown((View) findViewById(R.id.ll_tabs));
    }

    /**
     * Row model for the category grid: a label and whether it is selected.
     */
    public static class CategoryItem{
        public String category;
        public boolean selected=false;
    }

    /**
     * Called by the host activity on each scroll so that open popups close instead of staying
     * anchored over moved content.
     */
    public void onScrollChanged() {
        if (conditionWindow != null && conditionWindow.isShowing()) {
            conditionWindow.dismiss();
        }

        if(categoryWindow!=null&& categoryWindow.isShowing()){
            categoryWindow.dismiss();
        }
    }

    /**
     * Order codes match the orders array. For example, with type 0 and prices 5 and 8, last - next
     * is -3, so compare returns 1 and 8 sorts before 5.
     */
    public class ListComparator implements Comparator<SpecialtyListBean.Product> {
        int type = 1;

        public ListComparator(int type) {
            this.type = type;
        }

        @Override
        public int compare(SpecialtyListBean.Product first, SpecialtyListBean.Product second) {
            // Each branch returns only -1, 0 or 1, so large differences cannot overflow the
            // result.
            int c = 1;

            double last = first.getSellPrice();

            double next = second.getSellPrice();

            if (type == 0) {
                if (last - next < 0) {
                    c = 1;
                } else if (last - next > 0) {
                    c = -1;
                } else {
                    c = 0;
                }
            } else if (type == 1) {
                if (last - next > 0) {
                    c = 1;
                } else if (last - next < 0) {
                    c = -1;
                } else {
                    c = 0;
                }
            } else if (type == 2) {
                if ( first.getSales()-second.getSales()< 0) {
                    c = 1;
                } else if (first.getSales() - second.getSales() > 0) {
                    c = -1;
                } else {
                    c = 0;
                }
            } else {
                if (first.getSales()-second.getSales()> 0) {
                    c = 1;
                } else if (first.getSales()-second.getSales()< 0) {
                    c = -1;
                } else {
                    c = 0;
                }
            }

            return c;
        }
    }

    /**
     * Runs on the calling thread. It parses the asset with Gson into SpecialtyListBean and passes
     * its datas to UpdataUi. An IOException, such as a missing asset for that type, is printed and
     * leaves the list unchanged.
     */
    private void getListData(final String type) {
        try {
            InputStream open = activity.getAssets().open("specialtyList" + type + ".json");
            String jsonData = Utils.converStraemToString(open);
            Gson gson = new Gson();
            SpecialtyListBean specialtyListBean = gson.fromJson(jsonData, SpecialtyListBean.class);
            SpecialtyListBean.Datas datasBean = specialtyListBean.getDatas();
            UpdataUi(datasBean);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The request runs on the io scheduler and results arrive on the main thread, where the views
     * can be touched. onError has no body, so a failed request leaves the list as it was.
     */
    private void getListData(Map<String, String> params) {
        Api api = RxService.createApi(Api.class);
        Observable<SpecialtyListBean> observable = api.QuerySpecialtyList(params);

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SpecialtyListBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(SpecialtyListBean specialtyListBean) {
                if (specialtyListBean != null) {
                    int code = specialtyListBean.getCode();
                    // Code 0 means success; any other code shows the server's message in a
                    // Snackbar anchored to the list.
                    if (code == 0) {
                        SpecialtyListBean.Datas datasBean = specialtyListBean.getDatas();
                        UpdataUi(datasBean);
                    } else {
                        SnackbarUtil.show(recyclerView, specialtyListBean.getMessage());

                    }
                }
                LogUtil.e("specialtyListBean=" + specialtyListBean);
            }
        });

    }

    /**
     * Besides building the query, this stores type and mOrder as side effects. For example, after
     * reset, initParams("2", 3) gives clazz=2, salesSort=asc, pageSize=10 and pageIndex=1. An
     * order outside 0 to 3 adds no sort key.
     */
    private Map<String, String> initParams(String type, int order) {
        this.type = type;
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");

        params.put("account", Constants.account);
        // The signature is derived from the same account value sent alongside it.
        params.put("sign", Utils.sign(Constants.account));

        if (!TextUtils.isEmpty(type)) {
            params.put("clazz", type);
        }

        if (order == 0) {
            params.put("priceSort", "desc");
        } else if (order == 1) {
            params.put("priceSort", "asc");
        } else if (order == 2) {
            params.put("salesSort", "desc");
        } else if (order == 3) {
            params.put("salesSort", "asc");
        }
        mOrder = order;
        params.put("pageSize", "10");
        params.put("pageIndex", pageIndex + "");

        return params;
    }

    /**
     * Replaces all rows with the new page, keeps them in products for local sorting, marks the
     * footer idle and resizes the list to fit.
     */
    private void UpdataUi(SpecialtyListBean.Datas datasBean) {
        List<SpecialtyListBean.Product> list = datasBean.getProduct();
        products = list;
        if (needResetData) {
            adapter.setData(list);
        } else {
            adapter.setData(list);
        }
        adapter.finishLoad(DefaultAdapter.LoadState.NONE);
        RecyclerViewAssist.resizeHeight(recyclerView);
    }
}
