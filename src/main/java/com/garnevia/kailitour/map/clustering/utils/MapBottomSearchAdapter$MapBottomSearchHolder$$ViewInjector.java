/*
 * Binds the twelve child views of a search-result row to the fields of
 * MapBottomSearchAdapter.MapBottomSearchHolder, and clears them again. inject looks up each id
 * through the ButterKnife Finder in source, casts the view to the field's widget type and assigns
 * it. reset nulls the same twelve fields. ButterKnife locates this class from the holder's class
 * name plus $$ViewInjector, so the two names must stay paired.
 */
package com.garnevia.kailitour.map.clustering.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class MapBottomSearchAdapter$MapBottomSearchHolder$$ViewInjector
{
  /**
   * findRequiredView throws, naming the quoted field, when an id is absent from source. Every id
   * listed here must therefore exist in the inflated row layout.
   */
  public static void inject(final ButterKnife.Finder finder, final MapBottomSearchAdapter.MapBottomSearchHolder target, Object source)
  {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item_text, "field 'llItemText'");
    // Each cast must match the view's real class in the layout; a mismatch throws
    // ClassCastException during binding.
    target.llItemText = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.ll_item_go, "field 'll_item_go'");
    target.ll_item_go = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent'");
    target.tvItemContent = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_item_go, "field 'tvItemGo'");
    target.tvItemGo = ((TextView)view);
    view = finder.findRequiredView(source, R.id.tv_distance_right, "field 'tv_distance_right'");
    target.tv_distance_right = ((TextView)view);
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.iv_audio_play, "field 'iv_audio_play'");
    target.iv_audio_play = ((ImageView)view);
    view = finder.findRequiredView(source, R.id.ll_score, "field 'll_score'");
    target.ll_score = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = ((TextView)view);
    view = finder.findRequiredView(source, R.id.ll_spot_line, "field 'llSpotLine'");
    target.llSpotLine = ((LinearLayout)view);
    view = finder.findRequiredView(source, R.id.tv_line_index, "field 'tvLineIndex'");
    target.tvLineIndex = ((TextView)view);
  }

  /**
   * Drops every view reference the holder keeps. After this call, any use of those fields reads
   * null.
   */
  public static void reset(MapBottomSearchAdapter.MapBottomSearchHolder target)
  {
    target.llItemText = null;
    target.ll_item_go = null;
    target.tvItemName = null;
    target.tvItemContent = null;
    target.tvItemGo = null;
    target.tv_distance_right = null;
    target.iv_image = null;
    target.iv_audio_play = null;
    target.ll_score = null;
    target.tv_score = null;
    target.llSpotLine = null;
    target.tvLineIndex = null;
  }
}
