/*
 * Shows the stored community grade under a 社区等级 title, reading SharedPreferences each time the
 * screen is created, so it reflects whatever was last saved under "level".
 */
package com.garnevia.kailitour.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;

/**
 * 社区等级: the member grade title that MineFragment stored under "level" (empty until the grade
 * has been fetched from the server).
 */
public class SheQuLevelActivity extends BaseActivity {

    public static void toMe(Context context) {
        context.startActivity(new Intent(context, SheQuLevelActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.tv_title_middle_text)).setText("社区等级");
        findViewById(R.id.rl_title_left_icon).setOnClickListener(mFinishOnClickListener);
        // A missing key and an empty stored value both end as the empty default and show 暂无等级; a
        // stored value A shows as 当前等级：A.
        String level = SharedPreferenceUtil.getString(this, "level", "");
        ((TextView) findViewById(R.id.tv_content)).setText(TextUtils.isEmpty(level) ? "暂无等级" : "当前等级：" + level);
    }
}
