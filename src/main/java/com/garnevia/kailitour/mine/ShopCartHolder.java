/*
 * Renders one cart row and sends quantity changes to the server. setData fills in the image, name,
 * spec and price, clamps the shown quantity to the item's min and max, and installs a number
 * listener. Outside sample mode, each change sends the difference from the last known quantity
 * through the add-cart request. On success it asks the adapter to reload the whole cart; on
 * failure it runs setData again with the stored row. oldNum tracks the last submitted number and
 * is reset to -1 on every bind.
 */
package com.garnevia.kailitour.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.AddCart;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.CartListBean;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.NumberControllerView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShopCartHolder extends BaseHolder<CartListBean.DatasBean.SpecialtysBean> {
    private CheckBox rb_seclect;
    private ImageView iv_img;
    private TextView tv_shop_title;
    private TextView tv_spc;
    private TextView tv_price;

    private NumberControllerView nvc_holder_menu;
    private ShopCartAdapter adapter;
    private CartListBean.DatasBean.SpecialtysBean dataBean;
    /**
     * -1 means no change has been sent since the last bind, so the next delta is measured from the
     * item's own quantity.
     */
    private int oldNum=-1;


    public ShopCartHolder(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void initView(View view) {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the list's width and wraps
        // its content height.
        view.setLayoutParams(new LinearLayout.LayoutParams(-1,-2));
        rb_seclect = (CheckBox) view.findViewById(R.id.rb_seclect);
        iv_img = (ImageView) view.findViewById(R.id.iv_img);
        tv_shop_title = (TextView) view.findViewById(R.id.tv_shop_title);
        tv_spc = (TextView) view.findViewById(R.id.tv_spc);
        tv_price = (TextView) view.findViewById(R.id.tv_price);
        nvc_holder_menu = (NumberControllerView) view.findViewById(R.id.nvc_holder_menu);
    }

    @Override
    public void setData(final CartListBean.DatasBean.SpecialtysBean specialtysBean) {
        dataBean=specialtysBean;
        // Reset here so a recycled holder does not compute deltas from another row's last number.
        oldNum=-1;
        String image = specialtysBean.getImage();
        String pName = specialtysBean.getPName();
        specialtysBean.getSpecification();
        double price = specialtysBean.getPrice();
        int quantity = specialtysBean.getQuantity();

        UIUtils.showImage(getContext(), image, iv_img);
        tv_shop_title.setText(pName);
        tv_spc.setText("规格："+specialtysBean.getTitle());
        tv_price.setText("￥" + price);
        // Only the shown value is clamped; the bean keeps its quantity. For example, with a
        // quantity of 6 and limits 1 to 4, the row shows 4. Pressing minus then gives 3, and the
        // first delta is 3 - 6 = -3.
        if(quantity<specialtysBean.getMinBuyNum()){
            quantity=specialtysBean.getMinBuyNum();
        }else if(quantity>specialtysBean.getMaxBuyNum()){
            quantity=specialtysBean.getMaxBuyNum();
        }
        nvc_holder_menu.setMin(specialtysBean.getMinBuyNum());
        nvc_holder_menu.setMax(specialtysBean.getMaxBuyNum());
        nvc_holder_menu.setText(quantity);

        // The listener is replaced on each bind. In sample mode changes are ignored and nothing is
        // sent.
        nvc_holder_menu.setOnNumberChangeListener(new NumberControllerView.OnNumberChangeListener() {
            @Override
            public void onNumberChange(View v, int number, boolean isIncrease) {
             if(!Constants.isImitationData){
                 //第一次加1 得到原始值
                 if(oldNum==-1){
                     //提交2个参数
                     int newNum=number-specialtysBean.getQuantity();
                     // For the first change the baseline is the bean's quantity: with quantity 2,
                     // pressing plus gives number 3 and sends 1.
                     LogUtil.e("newNum="+newNum+",number="+number);
                     UIUtils.showProgressDialog(getContext(),"加载中");
                     // oldNum moves before the reply arrives, so quick successive presses each
                     // send their own delta.
                     oldNum=number;
                     updateShopCart(initParams(newNum,specialtysBean));
                 }else{
                     //提交2个参数
                     int newNum=number-oldNum;
                     // Later changes are measured from the last sent number: going from 3 to 2
                     // sends -1.
                     LogUtil.e("newNum="+newNum+",number="+number);
                     UIUtils.showProgressDialog(getContext(),"加载中");
                     oldNum=number;
                     updateShopCart(initParams(newNum,specialtysBean));
                 }
             }
            }
        });
    }

    /**
     * A successful reply is only logged and then triggers a full reload through
     * adapter.refreshData, so the adapter must have been set, as getHolder does. A failure closes
     * the dialog and re-runs setData, which restores the shown number and resets oldNum.
     */
    private void updateShopCart(Map<String, String> params) {
        Api api = RxService.createApi(Api.class);
        Observable<AddCart> observable = api.addShopCart(params);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddCart>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("error="+e.getMessage());
                        UIUtils.closeProgressDialog();
                        setData(dataBean);
                    }

                    @Override
                    public void onNext(AddCart addCart) {
                        UIUtils.closeProgressDialog();
                       String message= addCart.getMessage();
                        LogUtil.e("message="+message);
                        adapter.refreshData();
                    }
                });
    }

    private Map<String, String> initParams(int newNum,CartListBean.DatasBean.SpecialtysBean bean) {
        String username = SharedPreferenceUtil.getString(getContext(), "phone", "");

        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("pid", bean.getPid()+"");
        // quantity carries the signed difference, not the new total.
        params.put("quantity",newNum+"");
        if(!TextUtils.isEmpty(bean.getSpecification())){
            params.put("specification", bean.getSpecification());
        }
        return params;
    }

    /**
     * Changes only the box; the row's flag is kept in the adapter.
     */
    public void setCheckStatus(boolean isCheck) {
        //是否选中 更新ui
        rb_seclect.setChecked(isCheck);
    }

    /**
     * The adapter uses this to attach its click listener on each bind.
     */
    public CheckBox getRb_seclect() {
        return rb_seclect;
    }

    public void setRb_seclect(CheckBox rb_seclect) {
        this.rb_seclect = rb_seclect;
    }

    public ShopCartAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ShopCartAdapter adapter) {
        this.adapter = adapter;
    }

}
