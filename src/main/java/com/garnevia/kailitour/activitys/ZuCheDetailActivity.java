/*
 * Shows one rental car's details, recommendations and reviews, and turns the driver form into an
 * order that is handed to the payment screen. onCreate binds the views, then initView reads the
 * car id and stored rental dates and sets up the banner, four tabs and a two-column recommendation
 * grid, after which loadData and loadCommentData fetch data. When Constants.isImitationData is
 * set, these steps use built-in sample data instead of the Api calls. A successful detail response
 * fills the header, builds the HTML for the first two tabs and supplies the car type that the
 * recommendation request sends; the comment response supplies commentList, which decides what the
 * reviews tab shows. Tapping pay validates the form and login state before saveOrder posts the
 * order.
 */
package com.garnevia.kailitour.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CarCommentListBean;
import com.garnevia.kailitour.bean.CarOrderBean;
import com.garnevia.kailitour.bean.ZcDetailBean;
import com.garnevia.kailitour.bean.ZcListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.RecommendCarHolder;
import com.garnevia.kailitour.mine.ShareActivity;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.pay.PayActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.ticket.GridItemDecoration;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtil;
import com.garnevia.kailitour.utils.DoubleFormatTool;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.FlyBanner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own tab listener. position, tabText and commentList are shared between the load
 * callbacks and onTabSelected, so what a tab shows depends on which responses have already
 * arrived.
 */
