/*
 * Shows one order in the user's order list and runs the actions its buttons offer. The adapter
 * binds an order through setData(item, position), which fills the text and image views, stores the
 * order, its id and its sn in fields, and picks button labels and click handlers from the order
 * status string. Those handlers call pay, cancelOrder, deleteOrder or takeOver, which read the
 * stored fields and post to the server. On a zero response code they change the order's status or
 * remove the row, then refresh the adapter so the row rebinds with new buttons. setType and
 * setAdapter must be called before binding, because setData reads the service flag and the
 * handlers use the adapter.
 */
package com.garnevia.kailitour.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.yuntongxun.plugin.im.manager.IMPluginManager;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.CarOrderDetailActivity;
import com.garnevia.kailitour.activitys.CommentListActivity;
import com.garnevia.kailitour.activitys.EntertainOrderDetailActivity;
import com.garnevia.kailitour.activitys.LookCommentActivity;
import com.garnevia.kailitour.activitys.SubmitCommentActivity;
import com.garnevia.kailitour.bean.CancelOrderResponse;
import com.garnevia.kailitour.bean.OrderListBean;
import com.garnevia.kailitour.bean.TakeOverBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.food.FoodOrderDetailActivity;
import com.garnevia.kailitour.liveIn.HotelOrderDetailActivity;
import com.garnevia.kailitour.moveIn.LineOrderDetailActivity;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.shopIn.SpecialityOrderDetailActivity;
import com.garnevia.kailitour.tourIn.GuideOrderDetailActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.RequestTool;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holder for one order row; it is the shared click listener for the three action buttons and the
 * item-click listener for the whole row.
 */
public class OrderHolder extends BaseHolder<OrderListBean.DatasBean.OrderInfoBean> implements OnItemClickListener, View.OnClickListener {

    private final String TAG = getClass().getSimpleName();
    TextView typeView;
    TextView nameView;
    TextView stateView;
    TextView amountView;
    ImageView imageView;
    TextView newPriceView;
    TextView oldPriceView;
    TextView numView;
    TextView titleView;
    TextView specView;
    /**
     * btnView_1 is hidden on every full bind; btnView_2 and btnView_3 carry the status-dependent
     * actions.
     */
    TextView btnView_1;
    TextView btnView_2;
    TextView btnView_3;

    /**
     * Last bound order with its id and sn; pay, cancelOrder and deleteOrder read these fields, so
     * they act on whatever order this holder showed most recently.
     */
    OrderListBean.DatasBean.OrderInfoBean orderInfoBean1 = null;
    int id = 0;
    String sn = "";
    /**
     * Set by setType; when true every row offers a single consult button instead of order actions.
     */
    boolean isService = false;     //是否是客服

    private Context mContext;
    /**
     * Only set when the hosting context is an OrdersActivity, otherwise null; cancelOrder,
     * deleteOrder and the takeOver failure toast pass this field, while other calls use mContext
     * or getContext().
     */
    private OrdersActivity context;

    public OrderHolder(Context context, int layoutId) {
        super(context, layoutId);
        if (context instanceof OrdersActivity) {
            this.context = (OrdersActivity) context;
        }
        this.mContext = context;
    }

    @Override
    public void initView(View view) {
        // Looks up the row's views once per holder and registers this holder on all three buttons;
        // setData replaces the listeners of buttons 2 and 3 wherever it shows them.
        typeView = (TextView) view.findViewById(R.id.tv_holder_oder_type);
        nameView = (TextView) view.findViewById(R.id.tv_holder_order_name);
        stateView = (TextView) view.findViewById(R.id.tv_holder_order_pay_state);
        amountView = (TextView) view.findViewById(R.id.tv_holder_sum_amount);
        imageView = (ImageView) view.findViewById(R.id.iv_holder_order_list);
        newPriceView = (TextView) view.findViewById(R.id.tv_holder_order_NewPrice);
        oldPriceView = (TextView) view.findViewById(R.id.tv_holder_order_oldPrice);
        numView = (TextView) view.findViewById(R.id.tv_holder_order_num);
        titleView = (TextView) view.findViewById(R.id.tv_holder_order_title);
        specView = (TextView) view.findViewById(R.id.tv_holder_order_spec);
        btnView_1 = (TextView) view.findViewById(R.id.tv_order_detail_btn_1);
        btnView_2 = (TextView) view.findViewById(R.id.tv_order_detail_btn_2);
        btnView_3 = (TextView) view.findViewById(R.id.tv_order_detail_btn_3);
        btnView_1.setOnClickListener(this);
        btnView_2.setOnClickListener(this);
        btnView_3.setOnClickListener(this);
    }

