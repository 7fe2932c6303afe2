/*
 * Binds TravelTipsActivity's view fields to the views with matching resource ids and routes clicks
 * on nine of them to the activity's single onViewClicked method. inject has to run after the
 * activity's layout is in place, because every lookup is a required one. The description string
 * given to findRequiredView names the field and, where present, the click method, so a missing id
 * can be reported against the binding that needed it. reset clears every field that inject filled,
 * so the activity stops holding the views.
 */
package com.garnevia.kailitour.tourIn;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.widget.FlyBanner;

public class TravelTipsActivity$$ViewInjector
{
  /**
   * source is the object the finder searches for each id, and target is the activity whose
   * package-visible fields get filled. The casts assume the layout declares each id with the
   * widget type of its field, such as an UltraViewPager for viewpager.
   */
  public static void inject(ButterKnife.Finder finder, final TravelTipsActivity target, Object source)
  {
    target.viewpager = ((UltraViewPager)finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'"));
    target.banner = ((FlyBanner)finder.findRequiredView(source, R.id.banner, "field 'banner'"));
    // Views that are both stored and clickable are fetched once into the shared local view, so the
    // same instance is assigned to the field and given the listener. The description names both
    // bindings.
    View view = finder.findRequiredView(source, R.id.tv_icon1, "field 'tvIcon1' and method 'onViewClicked'");
    target.tvIcon1 = ((TextView)view);
    // Each listener is a separate anonymous instance that only forwards the clicked view, so
    // onViewClicked has to tell the nine sources apart by getId().
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_icon2, "field 'tvIcon2' and method 'onViewClicked'");
    target.tvIcon2 = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_icon3, "field 'tvIcon3' and method 'onViewClicked'");
    target.tvIcon3 = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_icon4, "field 'tvIcon4' and method 'onViewClicked'");
    target.tvIcon4 = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_icon5, "field 'tvIcon5' and method 'onViewClicked'");
    target.tvIcon5 = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title_strategy_jingcai, "field 'tvTitleStrategyJingcai' and method 'onViewClicked'");
    target.tvTitleStrategyJingcai = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    // These views are only stored, with no click listener, so they do not reach onViewClicked.
    target.rvStrategyJingcai = ((RecyclerView)finder.findRequiredView(source, R.id.rv_strategy_jingcai, "field 'rvStrategyJingcai'"));
    target.tvTitleNote = ((TextView)finder.findRequiredView(source, R.id.tv_title_note, "field 'tvTitleNote'"));
    view = finder.findRequiredView(source, R.id.rl_title_note_remen, "field 'rlTitleNoteRemen' and method 'onViewClicked'");
    target.rlTitleNoteRemen = ((RelativeLayout)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.rvNoteRemen = ((RecyclerView)finder.findRequiredView(source, R.id.rv_note_remen, "field 'rvNoteRemen'"));
    target.scrollView = ((ScrollView)finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"));
    view = finder.findRequiredView(source, R.id.iv_title_back, "field 'ivTitleBack' and method 'onViewClicked'");
    target.ivTitleBack = ((ImageView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.ivShoppingCart = ((ImageView)finder.findRequiredView(source, R.id.iv_shopping_cart, "field 'ivShoppingCart'"));
    view = finder.findRequiredView(source, R.id.tv_search_text, "field 'tvSearchText' and method 'onViewClicked'");
    target.tvSearchText = ((TextView)view);
    view.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View clicked)
      {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitleRoot = ((RelativeLayout)finder.findRequiredView(source, R.id.rl_title_root, "field 'rlTitleRoot'"));
  }
  
  /**
   * Sets back to null exactly the seventeen fields that inject assigned. The click listeners stay
   * on the views themselves.
   */
  public static void reset(TravelTipsActivity target)
  {
    target.viewpager = null;
    target.banner = null;
    target.tvIcon1 = null;
    target.tvIcon2 = null;
    target.tvIcon3 = null;
    target.tvIcon4 = null;
    target.tvIcon5 = null;
    target.tvTitleStrategyJingcai = null;
    target.rvStrategyJingcai = null;
    target.tvTitleNote = null;
    target.rlTitleNoteRemen = null;
    target.rvNoteRemen = null;
    target.scrollView = null;
    target.ivTitleBack = null;
    target.ivShoppingCart = null;
    target.tvSearchText = null;
    target.rlTitleRoot = null;
  }
}
