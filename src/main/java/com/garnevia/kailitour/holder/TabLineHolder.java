/*
 * A holder whose two view fields are marked for injection by the ids R.id.image and R.id.name. Its
 * initView and setData have empty bodies, so binding leaves the row as its layout defines it.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;

public class TabLineHolder extends BaseHolder {
    @InjectView(R.id.image)
    ImageView image;
    @InjectView(R.id.name)
    TextView name;

    public TabLineHolder(Context context, int layoutId) {
        super(context, layoutId);
        View.inflate(context, layoutId, null);
    }

    @Override
    public void initView(View view) {
    }

    @Override
    public void setData(Object o) {
    }
}
