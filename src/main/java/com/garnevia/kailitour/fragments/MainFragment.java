/*
 * Builds the app's home screen and fills its sections from either bundled asset JSON or the
 * network, chosen by Constants.isImitationData. onCreateView wires views and listeners, creates
 * one adapter for the discount strip and four adapters for the tabbed list, then starts every data
 * load. Each network load runs on the io scheduler and delivers its result on the main thread,
 * where a code of 0 means success. The selected region lives in the shared Constants.Region: the
 * city popup writes it and onResume reads it back. Scrolling past the banner darkens the title
 * bar, and tab selection swaps the adapter shown in recycler_2.
 */
package com.garnevia.kailitour.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garnevia.kailitour.KaiLiApplication;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.CouponCentreActivity;
import com.garnevia.kailitour.activitys.EntertainActivity;
import com.garnevia.kailitour.activitys.ScenicShushiActivity;
import com.garnevia.kailitour.activitys.SearchActivity;
import com.garnevia.kailitour.activitys.TravelLineActivity;
import com.garnevia.kailitour.activitys.WeatherActivity;
import com.garnevia.kailitour.bean.FoodListBean;
import com.garnevia.kailitour.bean.HotLineResponse;
import com.garnevia.kailitour.bean.ImageUrlBean;
import com.garnevia.kailitour.bean.LineTypesBean;
import com.garnevia.kailitour.bean.SpecialtyListBean;
import com.garnevia.kailitour.bean.TicketListResponse;
import com.garnevia.kailitour.bean.WeatherRequest;
import com.garnevia.kailitour.bean.WeatherResponse;
import com.garnevia.kailitour.customtour.CustomTourActivity;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.food.FoodMainActivity;
import com.garnevia.kailitour.food.foodMainHolder;
import com.garnevia.kailitour.fragments.adapter.SelectAddressAdapter;
import com.garnevia.kailitour.holder.DiscountHolder;
import com.garnevia.kailitour.holder.TicketLikeHolder;
import com.garnevia.kailitour.holder.TravelLineLikeHolder;
import com.garnevia.kailitour.liveIn.HotelListActivity;
import com.garnevia.kailitour.liveIn.HotelMainActivity;
import com.garnevia.kailitour.map.TSMapActivity;
import com.garnevia.kailitour.mine.LIneTypeModel;
import com.garnevia.kailitour.mine.login.LoginActivity;
import com.garnevia.kailitour.moveIn.RentCarActivity;
import com.garnevia.kailitour.moveIn.TouristBus;
import com.garnevia.kailitour.moveIn.TrainActivity;
import com.garnevia.kailitour.moveIn.TransitActivity;
import com.garnevia.kailitour.moveIn.ViewSpotThroughTrinActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.shopIn.NativeProductActivity;
import com.garnevia.kailitour.shopIn.NativeProductHolder;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.ticket.TravelTicketActivity;
import com.garnevia.kailitour.tourIn.CiceroneActivity;
import com.garnevia.kailitour.tourIn.ComplainActivity;
import com.garnevia.kailitour.tourIn.TourInfoActivity;
import com.garnevia.kailitour.tourIn.TravelTipsActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.CustomScrollView;
import com.garnevia.kailitour.widget.DiscountItemDecoration;
import com.garnevia.kailitour.widget.FlyBanner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own click, scroll and tab listener, so onClick, onScrollChanaged and onTabSelected
 * receive the events from every view registered in onCreateView.
 */
