/*
 * Binds the article detail screen's views to the fields of a TourGovDetailActivity, and sends
 * clicks on five of them to its click method. reset clears those fields again. inject must run
 * after the activity's layout is set, because every lookup is required and fails when its id is
 * absent from source.
 */
package com.garnevia.kailitour.tourIn.tourgov;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TourGovDetailActivity$$ViewInjector {
    /**
     * Each lookup names its field or method in the description, so a missing view can be reported.
     * Every listener passes the clicked view to target.click, which tells the buttons apart by id.
     */
    public static void inject(ButterKnife.Finder finder, final TourGovDetailActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_title_right, "field 'iv_title_right' and method 'click'");
        target.iv_title_right = (ImageView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.rl_title_right_icon, "field 'rl_title_right_icon' and method 'click'");
        target.rl_title_right_icon = (RelativeLayout) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.click(p0);
                    }
                });
        // This view gets no listener, so the lookup is cast straight into the field without
        // keeping it in view.
        target.tv_hot_title = (TextView) finder.findRequiredView(source, R.id.tv_hot_title, "field 'tv_hot_title'");
        view = finder.findRequiredView(source, R.id.tv_hot_time, "field 'tv_hot_time'");
        target.tv_hot_time = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_hot_sourse, "field 'tv_hot_sourse'");
        target.tv_hot_sourse = (TextView) view;
        // The layout id wv_content fills the field wv_hot_content; the names differ, so renaming
        // either side must keep this pairing.
        view = finder.findRequiredView(source, R.id.wv_content, "field 'wv_hot_content'");
        target.wv_hot_content = (WebView) view;
        view = finder.findRequiredView(source, R.id.ll_tag, "field 'll_tag'");
        target.ll_tag = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.tv_praise, "field 'tv_praise' and method 'click'");
        target.tv_praise = (TextView) view;
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.click(p0);
                    }
                });
        // tv_share and tv_complain have no field on the activity; they are looked up only to
        // attach the click forwarder.
        view = finder.findRequiredView(source, R.id.tv_share, "method 'click'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.click(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_complain, "method 'click'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    public void onClick(
                            android.view.View p0
                    ) {
                        target.click(p0);
                    }
                });
    }

    /**
     * Nulls only the eight view fields; the listeners set in inject stay on the views, and any use
     * of these fields after reset sees null.
     */
    public static void reset(TourGovDetailActivity target) {
        target.iv_title_right = null;
        target.rl_title_right_icon = null;
        target.tv_hot_title = null;
        target.tv_hot_time = null;
        target.tv_hot_sourse = null;
        target.wv_hot_content = null;
        target.ll_tag = null;
        target.tv_praise = null;
    }
}
