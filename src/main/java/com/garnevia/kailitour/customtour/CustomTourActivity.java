/*
 * Lets the user request a custom trip. The user enters an origin and a destination, picks the
 * private or group tab, dates, a head count and a per-person budget from a slider, and
 * generatePlan checks these inputs and hands them to PersonalCustomActivity. Views arrive through
 * ButterKnife injection in onCreate, and every registered click goes to onClick, which branches by
 * view id. Travel dates for the private tab are reread from the "date" shared preferences in every
 * onResume. onCreate also requests a page of case-sharing lines from the server, and setData turns
 * a successful reply into sample cards followed by four fixed recommender cards.
 */
package com.garnevia.kailitour.customtour;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.ServerActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.LinesListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.liveIn.SelectDateForHotelActivity;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.tourIn.LineDetailActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtil;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.DialogUtils;
import com.garnevia.kailitour.utils.EditInputFilter;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.NetUtils;
import com.garnevia.kailitour.utils.PermissionUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.utils.text.TextViewUtil;
import com.garnevia.kailitour.widget.ProgressView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Registers itself as the budget slider's listener, so onProgressChange keeps budget current for
 * generatePlan.
 */
public class CustomTourActivity extends BaseActivity implements ProgressView.OnProgressChangedListener {

    @InjectView(R.id.tv_source)
    EditText sourceView;
    @InjectView(R.id.tv_dest)
    EditText destView;
    @InjectView(R.id.et_adult)
    EditText adultView;
    @InjectView(R.id.et_child)
    EditText childView;
    @InjectView(R.id.cb)
    CheckBox checkBox;
    @InjectView(R.id.tv_go_date)
    TextView tv_go_date;
    @InjectView(R.id.tv_go_back_date)
    TextView tv_go_back_date;
    @InjectView(R.id.tv_person_number)
    TextView tv_person_number;

    /**
     * Both hold DateUtils-formatted text that is set in onResume. They stay null until a stored
     * date parses, and the group branch of generatePlan blanks endTime.
     */
    private String startTime; //出发时间
    private String endTime;  //返回日期
    private int day; //天数

    /**
     * Opened on the "date" preferences file in onCreate; onResume reads the dateIn and dateOut
     * keys from it.
     */
    private SharedPreferences sp;
    private SimpleDateFormat simpleDateFormat;
    private String adult;
    private String child;
    /**
     * Set only by the group date picker. generatePlan refuses a group plan while this value is
     * empty.
     */
    private String teamDate;

    /**
     * Sent to the server as the areaCode parameter in initParams.
     */
    private String areaCode = "";                    // 区域码
    /**
     * Page number sent by initParams; each request asks for 10 items per page.
     */
    private int pageIndex = 1;
    boolean hasMore = true;
    /**
     * The same object as this, kept so that anonymous callbacks can pass it as a Context.
     */
    Activity activity;
    TextView tv_budget;
    LinearLayout ll_1;
    LinearLayout ll_2;
    ProgressView progressView;

    /**
     * Starts the screen with no extras. Everything the screen needs is entered by the user or read
     * from preferences.
     */
    public static void toMe(Context context) {
        Intent intent = new Intent(context, CustomTourActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_tour);
        // Must follow setContentView so the annotated fields and click bindings can find their
        // views.
        ButterKnife.inject(this);
        activity = this;
        setTitle("定制旅行");//设置默认的标题，和左边图片
        ((ImageView) this.findViewById(R.id.iv_title_left)).setImageResource(R.mipmap.icon_title_back_2);
        ((ImageView) this.findViewById(R.id.iv_title_right)).setImageResource(R.mipmap.icon_three_dot);
        this.findViewById(R.id.rl_title_right_icon).setVisibility(View.VISIBLE);
        this.findViewById(R.id.title).setBackgroundColor(Color.TRANSPARENT); //设置背景颜色
        this.findViewById(R.id.divider).setVisibility(View.GONE); //设置下面的线条

        tv_budget = ((TextView) findViewById(R.id.tv_budget));
        ll_1 = ((LinearLayout) findViewById(R.id.ll_1));
        ll_2 = ((LinearLayout) findViewById(R.id.ll_2));
        progressView = (ProgressView) findViewById(R.id.pv);
        // From here on, slider moves update both budget and the budget text.
        progressView.setOnProgressChangedListener(this);

        sp = getSharedPreferences("date", Context.MODE_PRIVATE);
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");

        //限制输入数量
        InputFilter[] filters = {new EditInputFilter(activity)};
        tv_person_number.setFilters(filters);

        // Fires the sample-list request as soon as the screen is built. The recommender cards are
        // added only inside setData, so they appear only after a reply with code 0.
        loadData();
    }

