/*
 * Shows the name of a hotel label bean in a TextView chip that wraps its content, and reflects
 * selection by toggling that view's selected flag.
 */
package com.garnevia.kailitour.liveIn.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.HotelLabelBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class HotelLabeHolder extends BaseHolder<HotelLabelBean.DatasBean>{

    public TextView txItem;

    public HotelLabeHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        txItem = (TextView) view.findViewById(R.id.tx_item);
        // Both dimensions wrap content, so each chip is only as large as its label text,
        // overriding the inflated layout's params.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setData(HotelLabelBean.DatasBean datasBean) {
        txItem.setText(datasBean.getName());
    }

    @Override
    public void isSelect() {
        // The selected flag drives any selector drawables in the chip layout. unSelect clears it
        // again.
        txItem.setSelected(true);
    }

    @Override
    public void unSelect() {
        txItem.setSelected(false);
    }
}
