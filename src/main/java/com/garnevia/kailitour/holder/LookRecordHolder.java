/*
 * Binds one saved record into a list row (image, name, score and an optional price) and, on click,
 * opens the detail page that matches the record's type. setData stores the type label and the ids
 * that onItemClick branches on. initView also fixes a today-to-tomorrow time range, which only the
 * hotel branch uses. A type label that matches none of the branches leaves the click without
 * effect.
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
import com.garnevia.kailitour.activitys.ZuCheDetailActivity;
import com.garnevia.kailitour.bean.CollectionResponse;
import com.garnevia.kailitour.liveIn.HotelDetailActivity2;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.shopIn.SpecialityDetailActivity;
import com.garnevia.kailitour.ticket.TicketDetailActivity;
import com.garnevia.kailitour.tourIn.GuideDetailActivity;
import com.garnevia.kailitour.tourIn.LineDetailActivity;
import com.garnevia.kailitour.utils.UIUtils;

public class LookRecordHolder extends BaseHolder<CollectionResponse.DatasBean.EnshrinesBean> implements OnItemClickListener {
    ImageView imageView;
    ImageView index;
    TextView tv_score;
    TextView ShowText;
    TextView ShowContent;
    TextView ShowPrice;
    TextView ShowMoreInfo;
    LinearLayout ll_price,ll_level;
    int id;
    int enshrineId;
    String tag;
    String companyId;
    String businessId;
    /*
  记录选择天数起始时间
   */
    private long startTime;
    private long endTime;
    public LookRecordHolder(Context context, int rootViewResId) {
        super(context, rootViewResId);
    }

    @Override
    public void initView(View rootView) {
        imageView= rootView.findViewById(R.id.ShowIma);
        ShowText= rootView.findViewById(R.id.ShowText);
        ShowContent= rootView.findViewById(R.id.ShowContent);
        ShowMoreInfo= rootView.findViewById(R.id.ShowMoreInfo);
        tv_score = rootView.findViewById(R.id.tv_score);
        ll_level = rootView.findViewById(R.id.ll_level);
        ll_price = rootView.findViewById(R.id.ll_price);
        // Computed once here, not on each click, so the hotel page receives the dates from when
        // this view was set up.
        startTime  = com.garnevia.kailitour.utils.DateUtils.getToadyTime();
        endTime = com.garnevia.kailitour.utils.DateUtils.getTomorrowTime();
    }

    @Override
    public void setData(CollectionResponse.DatasBean.EnshrinesBean data) {
        companyId = data.getCompanyId();
        id = data.getProductId();
        enshrineId = data.getEnshrineId();
        businessId = data.getBusinessId();
        String image = data.getImage();
        String name = data.getName();
        double minSellPrice = data.getMinSellPrice();
        double score = data.getScore();
        // The type label decides which detail page a click opens and is compared by exact string
        // equality.
        tag = data.getType();
        UIUtils.showImage(getContext(),image,imageView);
        ShowText.setText(name);
        // Concatenating a double gives its default text, e.g. 128 shows as "￥128.0".
        ShowMoreInfo.setText("￥"+minSellPrice);

        // A price of 0 or less hides the whole price row: 0.0 hides it, 128.0 shows it.
        ll_price.setVisibility(minSellPrice > 0 ? View.VISIBLE:View.GONE);
        ll_level.setVisibility(View.VISIBLE);

        // E.g. a score of 4.5 shows as "4.5分".
        tv_score.setText(score  + "分");
    }



    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // open the detail page matching the record type
        if(TextUtils.equals("线路",tag)){
            LineDetailActivity.toMe(getContext(), id + "" );
        }else if(TextUtils.equals("酒店",tag)){
            // Hotels are opened by companyId, not by the product id; companyId must hold a decimal
            // integer, or parseInt throws NumberFormatException.
            HotelDetailActivity2.openMe(getContext(), Integer.parseInt(companyId),startTime,endTime);
        }else if(TextUtils.equals("门票",tag)){
            TicketDetailActivity.toMe(getContext(),id + "" );
        }else if(TextUtils.equals("特产",tag)){
            SpecialityDetailActivity.openMe(getContext(),id + "");
        }else if(TextUtils.equals("租车",tag)){
            // The rental-car page takes the int id directly, while the other pages get it as a
            // string.
            ZuCheDetailActivity.toMe(getContext(),id);
        }else if(TextUtils.equals("导游",tag)){
            GuideDetailActivity.show(getContext(),id+"");
        }
    }
}
