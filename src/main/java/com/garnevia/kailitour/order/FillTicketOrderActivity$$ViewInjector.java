/*
 * Binds the ticket order screen's layout views to the matching fields of FillTicketOrderActivity
 * and wires three of them (the back icon, the date label and the discount label) to its shared
 * click handler. inject must run after the activity's content view is set, because each lookup
 * searches the inflated layout. reset clears the same fields so the activity no longer holds the
 * views.
 */
package com.garnevia.kailitour.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.NumberControllerView;

/**
 * Injector for com.garnevia.kailitour.order.FillTicketOrderActivity
 */
public class FillTicketOrderActivity$$ViewInjector {
    /**
     * Each lookup is required, so a layout that lacks one of these ids makes injection fail, and
     * the quoted text names the field in that failure. Each result is cast to the field's declared
     * type, so a view of a different class in the layout fails with a cast error here rather than
     * later.
     */
    public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.order.FillTicketOrderActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
        target.ivTitleLeft = (ImageView) view;
        // The description mentions both a field and a method because this view is also given a
        // click listener just below.
        view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon' and method 'onViewClicked'");
        target.rlTitleLeftIcon = (RelativeLayout) view;
        // The anonymous listener only forwards the clicked view to onViewClicked, which branches
        // on the view id, so all three wired views can share one handler.
        view.setOnClickListener(
       new View.OnClickListener() {
                    public void onClick(
                        View p0
                    ) {
                      target.onViewClicked(p0);
                    }
                }
);
        view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
        target.tvTitleMiddleText = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_arrow_title, "field 'ivArrowTitle'");
        target.ivArrowTitle = (ImageView) view;
        view = finder.findRequiredView(source, R.id.ll_title_name, "field 'llTitleName'");
        target.llTitleName = (LinearLayout) view;
        view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
        target.ivTitleRight = (ImageView) view;
        view = finder.findRequiredView(source, R.id.rl_title_right_icon, "field 'rlTitleRightIcon'");
        target.rlTitleRightIcon = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = (TextView) view;
        view = finder.findRequiredView(source, R.id.iv_add_note, "field 'ivAddNote'");
        // The cast follows the field's declared type, TextView, whatever the id name suggests.
        target.ivAddNote = (TextView) view;
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // The divider is kept as a plain View, so no cast is needed.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) view;
        view = finder.findRequiredView(source, R.id.temp_1, "field 'temp1'");
        target.temp1 = (TextView) view;
        view = finder.findRequiredView(source, R.id.temp_2, "field 'temp2'");
        target.temp2 = (ImageView) view;
        // The date label is both stored and wired to the shared handler, where a tap opens the
        // date picker.
        view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
        target.tvDate = (TextView) view;
        view.setOnClickListener(
       new View.OnClickListener() {
                    public void onClick(
                        View p0
                    ) {
                      target.onViewClicked(p0);
                    }
                }
);
        view = finder.findRequiredView(source, R.id.rl_date, "field 'rlDate'");
        target.rlDate = (RelativeLayout) view;
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.ncv_2, "field 'ncv2'");
        target.ncv2 = (NumberControllerView) view;
        view = finder.findRequiredView(source, R.id.et_people_name, "field 'etPeopleName'");
        target.etPeopleName = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_idcard, "field 'etIdcard'");
        target.etIdcard = (EditText) view;
        view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
        target.etPhone = (EditText) view;
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = (TextView) view;
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.tvSubmit = (TextView) view;
        // The discount label is the last view bound and the third one wired to onViewClicked.
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onViewClicked'");
        target.tvDiscount = (TextView) view;
        view.setOnClickListener(
       new View.OnClickListener() {
                    public void onClick(
                        View p0
                    ) {
                      target.onViewClicked(p0);
                    }
                }
);
    }

    /**
     * Only the field references are cleared; the click listeners set in inject stay on the views
     * themselves.
     */
    public static void reset(com.garnevia.kailitour.order.FillTicketOrderActivity target) {
        target.ivTitleLeft = null;
        target.rlTitleLeftIcon = null;
        target.tvTitleMiddleText = null;
        target.ivArrowTitle = null;
        target.llTitleName = null;
        target.ivTitleRight = null;
        target.rlTitleRightIcon = null;
        target.tvTitleRight = null;
        target.ivAddNote = null;
        target.divider = null;
        target.tvTitle = null;
        target.temp1 = null;
        target.temp2 = null;
        target.tvDate = null;
        target.rlDate = null;
        target.tvPrice = null;
        target.ncv2 = null;
        target.etPeopleName = null;
        target.etIdcard = null;
        target.etPhone = null;
        target.tvTotalPrice = null;
        target.tvSubmit = null;
        target.tvDiscount = null;
    }
}
