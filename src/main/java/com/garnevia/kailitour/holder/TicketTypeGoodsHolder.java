/*
 * Binds one ticket product row inside a ticket category list. setData(Object, int) casts the item
 * to a ProductsBean, then shows its name and minimum sell price and wires the reserve button. The
 * reserve click reads a stored login flag. A logged-out user is sent to LoginActivity. Otherwise
 * the click either dials a stored phone number, when Constants.isImitationData is set, or opens
 * FillTicketOrderActivity with the product's fields and companyId. If the product has remind text,
 * tapping tv_remind shows that text as HTML in a dialog.
 */
package com.garnevia.kailitour.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.bean.TicketDetailResponse;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.order.FillTicketOrderActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.ticket.TicketDetailActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SystemUtil;

import java.util.ArrayList;
import java.util.List;

public class TicketTypeGoodsHolder extends BaseHolder implements OnItemClickListener, View.OnClickListener {

    private TextView tv_ticket_name;
    private TextView tv_ticket_price;
    private TextView tv_ticket_reserve_now;
    private Object data;
    private Context context;
    TicketDetailActivity activity;
    private List<TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean.ProductsBean> dataList;
    private int companyId;
    private TextView tv_remind;
    String remind;

    public TicketTypeGoodsHolder(Context context, int resLayoutId) {
        super(context, resLayoutId);
        this.context = context;
        // activity is null when the holder is built from any context other than a
        // TicketDetailActivity.
        activity = context instanceof TicketDetailActivity ? (TicketDetailActivity) context : null;
        dataList = new ArrayList<>();
    }

    @Override
    public void initView(View view) {
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tv_ticket_name = (TextView) view.findViewById(R.id.tv_ticket_name);
        tv_ticket_price = (TextView) view.findViewById(R.id.tv_ticket_price);
        tv_ticket_reserve_now = (TextView) view.findViewById(R.id.tv_ticket_reserve_now);
        tv_remind = (TextView) view.findViewById(R.id.tv_remind);
        // Clicks on tv_remind go through this holder's own onClick, which opens the remind dialog.
        tv_remind.setOnClickListener(this);
    }

    @Override
    public void setData(Object data) {
        this.data = data;
    }

    @Override
    public void setData(Object data, int position) {
        super.setData(data, position);
        TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean.ProductsBean dataBean =
                data instanceof TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean.ProductsBean ?
                        (TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean.ProductsBean) data : null;

        if (dataBean != null) {
            // remind is kept in a field because remind() reads it later, at click time, to fill
            // the WebView.
            remind = dataBean.getRemind();
            // A null or empty remind hides the view, so there is nothing to tap.
            if (TextUtils.isEmpty(remind)) {
                tv_remind.setVisibility(View.GONE);
            }
            dataList.add(dataBean);
            try {
                tv_ticket_name.setText(dataBean.getName());
                // The yuan sign is prefixed by string concatenation, so the price is shown exactly
                // as getMinSellPrice returns it.
                tv_ticket_price.setText("¥ " + dataBean.getMinSellPrice());


            } catch (Exception e) {
                e.printStackTrace();
            }
            // An effectively final copy lets the anonymous listener below capture the bound
            // product.
            final TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean.ProductsBean finalData = dataBean;
            tv_ticket_reserve_now.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //这里判断是否登陆了,没有登录让他们去登陆
                    boolean isLogin = SharedPreferenceUtil.getBoolean(context, "isLogin", false);
                    if (!isLogin) {
                        Intent intent1 = new Intent(context, LoginActivity.class);
                        context.startActivity(intent1);
                    } else {
                        //===================有些接口需要模拟数据才能看到效果
                        //
                        //使用isImitationData变量来控制 true则是模拟数据，否则使用的就是正常的请求
                        //
                        //=================================================
                        if (Constants.isImitationData) {
                            // With imitation data on, the button dials the number stored under
                            // "phone" (empty by default) instead of opening the order form.
                            String phone = SharedPreferenceUtil.getString(context, "phone", "");
                            SystemUtil.phoneTo(context, phone);
                        } else {
                            // companyId is read from this holder's field at tap time, so it
                            // carries the value given to setCompanyId.
                            FillTicketOrderActivity.opneMe(context, finalData.getName(), finalData.getMinSellPrice(),
                                    finalData.getPid(), companyId);

                        }
                    }
                }
            });
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {

    }

    public int getCompanyId() {
        return companyId;
    }

    /**
     * TicketTypeListHolder calls this right after constructing the holder, before the row is
     * bound.
     */
    public void setCompanyId(int companyId) {
        this.companyId = companyId;

    }

    @Override
    public void onClick(View v) {
        // Only tv_remind is handled; clicks from any other id do nothing.
        switch (v.getId()) {
            case R.id.tv_remind:
                remind();
                break;
        }
    }

    private void remind() {
        // The view is inflated with a null parent because the dialog takes ownership of it through
        // setView.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.dialog_remark, null);

        WebView webView = (WebView) inflate.findViewById(R.id.webView);
        // The remind string is loaded as UTF-8 HTML with no base URL, so it is rendered from the
        // string alone.
        webView.loadDataWithBaseURL(null, remind, "text/html", "UTF-8", null);
        final AlertDialog dialog = new android.support.v7.app.AlertDialog.Builder(getContext())
                .setView(inflate)
                .setCancelable(true).create();
        // The close icon in the dialog layout dismisses it; setCancelable(true) also lets the back
        // key close it.
        inflate.findViewById(R.id.iv_finish).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }
}
