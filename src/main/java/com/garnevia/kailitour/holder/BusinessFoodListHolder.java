/*
 * Binds one food package row of a business to its item views and handles its two taps.
 * setData(info, position) fills the image, name, refund rule and price from a ProductsBean and
 * keeps that bean in a field. The reserve button later reads the bean and the business name from
 * the fields. A tap on the row opens a detail dialog with the same bean and name. The business
 * name must be supplied through setBusinessName, because initView only copies the field onto
 * itself.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.BusinessFoodBean;
import com.garnevia.kailitour.food.DialogFoodDetail;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.order.FillFoodOrderActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SystemUtil;
import com.garnevia.kailitour.utils.UIUtils;

public class BusinessFoodListHolder extends BaseHolder implements OnItemClickListener{
    private final Context context;
    private ImageView iv_food_item;
    private TextView tv_food_title,tv_food_content,tv_food_price,tv_food_reverse_now;
    /**
     * Stored by the single-argument setData, but the binding below works from the bean passed to
     * the two-argument setData.
     */
    private Object data;
    /**
     * Last product bound, shared by the reserve-button listener and onItemClick; null when the
     * last item bound was not a ProductsBean.
     */
    private BusinessFoodBean.DatasBean.BusinessDetailBean.ProductsBean bean;
    /**
     * Passed on to the order screen and the detail dialog when the user taps.
     */
    private String businessName;

    public BusinessFoodListHolder(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
        this.context = context;
    }

    @Override
    public void initView(View view) {
        // Rows fill the list width and size their height to their content.
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
        iv_food_item = ((ImageView) view.findViewById(R.id.iv_food_item));
        tv_food_title = ((TextView) view.findViewById(R.id.tv_food_title));
        tv_food_content = ((TextView) view.findViewById(R.id.tv_food_content));
        tv_food_price = ((TextView) view.findViewById(R.id.tv_food_price));
        tv_food_reverse_now = ((TextView) view.findViewById(R.id.tv_food_reverse_now));
        businessName = getBusinessName();

    }

    @Override
    public void setData(Object data) {
        this.data = data;

    }

    @Override
    public void setData(Object info, int position) {
        super.setData(info, position);
        // Any item that is not a ProductsBean, null included, yields null and takes the fixed
        // sample branch below.
        bean = info instanceof BusinessFoodBean.DatasBean.BusinessDetailBean.ProductsBean?(BusinessFoodBean.DatasBean.BusinessDetailBean.ProductsBean) info:null;
        if(bean != null){
            String path = bean.getProductImage();
            if (!path.startsWith("http")) {
                try {
                    Integer.parseInt(path);
                } catch (NumberFormatException ignored) {
                }
            }
            UIUtils.showImage(getContext(), path, iv_food_item);
            tv_food_title.setText(bean.getProductName());
            tv_food_content.setText(bean.getRefundRule());
            // The double price is turned into text by concatenation, so 58.0 shows as "58.0".
            tv_food_price.setText(""+bean.getSellPrice());
            // A new listener is set on every bind, and it reads the bean field when clicked, not
            // when it is set.
            tv_food_reverse_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Login state comes from the stored "isLogin" flag, which defaults to false
                    // when the flag is absent.
                    boolean isLogin = SharedPreferenceUtil.getBoolean(context, "isLogin", false);
                    if (isLogin) {
                        // In imitation-data mode, reserving dials the stored phone number instead
                        // of opening an order.
                        if (Constants.isImitationData) {
                            String phone = SharedPreferenceUtil.getString(context, "phone", "");
                            SystemUtil.phoneTo(context,phone);
                        }else{
                            // 去 填写订单界面
                            int productId = bean.getProductId();
                            String productName = bean.getProductName();
                            double sellPrice = bean.getSellPrice();
                            // The order screen receives the product id, name, sell price and the
                            // business name held by this holder.
                            FillFoodOrderActivity.toMe(getContext(),productId,productName,sellPrice,businessName);

                        }
                    }else{
                        // 去登陆
                        Intent intent = new Intent(context, LoginActivity.class);
                        context.startActivity(intent);
                    }
                }
            });
        }else{
            // Without a product, the row shows a bundled image and fixed sample texts, and the
            // reserve listener is left unchanged.
            Glide.with(context)
                    .load(R.mipmap.tickets_tu2)
                    .into(iv_food_item);
            tv_food_title.setText("剑河温泉城");
            tv_food_content.setText("4.9分");
            tv_food_reverse_now.setText("¥ 886");
            tv_food_price.setText("已售1243份");

        }

    }

    /**
     * 点击进入套餐详情界面
     * @param parent
     * @param holder
     * @param position
     */
    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        // Opens the detail dialog with the bean and business name held at click time.
        DialogFoodDetail.openMe(context,bean,businessName);
    }

    public String getBusinessName() {
        return businessName;
    }

    /**
     * Call this before the user taps so that the order screen and the detail dialog receive the
     * name.
     */
    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }
}
