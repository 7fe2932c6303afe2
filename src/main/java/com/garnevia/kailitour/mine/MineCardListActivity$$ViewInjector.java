/*
 * Binds MineCardListActivity's title text, three tab labels and list by id from the given source,
 * and routes clicks on the three tabs and the back icon to the activity's onViewClick, which tells
 * them apart by view id.
 */
package com.garnevia.kailitour.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class MineCardListActivity$$ViewInjector
{
  public static void inject(final ButterKnife.Finder finder, final MineCardListActivity target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title_middle_text, "field 'tvTitleMiddleText'");
    target.tvTitleMiddleText = ((TextView)view);
    
    // Each tab label is both stored in its field and given a listener; every view here goes
    // through findRequiredView, so the layout must contain each of these ids.
    view = finder.findRequiredView(source, R.id.tv_card_list_tab_1, "field 'tvCardListTab1' and method 'onViewClick'");
    target.tvCardListTab1 = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card_list_tab_2, "field 'tvCardListTab2' and method 'onViewClick'");
    target.tvCardListTab2 = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_card_list_tab_3, "field 'tvCardListTab3' and method 'onViewClick'");
    target.tvCardListTab3 = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClick(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = ((RecyclerView)view);
    
    // The back icon is only given a click listener and is not stored, so reset has no field to
    // clear for it.
    view = finder.findRequiredView(source, R.id.rl_title_left_icon, "method 'onViewClick'");
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClick(clicked);
      }
    });
  }
  
  /**
   * Nulls the five stored fields only; listeners set by inject stay on the views.
   */
  public static void reset(MineCardListActivity target)
  {
    target.tvTitleMiddleText = null;
    target.tvCardListTab1 = null;
    target.tvCardListTab2 = null;
    target.tvCardListTab3 = null;
    target.recycler = null;
  }
}
