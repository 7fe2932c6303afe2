/*
 * Binds each view of a MapBottomSearchHolder row to its field and clears them again. inject looks
 * up every id in the given source through the finder and casts the result to the field's widget
 * type. reset sets the same fields back to null, so both methods must list the same fields or one
 * would keep a stale view.
 */
package com.garnevia.kailitour.map.clustering.bean;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class MapBottomSearchHolder$$ViewInjector {
  /**
   * Every lookup is required. The quoted field name is the description ButterKnife reports when
   * the id is not found in the source, and a view of another widget type fails at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final MapBottomSearchHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_item_text, "field 'llItemText'");
    target.llItemText = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.ll_item_go, "field 'll_item_go'");
    target.ll_item_go = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent'");
    target.tvItemContent = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_go, "field 'tvItemGo'");
    target.tvItemGo = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance_right, "field 'tv_distance_right'");
    target.tv_distance_right = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'iv_image'");
    target.iv_image = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_audio_play, "field 'iv_audio_play'");
    target.iv_audio_play = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_video_play, "field 'iv_video_play'");
    target.iv_video_play = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.iv_720_play, "field 'iv_720_play'");
    target.iv_720_play = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_Scenic_info, "field 'tv_Scenic_info'");
    target.tv_Scenic_info = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.tvScenicTitle, "field 'tvScenicTitle'");
    target.tvScenicTitle = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.llOperation, "field 'llOperation'");
    target.llOperation = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_audio_play1, "field 'iv_audio_play1'");
    target.iv_audio_play1 = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.ll_score, "field 'll_score'");
    target.ll_score = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tv_score'");
    target.tv_score = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.ll_spot_line, "field 'llSpotLine'");
    target.llSpotLine = (android.widget.LinearLayout) view;
  }

  /**
   * Dropping these references lets the bound views be collected once the holder no longer owns
   * them; the order matches inject, which keeps the two lists easy to compare.
   */
  public static void reset(MapBottomSearchHolder target) {
    target.llItemText = null;
    target.ll_item_go = null;
    target.tvItemName = null;
    target.tvItemContent = null;
    target.tvItemGo = null;
    target.tv_distance_right = null;
    target.iv_image = null;
    target.iv_audio_play = null;
    target.iv_video_play = null;
    target.iv_720_play = null;
    target.tv_Scenic_info = null;
    target.tvScenicTitle = null;
    target.llOperation = null;
    target.iv_audio_play1 = null;
    target.ll_score = null;
    target.tv_score = null;
    target.llSpotLine = null;
  }
}
