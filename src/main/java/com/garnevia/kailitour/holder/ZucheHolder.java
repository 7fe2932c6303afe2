/*
 * Fills every row with the same bundled picture and the same fixed text; the string passed to
 * setData is not shown.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class ZucheHolder extends BaseHolder<String> {
    ImageView imageView;
    TextView textView;

    public ZucheHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {

        imageView = (ImageView)view.findViewById(R.id.iv);
        textView = (TextView)view.findViewById(R.id.tv);
    }

    @Override
    public void setData(String data) {
        // Glide loads the resource into the view found in initView, so initView has to have run
        // first.
        Glide.with(getContext()).load(R.mipmap.details_pic1).into(imageView);
        textView.setText("aaaaaaaaaaa");

    }
}