public class ZuCheDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Set to this in onCreate before initView, which passes it to SharedPreferenceUtil, the
     * adapter's holders and toasts; it must be assigned first or those calls receive null.
     */
    Activity activity;

    @InjectView(R.id.tv_price)
    TextView priceView;
    @InjectView(R.id.tv_car_name)
    TextView nameView;
    @InjectView(R.id.tv_car_types)
    TextView typesView;
    @InjectView(R.id.tv_start_date)
    TextView startDateView;
    @InjectView(R.id.tv_days)
    TextView tv_days;
    @InjectView(R.id.tv_end_date)
    TextView endDateView;
    @InjectView(R.id.et_name)
    EditText drivernameView;//姓名
    @InjectView(R.id.et_code)
    EditText codeView;//身份证号
    @InjectView(R.id.et_phone)
    EditText phoneView;//手机号
    @InjectView(R.id.tl)
    TabLayout tabLayout;
    @InjectView(R.id.webview)
    WebView webView;
    @InjectView(R.id.ll_term)
    LinearLayout ll_term;
    @InjectView(R.id.cb)
    CheckBox checkBox;

    @InjectView(R.id.recycler)
    RecyclerView recyclerView;

    @InjectView(R.id.tv_zhifu)
    TextView tvZhifu;
    @InjectView(R.id.tv_jine)
    TextView tvJine;
    @InjectView(R.id.tv_fuhao)
    TextView tvFuhao;


    @InjectView(R.id.tv_score)//评分
            TextView tvScore;
    @InjectView(R.id.tv_comments_num)
    TextView tvCommentsNum;
    @InjectView(R.id.iv_avatar)
    ImageView ivAvatar;
    @InjectView(R.id.tv_nick)
    TextView tvNick;
    @InjectView(R.id.tv_comment_socre)
    TextView tvCommentSocre;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.tv_comment_content)
    TextView tvCommentContent;

    @InjectView(R.id.iv_comment_1)
    ImageView ivComment1;
    @InjectView(R.id.iv_comment_2)
    ImageView ivComment2;
    @InjectView(R.id.iv_comment_3)
    ImageView ivComment3;
    @InjectView(R.id.iv_comment_4)
    ImageView ivComment4;
    @InjectView(R.id.rl_all_comment)
    RelativeLayout rlAllComment;
    @InjectView(R.id.ll_comment)
    LinearLayout llComment;
    @InjectView(R.id.banner)
    FlyBanner banner;


    /**
     * Backs the recommendation grid; getRecommedData replaces its data with at most four cars.
     */
    DefaultAdapter adapter;

    /**
     * Car type from the detail response, sent as the hot parameter of the recommendation request.
     * It stays null until loadData succeeds, which is why the server path calls getRecommedData
     * only after assigning it.
     */
    String type;
    /**
     * Car id from the launching Intent, -1 if none was passed. It is sent as id for details and
     * comments, as pid in the order and as carId to the comment list.
     */
    private int id;
    /**
     * Pick-up and return date strings exactly as stored in shared preferences. They are sent
     * unformatted to the detail and order requests and are parsed only for display.
     */
    private String zcDateIn;
    private String zcDateOut;
    /**
     * HTML currently loaded into webView. tabText1 and tabText2 hold the pages for tabs 0 and 1,
     * built by setData from the detail response.
     */
    String tabText;
    String tabText1;
    String tabText2;
    /**
     * Detail of the shown car. It is null until the detail request succeeds, and outside sample
     * mode the share action does nothing while it is null.
     */
    private ZcDetailBean.DatasBean datasBean;
    /**
     * Created only outside sample mode. showUi hands it the image urls, which works because showUi
     * is only reached from the server path.
     */
    private ViewPagerItem viewPagerItem;

    /**
     * Trimmed form values saved by submit so that initParams can read them when the order request
     * is built.
     */
    private String name;
    private String code;
    private String phone;
    /**
     * Comments from the last successful comment response. onTabSelected shows the reviews panel
     * for tab 2 only when this list is non-empty.
     */
    private List<CarCommentListBean.DatasBean.CommentListBean> commentList;

    /**
     * Opens this screen for one car id; initView reads the same "id" extra back and falls back to
     * -1 when it is absent.
     */
    public static void toMe(Context context, int id) {
        Intent intent = new Intent(context, ZuCheDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zuche_detail);
        // Binds all @InjectView fields and click handlers. It must run after setContentView and
        // before initView, which touches those fields.
        ButterKnife.inject(this);
        activity= this;
        setTitle("订单填写");
        // Shows the share button; its clicks reach onClick through the rl_title_right_icon case.
        findViewById(R.id.rl_title_right_icon).setVisibility(View.VISIBLE);
        ((ImageView)findViewById(R.id.iv_title_right)).setImageResource(R.mipmap.icon_title_share_2);


        // Order matters: initView sets id and the date strings that loadData and loadCommentData
        // send, and creates the adapter that loadData's recommendation step fills.
        initView();
        loadData();
        loadCommentData();

    }

    private void initView() {
        id = getIntent().getIntExtra("id", -1);
        LogUtil.e("接收到显示的参数--id=" + id);

        // Both default to empty strings when nothing is stored, and they still reach the detail
        // and order requests unchanged.
        zcDateIn = SharedPreferenceUtil.getString(activity, "zcDateIn", "");
        zcDateOut = SharedPreferenceUtil.getString(activity, "zcDateOut", "");

        Date dateIn1 = DateUtil.stringToDate1(zcDateIn);
        Date dateOut1 = DateUtil.stringToDate1(zcDateOut);
        // Shows only month-day and hour:minute. The year is dropped from the visible dates, which
        // stay empty until a rental search has stored them (a record or a search result opens
        // this screen without one).
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        // For example, a stored date that parses to 5 March 14:30 displays as 03-05 14:30, while a
        // null parse result gives an empty label.
        String startDate = dateIn1 == null ? "" : simpleDateFormat.format(dateIn1);
        String endDate = dateOut1 == null ? "" : simpleDateFormat.format(dateOut1);
        LogUtil.e("租车页面跳转显示的参数==startDate=" + startDate + "--endDate=" + endDate);

        startDateView.setText(startDate);
        endDateView.setText(endDate);

        // Sample mode shows two fixed banner images. Otherwise a ViewPagerItem is created with its
        // indicator turned off, and it receives the real images later in showUi.
        if (Constants.isImitationData)
        {
            List<String> urls = new ArrayList<>();
            urls.add("https://pic2.58cdn.com.cn/p1/big/n_v2b85fee3ef35d4122a97ea8939f9e5a69.jpg?w=380&h=285");
            urls.add("https://pic1.58cdn.com.cn/p1/big/n_v280c363f5824447b7b8721016c4ba798c.jpg?w=380&h=285");
            banner.setImagesUrl(urls);
        }else {
            viewPagerItem = new ViewPagerItem(this);
            viewPagerItem.disableIndicator();
        }


        // Tab indices 0 to 3 are what position and onTabSelected switch on, so the order of these
        // four addTab calls fixes which content each tab shows.
        tabLayout.addTab(tabLayout.newTab().setText("预订须知"));
        tabLayout.addTab(tabLayout.newTab().setText("车型介绍"));
        tabLayout.addTab(tabLayout.newTab().setText("游友点评"));
        tabLayout.addTab(tabLayout.newTab().setText("保险服务"));
        // The listener is registered after the tabs are added, so the first tab's automatic
        // selection does not call onTabSelected. position starts at 0 to match, and setData loads
        // tab 0's page itself.
        tabLayout.addOnTabSelectedListener(this);


        // Two columns, so the at most four recommended cars fill up to two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        // Each item gets a RecommendCarHolder inflated from holder_recommend_car; the list itself
        // comes from getRecommedData.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                RecommendCarHolder recommendCarHolder = new RecommendCarHolder(activity, R.layout.holder_recommend_car);
                return recommendCarHolder;
            }
        };
        recyclerView.addItemDecoration(new GridItemDecoration());
        recyclerView.setAdapter(adapter);

    }

    private void loadData() {
        // Sample mode shows the booking notice directly and loads sample recommendations without
        // any request.
        if (Constants.isImitationData)
        {
            yudingXuzhi();
            getRecommedData();
        }else {

            // The dialog opened here is closed by the subscriber's onCompleted or onError.
            UIUtils.showProgressDialog(activity, "数据加载中...");
            Map<String, String> params = new HashMap<>(8);
            params.put("appkeys", "YOUR_APP_KEY");
            params.put("account", Constants.account);
            // Signed from the account alone; initParams signs orders with Utils.getSign on the
            // user's phone instead.
            params.put("sign", Utils.sign(Constants.account));
            params.put("id", id + "");
            params.put("startDate", zcDateIn);
            params.put("endDate", zcDateOut);

            Api api = RxService.createApi(Api.class);
            Observable<ZcDetailBean> observable = api.getCarDetailList(params);
            // The request runs on an io thread and the callbacks run on the main thread, because
            // they update views.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ZcDetailBean>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e("onCompleted: ");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request is only logged; the header, tabs and
                            // recommendations stay empty.
                            UIUtils.closeProgressDialog();
                            LogUtil.e("onError: " + e.getMessage());
                        }

                        @Override
                        public void onNext(ZcDetailBean bean) {
                            int code = bean.getCode();
                            // Only code 0 counts as success; any other code shows the server's
                            // message and leaves the screen unfilled.
                            if (code == 0) {
                                datasBean = bean.getDatas();
                                showUi(datasBean);
                                setData(datasBean);

                                // type must be assigned before getRecommedData, which sends it as
                                // the hot filter.
                                type = datasBean.getCarType();

                                getRecommedData();

                            } else {
                                ToastUtils.showToast(activity, bean.getMessage());
                            }

                        }
                    });
        }
    }


    /**
     * Fills the header from the detail. For gearbox 自动, 5 passengers and displacement 1.6, the
     * type line reads 自动·5座·1.6L.
     */
    private void showUi(ZcDetailBean.DatasBean datasBean) {
        String gearbox = datasBean.getGearbox();
        int passengers = datasBean.getPassengers();
        double displacement = datasBean.getDisplacement();
        String carType = gearbox + "·" + passengers + "座·" + displacement + "L";
        String name = datasBean.getName();
        nameView.setText(name);
        typesView.setText(carType);


        String days = datasBean.getDays();
        tv_days.setText(days + "天");

        double deposit = datasBean.getDeposit();//押金
        double sumPrice = datasBean.getSumPrice();//总价
        // The price shown is deposit plus total price; for example, 2000 + 300 gives 2300 before
        // DoubleFormatTool formats it.
        priceView.setText(DoubleFormatTool.valueFormat(deposit + sumPrice));

        List<String> imageUrls = datasBean.getImageUrls();
        // viewPagerItem is non-null here because initView created it in its server branch.
        viewPagerItem.setData(imageUrls);


    }

    /**
     * Builds the HTML pages for tabs 0 and 1 once per detail response and stores them for
     * onTabSelected; tabs 2 and 3 get no page here.
     */
    private void setData(ZcDetailBean.DatasBean datasBean) {

        StringBuilder sb = new StringBuilder();
        sb.append("<html><body>");
        sb.append(" ").append(datasBean.getRemind()).append("<br>");
        sb.append("</p>");
        sb.append("</body></html>");
        tabText1 = sb.toString();


        sb.delete(0, sb.length());
        sb.append("<html><body>");
        // Tab 1 lists brand, type, passenger count and gearbox, one labelled paragraph each, in
        // the builder just cleared from tab 0's page.
        sb.append("<p>汽车品牌：").append(datasBean.getCarBrand()).append("<br>");
        sb.append("</p>");

        sb.append("<p>汽车类型：").append(datasBean.getCarType()).append("<br>");
        sb.append("</p>");

        sb.append("<p>乘坐人数：").append(datasBean.getPassengers()).append("<br>");
        sb.append("</p>");

        sb.append("<p>变速箱类型：").append(datasBean.getGearbox()).append("<br>");
        sb.append("</p>");
        sb.append("</body></html>");
        tabText2 = sb.toString();
        sb.delete(0, sb.length());


        // Loads the page for whichever tab is selected when the response arrives, so if the user
        // moved to tab 1 during loading, the model page is shown.
        tabText = getTabText();
        webView.loadDataWithBaseURL(null, tabText, "text/html", "UTF-8", null);

    }

    /**
     * Returns tabText1 for tab 0 and tabText2 for tab 1. For tabs 2 and 3 it returns tabText
     * unchanged, that is, whatever page was last stored.
     */
    private String getTabText() {

        if (position == 0) {
            tabText = tabText1;
        } else if (position == 1) {
            tabText = tabText2;
        }
        return tabText;
    }


    /**
     * One handler serves the four ids bound in the injector; the switch on view id picks the
     * action.
     */
    @OnClick({R.id.tv_term, R.id.tv_zhifu, R.id.rl_all_comment, R.id.rl_title_right_icon})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_term:
                ReservationClauseActivity.show(activity,3);
                break;
            case R.id.tv_zhifu:
                submit();
                break;
            case R.id.rl_all_comment:
                // The comment list is opened with the key carId and the car id as a string, for
                // example "15".
                CommentListActivity.toMe(this, "carId", id + "");
                break;
            case R.id.rl_title_right_icon://右上角 分享按钮
                Intent intent = new Intent(this, ShareActivity.class);
                // Sample mode shares fixed content. Otherwise sharing waits for datasBean, so a
                // tap before the detail has loaded does nothing.
                if (Constants.isImitationData) {
                    intent.putExtra("imgurl", "https://pic1.58cdn.com.cn/p1/big/n_v280c363f5824447b7b8721016c4ba798c.jpg?w=380&h=285");
                    intent.putExtra("url", "");
                    intent.putExtra("title", "");
                    intent.putExtra("text", "这是租车");
                    startActivity(intent);
                }else if (datasBean != null) {
                    String img = datasBean.getLogoOneToOne();
                    String url = "";
                    String name = datasBean.getCarBrand();//汽车品牌
                    String address = datasBean.getCarType();//汽车型号
                    double price = datasBean.getDeposit();//押金
                    String title = datasBean.getGearbox();//变速箱型号
                    // For type SUV, gearbox 自动 and deposit 3000, the text is a newline, SUV, a
                    // newline, then 自动 押金：3000.0元; the double deposit keeps its .0.
                    String text = "\n" + address + "\n" + title + " 押金：" + price + "元";
                    intent.putExtra("imgurl", img);
                    intent.putExtra("url", url);
                    // The share title is the car brand, and the url extra is always empty.
                    intent.putExtra("title", name);
                    intent.putExtra("text", text);
                    startActivity(intent);
                }

                break;
        }

    }

    /**
     * Checks run in a fixed order, and the first failure shows a toast and returns: agreement
     * checkbox, name, ID card present, ID card format, phone present, phone format, then login.
     */
    private void submit() {

        boolean checked = checkBox.isChecked();
        if (!checked) {
            UIUtils.showToast(activity, "您没有同意预订条款，不能预订");
            return;
        }

        // Trimming means input made only of spaces counts as empty in the checks below.
        name = drivernameView.getText().toString().trim();
        code = codeView.getText().toString().trim();
        phone = phoneView.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            UIUtils.showToast(activity, "驾驶员姓名不能为空");
            return;
        } else if (TextUtils.isEmpty(code)) {
            UIUtils.showToast(activity, "身份证号不能为空");
            return;
        } else if (!StringUtil.isCard(code)) {
            UIUtils.showToast(activity, "请填写正确的身份证号");
            return;
        } else if (TextUtils.isEmpty(phone)) {
            UIUtils.showToast(activity, "手机号不能为空");
            return;
        } else if (!StringUtil.isMobile(phone)) {
            UIUtils.showToast(activity, "请填写正确的手机号");
            return;
        }

        boolean isLogin = SharedPreferenceUtil.getBoolean(activity, "isLogin", false);
        // A user who is not logged in is sent to the login screen, and no order is placed on this
        // tap.
        if (!isLogin) {
            LoginActivity.show(activity);
            return;
        }
        saveOrder();
    }


    /**
     * Posts the order built by initParams. On code 0, the order's amount, sn, id and auto-cancel
     * time are handed to PayActivity; otherwise the server message is shown.
     */
    private void saveOrder() {
        UIUtils.showProgressDialog(activity, "数据加载中...");
        Api api = RxService.createApi(Api.class);
        Observable<CarOrderBean> observable = api.saveCarOrder(initParams());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CarOrderBean>() {
                    @Override
                    public void onCompleted() {
                        LogUtil.e("onCompleted: ");
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        UIUtils.closeProgressDialog();
                        LogUtil.e("onError: " + e.getMessage());
                    }

                    @Override
                    public void onNext(CarOrderBean bean) {
                        // Closing here removes the dialog before PayActivity opens; onCompleted
                        // calls closeProgressDialog again afterwards.
                        UIUtils.closeProgressDialog();

                        int code = bean.getCode();
                        if (code == 0) {
                            double amount = bean.getDatas().getOrder().getAmount();
                            String sn = bean.getDatas().getOrder().getSn();
                            // This local id shadows the car id field and holds the order id passed
                            // to PayActivity.
                            int id = bean.getDatas().getOrder().getOrderId();
                            LogUtil.e("美食保存订单的id=" + id);
                            int autoCancelTime = bean.getDatas().getOrder().getAutoCancelTime();
                            PayActivity.openMe(activity, amount, sn, id, autoCancelTime);
                        } else {
                            ToastUtils.showToast(activity, bean.getMessage());
                            return;
                        }

                    }
                });

    }


    /**
     * Request body for the order. The username and its signature come from the phone stored in
     * preferences (empty if none), pid is the car id, and the contact fields are the values submit
     * validated.
     */
    private Map<String, String> initParams() {

        Map<String, String> params = new HashMap<>(8);
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.getSign(username));
        params.put("contactIdcard", code);
        params.put("pid", id + "");
        params.put("zcDateIn", zcDateIn);
        params.put("zcDateOut", zcDateOut);
        params.put("contactName", name);
        params.put("contactMobile", phone);
        params.put("username", username);
        return params;
    }


    /**
     * Fills the recommendation grid with two fixed items in sample mode; otherwise it uses cars
     * from getCarList filtered by hot=type.
     */
    private void getRecommedData() {
        if (Constants.isImitationData)
        {
            List<ZcListBean.DatasBean.ZcCarListBean> zcCarList = new ArrayList<>();

            ZcListBean.DatasBean.ZcCarListBean bean1 = new ZcListBean.DatasBean.ZcCarListBean();
            bean1.setName("西江千户苗寨");
            bean1.setMinSellPrice(90);
            bean1.setLogoOneToOne("https://imgs.qunarzz.com/sight/p0/1604/dd/dd5d2dd67f1d656990.img.jpg_710x360_3a3fa328.jpg");
            bean1.setId(10);
            ZcListBean.DatasBean.ZcCarListBean bean2 = new ZcListBean.DatasBean.ZcCarListBean();
            bean2.setName("贵州黄果树+西江千户苗寨+荔波6日5晚跟团游");
            bean2.setMinSellPrice(2414);
            bean2.setLogoOneToOne("https://dimg04.c-ctrip.com/images/30040g00000086txlABF1_D_170_170_Q90.jpg");
            bean2.setId(11);
            zcCarList.add(bean1);
            zcCarList.add(bean2);
            adapter.setData(zcCarList);

        }else {
            Map<String, String> params = new HashMap<>(8);
            params.put("appkeys", "YOUR_APP_KEY");
            params.put("account", Constants.account);
            params.put("sign", Utils.sign(Constants.account));
            params.put("hot", type);

            Api api = RxService.createApi(Api.class);
            Observable<ZcListBean> observable = api.getCarList(params);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ZcListBean>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e("onCompleted: ");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            UIUtils.closeProgressDialog();
                            LogUtil.e("onError: " + e.getMessage());
                        }

                        @Override
                        public void onNext(ZcListBean bean) {
                            UIUtils.closeProgressDialog();
                            int code = bean.getCode();
                            if (code == 0) {
                                List<ZcListBean.DatasBean.ZcCarListBean> zcCarList = bean.getDatas().getZcCarList();
                                // Caps the grid at four cars: a list of 7 shows its first 4, and a
                                // list of 3 is shown whole. subList is a view of the response
                                // list, not a copy.
                                if (zcCarList.size() > 4) {
                                    adapter.setData(zcCarList.subList(0, 4));
                                } else {
                                    adapter.setData(zcCarList);
                                }

                            } else {
                                ToastUtils.showToast(activity, bean.getMessage());
                            }
                        }
                    });
        }

    }

    /**
     * 评论数据
     */
    private void loadCommentData() {
        // Sample mode builds two fixed comments with total 2 and average "5.0" and shows them
        // without a request.
        if (Constants.isImitationData)
        {
            CarCommentListBean.DatasBean datas = new CarCommentListBean.DatasBean();

            List<CarCommentListBean.DatasBean.CommentListBean> commentList = new ArrayList<>();
            CarCommentListBean.DatasBean.CommentListBean bean1 = new CarCommentListBean.DatasBean.CommentListBean();
            bean1.setName("大**华");
            bean1.setDiscussLevel(5);
            bean1.setContent("很不错呀");
            bean1.setHead("http://p1-q.mafengwo.net/s10/M00/F7/B9/wKgBZ1oyjmeAH0w6AAArp0YuUPE06.jpeg?imageMogr2%2Fthumbnail%2F%2132x32r%2Fgravity%2FCenter%2Fcrop%2F%2132x32%2Fquality%2F90");
            CarCommentListBean.DatasBean.CommentListBean bean2 = new CarCommentListBean.DatasBean.CommentListBean();
            bean2.setName("大**华");
            bean2.setDiscussLevel(5);
            bean2.setContent("很不错呀");
            bean2.setHead("http://p1-q.mafengwo.net/s10/M00/F7/B9/wKgBZ1oyjmeAH0w6AAArp0YuUPE06.jpeg?imageMogr2%2Fthumbnail%2F%2132x32r%2Fgravity%2FCenter%2Fcrop%2F%2132x32%2Fquality%2F90");


            commentList.add(bean1);
            commentList.add(bean2);
            datas.setCommentList(commentList);
            datas.setTotal(2);
            datas.setAvgDiscussLevel("5.0");

            // this. is needed because the local commentList above shadows the field, and
            // onTabSelected reads the field.
            this.commentList = datas.getCommentList();
            showComment(datas);
            
        }else {

            UIUtils.showProgressDialog(activity, "数据加载中...");
            Map<String, String> params = new HashMap<>(8);
            params.put("appkeys", "YOUR_APP_KEY");
            params.put("account", Constants.account);
            params.put("sign", Utils.sign(Constants.account));
            params.put("id", id + "");
            Api api = RxService.createApi(Api.class);
            Observable<CarCommentListBean> observable = api.carCommentList(params);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<CarCommentListBean>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e("onCompleted: ");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            UIUtils.closeProgressDialog();
                            LogUtil.e("onError: " + e.getMessage());
                        }

                        @Override
                        public void onNext(CarCommentListBean bean) {
                            UIUtils.closeProgressDialog();
                            int code = bean.getCode();
                            if (code == 0) {
                                // The field is updated before the empty check so that tab 2 later
                                // sees the same list. A null or empty list hides the review panel
                                // here, and onTabSelected then keeps it hidden.
                                commentList = bean.getDatas().getCommentList();
                                CarCommentListBean.DatasBean datas = bean.getDatas();
                                if (commentList == null || commentList.size() == 0) {
                                    llComment.setVisibility(View.GONE);

                                } else {
                                    // showComment is reached only with at least one comment, which
                                    // it needs for get(0).
                                    showComment(datas);
                                }


                            } else {
                                ToastUtils.showToast(activity, bean.getMessage());
                            }

                        }
                    });
        }
    }

    /**
     * Shows the first comment in the review panel together with the total count and average score;
     * the list must not be empty. With exactly one comment, the link to all comments is hidden
     * because there is nothing more to list.
     */
    private void showComment(CarCommentListBean.DatasBean datas) {
        List<CarCommentListBean.DatasBean.CommentListBean> commentList = datas.getCommentList();
        int size = commentList.size();
        LogUtil.e("sixe"+size);
        if(commentList.size()==1){
            rlAllComment.setVisibility(View.GONE);
        }

        CarCommentListBean.DatasBean.CommentListBean bean = commentList.get(0);
        String nick = "";
        // An empty or null name is shown as empty text.
        if (TextUtils.isEmpty(bean.getName())) {
            nick = "";
        } else {
            nick = bean.getName();
        }
        String date = bean.getCreateDate();
        // Score and count get unit suffixes; for example, level 5 becomes 5分 and total 12 becomes
        // 12次评价. The average is shown as the string the server sent.
        String commentSocre = bean.getDiscussLevel() + "分";
        String commentContent = bean.getContent();
        String commentNum = datas.getTotal() + "次评价";
        tvNick.setText(nick);
        tvDate.setText(date);
        tvCommentSocre.setText(commentSocre);
        tvCommentContent.setText(commentContent);
        tvCommentsNum.setText(commentNum);

        String score = datas.getAvgDiscussLevel();
        tvScore.setText(score);
        // Only urls starting with http are loaded through UIUtils.showImage; an empty or other
        // value falls back to the mine_head placeholder.
        if (!TextUtils.isEmpty(bean.getHead()) && bean.getHead().startsWith("http")) {
            UIUtils.showImage(this, bean.getHead(), ivAvatar);
        } else {
            ivAvatar.setImageResource(R.mipmap.mine_head);
        }

        // Loads up to four comment images into ivComment1 to ivComment4 in order. With 3 urls, the
        // first three views are filled and ivComment4 is left untouched; urls beyond the fourth
        // are ignored. A url that fails to load shows default_180x180.
        if (bean.getImages() == null || bean.getImages().size() == 0) {

        } else {
            List<String> imageUrls = bean.getImages();
            Glide.with(this).load(imageUrls.get(0)).error(R.mipmap.default_180x180).into(ivComment1);
            if (imageUrls.size() == 1) {

            } else {
                Glide.with(this).load(imageUrls.get(1)).error(R.mipmap.default_180x180).into(ivComment2);
                if (imageUrls.size() == 2) {

                } else {
                    Glide.with(this).load(imageUrls.get(2)).error(R.mipmap.default_180x180).into(ivComment3);
                    if (imageUrls.size() == 3) {

                    } else {
                        Glide.with(this).load(imageUrls.get(3)).error(R.mipmap.default_180x180).into(ivComment4);
                        if (imageUrls.size() == 4) {

                        }
                    }
                }
            }
        }
    }

    /**
     * Index of the tab whose content is showing, 0 to 3. getTabText reads it, and only
     * onTabSelected changes it.
     */
    int position = 0;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Selecting the tab already recorded in position does nothing.
        int pos = tab.getPosition();
        if (pos != position) {
            position = pos;
            // Sample mode: tab 0 shows the booking notice, tab 1 a fixed model text, tab 2 the
            // review panel, and tab 3 the insurance table text.
            if (Constants.isImitationData)
            {
                //预订须知
                if (position == 0) {
                    yudingXuzhi();
                }else if (position == 1) {//车型介绍
                    webView.setVisibility(View.VISIBLE);
                    llComment.setVisibility(View.GONE);
                    tabText = "车型：面包车\n排量：1.2L\n几座：7座";
                    webView.loadDataWithBaseURL(null, tabText, "text/html", "UTF-8", null);
                }else if (position == 2) {//游友点评
                    webView.setVisibility(View.GONE);
                    llComment.setVisibility(View.VISIBLE);
                }else {//保险服务
                    webView.setVisibility(View.VISIBLE);
                    llComment.setVisibility(View.GONE);
                    tabText = "服务项目\t额度\t服务保障范围\t承租方责任\t保险公司及首汽租车责任\t备注\n" +
                            "车辆损失\t车辆实际价值\t由于发生自然灾害（地震除外）、意外事故、其他保险事故导致的车辆本身的损失\t1500元\t1500元以上的部分\t保险公司免赔/拒赔的部分由客户承担\n" +
                            "由于发生自然灾害（地震除外）、意外事故、其他保险事故导致的车辆报废\t20%\t80%\n" +
                            "第三者责任\t20万元\t保险车辆发生意外事故，导致第三者承受的损失\t0元\t100%\n" +
                            "车上人员责任（驾驶员）\t5万元\t保险车辆发生保险事故，导致驾驶员人身伤亡\t0元\t100%\n" +
                            "全车盗抢\t车辆实际价值\t全车被盗窃、被抢劫或被抢夺而造成的损失\t100%\t0元\t\n" +
                            "玻璃单独爆裂\t新车原价\t玻璃单独爆裂造成的损失\t100%\t0元\t\n" +
                            "自燃损失\t新车原价\t保险车辆由于自身原因起火燃烧造成保险车辆的损失\t100%\t0元\t\n" +
                            "轮胎单独破损\t新车原价\t轮胎单独破损造成的损失\t100%\t0元\t";
                    webView.loadDataWithBaseURL(null, tabText, "text/html", "UTF-8", null);
                }
            }else {
                // Server mode: every tab except 2 shows webView with getTabText's page, so tab 3
                // repeats whatever page was last stored.
                if (position != 2) {
                    webView.setVisibility(View.VISIBLE);
                    llComment.setVisibility(View.GONE);
                    tabText = getTabText();
                    webView.loadDataWithBaseURL(null, tabText, "text/html", "UTF-8", null);
                } else {
                    // Tab 2 shows the review panel only if comments arrived; otherwise both views
                    // are hidden and the tab stays blank.
                    if (commentList == null || commentList.size() == 0) {
                        webView.setVisibility(View.GONE);
                        llComment.setVisibility(View.GONE);
                    } else {
                        webView.setVisibility(View.GONE);
                        llComment.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Shows the fixed booking-notice text used for tab 0 in sample mode, first switching webView
     * in and the review panel out.
     */
    private void yudingXuzhi() {
        webView.setVisibility(View.VISIBLE);
        llComment.setVisibility(View.GONE);
        tabText = "一、基本费用\n" +
                "1.车辆日租金\n" +
                "必购项目。含各车型在租赁中形成的费用，最小单根据各车型不同，以挂牌价为准。\n" +
                "计费规则：1）不足 4 小时（含）的，按超时费计费；\n" +
                "2）4 小时以上的，按 1 天计费。\n" +
                "2.超时费\n" +
                "总租期中非整日部分中有超过 30 分钟且不超过 标准收取超时费。\n" +
                "计费规则：\n" +
                "1）基本计费单位：小时；\n" +
                "2）超时费计费中不含基础服务费或可选服务等其他费用\n" +
                "a) 不足 1 小时的，按 1 小时收费；\n" +
                "b) 4 小时（含）内的，以“小时”为单位收费；\n" +
                "c) 4 小时以上，按 1 天（24 小时）租期正常计费。\n" +
                "3.基础服务费\n" +
                "必购项目。包括车辆意外事故损失，呼叫中心服务，车辆救援、维修及保养服务，人工服务等服务内容的费用。车辆意外损失范围包括：车辆损失（1500 元以内的损失由客户方承担）；第三者责任 20 万元；\n" +
                "计费规则：基本计费单位：1 天（24 小时），其中租期中非整日的部分：\n" +
                "1) 不足 4 小时（含）的，不计基础服务费；\n" +
                "2) 4 小时以上的，按 1 天计费。\n" +
                "4.手续费\n" +
                "客户必购项目。是为客户办理租车手续的人工费、服务费、场地费、车辆整备费等，按订单收取，以公示价格为准。\n" +
                "5.夜间服务费\n" +
                "夜间 21:00 至次日早上 8:00 之间取车或还车的客户，每次加收夜间服务费，标准价格为 50 元/次（即：取车或还车各按 1 次计算）。\n" +
                "6.同城异店还车费\n" +
                "客户可根据自身需要，选择在租车公司同一取车城市的任意门店归还车辆。此项服务按订单收费，标准价格为 50 元/次。\n" +
                "7.异地还车费\n" +
                "客户根据实际需要，可选择在租车公司提供短租自营业务城市的任意门店归还车辆。此项服务计费方式为按取还门店直线距离，每公里 3 元。\n" +
                "8.加油服务费\n" +
                "满油发车且还车时油量不满的，客户需按8 元/升支付油量差价，并需另行支付 100元/单的加油服务费。\n" +
                "二、其他服务费\n" +
                "1.燃油费\n" +
                "1) 还车时油量少于取车时油量 ，租车公司按照 8 元/升，收取客户燃油差价，系统自动计算相应金额，并在租金结算中加入；非满油出车情况下不加收加油服务费。\n" +
                "2) 还车时油量高于取车时油量，租车公司将按照 8 元/升，退还客户燃油差价，并在租金结算中扣除。\n" +
                "2.超期违约金\n" +
                "用户未履行有效续租手续（即未在订单还车时间前提前 4 小时告知延期还车且延期还车 4 小时以上时），或未经租车公司同意续租的，视为强行续租，除正常收取超期部分租金外，另按超期部分费用（车辆租金、基础服务费、悠享服务费、便携式导航仪等可选服务费）的 150%收取违约金。\n" +
                "3.停运损失费\n" +
                "由于客户遗失证照或因违法违规用车导致车辆被扣而造成车辆停运的，停运损失由客户承担。\n" +
                "4.维修费\n" +
                "1）维修费用参照《车辆外观损伤修复费用标准》，由客户还车时预先支付，维修完成后按实际产生的费用多退少补；\n" +
                "2） 对于客户擅自维修或至非租车公司指定的维修厂维修的，客户将承担维修费用。\n" +
                "5.车辆损失费\n" +
                "对于保险公司赔付范围外的事故车辆维修费用，以及报废需客户承担的保险公司免赔部分等，由租车客户自行承担，维修完成后按实际产生的费用计费。\n" +
                "6.随车物品损失费\n" +
                "对因客户租车期间所造成的随车物品损坏或遗失，客户需照价赔偿。\n" +
                "7.违章违约金\n" +
                "车辆租赁期间产生的违章，由客户自行负责。客户（承租人）应在还车日期起25 日内将违章自行处理完毕，逾期未消除违章的客户，除承担违章罚款外，还应承担 200 元/天的违章违约金。";
                webView.loadDataWithBaseURL(null, tabText, "text/html", "UTF-8", null);
    }

    /**
     * Nothing needs undoing when a tab loses selection, because onTabSelected sets the visibility
     * of both views itself.
     */
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab reloads nothing, which matches the same-position check in
     * onTabSelected.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


}
