/*
 * Shows a paged list of travel line products, which can be filtered by product type and ordered by
 * a chosen sort. Two tabs open a shared drop-down popup: one for the product type and one for the
 * sort order. A choice in the popup updates the tab label and the filter or sort fields, then
 * calls loadData again. When the Constants flag for imitation data is set, loadData filters and
 * sorts a bundled JSON asset locally. Otherwise it requests one page at a time from the Api on an
 * IO thread and handles the reply on the main thread. Tab selection calls reset first, so the next
 * load replaces the list instead of appending to it.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.LinesListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.TravelLineListHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.NetUtils;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.utils.assist.RecyclerViewAssist;
import com.garnevia.kailitour.utils.assist.TabLayoutAssist;
import com.garnevia.kailitour.widget.AddPopWindow;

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

public class TravelLineListActivity extends BaseActivity implements OnPullLoadListener, TabLayoutAssist.OnTabSelctedListener {

    @InjectView( R.id.rv_travel_tips )
    RecyclerView rv_travel_tips;
    @InjectView( R.id.tabLayout )
    TabLayout tabLayout;
    /**
     * Shared by both data paths; setData replaces the rows, addData appends them, and finishLoad
     * tells the list whether more pages can follow.
     */
    DefaultAdapter adapter;
    private String areaCode = "";
    /**
     * One-based page number sent in the request; it is incremented only after a successful reply
     * and set back to 1 by reset.
     */
    private int pageIndex = 1;
    boolean hasMore = true;
    /**
     * Chooses between replacing and appending in loadData; reset sets it, and only the network
     * success path clears it.
     */
    boolean needReset = false;
    /**
     * Index of the tab last acted on; initParams reads it to decide which sort parameters to send.
     */
    int mPostion = 0;
    String lineType;//产品类型
    private TravelLineListActivity activity;
    private AddPopWindow pop;
    /**
     * Last chosen row in the product-type list; it drives the local filter and restores the
     * popup's selection mark.
     */
    private  int position1;
    /**
     * Last chosen row in the sort list; the local path sorts by price only when it is 2 or 3.
     */
    private  int position2;
    /**
     * Same value as position2, but read by initParams to build the server sort parameters.
     */
    private  int sortIndex;

    /**
     * Stores lineType under the key that updateTabText2LineType reads, so a caller can open the
     * list already filtered.
     */
    public static void toMe(Context context, String lineType){
        Intent intent = new Intent(context,TravelLineListActivity.class);
        intent.putExtra("lineType",lineType);
        context.startActivity(intent);
    }

    /**
     * This must run after initView, because the tabs do not exist before TabLayoutAssist.setTabs;
     * an empty or missing extra leaves the default label in place.
     */
    public void updateTabText2LineType(){
        lineType = getIntent().getStringExtra("lineType");
        //表示是由以前的页面点击过来的，需要跳转到指定的页面而不是所有页面
        if(!TextUtils.isEmpty(lineType)){
            tabLayout.getTabAt(0).setText(lineType);
        }
    }

    @Override
    protected void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_tips_list);
        // Injection must come before initView, which uses rv_travel_tips and tabLayout straight
        // away.
        ButterKnife.inject(this);
        activity = this;
        initView();

        updateTabText2LineType();
        loadData();

    }
    @Override
    protected void onResume() {
        super.onResume();

    }

    private void initView() {
        setTitle("线路预定");
        if (Constants.isImitationData) {
            // The local data path passes a null pull listener, so onPull is not wired; the network
            // path passes this activity so that scrolling can request further pages.
            adapter = RecyclerViewAssist.setAdapter(rv_travel_tips, new RecyclerViewAssist.HolderGetter() {
                @Override
                public BaseHolder getHolder() {
                    return new TravelLineListHolder(activity, R.layout.item_line_list);
                }
            }, true, null);
        } else {
            adapter = RecyclerViewAssist.setAdapter(rv_travel_tips, new RecyclerViewAssist.HolderGetter() {
                @Override
                public BaseHolder getHolder() {
                    return new TravelLineListHolder(TravelLineListActivity.this.activity, R.layout.item_line_list);
                }
            }, true, this);
        }

        TabLayoutAssist.setTabs(tabLayout, new String[]{"产品类型","综合排序"});
        TabLayoutAssist.setOnTabSelectedLister(tabLayout, this);
    }

    /**
     * The popup is built once and reused, and both item listeners are attached again on each call;
     * setType is applied after the popup is shown.
     */
    private void showPop(int type) {
        if (pop == null)
            pop = new AddPopWindow(this);
        pop.showAsDropDown(tabLayout);
        pop.setType(type);
        if (pop.getAdapter() != null) {
            // Restores the mark on the previously chosen row before the user picks again.
            pop.getAdapter().setSelectPosition(position1);
            pop.getAdapter().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick( RecyclerView parent, BaseHolder holder, int position ) {
                    position1 = position;
                    if (pop.getList() != null) {
                        // The item is removed and put back at the same index, so the list order is
                        // unchanged while its selected flag is flipped.
                        AddPopWindow.TypeItem item = pop.getList().remove(position);
                        item.selected = !item.selected;
                        adapter.setSelectPosition(position);
                        pop.getList().add(position, item);
                    }

                    // With no configured line types, the fixed labels for rows 0 to 4 are used,
                    // and row 0 clears the filter; otherwise the row index selects directly from
                    // Constants.LineTypes.
                    String[] lineTypes = Constants.LineTypes;
                    if (lineTypes == null || lineTypes.length==0){
                        if (position == 0){
                            lineType = "";
                           tabLayout.getTabAt(0).setText("全部");
                        }else if (position == 1){
                            lineType = "跟团游";
                            tabLayout.getTabAt(0).setText("跟团游");

                        }else if (position == 2){
                            lineType = "自由行";
                            tabLayout.getTabAt(0).setText("自由行");

                        }else if (position == 3){
                            lineType = "一日游";
                            tabLayout.getTabAt(0).setText("一日游");

                        }else if (position == 4){
                            lineType = "当地玩乐";
                            tabLayout.getTabAt(0).setText("当地玩乐");

                        }
                    }else{
                        lineType = (lineTypes[position]);
                        tabLayout.getTabAt(0).setText(lineTypes[position]);
                    }
                    pop.dismiss();
                    // Tab selection has already called reset, so this reload replaces the rows
                    // rather than appending to them.
                    loadData();

                }
            });
        }

        if(pop.getProductSortTypeAdapter() != null){
            pop.getProductSortTypeAdapter().setSelectPosition(position2);
            pop.getProductSortTypeAdapter().setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick( RecyclerView parent, BaseHolder holder, int position ) {
                    position2 = position;
                    sortIndex = position;
                    pop.getProductSortTypeAdapter().setSelectPosition(position);
                    // Rows 0 to 3 map to default, newest, price ascending and price descending;
                    // these are the same indexes initParams turns into sortIndex parameters.
                    if (position == 0){
                        tabLayout.getTabAt(1).setText("综合排序");
                    }else if (position == 1){
                        tabLayout.getTabAt(1).setText("最新上架");
                    }else if (position == 2){
                        tabLayout.getTabAt(1).setText("价格由低到高");

                    }else if (position == 3){
                        tabLayout.getTabAt(1).setText("价格由高到低");

                    }


                    pop.dismiss();
                    loadData();
                }
            });
        }
    }

    private void loadData() {
        if (Constants.isImitationData){
            try {
                // The whole asset is read and parsed on each call, so the filters below always
                // start from the full product list.
                String jsonData = Utils.converStraemToString(activity.getAssets().open("travelLine.json"));
                Gson gson = new Gson();
                LinesListBean listBean = gson.fromJson(jsonData, LinesListBean.class);
                List<LinesListBean.DataBean.ProductsBean> products = listBean.getData().getProducts();
                List<LinesListBean.DataBean.ProductsBean> showList = new ArrayList<>();
                // Filtering uses fixed index ranges of the asset list. For example, position1 2 or
                // lineType "自由行" keeps products 3 to 5. The last branch needs at least 7 products,
                // and a position1 outside 0 to 4 with no matching lineType leaves the list empty.
                if (position1 == 1 || "跟团游".equals(lineType)){
                    LogUtil.d("position1  跟团游= ");
                    showList = products.subList(0, 3);
                }else if (position1 == 2 || "自由行".equals(lineType)){
                    showList = products.subList(3, 6);
                }else if (position1 == 3){
                    showList = products.subList(6, 7);
                }else if (position1 == 4 || "周边游".equals(lineType)){
                    showList = products.subList(7, products.size());
                }else if (position1 == 0){
                    showList = products;
                }




                // Index 2 sorts ascending and index 3 descending; sorting a subList reorders the
                // parsed list behind it.
                if (position2 == 2 || position2 == 3){
                    PriceComparator pComparator = new PriceComparator(position2);
                    Collections.sort(showList, pComparator);
                }

                if (needReset )
                    adapter.setData(showList);
                else
                    adapter.addData(showList);

                // The local data is always reported as a single complete page, so no further
                // loading is offered.
                adapter.finishLoad(DefaultAdapter.LoadState.NONE);

            } catch (IOException e) {
                e.printStackTrace();
            }


        }else{
            // With no connection, only a toast is shown: no request is made, and the paging state
            // is left unchanged.
            if (!NetUtils.isConnected(this)) {
                ToastUtils.showToast(this, "请检查网络！");
            }else {
                UIUtils.showProgressDialog(this, "数据加载中...");

                Api api = RxService.createApi(Api.class);
                Observable<LinesListBean> observable = api.QueryLineList(initParams());
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<LinesListBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError( Throwable e ) {
                                // A failed request only closes the dialog, so pageIndex and the
                                // list stay as they were.
                                UIUtils.closeProgressDialog();
                            }

                            @Override
                            public void onNext( LinesListBean listBean ) {
                                if (listBean != null) {
                                    // A code of 0 means success; any other code shows the server
                                    // message, or a generic parse-failure text when the message is
                                    // empty.
                                    if (listBean.getCode() == 0) {
                                        List<LinesListBean.DataBean.ProductsBean> products = listBean.getData().getProducts();
                                        if (needReset)
                                            adapter.setData(products);
                                        else
                                            adapter.addData(products);
                                        needReset = false;

                                        // For example, currPage 2 and totalPage 5 gives HASMORE,
                                        // and the next request asks for page 3.
                                        hasMore = listBean.getData().getCurrPage() < listBean.getData().getTotalPage();
                                        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                                        pageIndex++;
                                    } else {
                                        if (!TextUtils.isEmpty(listBean.getMessage()))
                                            ToastUtils.showToast(activity, listBean.getMessage());
                                        else
                                            ToastUtils.showToast(activity, "数据解析失败");
                                    }
                                }
                                UIUtils.closeProgressDialog();
                            }
                        });

            }
        }
    }

    /**
     * Builds the query for the current page. An empty lineType is left out. On tab 0, priceSort
     * desc is always sent; on tab 1, sortIndex 1, 2 or 3 adds newest-first, price ascending or
     * price descending, and sortIndex 0 adds no sort key. Each page holds 10 items.
     */
    private Map<String, String> initParams(){
        Map<String, String> params = new HashMap<>(8);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("areaCode", areaCode);
        if(!TextUtils.isEmpty(lineType)){
            params.put("lineType", lineType);
        }

        if (mPostion == 0){
            params.put("priceSort", "desc" );
        }else if (mPostion == 1 && sortIndex != 0){
            if (sortIndex == 1){
                params.put( "createDateSort", "asc" );//最新上架
            }else if (sortIndex == 2){
                params.put( "priceSort", "asc" );//由低到高
            }else if (sortIndex == 3){
                params.put( "priceSort", "desc" );//由高到低
            }
        }
        params.put("pageIndex", "" + pageIndex);
        params.put("pageSize", "10");
        return params;
    }

    /**
     * For either tab, paging starts again from page 1; for any other tab index only needReset is
     * set.
     */
    private void reset() {
        if (mPostion == 0) {
            hasMore = true;
            pageIndex = 1;
        } else if (mPostion == 1) {
            hasMore = true;
            pageIndex = 1;
        }
        needReset = true;
    }

    @Override
    public void onPull() {
        // Without this check, pulling after the last page would request pages past totalPage.
        if (hasMore)
            loadData();
    }

    @Override
    public void onTabSelected( TabLayout.Tab tab ) {
        int position = tab.getPosition();
        // Reselecting the current tab does not come through here; onTabReselected handles it and
        // reopens the popup without this comparison.
        if (mPostion != position) {
            mPostion = position;
            reset();
            if (mPostion == 0) {
                showPop(0);
            } else if (mPostion == 1) {
                showPop(1);
            }
        }
    }

    @Override
    public void onTabUnselected( TabLayout.Tab tab ) {

    }

    @Override
    public void onTabReselected( TabLayout.Tab tab ) {
        int position = tab.getPosition();
        mPostion = position;
        reset();
        if (position == 0) {
            showPop(0);
        } else if (position == 1) {
            showPop(1);
        }
    }

    /**
     * Orders products by minimum sell price. Type 3 gives descending order, and any other type
     * gives ascending order.
     */
    public class PriceComparator implements Comparator<LinesListBean.DataBean.ProductsBean> {
        int type;

        public PriceComparator(int type){
            this.type = type;
        }
        @Override
        public int compare(LinesListBean.DataBean.ProductsBean first, LinesListBean.DataBean.ProductsBean second) {//返回一个基本类型的整型，
            // Prices are parsed from strings on each comparison; a value that is not numeric
            // throws NumberFormatException and ends the sort.
            double last = Double.parseDouble(first.getMinSellPrice());
            double next = Double.parseDouble(second.getMinSellPrice());
            //返回负数表示：first小于second
            //返回0表示：first和second相等
            //返回正数表示：first大于second
            if (type == 3){
                // For example, with prices 120 and 80 under type 3, the difference is 40, so -1 is
                // returned and the higher price comes first.
                if ((last - next) < 0 ){
                    return 1;
                }else if ((last - next) > 0 ){
                    return -1;
                }else{
                    return 0;
                }
            }else{
                if ((last - next) > 0 ){
                    return 1;
                }else if ((last - next) < 0 ){
                    return -1;
                }else{
                    return 0;
                }
            }
        }

    }

}