public class MainFragment extends Fragment implements View.OnClickListener, CustomScrollView.OnScrollChangedListener, TabLayout.OnTabSelectedListener {
    TextView passengerNoView;//客流量
    ImageView weatherImageView;
    TextView weatherTextView;
    TextView tianqiView;
    TextView noticeView;//公告
    TextView addressView;
    FlyBanner banner;//轮播图
    RecyclerView recycler;//优惠卷
    TabLayout tabLayout;
    RecyclerView recycler_2;
    AlertDialog dialog;
    DefaultAdapter adapter;
    DefaultAdapter ticket;//旅游门票
    DefaultAdapter spot;//一日游
    DefaultAdapter food;//美食
    DefaultAdapter shoping;//购物
    /**
     * Holds the last hot-line response body, whose product list feeds the spot adapter under the
     * second tab.
     */
    private HotLineResponse.DataBean hotelData;//一日游
    private SpecialtyListBean.Datas specialtyData;//购物
    private List<FoodListBean.DatasBean.BusinessesBean> businesses;//美食
    private PopupWindow popupWindow;
    private FragmentActivity activity;
    /**
     * Default region label, shown until Constants.Region holds a non-empty value in onResume.
     */
    private String address = "凯里市";
    private CustomScrollView scrollview;
    private TextView tv_travel, tv_eat, tv_live, tv_tour, textView5;
    View titleRootView;
    /**
     * Tab titles in display order; getAdapter maps each title to its adapter by index, so
     * reordering this array changes which list each tab shows.
     */
    String[] tabs = new String[]{"景点玩乐", "一日游", "美食", "购物"};

