/*
 * Shows the personal center, where avatar, nickname, sex, age, level, phone and email are read
 * from shared preferences on each onResume. Tapping a row opens profile editing, picks a new
 * avatar or logs out. Avatar changes start in modifyHead's camera-or-album dialog and go through
 * ImageSelectUtil, which calls back onSuccess with a local path. In sample mode that path is
 * stored and shown directly. Otherwise it is uploaded with UploadUtil, the returned address is
 * sent to the server by uploadInfo, and it is stored and shown only when the server accepts it.
 */
package com.garnevia.kailitour.mine;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.SimpleResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.ImageSelectUtil;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.UploadUtil;
import com.garnevia.kailitour.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 个人中心主页面
 */

public class MyCenterActivity extends BaseActivity implements View.OnClickListener, ImageSelectUtil.Callback {

    @InjectView(R.id.tv_title_middle_text)
    TextView tv_title_middle_text;
    @InjectView(R.id.iv_head_img)
    ImageView iv_head_img;
    @InjectView(R.id.rl_alter_info)
    RelativeLayout rl_alter_info;
    @InjectView(R.id.tv_nick)
    TextView tv_nick;
    @InjectView(R.id.tv_sex)
    TextView tv_sex;
    @InjectView(R.id.tv_age)
    TextView tv_age;
    @InjectView(R.id.tv_hint_info)
    TextView tv_hint_info;
    @InjectView(R.id.rl_phone)
    RelativeLayout rl_phone;
    @InjectView(R.id.tv_phone)
    TextView tv_phone;
    @InjectView(R.id.rl_eamil)
    RelativeLayout rl_eamil;
    @InjectView(R.id.tv_email)
    TextView tv_email;
    @InjectView(R.id.ll_alter_pwd)
    RelativeLayout ll_alter_pwd;
    @InjectView(R.id.tv_exit)
    TextView tv_exit;
    @InjectView(R.id.tv_level)
    TextView tv_level;

    /**
     * Built the first time the avatar is tapped, then reused.
     */
    AlertDialog dialog;//相机or相册
    /**
     * Created in onCreate with this activity as both host and callback; it must exist before
     * onActivityResult or onRequestPermissionsResult forward to it.
     */
    ImageSelectUtil util;

    public static void show(Context context) {
        Intent intent = new Intent(context, MyCenterActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_center);
        ButterKnife.inject(this);
        initView();
        setTitle("个人中心");

        util = new ImageSelectUtil(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Values are read again on every resume, so edits saved to preferences elsewhere show up
        // when returning here.
        String headImg = SharedPreferenceUtil.getString(this, "headImg", "");
        String username = SharedPreferenceUtil.getString(this, "username", "");
        String sex = SharedPreferenceUtil.getString(this, "sex", "");
        String age = SharedPreferenceUtil.getString(this, "age", "");
        tv_level.setText(SharedPreferenceUtil.getString(this, "level", "普通"));
        // Only values starting with http are loaded as remote images; an empty value or a local
        // path, such as the one stored in sample mode, falls back to the default head image.
        if (!TextUtils.isEmpty(headImg)&&headImg.startsWith("http")) {
            UIUtils.showImage(this, headImg, iv_head_img,true);
        } else {
            iv_head_img.setImageResource(R.mipmap.mine_head);
        }

        // A stored username decides whether the profile texts are filled in; without one only the
        // hint is made visible and the other texts keep what they showed before.
        if(!TextUtils.isEmpty(username)){
            tv_hint_info.setText("");
            tv_nick.setText(username);//设置昵称
            tv_sex.setText(sex);
            tv_age.setText("" + age);
        }else{
            tv_hint_info.setVisibility(View.VISIBLE);
        }

        String phone = SharedPreferenceUtil.getString(this, "phone", "");
        String email = SharedPreferenceUtil.getString(this, "email", "");

        // An empty value shows a hint in the same text view instead of leaving it blank.
        if (!TextUtils.isEmpty(phone)) {
            tv_phone.setText(phone);
        } else {
            tv_phone.setText("便于登录或找回密码");
        }

        if (!TextUtils.isEmpty(email)) {
            tv_email.setText(email);
        } else {
            tv_email.setText("便于接收电子账单");
        }
    }

    /**
     * Each listener set here goes to onClick below, which switches on the view id.
     */
    private void initView() {
        iv_head_img.setOnClickListener(this);
        rl_alter_info.setOnClickListener(this);
        rl_phone.setOnClickListener(this);
        rl_eamil.setOnClickListener(this);
        ll_alter_pwd.setOnClickListener(this);
        tv_exit.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_head_img:
                modifyHead();
                break;
            case R.id.rl_alter_info:
                EditInfoActivity.show(this);
                break;
            case R.id.rl_phone:
                bindPhone();
                break;
            // Logout clears the stored profile fields and the login flag, logs out of
            // SDKCoreHelper and closes this screen.
            case R.id.tv_exit:
                SharedPreferenceUtil.putString(this, "headImg", "");
                SharedPreferenceUtil.putString(this, "username", "");
                SharedPreferenceUtil.putString(this, "sex", "");
                SharedPreferenceUtil.putString(this, "age", "");
                SharedPreferenceUtil.putString(this, "phone", "");
                SharedPreferenceUtil.putString(this, "email", "");
                SharedPreferenceUtil.putBoolean(this, "isLogin", false);
                ToastUtils.showToast(this, "退出登录成功");
                tv_hint_info.setVisibility(View.VISIBLE);
                SDKCoreHelper.logout();//退出登录，关闭后台通信
                finish();
                break;
        }
    }

