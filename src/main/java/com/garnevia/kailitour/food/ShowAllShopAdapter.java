/*
 * Generic list adapter that shows one line of text per item, for either business-type beans or
 * address beans. getView inflates the item layout and picks the text by the item's runtime type.
 */
package com.garnevia.kailitour.food;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.FoodTypeBean;
import com.garnevia.kailitour.bean.ZcAddressBean;

import java.util.ArrayList;
import java.util.List;

public class ShowAllShopAdapter<T> extends BaseAdapter {

  List<T> list = new ArrayList<>();
  Context context;

  public ShowAllShopAdapter(List<T> list, Context context) {
    this.list = list;
    this.context = context;
  }

  @Override public int getCount() {
    // A null list counts as zero rows, so the list view asks for no items.
    return list == null ? 0 : list.size();
  }

  @Override public T getItem(int position) {
    return list.get(position);
  }

  @Override public long getItemId(int position) {
    return 0;
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    // A new row is inflated for every position and convertView is not reused. An item of neither
    // bean type keeps the layout's default text.
    View inflate = LayoutInflater.from(context).inflate(R.layout.item_popu_address, null);
    TextView textView = (TextView) inflate.findViewById(R.id.tv_adr);
    T t = list.get(position);
    if (t instanceof FoodTypeBean.DatasBean.BusinessTypesBean) {
      FoodTypeBean.DatasBean.BusinessTypesBean businessTypesBean =
          (FoodTypeBean.DatasBean.BusinessTypesBean) t;
      String businessType = businessTypesBean.getBusinessTypeTitle();
      textView.setText(businessType);
    } else if (t instanceof ZcAddressBean.DatasBean) {
      ZcAddressBean.DatasBean datasBean = (ZcAddressBean.DatasBean) t;
      String address = datasBean.getAddress();
      textView.setText(address);
    }
    return inflate;
  }

  /**
   * Returns the held list itself rather than a copy, so changes made through it change the rows
   * this adapter shows.
   */
  public List<T> getData() {
    return list;
  }
}
