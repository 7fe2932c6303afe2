/*
 * Shows one product type option from AddPopWindow as a full-width text row, with the TypeItem's
 * type field as its label. Selection is shown only through text color. isSelect and unSelect each
 * call the base method first, then set title_bar_color or color666666.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.widget.AddPopWindow;

public class ProductTypeHolder extends BaseHolder<AddPopWindow.TypeItem> {

    TextView textView;

    public ProductTypeHolder(Context context, int rootViewResId) {
        super(context, rootViewResId);
    }

    @Override
    public void initView(View rootView) {
        // Match-parent width so the whole row belongs to the item.
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = rootView.findViewById(R.id.tv_category);
    }

    @Override
    public void setData(AddPopWindow.TypeItem data) {
        // Read directly as a field; since AddPopWindow lives in another package, type must be
        // public.
        textView.setText(data.type);
    }

    @Override
    public void isSelect() {
        super.isSelect();
        // Both methods set a color, so the row shows the state of whichever one ran last.
        textView.setTextColor(getContext().getResources().getColor(R.color.title_bar_color));
    }

    @Override
    public void unSelect() {
        super.unSelect();
        textView.setTextColor(getContext().getResources().getColor(R.color.color666666));
    }
}
