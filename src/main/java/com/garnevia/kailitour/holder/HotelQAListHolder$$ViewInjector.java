/*
 * Wires the question text view of a HotelQAListHolder: inject looks up the required view
 * tv_question in the source and stores it in the holder's field, and reset sets that field back to
 * null.
 */
package com.garnevia.kailitour.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class HotelQAListHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HotelQAListHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_question, "field 'tv_question'");
    target.tv_question = (TextView) view;
  }

  public static void reset(HotelQAListHolder target) {
    target.tv_question = null;
  }
}
