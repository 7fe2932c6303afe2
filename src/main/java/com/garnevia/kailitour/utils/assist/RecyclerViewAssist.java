/*
 * Connects a RecyclerView to a DefaultAdapter whose holders come from a HolderGetter callback,
 * either through the chained Builder or through the setAdapter shortcuts. Each path creates an
 * anonymous DefaultAdapter and can add a DefaultFootHolder inflated from item_foot along with an
 * OnPullLoadListener. It then installs a layout manager, sets the adapter on the view last and
 * returns the adapter so the caller can feed it data. resizeHeight is separate: after a layout
 * pass it stretches the view's height by the adapter's item count.
 */
package com.garnevia.kailitour.utils.assist;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;

public class RecyclerViewAssist {
    /**
     *  设置RV的高度
     * @param recyclerView rv
     */
    public static void resizeHeight(final RecyclerView recyclerView){
        // The adapter is read now, but the height is changed inside post, so the change runs after
        // the current layout pass. The height is multiplied by itemCount-1: with height 100 and 4
        // items, i is 3 and the height becomes 300; with 0 or 1 items, i is not positive and
        // nothing changes.
        final RecyclerView.Adapter adapter=recyclerView.getAdapter();
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams lp=recyclerView.getLayoutParams();
                int i=adapter.getItemCount()-1;
                if (i>0){
                    lp.height*=i;
                    recyclerView.setLayoutParams(lp);
                }
            }
        });
    }

    /**
     * Collects options through chained setters that each return this; nothing touches the
     * RecyclerView until build, so the calls may come in any order.
     */
    public static class Builder{
        //是否生成footer
        boolean hasFooter=false;
        //线性布局的方向
        int orientation= LinearLayout.VERTICAL;
        //分割线
        RecyclerView.ItemDecoration itemDecoration;
        /**
         * Stays null unless grid is called; build then falls back to a LinearLayoutManager that
         * uses orientation.
         */
        RecyclerView.LayoutManager manager;
        //是否添付默认item分割线
        boolean defaultItemDecoration=false;
        RecyclerView recyclerView;
        HolderGetter holderGetter;
        OnPullLoadListener listener;

        public Builder(RecyclerView recyclerView,HolderGetter holderGetter) {
            this.recyclerView=recyclerView;
            this.holderGetter=holderGetter;
        }

        public Builder footer(){
            hasFooter=true;
            return this;
        }

        public Builder setOnPullLisener(OnPullLoadListener listener){
            this.listener=listener;
            return this;
        }

        public Builder grid(int spanCount){
            manager=new GridLayoutManager(recyclerView.getContext(),spanCount);
            return this;
        }

        public Builder orientation(int orientation){
            this.orientation=orientation;
            return this;
        }

        public Builder itemDecoration(RecyclerView.ItemDecoration itemDecoration){
            this.itemDecoration=itemDecoration;
            return this;
        }

        public Builder defaultItemDecoration(){
            defaultItemDecoration=true;
            return this;
        }

        public DefaultAdapter build(){
            DefaultAdapter adapter=new DefaultAdapter() {
                @Override
                public BaseHolder getHolder() {
                    return holderGetter.getHolder();
                }
            };
            if (hasFooter) {
                adapter.addFootHolder(new DefaultFootHolder(recyclerView.getContext(), R.layout.item_foot));
            }
            if (listener!=null){
                adapter.setOnPullLoadListener(listener);
            }
            // orientation is only read here, so it has no effect once grid has supplied a
            // GridLayoutManager.
            if (manager==null){
                manager=new LinearLayoutManager(recyclerView.getContext());
                ((LinearLayoutManager) manager).setOrientation(orientation);
            }
            recyclerView.setLayoutManager(manager);
            // GridLayoutManager extends LinearLayoutManager, so the default divider also applies
            // in grid mode, and it replaces any decoration passed to itemDecoration.
            if (defaultItemDecoration){
                if (manager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager=(LinearLayoutManager)manager;
                    itemDecoration=new DividerItemDecoration(recyclerView.getContext(), linearLayoutManager.getOrientation());
                }
            }
            if (itemDecoration!=null){
                recyclerView.addItemDecoration(itemDecoration);
            }
            recyclerView.setAdapter(adapter);
            return adapter;
        }
    }

    /**
     * 设置adapter
     * @param recyclerView rv
     * @param holderGetter holderGetter {@link HolderGetter#getHolder()}
     * @param hasFooter 是否有Foot显示
     * @param listener 当需要显示footer时，对方法进行赋值
     */
    public static DefaultAdapter setAdapter(final RecyclerView recyclerView, final HolderGetter holderGetter, boolean hasFooter, OnPullLoadListener listener){
        // Delegates to the five-argument overload with verticalLayoutManager set to true.
        return setAdapter(recyclerView,holderGetter,true,hasFooter,listener);
    }
    public static DefaultAdapter setAdapter(final RecyclerView recyclerView, final HolderGetter holderGetter, boolean verticalLayoutManager, boolean hasFooter, OnPullLoadListener listener){
        DefaultAdapter adapter=new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return holderGetter.getHolder();
            }
        };
        // The pull listener is attached only together with the footer; with hasFooter false the
        // listener argument is dropped.
        if (hasFooter) {
            adapter.addFootHolder(new DefaultFootHolder(recyclerView.getContext(), R.layout.item_foot));
            adapter.setOnPullLoadListener(listener);
        }
        // Always a default LinearLayoutManager, which lays items out vertically.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(adapter);
        return adapter;
    }

    /**
     * The anonymous adapters forward every getHolder call here, so the caller decides which holder
     * type is created.
     */
    public interface HolderGetter{
        BaseHolder getHolder();
    }
}
