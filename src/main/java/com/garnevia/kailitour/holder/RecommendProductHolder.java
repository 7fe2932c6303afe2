/*
 * Fills a recommended specialty-product row from a specialty detail response with the name, sell
 * price, score and image. Clicking the row opens the specialty detail screen for that product. The
 * pid saved as text in setData is what onItemClick passes on, so the row must be bound before it
 * is clicked.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.SpecialDetailResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.shopIn.SpecialityDetailActivity;
import com.garnevia.kailitour.utils.UIUtils;

public class RecommendProductHolder extends BaseHolder<SpecialDetailResponse.DatasBean.RecommendListBean> implements OnItemClickListener {
    TextView titleView, priceView, scoreView;
    ImageView imageView;
    String pid;

    public RecommendProductHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.iv);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        scoreView = (TextView) view.findViewById(R.id.tv_score);

    }

    @Override
    public void setData(SpecialDetailResponse.DatasBean.RecommendListBean bean) {
        pid = bean.getPid() + "";
        String title = bean.getName();
        // Price and score are joined to their yen prefix and "分" suffix by string concatenation,
        // so their number format follows the getters' types.
        String price = "￥" + bean.getSellPrice();
        String score = bean.getScore() + "分";
        String image = bean.getProductImage();
        titleView.setText(title);
        priceView.setText(price);
        scoreView.setText(score);

        // The image url goes straight to UIUtils.showImage, with no check here for null or empty.
        UIUtils.showImage(getContext(), image, imageView);
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        SpecialityDetailActivity.openMe(getContext(), pid);
    }
}
