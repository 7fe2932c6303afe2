/*
 * Shows a recommended line product from a line detail response as a row with its name, a text
 * score, a starting price and an image. Clicking the row opens a detail screen for the product.
 * setData stores the product id as a string, and onItemClick later hands it to whichever activity
 * is chosen.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.LineDetailResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.ticket.TicketDetailActivity;
import com.garnevia.kailitour.tourIn.LineDetailActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.widget.RatingBarView;

public class RecommendLineHolder extends BaseHolder<LineDetailResponse.DataBean.RecommendListBean> implements OnItemClickListener {

    TextView tv_name;
    RatingBarView rb;
    TextView tv_price;
    ImageView iv_spot;
    private TextView tv_score;
    String id;

    public RecommendLineHolder(Context context, int layoutId) {
        super(context, layoutId);

    }

    @Override
    public void initView(View view) {
        tv_name = (TextView) view.findViewById(R.id.tv_name);
        rb = (RatingBarView) view.findViewById(R.id.rb);
        tv_price = (TextView) view.findViewById(R.id.tv_ticket_price);
        iv_spot = (ImageView) view.findViewById(R.id.iv_spot);
        tv_score = (TextView) view.findViewById(R.id.tv_score);
    }

    @Override
    public void setData(LineDetailResponse.DataBean.RecommendListBean bean) {
        // The product id becomes a string up front because both detail activities are given a
        // string.
        id = "" + bean.getProductId();
        String name = bean.getProductName();
        float score = (float) bean.getScore();
        // The minimum price arrives as a string and is inserted unchanged, so "99" shows as "￥99起"
        // with no decimal added.
        String price = bean.getMinSellPrice();
        String productImage = bean.getProductImage();
        UIUtils.showImage(getContext(), productImage, iv_spot);
        tv_name.setText(name);
        // The score is a float, so 4.5 shows as "4.5分" and 5 shows as "5.0分".
        tv_score.setText(score + "分");
        tv_price.setText("￥" + price + "起");
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // Constants.isImitationData picks the target screen. When it is set, the ticket detail
        // screen opens with this id; otherwise the line detail screen does.
        if (Constants.isImitationData) {
            TicketDetailActivity.toMe(getContext(), "" + id);
        } else {
            LineDetailActivity.toMe(getContext(), id);
        }
    }
}
