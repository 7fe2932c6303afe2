/*
 * Shows the title of one common-question entry in a full-width list row. initView runs ButterKnife
 * injection, which fills tv_question through HotelQAListHolder$$ViewInjector. setData therefore
 * relies on initView having run first, or tv_question is still null.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.CommonProblemBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class HotelQAListHolder extends BaseHolder<CommonProblemBean.DataBean.CommonProblemsBean.ContentBean> {
    private final Context context;
    @InjectView(R.id.tv_question)
    TextView tv_question;

    public HotelQAListHolder(Context context, int rootViewResId) {
        super(context, rootViewResId);
        this.context = context;
    }

    @Override
    public void initView(View rootView) {
        ButterKnife.inject(this,rootView);
        // Match-parent width makes the row span the full list.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setData(CommonProblemBean.DataBean.CommonProblemsBean.ContentBean data) {
        tv_question.setText(data.getTitle());
    }
}
