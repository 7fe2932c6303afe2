/*
 * Shows one category name in a selectable row, colouring the text with title_bar_color while
 * selected and color666666 otherwise, each time after calling the base class's isSelect or
 * unSelect.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.shopIn.ListItem;

public class CategoryHolder extends BaseHolder<ListItem.CategoryItem> {

	public CategoryHolder(Context context, int res) {
		super(context, res);
	}

	@Override
	public void initView(View view) {
		textView = (TextView) view.findViewById(R.id.tv_category);
	}

	TextView textView;


	@Override
	public void setData(ListItem.CategoryItem bean) {
		// Binding needs initView to have run first, because textView is only assigned there.
		textView.setText(bean.category);
	}

	@Override
	public void isSelect() {
		super.isSelect();
		textView.setTextColor(getContext().getResources().getColor(R.color.title_bar_color));

	}

	@Override
	public void unSelect() {
		super.unSelect();
		textView.setTextColor(getContext().getResources().getColor(R.color.color666666));
	}
}
