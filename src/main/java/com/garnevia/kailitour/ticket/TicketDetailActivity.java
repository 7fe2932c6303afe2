/*
 * Shows one scenic spot's detail page for the company id passed in the launching intent, and links
 * out to its map point, comments, description page, sharing, collecting and nearby hotels.
 * onCreate sets up the spot and route lists, then getNetData loads the detail. When
 * Constants.isImitationData is set it reads a bundled JSON asset; otherwise it makes an Rx request
 * to the server, and showUI fills the header, banner, ticket type list and recommendations from
 * the result. Only the server path then asks for hotels near the company's coordinates and builds
 * the hotel rows in refreshHotels. The loaded response is kept in datas and detailResponse; the
 * click handlers read these fields and skip their work while they are still null.
 */
package com.garnevia.kailitour.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.CommentListActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.HotLineResponse;
import com.garnevia.kailitour.bean.HotelListBean;
import com.garnevia.kailitour.bean.TicketDetailResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.TicketTypeListHolder;
import com.garnevia.kailitour.holder.TravelLineLikeHolder;
import com.garnevia.kailitour.liveIn.HotelDetailActivity2;
import com.garnevia.kailitour.map.ShowPointOnMap;
import com.garnevia.kailitour.mine.ShareActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TicketDetailActivity extends BaseActivity {

    /**
     * Alias of this, used as the Context inside the anonymous adapters, subscribers and listeners.
     */
    TicketDetailActivity activity;
    ViewPagerItem viewPagerItem;

    /**
     * adapter backs rv_spot (recommended spots) and lineAdapter backs rv_line (recommended
     * routes); both are created in onCreate and filled later by showUI.
     */
    DefaultAdapter adapter;
    DefaultAdapter lineAdapter;
    @InjectView(R.id.tv_openTime_service)
    TextView tv_openTime_service;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_level)
    TextView tv_level;
    @InjectView(R.id.tv_comment)
    TextView tv_comment;
    @InjectView(R.id.tv_score)
    TextView tv_score;
    @InjectView(R.id.tv_address)
    TextView tv_address;

    @InjectView(R.id.ll_ticket_list)
    LinearLayout ll_ticket_list;
    @InjectView(R.id.ll_hotels)
    LinearLayout hotels;

    @InjectView(R.id.rv_spot)
    RecyclerView rv_spot;
    @InjectView(R.id.rv_line)
    RecyclerView rv_line;

    @InjectView(R.id.tv_ticket_comtent)
    TextView tv_ticket_comtent;

    @InjectView(R.id.rv_tickets_type)
    RecyclerView rv_tickets_type;

    @InjectView(R.id.rl_comment)
    RelativeLayout rl_comment;

    @InjectView(R.id.rl_spot_decribe)
    RelativeLayout rlSpotDescribe;
    @InjectView(R.id.iv_like)
    ImageView iv_like;

    /**
     * Read from the "companyId" intent extra in onCreate. It keys the asset file name, the detail
     * request, the comment list, the description page and the collect call.
     */
    private String companyId;

    /**
     * Launch helper; the extra key must match the one onCreate reads, or companyId stays null.
     */
    public static void toMe(Context context, String companyId) {
        Intent intent = new Intent(context, TicketDetailActivity.class);
        intent.putExtra("companyId", companyId);
        context.startActivity(intent);
    }

    /**
     * Time range from DateUtils for today and tomorrow, set in onCreate and handed to
     * HotelDetailActivity2 when a hotel row is tapped.
     */
    private long startTime;
    private long endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.inject must follow setContentView so the injector can find every required id
        // in the inflated layout.
        setContentView(R.layout.activity_detail_ticket);
        ButterKnife.inject(this);
        activity = this;

        this.viewPagerItem = new ViewPagerItem(this);
        this.viewPagerItem.getViewPager().disableIndicator();
        //景点列表
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        // Two-column grid. Nested scrolling is turned off on the lists so they scroll with the
        // enclosing page rather than on their own.
        rv_spot.setLayoutManager(layoutManager);
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                // getHolder is asked for a holder for each row, so each spot row gets its own
                // SpotHolder.
                return new SpotHolder(activity, R.layout.holder_spot);
            }
        };
        rv_spot.addItemDecoration(new GridItemDecoration());
        rv_spot.setAdapter(adapter);
        rv_spot.setNestedScrollingEnabled(false);

        //线路推荐列表
        rv_line.setLayoutManager(new LinearLayoutManager(activity));
        lineAdapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                TravelLineLikeHolder holder = new TravelLineLikeHolder(activity, R.layout.item_line_like_list);
                return holder;
            }
        };
        rv_line.setAdapter(lineAdapter);
        rv_line.setNestedScrollingEnabled(false);

        // companyId must be set before getNetData, since both the asset name and the request
        // parameters read it.
        companyId = getIntent().getStringExtra("companyId");

        // The dates are fixed when the screen opens, not when a hotel is tapped.
        startTime = DateUtils.getToadyTime();
        endTime = DateUtils.getTomorrowTime();
        getNetData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void getNetData() {
        // Imitation mode reads a bundled asset named after the company id and parses it with Gson;
        // for example, id 14 gives scenicDetails14.json. datas and detailResponse are set before
        // showUI so the click handlers work at once. An IOException is only printed, which leaves
        // the page unfilled and without hotels.
        if (Constants.isImitationData) {
            try {
                String fileName = "scenicDetails" + companyId + ".json";
                String scenicData = Utils.converStraemToString(activity.getAssets().open(fileName));
                Gson gson = new Gson();
                TicketDetailResponse response = gson.fromJson(scenicData, TicketDetailResponse.class);
                TicketDetailResponse.DatasBean data = response.getDatas();
                datas = data;
                detailResponse = response;
                showUI(response);

            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // Server mode runs the request on an IO thread and delivers results on the main
            // thread. Each of the three callbacks closes the progress dialog.
            UIUtils.showProgressDialog(activity, "数据加载中");
            Api api = RxService.createApi(Api.class);
            Observable<TicketDetailResponse> observable = api.getTicketDetail(initParams());
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<TicketDetailResponse>() {
                @Override
                public void onCompleted() {
                    UIUtils.closeProgressDialog();
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.e("e=" + e.getMessage());
                    UIUtils.closeProgressDialog();
                }

                @Override
                public void onNext(TicketDetailResponse detailResponseBean) {
                    UIUtils.closeProgressDialog();
                    Log.d("wisely", "-------bean:" + new Gson().toJson(detailResponseBean));
                    if (detailResponseBean != null) {
                        // detailResponse is stored for any non-null reply, even one with a
                        // non-zero code. datas is stored only after code 0, and only then does the
                        // hotel lookup start, using the company's lat and lng strings.
                        detailResponse = detailResponseBean;
                        int code = detailResponseBean.getCode();
                        if (code == 0) {
                            showUI(detailResponseBean);
                            TicketDetailResponse.DatasBean data = detailResponseBean.getDatas();
                            datas = data;
                            TicketDetailResponse.DatasBean.CompanyBean company = data.getCompany();
                            String lat = company.getLat();
                            String lng = company.getLng();
                            getNearHotel(lat, lng);
                        } else {
                            // Any non-zero code shows the server message as a toast and leaves the
                            // page unfilled.
                            Toast.makeText(activity, detailResponseBean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            });
        }
    }

    private void showUI(final TicketDetailResponse detailResponseBean) {
        // Fills the page from the company bean. It runs once per successful load, and each call
        // builds a new ticket adapter and banner.
        final TicketDetailResponse.DatasBean.CompanyBean bean = detailResponseBean.getDatas().getCompany();
        // In imitation mode the company phone is stored under the shared preference key "phone",
        // which the booking buttons dial. In server mode "phone" is the member's username that
        // the order and collect requests send, so it is left as the login stored it.
        if (Constants.isImitationData) {
            SharedPreferenceUtil.putString(this, "phone", bean.getPhone());
        }
        String lat = bean.getLat();
        String lng = bean.getLng();
        // The header setters sit in a try block, so an exception from one of them is printed and
        // the remaining sections still render. The comment count and score get unit suffixes.
        try {
            tv_name.setText(bean.getName());
            tv_address.setText(bean.getAddress());
            tv_comment.setText(bean.getTotalEvaluate() + "点评");
            tv_score.setText(bean.getScore() + "分");
            tv_level.setText(bean.getSightLevel());
        } catch (Exception e) {
            e.printStackTrace();
        }
        //描述
        if (bean.getCompanyTypes() != null && bean.getCompanyTypes().size() > 0) {
            List<TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean.ProductsBean> products = bean.getCompanyTypes().get(0).getProducts();
            if (products != null && products.size() > 0) {
                String enterSightDelayBook = products.get(0).getEnterSightDelayBook();
                tv_ticket_comtent.setText(enterSightDelayBook);
            }
        }
        try {
            tv_openTime_service.setText("开放时间: " + bean.getBusinessTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        //轮播图
        ArrayList<String> imgList = new ArrayList<>();
        for (TicketDetailResponse.DatasBean.CompanyBean.CompanyImgsBean companyImgsBean : bean.getCompanyImgs()) {
            imgList.add(companyImgsBean.getSource());
        }
        initBanner(imgList);
        //门票列表
        rv_tickets_type.setLayoutManager(new LinearLayoutManager(activity));
        // Each ticket type holder is flagged with setNeedPosition(true) and given the company id
        // of the bean captured here.
        final DefaultAdapter adapter2 = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                TicketTypeListHolder holder = new TicketTypeListHolder(activity, R.layout.item_detail_ticket_type);
                holder.setNeedPosition(true);
                holder.setCompanyId(bean.getCompanyId());
                return holder;
            }
        };
        rv_tickets_type.setNestedScrollingEnabled(false);
        rv_tickets_type.setAdapter(adapter2);
        // Copying into a new list lets a null company type list reach the adapter as an empty
        // list.
        List<TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean> list = new ArrayList<>();
        List<TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean> companyTypes = bean.getCompanyTypes();
        if (companyTypes != null) {
            list.addAll(companyTypes);
        }
        adapter2.setData(list);
        //景点
        if (Constants.isImitationData) {
            List<TicketDetailResponse.DatasBean.RecommendBean> recommend = new ArrayList<>();
            TicketDetailResponse.DatasBean.RecommendBean bean2 = new TicketDetailResponse.DatasBean.RecommendBean();
            List<TicketDetailResponse.DatasBean.RecommendBean.CompanyImgsBeanX> images = new ArrayList<>();
            TicketDetailResponse.DatasBean.RecommendBean.CompanyImgsBeanX beanX = new TicketDetailResponse.DatasBean.RecommendBean.CompanyImgsBeanX();
            if (companyId.equals("14")) {
                bean2.setCompanyId(11);
                bean2.setName("黄果树瀑布");
                bean2.setScore(5.0);
                bean2.setPrice(60.0);
                beanX.setSource("https://imgs.qunarzz.com/sight/p0/201311/25/581435d34c44340438a51592a21a2799.jpg_710x360_208cc0e0.jpg");
            } else {
                bean2.setCompanyId(14);
                bean2.setName("肇兴侗寨");
                bean2.setScore(5.0);
                bean2.setPrice(77.0);
                beanX.setSource("https://imgs.qunarzz.com/sight/p0/1506/f6/f6d59008155dfb8c.water.jpg_710x360_33bae987.jpg");
            }
            images.add(beanX);
            bean2.setCompanyImgs(images);
            recommend.add(bean2);
            adapter.setData(recommend);

            //线路推荐
            List<HotLineResponse.DataBean.HotProductListBean> lineList = new ArrayList<>();
            HotLineResponse.DataBean.HotProductListBean lineBean = new HotLineResponse.DataBean.HotProductListBean();
            lineBean.setProductId(11);
            lineBean.setMinSellPrice("2414");
            lineBean.setProductName("贵州黄果树+西江千户苗寨+荔波6日5晚跟团游");
            lineBean.setScore(4.8);
            lineBean.setSales(1);
            List<HotLineResponse.DataBean.HotProductListBean.ProductImagesBean> lineImages = new ArrayList<>();
            HotLineResponse.DataBean.HotProductListBean.ProductImagesBean lineBean1 = new HotLineResponse.DataBean.HotProductListBean.ProductImagesBean();
            lineBean1.setSource("https://dimg04.c-ctrip.com/images/30040g00000086txlABF1_D_170_170_Q90.jpg");
            lineImages.add(lineBean1);
            lineBean.setProductImages(lineImages);
            lineList.add(lineBean);

            // In server mode this class does not fill the route list anywhere; only spots come
            // from the response.
            lineAdapter.setData(lineList);
        } else {
            // Server mode shows the response's recommend list as the spot grid.
            List<TicketDetailResponse.DatasBean.RecommendBean> recommend = detailResponseBean.getDatas().getRecommend();
            adapter.setData(recommend);
        }
    }

    /**
     * Builds a new ViewPagerItem over this activity with the indicator hidden and passes it the
     * image list, replacing the instance made in onCreate.
     */
    private void initBanner(ArrayList<String> list) {
        viewPagerItem = new ViewPagerItem(TicketDetailActivity.this);
        viewPagerItem.getViewPager().disableIndicator();
        viewPagerItem.setData(list);
    }

    /**
     * Set once a detail has loaded and null until then; the share, address, like and description
     * actions test for that before reading it.
     */
    TicketDetailResponse.DatasBean datas;
    private TicketDetailResponse detailResponse;

    /**
     * Detail request parameters: the account, its signature from Utils.sign, and the company id.
     */
    private Map<String, String> initParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("companyId", "" + companyId);
        return params;
    }

    /**
     * Asks for the first page of up to ten hotels around the given coordinates, with the same
     * account and signature fields as the detail request.
     */
    private Map<String, String> initHotelParams(String latitude, String longitude) {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageSize", "10");
        params.put("pageIndex", "1");
        params.put("latitude", latitude);
        params.put("longitude", longitude);

        return params;
    }


    //获取这附近的酒店
    private void getNearHotel(String latitude, String longitude) {
        // Completion and errors have empty handlers, so a failed lookup leaves the hotel section
        // as the layout has it.
        Api api = RxService.createApi(Api.class);
        Observable<HotelListBean> observable = api.QueryHotelList(initHotelParams(latitude, longitude));
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HotelListBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HotelListBean hotelListBean) {
                Log.d("wisely", "获取到了附近酒店的数据");
                if (hotelListBean != null) {
                    int code = hotelListBean.getCode();
                    if (code == 0) {
                        HotelListBean.DatasBean datasBean = hotelListBean.getDatas();
                        // A code 0 reply rebuilds the hotel rows; any other code shows the server
                        // message as a toast.
                        refreshHotels(datasBean);
                    } else {
                        Toast.makeText(activity, hotelListBean.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                }
                LogUtil.e("hotelListBean=" + hotelListBean);
            }
        });

    }

    private void refreshHotels(HotelListBean.DatasBean datasBean) {

        // An empty or missing hotel list returns early and keeps any rows already shown.
        List<HotelListBean.DatasBean.HotelsBean> list = datasBean.getHotels();
        if (list == null || list.size() == 0) {
            return;
        }

        Log.d("wisely", "----------list.size():" + list.size());

        // Only the first two hotels show at first; with more than two, the more button appears.
        // For example, five hotels give rows 0 to 4, rows 2, 3 and 4 are hidden, and the button
        // shows.
        if (list.size() > 2) {
            findViewById(R.id.rl_ticket_more_2).setVisibility(View.VISIBLE);
        }

        LayoutInflater inflater = LayoutInflater.from(activity);
        // Clearing first keeps child index i equal to list index i. inflate with a parent attaches
        // the new row at the end of hotels and returns hotels itself, not the row, so the row is
        // fetched with getChildAt.
        hotels.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            inflater.inflate(R.layout.item_holtel_in_tickets_recommend, hotels);
            View hotelView = hotels.getChildAt(i);
            ImageView iv_hotel = (ImageView) hotelView.findViewById(R.id.iv_hotel);
            TextView tv_title = (TextView) hotelView.findViewById(R.id.tv_title);
            TextView tv_price = (TextView) hotelView.findViewById(R.id.tv_price);
            final HotelListBean.DatasBean.HotelsBean bean = list.get(i);
            hotelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bean is a new final local on each pass, so each row opens its own hotel,
                    // using the start and end times set in onCreate.
                    HotelDetailActivity2.openMe(activity, bean.getId(), startTime, endTime);
                }
            });
            tv_title.setText(bean.getName());
            tv_price.setText("￥" + bean.getMinPrice() + "起");
            UIUtils.showImage(this, bean.getImaUrl(), iv_hotel);
            if (i > 1) {
                hotelView.setVisibility(View.GONE);
            }

        }
    }

    /**
     * The annotation lists the ids the injector wires; the switch dispatches on the tapped view's
     * id.
     */
    @OnClick({R.id.iv_back, R.id.iv_like, R.id.iv_share, R.id.tv_address, R.id.rl_comment, R.id.rl_spot_decribe, R.id.rl_ticket_more_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.iv_like:
                addCollectGoods();
                break;
            case R.id.iv_share:
                // Share sends the first company image (or null when there is none), the company
                // name, and text built from the address, the first ticket type's title and the
                // company price. For example, address A, type T and price 60.0 give a newline, A,
                // a newline, then T followed by the price label and 60.0.
                if (datas == null) {
                    break;
                }
                Intent intent = new Intent(this, ShareActivity.class);
                List<TicketDetailResponse.DatasBean.CompanyBean.CompanyImgsBean> companyImgs = datas.getCompany().getCompanyImgs();
                if (companyImgs.size() > 0) {
                    img = companyImgs.get(0).getSource();
                } else {
                    img = null;
                }

                String url = "";
                String title = datas.getCompany().getName();
                String address = datas.getCompany().getAddress();
                double price = datas.getCompany().getPrice();
                List<TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean> types = datas.getCompany().getCompanyTypes();
                String typeTitle = types == null || types.isEmpty() ? "" : types.get(0).getTitle();
                String content = "\n" + address + "\n" + typeTitle + " 售价:" + price + "元";
                intent.putExtra("imgurl", img);
                intent.putExtra("url", url);
                intent.putExtra("title", title);
                intent.putExtra("text", content);
                startActivity(intent);
                break;
            case R.id.rl_comment:
                // Opens the comment list with the key "companyId" and this company's id.
                CommentListActivity.toMe(activity, "companyId", companyId);
                break;
            case R.id.tv_address:
                if (datas == null) {
                    break;
                }
                // The coordinates are stored as strings and parsed to doubles before the map point
                // opens.
                double lat = Double.valueOf(datas.getCompany().getLat());
                double lng = Double.valueOf(datas.getCompany().getLng());
                ShowPointOnMap.openMe(activity, new LatLng(lat, lng));
                break;
            case R.id.rl_spot_decribe:
                if (detailResponse == null || detailResponse.getDatas() == null) {
                    break;
                }
                TicketDetailResponse.DatasBean.CompanyBean company = detailResponse.getDatas().getCompany();
                // Flattens every product of every company type into three parallel arrays in the
                // same order, so index k of the names, pids and prices refers to one product. For
                // example, a first type with two products and a second with one give arrays of
                // length 3: indexes 0 and 1 come from the first type and index 2 from the second.
                List<String> typeNameList = new ArrayList<String>();
                List<Integer> ids = new ArrayList<Integer>();
                List<Double> prices = new ArrayList<Double>();
                List<TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean> companyTypes = company.getCompanyTypes();
                for (int i = 0; i < companyTypes.size(); i++) {
                    List<TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean.ProductsBean> products = companyTypes.get(i).getProducts();
                    for (int j = 0; j < products.size(); j++) {
                        TicketDetailResponse.DatasBean.CompanyBean.CompanyTypesBean.ProductsBean productsBean = products.get(j);
                        String name = productsBean.getName();
                        typeNameList.add(name);
                        ids.add(Integer.valueOf(productsBean.getPid()));
                        prices.add(Double.valueOf(productsBean.getMinSellPrice()));
                    }
                }
                String[] typeNames = new String[typeNameList.size()];
                int[] pids = new int[ids.size()];
                double[] ticketPrices = new double[prices.size()];
                for (int i = 0; i < typeNameList.size(); i++) {
                    typeNames[i] = typeNameList.get(i);
                }
                for (int i = 0; i < ids.size(); i++) {
                    pids[i] = ids.get(i).intValue();
                }
                for (int i = 0; i < prices.size(); i++) {
                    ticketPrices[i] = prices.get(i).doubleValue();
                }
                TicketDetailDescribeActivity.openMe(activity, company.getBusinessTime(), company.getPolicy(), company.getDescription(), companyId, typeNames, ticketPrices, pids);
                break;
            case R.id.rl_ticket_more_2:
                // Reveals every hotel row from index 2 on, then hides the button itself, so it
                // works once per hotel build.
                int count = hotels.getChildCount();
                if (count > 2) {
                    for (int i = 2; i < count; i++) {
                        hotels.getChildAt(i).setVisibility(View.VISIBLE);
                    }
                }
                (findViewById(R.id.rl_ticket_more_2)).setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Imitation mode toggles locally: the icon is set for the new state, then the flag flips, so a
     * collected spot gets icon_title_like and becomes uncollected. Server mode sends a collect
     * call for the company id and leaves the icon as it is.
     */
    private void addCollectGoods() {
        if (datas != null) {
            if (Constants.isImitationData) {
                if (datas.getCompany().isIsEnshrine()) {
                    iv_like.setBackgroundResource(R.mipmap.icon_title_like);
                } else {
                    iv_like.setBackgroundResource(R.mipmap.icon_title_liked);
                }
                datas.getCompany().setIsEnshrine(!datas.getCompany().isIsEnshrine());
            } else {
                OpenApi.collect(this, "", companyId, "");
            }

        }
    }

    /**
     * First company image picked by the last share tap, or null.
     */
    private String img;
}
