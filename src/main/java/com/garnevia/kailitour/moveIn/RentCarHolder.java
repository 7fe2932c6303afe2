/*
 * Row holder for a list of car teams: initView binds the image and name views, and setData(data,
 * position) ignores the string and picks a picture and a name by position, cycling through four
 * fixed pairs.
 */
package com.garnevia.kailitour.moveIn;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class RentCarHolder extends BaseHolder<String> {
    @InjectView(R.id.iv)
    public ImageView iv;
    @InjectView(R.id.tv_name)
    public TextView tvName;
    private String[] names = new String[]{"麦田车队","发兴车队","凯游车队","游行天龙车队"};
    private int[] images = new int[]{R.mipmap.car_01,R.mipmap.car_02,R.mipmap.car_03,R.mipmap.car_04};
    public RentCarHolder(Context context, int type) {
        super(context, type);
    }

    @Override
    public void initView(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void setData(String data) {

    }

    @Override
    public void setData(String data, int position) {
        super.setData(data, position);
        // Both arrays hold four entries, so position % 4 keeps the index in range and keeps image
        // and name matched; for example, position 5 gives index 1 for both.
        iv.setImageResource(images[position % images.length]);
        tvName.setText(names[position % names.length]);
    }
}
