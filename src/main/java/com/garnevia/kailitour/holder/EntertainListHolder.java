/*
 * Shows one entertainment site in a list row with its image, title, score, price and address. The
 * buy text dials the site's phone, and a row click opens the site detail screen. setData keeps the
 * bound bean for onItemClick, and setTypeId supplies the type id passed along, which stays null if
 * it is never set.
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
import com.garnevia.kailitour.activitys.EntertainDetailActivity;
import com.garnevia.kailitour.bean.DisportListResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.SystemUtil;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.List;

public class EntertainListHolder extends BaseHolder<DisportListResponse.DatasBean.BusinessesBean> implements OnItemClickListener {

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
    @InjectView(R.id.tv_address)
    TextView tv_address;
    @InjectView(R.id.tv_entertain_buy)
    TextView tv_entertain_buy;
    int id;
    private String typeId;
    private DisportListResponse.DatasBean.BusinessesBean bean;

    public EntertainListHolder(Context context, int resId) {
        super(context, resId);
    }

    @Override
    public void initView(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void setData(DisportListResponse.DatasBean.BusinessesBean data) {
        // Stored so that onItemClick opens the site bound most recently.
        bean = data;
        String ticketName = data.getSiteName();
        String siteAddress = data.getSiteAddress();
        double price = data.getSitePrice();
        float score = (float) data.getSiteScore();
        id = data.getSiteId();
        List<DisportListResponse.DatasBean.BusinessesBean.SiteImageBean> image_list = data.getSiteImage();
        // Only the first image is shown; with a null or empty list, the image view is not touched.
        if (image_list != null && image_list.size() > 0) {
            String pic = image_list.get(0).getSource();
            if(TextUtils.isEmpty(pic)){
                pic=image_list.get(0).getSource();
            }
            UIUtils.showImage(getContext(), pic, ivImageLineLike);
        }
        tvTitle.setText(ticketName);
        // The score is narrowed to float, so 4.5 shows as "4.5分"; the price keeps its double form,
        // such as "¥ 120.0".
        tvScore.setText(score + "分");
        tvPriceLineLike.setText("¥ " + price);
        tv_address.setText(siteAddress);
        // The phone number is captured at binding, so the buy click dials the number of the item
        // this listener was set for.
        final String phone = data.getPhone();
        tv_entertain_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SystemUtil.phoneTo(getContext(),phone);
            }
        });
    }


    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // The window starts now and is not taken from the item. End minus start is 86,400,000 ms.
        long startTime = System.currentTimeMillis();
        // 86,400,000 is 24 × 60 × 60 × 1000, so the window spans one day from the click.
        long endTiem = startTime + 86400000L;
        EntertainDetailActivity.openMe(this.getContext(), bean.getSiteId(), startTime, endTiem, typeId);
    }


    /**
     * Must be called before a row click for the detail screen to receive a type id.
     */
    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
