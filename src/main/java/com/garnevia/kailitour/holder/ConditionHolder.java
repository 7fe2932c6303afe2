/*
 * Shows one filter condition string as a full-width list row, and recolours its text when the base
 * holder marks it selected or unselected.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class ConditionHolder extends BaseHolder<String> {
    TextView textView;

    public ConditionHolder(Context context, int layoutId) {
        super(context, layoutId);
        // The root's params are replaced in code with full parent width and content height.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getRootView().setLayoutParams(lp);
    }

    @Override
    public void initView(View view) {
        textView = (TextView) view.findViewById(R.id.tv_condition);
    }

    @Override
    public void setData(String s) {
        // An empty or null string leaves the previous text in place, so a reused row keeps its
        // older condition.
        if (!TextUtils.isEmpty(s)) {
            textView.setText(s);
        }
    }

    @Override
    public void isSelect() {
        // The base selection handling runs first, then the text takes the title bar colour.
        // unSelect restores the grey colour in the same order.
        super.isSelect();
        textView.setTextColor(getContext().getResources().getColor(R.color.title_bar_color));
    }

    @Override
    public void unSelect() {
        super.unSelect();
        textView.setTextColor(getContext().getResources().getColor(R.color.color666666));
    }
}
