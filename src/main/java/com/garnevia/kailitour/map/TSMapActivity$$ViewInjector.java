/*
 * Connects a map activity to the views of its layout and later drops those references. inject
 * looks up each resource id through the Finder against source, casts the view to the field's
 * declared type and stores it on target. Views that must react to taps also get a listener that
 * passes the tapped view to target.onViewClicked or target.Click, and those methods switch on the
 * view id. reset sets to null every field that inject assigned, so it belongs after inject, once
 * the views are no longer used.
 */
package com.garnevia.kailitour.map;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.garnevia.kailitour.R;

/**
 * Holds only static methods; the activity's fields have package access, so these methods write
 * them directly.
 */
public class TSMapActivity$$ViewInjector {
  /**
   * Runs the lookups in a fixed order. findRequiredView throws on the first id it cannot find,
   * leaving earlier fields set and later ones untouched; the string passed with each lookup names
   * the field and method for that error. Fields on target are overwritten on every call, and a
   * second call attaches fresh listeners to the same views.
   */
  public static void inject(ButterKnife.Finder finder, final com.garnevia.kailitour.map.TSMapActivity target, Object source) {
    View view;
    // One local is reused for every lookup, so each cast and listener below must use it before the
    // next findRequiredView replaces it.
    view = finder.findRequiredView(source, R.id.Map_Back, "field 'MapBack' and method 'onViewClicked'");
    target.MapBack = (ImageView) view;
    // The back arrow's tap goes to onViewClicked, which finishes the activity for this id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The search box gets no listener here; the activity sets its editor-action listener itself
    // after injection.
    view = finder.findRequiredView(source, R.id.tv_search_keyword, "field 'tvSearchKeyword'");
    target.tvSearchKeyword = (EditText) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (LinearLayout) view;
    // The map view is stored so the activity can take its BaiduMap from it and forward onDestroy
    // to it.
    view = finder.findRequiredView(source, R.id.mMap, "field 'mMap'");
    target.mMap = (MapView) view;
    // All five classify buttons share target.Click, which tells them apart by view id and label,
    // so each listener only passes on the tapped view.
    view = finder.findRequiredView(source, R.id.rb_classify01, "field 'rbClassify01' and method 'Click'");
    target.rbClassify01 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_classify02, "field 'rbClassify02' and method 'Click'");
    target.rbClassify02 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_classify03, "field 'rbClassify03' and method 'Click'");
    target.rbClassify03 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_classify04, "field 'rbClassify04' and method 'Click'");
    target.rbClassify04 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_classify05, "field 'rbClassify05' and method 'Click'");
    target.rbClassify05 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    // The filter-panel open icon routes to onViewClicked, as do the close icon, the locate icon,
    // the commit button, the audio icon and the go and card rows further down.
    view = finder.findRequiredView(source, R.id.iv_map_select, "field 'ivMapSelect' and method 'onViewClicked'");
    target.ivMapSelect = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The eight rbYan buttons are bound without click listeners; the activity only adds them to
    // its selection helper.
    view = finder.findRequiredView(source, R.id.rb_yan08, "field 'rbYan08'");
    target.rbYan08 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_yan01, "field 'rbYan01'");
    target.rbYan01 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_yan02, "field 'rbYan02'");
    target.rbYan02 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_yan03, "field 'rbYan03'");
    target.rbYan03 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_yan04, "field 'rbYan04'");
    target.rbYan04 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_yan05, "field 'rbYan05'");
    target.rbYan05 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_yan06, "field 'rbYan06'");
    target.rbYan06 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_yan07, "field 'rbYan07'");
    target.rbYan07 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.ll_part, "field 'llPart'");
    target.llPart = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.MapLocation, "field 'MapLocation' and method 'onViewClicked'");
    target.MapLocation = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_map_select_close, "field 'ivMapSelectClose' and method 'onViewClicked'");
    target.ivMapSelectClose = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The all-panel buttons from here on call Click, which for these ids only toggles the label in
    // the selection helper; the query itself waits for the commit button.
    view = finder.findRequiredView(source, R.id.rb_all_specail01, "field 'rbAllSpecail01' and method 'Click'");
    target.rbAllSpecail01 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_all_specail02, "field 'rbAllSpecail02' and method 'Click'");
    target.rbAllSpecail02 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_all_specail04, "field 'rbAllSpecail04' and method 'Click'");
    target.rbAllSpecail04 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    // rbAllSpecail06 is bound without a click listener, unlike the other specail buttons around
    // it.
    view = finder.findRequiredView(source, R.id.rb_all_specail06, "field 'rbAllSpecail06'");
    target.rbAllSpecail06 = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.rb_all_specail03, "field 'rbAllSpecail03' and method 'Click'");
    target.rbAllSpecail03 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_all_specail05, "field 'rbAllSpecail05' and method 'Click'");
    target.rbAllSpecail05 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_all_near01, "field 'rbAllNear01' and method 'Click'");
    target.rbAllNear01 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_all_near02, "field 'rbAllNear02' and method 'Click'");
    target.rbAllNear02 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_all_near03, "field 'rbAllNear03' and method 'Click'");
    target.rbAllNear03 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    // Each cast must match the view class declared in the layout; a mismatch here, such as a
    // RadioGroup, would throw ClassCastException during inject.
    view = finder.findRequiredView(source, R.id.rg_second_menu, "field 'rgSecondMenu'");
    target.rgSecondMenu = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.rb_all_near04, "field 'rbAllNear04' and method 'Click'");
    target.rbAllNear04 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_all_near05, "field 'rbAllNear05' and method 'Click'");
    target.rbAllNear05 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_all_near06, "field 'rbAllNear06' and method 'Click'");
    target.rbAllNear06 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_all_near07, "field 'rbAllNear07' and method 'Click'");
    target.rbAllNear07 = (RadioButton) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.Click(p0);
        }
      });
    // The commit button goes to onViewClicked, which snapshots the selection, toggles the filter
    // panel and runs the query.
    view = finder.findRequiredView(source, R.id.btn_all_commit, "field 'btnAllCommit' and method 'onViewClicked'");
    target.btnAllCommit = (Button) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_all, "field 'llAll'");
    target.llAll = (LinearLayout) view;
    // MapParent and the item-card views after it are kept as fields without listeners, except
    // where a listener is attached explicitly.
    view = finder.findRequiredView(source, R.id.MapParent, "field 'MapParent'");
    target.MapParent = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.tv_line_index, "field 'tvLineIndex'");
    target.tvLineIndex = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_spot_line, "field 'llSpotLine'");
    target.llSpotLine = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.iv_image, "field 'ivImage'");
    target.ivImage = (ImageView) view;
    view = finder.findRequiredView(source, R.id.tv_item_name, "field 'tvItemName'");
    target.tvItemName = (TextView) view;
    view = finder.findRequiredView(source, R.id.iv_audio_play, "field 'ivAudioPlay' and method 'onViewClicked'");
    target.ivAudioPlay = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_score, "field 'tvScore'");
    target.tvScore = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_score, "field 'llScore'");
    target.llScore = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.tv_item_content, "field 'tvItemContent'");
    target.tvItemContent = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_item_go, "field 'tvItemGo'");
    target.tvItemGo = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_distance_right, "field 'tvDistanceRight'");
    target.tvDistanceRight = (TextView) view;
    view = finder.findRequiredView(source, R.id.ll_item_go, "field 'llItemGo' and method 'onViewClicked'");
    target.llItemGo = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_item_text, "field 'llItemText'");
    target.llItemText = (LinearLayout) view;
    // itemClick is the single-item card row; the activity later looks it up again with
    // llMapBottomSearch.findViewById using this same id and reassigns this field.
    view = finder.findRequiredView(source, R.id.itemClick, "field 'itemClick' and method 'onViewClicked'");
    target.itemClick = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_search_title, "field 'tvSearchTitle'");
    target.tvSearchTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.lin_all, "field 'linAll'");
    target.linAll = (LinearLayout) view;
    // The result list's layout manager and adapter are set by the activity, not here.
    view = finder.findRequiredView(source, R.id.rv_search_result, "field 'rvSearchResult'");
    target.rvSearchResult = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.root_fragment, "field 'rootFragment'");
    target.rootFragment = (FrameLayout) view;
    // llMapBottomSearch is stored as a plain View because the activity only animates it and
    // searches inside it.
    view = finder.findRequiredView(source, R.id.ll_map_bottom_search, "field 'llMapBottomSearch'");
    target.llMapBottomSearch = view;
  }

  /**
   * Clears every reference that inject stored, in the same order. Listeners already attached to
   * the views are not removed.
   */
  public static void reset(com.garnevia.kailitour.map.TSMapActivity target) {
    target.MapBack = null;
    target.tvSearchKeyword = null;
    target.title = null;
    target.mMap = null;
    target.rbClassify01 = null;
    target.rbClassify02 = null;
    target.rbClassify03 = null;
    target.rbClassify04 = null;
    target.rbClassify05 = null;
    target.ivMapSelect = null;
    target.rbYan08 = null;
    target.rbYan01 = null;
    target.rbYan02 = null;
    target.rbYan03 = null;
    target.rbYan04 = null;
    target.rbYan05 = null;
    target.rbYan06 = null;
    target.rbYan07 = null;
    target.llPart = null;
    target.MapLocation = null;
    target.ivMapSelectClose = null;
    target.rbAllSpecail01 = null;
    target.rbAllSpecail02 = null;
    target.rbAllSpecail04 = null;
    target.rbAllSpecail06 = null;
    target.rbAllSpecail03 = null;
    target.rbAllSpecail05 = null;
    target.rbAllNear01 = null;
    target.rbAllNear02 = null;
    target.rbAllNear03 = null;
    target.rgSecondMenu = null;
    target.rbAllNear04 = null;
    target.rbAllNear05 = null;
    target.rbAllNear06 = null;
    target.rbAllNear07 = null;
    target.btnAllCommit = null;
    target.llAll = null;
    target.MapParent = null;
    target.tvLineIndex = null;
    target.llSpotLine = null;
    target.ivImage = null;
    target.tvItemName = null;
    target.ivAudioPlay = null;
    target.tvScore = null;
    target.llScore = null;
    target.tvItemContent = null;
    target.tvItemGo = null;
    target.tvDistanceRight = null;
    target.llItemGo = null;
    target.llItemText = null;
    target.itemClick = null;
    target.tvSearchTitle = null;
    target.tvCount = null;
    target.linAll = null;
    target.rvSearchResult = null;
    target.rootFragment = null;
    target.llMapBottomSearch = null;
  }
}
