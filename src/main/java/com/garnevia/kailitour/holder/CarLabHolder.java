/*
 * Shows one selectable label for either a car type or a car brand. For a type, the label shows the
 * name and a starting price line. For a brand, it shows only the name and hides the price line.
 * isSelect and unSelect toggle the selected state of the parent layout.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.CarBrandBean;
import com.garnevia.kailitour.bean.CarTypeBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class CarLabHolder extends BaseHolder<Object> {
    public TextView text1, text2;
    public LinearLayout ll_parent;

    public CarLabHolder(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void initView(View view) {
        text1 = (TextView) view.findViewById(R.id.text1);
        text2 = (TextView) view.findViewById(R.id.text2);
        ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        // Labels wrap both width and height, so each takes only the space its text needs.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void setData(Object info) {
        // A car type shows its price as "¥" + price + "起", so 120.0 becomes "¥120.0起".
        if (info instanceof CarTypeBean.DatasBean) {
            text2.setVisibility(View.VISIBLE);
            String carTypeName = ((CarTypeBean.DatasBean) info).getCarTypeName();
            double sellPrice = ((CarTypeBean.DatasBean) info).getSellPrice();
            text1.setText(carTypeName);
            text2.setText("¥" + sellPrice + "起");
        } else if (info instanceof CarBrandBean.DatasBean) {
            text2.setVisibility(View.GONE);
            String carBrandName = ((CarBrandBean.DatasBean) info).getCarBrandName();
            text1.setText(carBrandName);
        }
    }

    @Override
    public void isSelect() {
        // The selected state is set on the parent layout, so it applies to the label as a whole.
        ll_parent.setSelected(true);
    }

    @Override
    public void unSelect() {
        ll_parent.setSelected(false);
    }
}
