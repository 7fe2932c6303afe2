/*
 * Binds BindPhoneActivity's annotated fields to the views in its layout and routes four clickable
 * views to its single onClick handler. ButterKnife calls inject after the content view is set, and
 * calls reset to drop the references. Each view comes from findRequiredView, whose description
 * string names the field or method in the error raised when the id is absent.
 */
package com.garnevia.kailitour.mine.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class BindPhoneActivity$$ViewInjector {
  /**
   * Each lookup is cast to the field's declared type, so a layout view of a different class fails
   * here at inject time rather than at first use.
   */
  public static void inject(ButterKnife.Finder finder, final BindPhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    target.tvTitleMiddleText = (TextView) view;
    view = finder.findRequiredView(source, R.id.rl_select_phone, "field 'rlSelectPhone'");
    target.rlSelectPhone = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.et_input_phone, "field 'etInputPhone'");
    target.etInputPhone = (EditText) view;
    view = finder.findRequiredView(source, R.id.ll_one_page, "field 'llOnePage'");
    target.llOnePage = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_two_page, "field 'llTwoPage'");
    target.llTwoPage = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_show_phone, "field 'tvShowPhone'");
    target.tvShowPhone = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onClick'");
    target.tv_code = (TextView) view;
    // tv_code is both stored and wired for clicks. Every anonymous listener forwards the tapped
    // view, so onClick can switch on its id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_code, "field 'etCode'");
    target.etCode = (EditText) view;
    // The back icon and the next and submit buttons are only wired, never stored, so reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_next, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_complte, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls only the stored view fields; the listeners set in inject stay attached to their views.
   */
  public static void reset(BindPhoneActivity target) {
    target.tvTitleMiddleText = null;
    target.rlSelectPhone = null;
    target.etInputPhone = null;
    target.llOnePage = null;
    target.llTwoPage = null;
    target.tvShowPhone = null;
    target.tv_code = null;
    target.etCode = null;
  }
}
