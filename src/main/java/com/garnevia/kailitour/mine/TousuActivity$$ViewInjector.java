/*
 * Binds TousuActivity's layout views to its fields and routes their clicks to its onClick. inject
 * looks up each view by id in source, casts and stores the four image slots and three text inputs,
 * and gives the four slot views and the four delete views a listener that passes the clicked View
 * to target.onClick, which tells them apart by id. reset clears the stored fields again. inject
 * must run before the activity reads any of these fields.
 */
package com.garnevia.kailitour.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class TousuActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TousuActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is absent from the
    // layout, so every view bound here must exist in the inflated layout; each listener captures
    // the final target.
    view = finder.findRequiredView(source, R.id.iv_tousu_1, "field 'imageView_1' and method 'onClick'");
    target.imageView_1 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_tousu_2, "field 'imageView_2' and method 'onClick'");
    target.imageView_2 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_tousu_3, "field 'imageView_3' and method 'onClick'");
    target.imageView_3 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_tousu_4, "field 'imageView_4' and method 'onClick'");
    target.imageView_4 = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    // The three text inputs get no listener; they are only read when the complaint is checked and
    // sent.
    target.phoneView = (EditText) finder.findRequiredView(source, R.id.et_tousu_phone, "field 'phoneView'");
    view = finder.findRequiredView(source, R.id.et_tousu_people, "field 'peopleView'");
    target.peopleView = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_tousu_content, "field 'contentView'");
    target.contentView = (EditText) view;
    // The delete views are not kept in fields, only wired to onClick, so nothing of them is stored
    // on the target.
    view = finder.findRequiredView(source, R.id.iv_tousu_del_1, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_tousu_del_2, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_tousu_del_3, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_tousu_del_4, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls exactly the seven fields inject assigned; the click listeners set on the views are not
   * removed here.
   */
  public static void reset(TousuActivity target) {
    target.imageView_1 = null;
    target.imageView_2 = null;
    target.imageView_3 = null;
    target.imageView_4 = null;
    target.phoneView = null;
    target.peopleView = null;
    target.contentView = null;
  }
}
