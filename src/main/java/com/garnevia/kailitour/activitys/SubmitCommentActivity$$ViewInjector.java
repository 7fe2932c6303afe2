/*
 * Binds SubmitCommentActivity's views and click handlers when inject runs, and clears the bound
 * fields in reset. inject looks up each view by id through the finder and casts it into the
 * matching target field. Clicks on the four image slots and on the submit button go to
 * target.onClick, and long clicks on the image slots go to target.onLongClick. Every lookup is
 * required, so an id missing from the layout makes inject fail.
 */
package com.garnevia.kailitour.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

/**
 * Class file for ViewInjector to be used by Butter Knife.
 **/
public class SubmitCommentActivity$$ViewInjector {
  /**
   * source is the object the views are looked up in; the text passed with each id names the bound
   * members and goes into the error if that view is missing.
   */
  public static void inject(final ButterKnife.Finder finder, final com.garnevia.kailitour.activitys.SubmitCommentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rg, "field 'radioGroup'");
    target.radioGroup = (android.widget.RadioGroup) view;
    view = finder.findRequiredView(source, R.id.et, "field 'editText'");
    target.editText = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.tv_score, "field 'scoreView'");
    target.scoreView = (android.widget.TextView) view;
    // Each image slot gets both listeners; the long-click handler's boolean result is passed
    // straight back, so returning true consumes the event.
    view = finder.findRequiredView(source, R.id.iv_1, "field 'imageView1', method 'onClick', and method 'onLongClick'");
    target.imageView1 = (android.widget.ImageView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
       @Override
      public void onClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view.setOnLongClickListener(new android.view.View.OnLongClickListener() {
       @Override
      public boolean onLongClick(android.view.View view) {
        return target.onLongClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_2, "field 'imageView2', method 'onClick', and method 'onLongClick'");
    target.imageView2 = (android.widget.ImageView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
       @Override
      public void onClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view.setOnLongClickListener(new android.view.View.OnLongClickListener() {
       @Override
      public boolean onLongClick(android.view.View view) {
        return target.onLongClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_3, "field 'imageView3', method 'onClick', and method 'onLongClick'");
    target.imageView3 = (android.widget.ImageView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
       @Override
      public void onClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view.setOnLongClickListener(new android.view.View.OnLongClickListener() {
       @Override
      public boolean onLongClick(android.view.View view) {
        return target.onLongClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_4, "field 'imageView4', method 'onClick', and method 'onLongClick'");
    target.imageView4 = (android.widget.ImageView) view;
    view.setOnClickListener(new android.view.View.OnClickListener() {
       @Override
      public void onClick(android.view.View view) {
        target.onClick(view);
      }
    });
    view.setOnLongClickListener(new android.view.View.OnLongClickListener() {
       @Override
      public boolean onLongClick(android.view.View view) {
        return target.onLongClick(view);
      }
    });
    // The submit button has no field, only a click listener, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
       @Override
      public void onClick(android.view.View view) {
        target.onClick(view);
      }
    });
  }

  /**
   * Only the seven view fields are nulled, and the listeners set in inject stay on the views; any
   * later use of the fields needs a new inject.
   */
  public static void reset(com.garnevia.kailitour.activitys.SubmitCommentActivity target) {
    target.radioGroup = null;
    target.editText = null;
    target.scoreView = null;
    target.imageView1 = null;
    target.imageView2 = null;
    target.imageView3 = null;
    target.imageView4 = null;
  }
}
