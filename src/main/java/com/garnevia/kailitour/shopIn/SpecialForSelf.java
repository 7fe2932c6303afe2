/*
 * Activity whose creation only runs the BaseActivity step, setting no layout and loading no data.
 */
package com.garnevia.kailitour.shopIn;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.garnevia.kailitour.app.BaseActivity;

public class SpecialForSelf extends BaseActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
