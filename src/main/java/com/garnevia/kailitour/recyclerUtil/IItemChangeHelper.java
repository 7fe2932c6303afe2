/*
 * Item operations that holders call back into; the adapter implements them so rows can delete,
 * insert or refresh themselves.
 */
package com.garnevia.kailitour.recyclerUtil;

/**
 * item 操作的接口
 * 接口中包含，添加、删除、内容变化、重新设置数据的操作
 */
public interface IItemChangeHelper<T> {
    /**
     * 删除指定的子项
     */
    void deleteSelf(int position);

    /**
     * 添加子项
     */
    void insertItem(int position, T data);

    /**
     * 子项的内容变化
     */
    void itemContentChange(int pos, Object data);

    void refreshAllHolders(boolean refresh);
    void onItemSeleted(int seletedMsgId);
}
