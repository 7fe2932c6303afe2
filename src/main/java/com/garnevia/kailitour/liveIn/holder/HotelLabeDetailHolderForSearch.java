/*
 * Binds a string label into a search-filter row that holds a TextView and a CheckBox. The row is
 * stretched to full width. The CheckBox is only looked up, not changed, and it is exposed as a
 * public field so the caller can read or set its checked state. Unlike the plain label holder,
 * this holder overrides neither isSelect nor unSelect.
 */
package com.garnevia.kailitour.liveIn.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class HotelLabeDetailHolderForSearch extends BaseHolder<String>{

    public TextView txItem;
    public CheckBox checkbox;

    public HotelLabeDetailHolderForSearch(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        // Replacing the layout params makes the row fill the parent's width, with height taken
        // from its content, whatever the inflated layout declared.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        txItem = (TextView) view.findViewById(R.id.tx_item);
        checkbox= (CheckBox) view.findViewById(R.id.checkbox);
    }

    @Override
    public void setData(String content) {
        txItem.setText(content);
    }

}
