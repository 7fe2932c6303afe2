/*
 * Shows a scrolling list inside a host activity, with three tab labels above it. Picking the
 * second tab opens a drop-down of sort conditions, and picking the third opens a four-column grid
 * of toggleable categories; both are anchored under the tab bar. initView must run first, because
 * it builds the list adapter, binds the three labels and applies the starting tab, and switchTab,
 * onClick and onScrollChanged all rely on those fields. The two popup windows are created on first
 * show and then kept, so later opens only call showAsDropDown again. Pulls for more rows are
 * handed to the host activity rather than handled here.
 */
package com.garnevia.kailitour.moveIn;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.holder.CategoryHolder;
import com.garnevia.kailitour.holder.ConditionHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the chosen tab and both popup windows as state shared by switchTab, the click handler and
 * the scroll handler.
 */
public class ListItem extends Item implements View.OnClickListener, OnPullLoadListener {
    DefaultAdapter adapter;
    View                rootView;
    RecyclerView        recyclerView;
    TextView            tv_1,tv_2,tv_3;
    PopupWindow         conditionWindow,categoryWindow;
    /**
     * Ranges from 0 to 2, matching tv_1 to tv_3; it decides which label is styled as selected.
     */
    private int         lastPos = 0; //当前选择的tab
    private boolean     hasMore = true; //是否还有更多数据加载

    /**
     * Order matters: the sort popup lists these entries in this order, and its click handler
     * indexes this array by row position.
     */
    String[] conditions = new String[]{"智能排序","价格由低到高","价格由高到低","好评优先"};

    public ListItem(Activity activity) {
        super(activity);
    }

    protected void initView() {
        rootView = findViewById(R.id.ll_root);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity,LinearLayoutManager.VERTICAL,false){};
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new DefaultAdapter(){
            @Override
            public BaseHolder getHolder() {
                return new RentCarHolder(activity, R.layout.holder_car_rent);
            }
        };

        //设置加载更多监听
        adapter.setOnPullLoadListener(this);
        //添加一个尾部
        adapter.addFootHolder(new DefaultFootHolder(activity, R.layout.item_foot));
        // The divider takes the orientation of the first manager, which is vertical; the default
        // LinearLayoutManager that replaces it is also vertical, so divider and layout agree.
        recyclerView.addItemDecoration(new DividerItemDecoration(activity, layoutManager.getOrientation()));
        recyclerView.setAdapter(adapter);


