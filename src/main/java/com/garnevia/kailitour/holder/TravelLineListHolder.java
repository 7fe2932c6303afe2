/*
 * Binds a line product row whose views are filled by ButterKnife injection. initView injects four
 * views, and setData shows the first image, the title, price and score, and saves the product id.
 * onItemClick passes that saved id to LineDetailActivity.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.LinesListBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.tourIn.LineDetailActivity;
import com.garnevia.kailitour.utils.UIUtils;

public class TravelLineListHolder extends BaseHolder<LinesListBean.DataBean.ProductsBean> implements OnItemClickListener {


    /**
     * These fields are package-private because TravelLineListHolder$$ViewInjector, in the same
     * package, assigns them directly.
     */
    @InjectView(R.id.iv_image_line_like)
    ImageView iv_image_line_like;
    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.tv_price_line_like)
    TextView tv_price_line_like;
    @InjectView(R.id.tv_score)
    TextView tv_score;
    private final Context context;
    int id;

    public TravelLineListHolder(Context context, int resLayoutId) {
        super(context, resLayoutId);
        this.context = context;
    }

    @Override
    public void initView(View view) {
        // This must run before setData, because setData writes to the injected fields.
        ButterKnife.inject(this, view);
    }

    @Override
    public void setData(LinesListBean.DataBean.ProductsBean productsBean) {
        id = productsBean.getProductId();

        // Starts empty and stays empty when there are no images; the value goes to showImage
        // unchanged either way.
        String url="";
        if(productsBean.getProductImages()!=null&&productsBean.getProductImages().size()>0){
            url = productsBean.getProductImages().get(0).getSource();
        }
        String productName = productsBean.getProductName();
        String price = productsBean.getMinSellPrice();
        // Kept as a double, so 4.5 is shown as "4.5分".
        double score = productsBean.getScore();

        UIUtils.showImage(getContext(), url, iv_image_line_like);
        tv_title.setText(productName);
        tv_price_line_like.setText("￥" + price);
        tv_score.setText(score + "分");
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // The id is sent as text, e.g. 12 becomes "12".
        LineDetailActivity.toMe(getContext(),id+"");
    }
}
