/*
 * Fills one list row with a car team image, name, rating and comment count taken from four fixed
 * parallel arrays by row position. initView binds the four views through ButterKnife on the row
 * view, and setData(data, position) writes into those fields, so it can only run after initView.
 * The data string is handed to the base class; the displayed values come only from the arrays.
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

public class CarTeamHolder extends BaseHolder<String> {
    @InjectView(R.id.iv)
    public ImageView iv;
    @InjectView(R.id.tv_name)
    public TextView tvName;
    @InjectView(R.id.tv_score)
    public TextView tv_score;
    @InjectView(R.id.tv_comment)
    public TextView tv_comment;
    /**
     * The four arrays are read with the same wrapped index, so entry i of each describes one team;
     * equal lengths keep image, name, score and comment count matched on a row.
     */
    private String[] names = {"麦田车队", "发兴车队", "凯游车队", "游行天龙车队"};
    private String[] scores = {"4.5", "4.9", "4.4", "4.8"};
    private String[] comments = {"1200", "100", "2000", "9089"};
    private int[] images = {R.mipmap.car_01, R.mipmap.car_02, R.mipmap.car_03, R.mipmap.car_04};


    public CarTeamHolder(Context context, int resource) {
        super(context, resource);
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
        // Modulo wraps the row position onto the arrays, e.g. position 5 gives index 1: the second
        // image, the second name, score 4.9 and comment count 100. A negative position would give
        // a negative index and throw.
        iv.setImageResource(images[position % images.length]);
        tvName.setText(names[position % names.length]);
        tv_score.setText("评分：" + scores[position % scores.length] + "分");
        tv_comment.setText("点评：" + comments[position % comments.length]);
    }
}
