/*
 * Holds the cart rows together with a parallel list of check flags, matched to getData() by index.
 * Binding wires each row's checkbox to flip its flag and then refresh the total. In sample mode
 * the total is a fixed 68 or 0; otherwise QueryPrice sends the checked items as URL-encoded JSON
 * and passes the returned amount to the activity's updatePrice. setData resets every flag, while
 * refreData keeps the flags when the row count is unchanged. The activity reads the flags through
 * getIsCheck, isHaveSelect and getAllCheck for checkout and deletion.
 */
package com.garnevia.kailitour.mine;

import android.text.TextUtils;
import android.view.View;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.CartTotalPriceBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.CartListBean;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 购物车列表适配器
 */
public class ShopCartAdapter extends DefaultAdapter<CartListBean.DatasBean.SpecialtysBean> {

    /**
     * One Boolean per row. It must be sized to the data before rows are bound, because binding
     * reads it by position.
     */
    private List<Boolean> isCheck = new ArrayList<>();
    private ShopCartActivity context;

    public ShopCartAdapter(ShopCartActivity context) {
        this.context = context;
    }

    @Override
    public BaseHolder getHolder() {
        // Each holder is given this adapter so it can ask for a cart reload after a quantity
        // change.
        ShopCartHolder shopCartHolder = new ShopCartHolder(context, R.layout.holder_shop_cart);
        shopCartHolder.setAdapter(this);
        return shopCartHolder;
    }

    @Override
    public void onBindViewHolder(BaseHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof ShopCartHolder) {
            ShopCartHolder shopCartHolder = (ShopCartHolder) holder;
            // The listener is replaced on each bind and captures the position of that bind.
            shopCartHolder.getRb_seclect().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The click already toggles the box itself; flipping the flag here keeps the
                    // two in step, provided they matched at bind time.
                    setCheck(position, !isCheck(position));
                    if (Constants.isImitationData) {
                        if (isCheck(position)) {
                            // Sample mode shows a fixed 68 for any checked row, whatever that
                            // row's price is.
                            context.updatePrice(68);
                        } else {
                            context.updatePrice(0);
                        }
                    } else {
                        QueryPrice();
                    }
                }
            });
            // The box is set from the flag on every bind, so a recycled row view cannot keep
            // another row's state.
            shopCartHolder.setCheckStatus(isCheck.get(position));
        }
    }

    @Override
    public void setData(List data) {
        super.setData(data);
        clearAllCheck();
    }

    /**
     * 刷新数据并刷新价格
     *
     * @param data
     */
    public void refreData(List data) {
        // The flags survive only if the counts match. For example, 3 rows before and 3 after keep
        // their flags by index even if the rows changed. The total is then queried from the flags
        // that were kept.
        super.setData(data);
        if (isCheck.size() != getData().size()) {
            clearAllCheck();
        }
        QueryPrice();
    }

    public void clearAllCheck() {
        // The size comes from the data, so the flags line up with the rows. Only sample mode
        // resets the shown total here.
        int size = getData().size();
        isCheck.clear();
        for (int i = 0; i < size; i++) {
            isCheck.add(false);
        }

        if (Constants.isImitationData) {
            context.updatePrice(0);
        }
    }

    /**
     * Sets every existing flag without resizing the list, then refreshes the total the same way a
     * single row click does.
     */
    public void setAllCheck(boolean isAllCheck) {
        int size = isCheck.size();
        for (int i = 0; i < size; i++) {
            isCheck.set(i, isAllCheck);
        }
        if (Constants.isImitationData) {
            if (isAllCheck) {
                context.updatePrice(68);
            } else {
                context.updatePrice(0);
            }
        } else {
            QueryPrice();
        }

    }

    public boolean isCheck(int position) {
        return isCheck.get(position);
    }

    private void setCheck(int position, boolean check) {
        isCheck.set(position, check);
    }

    /**
     * Parameters are built at call time, so the query reflects the current flags. Errors and
     * non-zero codes are shown as a toast.
     */
    public void QueryPrice() {
        Api api = RxService.createApi(Api.class);
        Observable<CartTotalPriceBean> observable = api.getShopCartTotalPrice(initParams());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CartTotalPriceBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("error=" + e.getMessage());
                        ToastUtils.showToast(context,e.getMessage());
                    }

                    @Override
                    public void onNext(CartTotalPriceBean totalPriceBean) {
                        String message = totalPriceBean.getMessage();
                        // On code 0 the returned amount becomes the displayed total; otherwise the
                        // server message is shown.
                        if (totalPriceBean.getCode() == 0) {
                            //更新价格显示
                            context.updatePrice(totalPriceBean.getDatas().getAmount());
                        } else {
                            ToastUtils.showToast(context, message);
                        }
                    }
                });
    }

    private Map<String, String> initParams() {
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        // One object per checked row, with the id taken from getPid and the quantity as text;
        // specification is added only when non-empty. For example, with rows 0 and 2 checked the
        // array holds two objects.
        JSONArray cartData=new JSONArray();
        //拼接cartData 选中的参数
        for (int i = 0; i < isCheck.size(); i++) {
            boolean status=isCheck.get(i);
            if(status){
                CartListBean.DatasBean.SpecialtysBean specialtysBean = getData().get(i);
                JSONObject object=new JSONObject();
                try {
                    object.put("id",specialtysBean.getPid()+"");
                    object.put("quantity",specialtysBean.getQuantity()+"");
                    if(!TextUtils.isEmpty(specialtysBean.getSpecification())){
                        object.put("specification",specialtysBean.getSpecification());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                LogUtil.e("object="+object.toString());
                cartData.put(object);
            }

        }
        // The JSON text is URL-encoded as UTF-8 before it goes into params; if encoding throws,
        // the cartData key is left out.
        try {
            LogUtil.e("cartData="+ URLEncoder.encode(cartData.toString(),"UTF-8"));
          params.put("cartData", URLEncoder.encode(cartData.toString(),"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        LogUtil.e("params="+params.toString());
        return params;
    }

    /**
     * Returns the adapter's own flag list, so changes through it affect the adapter.
     */
    public List<Boolean> getIsCheck() {
        return isCheck;
    }

    /**
     * 判断是否有选中
     *
     * @return
     */
    public boolean isHaveSelect() {
        // Stops at the first true flag; an empty flag list yields false.
        boolean haveSelect = false;
        for (int i = 0; i < isCheck.size(); i++) {
            if (isCheck.get(i)) {
                haveSelect = true;
                break;
            } else {
                haveSelect = false;
            }
        }

        return haveSelect;
    }

    /**
     * Reloads the whole cart through the activity's getDate; holders call this after a quantity
     * update succeeds.
     */
    public void refreshData() {
        if (context != null) {
            context.getDate();
        }
    }

    /**
     * Walks the data by index and reads each row's flag, returning a new list of the checked rows
     * in order.
     */
    public ArrayList<CartListBean.DatasBean.SpecialtysBean> getAllCheck() {
        ArrayList<CartListBean.DatasBean.SpecialtysBean> specialtysBeans = new ArrayList<>();
        for (int i = 0; i < getData().size(); i++) {
            if (isCheck.get(i)) {
                CartListBean.DatasBean.SpecialtysBean specialtysBean = getData().get(i);
                specialtysBeans.add(specialtysBean);
            }
        }
        return specialtysBeans;
    }
}
