/*
 * The static toMe opens this page. onCreate builds its text from the application label plus, on a
 * second line, the package's versionName, and shows it in tv_content.
 */
package com.garnevia.kailitour.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

/**
 * 关于我们: the app's name and version, read from the PackageManager.
 */
public class AboutAppActivity extends BaseActivity {

    public static void toMe(Activity activity) {
        activity.startActivity(new Intent(activity, AboutAppActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.tv_title_middle_text)).setText("关于我们");
        findViewById(R.id.rl_title_left_icon).setOnClickListener(mFinishOnClickListener);
        PackageManager pm = getPackageManager();
        String text = getApplicationInfo().loadLabel(pm).toString();
        try {
            String version = pm.getPackageInfo(getPackageName(), 0).versionName;
            // versionName is null when the package declares none, and then only the label shows.
            if (version != null) {
                text += "\n版本 " + version;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        ((TextView) findViewById(R.id.tv_content)).setText(text);
    }
}
