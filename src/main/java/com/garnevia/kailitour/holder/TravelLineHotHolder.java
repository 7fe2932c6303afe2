/*
 * Binds a product card from a LinesListBean product. It loads the first product image when its
 * source has a web URL prefix and otherwise shows a default picture. It then fills in the title,
 * score, price and sold count. The product id is saved during binding, so onItemClick can later
 * open LineDetailActivity for that product.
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
import com.garnevia.kailitour.bean.LinesListBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.tourIn.LineDetailActivity;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.List;

public class TravelLineHotHolder extends BaseHolder<LinesListBean.DataBean.ProductsBean> implements OnItemClickListener {

    private ImageView iv_image_line_like;
    private TextView tv_title;
    private TextView tv_score;
    private TextView tv_sale_count;
    private TextView tv_price_line_like;
    private Object data;
    private final Context context;
    int productId;

    public TravelLineHotHolder(Context context, int resLayoutId) {
        super(context, resLayoutId);
        this.context = context;
    }

    @Override
    public void initView(View view) {
        // Wrap content in both directions, so the card takes the size its own layout gives it.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        iv_image_line_like = (ImageView) view.findViewById(R.id.iv_image_line_like);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_score = (TextView) view.findViewById(R.id.tv_score);
        tv_sale_count = (TextView) view.findViewById(R.id.tv_sale_count);
        tv_price_line_like = (TextView) view.findViewById(R.id.tv_price_line_like);
    }

    @Override
    public void setData(LinesListBean.DataBean.ProductsBean product) {
        // productId is kept in a field because onItemClick runs after binding and has no product
        // argument.
        productId = product.getProductId();
        String price = product.getMinSellPrice();
        String productName = product.getProductName();
        // The score is cast to float before display, so 4.5 shows as "4.5分" and 4 shows as "4.0分".
        float score = (float) product.getScore();
        int sales = product.getSales();
        List<LinesListBean.DataBean.ProductsBean.ProductImagesBean> productImages = product.getProductImages();
        // Only the first image is used; a null or empty image list falls through to the default
        // picture.
        if (productImages != null && productImages.size() > 0) {
            String url = productImages.get(0).getSource();

            boolean canLoad = false;
            if (!TextUtils.isEmpty(url)) {
                // Only the prefix is checked: a source beginning with "http" is loaded, while a
                // relative path or an empty or null source gets the default image.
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
        // With 12 sales, the text reads "已售12份".
        tv_sale_count.setText("已售" + sales + "份");
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // The id is turned into a String by concatenation, so 305 is passed as "305".
        LineDetailActivity.toMe(getContext(), productId + "");

    }
}
