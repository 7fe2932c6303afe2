/*
 * Binds a ticket company from a ticket list response into a row with its image, name, scenic
 * level, score and starting price. Clicking the row opens the ticket detail screen for that
 * company. initView hands the root view to ButterKnife.inject, which fills the @InjectView fields,
 * so setData relies on initView having run first. The company id saved in setData is what
 * onItemClick passes on as a string.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.TicketListResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.ticket.TicketDetailActivity;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.List;

public class TicketListHolder extends BaseHolder<TicketListResponse.DatasBean.CompanysBean> implements OnItemClickListener {
    @InjectView(R.id.iv_image_line_like)
    ImageView ivImageLineLike;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.ll_title_info)
    LinearLayout llTitleInfo;
    @InjectView(R.id.tv_score)
    TextView tvScore;
    @InjectView(R.id.tv_price_line_like)
    TextView tvPriceLineLike;
    @InjectView(R.id.tv_level)
    TextView tvLevel;

    int id;

    public TicketListHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void setData(TicketListResponse.DatasBean.CompanysBean bean) {
        String ticketName = bean.getName();
        double price = bean.getPrice();
        float score = (float) bean.getTicketScore();
        id = bean.getCompanyId();
        List<TicketListResponse.DatasBean.CompanysBean.CompanyImgsBean> images = bean.getCompanyImgs();
        // The first image's cover wins, with a fallback to its source when the cover is null or
        // empty. With no images, a bundled default picture replaces whatever a recycled row still
        // showed.
        if (images != null && images.size() > 0) {
            String cover = images.get(0).getCover();
            if (TextUtils.isEmpty(cover)) {
                cover = images.get(0).getSource();
            }
            UIUtils.showImage(getContext(), cover, ivImageLineLike);
        } else {
            ivImageLineLike.setImageResource(R.mipmap.default_180x180);
        }

        String level = bean.getSightLevel();
        // The level's length, not its content, becomes the grade: "AAAA" has length 4 and shows
        // "4A景区". A null or empty level clears the text so a recycled row does not keep an old
        // grade.
        if (!TextUtils.isEmpty(level)) {
            tvLevel.setText(level.length() + "A景区");
        } else {
            tvLevel.setText("");
        }

        tvTitle.setText(ticketName);
        // The score shows like "评分4.5分". The price is a double, so 60 shows as "¥ 60.0起".
        tvScore.setText("评分" + score + "分");
        tvPriceLineLike.setText("\u00a5 " + price + "起");
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        TicketDetailActivity.toMe(getContext(), "" + id);
    }
}
