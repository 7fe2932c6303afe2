/*
 * Shows a selectable single-line label from a car brand or a plain string, with the second text
 * always hidden. setData fills the first text, and isSelect and unSelect toggle the selected state
 * of the parent layout.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.CarBrandBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class CarLabHolder2 extends BaseHolder{
    public TextView text2;

    public CarLabHolder2(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }
    public TextView text1;
    public LinearLayout ll_parent;
    @Override
    public void initView(View view) {
        text1 = (TextView) view.findViewById(R.id.text1);
        text2 = (TextView) view.findViewById(R.id.text2);
        ll_parent = (LinearLayout) view.findViewById(R.id.ll_parent);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        // The second line is hidden once at creation, and setData never shows it again.
        text2.setVisibility(View.GONE);
    }

    @Override
    public void setData(Object data) {
        // A brand shows its brand name and a String is shown as given; any other item leaves the
        // previous text in place.
        if (data instanceof CarBrandBean.DatasBean) {
            CarBrandBean.DatasBean data1 = (CarBrandBean.DatasBean) data;
            text1.setText(data1.getCarBrandName());
        }else if(data instanceof String){
            String data1 = (String) data;
            text1.setText(data1);
        }
    }

    @Override
    public void isSelect() {
        // Selection is shown through the parent layout's selected state only.
        ll_parent.setSelected(true);
    }

    @Override
    public void unSelect() {
        ll_parent.setSelected(false);
    }
}
