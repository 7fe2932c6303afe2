/*
 * Wires the three clickable views of the case-list screen, ids miv, rl and iv, to
 * CustomTourSampleActivity.onClick, which switches on the clicked view's id. No views are stored
 * in fields, so reset has nothing to clear.
 */
package com.garnevia.kailitour.customtour;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class CustomTourSampleActivity$$ViewInjector
{
  public static void inject(final ButterKnife.Finder finder, final CustomTourSampleActivity target, Object source)
  {
    // Each of the three ids must exist in source. Every listener passes the clicked view through
    // so that onClick can tell the three apart.
    View view = finder.findRequiredView(source, R.id.miv, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.rl, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.iv, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onClick(clicked);
      }
    });
  }
  
  public static void reset(CustomTourSampleActivity target) {}
}
