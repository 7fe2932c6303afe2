/*
 * Shows a hot ticket company from a ticket list response as a compact row of cover image, name and
 * price. Clicking the row opens the ticket detail screen for that company. setData keeps the
 * company id, which onItemClick passes on as a string. The constructor requires an Activity and
 * also keeps it in mContext.
 */
package com.garnevia.kailitour.holder;

import android.app.Activity;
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

public class TicketHotHoler extends BaseHolder<TicketListResponse.DatasBean.CompanysBean> implements OnItemClickListener {
    private ImageView iv_line_time;
    private TextView tv_title_line;
    private TextView tv_price_line;
    int id;
    private Context mContext;

    public TicketHotHoler(Activity context, int layoutId) {
        super(context, layoutId);
        mContext = context;
    }

    @Override
    public void initView(View view) {
        // The root gets wrap-content LinearLayout params on both axes, replacing whatever params
        // it had, so the row sizes itself to its content.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        iv_line_time = (ImageView) view.findViewById(R.id.iv_line_time);
        tv_title_line = (TextView) view.findViewById(R.id.tv_title_line);
        tv_price_line = (TextView) view.findViewById(R.id.tv_price_line);
    }

    @Override
    public void setData(TicketListResponse.DatasBean.CompanysBean bean) {
        id = bean.getCompanyId();
        String name = bean.getName();
        float price = (float) bean.getPrice();
        List<TicketListResponse.DatasBean.CompanysBean.CompanyImgsBean> images = bean.getCompanyImgs();
        // The first image's cover is preferred. A null or empty cover falls back to that image's
        // source.
        if (images != null && images.size() > 0) {
            String cover = images.get(0).getCover();
            if (TextUtils.isEmpty(cover)) {
                cover = images.get(0).getSource();
            }
            UIUtils.showImage(getContext(), cover, iv_line_time);
        } else {
            // With no images, showImage is still called with a null url, so every bind passes
            // through it.
            UIUtils.showImage(getContext(), null, iv_line_time);
        }

        tv_title_line.setText(name);
        tv_price_line.setText("\u00a5 " + price);
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        TicketDetailActivity.toMe(getContext(),id+"");
    }
}
