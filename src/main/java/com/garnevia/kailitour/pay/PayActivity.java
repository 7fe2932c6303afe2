/*
 * Shows an order's amount and a payment countdown, lets the user pick WeChat or Alipay, and starts
 * the payment. openMe puts the amount, order number, id, cancel minutes and a cart flag into the
 * intent, and onCreate reads them into fields. Tapping pay sends the form from getPayParams to one
 * of two endpoints, chosen by the cart flag. A code 0 reply goes to the payment SDK named by
 * PluginId, which onViewClicked switches. SDK results open PaySuccessActivity or
 * PayFailureActivity with orderId.
 */
package com.garnevia.kailitour.pay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.PayParamsBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.pay.Wexin.WXPay;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.DoubleFormatTool;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PayActivity extends BaseActivity {

    @InjectView(R.id.tv_pay_time)
    TextView tvPayTime;
    @InjectView(R.id.tv_money)
    TextView tvMoney;
    @InjectView(R.id.rb1_weixin)
    ImageView rb1Weixin;
    @InjectView(R.id.rb2_zhifubao)
    ImageView rb2Zhifubao;
    @InjectView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @InjectView(R.id.tv_pay)
    TextView tvPay;
    /**
     * Countdown length in seconds, set by initView as autoCancelTime × 60.
     */
    private int time;
    private Activity mActivity;
    Api api = RxService.createApi(Api.class);
    private double amount;
    private String sn;
    private int orderId;
    /**
     * 支付方式 ：alipayAppPlugin ====>支付宝支付    wxpayAppPlugin =====> 微信支付
     */
    String PluginId = "wxpayAppPlugin";
    /**
     * Minutes until the order is auto-cancelled; 0 when the intent lacks the extra, as with the
     * four-argument openMe.
     */
    private int autoCancelTime;
    /**
     * When true, the pay tap uses cartPayParams instead of appPay; false unless the six-argument
     * openMe set it.
     */
    private boolean isSpecialShopCart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay);
        ButterKnife.inject(this);
        mActivity = this;
        setTitle("支付订单");
        Intent mIntent = getIntent();
        // Each extra falls back to 0, null or false when the caller did not put it.
        amount = mIntent.getDoubleExtra("amount", 0);
        sn = mIntent.getStringExtra("sn");
        orderId = mIntent.getIntExtra("id", 0);
        autoCancelTime = mIntent.getIntExtra("autoCancelTime", 0);
        isSpecialShopCart = mIntent.getBooleanExtra("isSpecialShopCart", false);
        tvTotalPrice.setText("合计：¥" + DoubleFormatTool.valueFormat(amount));
        tvMoney.setText("¥" + DoubleFormatTool.valueFormat(amount));
        // Must run after autoCancelTime is read above, since initView derives the countdown length
        // from it.
        initView();
    }

    private void initView() {
        // For example, autoCancelTime 15 gives 900 seconds.
        time = autoCancelTime * 60;
        // interval emits 0, 1, 2 … once a second starting at once, and take(time) stops after time
        // ticks. map turns tick n into time − n, so 900 shows 900 down to 1. A time of 0 emits
        // nothing and the label keeps its layout text.
        Observable.interval(0, 1, TimeUnit.SECONDS).take(time).map(new Func1<Long, Long>() {
            @Override
            public Long call(Long aLong) {
                return time - aLong;
            }
        }).doOnSubscribe(new Action0() {
            @Override
            public void call() {

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Long>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Long aLong) {
                // Turns the remaining seconds into the text shown in the countdown label.
                String s = DateUtils.secToTime(aLong);
                tvPayTime.setText(s);
            }
        });
    }


    /**
     * 应用支付参数
     */
    private void appPay() {
        // The dialog opened here is closed in onError, onNext and onCompleted, so every outcome
        // dismisses it.
        UIUtils.showProgressDialog(mActivity, "加载中");
        Observable<PayParamsBean> observable = api.getPayParams(getPayParams());
        Subscriber<PayParamsBean> subscriber = new Subscriber<PayParamsBean>() {
            @Override
            public void onCompleted() {
                UIUtils.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.closeProgressDialog();
                LogUtil.e("e=" + e);
                ToastUtils.showToast(mActivity, e.getMessage());

            }

            @Override
            public void onNext(PayParamsBean payParamsBean) {
                UIUtils.closeProgressDialog();
                // Code 0 means parameters are ready and go to the SDK that matches PluginId. Code
                // 200 goes straight to the success screen without paying. Any other code shows the
                // server message.
                if (payParamsBean.getCode() == 0) {
                    if (PluginId.equals("alipayAppPlugin")) {
                        aliPay(payParamsBean);
                    } else if (PluginId.equals("wxpayAppPlugin")) {
                        weixinPay(payParamsBean);
                    }
                } else if (payParamsBean.getCode() == 200) {
                    PaySuccessActivity.show(mActivity, orderId);
                } else {
                    LogUtil.e("获取支付参数" + payParamsBean.getMessage());
                    ToastUtils.showToast(mActivity, payParamsBean.getMessage());
                }

            }
        };
        // The request runs on the io scheduler and its reply is handled on the main thread, where
        // the dialog and toasts are shown.
        observable
                .throttleFirst(1, TimeUnit.SECONDS)//防抖动，重复提交
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    /**
     * 特产
     */
    private void cartPayParams() {
        UIUtils.showProgressDialog(mActivity, "加载中");
        // Same reply handling as appPay but sent to the cart endpoint, with no throttle and the
        // dialog closed only after the reply is handled.
        Observable<PayParamsBean> observable = api.getCartPayParams(getPayParams());
        Subscriber<PayParamsBean> subscriber = new Subscriber<PayParamsBean>() {
            @Override
            public void onCompleted() {
                UIUtils.closeProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                UIUtils.closeProgressDialog();
                LogUtil.e("e=" + e);
                ToastUtils.showToast(mActivity, e.getMessage());
            }

            @Override
            public void onNext(PayParamsBean payParamsBean) {
                if (payParamsBean.getCode() == 0) {
                    if (PluginId.equals("alipayAppPlugin")) {
                        aliPay(payParamsBean);
                    } else if (PluginId.equals("wxpayAppPlugin")) {
                        weixinPay(payParamsBean);
                    }
                } else if (payParamsBean.getCode() == 200) {
                    PaySuccessActivity.show(mActivity, orderId);
                } else {
                    LogUtil.e("获取支付参数" + payParamsBean.getMessage());
                    ToastUtils.showToast(mActivity, payParamsBean.getMessage());
                }
                UIUtils.closeProgressDialog();
            }
        };
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }


    /**
     * 支付宝支付
     *
     * @param payParamsBean
     */
    private void aliPay(PayParamsBean payParamsBean) {

        // The reply's encoded parameter string is given to Alipay as is; doPay starts the payment
        // and reports through the callback below.
        String params = payParamsBean.getDatas().getPayJson().getParameterMap().getParameterStrEncode();
        new Alipay(mActivity, params, new Alipay.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                LogUtil.e("支付成功");
                ToastUtils.showToast(mActivity, "支付成功");
                //支付成功，跳转到支付成功界面
                LogUtil.e("保存订单的id=" + orderId);
                PaySuccessActivity.show(mActivity, orderId);

            }

            @Override
            public void onDealing() {
                ToastUtils.showToast(mActivity, "支付处理中...");
            }

            // The failure screen opens for every error code. Codes 1 and 2 add a payment-failed
            // toast, 3 adds a network-timeout toast, and other codes show only the screen.
            @Override
            public void onError(int error_code) {
                PayFailureActivity.show(mActivity, orderId);
                switch (error_code) {
                    case 1:
                        ToastUtils.showToast(mActivity, "支付失败");
                        break;
                    case 2:
                        ToastUtils.showToast(mActivity, "支付失败");
                        break;
                    case 3:
                        ToastUtils.showToast(mActivity, "支付网络超时");
                        break;
                }
            }

            // Cancelling only shows a toast, leaving the user on this screen to choose a method
            // and pay again.
            @Override
            public void onCancel() {
                ToastUtils.showToast(mActivity, "支付取消");


            }
        }).doPay();
    }

    /**
     * 微信支付
     *
     * @param payParamsBean
     */
    private void weixinPay(final PayParamsBean payParamsBean) {
        // WXPay is initialised on every call, before getInstance is used below.
        WXPay.init(mActivity, "YOUR_WX_APP_ID");
        PayParamsBean.DatasBean.PayJsonBean.WxParams mWxParams = payParamsBean.getDatas().getPayJson().getWxParams();
        Gson gson = new Gson();
        // doPay takes a JSON string, so the typed WeChat parameters from the reply are serialised
        // back to JSON with Gson.
        String tempParams = gson.toJson(mWxParams);
        WXPay.getInstance().doPay(tempParams, new WXPay.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                //支付成功，跳转到支付成功界面
                ToastUtils.showToast(mActivity, "支付成功");
                PaySuccessActivity.show(mActivity, orderId);


            }

            // The failure screen opens first for every code. Then 1 reports WeChat missing or too
            // old, 2 bad parameters, and 3 a failed payment; other codes show nothing more.
            @Override
            public void onError(int error_code) {
                PayFailureActivity.show(mActivity, orderId);
                switch (error_code) {
                    case 1:
                        ToastUtils.showToast(mActivity, "未安装微信或微信版本过低");
                        LogUtil.e("未安装微信或微信版本过低");
                        break;
                    case 2:

                        ToastUtils.showToast(mActivity, "参数错误");
                        LogUtil.e("微信支付参数错误");
                        break;
                    case 3:
                        ToastUtils.showToast(mActivity, "支付失败");
                        LogUtil.e("微信支付失败");
                        break;
                }
            }

            // Cancelling only logs, with no toast or navigation.
            @Override
            public void onCancel() {
                LogUtil.e("微信支付取消");
            }
        });

    }

    /**
     * 获取支付参数
     *
     * @return
     */
    private Map<String, String> getPayParams() {
        // The user name is the stored phone value, or an empty string if none was saved; it is
        // signed and sent either way.
        String username = SharedPreferenceUtil.getString(mActivity, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        // The signature is computed by Utils.sign from the account and user name, so it must match
        // the username field sent alongside it.
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("sn", sn);
        // Sends the method chosen at the moment of the tap, since onViewClicked can change
        // PluginId at any time before paying.
        params.put("paymentPluginId", PluginId);
        LogUtil.e("sn=" + sn + ", paymentPluginId=" + PluginId);
        return params;
    }


    @OnClick({R.id.pay_zhifubao, R.id.ll_pay_wechat, R.id.tv_pay})
    public void onViewClicked(View view) {
        // The two payment rows only set PluginId and swap the radio images; only tv_pay sends a
        // request.
        switch (view.getId()) {
            case R.id.pay_zhifubao:
                PluginId = "alipayAppPlugin";
                rb1Weixin.setImageResource(R.mipmap.pay_radio_noselect);
                rb2Zhifubao.setImageResource(R.mipmap.pay_radio_select);
                break;
            case R.id.ll_pay_wechat:
                PluginId = "wxpayAppPlugin";
                rb1Weixin.setImageResource(R.mipmap.pay_radio_select);
                rb2Zhifubao.setImageResource(R.mipmap.pay_radio_noselect);
                break;
            case R.id.tv_pay:
                if (isSpecialShopCart) {
                    cartPayParams();
                } else {
                    appPay();
                }
                break;
        }
    }

    /**
     * Leaves isSpecialShopCart unset, so onCreate reads false and paying goes through appPay.
     */
    public static void openMe(Context context, double amount, String sn, int id, int autoCancelTime) {
        Intent open = new Intent(context, PayActivity.class);
        open.putExtra("amount", amount);
        open.putExtra("sn", sn);
        open.putExtra("id", id);
        open.putExtra("autoCancelTime", autoCancelTime);
        context.startActivity(open);
    }

    public static void openMe(Context context, double amount, String sn, int id, int autoCancelTime, boolean isSpecialShopCart) {
        Intent open = new Intent(context, PayActivity.class);
        open.putExtra("amount", amount);
        open.putExtra("sn", sn);
        open.putExtra("id", id);
        open.putExtra("autoCancelTime", autoCancelTime);
        open.putExtra("isSpecialShopCart", isSpecialShopCart);
        context.startActivity(open);
    }

    /**
     * Leaves autoCancelTime unset, so it is read as 0, time becomes 0 and the countdown emits
     * nothing.
     */
    public static void openMe(Context context, double amount, String sn, int id) {
        Intent open = new Intent(context, PayActivity.class);
        open.putExtra("amount", amount);
        open.putExtra("sn", sn);
        open.putExtra("id", id);
        context.startActivity(open);
    }


}
