/*
 * Binds and unbinds the seven TextView fields of CouponCentreHolder. inject finds each view by its
 * id within source and casts it into the matching field, and reset sets the same fields back to
 * null. The holder's initView reaches inject through ButterKnife.inject(this, view), so the fields
 * can be used only after that call.
 */
package com.garnevia.kailitour.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class CouponCentreHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CouponCentreHolder target, Object source) {
        View view;
        // findRequiredView throws, naming the quoted field, when the layout lacks the id, so all
        // seven ids must exist in the holder's layout.
        view = finder.findRequiredView(source, R.id.tv_max, "field 'tvMax'");

        target.tvMax = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_min, "field 'tvMin'");

        target.tvMin = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_fanwei, "field 'tvFanwei'");

        target.tvFanwei = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_coupon_title, "field 'tvCouponTitle'");

        target.tvCouponTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");

        target.tvCouponPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_full_reduc, "field 'tvFullReduc'");

        target.tvFullReduc = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_get_now, "field 'tvGetNow'");

        target.tvGetNow = (TextView) view;
    }

    public static void reset(CouponCentreHolder target) {

        target.tvMax = null;
        target.tvMin = null;
        target.tvFanwei = null;
        target.tvCouponTitle = null;
        target.tvCouponPrice = null;
        target.tvFullReduc = null;
        target.tvGetNow = null;
    }
}
