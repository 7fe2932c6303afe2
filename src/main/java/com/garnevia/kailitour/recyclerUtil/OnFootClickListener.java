package com.garnevia.kailitour.recyclerUtil;

/**
 * 脚布局专用
 */
public interface OnFootClickListener {
    /**
     * 点了脚布局，你想干什么
     */
    void onFootClicked();
}
