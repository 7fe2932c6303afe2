/*
 * Base for view blocks built from a layout. The constructor calls the subclass's initView and
 * keeps the resulting view as blockView, which the visibility and layout-param calls then act on.
 * Because initView runs inside the superclass constructor, the subclass's own fields are not yet
 * assigned when it runs.
 */
package com.garnevia.kailitour.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 由布局构成的视图块基类
 *
 */

public abstract class BaseBlock {

    ViewGroup parent; //block 的父容器
    View blockView;
    Context context;
    int visibility;
    public BaseBlock(Context context, ViewGroup parent) {
        this.context = context;
        this.parent = parent;
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View view = initView(layoutInflater, parent);
        if (parent != null) {//有父容器时,取其最后一个子View
            // With a parent, the returned view must be a ViewGroup, and its last child, at index
            // getChildCount() - 1, becomes the block. If the group has no children, this yields
            // null.
            blockView = ((ViewGroup) view).getChildAt(((ViewGroup) view).getChildCount() - 1);
        } else {
            blockView = view;
        }
    }

    protected abstract View initView(LayoutInflater inflater, ViewGroup parent);

    protected Context getContext() {
        return context;
    }

    protected ViewGroup getParent() {
        return parent;
    }

    /**
     * 获取 其Block 的根View
     */
    public View getRootView(){
        return blockView;
    }
    /**
     * 传递 visibility 到 blockView
     */
    public void setVisibility(int visibility) {
        // visibility starts at 0, which equals View.VISIBLE, so calling
        // setVisibility(View.VISIBLE) on a new block does nothing. A value reaches blockView only
        // when it differs from the stored one.
        if (this.visibility != visibility) {
            this.visibility = visibility;
            blockView.setVisibility(visibility);
        }
    }
    public int getVisibility() {
        return visibility;
    }

    /**
     * 设置layout属性
     */
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        getRootView().setLayoutParams(params);
    }
}
