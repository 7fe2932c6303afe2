/*
 * Binds LookRecordActivity's status tab strip and list by looking each view up by id in the given
 * source and casting it into the activity's fields; reset clears both fields again.
 */
package com.garnevia.kailitour.mine;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class LookRecordActivity$$ViewInjector
{
  public static void inject(final ButterKnife.Finder finder, final LookRecordActivity target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.tab_order_status, "field 'tab_order_status'");
    target.tab_order_status = ((TabLayout)view);
    
    view = finder.findRequiredView(source, R.id.recycler_order_list, "field 'recycler_order_list'");
    target.recycler_order_list = ((RecyclerView)view);
  }
  
  public static void reset(LookRecordActivity target)
  {
    target.tab_order_status = null;
    target.recycler_order_list = null;
  }
}
