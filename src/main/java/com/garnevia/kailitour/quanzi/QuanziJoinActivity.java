/*
 * Lets the user apply to join one of three circles or report a circle. The caller passes a circle
 * id through toMe; onCreate reads it, defaulting to 1, and fills the name and intro text. Tapping
 * apply checks two boolean preferences: when a reason is required, an empty trimmed reason shows a
 * toast and keeps the screen open; otherwise a toast says whether the request awaits audit or
 * succeeded, and the screen closes.
 */
package com.garnevia.kailitour.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;

public class QuanziJoinActivity extends BaseActivity {
    @InjectView(R.id.tvQuanziName)
    TextView tvQuanziName;
    @InjectView(R.id.tvJianjie)
    TextView tvJianjie;
    @InjectView(R.id.etSqReson)
    EditText etSqReson;


    /**
     * Opens without an id extra, so onCreate falls back to 1 and shows the first circle.
     */
    public static void toMe(Context context) {
        Intent intent = new Intent(context, QuanziJoinActivity.class);
        context.startActivity(intent);
    }

    /**
     * Any id outside 1 to 3 matches no branch in onCreate and leaves both text views with whatever
     * the layout sets.
     */
    public static void toMe(Context context, int id) {//1:时尚游记 2:快乐家庭 3:健康出游
        Intent intent = new Intent(context, QuanziJoinActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * Set in onCreate and used as the context for preferences and toasts in onViewClicked.
     */
    private Context mContext;
    private int id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanzi_join);
        ButterKnife.inject(this);
        mContext = this;
        setTitle("圈子加入");
        // Default 1 covers the no-extra toMe; for example, toMe(ctx, 2) gives id 2 and takes the
        // second branch below.
        id = getIntent().getIntExtra("id", 1);
        if (id == 1) {
            tvJianjie.setText("欢迎大家进圈交流，禁止发布不良内容。");
            tvQuanziName.setText("时尚游记");
        } else if (id == 2) {
            tvJianjie.setText("欢迎大家进圈交流，大家可以积极探讨，发表意见");
            tvQuanziName.setText("快乐家庭");
        } else if (id == 3) {
            tvJianjie.setText("欢迎大家进圈交流，禁止发布不良内容。");
            tvQuanziName.setText("健康出游");
        }
    }

    @OnClick({R.id.iv_title_left, R.id.btJuBaoQuan, R.id.btnShenqing})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnShenqing:
                // A missing preference defaults to true, so a reason is required unless the flag
                // was stored as false.
                boolean isReason = SharedPreferenceUtil.getBoolean(mContext, "isWriteJoinReason", true);
                if (isReason) {
                    String reason = etSqReson.getText().toString().trim();
                    // Trimming first means a reason of only spaces counts as empty; break leaves
                    // the switch without reaching finish, so the user can retry.
                    if (TextUtils.isEmpty(reason)) {
                        ToastUtils.showToast(mContext, "理由不能为空");
                        break;
                    }
                }
                // Also defaults to true, so without a stored flag the user is told to wait for
                // audit.
                boolean isNeedCheck = SharedPreferenceUtil.getBoolean(mContext, "isNeedAudit", true);
                if (isNeedCheck) {
                    ToastUtils.showToast(mContext, "您的申请已提交，请等待审核~");
                } else {
                    ToastUtils.showToast(mContext, "成功加入该圈，尽情探讨吧~");
                }
                // Reached after either toast, closing the screen once the reason check has passed
                // or been skipped.
                finish();
                break;
            case R.id.iv_title_left:
                finish();
                break;

            case R.id.btJuBaoQuan:
                // Report only shows a toast and keeps the screen open.
                ToastUtils.showToast(mContext, "您的举报已提交，等待人工审核~");
                break;
        }
    }
}
