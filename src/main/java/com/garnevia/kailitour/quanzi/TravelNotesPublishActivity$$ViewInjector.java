/*
 * Binds the travel-note publishing screen's views to TravelNotesPublishActivity's fields. inject
 * stores the address label, the photo grid and the two text inputs, and routes clicks from back,
 * release and the map row to onViewClicked. reset clears the stored references.
 */
package com.garnevia.kailitour.quanzi;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.garnevia.kailitour.R;

public class TravelNotesPublishActivity$$ViewInjector {
  /**
   * findRequiredView fails if an id is missing from source; the quoted text names the field or
   * method for that error.
   */
  public static void inject(ButterKnife.Finder finder, final TravelNotesPublishActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_adress, "field 'tv_adress'");
    target.tv_adress = (TextView) view;
    view = finder.findRequiredView(source, R.id.snpl_moment_add_photos, "field 'mPhotosSnpl'");
    target.mPhotosSnpl = (BGASortableNinePhotoLayout) view;
    view = finder.findRequiredView(source, R.id.et_title, "field 'etTitle'");
    target.etTitle = (EditText) view;
    view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
    target.etContent = (EditText) view;
    // The three clickable views get listeners only, not fields; each forwards the clicked view so
    // the target can switch on its id.
    view = finder.findRequiredView(source, R.id.iv_title_left, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_release, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_tomap, "method 'onViewClicked'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the four fields are cleared; the listeners stay on their views.
   */
  public static void reset(TravelNotesPublishActivity target) {
    target.tv_adress = null;
    target.mPhotosSnpl = null;
    target.etTitle = null;
    target.etContent = null;
  }
}
