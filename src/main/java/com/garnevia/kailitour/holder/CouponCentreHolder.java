/*
 * Shows one coupon in a list row and lets the user claim it. initView binds the views and wires a
 * throttled click on the claim text. setData(coupon, position) fills the texts and records the
 * coupon id that the click later sends through OpenApi.getCoupon; when Constants.isImitationData
 * is set, the click shows a toast instead. The click handler and the binding share couponId, so a
 * click claims whichever coupon was bound last.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.jakewharton.rxbinding.view.RxView;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.CouponCenterBean;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.ToastUtils;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class CouponCentreHolder extends BaseHolder<CouponCenterBean.DatasBean.CouponsBean> {
    @InjectView(R.id.tv_max)
    TextView tvMax;
    @InjectView(R.id.tv_min)
    TextView tvMin;
    @InjectView(R.id.tv_fanwei)
    TextView tvFanwei;
    @InjectView(R.id.tv_coupon_title)
    TextView tvCouponTitle;
    @InjectView(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @InjectView(R.id.tv_full_reduc)
    TextView tvFullReduc;
    @InjectView(R.id.tv_get_now)
    TextView tvGetNow;
    Context mContext;
    private int couponId;

    public CouponCentreHolder(Context context, int resId) {
        super(context, resId);
        mContext = context;
    }

    @Override
    public void initView(View view) {
        // Injection must come first, because the click wiring below reads tvGetNow, which stays
        // null until inject runs.
        ButterKnife.inject(this, view);

        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        // throttleFirst passes the first click and drops further clicks for the next six seconds,
        // so a quick double tap sends only one claim request.
        RxView.clicks(tvGetNow).throttleFirst(6, TimeUnit.SECONDS).subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Void>()

        {
            @Override
            public void call(Void aVoid) {
                if (Constants.isImitationData) {
                    ToastUtils.showToast(mContext, "领取成功");
                } else {
                    OpenApi.getCoupon(mContext, couponId);
                }
            }
        });
    }

    /**
     * Fills every view with fixed sample texts and ignores the coupon, leaving couponId as it was.
     */
    @Override
    public void setData(CouponCenterBean.DatasBean.CouponsBean coupon) {
        tvMax.setText("满100元");
        tvMin.setText("减10元");
        tvFanwei.setText("部分品类");
        tvCouponTitle.setText("仅限购买景区门票类型指定商品");
        tvCouponPrice.setText("20");

        tvFullReduc.setText("满500可用");

    }

    /**
     * Formats the row from the coupon. For a DISCOUNT coupon, a money of 85 shows 85 / 10 as
     * "8.5折"; any other type shows the amount, such as 10.0 as "减10.0元". A use type other than the
     * two matched values, null included, falls to the product-limit text.
     */
    @Override
    public void setData(CouponCenterBean.DatasBean.CouponsBean coupon, int position) {
                String couponName = coupon.getCouponName();
        double minimumAmount = coupon.getMinimumAmount();
        double money = coupon.getMoney();
        String type = coupon.getType();
                coupon.getUseType();
        couponId = coupon.getCouponId();


        // A double concatenates with its decimal part, so a minimum of 100 shows as "满100.0元".
        tvMax.setText("满" + minimumAmount + "元");
        if (TextUtils.equals(type, "DISCOUNT")) {
            String format = new DecimalFormat("0.0").format(money / 10);
            tvMin.setText(format + "折");
            tvCouponPrice.setText(format + "折");

        } else {
            tvMin.setText("减" + money + "元");
            tvCouponPrice.setText(money + "");

        }
        // The usage scope is shown in the range field.
        tvFanwei.setText(TextUtils.equals(coupon.getUseType(), "notLimit") ? "不限制"
                : TextUtils.equals(coupon.getUseType(), "categoryLimit") ? "品类限制" : "产品限制");
        tvCouponTitle.setText(couponName);
        tvFullReduc.setText("满" + minimumAmount + "可用");
                coupon.isIsReceive();
    }

    private void getCoupon() {

    }
}
