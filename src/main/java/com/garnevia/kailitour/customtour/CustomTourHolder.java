/*
 * Fills one row of the custom-tour list from a product bean, and opens that product's detail page
 * when the row is clicked. initView looks up the row's four views once. setData writes the name,
 * duration and feature text, loads the first image and remembers the product id, which onItemClick
 * then uses.
 */
package com.garnevia.kailitour.customtour;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.LinesListBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.tourIn.LineDetailActivity;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.List;

public class CustomTourHolder extends BaseHolder<LinesListBean.DataBean.ProductsBean> implements OnItemClickListener {

    private ImageView imageView;
    private TextView titleView;
    private TextView timeView;
    private TextView sloganView;
    /**
     * Set in each setData call, so a click refers to the product most recently bound to this
     * holder.
     */
    private int productId;

    public CustomTourHolder(Context context, int layout) {
        super(context, layout);
    }

    @Override
    public void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.iv);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        timeView = (TextView) view.findViewById(R.id.tv_time);
        sloganView = (TextView) view.findViewById(R.id.tv_slogan);
    }

    @Override
    public void setData(LinesListBean.DataBean.ProductsBean productsBean) {
        productId=productsBean.getProductId();

        titleView.setText(productsBean.getProductName());
        timeView.setText(productsBean.getDaysAndNights());
        sloganView.setText(productsBean.getFeature());
        List<LinesListBean.DataBean.ProductsBean.ProductImagesBean> productImages = productsBean.getProductImages();
        // Expects at least one image in the list; only the first image's source is loaded into
        // imageView.
        UIUtils.showImage(getContext(), productImages.get(0).getSource(), imageView);
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // The detail screen takes the id as a string, so the int is converted; for example 17
        // becomes "17".
        LineDetailActivity.toMe(getContext(),productId+"");
    }
}
