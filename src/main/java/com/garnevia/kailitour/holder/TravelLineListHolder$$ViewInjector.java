/*
 * Assigns the four view fields of TravelLineListHolder from a source view through ButterKnife's
 * Finder, and reset sets the same fields back to null. findRequiredView fails, naming the field in
 * its message, when an id is absent, so any layout bound this way must contain all four ids. The
 * fields are assigned directly, which works because they are package-private in the same package.
 */
package com.garnevia.kailitour.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TravelLineListHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, TravelLineListHolder target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_image_line_like, "field 'iv_image_line_like'");
        target.iv_image_line_like = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
        target.tv_title = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_price_line_like, "field 'tv_price_line_like'");
        target.tv_price_line_like = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
        target.tv_score = (TextView) view;
    }

    /**
     * Clears the view references so the holder no longer holds the views.
     */
    public static void reset(TravelLineListHolder target) {
        target.iv_image_line_like = null;
        target.tv_title = null;
        target.tv_price_line_like = null;
        target.tv_score = null;
    }
}
