/*
 * Last screen of the forgotten-password flow: it shows a confirmation layout, and both the
 * title-bar back icon and the confirm button lead to the same onClick, which returns to
 * LoginActivity and closes this screen.
 */
package com.garnevia.kailitour.mine.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

/**
 * 找回密码：完成. Step 2 has already saved the new password; this step only says so and goes back
 * to the login screen.
 */
public class ForgetPwdActivity3 extends BaseActivity implements View.OnClickListener {

    /**
     * Launch helper; the screen needs no extras.
     */
    public static void show(Activity activity) {
        activity.startActivity(new Intent(activity, ForgetPwdActivity3.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd3);
        ((TextView) findViewById(R.id.tv_title_middle_text)).setText("忘记密码");
        findViewById(R.id.rl_title_left_icon).setOnClickListener(this);
        findViewById(R.id.tv_confirm).setOnClickListener(this);
    }

    /**
     * The clicked view is never checked, so back and confirm behave the same.
     */
    @Override
    public void onClick(View v) {
        // Steps 1 and 2 finished themselves, so the login screen that opened step 1 is below;
        // CLEAR_TOP returns to it (and opens one if it is gone).
        Intent intent = new Intent(this, LoginActivity.class);
        // SINGLE_TOP together with CLEAR_TOP keeps an existing login instance and hands it this
        // intent through onNewIntent instead of recreating it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }
}