    @OnClick({R.id.rl_title_right_icon, R.id.tv_team, R.id.tv_private, R.id.tv_get_plan, R.id.tv_go_date,
            R.id.tv_go_back_date, R.id.tv_know_more, R.id.tv_sample_more, R.id.tv_recommend_more, R.id.tv_tell, R.id.tv_contact})
    public void onClick(View view) {
        // One handler serves every id listed in the annotation, and it branches on the id of the
        // clicked view.
        switch (view.getId()) {
            case R.id.rl_title_right_icon://右上角菜单
                alertSelectDialog();// 弹出框
                break;
            case R.id.tv_contact://在线联系客服
                // 判断是否已经登陆
                boolean isLogin = SharedPreferenceUtil.getBoolean(activity, "isLogin", false);
                if (isLogin) {
                    Intent intent = new Intent(activity, ServerActivity.class);
                    startActivity(intent);
                } else {//否则去登陆
                    LoginActivity.show(activity);
                }
                break;
            case R.id.tv_tell:
                // The dial intent starts only in the True callback. The False callback shows a
                // hint to check the call permission instead.
                PermissionUtil.verifyCallPhonePermissions(activity, new PermissionUtil.Callback() {
                    @Override
                    public void True() {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "000-00000000"));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }

                    @Override
                    public void False() {
                        ToastUtils.showToast(activity, "请检查拨打电话的权限");
                    }
                });
                break;
            case R.id.tv_private: //个人
                // 0 selects the private tab and 1 the group tab; generatePlan reads the same value
                // through lastPos.
                switchTab(0);
                break;
            case R.id.tv_team:  //团体
                switchTab(1);
                break;
            case R.id.tv_go_date: //团体出发日期选择
                DialogUtils.showDatePickDlg(activity, new DialogUtils.IDateCallback() {
                    @Override
                    public void onSelect(DatePicker datePicker, int year, int month, int day, String dayOfWeek, boolean isToday, long dayTime) {

                        // Only dayTime is used. It is formatted into teamDate, which generatePlan
                        // requires before it builds a group plan.
                        teamDate = DateUtils.dateFormat(dayTime);
                        tv_go_date.setText(teamDate);
                    }
                }, 0, DateUtils.getToday());
                break;
            case R.id.tv_go_back_date: //出发和返回日期选择
                // No result is read here. onResume picks up the dates from the "date" preferences
                // when this screen becomes visible again.
                SelectDateForHotelActivity.Open(this, "出发", "返回");
                break;
            case R.id.tv_get_plan: //生成方案
                generatePlan();
                break;
            case R.id.tv_sample_more: //更多案例
                CustomTourSampleActivity.toMe(this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A key that was never stored yields "", which does not parse. The catch blocks then leave
        // the millis at 0 and the time strings at their previous values.
        String et_dateIn = sp.getString("dateIn", "");
        String et_dateOut = sp.getString("dateOut", "");
        long startMillis = 0;
        long endMillis = 0;
        // Two separate try blocks are used, so a bad return date does not discard a good departure
        // date.
        try {
            startMillis = simpleDateFormat.parse(et_dateIn).getTime();
            startTime = DateUtils.dateFormat(startMillis);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            endMillis = simpleDateFormat.parse(et_dateOut).getTime();
            endTime = DateUtils.dateFormat(endMillis);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The range text needs both strings. Until both have parsed once, the view keeps whatever
        // text it already had.
        if (startTime != null && endTime != null) {
            tv_go_back_date.setText(startTime + "至" + endTime);
        }
        // This runs even when parsing failed, so DateUtil.getDay may receive 0 for either bound.
        // The result goes to day, which the private plan passes on.
        day = DateUtil.getDay(startMillis, endMillis);
        LogUtil.d("时间差=" + day);
    }

    //生成方案
    private void generatePlan() {

        // Origin and destination are required on both tabs and are checked first, so their
        // messages take priority over head-count errors.
        String source = sourceView.getText().toString().trim();
        if (TextUtils.isEmpty(source)) {
            ToastUtils.showToast(CustomTourActivity.this, "出发地不能为空");
            return;
        }
        String dest = destView.getText().toString().trim();
        if (TextUtils.isEmpty(dest)) {
            ToastUtils.showToast(CustomTourActivity.this, "目的地不能为空");
            return;
        }
        if (budget == 0) {
        }
        boolean checked = checkBox.isChecked();
        if (checked) {
        }

        // switchTab only ever sets lastPos to 0 or 1, so exactly one of these branches runs.
        if (lastPos == 0) {

            adult = adultView.getText().toString().trim();
            child = childView.getText().toString().trim();
            // One of adult or child is enough. For example, adult "2" with child empty passes, and
            // both strings are sent exactly as typed.
            if (TextUtils.isEmpty(adult) && TextUtils.isEmpty(child)) {
                ToastUtils.showToast(CustomTourActivity.this, "出行人数量不能为空");
                return;
            }
            // The private plan uses the dates read in onResume, which are still null if no stored
            // date has parsed yet.
            PersonalCustomActivity.toMe(this, lastPos, source, dest, startTime, endTime, adult, child, budget, day, "个人定制");
        } else if (lastPos == 1) {
            // The group tab takes its head count from tv_person_number and its single date from
            // teamDate, instead of the adult and child fields and the date range.
            String teamNum = tv_person_number.getText().toString().trim();
            if (TextUtils.isEmpty(teamNum)) {
                ToastUtils.showToast(CustomTourActivity.this, "出行人数量不能为空");
                return;
            } else if (TextUtils.isEmpty(teamDate)) {
                ToastUtils.showToast(CustomTourActivity.this, "请选择出行时间");
                return;
            }

            // Group plans carry no return date, child count or length, so these are blanked before
            // the call. endTime and day are fields, so they stay blank until the next onResume
            // reloads them.
            child = "";
            endTime = "";
            day = 0;
            PersonalCustomActivity.toMe(this, lastPos, source, dest, teamDate, endTime, teamNum, child, budget, day, "团体定制");
        }


    }

    /**
     * The currently selected tab: 0 for private, which is the starting value, or 1 for group.
     */
    int lastPos = 0;

    /**
     * Shows a drop-down menu under the right title icon. Tapping any of its four entries closes
     * the popup.
     */
    private void alertSelectDialog() {

        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_custom_tour, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentView.findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_customer_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_meassage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
        contentView.findViewById(R.id.tv_order).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupWindow.dismiss();
            }
        });
        // Lets a touch outside the popup close it as well.
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(findViewById(R.id.iv_title_right), 0, 10);
    }


    private void switchTab(int pos) {
        // Selecting the tab that is already current does nothing. Otherwise the chosen tab's
        // indicator and content become visible, and the other tab's pair is set to GONE so it
        // takes no space.
        if (lastPos != pos) {
            lastPos = pos;
            this.findViewById(R.id.iv_private).setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
            this.findViewById(R.id.iv_team).setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
            this.findViewById(R.id.ll_private).setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
            this.findViewById(R.id.ll_team).setVisibility(pos == 0 ? View.GONE : View.VISIBLE);
        }
    }


    // ---------------------------------------------------------网络请求
    /***
     * 拼接请求参数
     */
    private Map<String, String> initParams() {
        // Builds the query for one page of lines of type 案例分享. Every value is a String, so numbers
        // such as pageIndex are concatenated with "" first.
        Map<String, String> params = new HashMap<>(8);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        //验证值
        params.put("sign", Utils.sign(Constants.account));
        //地区编号
        params.put("areaCode", areaCode);
        //行为类型
        params.put("lineType", "案例分享");
        //列表页面编号
        params.put("pageIndex", "" + pageIndex);
        //每页的数据量
        params.put("pageSize", "10");

        return params;
    }

    /**
     * 向服务器请求数据
     */
    private void loadData() {

        // When Constants.isImitationData is set, this method does nothing, so neither sample cards
        // nor recommender cards are added.
        if (!Constants.isImitationData) {
            //检查网络
            if (!NetUtils.isConnected(this)) {
                ToastUtils.showToast(this, "请检查网络！");
            } else {
                // The dialog opened here is closed in onError and at the end of onNext;
                // onCompleted leaves it alone.
                UIUtils.showProgressDialog(this, "数据加载中...");
                Api api = RxService.createApi(Api.class);
                Observable<LinesListBean> observable = api.QueryLineList(initParams());
                // The request runs on the io scheduler and its results arrive on the main thread,
                // which setData needs because it changes views.
                observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<LinesListBean>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                                UIUtils.closeProgressDialog();
                            }

                            @Override
                            public void onNext(LinesListBean bean) {
                                if (bean != null) {
                                    // Code 0 means success, and the products go to setData. Any
                                    // other code shows the server's message, or a generic
                                    // parse-failure text when that message is empty.
                                    if (bean.getCode() == 0) {
                                        LinesListBean.DataBean dataBean = bean.getData();
                                        List<LinesListBean.DataBean.ProductsBean> products = dataBean.getProducts();
                                        setData(products);
                                    } else {
                                        if (!TextUtils.isEmpty(bean.getMessage())) {
                                            ToastUtils.showToast(activity, bean.getMessage());
                                        } else {
                                            ToastUtils.showToast(activity, "数据解析失败");
                                        }
                                    }
                                }
                                // Closes the dialog for every delivered item, including a null
                                // bean, which otherwise changes nothing.
                                UIUtils.closeProgressDialog();
                            }
                        });
            }
        }
    }

    /**
     * Rebuilds the sample list from the products, then appends the four recommender cards. It is
     * called from onNext on the main thread.
     */
    private void setData(List<LinesListBean.DataBean.ProductsBean> products) {
        LayoutInflater inflater = LayoutInflater.from(this);
        // Clearing first means a repeated call replaces the sample cards rather than adding to
        // them. A null or empty list simply leaves ll_1 empty.
        ll_1.removeAllViews();
        if (products != null && products.size() > 0) {
            for (int i = 0; i < products.size(); i++) {
                View view = inflater.inflate(R.layout.item_custom_tour_sample, null);
                TextView tv_sample_name = (TextView) view.findViewById(R.id.tv_sample_name);
                ImageView iv_sample = (ImageView) view.findViewById(R.id.iv_sample);
                LinearLayout ll_child = (LinearLayout) view.findViewById(R.id.ll_child);

                tv_sample_name.setText(products.get(i).getProductName());
                List<LinesListBean.DataBean.ProductsBean.ProductImagesBean> productImages = products.get(i).getProductImages();
                if (productImages != null && productImages.size() > 0) {
                    // Only the first image of a product is loaded. Products without images leave
                    // iv_sample as it was inflated.
                    UIUtils.showImage(activity, productImages.get(0).getSource(), iv_sample);
                }

                final int productId = products.get(i).getProductId();
                // The id is stored on the view as a boxed Integer, and the listener reads it back
                // from the tapped view. For example, tag 1024 opens LineDetailActivity with
                // "1024".
                view.setTag(productId);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final int productId = (Integer) v.getTag();
                        LineDetailActivity.toMe(activity, productId + "");
                    }
                });
                ll_1.addView(view);
            }
        }

        // Three parallel arrays describe the four fixed cards. Index i in each array refers to the
        // same person, so every array must hold at least four entries.
        String[] tuijianName = {"定制师-阿青", "芳芳", "小五哥", "明远"};
        int[] pic = {R.mipmap.sample_4, R.mipmap.sample_5, R.mipmap.sample_6, R.mipmap.sample_7};
        int[] serviceNos = {18, 20, 137, 87};
        for (int i = 0; i < 4; i++) {
            // inflate 时直接挂到 ll_2 上，返回的是 ll_2 本身
            ViewGroup viewGroup = (ViewGroup) inflater.inflate(R.layout.item_custom_shi, ll_2);
            // Each inflate appends to ll_2, so the card added in pass i sits at index i only if
            // ll_2 had no children before the loop.
            View childAt = viewGroup.getChildAt(i);
            TextView tv_recommend_name = (TextView) childAt.findViewById(R.id.tv_recommend_name);
            ImageView iv_recommend = (ImageView) childAt.findViewById(R.id.iv_recommend);
            TextView tv_service_no = (TextView) childAt.findViewById(R.id.tv_service_no);
            tv_recommend_name.setText(tuijianName[i]);
            iv_recommend.setImageResource(pic[i]);
            // For example, serviceNos[2] = 137 produces the text "服务137人".
            tv_service_no.setText("服务" + serviceNos[i] + "人");

            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

    }

    /**
     * Per-person budget in whole units, taken from the slider. 0 means no limit and is passed
     * unchanged to PersonalCustomActivity.
     */
    int budget;

    @Override
    public void onProgressChange(float progress) {
        // The cast truncates, so 259.8 becomes 259. The displayed number uses the same cast, so
        // the text and budget always agree.
        budget = (int) progress;
        SpannableString spannableString = new TextViewUtil(this)
                .append("人均预算  ")
                .append(progress == 0 ? "不限" : String.valueOf((int) progress))
                .foregroundcolor(Color.parseColor("#cccccc"))
                .append("  元")
                .build();
        tv_budget.setText(spannableString);
    }
}
