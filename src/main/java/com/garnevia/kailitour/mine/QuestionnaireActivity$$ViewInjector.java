/*
 * Wires a QuestionnaireActivity's submit button. inject finds btn_submit by id, failing if it is
 * missing, and sets a click listener that forwards to the activity's onClick; reset has nothing to
 * clear because no view is kept in a field.
 */
package com.garnevia.kailitour.mine;

import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class QuestionnaireActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.garnevia.kailitour.mine.QuestionnaireActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
    view.setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(
          android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  public static void reset(com.garnevia.kailitour.mine.QuestionnaireActivity target) {
  }
}
