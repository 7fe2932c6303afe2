/*
 * Wires CustomTourActivity to its layout. inject looks up each required view by id in the given
 * source and stores eight of them in the activity's package-visible fields. It also attaches click
 * listeners to eleven views, and every listener forwards to the single target.onClick(View), which
 * then branches on the view id. reset nulls the stored view fields so the activity stops
 * referencing them.
 */
package com.garnevia.kailitour.customtour;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class CustomTourActivity$$ViewInjector {
  /**
   * The Finder decides how source is searched, so the same method serves any host. target is final
   * because each anonymous listener below captures it.
   */
  public static void inject(ButterKnife.Finder finder, final CustomTourActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from source. The quoted text names the field or
    // method the lookup was for, so the failure points at the binding that broke.
    view = finder.findRequiredView(source, R.id.tv_source, "field 'sourceView'");
    target.sourceView = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_dest, "field 'destView'");
    target.destView = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_adult, "field 'adultView'");
    target.adultView = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_child, "field 'childView'");
    target.childView = (EditText) view;
    view = finder.findRequiredView(source, R.id.cb, "field 'checkBox'");
    target.checkBox = (CheckBox) view;
    // This view is both stored in a field and made clickable, so the cast and the listener share
    // one lookup.
    view = finder.findRequiredView(source, R.id.tv_go_date, "field 'tv_go_date' and method 'onClick'");
    target.tv_go_date = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_go_back_date, "field 'tv_go_back_date' and method 'onClick'");
    target.tv_go_back_date = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_person_number, "field 'tv_person_number'");
    target.tv_person_number = (TextView) view;
    // From here on, views are looked up only to receive a click listener; no field keeps them.
    view = finder.findRequiredView(source, R.id.tv_private, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_team, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_know_more, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_get_plan, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_sample_more, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_recommend_more, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_title_right_icon, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_tell, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_contact, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Only the eight fields are nulled. The listeners set in inject stay on their views and still
   * hold target.
   */
  public static void reset(CustomTourActivity target) {
    target.sourceView = null;
    target.destView = null;
    target.adultView = null;
    target.childView = null;
    target.checkBox = null;
    target.tv_go_date = null;
    target.tv_go_back_date = null;
    target.tv_person_number = null;
  }
}
