/*
 * Binds the views of DialogFoodDetail's layout to its fields and wires the close and buy views to
 * onViewClicked. inject must run after the layout is set, because each lookup finds a view by id
 * inside source. reset clears the same nine fields.
 */
package com.garnevia.kailitour.food;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class DialogFoodDetail$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final DialogFoodDetail target, Object source) {
        View view;
        // The description string names the field, and where one is wired, the method; it labels
        // the error raised when the id cannot be found.
        view = finder.findRequiredView(source, R.id.tv_food_name, "field 'tvFoodName'");
        target.tvFoodName = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = (ImageView) view;
        // Both clickable views pass the clicked View itself, so onViewClicked can tell them apart
        // by getId.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_food_price, "field 'tvFoodPrice'");
        target.tvFoodPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.food_old_price, "field 'foodOldPrice'");
        target.foodOldPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_set_menu, "field 'tvSetMenu'");
        // tv_set_menu is cast to WebView, so the layout must declare a WebView under that id; any
        // other view type throws ClassCastException here.
        target.tvSetMenu = (WebView) view;
        view = finder.findRequiredView(source, R.id.tv_order_readme, "field 'tvOrderReadme'");
        target.tvOrderReadme = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_food_all_price, "field 'tvFoodAllPrice'");
        target.tvFoodAllPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_food_buy, "field 'tvFoodBuy' and method 'onViewClicked'");
        target.tvFoodBuy = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(
                            View p0
                    ) {
                        target.onViewClicked(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
        target.iv_img = (ImageView) view;
    }

    /**
     * Nulls every field that inject set but leaves the click listeners on the views.
     */
    public static void reset(DialogFoodDetail target) {
        target.tvFoodName = null;
        target.ivClose = null;
        target.tvFoodPrice = null;
        target.foodOldPrice = null;
        target.tvSetMenu = null;
        target.tvOrderReadme = null;
        target.tvFoodAllPrice = null;
        target.tvFoodBuy = null;
        target.iv_img = null;
    }
}
