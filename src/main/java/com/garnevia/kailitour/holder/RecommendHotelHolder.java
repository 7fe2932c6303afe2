/*
 * Displays a recommended hotel from a hotel detail result as a row with the company name, star
 * rating, starting price and the first image's source. The row handles no clicks itself. getId
 * exposes the company id kept by the latest setData.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.HotelDetailResultBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.widget.RatingBarView;

public class RecommendHotelHolder extends BaseHolder<HotelDetailResultBean.DatasBean.RecommendBean> {

    TextView tv_name;
    RatingBarView rb;
    TextView tv_price;
    ImageView imageView;
    int id;

    public RecommendHotelHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        // 推荐
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        rb = (RatingBarView) view.findViewById(R.id.rb);
        tv_price = (TextView) view.findViewById(R.id.tv_ticket_price);
        imageView = (ImageView) view.findViewById(R.id.iv_spot);


    }

    @Override
    public void setData(HotelDetailResultBean.DatasBean.RecommendBean bean) {
        id = bean.getCompanyId();
        String name = bean.getCompanyName();
        // With no images the url stays an empty string rather than null, and that empty string is
        // what UIUtils.showImage receives.
        String url = "";
        if (bean.getImageUrl() != null && bean.getImageUrl().size() > 0) {
            url = bean.getImageUrl().get(0).getSource();
        }
        float score = (float) bean.getScore();
        double minPrice = bean.getMinPrice();
        tv_name.setText(name);
        // The rating bar is forced visible on each bind, so a recycled row always shows it.
        rb.setVisibility(View.VISIBLE);
        rb.setNum(score);
        // minPrice is a double, so 350 shows as "￥350.0起".
        tv_price.setText("￥" + minPrice + "起");
        UIUtils.showImage(getContext(), url, imageView);
    }

    public int getId() {
        return id;
    }
}