    /**
     * 绑定手机号 更改
     */
    private void bindPhone() {
    }

    /**
     * 修改头像
     */
    private void modifyHead() {
        // The dialog is created once; item index 0 picks the camera and any other index picks the
        // album.
        if (dialog == null) {
            dialog = new AlertDialog.Builder(this).setItems(new CharSequence[]{"拍照", "相册"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        // Both sources get the same false argument, and the chosen image comes
                        // back through onSuccess or onFail.
                        util.getImageByCamera(false);
                    } else {
                        util.getImageFromAlbum(false);
                    }
                }
            }).setCancelable(true).create();
        }
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded after super, so ImageSelectUtil receives the camera or album result it
        // started.
        util.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so ImageSelectUtil sees the answers to permission requests made through this
        // activity.
        util.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSuccess(final String path) {
        // Sample mode skips the server: the local path is saved and shown at once.
        if (Constants.isImitationData) {
            SharedPreferenceUtil.putString(this, "headImg", path);
            Glide.with(this).load(path).into(iv_head_img);
        } else {
            UIUtils.showProgressDialog(this, "头像上传中...");
            // Uploads a one-element list; the first returned entry is taken as the avatar address
            // and passed to uploadHeadPic.
            List<String> list = new ArrayList<>();
            list.add(path);
            UploadUtil.uploadImages(this, list, new UploadUtil.Callback() {
                @Override
                public void onSuccess(final List<String> list) {

                    if (list != null && list.size() != 0) {
                        String s = list.get(0);
                        uploadHeadPic(s);
                    } else {
                        // An empty or null result list counts as a failed upload, and the progress
                        // dialog opened above is closed here because uploadHeadPic is never
                        // reached.
                        Toast.makeText(MyCenterActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        UIUtils.closeProgressDialog();
                    }
                }

                @Override
                public void onFail() {
                    Toast.makeText(MyCenterActivity.this, "头像上传失败", Toast.LENGTH_SHORT).show();
                    UIUtils.closeProgressDialog();
                }
            });
        }
    }

    @Override
    public void onFail() {
        // Picking failures are only logged; no dialog has been opened at this point.
        LogUtil.d("wisely--------onFail");
    }

    //头像上传
    private void uploadHeadPic(final String path) {
        // The avatar is stored and shown only after the server accepts the new headUrl; on failure
        // the old avatar stays in place.
        uploadInfo("headUrl", path, new Callback() {
            @Override
            public void onSuccess() {
                //用Glide展示头像，并将头像地址放入到sp中
                Glide.with(MyCenterActivity.this).load(path).into(iv_head_img);
                SharedPreferenceUtil.putString(MyCenterActivity.this, "headImg", path);

                Toast.makeText(MyCenterActivity.this, "头像上传成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail() {
            }
        });
    }

    /**
     * Sends one profile field as key and value, together with the fixed account, Utils.sign of the
     * account and the stored phone, and that phone as username. The callback gets onSuccess only
     * when the response code is 0.
     */
    private void uploadInfo(String key, String vallue, final Callback callback) {
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        // An initial capacity of 10 holds the five entries without resizing.
        Map<String, String> params = new HashMap<>(10);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put(key, vallue);

        RxService.createApi(Api.class).modifyMineInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.d("wisely----onCompleted");
                        // After a normal response the dialog may be closed twice, once at the end
                        // of onNext and again here.
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("wisely------onError");
                        UIUtils.closeProgressDialog();
                        callback.onFail();
                    }

                    @Override
                    public void onNext(SimpleResponse s) {
                        LogUtil.d("wisely------------s");
                        if (s.getCode() == 0) {
                            callback.onSuccess();
                        } else {
                            // A non-zero code shows the server's message and reports failure to
                            // the callback.
                            Toast.makeText(MyCenterActivity.this, s.getMessage(), Toast.LENGTH_SHORT).show();
                            callback.onFail();
                        }
                        UIUtils.closeProgressDialog();

                    }
                });
    }

    /**
     * Result callback of uploadInfo; it runs on the main thread because the subscription observes
     * there.
     */
    public interface Callback {
        public void onSuccess();

        public void onFail();
    }
}
