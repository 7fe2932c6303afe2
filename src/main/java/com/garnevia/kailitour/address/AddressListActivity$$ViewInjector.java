/*
 * Binds the address list's RecyclerView to AddressListActivity and routes taps on the new-address
 * button to its onClick. reset clears only the list field and leaves the button's listener
 * attached.
 */
package com.garnevia.kailitour.address;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class AddressListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AddressListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_address, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    // The button is looked up only to attach its listener, so no field stores it.
    view = finder.findRequiredView(source, R.id.btn_new_address, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(AddressListActivity target) {
    target.recyclerView = null;
  }
}
