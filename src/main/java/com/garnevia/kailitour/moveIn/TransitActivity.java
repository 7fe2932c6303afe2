/*
 * Shows the shared text-page layout with only the 公交查询 title set; the body stays as the layout
 * defines it.
 */
package com.garnevia.kailitour.moveIn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

/**
 * 公交查询, opened from the home page's bus entry. There is no data source for it yet, so it shows only its title.
 */
public class TransitActivity extends BaseActivity {

    /**
     * Launch helper; the screen takes no extras.
     */
    public static void toMe(Context context) {
        context.startActivity(new Intent(context, TransitActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.tv_title_middle_text)).setText("公交查询");
        // The title-bar left icon is wired to BaseActivity's shared mFinishOnClickListener.
        findViewById(R.id.rl_title_left_icon).setOnClickListener(mFinishOnClickListener);
    }
}
