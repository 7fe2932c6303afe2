/*
 * Binds the views of the address edit screen to fields of an AddressEditActivity and wires its two
 * clickable views to one handler. inject looks up each view by id in source through the finder,
 * casts it to the field's declared type and stores it on target. reset sets the same seventeen
 * fields back to null. inject has to run after the layout is set, because every lookup is
 * required.
 */
package com.garnevia.kailitour.address;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class AddressEditActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddressEditActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted description names
    // the field, and any method, in that failure's message.
    view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = (ImageView) view;
    // This view is both stored and given a click listener, so the description names both the field
    // and the method.
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon' and method 'onViewClicked'");
    target.rlTitleLeftIcon = (RelativeLayout) view;
    // The listener forwards the clicked view to onViewClicked, which tells the back area and the
    // complete button apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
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
    target.ivAddNote = (TextView) view;
    // This is the second view that forwards to onViewClicked. There it starts the address checks
    // and the submit.
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    // divider is kept as a plain View, so no cast is needed.
    target.divider = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.et_addr_name, "field 'etAddrName'");
    target.etAddrName = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_addr_phone, "field 'etAddrPhone'");
    target.etAddrPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_addr_zipcode, "field 'etAddrZipcode'");
    target.etAddrZipcode = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_addr_city, "field 'etAddrCity'");
    target.etAddrCity = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_addr_detail, "field 'etAddrDetail'");
    target.etAddrDetail = (EditText) view;
  }

  /**
   * Only the field references are cleared; the listeners set in inject stay on the views.
   */
  public static void reset(AddressEditActivity target) {
    target.ivTitleLeft = null;
    target.rlTitleLeftIcon = null;
    target.tvTitleMiddleText = null;
    target.ivArrowTitle = null;
    target.llTitleName = null;
    target.ivTitleRight = null;
    target.rlTitleRightIcon = null;
    target.tvTitleRight = null;
    target.ivAddNote = null;
    target.tvComplete = null;
    target.divider = null;
    target.rlTitle = null;
    target.etAddrName = null;
    target.etAddrPhone = null;
    target.etAddrZipcode = null;
    target.etAddrCity = null;
    target.etAddrDetail = null;
  }
}
