/*
 * Binds one hot-line card from a HotLineResponse product list entry. Its first image is loaded
 * only when the source has an http prefix, and a placeholder is used otherwise. Name, score, price
 * and sales fill the text views. The product id stored in setData is what onItemClick passes to
 * LineDetailActivity, so a click opens the card that was last bound.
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
import com.garnevia.kailitour.bean.HotLineResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.tourIn.LineDetailActivity;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.List;

public class TravelLineLikeHolder extends BaseHolder<HotLineResponse.DataBean.HotProductListBean> implements OnItemClickListener {

    private ImageView iv_image_line_like;
    private TextView tv_title;
    private TextView tv_score;
    private TextView tv_sale_count;
    private TextView tv_price_line_like;
    private Object data;
    private final Context context;
    int productId;

    public TravelLineLikeHolder(Context context, int resLayoutId) {
        super(context, resLayoutId);
        this.context = context;
    }

    @Override
    public void initView(View view) {
        // Both dimensions wrap content, so the card's own layout sets its size.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        iv_image_line_like = (ImageView) view.findViewById(R.id.iv_image_line_like);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_score = (TextView) view.findViewById(R.id.tv_score);
        tv_sale_count = (TextView) view.findViewById(R.id.tv_sale_count);
        tv_price_line_like = (TextView) view.findViewById(R.id.tv_price_line_like);
    }

    @Override
    public void setData(HotLineResponse.DataBean.HotProductListBean hotProductListBean) {
        // Stored for onItemClick, which only receives the holder and position.
        productId = hotProductListBean.getProductId();
        String price = hotProductListBean.getMinSellPrice();
        String productName = hotProductListBean.getProductName();
        // Cast to float for display, e.g. a score of 3 is shown as "3.0分".
        float score = (float) hotProductListBean.getScore();
        int sales = hotProductListBean.getSales();
        List<HotLineResponse.DataBean.HotProductListBean.ProductImagesBean> productImages = hotProductListBean.getProductImages();
        // Only the first image in the list is considered; a missing or empty list shows the
        // default picture.
        if (productImages != null && productImages.size() > 0) {
            String url = productImages.get(0).getSource();

            boolean canLoad = false;
            if (!TextUtils.isEmpty(url)) {
                // Any source starting with "http" is loaded; a relative path, an empty string or
                // null keeps the default image.
                canLoad = url.startsWith("http") || url.startsWith("https") ? true : false;
            }
            if (canLoad) {
                UIUtils.showImage(getContext(), url, iv_image_line_like);
            } else
                iv_image_line_like.setImageResource(R.mipmap.default_180x180);

        } else {
            iv_image_line_like.setImageResource(R.mipmap.default_180x180);
        }
        tv_title.setText(productName);
        tv_score.setText(score + ("分"));
        tv_price_line_like.setText("￥" + price);
        // For example, 0 sales give "已售0份".
        tv_sale_count.setText("已售" + sales + "份");
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // The int id is sent as text, e.g. 88 becomes "88".
        LineDetailActivity.toMe(getContext(),productId+"");

    }
}
