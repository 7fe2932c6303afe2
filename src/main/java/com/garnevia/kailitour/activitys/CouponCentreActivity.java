/*
 * Shows a paged list of claimable coupons fetched through the Api, and a bottom popup with a claim
 * button for any coupon the user taps. onCreate builds the adapter in initView before loadData
 * runs, because loadData writes into that adapter. Each page request sends pageIndex, then
 * advances it and recomputes hasMore from the server's page total. Pulling at the list's end calls
 * onPull, which asks for the next page only while hasMore holds. A row tap calls getCouponDetail,
 * whose reply feeds showRecivePop, and the claim button there hands the coupon id to
 * OpenApi.getCoupon. When Constants.isImitationData is set, the list gets one locally built coupon
 * and row taps fetch nothing.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CouponCenterBean;
import com.garnevia.kailitour.bean.CouponDetailBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.CouponCentreHolder;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.RectItemDecoration;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CouponCentreActivity extends BaseActivity implements OnPullLoadListener {

    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    /**
     * Set to this activity in onCreate before initView, because the holders, dialogs, toasts and
     * popup inflation all read it.
     */
    Context context;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;
    @InjectView(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * Starts this screen from any context with no extras, since nothing in the activity reads the
     * intent.
     */
    public static void show(Context context) {
        Intent intent = new Intent(context, CouponCentreActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_center);
        // Injection must come before initView, which immediately uses tvTitleMiddleText and
        // recyclerView.
        ButterKnife.inject(this);
        context = this;
        initView();
        loadData();
    }

    private void initView() {
        tvTitleMiddleText.setText("领券中心");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Every row gets a CouponCentreHolder from holder_coupon_centre, created with the activity
        // as its context.
        adapter = new DefaultAdapter<CouponCenterBean.DatasBean.CouponsBean>() {
            @Override
            public BaseHolder<CouponCenterBean.DatasBean.CouponsBean> getHolder() {
                CouponCentreHolder centreHolder = new CouponCentreHolder(context, R.layout.holder_coupon_centre);
                centreHolder.setNeedPosition(true);
                return centreHolder;
            }
        };
        // The foot row and the pull listener let the adapter show its load state and call onPull
        // when more data is wanted.
        adapter.addFootHolder(new DefaultFootHolder(this, R.layout.item_foot));
        adapter.setOnPullLoadListener(this);
        recyclerView.addItemDecoration(new RectItemDecoration());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {

                List<CouponCenterBean.DatasBean.CouponsBean> data = adapter.getData();
                // Rejects a tap when there is no data or the position lies outside the data list,
                // so data.get cannot throw.
                if (data == null || data.size() == 0 || position >= data.size()) {
                    return;
                }

                // The coupon id is stored in productId and sent to the server as couponId.
                int productId = data.get(position).getCouponId();
                getCouponDetail(productId);
            }
        });

    }

    /**
     * Holds the one coupon popup. showRecivePop creates it and the popup's touch listener sets it
     * back to null after dismissing it.
     */
    private PopupWindow popupWindow;

    private void showRecivePop(CouponDetailBean.DatasBean.CouponBean couponDetail) {
        // While a popup is showing, a new call only dismisses it and does not open the new coupon.
        // A second tap therefore has to come after the first popup closes.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        } else {
            View popView = LayoutInflater.from(context).inflate(R.layout.pop_coupon_layout, null);
            popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // 设置背景
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            // 设置点击外部区域取消PopWindow的显示
            popupWindow.setOutsideTouchable(true);
            // 设置可以获取点击事件
            popupWindow.setFocusable(true);
            TextView tv_coupon_type, tv_coupon_price, tv_coupon_full, tv_use_conditions;
            Button btn_get_coupon;
            tv_coupon_type = (TextView) popView.findViewById(R.id.tv_coupon_type);
            tv_coupon_price = (TextView) popView.findViewById(R.id.tv_coupon_price);
            tv_coupon_full = (TextView) popView.findViewById(R.id.tv_coupon_full);
            tv_use_conditions = (TextView) popView.findViewById(R.id.tv_use_conditions);
            btn_get_coupon = (Button) popView.findViewById(R.id.btn_get_coupon);
            tv_coupon_type.setText(couponDetail.getCouponName() + "(" + couponDetail.getUseType() + ")");
            double money = couponDetail.getMoney();
            String type = couponDetail.getType();
            // Only the type "DISCOUNT" is shown as a discount rate, money divided by ten to one
            // decimal. For example, money 85 becomes "8.5折". Any other type prints the raw amount,
            // so 50 shows as "50.0".
            if (TextUtils.equals(type, "DISCOUNT")) {
                String discount = new DecimalFormat("0.0").format(money / 10);
                tv_coupon_price.setText(discount + "折");
            } else {
                tv_coupon_price.setText(money + "");
            }
            tv_coupon_full.setText("满" + couponDetail.getMinimumAmount() + "可用");
            int validDay = couponDetail.getValidDay();
            String validStartDate = couponDetail.getValidStartDate();
            String validEndDate = couponDetail.getValidEndDate();
            // These checks run in order and each later match overwrites the text. Start and end
            // dates beat validDay, and an end date alone beats validDay. If validDay is 0 and
            // neither date is set, the layout's own text stays.
            if (validDay != 0) {
                tv_use_conditions.setText("有效期：" + validDay + "天");
            }
            if (!TextUtils.isEmpty(validStartDate) && !TextUtils.isEmpty(validEndDate)) {
                tv_use_conditions.setText("有效使用时间：" + validStartDate + "至" + validEndDate);
            }
            if (TextUtils.isEmpty(validStartDate) && !TextUtils.isEmpty(validEndDate)) {
                tv_use_conditions.setText("截止失效时间：" + validEndDate);
            }

            // Copied into a final local so the click callback below can use it.
            final int couponId = couponDetail.getCouponId();
            // Any touch on the popup's own view dismisses it. Returning false lets the button
            // still receive its click.
            popView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (popupWindow != null && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        popupWindow = null;
                    }
                    return false;
                }
            });
            // throttleFirst passes the first claim tap and drops further taps for six seconds, so
            // quick repeated taps send one claim request. Subscribing on the main thread matches
            // the button's view events.
            RxView.clicks(btn_get_coupon).throttleFirst(6, TimeUnit.SECONDS)
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            OpenApi.getCoupon(context, couponId);
                        }
                    });
            // The popup is anchored to llParent and shown at the bottom, centred horizontally,
            // with no offset.
            popupWindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * In imitation mode this does nothing, so row taps open no popup.
     */
    private void getCouponDetail(int productId) {
        if (!Constants.isImitationData) {
            UIUtils.showProgressDialog(context, "正在加载");
            String username = SharedPreferenceUtil.getString(
                    getBaseContext(), "phone", "");
            Map<String, String> params = new HashMap<>();
            params.put("appkeys",
                    "YOUR_APP_KEY");
            params.put("account", Constants.account);
            // The signature is built from the account and the stored phone number, which is empty
            // if none was saved. Both values are also sent in plain form.
            params.put("sign", Utils.sign(Constants.account, username));
            params.put("username", username);
            params.put("couponId", productId + "");
            Api api = RxService.createApi(Api.class);
            Observable<CouponDetailBean> observable = api.getCouponDetail(params);
            // The request runs on the io scheduler and the callbacks run on the main thread, which
            // the progress dialog, toast and popup need. closeProgressDialog is called from onNext
            // and again from onCompleted or onError.
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<CouponDetailBean>() {
                        @Override
                        public void onCompleted() {
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onNext(CouponDetailBean bean) {
                            int code = bean.getCode();
                            // Code 0 means success and opens the popup. Any other code only shows
                            // the server's message.
                            if (code == 0) {
                                CouponDetailBean.DatasBean.CouponBean couponDetail = bean.getDatas().getCoupon();
                                showRecivePop(couponDetail);
                            } else {
                                ToastUtils.showToast(context, bean.getMessage());
                            }
                            UIUtils.closeProgressDialog();
                        }
                    });
        }
    }

    @OnClick({R.id.rl_title_left_icon})
    public void OnClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left_icon:
                finish();
                break;
        }
    }

    /**
     * The next page to request, starting at 1. It only moves forward after a successful page.
     */
    int pageIndex = 1;
    private DefaultAdapter adapter;
    /**
     * Starts true so the first onPull can load. It only becomes false once the last page has
     * arrived or imitation data is used.
     */
    private boolean hasMore = true;

    private void loadData() {
        // Imitation mode sets exactly one local coupon and marks the list as complete, so onPull
        // never loads again.
        if (Constants.isImitationData) {
            hasMore = false;
            List<CouponCenterBean.DatasBean.CouponsBean> listCoupons = new ArrayList<>();
            CouponCenterBean.DatasBean.CouponsBean bean = new CouponCenterBean.DatasBean.CouponsBean();
            bean.setCouponName("凯里景区优惠券");
            bean.setMinimumAmount(1000);
            bean.setMoney(50);
            bean.setType("部分品类");


            listCoupons.add(bean);
            adapter.setData(listCoupons);
            adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
        } else {
            UIUtils.showProgressDialog(context, "正在加载");
            String username = SharedPreferenceUtil.getString(
                    getBaseContext(), "phone", "");
            Map<String, String> params = new HashMap<>();
            params.put("appkeys",
                    "YOUR_APP_KEY");
            params.put("account", Constants.account);
            params.put("sign", Utils.sign(Constants.account, username));
            params.put("username", username);
            // Pages hold ten coupons, and pageIndex selects which one.
            params.put("pageSize", "10");
            params.put("pageIndex", pageIndex + "");
            Api api = RxService.createApi(Api.class);
            Observable<CouponCenterBean> observable = api.getCouponCenter(params);
            observable.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                    .subscribe(new Subscriber<CouponCenterBean>() {
                        @Override
                        public void onCompleted() {
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            UIUtils.closeProgressDialog();
                            ToastUtils.showToast(context, "加载失败");
                            // On failure pageIndex is unchanged and the load state is reset to the
                            // current hasMore, so the next pull retries the same page.
                            adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                        }

                        @Override
                        public void onNext(CouponCenterBean bean) {

                            if (bean.getCode() == 0) {
                                CouponCenterBean.DatasBean datas = bean.getDatas();
                                List<CouponCenterBean.DatasBean.CouponsBean> coupons = datas.getCoupons();
                                // Compares before incrementing. With three pages in total, pages 1
                                // and 2 leave hasMore true, but page 3 gives 3 < 3, which is
                                // false, so the foot shows no more data.
                                hasMore = pageIndex < datas.getTotalPages();
                                // Pages are appended with addData rather than setData, so earlier
                                // pages stay in the list.
                                adapter.addData(coupons);
                                LogUtil.e("-------page:" + pageIndex + "---total:" + datas.getTotal() + "-----hacMore=" + hasMore);
                                pageIndex++;
                                adapter.finishLoad(hasMore ? DefaultAdapter.LoadState.HASMORE : DefaultAdapter.LoadState.NONE);
                            } else {
                                // A non-zero code shows the server message, and pageIndex and the
                                // load state stay as they were.
                                ToastUtils.showToast(context, bean.getMessage());
                            }
                            UIUtils.closeProgressDialog();

                        }
                    });
        }
    }


    @Override
    public void onPull() {
        // The guard keeps a pull after the last page, or in imitation mode, from sending a
        // request.
        if (hasMore) {
            loadData();
        }
    }
}
