/*
 * Shows a food product's details in a full-width panel at the bottom of the screen and lets the
 * user buy it. openMe puts the product and the business name into the Intent. onCreate sizes the
 * window, binds the views, reads both extras and fills the views in setData. The buy button sends
 * a logged-out user to LoginActivity. For a logged-in user it either passes the saved phone number
 * to SystemUtil.phoneTo or, when Constants.isImitationData is false, opens FillFoodOrderActivity
 * with the product id, name, sellPrice and business name.
 */
package com.garnevia.kailitour.food;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.BusinessFoodBean;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.order.FillFoodOrderActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SystemUtil;
import com.garnevia.kailitour.utils.UIUtils;

/**
 * 餐饮福康卡详情
 */

public class DialogFoodDetail extends BaseActivity {


    @InjectView(R.id.tv_food_name)
    TextView tvFoodName;
    @InjectView(R.id.iv_close)
    ImageView ivClose;
    @InjectView(R.id.food_old_price)
    TextView foodOldPrice;
    @InjectView(R.id.tv_set_menu)
    WebView tvSetMenu;
    @InjectView(R.id.tv_order_readme)
    TextView tvOrderReadme;
    @InjectView(R.id.tv_food_all_price)
    TextView tvFoodAllPrice;
    @InjectView(R.id.tv_food_buy)
    TextView tvFoodBuy;
    @InjectView(R.id.tv_food_price)
    TextView tvFoodPrice;
    @InjectView(R.id.iv_img)
    ImageView iv_img;
    /**
     * Set in setData and reused by the buy action, so it stays 0 when no product was passed.
     */
    private double sellPrice;
    private String businessName;
    private BusinessFoodBean.DatasBean.BusinessDetailBean.ProductsBean bean;

    public static void openMe(Context context, BusinessFoodBean.DatasBean.BusinessDetailBean.ProductsBean bean, String business) {
        Intent intent = new Intent(context, DialogFoodDetail.class);
        // The bean is stored as a Serializable extra and read back with getSerializableExtra under
        // the same "bean" key.
        intent.putExtra("bean", bean);
        intent.putExtra("businessName", business);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gravity and width are set on the window so the layout sits at the bottom of the screen
        // and spans the full display width in pixels.
        getWindow().setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_food_detail);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = getWindowManager().getDefaultDisplay().getWidth();
        getWindow().setAttributes(lp);
        // Views must be bound before setData runs, because setData writes into them.
        ButterKnife.inject(this);
        bean = (BusinessFoodBean.DatasBean.BusinessDetailBean.ProductsBean) getIntent().getSerializableExtra("bean");
        businessName = getIntent().getStringExtra("businessName");
        setData();
    }

    private void setData() {
        // A missing extra leaves every view at its layout default instead of throwing.
        if (bean != null) {
            sellPrice = bean.getSellPrice();
            double oldPrice = bean.getMarketPrice();
            tvFoodName.setText(bean.getProductName());
            // The large price has no currency sign, while the total and the struck-through market
            // price get "¥"; for example, 38.0 shows as "38.0" and "¥38.0".
            tvFoodPrice.setText("" + sellPrice);
            tvFoodAllPrice.setText("¥" + sellPrice);
            foodOldPrice.setText("¥" + oldPrice);
            foodOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            String img = bean.getProductImage();
            UIUtils.showImage(this, img, iv_img);
            tvOrderReadme.setText(bean.getRefundRule());
            // The fee info string is rendered in the WebView as UTF-8 HTML with no base URL.
            tvSetMenu.loadDataWithBaseURL(null, bean.getProductFeeInfo(), "text/html", "UTF-8", null);
        }
    }


    @OnClick({R.id.iv_close, R.id.tv_food_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
            case R.id.tv_food_buy:
                // Login state comes from the "isLogin" preference, which defaults to false, so a
                // missing value counts as logged out.
                if(SharedPreferenceUtil.getBoolean(this,"isLogin",false)){
                    if (Constants.isImitationData) {
                        String phone = SharedPreferenceUtil.getString(this, "phone", "");
                        SystemUtil.phoneTo(this, phone);
                    } else {
                        int productId = bean.getProductId();
                        String proName = bean.getProductName();
                        // Passes the sellPrice field rather than re-reading the bean, so the order
                        // uses the price shown on screen.
                        FillFoodOrderActivity.toMe(this, productId, proName, sellPrice, businessName);
                    }
                }else{
                    Intent intent=new Intent(this, LoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

}
