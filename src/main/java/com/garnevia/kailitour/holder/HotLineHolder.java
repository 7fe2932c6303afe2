/*
 * Binds one hot tour-line product into a list item showing its image, name and price, and opens
 * the line detail page for it when the item is clicked. initView must run before setData, since
 * setData writes into the three views that initView looks up. setData also stores the product id
 * that onItemClick later reads.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.HotLineResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.tourIn.LineDetailActivity;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.List;

public class HotLineHolder extends BaseHolder<HotLineResponse.DataBean.HotProductListBean> implements OnItemClickListener {

    TextView nameView;
    TextView priceView;

    ImageView imageView;

    /**
     * Kept from the last setData call so that a click opens the product currently shown, not one
     * from an earlier bind of this reused holder.
     */
    int productId;

    public HotLineHolder(Context context, int rootViewResId) {
        super(context, rootViewResId);
    }

    @Override
    public void initView(View rootView) {
        imageView = rootView.findViewById(R.id.image);
        nameView = rootView.findViewById(R.id.name);
        priceView = rootView.findViewById(R.id.price);
    }

    @Override
    public void setData(HotLineResponse.DataBean.HotProductListBean data) {
        productId = data.getProductId();
        nameView.setText(data.getProductName());
        // Plain string concatenation, so the price appears after the yuan sign in Java's default
        // text form for its type.
        priceView.setText("￥" + data.getMinSellPrice());

        List<HotLineResponse.DataBean.HotProductListBean.ProductImagesBean> imageList = data.getProductImages();
        // Only the first image is used; with a null or empty list, showImage is still called with
        // a null source, so the image view is set on every bind.
        if (imageList != null && imageList.size() > 0) {
            UIUtils.showImage(getContext(), imageList.get(0).getSource(), imageView);
        } else {
            UIUtils.showImage(getContext(), null, imageView);
        }
    }


    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // The int id becomes text with + "", e.g. 42 becomes "42", because toMe takes the id as a
        // string.
        LineDetailActivity.toMe(getContext(), productId + "");
    }
}
