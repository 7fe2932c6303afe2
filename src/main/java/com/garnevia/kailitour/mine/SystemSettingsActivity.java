/*
 * Shows the system settings screen. onCreate inflates the layout, binds the views, then writes a
 * cache size into the label. onClick handles both bound rows by view id, and show starts the
 * screen from another activity.
 */
package com.garnevia.kailitour.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

import java.util.Random;

/**
 * 系统设置页面
 */
public class SystemSettingsActivity extends BaseActivity {


    @InjectView(R.id.tv_cache)
    TextView cacheView;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_settings);
        // Must follow setContentView so the ids resolve, and must come before cacheView is used,
        // because the field is null until it is injected.
        ButterKnife.inject(this);
        setTitle("系统设置");

        // nextInt(20) yields 0 to 19, and widening to float prints a decimal, so 7 is shown as
        // "7.0M".
        float cache = new Random().nextInt(20);
        cacheView.setText(cache + "M");
    }

    @OnClick({R.id.rl_clear_cache, R.id.rl_go2_about})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_clear_cache:
                cacheView.setText("无缓存");
                break;
            case R.id.rl_go2_about:
                AboutAppActivity.toMe(this);
                break;
            default:
                break;
        }
    }

    public static void show(Activity context) {
        Intent intent = new Intent(context, SystemSettingsActivity.class);
        context.startActivity(intent);
    }
}
