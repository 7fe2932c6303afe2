/*
 * Fills a ticket company row from a ticket list response with a cover image, name, ticket score
 * and price. Clicking the row opens the ticket detail screen for the company. setData stores the
 * company id, which onItemClick passes on as a string. initView replaces the root view's layout
 * params before it looks up the child views.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.TicketListResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.ticket.TicketDetailActivity;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.List;

public class TicketLikeHolder extends BaseHolder<TicketListResponse.DatasBean.CompanysBean> implements OnItemClickListener {
    private ImageView iv_image_line_like;
    private TextView tv_title;
    private TextView tv_score;
    private TextView tv_sale_count;
    private TextView tv_price_line_like;
    int id;

    public TicketLikeHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        // Wrap-content on both axes makes the row size itself to its content, and it replaces any
        // params the root had.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        iv_image_line_like = (ImageView) view.findViewById(R.id.iv_image_line_like);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_score = (TextView) view.findViewById(R.id.tv_score);
        tv_sale_count = (TextView) view.findViewById(R.id.tv_sale_count);
        tv_price_line_like = (TextView) view.findViewById(R.id.tv_price_line_like);
    }

    @Override
    public void setData(TicketListResponse.DatasBean.CompanysBean bean) {
        id = bean.getCompanyId();
        String name = bean.getName();
        float price = (float) bean.getPrice();
        float score = (float) bean.getTicketScore();
        List<TicketListResponse.DatasBean.CompanysBean.CompanyImgsBean> images = bean.getCompanyImgs();
        // When the company has no images, showImage is not called, so the image view keeps
        // whatever picture it last held.
        if (images != null && images.size() > 0) {
            // The cover is used unless it is null or empty, in which case the same image's source
            // is used instead.
            String cover = images.get(0).getCover();
            if (TextUtils.isEmpty(cover)) {
                cover = images.get(0).getSource();
            }
            UIUtils.showImage(getContext(), cover, iv_image_line_like);
        }
        bean.getSales();
        tv_title.setText(name);
        // Score and price are floats, so 4 shows as "4.0分" and a price of 88 shows as "¥ 88.0".
        tv_score.setText(score + "分");
        tv_price_line_like.setText("\u00a5 " + price);
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        TicketDetailActivity.toMe(getContext(),id+"");
    }
}
