/*
 * Shows one usable coupon as a selectable row and keeps its code, amount, threshold and discount
 * flag for the screen that picks it. setData fills the threshold, the value (a discount rate or an
 * amount off), the usage scope and the title. It also stores the values that the getters return.
 * isSelect and unSelect switch the root background between gray and white to mark the chosen
 * coupon.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.CanUsedCoupon;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.utils.LogUtil;

import java.text.DecimalFormat;

/**
 * 可用优惠券
 */

public class CanUsedCouponHolder extends BaseHolder<CanUsedCoupon.DatasBean.CouponsBean> {
    LinearLayout ll_root;
    TextView tv_max,tv_min,tv_fanwei,tv_coupon_title,tv_coupon_price,tv_full_reduc;
    TextView tv_get_now;
    String code; // 优惠券code
    /**
     * Filled by setData and read through the getters; these stay at their defaults until a coupon
     * is bound.
     */
    double minimumAmount;
    double money;
    boolean isDiscount = false;
    public CanUsedCouponHolder(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    public void initView(View view) {
        ll_root = ((LinearLayout) view.findViewById(R.id.ll_root));
        tv_max = ((TextView) view.findViewById(R.id.tv_max));
        tv_min = ((TextView) view.findViewById(R.id.tv_min));
        tv_fanwei = ((TextView) view.findViewById(R.id.tv_fanwei));
        tv_coupon_title = ((TextView) view.findViewById(R.id.tv_coupon_title));
        tv_coupon_price = ((TextView) view.findViewById(R.id.tv_coupon_price));
        tv_full_reduc = ((TextView) view.findViewById(R.id.tv_full_reduc));
        tv_get_now = ((TextView) view.findViewById(R.id.tv_get_now));
        // The claim button is hidden because these coupons are already held and are only chosen
        // here.
        tv_get_now.setVisibility(View.GONE);
        // Rows fill the list width and wrap their height.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public String getCode() {
        return code;
    }

    public double getMoney() {
        return money;
    }

    public double getMinimumAmount() {
        return minimumAmount;
    }
    public boolean isDiscount(){
        return isDiscount;
    }
    @Override
    public void setData(CanUsedCoupon.DatasBean.CouponsBean info){
        LogUtil.d("wisely-----------canused");
        // Stores the values that the selection code reads back through getCode, getMoney,
        // getMinimumAmount and isDiscount.
        code = info.getCode();
        money = info.getMoney();
        minimumAmount = info.getMinimumAmount();

        String top = info.getMinimumAmount()+"";
        String center = info.getMoney()+"";
        // Only "notLimit" and "categoryLimit" are matched, so any other use type, null included,
        // is shown as a product limit.
        String bottom = TextUtils.equals(info.getUseType(),"notLimit") ? "不限制"
                : TextUtils.equals(info.getUseType(),"categoryLimit") ? "品类限制" : "产品限制";    // 范围
        String bottomTitle = info.getCouponName();
        String text = info.getMinimumAmount()+"";
        String useType = info.getUseType();
        String type = info.getType();
        // A type equal to "DISCOUNT" makes money a rate rather than an amount off.
        isDiscount = TextUtils.equals(type,"DISCOUNT");
        tv_max.setText("满"+top+"元");
        if(TextUtils.equals(type,"DISCOUNT")){
            // The rate is divided by 10 and shown with one decimal: a money value of 85 gives 8.5
            // and shows "8.5折".
            double v = money / 10;
            DecimalFormat format = new DecimalFormat("0.0");

            String discount = format.format(v);
            tv_min.setText(discount+"折");
            tv_coupon_price.setText(discount+"折");
        }else {
            // For other types money is an amount off, so 20.0 shows "减20.0元" and "20.0元".
            tv_min.setText("减"+money+"元");
            tv_coupon_price.setText(money+"元");
        }

        tv_fanwei.setText(bottom);
        // The title suffix follows the same three-way split as the scope text above.
        if(TextUtils.equals(useType,"notLimit")){
            tv_coupon_title.setText(bottomTitle+"(不限制)");
        }else if(TextUtils.equals(useType,"categoryLimit")){
            tv_coupon_title.setText(bottomTitle+"品类限制");
        }else {
            tv_coupon_title.setText(bottomTitle+"产品限制");
        }
        tv_full_reduc.setText("满"+text+"可用");
    }

    @Override
    public void isSelect() {
        // Selection is shown by the root background alone: gray when chosen, white otherwise.
        ll_root.setBackgroundColor(getContext().getResources().getColor(R.color.gray));
    }

    @Override
    public void unSelect() {
        ll_root.setBackgroundColor(getContext().getResources().getColor(R.color.white));
    }
}
