/*
 * Puts one plain string into the row's single text view; initView must run before setData so that
 * the view has been found.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class ServiceHolder extends BaseHolder<String> {
    TextView textView;

    public ServiceHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        textView = (TextView) view.findViewById(R.id.tv);
    }

    @Override
    public void setData(String s) {
        textView.setText(s);
    }
}
