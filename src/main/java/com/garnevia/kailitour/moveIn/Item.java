/*
 * Base for view groups that live in an activity's content view: the constructor keeps the activity
 * and calls initView, whose subclass code looks views up through findViewById.
 */
package com.garnevia.kailitour.moveIn;

import android.app.Activity;
import android.view.View;

public abstract class Item {
    Activity activity;

    public Item(Activity activity) {
        this.activity = activity;
        // initView runs inside this constructor, before a subclass's own field initializers, so it
        // may use activity but not subclass fields that are set at their declaration.
        initView();
    }

    protected abstract void initView();

    /**
     * Unchecked cast to the caller's expected type; a mismatch surfaces as ClassCastException
     * where the caller assigns the result.
     */
    protected <T extends View> T findViewById(int id) {
        return (T) activity.findViewById(id);
    }

}
