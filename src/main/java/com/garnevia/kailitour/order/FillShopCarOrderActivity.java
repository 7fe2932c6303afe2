/*
 * Runs the checkout for cart goods: it shows the goods handed over through openMe, fills the
 * shipping address, asks the server for fees, applies an optional coupon, places the order and
 * opens payment. onCreate starts loadData, and its server response goes to refreshAddress, which
 * calls updateFreight once an area id is known. updateFreight fills amount and totalAmount, which
 * the coupon screen, the coupon callback and the payment step then read. An address picked on the
 * address list comes back through shared preferences and is read in onResume. Coupon results
 * arrive through CouponRecerver, which this class joins in onCreate and leaves in onDestroy.
 */
package com.garnevia.kailitour.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.jakewharton.rxbinding.view.RxView;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.UsedCouponActivity;
import com.garnevia.kailitour.address.AddressListActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.BuyCartGoodsBean;
import com.garnevia.kailitour.bean.CartCalculateBean;
import com.garnevia.kailitour.bean.SelectCouponResult;
import com.garnevia.kailitour.bean.ShopCarOrderInfoBean;
import com.garnevia.kailitour.data.CartListBean;
import com.garnevia.kailitour.data.model.ShopCartOrderModel;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.recerver.CouponRecerver;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DoubleFormatTool;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SharedPreferencesUtils;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class FillShopCarOrderActivity extends BaseActivity implements CouponRecerver.CallBack {
    Activity activity;
    @InjectView(R.id.et_remarks)
    EditText et_remarks;
    @InjectView(R.id.tv_total_price)
    TextView tv_total_price;
    @InjectView(R.id.tv_submit)
    TextView tvSubmit;
    @InjectView(R.id.tv_name_user)
    TextView tvNameUser;
    @InjectView(R.id.tv_name_address)
    TextView tvNameAddress;
    @InjectView(R.id.tv_phone_num)
    TextView tvPhoneNum;
    @InjectView(R.id.tv_freight_price)
    TextView tvFreightPrice;//运费
    @InjectView(R.id.tv_discount)
    TextView tvDiscount;
    @InjectView(R.id.lin_goods)
    LinearLayout linGoods;

    /**
     * Cart total text from the caller; it is shown unchanged until a successful fee calculation
     * replaces it.
     */
    private String totalPrice;
    /**
     * Goods amount from the last successful cart calculation, passed to the coupon screen; it is 0
     * until a calculation succeeds.
     */
    private double amount;
    private String consignee;//收货人
    private String consigneePhone;//收货人联系方式
    private String consigneeAreaId;//收货人地区ID
    private String areaName;
    private String consigneeDetailAddress;//收货地址的详细地址部分
    private ArrayList<CartListBean.DatasBean.SpecialtysBean> carGoods;
    /**
     * Set when the address list is opened and cleared by onResume, so preferences are read only
     * after returning from that screen.
     */
    private boolean isSelectAddress;
    /**
     * Taken from the server's receiver in loadData.
     */
    private int areaId = 0;
    private double deliverFee;
    /**
     * Total from the last cart calculation; the coupon display and the payment amount both
     * subtract favourablePrices from it.
     */
    private double totalAmount;
    /**
     * Null or empty means no coupon; only a non-empty code is sent with the order.
     */
    private String couponCode;
    private double favourablePrices;

    /**
     * The extra keys used here must match the ones onCreate reads.
     */
    public static void openMe(Context context, String shopCarTotalPrice,
                              ArrayList<CartListBean.DatasBean.SpecialtysBean> carGoods) {
        Intent intent = new Intent(context, FillShopCarOrderActivity.class);
        intent.putExtra("totalPrice", shopCarTotalPrice);
        intent.putParcelableArrayListExtra("carGoods", carGoods);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_cart_order);
        ButterKnife.inject(this);
        activity = this;
        setTitle("订单填写");
        // The callback stays registered until onDestroy, so a coupon chosen on another screen
        // reaches callBack.
        CouponRecerver.addCallBack(this);

        totalPrice = getIntent().getStringExtra("totalPrice");
        carGoods = getIntent().getParcelableArrayListExtra("carGoods");

        // loadData answers asynchronously, so showCartGood first shows the goods and the caller's
        // total, and fee results overwrite that total later.
        loadData();
        showCartGood();

        // throttleFirst passes the first click and drops further clicks for six seconds; submit
        // also disables the button until the order call fails.
        RxView.clicks(tvSubmit)
                .throttleFirst(6, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        submit();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set only when the address list is opened. If an address was stored, it is
        // then read from shared preferences on the next resume, and the flag is reset so later
        // resumes keep the current address.
        if (isSelectAddress) {
            isSelectAddress = false;
            if (!TextUtils.isEmpty(getSPParam("consigneeAreaId"))) {
                refreshAddress(false, null);
            }
        }
    }


    private void showCartGood() {
        // Clears earlier rows so that calling this again does not add the goods twice.
        if (linGoods.getChildCount() != 0)
            linGoods.removeAllViews();

        for (int i = 0; i < carGoods.size(); i++) {
            CartListBean.DatasBean.SpecialtysBean specialtysBean = carGoods.get(i);
            View itemOrderGoodPart = View.inflate(activity, R.layout.item_order_good_part, null);//加载视图
            ImageView iv_holder_order_list = (ImageView) itemOrderGoodPart.findViewById(R.id.iv_holder_order_list);//商品图片
            TextView tv_holder_order_title = (TextView) itemOrderGoodPart.findViewById(R.id.tv_holder_order_title);//商品题目
            TextView tv_holder_order_NewPrice = (TextView) itemOrderGoodPart.findViewById(R.id.tv_holder_order_NewPrice);//单价
            TextView tv_holder_order_num = (TextView) itemOrderGoodPart.findViewById(R.id.tv_holder_order_num);//商品规格
            TextView tv_holder_order_quantity = (TextView) itemOrderGoodPart.findViewById(R.id.tv_holder_order_quantity);//数量
            TextView tv_holder_order_oldPrice = (TextView) itemOrderGoodPart.findViewById(R.id.tv_holder_order_oldPrice);//总价

            UIUtils.showImage(activity, specialtysBean.getImage(), iv_holder_order_list);
            tv_holder_order_title.setText(specialtysBean.getPName());
            tv_holder_order_NewPrice.setText("￥" + specialtysBean.getPrice());
            tv_holder_order_num.setText(specialtysBean.getTitle());
            tv_holder_order_quantity.setText("x" + specialtysBean.getQuantity());
            // The line total is price times quantity, e.g. 12.5 × 2 = 25.0 before formatting; it
            // stays 0 if a getter throws.
            double childPrice = 0;
            try {
                childPrice = specialtysBean.getPrice() * specialtysBean.getQuantity();
            } catch (Exception e) {
                e.printStackTrace();
            }
            tv_holder_order_oldPrice.setText("￥" + DoubleFormatTool.valueFormat(childPrice));
            linGoods.addView(itemOrderGoodPart);
        }
        tv_total_price.setText("合计：" + totalPrice);
    }


    private void loadData() {
        ShopCartOrderModel cartOrderModel = new ShopCartOrderModel();
        Subscriber<ShopCarOrderInfoBean> subscriber = new Subscriber<ShopCarOrderInfoBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ShopCarOrderInfoBean shopCarOrderInfoBean) {
                // Only code 0 counts as success; the address is taken from the receiver of the
                // first returned item.
                if (shopCarOrderInfoBean.getCode() == 0) {
                    ShopCarOrderInfoBean.DatasBean.SpecialtysBean.ReceiverBean receiver
                            = shopCarOrderInfoBean.getDatas().getSpecialtys().get(0).getReceiver();
                    areaId = receiver.getAreaId();
                    // true makes refreshAddress read the receiver instead of shared preferences.
                    refreshAddress(true, receiver);
                } else {
                    ToastUtils.showToast(activity, "获取收货地址信息失败");
                }
            }
        };
        cartOrderModel.getOrderInfo(subscriber, getLoadDataParams());
    }

    /**
     * Builds the signed request whose itemIds lists every cart item id, comma-separated.
     */
    private HashMap<String, String> getLoadDataParams() {
        HashMap<String, String> paramsMap = new HashMap<>();
        String phone = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");

        paramsMap.put("appkeys", "YOUR_APP_KEYS");
        paramsMap.put("account", Constants.account);
        paramsMap.put("sign", Utils.sign(Constants.account, phone));
        paramsMap.put("username", phone);

        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < carGoods.size(); i++) {
            int itemId = carGoods.get(i).getItemId();
            ids.append(itemId).append(",");
        }
        // Drops the trailing comma, e.g. ids 3 and 7 give "3,7,", which becomes "3,7".
        ids.delete(ids.length() - 1, ids.length());
        paramsMap.put("itemIds", ids.toString());
        LogUtil.e("params=" + paramsMap);
        return paramsMap;
    }

    /**
     * 刷新收货地址
     *
     * @param dataFromNet true-从网络获取，false-从sp中获取
     */
    private void refreshAddress(boolean dataFromNet, ShopCarOrderInfoBean.DatasBean.SpecialtysBean.ReceiverBean receiver) {
        // From preferences, each of the five keys is read and then emptied, so an address picked
        // on the list screen is used once and not read again on a later resume.
        consignee = dataFromNet ? receiver.getConsignee() : getSPParamAndClear("consignee");
        consigneePhone = dataFromNet ? receiver.getPhone() : getSPParamAndClear("consigneePhone");
        consigneeAreaId = dataFromNet ? "" + receiver.getAreaId() : getSPParamAndClear("consigneeAreaId");
        consigneeDetailAddress = dataFromNet ? receiver.getAddress() : getSPParamAndClear("consigneeDetailAddress");
        areaName = dataFromNet ? receiver.getAreaName() : getSPParamAndClear("areaName");
        LogUtil.d("debug---------consigneeAreaId:" + consigneeAreaId);
        // An empty area id means there is no usable address: the row asks the user to create one,
        // and freight is not calculated.
        if (TextUtils.isEmpty(consigneeAreaId)) {
            tvNameUser.setText("新建收获地址");
            tvNameAddress.setVisibility(View.GONE);
            tvPhoneNum.setVisibility(View.GONE);
        } else {
            tvNameUser.setText(consignee);
            tvNameAddress.setVisibility(View.VISIBLE);
            tvPhoneNum.setVisibility(View.VISIBLE);
            tvNameAddress.setText(areaName + consigneeDetailAddress);
            tvPhoneNum.setText(consigneePhone);
            // Freight depends on the area id, so it is recalculated after the address fields above
            // are set.
            updateFreight();//这里运费就用到了
        }
    }

    /**
     * Reads a key and then empties it, so each stored value is used only once.
     */
    private String getSPParamAndClear(String key) {
        String param = getSPParam(key);
        clearSPParam(key);
        return param;
    }

    private void clearSPParam(String key) {
        setSPParam(key, "");
    }


    private void setSPParam(String key, String value) {
        value = "";
        SharedPreferencesUtils.setParam(this, key, value);
    }

    /**
     * Returns an empty string when the key is absent, which the address checks treat as no
     * address.
     */
    private String getSPParam(String key) {
        return (String) SharedPreferencesUtils.getParam(this, key, "");
    }


    @OnClick({R.id.tv_roomtype_hotel, R.id.tv_discount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_roomtype_hotel:
                // The flag is set so that onResume picks up the address the list screen stores in
                // preferences.
                AddressListActivity.toMe(this, 2);
                isSelectAddress = true;
                break;
            case R.id.tv_discount:
                // The first cart item's pid is sent as the coupon type; if it cannot be read, for
                // example because the list is empty, the type stays 0.
                int couponType = 0;
                try {
                    couponType = carGoods.get(0).getPid();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // amount comes from the last fee calculation, so the coupon screen sees 0 if no
                // calculation has succeeded yet.
                UsedCouponActivity.show(activity, couponType+"",amount);
                break;
        }
    }

    private void submit() {
        // An order needs a detailed address; the check uses only that field, not the area id.
        if (TextUtils.isEmpty(consigneeDetailAddress)) {
            ToastUtils.showToast(activity, "地址不能为空");
        } else {
            UIUtils.showProgressDialog(activity, "加载中");
            //防止重复提交
            tvSubmit.setEnabled(false);
            buyCartGoods();
        }
    }

    /**
     * 购物车下单
     */
    private void buyCartGoods() {
        // Places the order from the current address, remarks and coupon; on success the progress
        // dialog closes and payment opens, and on failure the submit button is enabled again.
        ShopCartOrderModel cartOrderModel = new ShopCartOrderModel();
        Subscriber<BuyCartGoodsBean> subscriber = new Subscriber<BuyCartGoodsBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed call closes the dialog and enables the button again so the user can
                // retry.
                UIUtils.closeProgressDialog();
                tvSubmit.setEnabled(true);
                ToastUtils.showToast(activity, e.getMessage());
            }

            @Override
            public void onNext(BuyCartGoodsBean buyCartGoodsBean) {
                UIUtils.closeProgressDialog();
                if (buyCartGoodsBean.getCode() == 0) {
                    BuyCartGoodsBean.DatasBean datas = buyCartGoodsBean.getDatas();
                    // Pays totalAmount from the last cart calculation less the coupon's discount,
                    // together with the order sn, id and auto-cancel time from the server.
                    PayActivity.openMe(activity, totalAmount - favourablePrices, datas.getSn(), datas.getId(),
                            datas.getAutoCancelTime(), true);
                } else {
                    LogUtil.e("购物车下单error="+buyCartGoodsBean.getMessage());
                    // A non-zero code also enables the button again; the success branch leaves it
                    // disabled while payment opens.
                    tvSubmit.setEnabled(true);
                    ToastUtils.showToast(activity, buyCartGoodsBean.getMessage());
                }
            }
        };
        cartOrderModel.buyCartGoods(subscriber, initBuyCartGoodsParams());

    }

    /**
     * Builds the signed order request: one JSON object per cart item, joined into a URL-encoded
     * JSON array, plus the coupon code if one was chosen.
     */
    private HashMap<String, String> initBuyCartGoodsParams() {
        String phone = SharedPreferenceUtil.getString(activity, "phone", "");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("appkeys", "YOUR_APP_KEYS");
        paramsMap.put("account", Constants.account);
        paramsMap.put("sign", Utils.sign(Constants.account, phone));
        paramsMap.put("username", phone);
        String remarks = et_remarks.getText().toString().trim();
        StringBuilder paramData = new StringBuilder();
        for (int i = 0; i < carGoods.size(); i++) {
            JSONObject paramsJSON = new JSONObject();
            CartListBean.DatasBean.SpecialtysBean specialtysBean = carGoods.get(i);
            paramsJSON.put("category", specialtysBean.getCategory());
            paramsJSON.put("id", specialtysBean.getPid());
            paramsJSON.put("quantity", specialtysBean.getQuantity());
            paramsJSON.put("specification", specialtysBean.getSpecification());//specification-选择商品的规格参数，
            // The address, contact and memo fields are the same in every item object; only the
            // product fields differ.
            paramsJSON.put("areaId", consigneeAreaId);//区域id
            paramsJSON.put("contactName", consignee);
            paramsJSON.put("contactPhone", consigneePhone);
            paramsJSON.put("contactAddress", areaName+consigneeDetailAddress);
            paramsJSON.put("memo", remarks);
            // A comma goes before every item but the first, so two items give "[{...},{...}]" once
            // wrapped.
            if (i > 0) {
                paramData.append(",");
            }
            paramData.append(paramsJSON.toJSONString());
            LogUtil.e("orderData=" + paramsJSON.toJSONString());
        }
        try {
            // The array is URL-encoded as UTF-8 before it is put into the map; if encoding fails,
            // orderData is left out.
            paramsMap.put("orderData", URLEncoder.encode("[" + paramData.toString() + "]", "UTF-8"));
            LogUtil.e("orderData=" + paramData.toString());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Without a chosen coupon the code parameter is omitted entirely.
        if (!TextUtils.isEmpty(couponCode)) {
            paramsMap.put("code", couponCode);
        }

        LogUtil.e("params=" + paramsMap.toString());
        return paramsMap;
    }

    /**
     * 计算运费
     */
    private void updateFreight() {
        // Asks the server for freight and totals for the current cart and area, then shows them
        // and stores amount and totalAmount for the coupon and payment steps.
        ShopCartOrderModel cartOrderModel = new ShopCartOrderModel();
        Subscriber<CartCalculateBean> subscriber = new Subscriber<CartCalculateBean>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showToast(activity, e.getMessage());
            }

            @Override
            public void onNext(CartCalculateBean calculateBean) {
                // On a non-zero code the stored amounts and shown totals keep their earlier
                // values.
                if (calculateBean.getCode() == 0) {
                    CartCalculateBean.DatasBean datas = calculateBean.getDatas();
                    deliverFee = datas.getDeliverFee();
                    amount = datas.getAmount();
                    totalAmount = datas.getTotalAmount();
                    tvFreightPrice.setText("总计运费" + deliverFee + "元");
                    // This replaces any coupon-reduced total shown earlier, even if a coupon is
                    // still selected.
                    tv_total_price.setText("合计：￥" + totalAmount);//商品总合计
                } else
                    ToastUtils.showToast(activity, calculateBean.getMessage());
            }
        };
        cartOrderModel.cartCalculate(subscriber, cartCalculateParams());
    }

    /**
     * 购物车计算费用
     */
    private HashMap<String, String> cartCalculateParams() {
        // Builds the same kind of JSON array as the order request, with only id, quantity,
        // specification and areaId per item, sent as cartData.
        HashMap<String, String> paramsMap = new HashMap<>();
        String phone = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");

        paramsMap.put("appkeys", "YOUR_APP_KEYS");
        paramsMap.put("account", Constants.account);
        paramsMap.put("sign", Utils.sign(Constants.account, phone));
        paramsMap.put("username", phone);
        StringBuilder paramData = new StringBuilder();
        for (int i = 0; i < carGoods.size(); i++) {
            JSONObject paramsJSON = new JSONObject();
            CartListBean.DatasBean.SpecialtysBean specialtysBean = carGoods.get(i);
            paramsJSON.put("id", specialtysBean.getPid());
            paramsJSON.put("quantity", specialtysBean.getQuantity());
            paramsJSON.put("specification", specialtysBean.getSpecification());
            // Each item carries the current consignee area id, so the result depends on
            // refreshAddress having run first.
            paramsJSON.put("areaId", consigneeAreaId);
            if (i > 0) {
                paramData.append(",");
            }
            paramData.append(paramsJSON.toJSONString());
        }
        try {
            paramsMap.put("cartData", URLEncoder.encode("[" + paramData.toString() + "]", "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.e("params=" + paramsMap);
        return paramsMap;
    }

    /**
     * 优惠券选中返回
     */
    @Override
    public void callBack(SelectCouponResult selectCouponResult) {
        // Both values are stored even when no coupon is chosen; the payment amount in buyCartGoods
        // subtracts favourablePrices in either case.
        couponCode = selectCouponResult.getCouponCode();
        favourablePrices = selectCouponResult.getFavourablePrices();
        // An empty code means no coupon was chosen. In that case the total shown is the server
        // total again.
        if (!TextUtils.isEmpty(couponCode)) {
            tvDiscount.setText("-" + DoubleFormatTool.valueFormat(favourablePrices));

            // The shown total is the server total less the discount, e.g. 100 - 15 gives 85 before
            // formatting.
            String total = "合计：" + '¥' + DoubleFormatTool.valueFormat(totalAmount - favourablePrices);
            tv_total_price.setText(total);
        } else {
            tvDiscount.setText("暂无优惠券");
            tv_total_price.setText("合计：￥" + totalAmount);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the callback registered in onCreate so CouponRecerver stops calling this screen
        // after it is destroyed.
        CouponRecerver.removeCallBack(this);
    }
}
