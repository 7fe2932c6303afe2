/*
 * Binds the views of ViewSpotThroughTrinActivity and wires their clicks through the ButterKnife
 * Finder. inject looks up each view by id in the given source, casts it and stores it in a
 * package-visible field of the target. Seven views get click listeners that all forward to the
 * target's single onClick(View), which switches on the view id. reset clears the stored view
 * fields after the views are no longer needed, but it leaves the listeners attached to the views.
 */
package com.garnevia.kailitour.moveIn;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.FlyBanner;

/**
 * The fields it writes and the onClick it calls must stay package-visible on
 * ViewSpotThroughTrinActivity, because they are accessed directly rather than by reflection.
 */
public class ViewSpotThroughTrinActivity$$ViewInjector {
    /**
     * Must run after the target's content view is set, since every lookup is required:
     * findRequiredView fails with the quoted description when an id is absent or the cast target
     * does not match the layout.
     */
    public static void inject(ButterKnife.Finder finder, final ViewSpotThroughTrinActivity target, Object source) {
        View view;
        // The single local view is reused for every lookup, so each cast and listener must follow
        // its own lookup before the next one reassigns it.
        view = finder.findRequiredView(source, R.id.iv_private, "field 'ivPrivate'");
        target.ivPrivate = (ImageView) view;
        view = finder.findRequiredView(source, R.id.iv_team, "field 'ivTeam'");
        target.ivTeam = (ImageView) view;
        view = finder.findRequiredView(source, R.id.tv_start_date, "field 'tvStartDate'");
        target.tvStartDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_start_day, "field 'tvStartDay'");
        target.tvStartDay = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_day_num, "field 'tvDayNum'");
        target.tvDayNum = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_end_date, "field 'tvEndDate'");
        target.tvEndDate = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_end_day, "field 'tvEndDay'");
        target.tvEndDay = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
        target.tvEndTime = (TextView) view;
        view = finder.findRequiredView(source, R.id.btn_get_plan, "field 'btnGetPlan' and method 'onClick'");
        target.btnGetPlan = (Button) view;
        // The listener captures target, which is why the parameter is final; it keeps the activity
        // reachable for as long as the view holds the listener.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_drive_strategy, "field 'llDriveStrategy' and method 'onClick'");
        target.llDriveStrategy = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_rental_guide, "field 'llRentalGuide' and method 'onClick'");
        target.llRentalGuide = (LinearLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_city_addr, "field 'tvCityAddr'");
        target.tvCityAddr = (TextView) view;
        view = finder.findRequiredView(source, R.id.flyBanner, "field 'flyBanner'");
        target.flyBanner = (FlyBanner) view;
        // From here on the views only get click handling and are never stored, so they have no
        // matching fields and reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_get_address, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_end_time, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_start_time, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears exactly the fourteen fields that inject assigns; the seven click listeners are left
     * in place on their views.
     */
    public static void reset(ViewSpotThroughTrinActivity target) {
        target.ivPrivate = null;
        target.ivTeam = null;
        target.tvStartDate = null;
        target.tvStartDay = null;
        target.tvTime = null;
        target.tvDayNum = null;
        target.tvEndDate = null;
        target.tvEndDay = null;
        target.tvEndTime = null;
        target.btnGetPlan = null;
        target.llDriveStrategy = null;
        target.llRentalGuide = null;
        target.tvCityAddr = null;
        target.flyBanner = null;
    }
}
