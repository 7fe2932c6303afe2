/*
 * Lets a user set a new password for the account whose username the caller passes in. show puts
 * the username into the launch Intent, onCreate reads it back and wires the confirm button, and
 * onClick routes that button to commit. commit checks both fields locally, then posts the username
 * and password off the main thread and handles the reply on it. Only a server code of 0 moves on
 * to ForgetPwdActivity3 and closes this screen.
 */
package com.garnevia.kailitour.mine.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.FindPwdBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 找回密码：设置新的密码
 */
public class ForgetPwdActivity2 extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.tv_confirm)
    TextView tv_confirm;
    @InjectView(R.id.et_pwd)
    EditText et_pwd;
    @InjectView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;

    /**
     * Holds this activity as the context for toasts, including inside the network callback.
     */
    private Activity activity;
    /**
     * Account whose password is reset; it is null if the activity was started without the
     * "username" extra, and then goes into the request map as null.
     */
    private String username;

    /**
     * Starts the screen with the username under the same "username" key that onCreate reads, so
     * the two keys must stay in step.
     */
    public static void show(Context context, String username) {
        Intent intent = new Intent(context, ForgetPwdActivity2.class);
        intent.putExtra("username", username);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd2);
        ButterKnife.inject(this);
        setTitle("忘记密码");
        activity = this;
        username = getIntent().getStringExtra("username");
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                commit();
                break;
        }
    }

    /**
     * Validation stops at the first failure, in this order: empty password, password with Chinese
     * characters, empty confirmation, mismatch. Both values are trimmed first, so "abc " and "abc"
     * count as equal and only "abc" is sent.
     */
    private void commit() {
        String pwd = et_pwd.getText().toString().trim();
        String confirmPwd = et_confirm_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(activity, "请输入密码");
            return;
        } else if (StringUtil.isChineses(pwd)){
            showToast("密码不能包含中文");
            return;
        }else if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showToast(activity, "请输入确认密码");
            return;
        } else if (!confirmPwd.equals(pwd)) {
            ToastUtils.showToast(activity, "两次输入密码不一致，请确认");
            return;
        }

        Map<String, String> params = new HashMap<>();
        params.put("username", username);
        params.put("password", pwd);

        Api api = RxService.createApi(Api.class);
        Observable<FindPwdBean> observable = api.FindPwd(params);
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks below may show toasts, start activities and finish.
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<FindPwdBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request shows only the NetFail string resource, with
                        // no server message.
                        ToastUtils.showToast(activity, R.string.NetFail);
                    }

                    @Override
                    public void onNext(FindPwdBean findPwdBean) {
                        if (findPwdBean != null) {
                            // Code 0 means success: the next screen opens before this one
                            // finishes. The server message is shown on both the success and the
                            // failure branch.
                            if (findPwdBean.getCode() == 0) {
                                ForgetPwdActivity3.show(activity);
                                ToastUtils.showToast(activity, findPwdBean.getMessage());
                                finish();
                            } else {
                                ToastUtils.showToast(activity, findPwdBean.getMessage());
                            }
                        } else {
                            ToastUtils.showToast(activity, "数据错误，请联系商家");
                        }
                    }
                });
    }
}
