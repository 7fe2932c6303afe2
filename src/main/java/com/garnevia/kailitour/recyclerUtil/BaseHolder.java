/*
 * Generic RecyclerView row holder that inflates its layout from a resource id, caches child views
 * by id, and carries the adapter's item-change helper. The adapter calls initData, which uses
 * needPosition to choose which setData overload runs. deleteSelf forwards to the helper so a row
 * can remove itself from the list.
 */
package com.garnevia.kailitour.recyclerUtil;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;

public abstract class BaseHolder<T> extends RecyclerView.ViewHolder {
    private Context context;
    /**
     * 定义一个 SpareArray 成员变量，以便获取到指定的 View 控件
     * SparseArray 是 android 提供的一个 api, 用于 int 到对象的映射
     */
    private SparseArray<View> views = new SparseArray<View>();
    /**
     * 定义一个 View 成员变量，用于记录该 Holder 对象的根布局
     */
    private View rootView;
    private IItemChangeHelper itemChangeHelper;
    int lastPosition;

    /**
     * 构造方法
     */
    private BaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        // Runs inside the super constructor chain, before any subclass constructor body and before
        // context is assigned, so initView must not use getContext() or fields set in subclass
        // constructors.
        initView(itemView);
    }
    public BaseHolder(Context context, int layoutId) {
        // Inflated with a null parent, so layout params from the parent are not applied to the
        // root view.
        this(LayoutInflater.from(context).inflate(layoutId, null));
        this.context = context;
    }

    /**
     * 设置相关 item 变化的辅助接口
     *
     * @param itemchangeHelper helper
     */
    public void setItemChangeHelper(IItemChangeHelper itemchangeHelper) {
        this.itemChangeHelper = itemchangeHelper;
    }

    /**
     * 得到当前 Holder 类的相关 item 变化的辅助接口
     *
     * @return
     */
    public IItemChangeHelper getItemChangeHelper() {
        return itemChangeHelper;
    }

    /**
     * With needPosition false (the default), only setData(item) runs; holders that enable it must
     * override setData(item, position), whose base version does nothing.
     */
    public void initData(T t,int position) {
        if (needPosition)
            setData(t,position);
        else
            setData(t);
    }

    private boolean needPosition;

    /**
     * 抽象方法, 初始化内容
     *
     * @param itemView
     */
    public abstract void initView(View itemView);


    public Context getContext(){
        return context;
    }

    /**
     * 设置内容
     *
     * @param item data
     */
    public abstract void setData(T item);

    /**
     * 设置内容
     *
     * @param item data
     */
    public void setData(T item,int position){}
    public void isSelect(){}
    public void unSelect(){}
    /**
     * 删除自身 (直接调用此方法,必须要设置 IItemChangeHelper)
     */
    public void deleteSelf(){
        // Exceptions are caught and printed, so calling this before setItemChangeHelper only logs
        // a NullPointerException instead of crashing.
        try {
            getItemChangeHelper().deleteSelf(getAdapterPosition());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * 删除自身 (直接调用此方法,必须要设置 IItemChangeHelper)
     */
    public void deleteSelf(int position){
        try {
            getItemChangeHelper().deleteSelf(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    public View getRootView() {
        return rootView;
    }

    /**
     * 根据 View 的 id 获取相对应的控件对象
     *
     * @param viewId
     * @return
     */

    public View getView(int viewId) {
        // Caches each lookup by id, so findViewById runs once per id as long as it finds a view.
        View view = views.get(viewId);
        if (view == null) {
            view = getRootView().findViewById(viewId);
            views.put(viewId, view);
        }
        return view;
    }

    public void setLastPosition(boolean hasFoot, int position) {
        // The hasFoot argument is not used; the adapter passes its item count at creation time.
        this.lastPosition = position;
    }

    public int getLastPosition() {
        return lastPosition;
    }
    public boolean isNeedPosition() {
        return needPosition;
    }

    public void setNeedPosition(boolean needPosition) {
        this.needPosition = needPosition;
    }

}
