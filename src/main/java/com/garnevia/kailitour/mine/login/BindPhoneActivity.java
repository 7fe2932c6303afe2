/*
 * Lets a user who signed in through a third-party platform attach a phone number. Page one takes
 * the number, page two takes an SMS code, and submitting the matching code runs the server login
 * followed by the authorization call. The caller passes the platform data through show, initView
 * copies it into fields, and onClick drives each step. getCode stores the code the server returns
 * in backCode and starts a one-minute TimeCount that locks the resend view. Both network calls run
 * on an IO thread and report back on the main thread, where they save preferences and finish the
 * screen.
 */
package com.garnevia.kailitour.mine.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.AuthorizeBean;
import com.garnevia.kailitour.bean.RegistBean;
import com.garnevia.kailitour.bean.ThirdLoginBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.NetUtils;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindPhoneActivity extends BaseActivity {

    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;

    @InjectView(R.id.rl_select_phone)
    RelativeLayout rlSelectPhone;
    @InjectView(R.id.et_input_phone)
    EditText etInputPhone;
    @InjectView(R.id.ll_one_page)
    LinearLayout llOnePage;
    @InjectView(R.id.ll_two_page)
    LinearLayout llTwoPage;
    @InjectView(R.id.tv_show_phone)
    TextView tvShowPhone;
    @InjectView(R.id.tv_code)
    TextView tv_code;
    @InjectView(R.id.et_code)
    EditText etCode;

    /**
     * Set only when the next button passes validation; getCode and both network calls send this
     * saved value.
     */
    private String phone;
    /**
     * Platform type taken from the launching intent; thirdAuthorize branches on the values qq and
     * wx.
     */
    private String mType;
    private String iconurl;
    private String name;
    private String gender;
    private TimeCount time;
    Context context;
    /**
     * Holds the code returned by a successful getCode. Submit requires the typed code to equal it
     * exactly, and each new successful request replaces it.
     */
    String backCode = "";

    // 第三方登录需要的参数，各个平台的信息
    public static void show(Context activity, String icon, String nickName, String sex, String mType) {
        // These extra keys must match the ones read in initView, otherwise the fields arrive as
        // null.
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        intent.putExtra("type", mType);
        intent.putExtra("iconurl", icon);
        intent.putExtra("name", nickName);
        intent.putExtra("gender", sex);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        // Must run before any field is used, because the injected views stay null until this call;
        // the title line below depends on this order.
        ButterKnife.inject(this);
        tvTitleMiddleText.setText("绑定手机号");
        initView();
        // 60000 ms total with a 1000 ms interval gives a one-minute resend lock that updates once
        // per second.
        time = new TimeCount(60000, 1000);
        // context is assigned last; it is only read by click handlers and callbacks, which cannot
        // fire before onCreate returns.
        context = this;
    }

    private void initView() {

        mType = getIntent().getStringExtra("type");
        iconurl = getIntent().getStringExtra("iconurl");
        name = getIntent().getStringExtra("name");
        gender = getIntent().getStringExtra("gender");
    }

    @OnClick({R.id.btn_complte, R.id.btn_next, R.id.rl_title_left_icon, R.id.tv_code})
    public void onClick(View view) {
        // All four views wired by the injector land here and are told apart by their id.
        switch (view.getId()) {
            case R.id.rl_title_left_icon:
                finish();    // 返回按钮
                break;
            case R.id.tv_code:    // 获取验证码
                getCode();
                break;
            case R.id.btn_next:     // 第二步下一步
                // The trimmed number saved here is what later requests send. Edits to the field
                // after this point are ignored until next is pressed again.
                phone = etInputPhone.getText().toString().trim();
                if (TextUtils.isEmpty(phone) || !StringUtil.isPhoneNumber(phone)) {
                    ToastUtils.showToast(context, "请输入正确的手机号码");
                    return;
                }
                // Once validation passes, the first page is hidden and the second is shown, with
                // the saved number displayed after an 86- prefix.
                llOnePage.setVisibility(View.GONE);
                llTwoPage.setVisibility(View.VISIBLE);
                tvShowPhone.setText("验证手机86-" + phone);
                break;
            case R.id.btn_complte:     //提交
                String code = etCode.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.showToast(context, "请输入验证码");
                    return;
                }

                // The comparison is exact and case-sensitive against the last code the server
                // returned.
                if (!code.equals(backCode)) {
                    ToastUtils.showToast(context, "请输入正确的验证码");
                    return;
                }

                // uid comes from shared preferences, defaulting to an empty string when none is
                // stored.
                String uid = SharedPreferenceUtil.getString(context, "uid", "");

                thirdParty(mType, uid, phone); // 第三方登陆
                break;
        }
    }

    /*
    第三方登录
     */
    private void thirdParty(String mType, String uid, String phone) {
        // This progress dialog is closed in onCompleted or onError below.
        UIUtils.showProgressDialog(context, "正在加载");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        // sign is derived by Utils.sign from the same account value that is sent alongside it.
        params.put("sign", Utils.sign(Constants.account));
        params.put("type", mType);
        params.put("phone", phone);
        params.put("uid", uid);

        Api api = RxService.createApi(Api.class);
        Observable<ThirdLoginBean> datasBeanObservable = api.thirdParty(params);
        // subscribeOn puts the request on an IO thread and observeOn delivers the callbacks on the
        // main thread, which the toasts, preference writes and finish require.
        datasBeanObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ThirdLoginBean>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(context, R.string.NetFail);
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(ThirdLoginBean bean) {
                        // A code of 0 marks success. Any other code only shows the server message
                        // and leaves the screen open for another try.
                        if (bean.getCode() == 0) {        // 联网成功
                            // thirdAuthorize runs asynchronously, so the profile saves and finish
                            // below happen without waiting for its result.
                            thirdAuthorize();
                            // 个人信息保存
                            SharedPreferenceUtil.putString(context, "phone", phone);
                            SharedPreferenceUtil.putString(context, "username", name);
                            SharedPreferenceUtil.putString(context, "sex", gender);
                            SharedPreferenceUtil.putString(context, "headImg", iconurl);
                            // Appending an empty string turns the returned age and id into text,
                            // because they are stored with putString.
                            String age = bean.getDatas().getAge() + "";
                            SharedPreferenceUtil.putString(context, "age", age);
                            String id = bean.getDatas().getId() + "";
                            SharedPreferenceUtil.putString(context, "id", id); // 用户id
                            SharedPreferenceUtil.putBoolean(context, "isLogin", true); // 是否登录
                            finish();
                        } else {
                            SnackbarUtil.show(etCode, bean.getMessage());
                            LogUtil.e("error=" + bean.getMessage());
                        }
                    }
                });
    }


    /*
    获取验证码
     */
    private void getCode() {

        // Without a connection it shows a toast and returns before any request is built.
        boolean isConnect = NetUtils.isConnected(this);
        if (!isConnect) {
            ToastUtils.showToast(this, R.string.NetFail);
            return;
        } else {
            // 请求数据
            Map<String, String> params = new HashMap<>();
            // Sends the number saved by the next step, not the current contents of the input
            // field.
            params.put("mobile", phone);
            Api api = RxService.createApi(Api.class);
            Observable<RegistBean> datasBeanObservable = api.GetRegisteCode(params);
            Subscriber<RegistBean> subscriber = new Subscriber<RegistBean>() {
                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.e("e=" + e.getMessage());
                    SnackbarUtil.show(etCode, e.getMessage());
                }

                @Override
                public void onNext(RegistBean registBean) {
                    // A null bean is ignored silently. A non-zero code shows the server message
                    // without starting the timer.
                    if (registBean != null) {
                        if (registBean.getCode() == 0) {
                            // The countdown starts only on success, so the resend view stays
                            // usable after a failed request.
                            time.start();// 开始记时

                            backCode = registBean.getDatas().getCode();
                            ToastUtils.showToast(context, "发送验证码成功，请注意查看");
                        } else
                            ToastUtils.showToast(context, registBean.getMessage());
                    }
                }

            };
            datasBeanObservable
                    .observeOn(AndroidSchedulers.mainThread())//指定主线程
                    .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                    .subscribe(subscriber); // 添加订阅者
        }
    }



   /*
    * 第三方登陆                   成功后需要调用三方登陆接口
    */
    private void thirdAuthorize() {
        UIUtils.showProgressDialog(context, "正在加载");
        String uid = SharedPreferenceUtil.getString(context, "uid", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("type", mType);   // type=qq qq登陆 type=wx 微信登陆
        params.put("mobile", phone);

        // Only qq and wx add platform fields. Any other type sends just the shared fields and
        // mobile, and uid is not sent at all.
        if (mType.equals("qq")) {
            params.put("qq", uid);
            params.put("qqHead", iconurl);
            params.put("qqNickname", name);
        }

        if (mType.equals("wx")) {
            params.put("weichat", uid);
            params.put("wxNickname", name);
            params.put("wxHead", iconurl);
        }

        Api api = RxService.createApi(Api.class);
        Observable<AuthorizeBean> datasBeanObservable = api.thirdAuthorize(params);
        datasBeanObservable
                .observeOn(AndroidSchedulers.mainThread())//指定主线程
                .subscribeOn(Schedulers.io()) //请求在新的线程中执行
                .subscribe(new Subscriber<AuthorizeBean>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showToast(context, R.string.NetFail);
                        UIUtils.closeProgressDialog();
                        LogUtil.e("e=" + e.toString());
                    }

                    @Override
                    public void onNext(AuthorizeBean bean) {
                        // The dialog is closed in onNext as well as in onCompleted, so it is
                        // dismissed before the snackbar on both the success and failure paths.
                        UIUtils.closeProgressDialog();
                        if (bean.getCode() == 0) {        // 联网成功
                            LogUtil.e("bean=" + bean.toString());
                            SnackbarUtil.show(etCode, bean.getMessage());
                            finish();
                        } else {
                            SnackbarUtil.show(etCode, bean.getMessage());
                            LogUtil.e("error=" + bean.getMessage());
                        }
                    }
                });
    }

    /**
     * Countdown shown on tv_code: it disables clicks while running and re-enables them when it
     * finishes.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            tv_code.setText("重新获取");
            tv_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            tv_code.setClickable(false);
            // Integer division truncates, so 45300 ms remaining shows as 45 seconds.
            tv_code.setText(millisUntilFinished / 1000 + "秒后重新发送验证码");
        }

    }
}
