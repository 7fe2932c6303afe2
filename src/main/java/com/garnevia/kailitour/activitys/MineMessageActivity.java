/*
 * Shows a fixed placeholder page titled 我的消息 with the text 暂无消息. toMe starts it from any Context,
 * and the title bar's left icon closes it.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

/**
 * 我的消息. The app has no message source yet, so the list is always empty.
 */
public class MineMessageActivity extends BaseActivity {

    public static void toMe(Context context) {
        context.startActivity(new Intent(context, MineMessageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.tv_title_middle_text)).setText("我的消息");
        // Reuses the shared activity_text_page layout, and the base class's finish listener makes
        // the back icon close the screen.
        findViewById(R.id.rl_title_left_icon).setOnClickListener(mFinishOnClickListener);
        ((TextView) findViewById(R.id.tv_content)).setText("暂无消息");
    }
}
