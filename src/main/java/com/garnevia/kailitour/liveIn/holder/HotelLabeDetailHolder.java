/*
 * Binds a plain string label to a single TextView in a recycler row, and mirrors the row's
 * selection onto that view's selected flag.
 */
package com.garnevia.kailitour.liveIn.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class HotelLabeDetailHolder extends BaseHolder<String>{

    public TextView txItem;

    public HotelLabeDetailHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        txItem = (TextView) view.findViewById(R.id.tx_item);
    }

    @Override
    public void setData(String content) {
        txItem.setText(content);
    }

    @Override
    public void isSelect() {
        // Setting the selected flag lets state-list drawables or colours in the layout restyle the
        // label. unSelect below reverses it.
        txItem.setSelected(true);
    }

    @Override
    public void unSelect() {
        txItem.setSelected(false);
    }
}
