/*
 * Binds the order screen's views onto an OrdersActivity. inject looks up the tab strip and the
 * order list by id in the source, failing if either is missing, and casts each into its field;
 * reset sets both fields back to null.
 */
package com.garnevia.kailitour.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class OrdersActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.garnevia.kailitour.mine.OrdersActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab_order_status, "field 'tab_order_status'");
    target.tab_order_status = (android.support.design.widget.TabLayout) view;
    view = finder.findRequiredView(source, R.id.recycler_order_list, "field 'recycler_order_list'");
    target.recycler_order_list = (android.support.v7.widget.RecyclerView) view;
  }

  public static void reset(com.garnevia.kailitour.mine.OrdersActivity target) {
    target.tab_order_status = null;
    target.recycler_order_list = null;
  }
}
