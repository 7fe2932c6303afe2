/*
 * Builds the circle-creation form: an avatar picked from the camera or album, and two switches
 * whose states are kept in SharedPreferences. onCreate wires the switches and restores their saved
 * values, a tap on the avatar row opens a chooser dialog built on first use, and onActivityResult
 * hands results to ImageSelectUtil; the activity implements ImageSelectUtil.Callback and is passed
 * in both constructor arguments. The create button only shows a toast and closes the screen.
 */
package com.garnevia.kailitour.quanzi;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.ImageSelectUtil;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;

/**
 * 圈子创建
 */
public class QuanziCreateActivity extends BaseActivity implements ImageSelectUtil.Callback {

    private Context mContext;
    @InjectView(R.id.ivPhoto)
    ImageView ivPhoto;
    @InjectView(R.id.sw2)
    Switch sw2;
    @InjectView(R.id.sw1)
    Switch sw1;

    public static void toMe(Context context) {
        Intent intent = new Intent(context, QuanziCreateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quanzi_create);
        ButterKnife.inject(this);
        mContext = this;
        setTitle("圈子创建");
        // Must exist before any click or activity result, since the dialog's items and
        // onActivityResult both call into util.
        util = new ImageSelectUtil(QuanziCreateActivity.this, QuanziCreateActivity.this);
        // The listeners are attached before setChecked below, so restoring a saved value that
        // differs from the switch's current state fires them and writes that same value back.
        sw1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferenceUtil.putBoolean(mContext, "isWriteJoinReason", isChecked);
            }
        });
        sw2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                SharedPreferenceUtil.putBoolean(mContext, "isNeedAudit", isChecked);
            }
        });
        // Both settings default to true when nothing has been stored yet.
        boolean isWriteJoinReason = SharedPreferenceUtil.getBoolean(mContext, "isWriteJoinReason", true);
        sw1.setChecked(isWriteJoinReason);
        boolean isNeedAudit = SharedPreferenceUtil.getBoolean(mContext, "isNeedAudit", true);
        sw2.setChecked(isNeedAudit);
    }

    @OnClick({R.id.iv_title_left, R.id.rl_touxiang, R.id.btnCreate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.rl_touxiang:
                modifyHead();
                break;
            case R.id.btnCreate:
                // No data is sent here; the toast is the whole effect before the screen closes.
                ToastUtils.showToast(mContext, "圈子创建成功，等待新成员加入~");
                finish();
                break;
        }
    }

    AlertDialog dialog;
    ImageSelectUtil util;

    private void modifyHead() {
        // Built once and reused, so later taps only show it again.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this)
                    .setItems(new CharSequence[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Item 0 is the camera and item 1 the album; both calls pass false.
                            if (which == 0) {
                                util.getImageByCamera(false);
                            } else {
                                util.getImageFromAlbum(false);
                            }

                        }
                    })
                    .setCancelable(true).create();
        }
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded unfiltered, so util sees the camera and album results it
        // started.
        util.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public void onSuccess(String path) {
        // The picked path is stored as "headImg" and shown only while Constants.isImitationData is
        // true; otherwise the result is dropped.
        if (Constants.isImitationData) {
            LogUtil.d("PATH = " + path);
            SharedPreferenceUtil.putString(QuanziCreateActivity.this, "headImg", path);
            Glide.with(QuanziCreateActivity.this).load(path).into(ivPhoto);
        }

    }

    /**
     * A failed pick changes nothing on screen.
     */
    @Override
    public void onFail() {

    }


}