        tv_1 = (TextView)findViewById(R.id.tv_1);
        tv_2 = (TextView)findViewById(R.id.tv_2);
        tv_3 = (TextView)findViewById(R.id.tv_3);
        tv_1.setOnClickListener(this);
        tv_2.setOnClickListener(this);
        tv_3.setOnClickListener(this);
        // Applies the starting tab, 0, so the first label is styled as selected; position 0 opens
        // no popup.
        switchTab(lastPos);
    }

    /**
     * Each popup toggles: if it is already showing it is closed, otherwise it opens only when its
     * own tab is chosen. Example: tapping tab 1 opens the sort window, and tapping tab 1 again
     * closes it. Tapping tab 2 while the sort window is open closes it and opens the category
     * grid.
     */
    private void switchTab(int position){
        if(conditionWindow != null && conditionWindow.isShowing()){//顺便把筛选的子页面关了
            conditionWindow.dismiss();
        }else{//否则显示
            if(position == 1) showSortWindow();
        }
        if(categoryWindow != null && categoryWindow.isShowing()){
            categoryWindow.dismiss();
        }else{//如果没有开,那么显示
            if(position == 2) showCategoryWindow();
        }

        lastPos = position;

        // Styling is applied after the popups are handled and uses the new lastPos: the chosen
        // label gets #333333 in bold, and the others get #666666 in normal weight.
        int gray = Color.parseColor("#666666");
        int orange = Color.parseColor("#333333");
        tv_1.setTextColor(lastPos == 0?orange:gray);
        tv_2.setTextColor(lastPos == 1?orange:gray);
        tv_3.setTextColor(lastPos == 2?orange:gray);

        tv_1.setTypeface(Typeface.DEFAULT,lastPos == 0?Typeface.BOLD:Typeface.NORMAL);
        tv_2.setTypeface(Typeface.DEFAULT,lastPos == 1?Typeface.BOLD:Typeface.NORMAL);
        tv_3.setTypeface(Typeface.DEFAULT,lastPos == 2?Typeface.BOLD:Typeface.NORMAL);
    }

    /**
     * Fills the list with placeholder rows, then stretches the RecyclerView so every row fits.
     * Adding the list to itself twice doubles it each time: 2 entries become 4, then 8.
     */
    public void setData(){
        List<String> list = new ArrayList<>();
        list.add("aa");
        list.add("dd");
        list.addAll(list);
        list.addAll(list);
        adapter.addData(list);//添加数据
        adapter.finishLoad(DefaultAdapter.LoadState.NONE);
        // The resize is posted, so it runs on a later pass of the main thread, after the data has
        // been handed to the adapter. It multiplies the current height by getItemCount() minus
        // one. For example, if getItemCount() returns 9, count is 8 and a 100 px height becomes
        // 800 px. A count of 0 leaves the height as it was instead of setting it to zero.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp = recyclerView.getLayoutParams();
                int count = adapter.getItemCount()-1;
                if(count != 0){
                    lp.height *= count;
                    recyclerView.setLayoutParams(lp);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Ids other than the three labels leave the tab state unchanged.
        switch (v.getId()){
            case R.id.tv_1:
                switchTab(0);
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
     * Does no loading itself. It forwards the pull only when hasMore is true and the host
     * activity implements ILoadMoreListener; otherwise the pull is ignored.
     */
    @Override
    public void onPull() {
        //是否还有更多内容
        if(hasMore){
            if(activity instanceof ILoadMoreListener){
                ((ILoadMoreListener) activity).loadMore();
            }

        }
    }

    /**
     * The first call inflates the window, builds its adapter and copies the conditions into it;
     * later calls only show the existing window again, so the rows are not rebuilt.
     */
    private void showSortWindow() {
        if(conditionWindow != null){
            conditionWindow.showAsDropDown(findViewById(R.id.ll_tabs));
        }else{
            View view = LayoutInflater.from(activity).inflate(R.layout.pop_intelligent_sort, null);
            conditionWindow = new PopupWindow(view, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);

            RecyclerView rv = (RecyclerView)view.findViewById(R.id.rv_pop_sort);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            rv.setLayoutManager(layoutManager);
            DefaultAdapter defaultAdapter = new DefaultAdapter(){
                @Override
                public BaseHolder getHolder() {
                    return new ConditionHolder(activity,R.layout.holder_condition);
                }
            };
            rv.addItemDecoration(new DividerItemDecoration(activity,layoutManager.getOrientation()));
            // The row position indexes conditions directly, which holds because the list was
            // copied from that array in order. Any choice is only logged, and then the window is
            // closed.
            defaultAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                    Log.d("wisely","--------condition:" + conditions[position]);
                    //选择了哪一个条目,那么关闭窗口
                    conditionWindow.dismiss();
                }
            });
            rv.setAdapter(defaultAdapter);
            List<String> list = new ArrayList<>();
            for (int i = 0; i < conditions.length; i++) {
                list.add(conditions[i]);
            }

            defaultAdapter.addData(list);
            conditionWindow.showAsDropDown(findViewById(R.id.ll_tabs));
        }
    }


    /**
     * Row model for the category grid: the label text plus a selected flag that the click handler
     * flips.
     */
    public static class CategoryItem{
        public String category;
        public boolean selected = false;
    }
    /**
     * On first call it creates five items, item-0 to item-4, with the even ones (0, 2 and 4)
     * preselected; later calls reuse the same window and items.
     */
    private void showCategoryWindow() {
        if(categoryWindow != null){
            categoryWindow.showAsDropDown(findViewById(R.id.ll_tabs));
        }else{
            View view = LayoutInflater.from(activity).inflate(R.layout.pop_category, null);
            categoryWindow = new PopupWindow(view, android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
            RecyclerView rv = (RecyclerView)view.findViewById(R.id.rv_category);
            rv.setLayoutManager(new GridLayoutManager(activity,4));
            // Declared final and named like the field, so inside this method and its click
            // listener, adapter means the grid's adapter, not the main list adapter.
            final DefaultAdapter adapter = new DefaultAdapter(){
                @Override
                public BaseHolder getHolder() {
                    return new CategoryHolder(activity,R.layout.holder_category);
                }
            };
            final List<CategoryItem> list = new ArrayList<>();
            for (int i = 0; i < 5; i++) {
                CategoryItem item = new CategoryItem();
                item.category = "item-"+i;
                if(i%2 == 0){
                    item.selected = true;
                }else{
                    item.selected = false;
                }
                list.add(item);
            }
            adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                    // Removing the item and reinserting it at the same index keeps the order and
                    // only flips the flag. For example, tapping item-1 turns it from unselected to
                    // selected. The whole grid is then redrawn.
                    CategoryItem item = list.remove(position);
                    item.selected = !item.selected;
                    list.add(position, item);
                    adapter.notifyDataSetChanged();
                }
            });
            rv.setAdapter(adapter);
            adapter.addData(list);

            categoryWindow.showAsDropDown(findViewById(R.id.ll_tabs));
        }

    }

    /**
     * Closes whichever popup is open; unlike switchTab, it leaves lastPos and the tab styling
     * alone.
     */
    public void onScrollChanged() {
        if(conditionWindow != null && conditionWindow.isShowing()){//顺便把筛选的子页面关了
            conditionWindow.dismiss();
        }
        if(categoryWindow != null && categoryWindow.isShowing()){//顺便把小三角选择关了
            categoryWindow.dismiss();
        }
    }
}
