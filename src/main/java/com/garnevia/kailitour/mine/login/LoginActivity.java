/*
 * Runs the sign-in screen with three paths: phone and password, QQ or WeChat authorization through
 * UMShareAPI, and a broadcast from the SDK that reports its connection result. Every successful
 * path writes the user's profile and an isLogin flag through SharedPreferenceUtil and then
 * finishes the activity, so other screens learn of the login from those stored keys. When
 * Constants.isImitationData is set, password and third-party login skip the server and store local
 * values. A third-party login first asks the server whether the account is bound, then either
 * signs in through thirdParty or hands off to BindPhoneActivity.
 */
package com.garnevia.kailitour.mine.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.dialog.ECProgressDialog;
import com.yuntongxun.plugin.common.common.utils.ECPreferences;
import com.yuntongxun.plugin.common.common.utils.LogUtil;
import com.yuntongxun.plugin.common.common.utils.ToastUtil;
import com.yuntongxun.plugin.greendao3.helper.DaoHelper;
import com.yuntongxun.plugin.im.dao.helper.IMDao;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.LoginBean;
import com.garnevia.kailitour.bean.ThirdAuthorizeBean;
import com.garnevia.kailitour.bean.ThirdLoginBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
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

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag from the class name, used by the login-reply debug log and the SDK receiver's log
     * lines.
     */
    private static final String TAG = LoginActivity.class.getSimpleName();

    @InjectView(R.id.iv_title_left)
    ImageView iv_title_left;
    @InjectView(R.id.tv_title_middle_text)
    TextView tv_title_middle_text;
    @InjectView(R.id.et_phone)
    EditText et_phone;
    @InjectView(R.id.et_pwd)
    EditText et_pwd;
    @InjectView(R.id.tv_login)
    TextView tv_login;
    @InjectView(R.id.tv_forget_pwd)
    TextView tv_forget_pwd;
    @InjectView(R.id.tv_register)
    TextView tv_register;
    @InjectView(R.id.iv_wechat)
    ImageView iv_login_wechart;
    @InjectView(R.id.iv_qq)
    ImageView iv_login_qq;

    /**
     * This activity kept as a Context for toasts, preferences and UMShareAPI inside callbacks.
     */
    private Context activity;
    /**
     * Progress dialog created on first use by showDialog and hidden by dismissDialog; it stays
     * null until showDialog runs.
     */
    private ECProgressDialog dialog;
    public static void show(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * prepareIM registers the SDK receiver here, and onDestroy unregisters it unconditionally, so
     * the two calls must stay paired.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
        activity = this;
        initView();
        prepareIM();
    }

    /**
     * One listener, this activity, serves all six clickable views, and onClick tells them apart by
     * view id.
     */
    private void initView() {
        iv_title_left.setOnClickListener(this);
        tv_title_middle_text.setText("登录");
        tv_forget_pwd.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);
        iv_login_wechart.setOnClickListener(this);
        iv_login_qq.setOnClickListener(this);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_forget_pwd:
                ForgetPwdActivity1.show(this);
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_register:
                RegisterActivity.show(this);
                break;
            // The cases use view ids, not field names: iv_qq backs iv_login_qq and iv_wechat backs
            // iv_login_wechart.
            case R.id.iv_qq:
                authorization(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_wechat:
                authorization(SHARE_MEDIA.WEIXIN);
                break;
        }
    }

    /**
     * Asks UMShareAPI for the user's profile on the chosen platform; the outcome arrives later in
     * this listener, after onActivityResult has forwarded the platform's result.
     */
    private void authorization(SHARE_MEDIA media) {
        UMShareAPI.get(activity).getPlatformInfo(this, media, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {
                showToast("onStart 授权开始");
            }

            @Override
            public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                showToast("onComplete 授权完成");
                // Only uid, name, gender and iconurl feed the steps below.
                String uid = data.get("uid");
                String openid = data.get("openid");
                String unionid = data.get("unionid");
                String access_token = data.get("access_token");
                String refresh_token = data.get("refresh_token");
                String expires_in = data.get("expires_in");
                String name = data.get("name");
                String gender = data.get("gender");
                String iconurl = data.get("iconurl");

                // The uid is stored before any server check, so it stays in preferences even if
                // the login later fails.
                SharedPreferenceUtil.putString(activity, "uid", uid);
                LogUtil.e("三方登录返回的uid=" + uid);

                // Sets the type field to the code the server expects, "qq" or "wx";
                // checkUidIsCanLogin uses it to choose which parameter names carry the profile.
                switch (platform) {
                    case QQ:
                        type = "qq";
                        break;
                    case WEIXIN:
                        type = "wx";
                        break;
                }

                // With isImitationData set, the platform profile itself becomes the stored
                // profile, and the user counts as logged in without any server call.
                if (Constants.isImitationData) {
                    SharedPreferenceUtil.putString(activity, "username", name);
                    SharedPreferenceUtil.putString(activity, "sex", gender);
                    SharedPreferenceUtil.putString(activity, "headImg", iconurl);
                    SharedPreferenceUtil.putBoolean(activity, "isLogin", true);
                    finish();
                } else {
                    checkUidIsCanLogin(type, uid, name, iconurl, gender);
                }
            }

            @Override
            public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                showToast("onError 授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform, int action) {
                showToast("onCancel 授权取消");
            }
        });
    }

    /**
     * Forwards activity results to UMShareAPI, which delivers the authorization outcome to the
     * listener set in authorization.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The phone must be non-empty and pass StringUtil.isMobile, and it is checked before the
     * password; the first failing check shows a toast and returns. Both values are trimmed.
     */
    private void login() {
        String phone = et_phone.getText().toString().trim();
        String pwd = et_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(phone) || !StringUtil.isMobile(phone)) {
            ToastUtils.showToast(this, "请输入正确的电话号码");
            return;
        } else if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showToast(this, "请输入密码");
            return;
        }

        // Local mode accepts one fixed phone and password pair and stores a fixed profile; any
        // other pair shows a wrong-credentials toast.
        if (Constants.isImitationData) {
            if (phone.equals("13900000000") && pwd.equals("123456")) {

                ToastUtils.showToast(activity, "登陆成功");
                SharedPreferenceUtil.putString(activity, "username", "栗子");
                SharedPreferenceUtil.putString(activity, "sex", "男");
                SharedPreferenceUtil.putString(activity, "headImg", "http://p1-q.mafengwo.net/s10/M00/F7/B9/wKgBZ1oyjmeAH0w6AAArp0YuUPE06.jpeg?imageMogr2%2Fthumbnail%2F%2132x32r%2Fgravity%2FCenter%2Fcrop%2F%2132x32%2Fquality%2F90");
                SharedPreferenceUtil.putBoolean(activity, "isLogin", true);
                finish();
            } else {
                ToastUtils.showToast(activity, "用户名或密码错误");
            }
        } else {
            // Each request carries the configured account and a signature that Utils.sign computes
            // from that account, alongside the credentials.
            Map<String, String> params = new HashMap<>();
            params.put("appkeys", "YOUR_APP_KEY");
            params.put("account", Constants.account);
            params.put("sign", Utils.sign(Constants.account));
            params.put("username", phone);
            params.put("password", pwd);

            Api api = RxService.createApi(Api.class);
            Observable<LoginBean> observable = api.Login(params);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<LoginBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            com.garnevia.kailitour.utils.LogUtil.e("e=" + e.getMessage());
                            // The raw exception message is shown in a Snackbar anchored on the
                            // phone field.
                            SnackbarUtil.show(et_phone, e.getMessage());
                        }

                        @Override
                        public void onNext(LoginBean loginBean) {
                            Log.d(TAG, "-----login:" + new Gson().toJson(loginBean));

                            // A null reply does nothing; a nonzero code shows the server message
                            // and leaves the user on this screen.
                            if (loginBean != null) {
                                if (loginBean.getCode() == 0) {
                                    ToastUtils.showToast(activity, loginBean.getMessage());

                                    LoginBean.DatasBean datas = loginBean.getDatas();
                                    // Age and id become text before storing, so an age of 25 is
                                    // stored as "25".
                                    String age = String.valueOf(datas.getAge());
                                    String sex = datas.getGender();
                                    String nickName = datas.getNickName();
                                    String headImg = datas.getHeadUrl();
                                    String username = datas.getUsername();
                                    int id = datas.getId();

                                    // The "phone" key gets the server's username and the
                                    // "username" key gets the nickname, the same mapping
                                    // thirdParty uses.
                                    SharedPreferenceUtil.putString(activity, "phone", username);
                                    SharedPreferenceUtil.putBoolean(activity, "isLogin", true);
                                    SharedPreferenceUtil.putString(activity, "username", nickName);
                                    SharedPreferenceUtil.putString(activity, "sex", sex);
                                    SharedPreferenceUtil.putString(activity, "age", age);
                                    SharedPreferenceUtil.putString(activity, "headImg", headImg);
                                    SharedPreferenceUtil.putString(activity, "id", id + "");

                                    finish();
                                } else {
                                    ToastUtils.showToast(activity, loginBean.getMessage());
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Handles only the SDK connect action. On success it reports a stored push token when one
     * exists, initializes DaoHelper with IMDao and finishes the login screen. On failure any error
     * code other than 100 closes the progress dialog and shows the code; 100 passes silently, and
     * a missing extra reads as 0 and is shown.
     */
    private BroadcastReceiver mSDKNotifyReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("com.yuntongxun.Intent_Action_SDK_CONNECT".equals(intent.getAction())) {
                // 处理SDK连接状态通知
                if (SDKCoreHelper.isLoginSuccess(intent)) {
                    // A null or empty value under "pushToken" means there is no token to report.
                    String reportToken = ECPreferences.getSharedPreferences().getString(
                            "pushToken", null);
                    LogUtil.d(TAG, "SDK connect Success ,reportToken:" + reportToken);
                    // 上报华为push token
                    if (!TextUtils.isEmpty(reportToken)) {
                        ECDevice.reportHuaWeiToken(reportToken);
                    }


                    //初始化 helper
                    DaoHelper.init(LoginActivity.this, new IMDao());
                    AppMgr.getUserId();
                    //关闭登录界面
                    finish();
                } else {
                    int error = intent.getIntExtra("error", 0);
                    if (error != 100) {
                        //关闭加载进度框
                        dismissDialog();
                        LogUtil.e(TAG, "登入失败[" + error + "]");
                        ToastUtil.showMessage("登入失败[" + error + "]");
                    }
                }
            }
        }
    };

    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    private void dismissDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    /**
     * Reuses one dialog instance across calls and creates it on first use.
     */
    private void showDialog() {
        if (dialog == null) {
            dialog = new ECProgressDialog(this, "请稍候...");
        }
        dialog.show();
    }


    /**
     * Pairs with the registration in prepareIM; without it the receiver would stay registered
     * after this activity is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(mSDKNotifyReceiver);
    }

    private void prepareIM() {
        IntentFilter receiverFilter = new IntentFilter();
        receiverFilter.addAction("com.yuntongxun.Intent_Action_SDK_CONNECT");
        registerReceiver(mSDKNotifyReceiver, receiverFilter);
    }


    /**
     * Last platform code set in authorization's onComplete, empty until then; checkUidIsCanLogin
     * receives it as its own type parameter.
     */
    String type = "";

    /**
     * Shows only the network-failure toast when NetUtils reports no connection. Otherwise it sends
     * the platform profile under platform-specific keys: qq, qqNickname and qqHead for QQ, and
     * weichat, wxNickname and wxHead for WeChat; any other type sends only the common fields.
     */
    private void checkUidIsCanLogin(final String type, final String uid, final String nickName, final String head, final String gender) {
        boolean connected = NetUtils.isConnected(this);
        if (!connected) {
            ToastUtils.showToast(this, R.string.NetFail);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("appkeys", "YOUR_APP_KEY");
            params.put("account", Constants.account);
            params.put("sign", Utils.sign(Constants.account));
            params.put("type", type);
            if (type.equals("qq")) {
                params.put("qqNickname", nickName);
                params.put("qqHead", head);
                params.put("qq", uid);
            } else if (type.equals("wx")) {
                params.put("weichat", uid);
                params.put("wxNickname", nickName);
                params.put("wxHead", head);
            }

            Api api = RxService.createApi(Api.class);
            Observable<ThirdAuthorizeBean> observable = api.isAuthorized(params);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ThirdAuthorizeBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            com.garnevia.kailitour.utils.LogUtil.e("e=" + e.getMessage());
                            SnackbarUtil.show(et_phone, e.getMessage());
                        }

                        @Override
                        public void onNext(ThirdAuthorizeBean thirdAuthorizeBean) {

                            // Code 0 with isAuthorized true means the platform account is already
                            // bound, and thirdParty completes the login. false passes the profile
                            // and type to BindPhoneActivity and closes this screen. Other codes
                            // show the server message in a Snackbar.
                            if (thirdAuthorizeBean.getCode() == 0) {
                                if (thirdAuthorizeBean.getDatas().isIsAuthorized()) {//已经绑定，可以直接登录
                                    LogUtil.e("e=" + thirdAuthorizeBean.getMessage());
                                    thirdParty(type, uid);
                                } else {//第一次登录，去绑定手机号
                                    BindPhoneActivity.show(activity, head, nickName, gender,type);
                                    finish();
                                }
                            } else {
                                LogUtil.e("e=" + thirdAuthorizeBean.getMessage());
                                SnackbarUtil.show(et_phone, thirdAuthorizeBean.getMessage());
                            }
                        }
                    });
        }
    }

    /**
     * Shows a progress dialog that onCompleted and onError both close; on code 0, onNext finishes
     * the activity before onCompleted runs.
     */
    private void thirdParty(String type, String uid) {
        UIUtils.showProgressDialog(activity, "正在加载");

        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("type", type);
        params.put("uid", uid);

        Api api = RxService.createApi(Api.class);
        Observable<ThirdLoginBean> observable = api.thirdParty(params);
        // observeOn comes before subscribeOn here, but the request still starts on io and results
        // still arrive on the main thread, because subscribeOn affects the source wherever it
        // appears in the chain.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<ThirdLoginBean>() {
                    @Override
                    public void onCompleted() {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(ThirdLoginBean bean) {
                        // Stores the same keys as password login, with the server username under
                        // "phone" and the nickname under "username"; a nonzero code shows the
                        // message and keeps this screen open.
                        if (bean.getCode() == 0) {
                            SharedPreferenceUtil.putString(activity, "phone", bean.getDatas().getUsername());
                            SharedPreferenceUtil.putString(activity, "username", bean.getDatas().getNickName());
                            SharedPreferenceUtil.putString(activity, "sex", bean.getDatas().getGender());
                            SharedPreferenceUtil.putString(activity, "headImg", bean.getDatas().getHeadUrl());
                            SharedPreferenceUtil.putString(activity, "age", bean.getDatas().getAge() + "");
                            SharedPreferenceUtil.putString(activity, "id", bean.getDatas().getId() + "");
                            SharedPreferenceUtil.putBoolean(activity, "isLogin", true);
                            finish();
                        } else {
                            SnackbarUtil.show(et_phone, bean.getMessage());
                            com.garnevia.kailitour.utils.LogUtil.e("error=" + bean.getMessage());
                        }
                    }
                });
    }
}
