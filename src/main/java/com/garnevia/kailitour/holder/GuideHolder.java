/*
 * Shows one guide product as a list row with its image, name, description, price, sales, score and
 * comment count, and opens the guide detail screen on a row click. setData records the product id
 * that onItemClick passes on as a string.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.DaoYouListResponse;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.tourIn.GuideDetailActivity;
import com.garnevia.kailitour.utils.UIUtils;

public class GuideHolder extends BaseHolder<DaoYouListResponse.DatasBean.ProductsBean> implements OnItemClickListener {

    ImageView imageView;
    TextView nameView;
    TextView descView;
    TextView priceView;
    TextView sellNumView;
    TextView scoreView;
    TextView commentView;
    private int id;


    public GuideHolder(Context context, int resLayoutId) {
        super(context, resLayoutId);
    }

    @Override
    public void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.iv);
        nameView = (TextView) view.findViewById(R.id.tv_name);
        descView = (TextView) view.findViewById(R.id.tv_desc);
        priceView = (TextView) view.findViewById(R.id.tv_price);
        sellNumView = (TextView) view.findViewById(R.id.tv_sell_num);
        scoreView = (TextView) view.findViewById(R.id.tv_score);
        commentView = (TextView) view.findViewById(R.id.tv_comment_num);

    }

    @Override
    public void setData(DaoYouListResponse.DatasBean.ProductsBean productsBean) {
        String name = productsBean.getName();
        String desc = productsBean.getDescribe();
        // Each text is built here with its prefix or suffix; for example, 36 evaluations give
        // "(36条点评)".
        String price = "￥" + productsBean.getPrice();
        String sellNum = "已售" + productsBean.getServerCount();
        String score = productsBean.getScore() + "分";
        String commentNum = "(" + productsBean.getEvaluateNum() + "条点评)";
        // The product id is also the key for the image override below.
        id = productsBean.getPid();
        String image = productsBean.getImage();
        String packageName = getContext().getPackageName();
        // Some products use bundled images, referenced by raw resource id
        String imagePre = "android.resource://" + packageName + "/";
        // Products 4, 5 and 6 take a bundled image from this app's package, replacing whatever
        // getImage returned; every other id uses the image from the data.
        if (id == 4) {
            image = imagePre + "2131231985";
        } else if (id == 5) {
            image = imagePre + "2131231987";
        }else if(id==6){
            image = imagePre + "2131231986";
        }

        // For ids other than 4 to 6, showImage is called even when getImage returned null or an
        // empty string.
        UIUtils.showImage(getContext(), image, imageView);

        nameView.setText(name);
        descView.setText(desc);
        priceView.setText(price);
        sellNumView.setText(sellNum);
        scoreView.setText(score);
        commentView.setText(commentNum);
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // Uses the id from the last setData call.
        GuideDetailActivity.show(this.getContext(), id + "");
    }
}
