/*
 * Wires the layout's RecyclerView with id rv_travel_lines_like into the fragment's recycler field
 * on inject through ButterKnife's required-view lookup, and sets that field back to null on reset.
 */
package com.garnevia.kailitour.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class CommenFragment_Entertain$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CommenFragment_Entertain target, Object source) {
        View view = finder.findRequiredView(source, R.id.rv_travel_lines_like, "field 'recycler'");
        target.recycler = (RecyclerView)view;
    }

    public static void reset(CommenFragment_Entertain target) {
        target.recycler = null;
    }
}
