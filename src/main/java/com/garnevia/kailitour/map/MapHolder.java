/*
 * Binds one row of a map-place list. initView looks up the three text views and sends clicks from
 * the navigation label and three icons to this holder. onClick shows a short toast naming the
 * tapped action. setData fills the name, distance and address views, so initView must run first or
 * those fields are still null.
 */
package com.garnevia.kailitour.map;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class MapHolder extends BaseHolder<String> implements View.OnClickListener{

    private TextView tv_name;
    private TextView tv_distance;
    private TextView tv_address;


    public MapHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        view.findViewById(R.id.tv_navigation).setOnClickListener(this);
        view.findViewById(R.id.iv_1).setOnClickListener(this);
        view.findViewById(R.id.iv_2).setOnClickListener(this);
        view.findViewById(R.id.iv_3).setOnClickListener(this);
        tv_name = ((TextView) view.findViewById(R.id.tv_name));
        tv_distance = ((TextView) view.findViewById(R.id.tv_distance));
        tv_address = ((TextView) view.findViewById(R.id.tv_address));
    }

    @Override
    public void setData(String string) {
        String name = "凯里风情园";
        String distance = "94m";
        String address = "贵州省凯里市昌平区昌平街189号";
        tv_name.setText(name);
        tv_distance.setText(distance);
        tv_address.setText(address);
    }

    @Override
    public void onClick(View v) {
        // An id outside the four cases leaves msg empty, and an empty toast is still shown.
        String msg = "";
        switch (v.getId()){
            case R.id.tv_navigation:
                msg = "导航";
                break;
            case R.id.iv_1:
                msg = "音频";
                break;
            case R.id.iv_2:
                msg = "视频";
                break;
            case R.id.iv_3:
                msg = "全景";
                break;
            default:
        }
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
