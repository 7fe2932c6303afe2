/*
 * Base for helpers that bind views already set on an Activity. initView runs inside the
 * constructor, before any subclass field initializers run.
 */
package com.garnevia.kailitour.shopIn;

import android.app.Activity;
import android.view.View;

public abstract class Item {
    Activity activity;
    public Item(Activity activity){
        this.activity=activity;
        initView();
    }

    protected abstract void initView();

    protected <T extends View> T findViewById(int resId) {
        return (T) activity.findViewById(resId);
    }
}
