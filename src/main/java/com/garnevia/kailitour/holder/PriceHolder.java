/*
 * Shows one day's price for a tour line as a row: the date string goes into the name view and the
 * sell price, after the yuan sign, into the price view.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.LineDetailResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class PriceHolder extends BaseHolder<LineDetailResponse.DataBean.ProductBean.DayPricesBean> {
    TextView tv_name;
    TextView tv_price;
    public PriceHolder(Context context, int rootViewResId) {
        super(context, rootViewResId);
    }

    @Override
    public void initView(View rootView) {
        tv_name = rootView.findViewById(R.id.tv_name);
        // The price view is the one with id tv_ticket_price.
        tv_price = rootView.findViewById(R.id.tv_ticket_price);
    }

    @Override
    public void setData(LineDetailResponse.DataBean.ProductBean.DayPricesBean data) {
        String name = data.getDate();
        // Built by plain concatenation, so the number appears in Java's default text form for its
        // type.
        String price = "￥" + data.getSellPrice() ;
        tv_name.setText(name);
        tv_price.setText(price);
    }
}
