/*
 * Binds the checkout screen's layout to the fields of FillShopCarOrderActivity and wires its click
 * handlers. inject resolves each view by id from the given source, casts it to the field's type,
 * and stores it in the activity. Both click bindings forward to the activity's single onClick,
 * which tells them apart by view id. reset nulls the nine stored view fields and touches no
 * listeners.
 */
package com.garnevia.kailitour.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.garnevia.kailitour.R;

public class FillShopCarOrderActivity$$ViewInjector {

  public static void inject(final ButterKnife.Finder finder, final FillShopCarOrderActivity target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing; the quoted text
    // names the binding in that error.
    view = finder.findRequiredView(source, R.id.et_remarks, "field 'et_remarks'");
    target.et_remarks = (EditText) view;
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tv_total_price'");
    target.tv_total_price = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit'");
    target.tvSubmit = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_user, "field 'tvNameUser'");
    target.tvNameUser = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_name_address, "field 'tvNameAddress'");
    target.tvNameAddress = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_phone_num, "field 'tvPhoneNum'");
    target.tvPhoneNum = (TextView) view;
    view = finder.findRequiredView(source, R.id.tv_freight_price, "field 'tvFreightPrice'");
    target.tvFreightPrice = (TextView) view;
    // This view is stored as a field and also receives a click listener.
    view = finder.findRequiredView(source, R.id.tv_discount, "field 'tvDiscount' and method 'onClick'");
    target.tvDiscount = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target. onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.lin_goods, "field 'linGoods'");
    target.linGoods = (LinearLayout) view;
    // tv_roomtype_hotel is looked up only for its listener and is kept in no field, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.tv_roomtype_hotel, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target. onClick(p0);
        }
      });
  }

  public static void reset(FillShopCarOrderActivity target) {
    target.et_remarks = null;
    target.tv_total_price = null;
    target.tvSubmit = null;
    target.tvNameUser = null;
    target.tvNameAddress = null;
    target.tvPhoneNum = null;
    target.tvFreightPrice = null;
    target.tvDiscount = null;
    target.linGoods = null;
  }
}
