/*
 * Shows the shared text-page layout with only the 圈子排行 title set; the body stays as the layout
 * defines it.
 */
package com.garnevia.kailitour.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

/**
 * 圈子排行, opened from the circle home page. There is no ranking data source yet, so it shows only its title.
 */
public class QuanziLevelActivity extends BaseActivity {

    /**
     * Launch helper; the screen takes no extras.
     */
    public static void toMe(Context context) {
        context.startActivity(new Intent(context, QuanziLevelActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.tv_title_middle_text)).setText("圈子排行");
        // The title-bar left icon is wired to BaseActivity's shared mFinishOnClickListener.
        findViewById(R.id.rl_title_left_icon).setOnClickListener(mFinishOnClickListener);
    }
}
