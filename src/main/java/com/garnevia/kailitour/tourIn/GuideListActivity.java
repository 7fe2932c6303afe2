/*
 * Shows a paged list of guides in a RecyclerView, with three tabs that choose which sort or filter
 * parameter goes with each request. onCreate wires up the tabs and the list adapter. loadData then
 * sends the current page and the parameter picked by mPosition, and setData either replaces or
 * appends the returned products, depending on needReset. A tab change calls reset before loading,
 * so the next response starts again at page one and replaces the list; the third tab instead opens
 * a popup, and the choice made there sets sex and then loads.
 */
package com.garnevia.kailitour.tourIn;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.PaintDrawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.DaoYouListResponse;
import com.garnevia.kailitour.holder.GuideHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuideListActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, OnPullLoadListener {
    Context context;
    /**
     * These values are sent as request parameters. reset restores salesSort and priceSort to these
     * defaults, while sex changes only through a popup choice.
     */
    String salesSort = "desc";
    String priceSort = "asc";
    String sex = "all";

    @InjectView(R.id.tl)
    TabLayout tabLayout;
    @InjectView(R.id.rv)
    RecyclerView recyclerView;
    DefaultAdapter adapter;
    /**
     * Set by reset so that the next successful response replaces the list instead of appending to
     * it. setData clears it again.
     */
    private boolean needReset = false;
    private boolean hasMore = true;
    /**
     * Page to request next, starting at 1. setData advances it after each successful response.
     */
    private int pageIndex = 1;

    /**
     * Starts this screen from any context; no extras are passed.
     */
    public static void toMe(Context from) {
        Intent intent = new Intent(from, GuideListActivity.class);
        from.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_list);
        ButterKnife.inject(this);
        context = this;
        setTitle("导游预订");
        tabLayout.addTab(tabLayout.newTab().setText("口碑最好"));
        tabLayout.addTab(tabLayout.newTab().setText("价格"));
        tabLayout.addTab(tabLayout.newTab().setText("筛选"));
        tabLayout.addOnTabSelectedListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Each row is built as a GuideHolder. The foot holder added below shows the load state,
        // which finishLoad updates after every request.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new GuideHolder(GuideListActivity.this, R.layout.holder_guide_list);
            }
        };
        adapter.setOnPullLoadListener(this);
        adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);
        // The first load runs with mPosition at 0, so the request carries salesSort.
        loadData();
    }

    private void loadData() {
        // Only one sort or filter key goes into the map, chosen by the current tab; for example,
        // tab 1 sends priceSort=asc.
        Map<String, String> map = new HashMap<String, String>(8);
        if (mPosition == 0) {
            map.put("salesSort", salesSort);
        } else if (mPosition == 1) {
            map.put("priceSort", priceSort);
        } else if (mPosition == 2) {
            map.put("sexSort", sex);
        }
        UIUtils.showProgressDialog(this, "数据加载中...");
        OpenApi.getDaoYouList(this, pageIndex, new OpenApi.Callback2<DaoYouListResponse>() {
            @Override
            public void onFail(String content) {
                // On failure the page index and hasMore are left unchanged, so the foot state is
                // restored and a later pull requests the same page again.
                adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                UIUtils.showToast(GuideListActivity.this, content);
            }

            @Override
            public void onSuccess(DaoYouListResponse response) {
                setData(response.getDatas());
            }
        }, map);
    }

    private void setData(DaoYouListResponse.DatasBean data) {
        // Example: on page 1 of 3, hasMore becomes true and pageIndex moves to 2. On page 3 of 3,
        // hasMore becomes false, so onPull stops loading.
        hasMore = pageIndex < data.getTotalPage();
        pageIndex++;
        List<DaoYouListResponse.DatasBean.ProductsBean> products = data.getProducts();
        if (needReset) {
            adapter.setData(products);
            needReset = false;
        } else {
            adapter.addData(products);
        }
        adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        LogUtil.d("wisely", "--------position:" + position + "----mPosition:" + mPosition);
        // Only a change of tab reloads here; selecting the same tab again goes to onTabReselected.
        // The first two tabs close any open popup before loading, while the third loads only after
        // an item is picked in the popup.
        if (mPosition != position) {
            mPosition = position;
            reset();
            if (mPosition == 0) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                loadData();
            } else if (mPosition == 1) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                loadData();
            } else if (mPosition == 2) {
                showPopWindow();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        // Selecting the filter tab again shows the popup built earlier. Calling reset here makes
        // the next load, triggered by a popup choice, replace the list.
        int position = tab.getPosition();
        if (position == 2) {
            mPosition = position;
            reset();
            if (popupWindow != null && !popupWindow.isShowing()) {
                popupWindow.showAsDropDown(tabLayout);
            }
        }
    }

    private PopupWindow popupWindow;
    /**
     * Rebuilt from sexs on each showPopWindow call and used as the data for the popup list.
     */
    private ArrayList<String> typesex;
    String[] sexs = {"不限制", "男", "女"};

    /**
     * Index of the selected tab (0, 1 or 2); loadData and reset branch on it.
     */
    int mPosition = 0;

    /**
     * Creates a new popup on every call, anchored below the tab bar, that lists the entries of
     * sexs.
     */
    private void showPopWindow() {
        if (typesex == null) {
            typesex = new ArrayList<>();
        } else {
            typesex.clear();
        }
        for (String s : sexs) {
            typesex.add(s);
        }
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_intelligent_sort, null);
        popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.showAsDropDown(tabLayout);
        //点击空白处隐藏PopWindow
        popView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                // Any touch that reaches the popup's root view closes the window; returning false
                // leaves the event unconsumed.
                return false;
            }
        });
        popupWindow.setFocusable(true);
        //设置空的背景
        popupWindow.setBackgroundDrawable(new PaintDrawable());
        RecyclerView recycler = (RecyclerView) popView.findViewById(R.id.rv_pop_sort);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        // This local adapter drives the popup list and shadows the field of the same name used by
        // the guide list.
        final DefaultAdapter adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new BaseHolder<Object>(GuideListActivity.this.context, R.layout.holder_category) {

                    TextView textView;

                    @Override
                    public void initView(View view) {
                        textView = (TextView) view.findViewById(R.id.tv_category);
                    }

                    @Override
                    public void setData(Object bean) {
                        String text = (String) bean;
                        textView.setText(text);
                    }

                    @Override
                    public void isSelect() {
                        super.isSelect();
                        // The selected entry is drawn in the title bar color and the others in
                        // grey; setSelectPosition decides which entry is selected.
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
        // The highlight starts on the first entry each time the popup is built.
        adapter.setSelectPosition(0);
        recycler.setAdapter(adapter);
        adapter.setData(typesex);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                // The tapped text becomes the third tab's label, and its position maps to sex in
                // the same order as sexs: 0 to all, 1 to male, and any other position to female.
                ArrayList<String> data = (ArrayList<String>) adapter.getData();
                String selectStr = data.get(position);
                tabLayout.getTabAt(2).setText(selectStr);
                adapter.setSelectPosition(position);
                adapter.notifyDataSetChanged();
                if (position == 0) {
                    sex = "all";
                } else if (position == 1) {
                    sex = "male";
                } else {
                    sex = "female";
                }
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                // The request then sends sexSort with the new value. reset already ran when the
                // tab was selected, so the result replaces the list.
                loadData();
            }
        });
    }

    /**
     * Each branch restarts paging at page 1 with hasMore set to true, and tabs 0 and 1 also
     * restore their sort default. needReset is set for any position.
     */
    private void reset() {
        if (mPosition == 0) {
            pageIndex = 1;
            hasMore = true;
            salesSort = "desc";
        } else if (mPosition == 1) {
            pageIndex = 1;
            hasMore = true;
            priceSort = "asc";
        } else if (mPosition == 2) {
            pageIndex = 1;
            hasMore = true;
        }
        needReset = true;
    }

    @Override
    public void onPull() {
        // Called by the adapter when the user pulls for more; when no further pages remain,
        // nothing is requested.
        if (hasMore) {//如果没有下一页数据了，就不处理上拉加载
            loadData();
        }
    }
}
