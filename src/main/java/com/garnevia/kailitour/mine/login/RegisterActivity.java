/*
 * Registration screen: collects a phone number, an SMS code, the password twice, a nickname and an
 * agreement tick, checks them locally and posts them to the server. getCode asks the server to
 * text a code to the phone. On success it starts a 60-second TimeCount that locks the code button
 * and shows the seconds left. register runs its checks in a fixed order, stops at the first
 * failure with a toast, and otherwise sends the form, closing the screen when the server answers
 * with code 0. Both requests run on the io scheduler and deliver to the main thread, so their
 * callbacks may touch views.
 */
package com.garnevia.kailitour.mine.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.RegistBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.NetUtils;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.tv_code)
    TextView tv_code;
    @InjectView(R.id.et_phone)
    EditText et_phone;
    @InjectView(R.id.et_code)
    EditText et_code;
    @InjectView(R.id.et_pwd)
    EditText et_pwd;
    @InjectView(R.id.et_confirm_pwd)
    EditText et_confirm_pwd;
    @InjectView(R.id.et_nick)
    EditText et_nick;
    @InjectView(R.id.tv_register)
    TextView tv_register;
    @InjectView(R.id.cb_agree)
    CheckBox cb_agree;
    @InjectView(R.id.tv_user_need_know)
    TextView tv_user_need_know;
    @InjectView(R.id.tv_login)
    TextView tv_login;

    /**
     * A single timer, created in initView and restarted on every successful code request.
     */
    private TimeCount time;
    /**
     * Refers to this activity. It is used as the toast context inside register's callback.
     */
    private Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Must follow setContentView, because the views are found in the inflated layout. Must
        // precede initView, which sets listeners on the injected fields.
        ButterKnife.inject(this);
        activity = this;
        setTitle("注册");
        initView();
    }

    /**
     * Starts this screen from any context with a plain intent.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, RegisterActivity.class);
        context.startActivity(intent);
    }

    private void initView() {
        tv_code.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        tv_user_need_know.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        // 60000 ms in total with a tick every 1000 ms. onTick divides with integer division, so
        // 59999 ms left shows as 59.
        time = new TimeCount(60000, 1000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_login:
                finish();
                break;
            case R.id.tv_register:
                register();
                break;
        }
    }

    /**
     * Checks run top to bottom. Each failure shows a toast and returns before any network call, so
     * only a fully valid form reaches the server.
     */
    private void register() {
        String phone = et_phone.getText().toString().trim();
        String code = et_code.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        String confirmPwd = et_confirm_pwd.getText().toString().trim();
        String nick = et_nick.getText().toString().trim();
        // An empty phone is caught before StringUtil.isMobile judges the format. Both cases show
        // the same message.
        if (TextUtils.isEmpty(phone) || !StringUtil.isMobile(phone)) {
            ToastUtils.showToast(this, "请输入正确的号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showToast(this, "验证码不能为空");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "请设置登录密码");
            return;
        }
        // Rejects a password that StringUtil.isChineses flags, which the message describes as
        // containing Chinese.
        if (StringUtil.isChineses(pwd)) {
            showToast("密码不能包含中文");
            return;
        }
        if (TextUtils.isEmpty(confirmPwd)) {
            ToastUtils.showToast(this, "确认密码不能为空");
            return;
        }
        // Both values were trimmed above, so they are compared without leading or trailing spaces.
        if (!pwd.equals(confirmPwd)) {
            ToastUtils.showToast(this, "密码输入不一致，请重新输入");
            return;
        }
        if (!cb_agree.isChecked()) {
            ToastUtils.showToast(this, "请同意注册协议");
            return;
        }
        boolean isConnect = NetUtils.isConnected(this);
        if (!isConnect) {
            ToastUtils.showToast(this, R.string.NetFail);
            return;
        }
        // The nickname is saved under "username" before the request is sent, so it stays stored
        // even if the server then rejects the registration.
        SharedPreferenceUtil.putString(this, "username", nick);
        Map<String, String> params = new HashMap<>();
        // The phone number is sent as both username and mobile. By this point pwdRepeat is known
        // to equal pwd.
        params.put("username", phone);
        params.put("pwd", pwd);
        params.put("pwdRepeat", confirmPwd);
        params.put("mobile", phone);
        params.put("source", "app");
        params.put("code", code);
        params.put("nickname", nick);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        // Here the signature covers only the account constant. The wallet screens sign the account
        // together with a username.
        params.put("sign", Utils.sign(Constants.account));

        Api api = RxService.createApi(Api.class);
        Observable<RegistBean> observable = api.Regist(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegistBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error the observable reports, whatever its cause, shows the same
                        // network-failure text.
                        ToastUtils.showToast(RegisterActivity.this, R.string.NetFail);
                    }

                    @Override
                    public void onNext(RegistBean registBean) {
                        // A null body is ignored silently. Code 0 shows the server message and
                        // closes the screen. Any other code shows the message and leaves the form
                        // filled so the user can retry.
                        if (registBean != null) {
                            if (registBean.getCode() == 0) {
                                ToastUtils.showToast(activity, registBean.getMessage());
                                finish();
                            } else {
                                ToastUtils.showToast(activity, registBean.getMessage());
                            }
                        }
                    }
                });

    }

    /**
     * Only the phone number is checked here. The other fields matter only to register.
     */
    private void getCode() {
        String phone = et_phone.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !StringUtil.isMobile(phone)) {
            ToastUtils.showToast(this, "请输入正确的号码");
            return;
        }
        boolean isConnect = NetUtils.isConnected(this);
        if (!isConnect) {
            ToastUtils.showToast(this, R.string.NetFail);
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("mobile", phone);

        Api api = RxService.createApi(Api.class);
        Observable<RegistBean> observable = api.GetRegisteCode(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegistBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(RegisterActivity.this, R.string.NetFail);
                    }

                    @Override
                    public void onNext(RegistBean registBean) {
                        if (registBean != null) {
                            if (registBean.getCode() == 0) {
                                // The countdown starts only on code 0, so after a failed send the
                                // code button stays clickable for another try.
                                time.start();
                                ToastUtils.showToast(RegisterActivity.this, "发送验证码成功，请注意查看");
                            } else {
                                ToastUtils.showToast(RegisterActivity.this, registBean.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Countdown for the code button. It is driven by CountDownTimer callbacks and works directly
     * on the outer activity's tv_code.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_code.setText("重新获取");
            // Makes the button clickable again, undoing the setClickable(false) applied on every
            // tick.
            tv_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is removed on each tick, not once, so it holds for the whole countdown.
            tv_code.setClickable(false);
            tv_code.setText((millisUntilFinished / 1000) + "秒后重新发送验证码");
        }
    }
}