    @Override
    public void setData(OrderListBean.DatasBean.OrderInfoBean orderInfoBean) {
        // This overload has no position and only hides the two action buttons; the full binding is
        // the overload that takes a position.
        btnView_2.setVisibility(View.GONE);
        btnView_3.setVisibility(View.GONE);

    }

    @Override
    public void setData(final OrderListBean.DatasBean.OrderInfoBean orderInfoBean, final int position) {
        // Lets the base holder record the item and position before the fields below are filled.
        super.setData(orderInfoBean, position);
        // Cached so pay can read the payment deadline and id after binding.
        orderInfoBean1 = orderInfoBean;
        id = orderInfoBean.getId();
        sn = orderInfoBean.getSn();
        LogUtil.d("debug-----status:" + orderInfoBean.getOrderStatus());
        typeView.setText(orderInfoBean.getProductCategory());
        nameView.setText(orderInfoBean.getSupplierName());
        titleView.setText(orderInfoBean.getFullName());
        newPriceView.setText("￥" + orderInfoBean.getPrice());
        String orderStatus = orderInfoBean.getOrderStatus();

        // An empty or null status shows a fixed fallback label instead of blank text.
        if (TextUtils.isEmpty(orderStatus)) {
            stateView.setText("订单状态异常");
        } else {
            stateView.setText(orderStatus);
        }

        amountView.setText("合计：￥" + orderInfoBean.getTotalAmount());
        // Car rental rows reuse the quantity and spec lines for pick-up and return dates; other
        // categories show the explanation and clear the spec line, which a recycled car-rental row
        // would otherwise still show.
        if (orderInfoBean.getProductCategory().equals("租车")) {
            numView.setText("取车:" + orderInfoBean.getZcDateIn());
            specView.setText("还车:" + orderInfoBean.getZcDateOut());
        } else {
            numView.setText(orderInfoBean.getExplain());
            specView.setText("");
        }
        UIUtils.showImage(mContext, orderInfoBean.getProductImage(), imageView);
        // Defaults for every bind: button 1 hidden, buttons 2 and 3 shown, so each branch below
        // only has to hide what it does not use.
        btnView_1.setVisibility(View.GONE);
        btnView_2.setVisibility(View.VISIBLE);
        btnView_3.setVisibility(View.VISIBLE);
        // Service mode: button 2 opens a chat with the support desk and button 3 is hidden;
        // onItemClick detects this mode by button 2's label.
        if (isService) {
            btnView_2.setText("咨询");
            btnView_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    defaultLoginIM();
                }
            });
            btnView_3.setVisibility(View.GONE);
        } else {
            // Holders are reused, so every branch must set or hide both buttons itself; an empty
            // status or one matched by no branch hides both.
            if (TextUtils.isEmpty(orderStatus)) {
                btnView_2.setVisibility(View.GONE);
                btnView_3.setVisibility(View.GONE);
            } else if (orderInfoBean.getOrderStatus().equals("待支付")) {
                // Awaiting payment: sn and totalAmount are stored for pay(), button 2 pays and
                // button 3 cancels; after a successful cancel the status becomes 交易关闭 and the
                // rebind lands in the next branch.
                btnView_2.setText("立即支付");
                sn = orderInfoBean.getSn();
                totalAmount = orderInfoBean.getTotalAmount();
                btnView_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pay();
                    }
                });
                btnView_3.setText("取消订单");
                btnView_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cancelOrder(orderInfoBean);
                    }
                });
            } else if (orderInfoBean.getOrderStatus().equals("交易关闭")) {
                // Closed orders can only be deleted; the position captured at bind time is what
                // deleteOrder later uses.
                btnView_3.setText("删除订单");
                btnView_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder(position);
                    }
                });
                btnView_2.setVisibility(View.GONE);
            } else if (orderInfoBean.getOrderStatus().equals("待发货")) {
                // No buyer action exists for this status, so both buttons are hidden.
                btnView_2.setVisibility(View.GONE);
                btnView_3.setVisibility(View.GONE);
            } else if (orderInfoBean.getOrderStatus().equals("待收货")) {
                // Awaiting receipt: confirming calls takeOver, which on success moves the status
                // to 待评价 so the rebind shows the review button.
                btnView_2.setText("确认收货");
                btnView_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        takeOver(orderInfoBean);
                    }
                });
                btnView_3.setVisibility(View.GONE);
            } else if (orderInfoBean.getOrderStatus().equals("待评价")) {
                btnView_2.setText("我要评价");
                btnView_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The order id is passed as a string to the comment submission screen.
                        SubmitCommentActivity.toMe(getContext(), "" + id);
                    }
                });
                btnView_3.setVisibility(View.GONE);
            } else if (orderInfoBean.getOrderStatus().equals("已完成")) {
                btnView_2.setText("查看评价");
                btnView_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With imitation data, the generic comment list opens with empty arguments
                        // instead of this order's comments.
                        if (Constants.isImitationData) {  //模拟数据
                            CommentListActivity.toMe(getContext(), "", "");
                        } else {
                            LookCommentActivity.toMe(getContext(), "" + id);
                        }

                    }
                });
                btnView_3.setText("删除订单");
                btnView_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteOrder(position);
                    }
                });
            } else if (orderInfoBean.getOrderStatus().equals("已支付")) {
                btnView_2.setVisibility(View.GONE);
                btnView_3.setVisibility(View.GONE);
            } else if (orderInfoBean.getOrderStatus().equals("未消费")) {
                btnView_2.setVisibility(View.GONE);
                btnView_3.setVisibility(View.GONE);
            } else if (orderInfoBean.getOrderStatus().equals("已退款")) {
                btnView_2.setVisibility(View.GONE);
                btnView_3.setVisibility(View.GONE);
            } else {
                btnView_2.setVisibility(View.GONE);
                btnView_3.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Set only in the awaiting-payment branch and read by pay.
     */
    private double totalAmount;
    /**
     * 支付
     */
    private void pay() {
        // Does nothing when the app runs on imitation data.
        if (!Constants.isImitationData) {
            String payEndDate = orderInfoBean1.getPayEndDate();
            // payEndDate must match yyyy-MM-dd HH:mm:ss; if parsing fails the exception is printed
            // and end keeps its fresh Date, the current moment.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date curDate = new Date(System.currentTimeMillis());
            Date end = new Date();
            try {
                end = format.parse(payEndDate);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Negative differences, such as for a deadline already passed, are clamped before
            // being handed to PayActivity, e.g. -5 becomes 0.
            gap = DateUtils.calculateMinutesDiff(curDate, end);
            if (gap < 0) {
                gap = 0;
            }
            PayActivity.openMe(getContext(), totalAmount, sn, orderInfoBean1.getId(), gap);
        }
    }

    int autoCancelTime;

    /**
     * Opens a detail screen for the tapped order, read from the adapter's data at the given
     * position rather than from this holder's fields.
     */
    @Override
    public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
        //点击item
        if (!TextUtils.equals(btnView_2.getText().toString().trim(), "咨询")) {
            // Reached only outside service mode, since service rows label button 2 with 咨询.
            OrderListBean.DatasBean.OrderInfoBean orderInfoBean = adapter.getData().get(position);
            // Most types match on product category, but 餐饮 and 娱乐 match on the title; the first
            // match wins and an order matching none opens nothing.
            if (orderInfoBean.getProductCategory().equals("门票")) {
                TicketOrderDetailActivity.openMe(getContext(), "" + orderInfoBean.getId());
            } else if (orderInfoBean.getProductCategory().equals("客房")) {
                HotelOrderDetailActivity.opneMe(getContext(), "" + orderInfoBean.getId());
            } else if (TextUtils.equals(orderInfoBean.getTitle(), "餐饮")) {
                FoodOrderDetailActivity.opneMe(getContext(), "" + orderInfoBean.getId());
            } else if (orderInfoBean.getProductCategory().equals("特产")) {
                SpecialityOrderDetailActivity.opneMe(getContext(), "" + orderInfoBean.getId());
            } else if (orderInfoBean.getProductCategory().equals("线路")) {
                LineOrderDetailActivity.opneMe(getContext(), "" + orderInfoBean.getId());
            } else if (orderInfoBean.getProductCategory().equals("导游")) {
                GuideOrderDetailActivity.opneMe(getContext(), "" + orderInfoBean.getId());
            } else if (orderInfoBean.getProductCategory().equals("租车")){
                CarOrderDetailActivity.openMe(getContext(),orderInfoBean.getId()+"");
            }else if (TextUtils.equals(orderInfoBean.getTitle(), "娱乐")){
                EntertainOrderDetailActivity.opneMe(getContext(), "" + orderInfoBean.getId());
            }
        }
    }

    /**
     * Minutes left to pay, computed in pay() and passed to PayActivity.
     */
    private int gap;

    /**
     * Cancels the current order from a pool thread, posting the holder's sn field rather than the
     * bean's, together with credentials read from preferences.
     */
    private void cancelOrder(final OrderListBean.DatasBean.OrderInfoBean orderInfoBean) {
        if (Constants.isImitationData) {
            return;
        }
        Utils.pool.execute(new Runnable() {
            @Override
            public void run() {
                // The request is built inside the pool task; RequestTool sends it as a form POST.
                String url = "https://www.tour-api.example/jk/order/cancel-order.jhtml";
                LogUtil.e("url=" + url);

                HashMap<String, String> params = new HashMap<>();
                // Username is the stored phone value and vid the stored id; each falls back to an
                // empty string when absent.
                String username = SharedPreferenceUtil.getString(context, "phone", "");
                String vid = SharedPreferenceUtil.getString(context, "id", "");
                params.put("sign", Utils.getSign(username));
                params.put("appkeys", "YOUR_APP_KEY");
                params.put("account", Constants.account);
                params.put("username", username);
                params.put("sn", sn);
                params.put("vid", vid);
                LogUtil.e("params=" + params);
                RequestTool.getInstance().Request2NetForPost(url, params, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("s=" + s);
                        // The body is parsed as CancelOrderResponse; code 0 means success, and any
                        // other code shows the server message.
                        CancelOrderResponse cancelOrderResponse = new Gson().fromJson(s, CancelOrderResponse.class);
                        if (cancelOrderResponse != null) {
                            if (cancelOrderResponse.getCode() == 0) {
                                btnView_3.setText("删除订单");
                                // Marks the bean closed and refreshes the whole list so this row
                                // rebinds into the delete-only state, which also resets the label
                                // set just above.
                                orderInfoBean.setOrderStatus("交易关闭");
                                getAdapter().notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(getContext(), cancelOrderResponse.getMessage());
                            }
                        } else {
                            LogUtil.e("cancelOrderResponse=null");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Network failures are only logged; the row stays unchanged.
                        LogUtil.e("volleyError=" + volleyError);
                    }
                });
            }
        });

    }

    /**
     * Deletes an order on the server, sending the id field of the last bound order, and on success
     * passes the position captured at bind time to deleteSelf.
     */
    private void deleteOrder(final int position) {
        if (Constants.isImitationData) {
            return;
        }
        Utils.pool.execute(new Runnable() {
            @Override
            public void run() {
                String url = "https://www.tour-api.example/jk/order/delete-order.jhtml";
                LogUtil.e("url=" + url);

                // Same credential fields as cancelOrder, but keyed by orderId instead of sn, and
                // without vid.
                HashMap<String, String> params = new HashMap<>();
                String username = SharedPreferenceUtil.getString(context, "phone", "");
                params.put("sign", Utils.getSign(username));
                params.put("appkeys", "YOUR_APP_KEY");
                params.put("account", Constants.account);
                params.put("username", username);
                params.put("orderId", "" + id);
                LogUtil.e("params=" + params);
                RequestTool.getInstance().Request2NetForPost(url, params, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        LogUtil.e("s=" + s);
                        CancelOrderResponse cancelOrderResponse = new Gson().fromJson(s, CancelOrderResponse.class);
                        if (cancelOrderResponse != null) {
                            if (cancelOrderResponse.getCode() == 0) {
                                deleteSelf(position);
                                // The whole adapter is refreshed after the row is dropped.
                                adapter.notifyDataSetChanged();
                            } else {
                                ToastUtils.showToast(getContext(), cancelOrderResponse.getMessage());
                            }
                        } else {
                            LogUtil.e("cancelOrderResponse=null");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        LogUtil.e("volleyError=" + volleyError);
                    }
                });
            }
        });

    }

    /**
     * Shared handler registered in initView; buttons 2 and 3 get their own listeners in setData,
     * and the case for button 1 does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order_detail_btn_1:

                break;
        }
    }

    public DefaultAdapter getAdapter() {
        return adapter;
    }

    /**
     * Must be set before any action completes, since onItemClick, deleteOrder and takeOver use
     * this adapter.
     */
    public void setAdapter(DefaultAdapter adapter) {
        this.adapter = adapter;
    }

    private DefaultAdapter<OrderListBean.DatasBean.OrderInfoBean> adapter;

    /**
     * Any non-empty type switches the holder into service mode; it has to be set before setData,
     * which reads the flag.
     */
    public void setType(String type) {
        this.type = type;
        if (TextUtils.isEmpty(type)) {
            isService = false;
        } else {
            isService = true;
        }
    }

    String type;

    /**
     * Starts a chat with the fixed support_desk account through the IM plugin manager.
     */
    private void defaultLoginIM() {
        //直接发起会话
        IMPluginManager.getManager().startChatting(getContext(), "support_desk");
    }

    /**
     * Confirms receipt through the Rx API: the request runs on the IO scheduler and the result is
     * handled on the main thread.
     */
    private void takeOver(final OrderListBean.DatasBean.OrderInfoBean orderInfoBean) {
        if (Constants.isImitationData) {
            return;
        }
        final int orderId = orderInfoBean.getId();
        Api api = RxService.createApi(Api.class);
        Observable<TakeOverBean> rxJavaDemo = api.takeOver(getTakeOverParams(orderId + ""));
        Subscriber<TakeOverBean> subscriber = new Subscriber<TakeOverBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                LogUtil.e("e=" + e.getMessage());
                // Errors are logged and a snackbar is shown, anchored on button 2.
                SnackbarUtil.show(btnView_2, "");
            }

            @Override
            public void onNext(TakeOverBean takeOverBean) {
                // Code 0 moves the bean to 待评价 and refreshes the list so the row rebinds with the
                // review button; any other code toasts the server message.
                if (takeOverBean.getCode() == 0) {      //收货成功
                    adapter.getData();
                    btnView_2.setText("我要评价");
                    orderInfoBean.setOrderStatus("待评价");
                    getAdapter().notifyDataSetChanged();
                } else {
                    ToastUtils.showToast(context, takeOverBean.getMessage());
                }
                LogUtil.e("takeOverBean=" + takeOverBean);
            }
        };
        rxJavaDemo.subscribeOn(Schedulers.io())                  //在IO线程进行网络请求
                .observeOn(AndroidSchedulers.mainThread())//回到主线程去处理请求结果
                .subscribe(subscriber);

    }

    /**
     * Builds the receipt-confirmation form; unlike the cancel and delete calls, the sign here
     * comes from Utils.sign over both account and username.
     */
    private Map<String, String> getTakeOverParams(String orderId) {
        String username = SharedPreferenceUtil.getString(getContext(), "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("orderId", "" + orderId);
        LogUtil.e("params=" + params);
        return params;
    }


}
