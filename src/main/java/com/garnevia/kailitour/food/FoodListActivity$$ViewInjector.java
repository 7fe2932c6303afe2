/*
 * Binds the views of FoodListActivity's layout to the activity's fields, and sends clicks from
 * four of those views to its onViewClicked method. The inject method must run before the activity
 * touches any bound field. The reset method clears the fields again. Each lookup passes a
 * description naming the field or method, which ButterKnife puts in its error when the view is
 * absent from the layout.
 */
package com.garnevia.kailitour.food;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class FoodListActivity$$ViewInjector {
    /**
     * Each view is looked up with findRequiredView, so a missing id fails here and not later at
     * first use. Views that also carry a click binding get a listener that passes the clicked view
     * to onViewClicked, which tells them apart by id.
     */
    public static void inject(ButterKnife.Finder finder, final FoodListActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.ll_selct, "field 'll_selct'");
        target.ll_selct = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.ll_select_all, "field 'll_select_all' and method 'onViewClicked'");
        target.ll_select_all = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_select_order, "field 'll_select_order' and method 'onViewClicked'");
        target.ll_select_order = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.ll_select_filter, "field 'll_select_filter' and method 'onViewClicked'");
        target.ll_select_filter = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress'");
        target.tv_adress = (TextView) view;
        view = finder.findRequiredView(source, R.id.rv_food, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.tv_food_type, "field 'tvFoodType'");
        target.tvFoodType = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_food_order, "field 'tvFoodOrder'");
        target.tvFoodOrder = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_food_area, "field 'tvFoodArea'");
        target.tvFoodArea = (TextView) view;
        // rl_tomap is bound only for its click, so no field is assigned and reset has nothing to
        // clear for it.
        view = finder.findRequiredView(source, R.id.rl_tomap, "method 'onViewClicked'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onViewClicked(p0);
                    }
                });
    }

    /**
     * Nulls the nine bound fields. Click listeners set by inject stay attached to their views.
     */
    public static void reset(FoodListActivity target) {
        target.ll_selct = null;
        target.ll_select_all = null;
        target.ll_select_order = null;
        target.ll_select_filter = null;
        target.tv_adress = null;
        target.recyclerView = null;
        target.tvFoodType = null;
        target.tvFoodOrder = null;
        target.tvFoodArea = null;
    }
}
