/*
 * Fills a recommended-guide row with the name, a yen-prefixed price and the image of a guide
 * detail response's hot recommendation. Clicking the row opens the guide detail screen for that
 * item. setData keeps the pid as text for onItemClick, so a click only works once a bean has been
 * bound.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.DaoYouDetailResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.tourIn.GuideDetailActivity;
import com.garnevia.kailitour.utils.UIUtils;

public class RecommendGuideHolder extends BaseHolder<DaoYouDetailResponse.DatasBean.HotRecommedBean> implements OnItemClickListener {
    TextView titleView,priceView;
    ImageView imageView;
    String pid;
    public RecommendGuideHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        imageView=(ImageView)view.findViewById(R.id.iv);
        titleView=(TextView)view.findViewById(R.id.tv_title);
        priceView=(TextView)view.findViewById(R.id.tv_price);
    }

    @Override
    public void setData(DaoYouDetailResponse.DatasBean.HotRecommedBean bean) {
        // The pid is turned into a string by joining it to an empty string, because
        // GuideDetailActivity.show is passed a string id.
        pid=bean.getPid()+"";
        String title=bean.getName();
        // The price follows the yen sign in whatever string form its getter gives, with no suffix
        // added.
        String price= "￥"+bean.getPrice();
        String image=bean.getImage();
        titleView.setText(title);
        priceView.setText(price);
        UIUtils.showImage(getContext(),image,imageView);
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        GuideDetailActivity.show(getContext(),pid);
    }
}
