/*
 * Runs the first step of password recovery: the user enters a mobile number, requests a
 * verification code, and types that code back before moving on. checkPhone validates the number
 * and asks the server for a code. On success it keeps the returned mobile and code in datas and
 * starts a one-minute resend lock. The next button compares the typed number and code with datas,
 * and only when both match does it open ForgetPwdActivity2 with that number and close this screen.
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
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.VerifyMobileBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.NetUtils;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdActivity1 extends BaseActivity implements View.OnClickListener {

    @InjectView(R.id.tv_next1)
    TextView tv_next1;
    @InjectView(R.id.tv_get_captcha)
    TextView tv_get_captcha;
    @InjectView(R.id.et_register_number)
    TextView et_register_number;
    @InjectView(R.id.et_pass_code)
    TextView et_pass_code;

    private Activity activity;
    private TimeCount time;
    /**
     * Null until a code request succeeds. Each success replaces it, so only the latest number and
     * code are accepted.
     */
    private VerifyMobileBean.DatasBean datas;


    public static void show(Context context) {

        Intent intent = new Intent(context, ForgetPwdActivity1.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd1);
        ButterKnife.inject(this);
        setTitle("忘记密码");
        activity = this;
        // Clicks go through this class's own onClick, because the injector binds no listeners.
        tv_next1.setOnClickListener(this);
        tv_get_captcha.setOnClickListener(this);
        // One minute in total, ticking once per second.
        time = new TimeCount(60000, 1000);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next1:
                String phone = et_register_number.getText().toString().trim();
                // The number is validated again at submit, because the field can change after the
                // code was requested.
                if (TextUtils.isEmpty(phone) || !StringUtil.isMobile(phone)) {
                    ToastUtils.showToast(activity, "请输入正确的电话号码");
                    return;
                }

                String code = et_pass_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(activity, "请输入验证码");
                    return;
                }

                // Without a prior successful request datas is null, and the user gets an error
                // toast instead of a comparison.
                if (datas != null) {

                    String mobile = datas.getMobile();
                    String rCode = datas.getCode();

                    // Both must match: a code requested for one number is rejected if the field
                    // now holds a different number, even when the code itself is right.
                    if (phone.equals(mobile) && code.equals(rCode)) {
                        ForgetPwdActivity2.show(activity, mobile);
                        finish();
                    } else
                        ToastUtils.showToast(activity, "手机号或验证码出错");
                } else
                    ToastUtils.showToast(activity, "验证数据出错");

                break;
            case R.id.tv_get_captcha:
                checkPhone();
                break;
        }
    }

    /*
    校验手机号并请求找回密码的验证码
     */
    private void checkPhone() {
        String phone = et_register_number.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !StringUtil.isMobile(phone)) {
            ToastUtils.showToast(activity, "请输入正确的电话号码");
        } else {
            // 检查是否有网络
            if (!NetUtils.isConnected(activity)) {
                ToastUtils.showToast(activity, "请检查网络");
            } else {  // 有网络则联网获取数据
                Map<String, String> params = new HashMap<>();
                params.put("mobile", phone);
                Api api = RxService.createApi(Api.class);
                Observable<VerifyMobileBean> mobileBeanObservable = api.FindPwdMobile(params);

                // The request runs on an IO thread and the callbacks run on the main thread, so
                // the toasts and the timer can touch the UI.
                mobileBeanObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<VerifyMobileBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {
                                ToastUtils.showToast(activity, R.string.NetFail);
                            }

                            @Override
                            public void onNext(VerifyMobileBean mobileBean) {

                                // There are three outcomes: success starts the timer and saves
                                // datas, a non-zero code shows the server message, and a null body
                                // shows a generic error toast.
                                if (mobileBean != null) // 联网成功
                                {
                                    if (mobileBean.getCode() == 0) {
                                        time.start();
                                        ToastUtils.showToast(activity, mobileBean.getMessage());
                                        // 数据保存
                                        datas = mobileBean.getDatas();
                                    } else // 联网成功
                                        ToastUtils.showToast(activity, mobileBean.getMessage());
                                } else
                                    ToastUtils.showToast(activity, "数据错误，请联系商家");
                            }
                        });

            }

        }
    }

    /**
     * Drives tv_get_captcha: disabled with a seconds counter while running, then re-enabled with a
     * retry label when it finishes.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tv_get_captcha.setText("重新获取");
            tv_get_captcha.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tv_get_captcha.setClickable(false);
            // millisUntilFinished / 1000 truncates, so 59800 ms remaining shows as 59.
            tv_get_captcha.setText(millisUntilFinished / 1000 + "秒后重新发送验证码");
        }
    }

}
