/*
 * Binds one hot product bean to a list row and opens its detail screen when the row is tapped.
 * initView looks up the image, title and price views that setData then fills, so initView must run
 * before setData. setData also keeps the product id that onItemClick passes on, and that id stays
 * 0 until the first bind.
 */
package com.garnevia.kailitour.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

public class TravelLineTimeHolder extends BaseHolder<HotLineResponse.DataBean.HotProductListBean> implements OnItemClickListener{

    private ImageView iv_line_time;
    private TextView tv_title_line;
    private TextView tv_price_line;
    private Object data;
    int productId;

    private Activity context;
    public TravelLineTimeHolder(Activity context,int layoutId) {
        super(context,layoutId);
        this.context=context;
    }

    @Override
    public void initView(View view) {
      // Both sizes are wrap-content, so the row takes its content's size instead of the parent's
      // width.
      view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
              ViewGroup.LayoutParams.WRAP_CONTENT));
        iv_line_time = (ImageView) view.findViewById(R.id.iv_line_time);
        tv_title_line = (TextView) view.findViewById(R.id.tv_title_line);
        tv_price_line = (TextView) view.findViewById(R.id.tv_price_line);

    }

    @Override
    public void setData(HotLineResponse.DataBean.HotProductListBean data) {

        this.data = data;
        productId = data.getProductId();
        List<HotLineResponse.DataBean.HotProductListBean.ProductImagesBean> imagis = data.getProductImages();
        // Only the first image is shown; with a null or empty list the image view keeps whatever
        // an earlier bind put there.
        if (imagis != null && imagis.size() > 0) {
            UIUtils.showImage(getContext(), imagis.get(0).getSource(), iv_line_time);
        }

        tv_title_line.setText(data.getProductName());
        tv_price_line.setText("¥ "+data.getMinSellPrice());
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // The int id is handed over as its decimal string, e.g. 42 becomes "42".
        LineDetailActivity.toMe(getContext(),productId + "");

    }
}
