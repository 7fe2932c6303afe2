/*
 * Shows one custom tour request, fetched by its numeric id, on a detail screen. toMe packs the id
 * into an intent extra, and onCreate reads it back and binds the views. Unless
 * Constants.isImitationData is set, onCreate also shows a progress dialog and calls loadData.
 * loadData requests the detail on an IO thread and delivers it on the main thread, where onNext
 * either hands a code-0 response to showUi or shows a toast. showUi formats each customer field
 * into its text view; context and id are set in onCreate before loadData reads them.
 */
package com.garnevia.kailitour.customtour;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CustomDetailBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CustomDetailActivity extends BaseActivity {

    @InjectView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @InjectView(R.id.rl_title_left_icon)
    RelativeLayout rlTitleLeftIcon;
    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    @InjectView(R.id.iv_arrow_title)
    ImageView ivArrowTitle;
    @InjectView(R.id.ll_title_name)
    LinearLayout llTitleName;
    @InjectView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @InjectView(R.id.rl_title_right_icon)
    RelativeLayout rlTitleRightIcon;
    @InjectView(R.id.tv_title_right)
    TextView tvTitleRight;
    @InjectView(R.id.iv_add_note)
    TextView ivAddNote;
    @InjectView(R.id.tv_complete)
    TextView tvComplete;
    @InjectView(R.id.tv_edit)
    TextView tvEdit;
    @InjectView(R.id.divider)
    View divider;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.tv_nature)
    TextView tvNature;
    @InjectView(R.id.tv_go_adress)
    TextView tvGoAdress;
    @InjectView(R.id.tv_end_address)
    TextView tvEndAddress;
    @InjectView(R.id.tv_go_time)
    TextView tvGoTime;
    @InjectView(R.id.tv_end_time)
    TextView tvEndTime;
    @InjectView(R.id.tv_travel_day)
    TextView tvTravelDay;
    @InjectView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @InjectView(R.id.tv_budget)
    TextView tvBudget;
    @InjectView(R.id.tv_division_num)
    TextView tv_division_num;
    @InjectView(R.id.tv_division_state)
    TextView tvDivisionState;
    @InjectView(R.id.tv_needs)
    TextView tvNeeds;
    @InjectView(R.id.tv_note)
    TextView tvNote;
    @InjectView(R.id.tv_name)
    TextView tvName;
    @InjectView(R.id.tv_phone)
    TextView tvPhone;
    @InjectView(R.id.tv_eamil)
    TextView tvEamil;
    /**
     * Holds this activity so the subscriber callbacks can pass it to ToastUtils.
     */
    private Context context;
    private int id;

    /**
     * The extra key "id" and its int type must match what onCreate reads with getIntExtra.
     */
    public static void toMe(Context context, int id) {
        Intent intent = new Intent(context, CustomDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_detail);
        ButterKnife.inject(this);
        setTitle("查看需求单");
        context = this;
        // A missing extra yields the default 0, which is then sent as customtourId "0".
        id = getIntent().getIntExtra("id",0);
        // When imitation data is enabled, no request is made and the views keep whatever the
        // layout sets.
        if (!Constants.isImitationData) {
            UIUtils.showProgressDialog(this,"数据加载中...");
            loadData();
        }
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // Concatenating with an empty string turns the int into its decimal text, so 42 becomes
        // "42".
        params.put("customtourId", id + "");
        Api api = RxService.createApi(Api.class, "http://api.tour.example/");
        Observable<CustomDetailBean> observable = api.customtourDetail(params);
        // The network call runs on the IO scheduler while callbacks arrive on the main thread,
        // which showUi needs because it changes views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CustomDetailBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request only logs and closes the dialog; no message is shown
                        // and the views stay unfilled.
                        LogUtil.d(e.toString());
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(CustomDetailBean bean) {
                        if (bean!=null) {
                            int code = bean.getCode();
                            if (code==0) {
                                showUi(bean);
                            } else {
                                ToastUtils.showToast(context,"返回数据出错，请稍后再试");
                            }
                        } else {
                            ToastUtils.showToast(context,"返回空数据");
                        }
                        // Every onNext path reaches this line, so the dialog closes whether the
                        // data was shown or a toast was raised.
                        UIUtils.closeProgressDialog();
                    }
                });
    }

    private void showUi(CustomDetailBean bean) {
        // getData() and getCustomer() are dereferenced without checks, so a code-0 response must
        // carry both.
        CustomDetailBean.DataBean.CustomerBean customer = bean.getData().getCustomer();
        String adultNum = customer.getAdultNum();
        String childNum = customer.getChildNum();
        String areaName = customer.getAreaName();
        String fromCity = customer.getFromCity();
        String startDate = customer.getStartDate();
        String endDate = customer.getEndDate();
        String dayNum = customer.getDayNum();
        int budget = customer.getBudget();
        String csNums = customer.getCsNums();
        String phone = customer.getPhone();
        String needs = customer.getNeeds();
        String email = customer.getEmail();
        String remark = customer.getRemark();
        String realname = customer.getRealname();
        String type = customer.getType();
        String status = customer.getStatus();
        tvGoAdress.setText(areaName);
        tvEndAddress.setText(fromCity);
        tvGoTime.setText("出发时间：" + startDate);
        // An empty or null endDate shows a fixed pending label instead of a date.
        if (!TextUtils.isEmpty(endDate)) {
            tvEndTime.setText("返回时间：" + endDate);
        } else {
            tvEndTime.setText("返回时间：待定");
        }
        // dayNum is compared as text: "0" shows an adjustable label, and any other value such as
        // "5" shows "5天".
        if (dayNum.equals("0")) {
            tvTravelDay.setText("可调整");
        } else {
            tvTravelDay.setText(dayNum + "天");
        }
        tv_division_num.setText(csNums + "位定制师提供行程报价");
        // With adults "2" and children "1" this gives "2成人+1儿童"; adults "0" and children "3" give
        // "3儿童"; adults "4" and children "0" give "4成人". When both are "0", the first inner branch
        // wins and shows "0儿童".
        if (adultNum.equals("0") || childNum.equals("0")) {
            if (adultNum.equals("0")) {
                tvPeopleNum.setText(childNum + "儿童");
            } else if (childNum.equals("0")) {
                tvPeopleNum.setText(adultNum + "成人");
            }
        } else {
            tvPeopleNum.setText(adultNum + "成人+" + childNum + "儿童");
        }
        // A budget of 0 means no stated budget; otherwise the number gets a currency suffix, so
        // 3000 shows "3000元".
        if (budget == 0) {
            tvBudget.setText("未明确预算");
        } else {
            tvBudget.setText(budget + "元");
        }
        // The comma pattern matches literally, so "a,b,c" becomes "a b c".
        needs = needs.replaceAll(",", " ");
        tvNeeds.setText(needs);
        if (TextUtils.isEmpty(remark)) {
            tvNote.setText("无");
        } else {
            tvNote.setText(remark);
        }
        // Lets a long note scroll inside its own TextView.
        tvNote.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvName.setText(realname);
        tvPhone.setText(phone);
        tvEamil.setText(email);
        tvDivisionState.setText(status);
        tvNature.setText(type);
    }
}
