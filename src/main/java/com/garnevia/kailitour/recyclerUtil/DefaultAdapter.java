/*
 * Adapts a list of items to a RecyclerView, with an optional single footer row that drives paged
 * loading. Subclasses supply row holders through getHolder, and the adapter installs itself as
 * each holder's item-change helper so rows can delete or insert themselves. Binding the footer
 * position calls the pull-load listener, and isLoadFinished then blocks further calls until
 * finishLoad is called, which also pushes the new state to the footer. Selection and a single
 * refresh pass over all holders are tracked here and applied while binding.
 */
package com.garnevia.kailitour.recyclerUtil;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于列表的通用适配器(加载更多)
 */
public abstract class DefaultAdapter<T> extends RecyclerView.Adapter<BaseHolder> implements IItemChangeHelper<T>, OnFootClickListener {
    /**
     * 0代表是普通的列表
     */
    private static final int TYPE_SIMPLE = 0;
    /**
     * 1代表是脚布局
     */
    private static final int TYPE_FOOTER = 1;
    /**
     * 脚布局对应的 holder 对象
     */
    private BaseFootHolder footHolder;
    /**
     * 是否需要显示脚布局
     */
    boolean isRequestDisplayFoot;
    /**
     * 数据集合
     */
    private List<T> mDatas;
    private OnItemClickListener onItemClickListener;
    private OnPullLoadListener onPullLoadListener;
    /**
     * While true, each bind calls refresh on holders that implement IRefreshListener; it clears
     * itself once both the first and last positions have been bound.
     */
    private boolean refreshAllHolders;
    /**
     * A value of -1 means no row is selected, so every bound row gets unSelect.
     */
    private int selectPosition = -1;
    boolean reachBottom = false;
    boolean reachTop = false;
    /**
     * Gate against repeated page requests: loadMore sets it false, and only finishLoad sets it
     * back to true.
     */
    private boolean isLoadFinished = true;
    private LoadState mLoadState = LoadState.HASMORE;

    /**
     * 得到当前的类型
     *
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // With a footer, the last position is the footer; for example, with 5 items the count is
        // 6, so position 5 is TYPE_FOOTER and positions 0 to 4 are TYPE_SIMPLE.
        if (footHolder != null && position == getItemCount() - 1) {//当滑动到了底部
            return TYPE_FOOTER;
        } else if (position < mDatas.size()) {
            return TYPE_SIMPLE;
        }
        return super.getItemViewType(position);
    }

    @Override
    public BaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseHolder holder = null;
        if (viewType == TYPE_SIMPLE) {
            // Each normal row gets a fresh holder from the subclass.
            holder = getHolder();
            holder.setLastPosition(footHolder != null, getItemCount());
        } else if (viewType == TYPE_FOOTER) {
            // The footer reuses the one instance passed to addFootHolder instead of creating a new
            // holder.
            holder = footHolder;
            if (footHolder instanceof OnItemClickListener) {
                footHolder.setOnFootClickListener(this);
            }
        }
        holder.setItemChangeHelper(this);
        return holder;
    }
    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        if (mDatas == null || mDatas.size() == 0) {
            // With an empty list, only the footer can be bound; it receives a null state and does
            // not trigger loadMore.
            if (isRequestDisplayFoot){
                holder.initData(null,position);
            }
        } else {
            Log.d("wisely","position="+position+"DateSize="+mDatas.size());
            if (position < mDatas.size()) {
                T t = mDatas.get(position);
                // Selection is applied before initData, so setData can still override the selected
                // look.
                if (position == getSelectPosition()){
                    holder.isSelect();
                }else {
                    holder.unSelect();
                }
                holder.initData(t,position);
            } else {
                // Binding any position past the data, which is the footer, counts as reaching the
                // bottom and requests the next page.
                Log.d("wisely","----------DefaultAdapter----position:"+position);
                //达到加载更多的临界值了
                loadMore();
            }
        }
        // The position is read from the holder at click time, so it stays current after
        // notifyItemRemoved or notifyItemInserted. Both listeners fire only for positions
        // inside the data list.
        holder.getRootView().setOnClickListener(new View.OnClickListener(){
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                if (holder instanceof OnItemClickListener){
                    if (getData() != null && pos < getData().size()) {
                        ((OnItemClickListener) holder).onItemClick(null,holder,pos);
                    }
                }
                if (onItemClickListener != null){
                    if (getData() != null && pos < getData().size()) {
                        onItemClickListener.onItemClick(null,holder,pos);
                    }
                }
            }
        });

        if (refreshAllHolders) {
            if (holder instanceof IRefreshListener) {
                ((IRefreshListener) holder).refresh();
            }
            if (position == 0) {
                reachTop = true;
            }
            if (position == getItemCount() - 1) {
                reachBottom = true;
            }
            // Both ends must have been bound in the same pass before the flag is cleared, so
            // scrolling must reach the top and the bottom first.
            if (reachBottom && reachTop) {
                refreshAllHolders = false;
                reachTop = false;
                reachBottom = false;
            }
        }
    }

    /**
     * 返回普通列表项对应的 Holder 对象
     *
     * @return
     */
    public abstract BaseHolder getHolder();

