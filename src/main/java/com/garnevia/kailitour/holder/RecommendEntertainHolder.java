/*
 * Binds one recommended entertainment business from a disport detail result into a row that shows
 * its name, star rating, starting price and first image. Clicking the row opens that business's
 * detail screen. initView looks up the views that setData later fills, so it must run first.
 * setData also keeps the bean and its business id. onItemClick reads the kept bean, so the row has
 * to be bound before a click can work.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.EntertainDetailActivity;
import com.garnevia.kailitour.bean.DisportDetailResultBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.widget.RatingBarView;

public class RecommendEntertainHolder extends BaseHolder<DisportDetailResultBean.DatasBean.BusinessDetailBean.RecommendListBean> implements OnItemClickListener {
    TextView tv_name;
    RatingBarView rb;
    TextView tv_price;
    ImageView imageView;
    int id;
    DisportDetailResultBean.DatasBean.BusinessDetailBean.RecommendListBean data;

    public RecommendEntertainHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        rb = (RatingBarView) view.findViewById(R.id.rb);
        tv_price = (TextView) view.findViewById(R.id.tv_ticket_price);
        imageView = (ImageView) view.findViewById(R.id.iv_spot);
    }

    @Override
    public void setData(DisportDetailResultBean.DatasBean.BusinessDetailBean.RecommendListBean bean) {
        this.data = bean;
        id = bean.getBusinessId();
        String name = bean.getName();
        // Only the first image's source is used; with no images the url stays null.
        String url = (bean.getImage() != null && !bean.getImage().isEmpty()) ? bean.getImage().get(0).getSource() : null;
        float score = (float) bean.getScore();
        double minPrice = bean.getMinPrice();
        tv_name.setText(name);
        // The rating bar is made visible on every bind, so a recycled row always shows it whatever
        // its layout sets.
        rb.setVisibility(View.VISIBLE);
        rb.setNum(score);
        // minPrice is a double, so a price of 88 shows as "￥88.0起".
        tv_price.setText("￥" + minPrice + "起");
        UIUtils.showImage(getContext(), url, imageView);

    }

    public int getId() {
        return id;
    }

    /**
     * Returns the bean from the latest setData, or null before the first bind.
     */
    public DisportDetailResultBean.DatasBean.BusinessDetailBean.RecommendListBean getData() {
        return data;
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        long startTime = System.currentTimeMillis();
        // The detail screen gets a one-day window that starts now: 24 × 60 × 60 × 1000 =
        // 86,400,000 ms is added. The L suffix keeps the product in long arithmetic.
        long endTiem = startTime + 24L * 60 * 60 * 1000;
        EntertainDetailActivity.openMe(getContext(), data.getBusinessId(), startTime, endTiem, "");
    }
}
