/*
 * Shows one entertainment venue's detail page: an image banner, name, price, score, address,
 * facility tags, a menu list and a grid of recommended places. openMe packs a site id, a time
 * range and a type id into an Intent. onCreate reads them, initView builds both lists and their
 * adapters, and getData loads the detail from a bundled JSON asset or from the network, then hands
 * it to updateUi. updateUi stores parts of the detail in fields (detailBean, coordinates, address,
 * names, menu lists) that onViewClicked reads later, so several actions depend on a load having
 * finished.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.DisportDetailResultBean;
import com.garnevia.kailitour.bean.HotelListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.food.FoodDetailActivity;
import com.garnevia.kailitour.holder.DisportDetailItemHolder;
import com.garnevia.kailitour.holder.RecommendEntertainHolder;
import com.garnevia.kailitour.liveIn.HotelDetailDescribeActivity;
import com.garnevia.kailitour.liveIn.HotelQueAnsActivity;
import com.garnevia.kailitour.map.ShowPointOnMap;
import com.garnevia.kailitour.mine.ShareActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.ticket.GridItemDecoration;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.OpenApi;
import com.garnevia.kailitour.utils.SnackbarUtil;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.utils.assist.RecyclerViewAssist;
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

public class EntertainDetailActivity extends BaseActivity {


    /**
     * Each annotated field is filled by the generated injector during ButterKnife.inject in
     * onCreate and is null before that call.
     */
    @InjectView(R.id.banner)
    FlyBanner banner;
    @InjectView(R.id.hoteName)
    TextView hoteName;
    @InjectView(R.id.tv_near)
    TextView tv_near;
    @InjectView(R.id.hotelStartPrice)
    TextView hotelStartPrice;
    @InjectView(R.id.commentScore)
    TextView commentScore;
    @InjectView(R.id.commentTag)
    TextView commentTag;
    @InjectView(R.id.commentNum)
    TextView commentNum;
    @InjectView(R.id.hotelAddress)
    TextView hotelAddress;
    @InjectView(R.id.hotelNagivation)
    LinearLayout hotelNagivation;
    @InjectView(R.id.roomFacilities)
    LinearLayout roomFacilities;
    @InjectView(R.id.tv_counsel)
    TextView tvCounsel;
    @InjectView(R.id.tv_go2_detail)
    TextView tvGo2Detail;
    @InjectView(R.id.roomRecycler)
    RecyclerView roomRecycler;
    @InjectView(R.id.showAllRoom)
    TextView showAllRoom;
    @InjectView(R.id.lookAllComment)
    LinearLayout lookAllComment;
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    @InjectView(R.id.rv_recomment)
    RecyclerView rvRecomment;
    @InjectView(R.id.iv_collect)
    ImageView ivCollect;

    private Context context;
    /**
     * Holds either a category id for the detail request or the isRecommend marker, which is set
     * when this screen is opened from its own recommendation grid. getData branches on which of
     * the two it holds.
     */
    private String typeId;

    private DefaultAdapter<DisportDetailResultBean.DatasBean.BusinessDetailBean.MenuListBean> defaultAdapter;
    /**
     * Full menu list from the last loaded detail; menuListArr holds the part currently shown.
     */
    private List<DisportDetailResultBean.DatasBean.BusinessDetailBean.MenuListBean> menuListBean;
    private String address;
    private String describe;
    private String phone;
    /**
     * Parsed from the detail's coordinate strings in updateUi. They stay 0.0 until both strings
     * are non-empty, and the navigation button opens the map at whatever they hold.
     */
    double lat;
    double lon;
    DefaultAdapter recommendAdapter;

    private int siteId;
    private long startTime;
    private long endTiem;
    /**
     * Starts at -1 and becomes the business id in updateUi. Each new menu holder copies the value
     * current at the moment it is created.
     */
    private int companyId = -1;
    private boolean isCollect = false;
    /**
     * Marker passed as typeId when a recommendation opens another detail. getData compares against
     * it to leave out the typeId parameter and to call the recommend endpoint.
     */
    private String isRecommend = "isRecommend";
    private String img;

    /**
     * Both are taken from the same response: businessDetail in getData, detailBean in updateUi.
     * The comment and share actions each check their own field for null so they do nothing until a
     * response has arrived.
     */
    DisportDetailResultBean.DatasBean.BusinessDetailBean detailBean;
    DisportDetailResultBean.DatasBean.BusinessDetailBean businessDetail;

    /**
     * Menu rows given to the adapter: at most the first three items until showAllRoom is tapped,
     * then the whole list.
     */
    private List<DisportDetailResultBean.DatasBean.BusinessDetailBean.MenuListBean> menuListArr = new ArrayList<>();
    String phoneNumber = null;

    /**
     * The extra keys written here must match the ones onCreate reads, including the endTiem
     * spelling on both sides.
     */
    public static void openMe(Context context, int siteId, long startTime, long endTiem, String typeId) {
        Intent go2 = new Intent(context, EntertainDetailActivity.class);
        go2.putExtra("siteId", siteId);
        go2.putExtra("typeId", typeId);
        go2.putExtra("startTime", startTime);
        go2.putExtra("endTiem", endTiem);
        context.startActivity(go2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        Log.d("wisely", "------------------hotelDetailActivity");
        // Injection must come before initView, which configures the injected recyclers and text
        // views.
        ButterKnife.inject(this);

        // Missing extras fall back to 0 for siteId and both times, and to null for typeId. A null
        // typeId leaves the typeId parameter out of the request.
        siteId = getIntent().getIntExtra("siteId", 0);
        typeId = getIntent().getStringExtra("typeId");
        startTime = getIntent().getLongExtra("startTime", 0);
        endTiem = getIntent().getLongExtra("endTiem", 0);

        // context is assigned before initView because the layout manager and the menu holder
        // factory both use it.
        context = this;
        initView();
        initData();
    }

    private void initData() {
        getData();
    }

    @OnClick({R.id.tv_go2_detail, R.id.iv_back, R.id.iv_collect, R.id.showAllRoom, R.id.lookAllComment, R.id.tv_counsel, R.id.hotelNagivation, R.id.iv_share})
    public void onViewClicked(View view) {
        // Every clickable view wired in the injector ends up here, and the case is chosen by view
        // id.
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_counsel:
                Log.d("wisely", "-------phoneNumber:" + phoneNumber);
                // phoneNumber is only logged; the Q&A screen is opened with a fixed category
                // string.
                HotelQueAnsActivity.openMe(this, "entertainment");
                break;
            case R.id.tv_go2_detail:
                try {
                    // names, address, describe and phone are filled by updateUi and are still null
                    // before a load. Any exception from this call is caught and printed, so the
                    // screen stays open.
                    HotelDetailDescribeActivity.openMe(context, names, address, describe, phone, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.showAllRoom:
                // Swaps the truncated menu for the full list and hides the button. With five items
                // loaded, for example, the list grows from three rows to five. The button is only
                // visible when there are more than three items, so menuListBean is set whenever
                // this case can run.
                menuListArr.clear();
                menuListArr.addAll(menuListBean);
                defaultAdapter.setData(menuListBean);
                showAllRoom.setVisibility(View.GONE);
                break;
            case R.id.lookAllComment:
                // details not loaded yet
                if (detailBean == null) {
                    break;
                }
                // The business id is sent as a string under the teamId key.
                CommentListActivity.toMe(this, "teamId", "" + detailBean.getBusinessId());
                break;
            case R.id.iv_collect:
                addCollectGoods();
                break;
            case R.id.iv_share:
                // details not loaded yet
                if (businessDetail == null) {
                    break;
                }
                Intent intent = new Intent(this, ShareActivity.class);
                List<DisportDetailResultBean.DatasBean.BusinessDetailBean.BusinessImagesBean> businessImages = businessDetail.getBusinessImages();
                // The share image is the first business image's source, or null when the image
                // list is empty.
                if (businessImages.size() > 0) {
                    img = businessImages.get(0).getSource();
                } else {
                    img = null;
                }
                String url = "";
                String name = businessDetail.getName();
                String address = businessDetail.getAddress();
                double price = businessDetail.getMinPrice();
                businessDetail.getTypeTag();
                // The share link is an empty string. The text is a newline, the address, another
                // newline, then the name and price. For address A, name B and price 60.0 it ends
                // in the line "B 售价:60.0元".
                String text = "\n" + address + "\n" + name + " 售价:" + price + "元";

                intent.putExtra("imgurl", img);
                intent.putExtra("url", url);
                intent.putExtra("title", name);
                intent.putExtra("text", text);
                startActivity(intent);
                break;
            case R.id.hotelNagivation:
                // Uses lat and lon from updateUi, which are 0.0 until the coordinates have been
                // parsed.
                ShowPointOnMap.openMe(context, new LatLng(lat, lon));
                break;
        }
    }

    private void initView() {
        tv_near.setText("娱乐推荐");
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        roomRecycler.setLayoutManager(layoutManager);
        // Each menu row holder gets companyId and the time range at creation, so it uses whatever
        // values hold when RecyclerView asks for a new holder.
        defaultAdapter = new DefaultAdapter<DisportDetailResultBean.DatasBean.BusinessDetailBean.MenuListBean>() {
            @Override
            public BaseHolder getHolder() {
                DisportDetailItemHolder holder = new DisportDetailItemHolder(context, R.layout.holder_disport_detail_item);
                holder.setCompanyId(companyId);
                holder.setStartTime(startTime);
                holder.setEndTiem(endTiem);
                return holder;
            }
        };
        roomRecycler.setAdapter(defaultAdapter);
        // Recommendations appear in a two-column grid, one RecommendEntertainHolder per cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvRecomment.setLayoutManager(gridLayoutManager);
        recommendAdapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new RecommendEntertainHolder(EntertainDetailActivity.this, R.layout.holder_spot);
            }
        };
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                // Routes by the item's typeTag. disport and travelService both reopen this
                // activity for that item, with isRecommend as typeId and this screen's time range
                // carried over. food opens the food detail by business id, and any other tag does
                // nothing.
                if (holder instanceof RecommendEntertainHolder) {
                    RecommendEntertainHolder h = (RecommendEntertainHolder) holder;
                    DisportDetailResultBean.DatasBean.BusinessDetailBean.RecommendListBean data = h.getData();
                    String typeTag = data.getTypeTag();
                    int businessId = data.getBusinessId();
                    LogUtil.d("wisely------------typeTag:"+typeTag);
                    if (TextUtils.equals(typeTag, "disport")) {
                        EntertainDetailActivity.openMe(EntertainDetailActivity.this, h.getId(), startTime, endTiem, isRecommend);
                    } else if (TextUtils.equals(typeTag, "travelService")) {
                        EntertainDetailActivity.openMe(EntertainDetailActivity.this, h.getId(), startTime, endTiem, isRecommend);
                    } else if (TextUtils.equals(typeTag, "food")) {
                        FoodDetailActivity.show(EntertainDetailActivity.this, businessId);
                    }
                }
            }
        });
        rvRecomment.addItemDecoration(new GridItemDecoration());
        rvRecomment.setAdapter(recommendAdapter);
    }

    /**
     * Builds the shared request parameters, including a signature computed over the account. It
     * then loads the detail from an asset or from the network, depending on
     * Constants.isImitationData.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("siteId", "" + siteId);
        LogUtil.e("娱乐typeId:" + typeId);
        // typeId is sent only when it is a real category; an empty or null value and the
        // isRecommend marker are both left out.
        if (!TextUtils.isEmpty(typeId) && !TextUtils.equals(isRecommend, typeId)) {
            params.put("typeId", "" + typeId);
        }


        if (Constants.isImitationData) {
            try {
                // Offline mode reads an asset named after the site id: siteId 7, for example,
                // reads amusementDetails7.json. An IOException is printed, and the page then stays
                // unfilled.
                String fileName = "amusementDetails" + siteId + ".json";
                String jsonData = Utils.converStraemToString(getAssets().open(fileName));
                Gson gson = new Gson();
                DisportDetailResultBean response = gson.fromJson(jsonData, DisportDetailResultBean.class);
                businessDetail = response.getDatas().getBusinessDetail();
                updateUi(response.getDatas().getBusinessDetail());

                List<DisportDetailResultBean.DatasBean.BusinessDetailBean.RecommendListBean> recommendList = response.getDatas().getBusinessDetail().getRecommendList();
                recommendAdapter.setData(recommendList);
                RecyclerViewAssist.resizeHeight(rvRecomment);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Api api = RxService.createApi(Api.class);
            Observable<DisportDetailResultBean> observable;
            // Screens opened from a recommendation use a separate endpoint with the same
            // parameters.
            if (TextUtils.equals(isRecommend, typeId)){
                observable = api.getRecommendDisportDetail(params);
            }else {
                observable = api.getDisportDetail(params);
            }

            // The request runs on the IO scheduler and results arrive on the main thread. That
            // matters because updateUi and the adapters change views.
            observable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DisportDetailResultBean>() {

                        @Override
                        public void onCompleted() {
                            LogUtil.e("娱乐详情------onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged, and the page keeps whatever it showed
                            // before.
                            LogUtil.e("娱乐详情------onError" + e.toString());
                        }

                        @Override
                        public void onNext(DisportDetailResultBean hotelDetailResultBean) {
                            LogUtil.e("娱乐详情------onNext" + new Gson().toJson(hotelDetailResultBean));

                            // A null result is ignored. Code 0 fills the page and the
                            // recommendation grid, and any other code shows the server message in
                            // a snackbar anchored on the banner.
                            if (hotelDetailResultBean != null) {
                                int code = hotelDetailResultBean.getCode();
                                if (code == 0) {
                                    businessDetail = hotelDetailResultBean.getDatas().getBusinessDetail();
                                    updateUi(hotelDetailResultBean.getDatas().getBusinessDetail());

                                    List<DisportDetailResultBean.DatasBean.BusinessDetailBean.RecommendListBean> recommendList = hotelDetailResultBean.getDatas().getBusinessDetail().getRecommendList();
                                    recommendAdapter.setData(recommendList);
                                    RecyclerViewAssist.resizeHeight(rvRecomment);

                                } else {
                                    SnackbarUtil.show(banner, hotelDetailResultBean.getMessage());
                                }
                            }
                        }
                    });
        }
    }


    /**
     * Facility names, sized and filled by updateUi and passed to the description screen.
     */
    private String[] names;

    /**
     * Asks for the first page of four hotels for the check-in and check-out dates stored in the
     * date preferences, and appends any hotels returned to recommendAdapter. Dates that are
     * missing are sent as empty strings.
     */
    private void getListData() {
        SharedPreferences sp = context.getSharedPreferences("date", Context.MODE_PRIVATE);
        String dateIn = sp.getString("dateIn", "");
        String dateOut = sp.getString("dateOut", "");

        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageSize", "4");
        params.put("pageIndex", "0");
        params.put("inData", "" + dateIn);
        params.put("outData", "" + dateOut);
        Log.d("wisely", "startTime:" + dateIn + "----endTiem:" + dateOut);
        Api api = RxService.createApi(Api.class);
        Observable<HotelListBean> observable = api.QueryHotelList(params);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HotelListBean>() {

                    @Override
                    public void onCompleted() {
                        Log.d("wisely", "----------onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("wisely", "-------e:" + e);
                    }

                    @Override
                    public void onNext(HotelListBean hotelListBean) {
                        // Hotels are appended only when the response is non-null, has code 0 and
                        // has a non-empty hotel list. A non-zero code shows the message in a
                        // snackbar and logs the full response instead.
                        if (hotelListBean != null) {
                            int code = hotelListBean.getCode();
                            if (code == 0) {
                                HotelListBean.DatasBean datasBean = hotelListBean.getDatas();
                                if (datasBean != null) {
                                    if (datasBean.getHotels() != null) {
                                        if (datasBean.getHotels().size() > 0) {
                                            List<HotelListBean.DatasBean.HotelsBean> hotels = datasBean.getHotels();
                                            recommendAdapter.addData(hotels);
                                        }
                                    }
                                }
                            } else {
                                SnackbarUtil.show(rvRecomment, hotelListBean.getMessage());
                                Log.d("wisely", "----------toast:" + new Gson().toJson(hotelListBean));
                            }
                        }
                        LogUtil.e("hotelListBean=" + hotelListBean);
                    }
                });

    }

    /**
     * Copies the loaded detail into the fields the click handler uses, then fills every part of
     * the page.
     */
    private void updateUi(DisportDetailResultBean.DatasBean.BusinessDetailBean detailBean) {
        this.detailBean = detailBean;
        companyId = detailBean.getBusinessId();
        menuListBean = detailBean.getMenuList();

        // The first setData is replaced by the second one further down whenever the list is
        // non-null.
        defaultAdapter.setData(menuListBean);
        if (menuListBean != null) {
            showAllRoom.setVisibility(menuListBean.size() > 3 ? View.VISIBLE : View.GONE);

            // Shows at most three menu items at first. With five items, menuListArr gets items 0
            // to 2 and showAllRoom becomes visible. With three or fewer, all of them are shown and
            // the button stays hidden.
            if (menuListBean.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    menuListArr.add(menuListBean.get(i));
                }
            } else {
                menuListArr.addAll(menuListBean);
            }
            defaultAdapter.setData(menuListArr);
        } else {
            showAllRoom.setVisibility(View.GONE);
        }


        // Banner images are the sources of every business image, in order, followed by one fixed
        // image appended at the end.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < detailBean.getBusinessImages().size(); i++) {
            DisportDetailResultBean.DatasBean.BusinessDetailBean.BusinessImagesBean businessImagesBean = detailBean.getBusinessImages().get(i);
            images.add(businessImagesBean.getSource());
        }

        phoneNumber = detailBean.getPhone();
        String longitude = detailBean.getLongitude();
        String latitude = detailBean.getLatitude();

        // Coordinates are parsed only when both strings are non-empty, so a half-filled pair
        // leaves lat and lon unchanged.
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            lon = Double.valueOf(longitude);
            lat = Double.valueOf(latitude);
        }

        images.add("https://p0.meituan.net/dpmerchantpic/c5dac56e15db80a5fcc765da01d10b62330279.jpg%40640w_480h_1e_1c_1l%7Cwatermark%3D1%26%26r%3D1%26p%3D9%26x%3D2%26y%3D2%26relative%3D1%26o%3D20");
        banner.setImagesUrl(images);

        hoteName.setText(detailBean.getName());
        // A minimum price of 88.0 gives the label ￥88.0起. The score below is shown the same way
        // with a 分 suffix, for example 4.5分.
        hotelStartPrice.setText("￥" + detailBean.getMinPrice() + "起");

        double score = detailBean.getScore();
        commentScore.setText(score + "分");


        hotelAddress.setText(detailBean.getAddress());
        // A count of 12, for example, becomes 12条评论.
        commentNum.setText(detailBean.getBusinessDiscussCount() + "条评论");

        try {
            // Sized to the facility count so the loop below can store each facility name at its
            // own index; an exception here is caught and printed.
            names = new String[detailBean.getInfrastructures().size()];
        } catch (Exception e) {
            e.printStackTrace();
        }

        address = detailBean.getAddress();
        describe = detailBean.getDescription();
        phone = detailBean.getPhone();

        // Old tags are removed first so that a repeated load does not duplicate them. Each
        // facility then becomes a 10sp TextView in color666666 with a 10-pixel right margin.
        roomFacilities.removeAllViews();
        for (int i = 0; i < detailBean.getInfrastructures().size(); i++) {
            DisportDetailResultBean.DatasBean.BusinessDetailBean.InfrastructuresBean infrastructuresBean = detailBean.getInfrastructures().get(i);
            TextView textView = new TextView(context);
            names[i] = infrastructuresBean.getName();
            textView.setText(infrastructuresBean.getName());
            textView.setTextSize(10);
            textView.setTextColor(getResources().getColor(R.color.color666666));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 10, 0);
            textView.setLayoutParams(params);

            roomFacilities.addView(textView);
        }

    }

    private void addCollectGoods() {
        // In offline mode, collecting only flips isCollect and swaps the icon between liked and
        // unliked. Online, it calls OpenApi.collect with the business id once details have loaded,
        // and does nothing before that.
        if (Constants.isImitationData) {
            if (isCollect) {
                ivCollect.setBackgroundResource(R.mipmap.icon_title_like);
            } else {
                ivCollect.setBackgroundResource(R.mipmap.icon_title_liked);
            }
            isCollect = !isCollect;
        } else {
            if (detailBean != null) {
                OpenApi.collect(this, "", "", detailBean.getBusinessId() + "");
            }
        }
    }
}
