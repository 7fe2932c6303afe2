/*
 * Binds HotelDetailDescribeActivity's view fields to views in its layout and clears them again.
 * inject looks up each id through the finder in the given source and casts it to the field's type.
 * For the two title icons it also installs click listeners that forward the clicked view to the
 * activity's onViewClicked. reset nulls the same eight fields that inject sets, so the two lists
 * must stay in step.
 */
package com.garnevia.kailitour.liveIn;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class HotelDetailDescribeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HotelDetailDescribeActivity target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source; the quoted text names the
        // field and method so that failure points at this binding.
        view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon' and method 'onViewClicked'");
        target.rlTitleLeftIcon = (RelativeLayout) view;
        // The listener captures target, which is why the parameter is final; both title icons
        // share one handler, and onViewClicked tells them apart by view id.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivTitleRight = (ImageView) finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
        view = finder.findRequiredView(source, R.id.rl_title_right_icon, "field 'rlTitleRightIcon' and method 'onViewClicked'");
        target.rlTitleRightIcon = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.linServer = (LinearLayout) finder.findRequiredView(source, R.id.lin_server, "field 'linServer'");
        target.tvHotelAddress = (TextView) finder.findRequiredView(source, R.id.tv_hotel_address, "field 'tvHotelAddress'");
        // Although the field is named like a text view, it is cast to WebView, so the layout view
        // with this id must be a WebView or the cast throws.
        target.tvHotelDescribe = (WebView) finder.findRequiredView(source, R.id.tv_hotel_describe, "field 'tvHotelDescribe'");
        target.tvTitleMiddleText = (TextView) finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
        target.tv_title_introduce = (TextView) finder.findRequiredView(source, R.id.tv_title_introduce, "field 'tv_title_introduce'");
    }

    public static void reset(HotelDetailDescribeActivity target) {
        target.rlTitleLeftIcon = null;
        target.ivTitleRight = null;
        target.rlTitleRightIcon = null;
        target.linServer = null;
        target.tvHotelAddress = null;
        target.tvHotelDescribe = null;
        target.tvTitleMiddleText = null;
        target.tv_title_introduce = null;
    }
}
