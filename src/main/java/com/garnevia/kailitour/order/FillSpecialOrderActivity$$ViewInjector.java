/*
 * Connects the activity's fields to the views of its inflated layout and later releases them.
 * inject looks up each id through the ButterKnife Finder, casts the found view to the field's type
 * and stores it. For three of the views it also installs a click listener that forwards to the
 * activity's onClick. reset sets each of the 28 fields that inject assigns back to null, so it is
 * the counterpart to call once the views are no longer used.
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

public class FillSpecialOrderActivity$$ViewInjector {

    /**
     * source is the object the Finder searches and target receives the views. findRequiredView
     * throws if an id is absent from source, quoting the description string in its error. Each
     * cast throws ClassCastException if the layout's view is not of the field's type, so the
     * layout and the field declarations must change together.
     */
    public static void inject(final ButterKnife.Finder finder, final FillSpecialOrderActivity target, Object source) {

        View view;
        // One lookup of tv_name feeds two fields, so tv_name and tvName always refer to the same
        // view after inject.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name' and field 'tvName'");
        target.tv_name = (TextView)view;
        target.tvName = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_ticket_price, "field 'tv_price'");
        target.tv_price = (TextView)view;
        view = finder.findRequiredView(source, R.id.ncv_1, "field 'ncv_1'");
        target.ncv_1 = (NumberControllerView)view;
        view = finder.findRequiredView(source, R.id.et_remarks, "field 'et_remarks'");
        target.et_remarks = (EditText)view;
        view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
        target.tv_total_price = (TextView)view;
        view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
        target.ivTitleLeft = (ImageView)view;
        view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon'");
        target.rlTitleLeftIcon = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
        target.tvTitleMiddleText = (TextView)view;
        view = finder.findRequiredView(source, R.id.iv_arrow_title, "field 'ivArrowTitle'");
        target.ivArrowTitle = (ImageView)view;
        view = finder.findRequiredView(source, R.id.ll_title_name, "field 'llTitleName'");
        target.llTitleName = (LinearLayout)view;
        view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
        target.ivTitleRight = (ImageView)view;
        view = finder.findRequiredView(source, R.id.rl_title_right_icon, "field 'rlTitleRightIcon'");
        target.rlTitleRightIcon = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
        target.tvTitleRight = (TextView)view;
        view = finder.findRequiredView(source, R.id.iv_add_note, "field 'ivAddNote'");
        // The view with id iv_add_note is stored as a TextView, so the layout must declare a
        // TextView or a subclass of it for that id.
        target.ivAddNote = (TextView)view;
        view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
        // divider is kept as a plain View with no cast, so any view type works for that id.
        target.divider = view;
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
        target.tvSubmit = (TextView)view;
        view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
        target.rlTitle = (RelativeLayout)view;
        view = finder.findRequiredView(source, R.id.iv_image_special, "field 'ivImageSpecial'");
        target.ivImageSpecial = (ImageView)view;
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'");
        target.tvNameUser = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_name_address, "field 'tvNameAddress'");
        target.tvNameAddress = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
        target.tvPhoneNum = (TextView)view;
        // The description names both the field and onClick because this view is bound and also
        // gets a listener. The anonymous listener passes the clicked view to target.onClick, whose
        // switch picks the action by view id.
        view = finder.findRequiredView(source, R.id.tv_roomtype_hotel, "field 'tvRoomtypeHotel' and method 'onClick'");
        target.tvRoomtypeHotel = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
        target.tvComplete = (TextView)view;
        view = finder.findRequiredView(source, R.id.tv_freight_price, "field 'tvFreightPrice'");
        target.tvFreightPrice = (TextView)view;
        view = finder.findRequiredView(source, R.id.lin_freight_price, "field 'linFreightPrice' and method 'onClick'");
        target.linFreightPrice = (LinearLayout) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
        // Clicks on the discount label reach the same target.onClick as the two layouts above, so
        // all three share one handler and are told apart only by their ids.
        view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onClick'");
        target.tvDiscount = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        target.onClick(p0);
                    }
                });
    }

    /**
     * Only the fields are cleared; the listeners set by inject stay attached to the views
     * themselves.
     */
    public static void reset(FillSpecialOrderActivity target) {

        target.tv_name = null;
        target.tvName = null;
        target.tv_price = null;
        target.ncv_1 = null;
        target.et_remarks = null;
        target.tv_total_price = null;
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
        target.tvSubmit = null;
        target.rlTitle = null;
        target.ivImageSpecial = null;
        target.tvContent = null;
        target.tvNameUser = null;
        target.tvNameAddress = null;
        target.tvPhoneNum = null;
        target.tvRoomtypeHotel = null;
        target.tvComplete = null;
        target.tvFreightPrice = null;
        target.linFreightPrice = null;
        target.tvDiscount = null;
    }
}
