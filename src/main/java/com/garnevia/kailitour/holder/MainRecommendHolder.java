/*
 * Fills a recommendation card with fixed sample text: name, distance, score, comment count, two
 * tags, discount, price and description, plus an image call with no source. Every shown value
 * comes from constants inside setData, so each bound item looks the same whatever list data it is
 * given.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.utils.UIUtils;

public class MainRecommendHolder extends BaseHolder<String> {

    TextView tv_desc, tv_distance, tv_discount, tv_price;
    TextView tv_name, tv_socre, tv_comment;
    TextView tv_tag_1, tv_tag_2;
    ImageView iv;

    public MainRecommendHolder(Context context, int rootViewResId) {
        super(context, rootViewResId);
    }

    @Override
    public void initView(View rootView) {
        iv = rootView.findViewById(R.id.iv);
        // The price text goes into the view with id tv_ticket_price.
        tv_price = rootView.findViewById(R.id.tv_ticket_price);
        tv_discount = rootView.findViewById(R.id.tv_discount);

        tv_name = rootView.findViewById(R.id.tv_name);
        tv_distance = rootView.findViewById(R.id.tv_distance);
        tv_comment = rootView.findViewById(R.id.tv_comment);
        tv_socre = rootView.findViewById(R.id.tv_socre);
        tv_tag_1 = rootView.findViewById(R.id.tv_tag_1);
        tv_tag_2 = rootView.findViewById(R.id.tv_tag_2);
        tv_desc = rootView.findViewById(R.id.tv_desc);
    }

    // fills the item with fixed sample content; the passed data is not used
    @Override
    public void setData(String data) {
        String name = "凯里苗寨";
        String distance = "距您>100km·凯里";
        String socre = "4.9分";
        String comment = "130条点评";
        String tag_1 = "可返";
        String tag_2 = "民风民俗";
        String discount = "￥70返7";
        String price = "￥80起";
        String desc = "纯苗族村寨，至今仍保留了古老而原始的生活方式";


        UIUtils.showImage(getContext(),null,iv);
        tv_name.setText(name);
        tv_socre.setText(socre);
        tv_comment.setText(comment);
        tv_tag_1.setText(tag_1);
        // GONE takes the first tag out of the layout, so its text is set but never seen and it
        // takes no space.
        tv_tag_1.setVisibility(View.GONE);
        tv_tag_2.setText(tag_2);
        tv_distance.setText(distance);
        tv_discount.setText(discount);
        // INVISIBLE hides the discount and the price but keeps their space, so the card keeps the
        // size it would have with them shown.
        tv_discount.setVisibility(View.INVISIBLE);
        tv_price.setText(price);
        tv_price.setVisibility(View.INVISIBLE);
        tv_desc.setText(desc);
    }
}