    /**
     * Creates the fragment with no arguments, because all setup happens in onCreateView.
     */
    public static MainFragment newInstance() {
        MainFragment fragment = new MainFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The host activity is cached here because the holder factories and several click handlers
        // use this field instead of calling getActivity again.
        activity = getActivity();
        View view = inflater.inflate(R.layout.fragment_main, null);
        passengerNoView = (TextView) view.findViewById(R.id.tv_kaili_main);
        weatherImageView = (ImageView) view.findViewById(R.id.iv_kaili_weather);
        weatherTextView = (TextView) view.findViewById(R.id.tv_kaili_weather);
        tianqiView = (TextView) view.findViewById(R.id.tv_kaili_tianqi);
        noticeView = (TextView) view.findViewById(R.id.tv_main_notice);
        addressView = (TextView) view.findViewById(R.id.tv_main_address);
        banner = (FlyBanner) view.findViewById(R.id.fb_main_kaili);
        scrollview = (CustomScrollView) view.findViewById(R.id.scrollview);
        // Registers this fragment for scroll changes, which drive the title-bar background in
        // onScrollChanaged.
        scrollview.setOnScrollChanged(this);

        tv_eat = (TextView) view.findViewById(R.id.tv_eat);
        textView5 = (TextView) view.findViewById(R.id.textView5);
        tv_live = (TextView) view.findViewById(R.id.tv_live);
        tv_travel = (TextView) view.findViewById(R.id.tv_travel);
        tv_tour = (TextView) view.findViewById(R.id.tv_tour);
        tv_travel.setOnClickListener(this);
        tv_eat.setOnClickListener(this);
        textView5.setOnClickListener(this);
        tv_live.setOnClickListener(this);
        tv_tour.setOnClickListener(this);
        view.findViewById(R.id.serachll).setOnClickListener(this);
        view.findViewById(R.id.rl_main_address).setOnClickListener(this);
        view.findViewById(R.id.tv_main_spot_ticket).setOnClickListener(this);
        view.findViewById(R.id.tv_main_youji).setOnClickListener(this);
        view.findViewById(R.id.tv_main_line).setOnClickListener(this);
        view.findViewById(R.id.tv_main_manyou).setOnClickListener(this);
        view.findViewById(R.id.tv_main_hotel).setOnClickListener(this);
        view.findViewById(R.id.tv_main_minsu).setOnClickListener(this);
        view.findViewById(R.id.tv_main_jipiao).setOnClickListener(this);
        view.findViewById(R.id.tv_main_dabache).setOnClickListener(this);
        view.findViewById(R.id.tv_main_huochepiao).setOnClickListener(this);
        view.findViewById(R.id.tv_main_gongjiaocha).setOnClickListener(this);
        view.findViewById(R.id.tv_main_fandian).setOnClickListener(this);
        view.findViewById(R.id.tv_main_nongjiale).setOnClickListener(this);
        view.findViewById(R.id.tv_main_help).setOnClickListener(this);
        view.findViewById(R.id.tv_main_tousu).setOnClickListener(this);
        view.findViewById(R.id.tv_main_yao).setOnClickListener(this);
        view.findViewById(R.id.tv_main_atm).setOnClickListener(this);
        view.findViewById(R.id.tv_main_park).setOnClickListener(this);
        view.findViewById(R.id.rl_main_goto_kaili).setOnClickListener(this);
        view.findViewById(R.id.tv_main_bus).setOnClickListener(this);
        view.findViewById(R.id.rlWeather).setOnClickListener(this);
        view.findViewById(R.id.tv_scenicSS).setOnClickListener(this);
        // The title bar whose background onScrollChanaged switches between transparent and dark.
        titleRootView = view.findViewById(R.id.rl_title_root);


        recycler = (RecyclerView) view.findViewById(R.id.recycler);
        // Horizontal strip of discount cards; loadSpotData fills it with the same company list it
        // gives the ticket tab.
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // DefaultAdapter asks getHolder for a new holder, so each anonymous adapter here fixes
        // which holder class and layout its rows use.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new DiscountHolder(getActivity(), R.layout.holder_discount);
            }
        };
        recycler.addItemDecoration(new DiscountItemDecoration());
        recycler.setAdapter(adapter);


        // Tabs are added before recycler_2 and the four adapters exist. Any selection callback
        // fired while adding them finds getAdapter returning null and does nothing, and recycler_2
        // gets the ticket adapter explicitly further down.
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);
        tabLayout.addOnTabSelectedListener(this);
        for (String tab : tabs) {
            tabLayout.addTab(tabLayout.newTab().setText(tab));
        }

        recycler_2 = (RecyclerView) view.findViewById(R.id.recycler_2);
        recycler_2.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_2.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // Nested scrolling is turned off so the list scrolls together with the enclosing
        // CustomScrollView instead of on its own.
        recycler_2.setNestedScrollingEnabled(false);
        // The four adapters below back the four tabs, in the same order as the tabs array:
        // tickets, day tours, food, shopping.
        ticket = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new TicketLikeHolder(activity, R.layout.item_line_like_list);
            }
        };
        spot = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new TravelLineLikeHolder(activity, R.layout.item_line_like_list);
            }
        };
        food = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new foodMainHolder(getContext(), R.layout.holder_food_main);
            }
        };
        shoping = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new NativeProductHolder(activity, R.layout.holder_native_product);
            }
        };
        // The first tab is the ticket tab, so its adapter is attached up front to match the
        // initial selection.
        recycler_2.setAdapter(ticket);

        // Starts all loads at once and in no particular order; each one writes only to its own
        // adapter or field, except loadSpotData, which also fills the discount strip.
        loadData();
        loadSpotData();
        loadLineData();
        getFoodList();
        getListData(initSpecialParams());
        prepareLineTypes();
        // The coupon dialog appears only when this is the first open and the user is logged in.
        // isFirst is cleared unconditionally afterwards, so a user who was logged out on the first
        // open never sees it.
        boolean isFirstOpen = SharedPreferenceUtil.getBoolean(getActivity(), "isFirst", true);
        boolean isLogin = SharedPreferenceUtil.getBoolean(getActivity(), "isLogin", false);
        if (isFirstOpen && isLogin) {
            final AlertDialog dialog = new AlertDialog.Builder(getActivity(), R.style.Translucent_NoTitle).create();
            dialog.show();
            Window window = dialog.getWindow();
            window.setContentView(R.layout.dialog_discount_ticket);
            ImageView ivClose = (ImageView) window.findViewById(R.id.ivClose);
            ImageView ivBg = (ImageView) window.findViewById(R.id.ivBg);

            // Tapping the image opens the coupon centre and closes the dialog; the close icon only
            // closes it.
            ivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CouponCentreActivity.show(getActivity());
                    dialog.dismiss();
                }
            });

            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

        }

        SharedPreferenceUtil.putBoolean(getActivity(), "isFirst", false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A region chosen in the popup is stored in Constants.Region, so it survives until the
        // fragment resumes and replaces the default label here.
        if (!TextUtils.isEmpty(Constants.Region)) {
            LogUtil.d("onResume=" + Constants.Region);
            address = Constants.Region;
        }
        addressView.setText(address);
        showAddress(address);


    }

    /**
     * address must hold at least one character, since substring(0, length - 1) gets a negative end
     * on an empty string. The four entry labels are set to fixed text whatever address is passed.
     */
    public void showAddress(String address) {
        String text = address.substring(0, address.length() - 1);
        tv_eat.setText("特色美食");
        textView5.setText("出行");
        tv_live.setText("住宿");
        tv_travel.setText("旅游");
    }

    /**
     * Loads the ticket list, from the scenic.json asset in imitation mode or from the ticket API
     * otherwise. A non-empty result goes to both the ticket tab adapter and the discount strip
     * adapter.
     */
    private void loadSpotData() {
        if (Constants.isImitationData) {
            try {
                String jsonData = Utils.converStraemToString(KaiLiApplication.getAppContext().getAssets().open("scenic.json"));
                Gson gson = new Gson();
                TicketListResponse response = gson.fromJson(jsonData, TicketListResponse.class);
                List<TicketListResponse.DatasBean.CompanysBean> list = response.getDatas().getCompanys();
                // A missing or empty company list leaves both adapters untouched, so the screen
                // keeps whatever they already showed.
                if (list != null && list.size() > 0) {
                    ticket.addData(list);
                    adapter.addData(list);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The shared progress dialog opened here is closed by onCompleted or onError,
            // whichever ends the stream.
            UIUtils.showProgressDialog(getActivity(), "数据加载中...");
            Api api = RxService.createApi(Api.class);
            Observable<TicketListResponse> observable = api.getTicketList(initSpotParams());
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TicketListResponse>() {
                @Override
                public void onCompleted() {
                    UIUtils.closeProgressDialog();
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("MainFragment", "onError: ");
                    UIUtils.closeProgressDialog();
                }

                @Override
                public void onNext(TicketListResponse response) {
                    Log.e("MainFragment", "onNext: " + new Gson().toJson(response));
                    if (response != null) {
                        int code = response.getCode();
                        // Only code 0 counts as success; any other code shows the server message
                        // as a toast, and only while the fragment is still attached to an
                        // activity.
                        if (code == 0) {
                            TicketListResponse.DatasBean data = response.getDatas();
                            List<TicketListResponse.DatasBean.CompanysBean> list = data.getCompanys();
                            if (list != null && list.size() > 0) {
                                ticket.addData(list);
                                adapter.addData(list);
                            }
                        } else if (getActivity() != null) {
                            Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            });
        }
    }

    /**
     * Request parameters for the ticket list: sign is derived from Constants.account, and
     * pageIndex 0 with pageSize 10 asks for the first ten items, ordered by sales descending.
     */
    private Map<String, String> initSpotParams() {
        // The map starts with capacity 8 for its six entries.
        Map<String, String> params = new HashMap<>(8);
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageIndex", "0");
        params.put("pageSize", "10");
        params.put("salesSort", "desc");
        return params;
    }


    /**
     * Fills the banner. In imitation mode it fetches the weather and points the banner at three
     * bundled drawables. Otherwise ViewPagerItem loads the image URLs under the "qdyappfirst" key.
     */
    private void loadData() {
        if (Constants.isImitationData) {
            getWeacher();
            List<String> urls = new ArrayList<>();
            // Builds android.resource URIs from the package name and drawable ids, so the banner
            // can load bundled images through the same URL list it uses for network images.
            String filePath = "android.resource://" + activity.getPackageName() + "/";
            urls.add(filePath + R.drawable.banner_1);
            urls.add(filePath + R.drawable.banner_2);
            urls.add(filePath + R.drawable.banner_3);
            banner.setImagesUrl(urls);
        } else {
            // Both callbacks close the shared progress dialog, so whichever load finishes first
            // may close the dialog opened by loadSpotData or loadLineData.
            ViewPagerItem.loadData(getActivity(), "qdyappfirst", true, new ViewPagerItem.Callback() {
                @Override
                public void onSuccess(Object o) {
                    Log.d("MainFragment", "-----首页：" + o);
                    UIUtils.closeProgressDialog();
                    // The callback hands over an Object, which is cast to a list of URL strings
                    // before it is given to the banner.
                    List<String> urls = (List<String>) o;
                    LogUtil.e("轮播图URL列表=" + urls);
                    banner.setImagesUrl(urls);
                }

                @Override
                public void onFail(String content) {
                    UIUtils.closeProgressDialog();
                }
            });
        }

    }

    /**
     * Requests the weather with an empty WeatherRequest and writes the first forecast entry into
     * the two weather text views. It is called only from the imitation branch of loadData.
     */
    private void getWeacher() {
        Api api = RxService.createApi(Api.class);
        Observable<WeatherResponse> observable = api.getWeacher(new WeatherRequest());
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<WeatherResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(WeatherResponse bean) {
                LogUtil.d(bean.toString());
                if (bean != null) {
                    int code = bean.getCode();
                    if (code == 0) {
                        // Only the first forecast entry is read, so the list must have at least
                        // one item.
                        WeatherResponse.Data.DataBean.Forecast tianqi =
                                bean.getData().getData().getForecast().get(0);
                        // Keeps the part of the time before the first space and appends the
                        // weekday; for example, a time of "2000-01-01 08:00" yields "2000-01-01"
                        // followed by the week text.
                        weatherTextView.setText(bean.getData().getTime().split(" ")[0] + " " + tianqi.getWeek());
                        // Low and high each keep their second space-separated token, so a value
                        // like "low 12C" yields "12C"; a value with no space would make index 1
                        // throw.
                        String low = tianqi.getLow().split(" ")[1];
                        String high = tianqi.getHigh().split(" ")[1];
                        tianqiView.setText(low + "~" + high + "\n" + tianqi.getType());
                    }
                }
            }
        });
    }

    /**
     * Maps each ImageUrlBean to its path, keeping the input order; an empty input gives an empty
     * list.
     */
    private List<String> parseResponse(List<ImageUrlBean> images) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            list.add(images.get(i).getPath());
        }
        return list;
    }

    /**
     * Dispatches every registered click by view id. Most cases open another screen through that
     * screen's static helper, and ids that are not listed are ignored.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlWeather:
                WeatherActivity.toMe(getActivity());
                break;
            case R.id.rl_main_address:
                // The address row toggles the city popup: a tap while it is showing closes it,
                // otherwise a new popup is built and dropped below the row at offset 10,10.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                } else {
                    showPopAddress();
                    popupWindow.showAsDropDown(view, 10, 10);

                }
                break;
            case R.id.serachll:
                SearchActivity.toMe(getContext(), "门票");
                break;
            case R.id.textView5:
                RentCarActivity.toMe(getActivity());
                break;
            case R.id.tv_eat:
                FoodMainActivity.show(getActivity());
                break;
            case R.id.tv_live:
                startActivity(HotelMainActivity.openMe(getContext()));
                break;
            case R.id.tv_main_atm:
                TSMapActivity.openMe(getContext());
                break;
            case R.id.tv_main_bus:
                // Opens an external page through a VIEW intent, so whichever app handles the URL,
                // usually a browser, shows it.
                Intent oepn = new Intent();
                oepn.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://wap.tourbus.example/?wxcode=WX_CODE_PLACEHOLDER&from=weixin");
                oepn.setData(content_url);
                activity.startActivity(oepn);
                break;
            case R.id.tv_main_dabache:
                TouristBus.toMe(getActivity());
                break;
            case R.id.tv_main_fandian:
                NativeProductActivity.toMe(getActivity());
                break;
            case R.id.tv_main_gongjiaocha:
                TransitActivity.toMe(getActivity());
                break;
            case R.id.tv_main_help:
                ComplainActivity.toMe(getActivity());
                break;
            case R.id.tv_main_hotel:
                // The hotel and homestay entries open the same list screen with today and tomorrow
                // as check-in and check-out dates; they differ only in the boolean flag and the
                // title text.
                HotelListActivity.openMe(activity, DateUtils.getToadyTime(), DateUtils.getTomorrowTime(), true, "酒店", null);
                break;
            case R.id.tv_main_huochepiao:
                ViewSpotThroughTrinActivity.openMe(activity);
                break;
            case R.id.tv_main_jipiao:
                TrainActivity.toMe(getActivity());
                break;
            case R.id.tv_main_line:
                startActivity(new Intent(activity, TravelLineActivity.class));
                break;
            case R.id.tv_main_manyou:
                CustomTourActivity.toMe(getActivity());
                break;
            case R.id.tv_main_minsu:
                HotelListActivity.openMe(activity, DateUtils.getToadyTime(), DateUtils.getTomorrowTime(), false, "客栈", null);
                break;
            case R.id.tv_main_nongjiale:
                EntertainActivity.toMe(activity);
                break;
            case R.id.tv_main_spot_ticket:
                TravelTicketActivity.toMe(activity);
                break;
            case R.id.tv_main_tousu:
                TourInfoActivity.toMe(getActivity());
                break;
            case R.id.tv_main_yao:
                CiceroneActivity.openMe(getActivity());
                break;
            case R.id.tv_main_youji:
                startActivity(new Intent(activity, TravelTipsActivity.class));
                break;
            case R.id.tv_scenicSS:
                ScenicShushiActivity.toMe(getActivity());
                break;
            case R.id.tv_tour:
                // The coupon entry checks the stored login flag each time, sending logged-out
                // users to the login screen instead.
                Boolean isLogin = SharedPreferenceUtil.getBoolean(getActivity(), "isLogin", false);
                if (isLogin) {
                    CouponCentreActivity.show(getActivity());
                } else {
                    LoginActivity.show(getActivity());
                }
                break;
            case R.id.tv_travel:
                startActivity(new Intent(activity, TravelTicketActivity.class));
                break;
        }
    }

    /**
     * Builds a fresh city popup on every call from the AllCitys string array, sized to full width
     * and three fifths of the screen height.
     */
    private void showPopAddress() {

        final String[] names = getResources().getStringArray(R.array.AllCitys);
        WindowManager manager = getActivity().getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        manager.getDefaultDisplay().getMetrics(outMetrics);
        int widthPixels = outMetrics.widthPixels;
        int height = outMetrics.heightPixels;
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.popu_adrress, null);
        // Width -1 is MATCH_PARENT. Height uses integer division first, so a 1920-pixel screen
        // gives 1920 / 5 = 384, times 3 = 1152.
        popupWindow = new PopupWindow(popView, -1, height / 5 * 3);
        // With a background drawable, outside-touchable and focusable all set, touches outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        // Any touch on the popup's root view dismisses it and clears the field, and returning
        // false lets the touch continue to the list.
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
        ListView lv_address = (ListView) popView.findViewById(R.id.lv_address);
        SelectAddressAdapter address = new SelectAddressAdapter(names, getContext());
        lv_address.setAdapter(address);
        lv_address.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The clicked position indexes the same names array the adapter was built from, so
                // the row and the city always match.
                String name = names[i];
                // Writing Constants.Region lets onResume show this choice again after the fragment
                // comes back.
                Constants.Region = name;
                LogUtil.d("点击选择----" + Constants.Region);
                addressView.setText(name);
                showAddress(name);
                popupWindow.dismiss();
            }
        });


    }

    /**
     * Loads restaurants for the food tab, from foodAllList.json in imitation mode or the food API
     * otherwise. The list is kept in businesses and passed to the food adapter only when
     * non-empty.
     */
    public void getFoodList() {
        if (Constants.isImitationData) {
            try {
                String jsonData = Utils.converStraemToString(KaiLiApplication.getAppContext().getAssets().open("foodAllList.json"));
                Gson gson = new Gson();
                FoodListBean bean = gson.fromJson(jsonData, FoodListBean.class);
                businesses = bean.getDatas().getBusinesses();
                if (businesses != null && businesses.size() > 0) {
                    food.addData(businesses);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Api api = RxService.createApi(Api.class);
            Observable<FoodListBean> observable = api.QueryFoodList(initFoodParams());
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FoodListBean>() {
                @Override
                public void onCompleted() {

                }

                // Network failures are swallowed, so the food tab simply stays empty.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(FoodListBean bean) {
                    LogUtil.d(bean.toString());
                    if (bean != null) {
                        int code = bean.getCode();
                        if (code == 0) {
                            businesses = bean.getDatas().getBusinesses();
                            if (businesses != null && businesses.size() > 0) {
                                food.addData(businesses);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * The food, specialty and hot-line requests all carry the same three fields: app key, account
     * and a sign derived from the account.
     */
    private Map<String, String> initFoodParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        return params;
    }

    /**
     * Loads specialty products for the shopping tab. The imitation branch reads
     * specialtyList1.json and ignores params; the network branch sends them to the specialty API.
     */
    private void getListData(Map<String, String> params) {
        if (Constants.isImitationData) {
            try {
                String jsonData = Utils.converStraemToString(activity.getAssets().open("specialtyList1.json"));
                Gson gson = new Gson();
                SpecialtyListBean response = gson.fromJson(jsonData, SpecialtyListBean.class);
                specialtyData = response.getDatas();
                List<SpecialtyListBean.Product> product = specialtyData.getProduct();
                if (product != null && product.size() > 0) {
                    shoping.addData(product);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Api api = RxService.createApi(Api.class);
            Observable<SpecialtyListBean> observable = api.QuerySpecialtyList(params);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<SpecialtyListBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(SpecialtyListBean specialtyListBean) {
                    if (specialtyListBean != null) {
                        int code = specialtyListBean.getCode();
                        if (code == 0) {
                            // The whole data block is kept in specialtyData, and only a non-empty
                            // product list reaches the shopping adapter.
                            specialtyData = specialtyListBean.getDatas();
                            List<SpecialtyListBean.Product> product = specialtyData.getProduct();
                            if (product != null && product.size() > 0) {
                                shoping.addData(product);
                            }
                        } else {
                            // A non-zero code shows the server message in a snackbar anchored to
                            // the discount strip.
                            SnackbarUtil.show(recycler,specialtyListBean.getMessage());
                        }
                    }
                    LogUtil.e("specialtyListBean=" + specialtyListBean);
                }
            });
        }
    }

    /**
     * 获取特产商品列表参数
     */
    private Map<String, String> initSpecialParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageSize", "10");
        params.put("pageIndex", "0");
        return params;
    }

    /**
     * Last measured banner height, refreshed on every scroll event.
     */
    int height = -1;

    /**
     * Switches the title bar to semi-transparent black once the previous scroll offset reaches the
     * banner height. With a 400-pixel banner, oldt 450 darkens it and oldt 100 clears it. Because
     * oldt is used, the switch takes effect one scroll event late.
     */
    @Override
    public void onScrollChanaged(int l, int t, int oldl, int oldt) {
        if (banner != null) {
            height = banner.getMeasuredHeight();
            if (oldt >= height) {
                titleRootView.setBackgroundColor(Color.parseColor("#99000000"));
            } else {
                titleRootView.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }


    /**
     * Loads hot lines for the day-tour tab from hotLine.json or the hot-line API, and replaces the
     * spot adapter's data with the product list on success.
     */
    private void loadLineData() {
        if (Constants.isImitationData) {
            try {
                String jsonData = Utils.converStraemToString(activity.getAssets().open("hotLine.json"));
                Gson gson = new Gson();
                HotLineResponse response = gson.fromJson(jsonData, HotLineResponse.class);
                hotelData = response.getData();
                // The imitation branch calls setData without an empty check, so whatever list the
                // JSON holds is passed straight to the adapter.
                spot.setData(hotelData.getHotProductList());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Map<String, String> params = getParams();
            UIUtils.showProgressDialog(getActivity(), "数据加载中...");
            Api api = RxService.createApi(Api.class);
            Observable<HotLineResponse> observable = api.getHotlineList(params);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HotLineResponse>() {
                @Override
                public void onCompleted() {
                    Log.e("MainFragment", "onCompleted: ");
                    UIUtils.closeProgressDialog();
                }

                @Override
                public void onError(Throwable e) {
                    Log.e("MainFragment", "onError: ");
                    UIUtils.closeProgressDialog();
                }

                @Override
                public void onNext(HotLineResponse response) {
                    Log.e("MainFragment", "onNext: " + new Gson().toJson(response));
                    if (response != null) {
                        int code = response.getCode();
                        if (code == 0) {
                            hotelData = response.getData();
                            spot.setData(hotelData.getHotProductList());
                        } else {
                            // A non-zero code shows the server message as a toast through the
                            // cached activity.
                            Toast.makeText(activity, response.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    /**
     * Shared signed parameters, used by loadLineData and prepareLineTypes.
     */
    private Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        return params;
    }

    /**
     * Swaps recycler_2's adapter to match the selected tab; a title with no adapter leaves the
     * current list in place.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        String text = tab.getText().toString();
        DefaultAdapter adapter = getAdapter(text);
        if (adapter != null) {
            recycler_2.setAdapter(adapter);
        }
    }

    /**
     * Finds the title's index in tabs and maps 0 to 3 to the ticket, spot, food and shopping
     * adapters. For example, "美食" is at index 2 and gives food, while an unknown title stays at -1
     * and gives null.
     */
    private DefaultAdapter getAdapter(String text) {
        int position = -1;
        for (int i = 0; i < tabs.length; i++) {
            if (text.equals(tabs[i])) {
                position = i;
                break;
            }
        }
        return position == 0 ? ticket : position == 1 ? spot : position == 2 ? food : position == 3 ? shoping : null;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    /**
     * Fetches the available line types and stores their names in the shared Constants.LineTypes
     * array.
     */
    private void prepareLineTypes() {
        LIneTypeModel lIneTypeModel = new LIneTypeModel();
        lIneTypeModel.getLineTypes(new Subscriber<LineTypesBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(LineTypesBean lineTypesBean) {
                LogUtil.e("获取线路类型成功");
                // Only code 0 replaces the array; failures and errors leave the previous value.
                if (lineTypesBean.getCode() == 0) {
                    // The new array has one slot per data entry, filled in the same order as the
                    // response.
                    int size = lineTypesBean.getData().size();
                    String[] list = new String[size];
                    for (int i = 0; i < size; i++) {
                        list[i] = lineTypesBean.getData().get(i).getLineType();
                    }
                    Constants.LineTypes = list;
                }
            }
        }, getParams());
    }
}
