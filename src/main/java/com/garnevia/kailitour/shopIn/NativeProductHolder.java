/*
 * Shows one SpecialtyListBean.Product as a list row and opens its detail page when the row is
 * tapped. initView caches the row's child views, setData fills them and stores the product id, and
 * onItemClick reads that stored id. setData therefore has to run before a click for the detail
 * page to match the row shown.
 */
package com.garnevia.kailitour.shopIn;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.SpecialtyListBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.UIUtils;

public class NativeProductHolder extends BaseHolder<SpecialtyListBean.Product> implements OnItemClickListener {

    private ImageView imageView;
    private TextView titleView;
    private TextView scoreView;
    private TextView subheadView;
    private TextView priceView;
    /**
     * Stays 0 until setData runs; it is the id passed on when the row is clicked.
     */
    private int pid;

    public NativeProductHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.iv);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        scoreView = (TextView) view.findViewById(R.id.tv_score);
        subheadView = (TextView) view.findViewById(R.id.tv_subhead);
        priceView = (TextView) view.findViewById(R.id.tv_ticket_price);
    }

    @Override
    public void setData(SpecialtyListBean.Product product) {
        String subhead = product.getSellingPoint();
        UIUtils.showImage(getContext(), product.getProductImage(), imageView);
        pid = product.getPid();
        titleView.setText(product.getName());
        // Adds the score suffix, so a score of 4.5 shows as 4.5分.
        scoreView.setText(product.getScore() + "分");
        subheadView.setText(subhead);
        // Wraps the price with a currency sign and a "from" suffix, so a sell price of 30 shows as
        // ￥30起.
        priceView.setText("￥" + product.getSellPrice() + "起");
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // The stored id is converted to a string because openMe takes the id as text.
        SpecialityDetailActivity.openMe(getContext(), String.valueOf(pid));
    }
}
