/*
 * Shows a local drawable in a list item: each bound value is a drawable resource id that goes
 * straight to setImageResource.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class ImageHolder extends BaseHolder<Integer> {
    ImageView imageView;
    public ImageHolder(Context context, int rootViewResId) {
        super(context, rootViewResId);
    }

    @Override
    public void initView(View rootView) {
        imageView = rootView.findViewById(R.id.iv);
    }

    @Override
    public void setData(Integer data) {
        // A null Integer would throw when unboxed here, so callers must pass a real resource id.
        imageView.setImageResource(data);
    }
}
