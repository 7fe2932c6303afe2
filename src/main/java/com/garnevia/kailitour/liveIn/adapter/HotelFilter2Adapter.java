/*
 * Adapter for the option list that keeps one check flag per row in isCheck, parallel to the data.
 * setData and clearAllCheck rebuild the flags as all false at the data size. The check methods
 * read and write the flags and ignore positions past their count. Binding applies each flag to the
 * row's checkbox and text selection.
 */
package com.garnevia.kailitour.liveIn.adapter;

import android.app.Activity;
import android.view.View;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.liveIn.holder.HotelLabeDetailHolderForSearch;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;

import java.util.ArrayList;
import java.util.List;

public class HotelFilter2Adapter extends DefaultAdapter{

    private Activity context;
    private List<Boolean> isCheck = new ArrayList<>();
    /**
     * When true, every bound row hides its checkbox; set through isOneSelect.
     */
    private boolean isGone;

    public HotelFilter2Adapter(Activity context){
        this.context=context;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        // The cast relies on getHolder creating this holder type.
        HotelLabeDetailHolderForSearch viewHolder= (HotelLabeDetailHolderForSearch) holder;
        if (position < isCheck.size()){
            boolean isSel = isCheck.get(position);
            viewHolder.checkbox.setChecked(isSel);
            viewHolder.txItem.setSelected(isSel);
            if (isGone)
                viewHolder.checkbox.setVisibility(View.GONE);
            else
                viewHolder.checkbox.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public BaseHolder getHolder() {
        return new HotelLabeDetailHolderForSearch(context,R.layout.item_hotel_search_detail);
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        // Runs after super.setData so the flag count matches the new data.
        clearAllCheck();
    }

    /**
     * Unlike setSelect, this redraws the list.
     */
    public void setCheck(int position, boolean isCk) {
        if (position < isCheck.size()) {
            isCheck.set(position, isCk);
            notifyDataSetChanged();
        }
    }

    public void setSelect(int position) {
        if (position < isCheck.size())
            isCheck.set(position, true);
    }

    public boolean isCheck(int position) {
        if (position >= isCheck.size())
            return false;
        return isCheck.get(position);
    }

    public void clearAllCheck() {
        // With null data the flags are left as they were.
        if (getData() != null) {
            int size = getData().size();
            isCheck.clear();
            for (int i = 0; i < size; i++)
                isCheck.add(false);
        }
    }

    public void isOneSelect(boolean isCheck) {
        isGone = isCheck;
    }
}
