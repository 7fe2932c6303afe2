/*
 * Shows the questionnaire layout under its title. Tapping submit shows a thank-you toast and
 * closes the screen, and show starts this screen from another activity.
 */
package com.garnevia.kailitour.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.ToastUtils;

public class QuestionnaireActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        ButterKnife.inject(this);

        setTitle("问卷调查");
    }

    @OnClick(R.id.btn_submit)
    public void onClick(View view) {
        switch (view.getId()) {
            // Only the submit case exists, because that button is the only view bound to this
            // handler.
            case R.id.btn_submit://  提交
                ToastUtils.showToast(this, "问卷调查已提交，感谢支持~");
                finish();
                break;
        }
    }

    public static void show(Activity activity) {
        Intent intent = new Intent(activity, QuestionnaireActivity.class);
        activity.startActivity(intent);
    }
}