    @Override
    public int getItemCount() {
        int count = mDatas == null ? 0 : mDatas.size();
        // When a footer exists, both branches add one row for it, for example 0 items gives 1 and
        // 5 items gives 6, whatever isRequestDisplayFoot says.
        if (footHolder != null){
            if (isRequestDisplayFoot){
                count += 1;
            }else {
                if (count == 0){
                    count = 1;
                }else {
                    count += 1;
                }
            }
        }
        return count;
    }
    public void setOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    private void loadMore() {
        loadMore(true);
    }

    void loadMore(boolean flag) {
        // Both callers in this class pass true, which skips the HASMORE check, so only
        // isLoadFinished and a registered listener decide whether onPull runs.
        if (isLoadFinished) {
            if (onPullLoadListener != null) {
                if (mLoadState == LoadState.HASMORE || flag) {
                    isLoadFinished = false;
                    onPullLoadListener.onPull();
                }
            }
        }
    }

    public void setData(List<T> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mDatas;
    }

    /**
     * Creates the list on first use; each add rebinds every row through notifyDataSetChanged.
     */
    public void addData(T data) {
        if (mDatas == null) {
            mDatas = new ArrayList<T>();
        }
        mDatas.add(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> datas) {
        if (mDatas == null) {
            mDatas = new ArrayList<T>();
        }
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    public void addFootHolder(BaseFootHolder fragment) {
        footHolder = fragment;
    }

    public void requestDisplayFoot(boolean request) {
        isRequestDisplayFoot = request;
    }

    public void setLoadState(LoadState stete) {
        // Requires that addFootHolder was called first, because footHolder is dereferenced
        // directly.
        footHolder.setState(stete);
    }

    public void setOnPullLoadListener(OnPullLoadListener onPullLoadListener) {
        this.onPullLoadListener = onPullLoadListener;
    }

    @Override
    public void refreshAllHolders(boolean refresh) {
        this.refreshAllHolders = refresh;
        notifyDataSetChanged();
    }

    @Override
    public void onItemSeleted(int seletedMsgId) {
    }
    /**
     * 重置加载更多的状态
     *
     */
    public void finishLoad() {
        finishLoad(LoadState.HASMORE);
    }

    /**
     * 重置加载更多的状态,并设置加载更多的样式
     *
     * @param state 加载更多的状态
     */
    public void finishLoad(LoadState state) {
        // Re-arms loading before the footer is restyled, so a page can be requested again once the
        // footer is bound.
        isLoadFinished = true;
        mLoadState = state;
        setLoadState(state);
    }
    @Override
    public void deleteSelf(int position) {
        // Throws if the list is null or the position is out of range; it is used by holders
        // through deleteSelf.
        mDatas.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void insertItem(int position, T bean) {
        if (mDatas == null) {
            mDatas = new ArrayList<T>();
        }
        mDatas.add(position, bean);
        notifyItemInserted(position);
    }

    @Override
    public void itemContentChange(int pos, Object data) {
    }

    @Override
    public void onFootClicked() {
        loadMore(true);
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    /**
     * Triggers a full rebind so that both the old row and the new selected row update.
     */
    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }




    public enum LoadState {
        NONE,
        /**
         * 加载失败
         */
        ERROR,
        /**
         * 加载完成
         */
        COMPLETE,
        /**
         * 加载更多,上拉加载更多
         */
        HASMORE
    }
}
