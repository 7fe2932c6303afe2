/*
 * Binds each view field of CustomDetailActivity to the view with the matching id under a source,
 * and clears those fields again. inject looks up every id through the finder, casts the result to
 * the field's declared type and stores it on the target. reset sets the same fields back to null.
 * Both methods cover the same field set, so a field added to one must be added to the other.
 */
package com.garnevia.kailitour.customtour;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class CustomDetailActivity$$ViewInjector
{
  /**
   * Each findRequiredView call fails instead of returning null when the id is missing under
   * source, and its description string names the field in that failure. The cast after each lookup
   * throws ClassCastException if the layout uses a different view class. Lookups run in field
   * order, so the first missing id stops the remaining assignments.
   */
  public static void inject(ButterKnife.Finder finder, final CustomDetailActivity target, Object source) {
    View view = finder.findRequiredView(source, R.id.iv_title_left, "field 'ivTitleLeft'");
    target.ivTitleLeft = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "field 'rlTitleLeftIcon'");
    target.rlTitleLeftIcon = ((RelativeLayout)view);
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    target.tvTitleMiddleText = ((TextView)view);
    view = finder.findRequiredView(source, R.id.iv_arrow_title, "field 'ivArrowTitle'");
    target.ivArrowTitle = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.ll_title_name, "field 'llTitleName'");
    target.llTitleName = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.iv_title_right, "field 'ivTitleRight'");
    target.ivTitleRight = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.rl_title_right_icon, "field 'rlTitleRightIcon'");
    target.rlTitleRightIcon = ((RelativeLayout)view);
    view = finder.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight'");
    target.tvTitleRight = ((TextView)view);
    // ivAddNote is cast to TextView because the activity declares it as TextView, so the view
    // under this id must be a TextView.
    view = finder.findRequiredView(source, R.id.iv_add_note, "field 'ivAddNote'");
    target.ivAddNote = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit'");
    target.tvEdit = ((TextView)view);
    // divider is stored as a plain View, so no cast is needed and any view class under this id is
    // accepted.
    view = finder.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider = view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = ((RelativeLayout)view);
    view = finder.findRequiredView(source, R.id.tv_nature, "field 'tvNature'");
    target.tvNature = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_go_adress, "field 'tvGoAdress'");
    target.tvGoAdress = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_end_address, "field 'tvEndAddress'");
    target.tvEndAddress = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_go_time, "field 'tvGoTime'");
    target.tvGoTime = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime'");
    target.tvEndTime = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_travel_day, "field 'tvTravelDay'");
    target.tvTravelDay = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum'");
    target.tvPeopleNum = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_budget, "field 'tvBudget'");
    target.tvBudget = ((TextView)view);
    // The description string uses the field's own name tv_division_num, so a failure message still
    // points at the right field.
    view = finder.findRequiredView(source, R.id.tv_division_num, "field 'tv_division_num'");
    target.tv_division_num = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_division_state, "field 'tvDivisionState'");
    target.tvDivisionState = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_needs, "field 'tvNeeds'");
    target.tvNeeds = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
    target.tvNote = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
    target.tvPhone = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_eamil, "field 'tvEamil'");
    target.tvEamil = ((TextView)view);
  }

  /**
   * Nulls every field that inject set, dropping the activity's references to its views; the views
   * themselves are not touched.
   */
  public static void reset(CustomDetailActivity target) {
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
    target.tvEdit = null;
    target.divider = null;
    target.rlTitle = null;
    target.tvNature = null;
    target.tvGoAdress = null;
    target.tvEndAddress = null;
    target.tvGoTime = null;
    target.tvEndTime = null;
    target.tvTravelDay = null;
    target.tvPeopleNum = null;
    target.tvBudget = null;
    target.tv_division_num = null;
    target.tvDivisionState = null;
    target.tvNeeds = null;
    target.tvNote = null;
    target.tvName = null;
    target.tvPhone = null;
    target.tvEamil = null;
  }
}
