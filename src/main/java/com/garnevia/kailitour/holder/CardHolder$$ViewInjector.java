/*
 * Binds the six TextViews of the coupon card layout into CardHolder's fields. inject looks up each
 * view by id in the given source and casts it to TextView, and reset sets every field back to null
 * so the holder drops its view references.
 */
package com.garnevia.kailitour.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class CardHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, CardHolder target, Object source)
  {
    View view;
    // findRequiredView fails rather than returning null when the id is absent, and the quoted
    // field name is used to describe that failure.
    view = finder.findRequiredView(source, R.id.tv_max, "field 'tvMax'");
    target.tvMax = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_min, "field 'tvMin'");
    target.tvMin = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_fanwei, "field 'tvFanwei'");
    target.tvFanwei = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_useful, "field 'tvUseful'");
    target.tvUseful = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = ((TextView)view);
  }

  public static void reset(CardHolder target)
  {
    target.tvMax = null;
    target.tvMin = null;
    target.tvFanwei = null;
    target.tvName = null;
    target.tvUseful = null;
    target.tvDate = null;
  }
}
