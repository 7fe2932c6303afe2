/*
 * Puts a plain string into the single TextView of a category row; initView must run before
 * setData, since setData uses the view found there.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class CategoryHolder2 extends BaseHolder<String> {

	public CategoryHolder2(Context context, int res) {
		super(context, res);
	}

	@Override
	public void initView(View view) {
		textView = (TextView) view.findViewById(R.id.tv_holder_category);
	}

	TextView textView;

	@Override
	public void setData(String bean) {
		textView.setText(bean);
	}

}
