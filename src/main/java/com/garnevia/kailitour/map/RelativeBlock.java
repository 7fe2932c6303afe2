/*
 * A block whose root view is typed as a RelativeLayout. getRootView casts the root from the base
 * class, so a root of any other type fails the cast.
 */
package com.garnevia.kailitour.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class RelativeBlock extends BaseBlock {

    public RelativeBlock(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup parent) {
        return null;
    }

    @Override
    public RelativeLayout getRootView() {
        return (RelativeLayout) super.getRootView();
    }
}
