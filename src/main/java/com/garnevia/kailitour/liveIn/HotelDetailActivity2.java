/*
 * Shows one hotel's details. It reads the hotel id and stay times from the launching intent, binds
 * the views and sets up the recommendation grid, then loads the detail either from a bundled JSON
 * asset or from the network. updateUi fills the banner, text fields and service labels, and turns
 * every room product into one list row; only the first three rows show until "show all" is
 * pressed. The loaded data, coordinates and description fields are kept in shared fields that the
 * click handler reads later, so share, collect, map and detail actions depend on a load having
 * finished.
 */
package com.garnevia.kailitour.liveIn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.garnevia.kailitour.KaiLiApplication;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.CommentListActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.HotelDetailResultBean;
import com.garnevia.kailitour.bean.HotelListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.RecommendHotelHolder;
import com.garnevia.kailitour.liveIn.holder.HotelRoomItemHolder2;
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
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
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
 * app酒店详情
 */

public class HotelDetailActivity2 extends BaseActivity {
    /**
     * Set to this activity in onCreate before initView runs. initView and the holders built in
     * updateUi both use it.
     */
    private  Context context;
    /**
     * Each annotated field is filled by the generated injector when ButterKnife.inject runs in
     * onCreate. Until then they are null.
     */
    @InjectView(R.id.banner)
    FlyBanner banner;
    @InjectView(R.id.hoteName)
    TextView hoteName;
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

    /**
     * Holds the special-service names. It is sized and filled in updateUi and handed to the
     * description screen.
     */
    private String[] names;

    private String describe;
    private String address;
    private String phone;
    /**
     * A new adapter is built on each updateUi call, so this is null until the first detail
     * arrives. The showAllRoom branch uses it.
     */
    private DefaultAdapter defaultAdapter;
    DefaultAdapter recommendAdapter;
    /**
     * The room types from the last detail. The showAllRoom branch copies them into roomTypeList.
     */
    List<HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean> roomTypesBean;
    private int hotelId;
    /**
     * Stays -1 until updateUi copies the hotel's company id, which each room holder then receives.
     */
    private int companyId=-1;
    private long startTime;
    private long endTiem;
    /**
     * Filled only when "show all" is pressed.
     */
    List<HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean> roomTypeList=new ArrayList<>();
    /**
     * infos holds one entry per product across all room types, in order. infos_temp is the list
     * actually given to the room adapter: either the first three entries or all of them.
     */
    List<HotelRoomItemHolder2.Info> infos=new ArrayList<>();
    List<HotelRoomItemHolder2.Info> infos_temp=new ArrayList<>();
    String phoneNumber=null;

    /**
     * The extra keys "hotelId", "startTime" and "endTiem" must match the reads in onCreate.
     * Recommendation clicks also use this method to open another hotel with the same stay times.
     */
    public static void openMe(Context context, int hotelId, long startTime, long endTiem) {
        Intent go2 = new Intent(context, HotelDetailActivity2.class);
        go2.putExtra("hotelId", hotelId);
        go2.putExtra("startTime", startTime);
        go2.putExtra("endTiem", endTiem);
        context.startActivity(go2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        Log.d("wisely","------------------hotelDetailActivity2");
        ButterKnife.inject(this);
        // If an extra is missing it reads as 0, so the hotel id becomes 0.
        hotelId = getIntent().getIntExtra("hotelId", 0);
        startTime = getIntent().getLongExtra("startTime", 0);
        endTiem = getIntent().getLongExtra("endTiem", 0);
        context= HotelDetailActivity2.this;
        // initView must come first because getData fills recommendAdapter. In the asset branch
        // that happens synchronously, inside this same call.
        initView();
        getData();
    }
    /**
     * Handles all eight clickable ids; the injector routes every one of these clicks here.
     */
    @OnClick({R.id.hotelNagivation, R.id.iv_back, R.id.iv_collect, R.id.iv_share, R.id.lookAllComment, R.id.tv_counsel, R.id.tv_go2_detail, R.id.showAllRoom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.hotelNagivation:
                // lat and lon remain 0.0 until updateUi parses non-empty coordinates. Before that,
                // the map opens at 0,0.
                ShowPointOnMap.openMe(context, new LatLng(lat, lon));
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                addCollectGoods();
                break;
            case R.id.iv_share:
                //分享
                Intent intent = new Intent(this, ShareActivity.class);
                // Does nothing until the details have loaded. A missing image or product gives an
                // empty string.
                if (datas == null || datas.getHotelDetail() == null) {
                    break;
                }
                // Uses the first company image's source, or "" when there are no images.
                String img = datas.getHotelDetail().getCompanyImgs() == null || datas.getHotelDetail().getCompanyImgs().isEmpty()
                        ? "" : datas.getHotelDetail().getCompanyImgs().get(0).getSource();
                String url = "";
                String name = datas.getHotelDetail().getName();
                String maddress = datas.getHotelDetail().getAddress();
                double price = datas.getHotelDetail().getPrice();
                // Uses the name of the first product of the first room type, or "" when either
                // list is null or empty.
                String title = datas.getHotelDetail().getRoomTypes() == null || datas.getHotelDetail().getRoomTypes().isEmpty()
                        || datas.getHotelDetail().getRoomTypes().get(0).getProducts() == null
                        || datas.getHotelDetail().getRoomTypes().get(0).getProducts().isEmpty()
                        ? "" : datas.getHotelDetail().getRoomTypes().get(0).getProducts().get(0).getName();

                // For example, address "A", title "B" and price 199.0 give "\nA\nB 售价:199.0元",
                // since a double concatenates with ".0".
                String text = "\n" + maddress + "\n" + title + " 售价:" + price + "元";
                intent.putExtra("imgurl", img);
                intent.putExtra("url", url);
                intent.putExtra("title", name);
                intent.putExtra("text", text);
                startActivity(intent);
                break;
            case R.id.lookAllComment:
                //查看所有评论
                CommentListActivity.toMe(this, "companyId", hotelId+"");
                break;
            case R.id.tv_counsel:
                Log.d("wisely","-------phoneNumber:"+phoneNumber);
                HotelQueAnsActivity.openMe(this,"hotel");
                break;
            case R.id.tv_go2_detail:
                // An exception thrown while opening the description screen is printed, and the
                // click does nothing more.
                try {
                    HotelDetailDescribeActivity.openMe(context,names,address,describe,phone,true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.showAllRoom:
                //显示所有房间类型
                roomTypeList.clear();
                roomTypeList.addAll(roomTypesBean);
                infos_temp.clear();
                infos_temp.addAll(infos);
                defaultAdapter.setData(infos_temp);

                // The button stays hidden until the next updateUi hides or shows it again.
                showAllRoom.setVisibility(View.GONE);
                break;
        }
    }





    /**
     * Rooms use a vertical list, and recommendations use a two-column grid in which every item is
     * a RecommendHotelHolder.
     */
    private void initView() {
        LinearLayoutManager manager2 = new LinearLayoutManager(context);
        roomRecycler.setLayoutManager(manager2);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        rvRecomment.setLayoutManager(gridLayoutManager);
        recommendAdapter = new DefaultAdapter(){
            @Override
            public BaseHolder getHolder() {
                return new RecommendHotelHolder(HotelDetailActivity2.this,R.layout.holder_spot);
            }
        };
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                // Only items of the recommendation holder type open a screen. Each opens a new
                // instance of this activity on top of the current one, keeping the current stay
                // times.
                if (holder instanceof RecommendHotelHolder) {
                    RecommendHotelHolder hotelHolder = (RecommendHotelHolder) holder;
                    openMe(HotelDetailActivity2.this, hotelHolder.getId(),startTime,endTiem);
                }

            }
        });
        rvRecomment.addItemDecoration(new GridItemDecoration());
        rvRecomment.setAdapter(recommendAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void getData() {
        // In asset mode the file name depends on the id. For example, id 3 reads
        // "hotelDetails3.json" and id 12 reads "roadDetails12.json". An IOException is printed and
        // the screen stays empty.
        if (Constants.isImitationData) {
            try {
                String url = "";
                if (hotelId < 10) {
                    url = "hotelDetails"+hotelId+".json";
                } else {
                    url = "roadDetails"+hotelId+".json";
                }
                String result = Utils.converStraemToString(
                        KaiLiApplication.getAppContext().getAssets()
                                .open(url));
                Gson gson = new Gson();
                HotelDetailResultBean bean = gson.fromJson(result, HotelDetailResultBean.class);
                // datas is set before updateUi runs, and the share button depends on it.
                datas = bean.getDatas();
                updateUi(datas.getHotelDetail());
                List<HotelDetailResultBean.DatasBean.RecommendBean> recommendList = datas.getRecommendList();
                // The recommendation block is shown only when the list is non-empty; otherwise it
                // is hidden.
                if (recommendList!=null && recommendList.size()>0) {
                    findViewById(R.id.ll_recommend).setVisibility(View.VISIBLE);
                    recommendAdapter.setData(recommendList);
                } else {
                    findViewById(R.id.ll_recommend).setVisibility(View.GONE);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            // The progress dialog is closed on every outcome: in onError, in onCompleted and at
            // the end of each onNext.
            UIUtils.showProgressDialog(context,"数据加载中");
            Api api = RxService.createApi(Api.class);
            Observable<HotelDetailResultBean> observable = api.QueryHotelDetail(initParams());
            // The request runs on the io scheduler and results are delivered on the main thread,
            // so onNext can update views directly.
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<HotelDetailResultBean>() {
                        @Override
                        public void onCompleted() {
                            Log.d("wisely","-----------complete");
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.d("wisely","------------error:"+e.toString());
                            UIUtils.closeProgressDialog();
                        }

                        @Override
                        public void onNext(HotelDetailResultBean hotelDetailResultBean) {
                            Log.d("wisely","-------response:"+new Gson().toJson(hotelDetailResultBean));
                            if (hotelDetailResultBean!=null) {
                                // A code of 0 means success. Any other code shows the server's
                                // message in a snackbar anchored to the banner.
                                if (hotelDetailResultBean.getCode() == 0) {
                                    datas = hotelDetailResultBean.getDatas();
                                    updateUi(hotelDetailResultBean.getDatas().getHotelDetail());
                                    List<HotelDetailResultBean.DatasBean.RecommendBean> recommendList = datas.getRecommendList();
                                    if (recommendList!=null && recommendList.size()>0) {
                                        findViewById(R.id.ll_recommend).setVisibility(View.VISIBLE);
                                        recommendAdapter.setData(recommendList);
                                    } else {
                                        findViewById(R.id.ll_recommend).setVisibility(View.GONE);
                                    }
                                } else {
                                    SnackbarUtil.show(banner,hotelDetailResultBean.getMessage());
                                }
                            }

                            UIUtils.closeProgressDialog();
                        }
                    });
        }
    }


    /**
     * Builds the request parameters: the account, a signature computed from it by Utils.sign, and
     * the hotel id sent as "companyId".
     */
    private Map<String,String> initParams() {
        Map<String,String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account",Constants.account);
        params.put("sign",Utils.sign(Constants.account));
        params.put("companyId",hotelId+"");
        return params;
    }


    double lat;
    double lon;
    /**
     * Reads "dateIn" and "dateOut" from the private preferences file "date", defaulting to "". It
     * then requests page 0 of the hotel list with a page size of 4.
     */
    private void getListData() {
        SharedPreferences sp = context. getSharedPreferences(
                "date", 0);
        String dateIn = sp.getString("dateIn", "");
        String dateOut = sp.getString("dateOut", "");

        Map<String,String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account",Constants.account);
        params.put("sign",Utils.sign(Constants.account));
        params.put("pageSize","4");
        params.put("pageIndex","0");
        params.put("inData",dateIn+"");
        params.put("outData",dateOut+"");
        Log.d("wisely","startTime:"+dateIn+"----endTiem:"+dateOut);
        Api api = RxService.createApi(Api.class);
        Observable<HotelListBean> observable = api.QueryHotelList(params);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HotelListBean>() {
                    @Override
                    public void onCompleted() {

                        Log.d("wisely","----------onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("wisely", "-------e:" + e);
                    }

                    @Override
                    public void onNext(HotelListBean hotelListBean) {
                        if (hotelListBean != null) {
                            int code = hotelListBean.getCode();
                            // Only code 0 is treated as success.
                            if (code == 0) {
                                HotelListBean.DatasBean datasBean = hotelListBean.getDatas();
                                if (datasBean != null) {
                                    if (null!=datasBean.getHotels()&&datasBean.getHotels().size()>0) {
                                        List<HotelListBean.DatasBean.HotelsBean> hotels = datasBean.getHotels();
                                    }
                                }
                            } else {
                                // For any other code, the message is shown in a snackbar anchored
                                // to the recommendation list and the response is logged.
                                SnackbarUtil.show(rvRecomment,hotelListBean.getMessage());
                                Log.d("wisely","----------toast:"+new Gson().toJson(hotelListBean));
                            }
                        }

                        LogUtil.e("hotelListBean=" + hotelListBean);
                    }
                });
    }


    /**
     * The last loaded detail result. It is null until a successful load, and the share branch
     * checks for that.
     */
    private HotelDetailResultBean.DatasBean datas;
    /**
     * The addCollectGoods method checks this for null before it runs.
     */
    HotelDetailResultBean.DatasBean.HotelDetailBean detailBean;

    private void updateUi(HotelDetailResultBean.DatasBean.HotelDetailBean detailBean) {
        LogUtil.d(detailBean.toString());
        this.detailBean = detailBean;
        // Each holder reads companyId when it is created, so the value must be set before the
        // adapter builds any rows.
        companyId = detailBean.getCompanyId();
         roomTypesBean = detailBean.getRoomTypes();
        // Every room holder receives the hotel id, the stay times, this adapter, the company
        // images and, when there are any, the list of special-service names.
        defaultAdapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                HotelRoomItemHolder2 hotelRoomItemHolder = new HotelRoomItemHolder2(context,R.layout.holder_room_item);
                hotelRoomItemHolder.setCompanyId(companyId);
                hotelRoomItemHolder.setStartTime(startTime);
                hotelRoomItemHolder.setEndTiem(endTiem);
                hotelRoomItemHolder.setAdapter(defaultAdapter);
                List<HotelDetailResultBean.DatasBean.HotelDetailBean.CompanyImgsBean> companyImgs = detailBean.getCompanyImgs();
                hotelRoomItemHolder.setImgs(companyImgs);
                List<HotelDetailResultBean.DatasBean.HotelDetailBean.SpecialServicesBean> services = detailBean.getSpecialServices();
                if (null!=services&&services.size()>0) {
                    List<String> list=new ArrayList<>();
                    for (int i = 0; i < services.size(); i++) {
                        list.add(services.get(i).getName());
                    }
                    LogUtil.d("wisely----list:"+list.size());
                    hotelRoomItemHolder.setServices(list);
                }
                return hotelRoomItemHolder;
            }
        };
        // A new divider decoration is added on each call.
        roomRecycler.addItemDecoration(new DividerItemDecoration(HotelDetailActivity2.this,DividerItemDecoration.VERTICAL));

        roomRecycler.setAdapter(defaultAdapter);
        if (null != roomTypesBean) {
            // The "show all" button depends on the number of product rows (more than 3), counted
            // below.
            showAllRoom.setVisibility(View.GONE);
            // Flattens rooms into products. Each Info carries its room's window, bed type and
            // image sources plus that product's fields and the hotel phone. For example, two room
            // types with 2 and 3 products give 5 entries.
            for (HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean room : roomTypesBean) {
                String t = room.getTitle();
                String window = room.getWindow();
                String bedType = room.getBedType();

                List<HotelDetailResultBean.DatasBean.HotelDetailBean.TypeImage> roomTypeImages = room.getRoomTypeImages();
                List<String> strings=new ArrayList<>();
                for (HotelDetailResultBean.DatasBean.HotelDetailBean.TypeImage roomTypeImage : roomTypeImages) {
                    strings.add(roomTypeImage.getSource());
                }
                List<HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean.ProductsBean> products = room.getProducts();

                LogUtil.d(room.toString());
                for (HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean.ProductsBean product : products) {
                    HotelRoomItemHolder2.Info info = new HotelRoomItemHolder2.Info(product.getRefundRule(),
                            product.getSellPrice(), product.getName(), window, bedType,
                            product.getBreakfast(), strings, product.getPid(), product.getImage(),
                            detailBean.getPhone());
                    infos.add(info);
                }

            }
            // With more than three entries, such as the 5 above, only entries 0 to 2 are shown and
            // the button appears. With three or fewer, all entries are shown.
            if (infos.size()>3) {
                showAllRoom.setVisibility(View.VISIBLE);
                infos_temp.add(infos.get(0));
                infos_temp.add(infos.get(1));
                infos_temp.add(infos.get(2));
            } else {
                infos_temp.addAll(infos);
            }
            defaultAdapter.setData(infos_temp);
        } else {
            showAllRoom.setVisibility(View.GONE);
        }

        // The banner shows the company images in order, and one fixed extra image is appended
        // after them.
        List<String> images = new ArrayList<>();
        for (int i = 0; i < detailBean.getCompanyImgs().size(); i++) {
            HotelDetailResultBean.DatasBean.HotelDetailBean.CompanyImgsBean companyImgsBean = detailBean.getCompanyImgs().get(i);
            images.add(companyImgsBean.getSource());
        }
        phoneNumber = detailBean.getPhone();

        String longitude = detailBean.getLongitude();
        String latitude = detailBean.getLatitude();
        // Coordinates are parsed only when both strings are non-empty. Double.valueOf throws
        // NumberFormatException on text that is not a number.
        if (!TextUtils.isEmpty(longitude)&&!TextUtils.isEmpty(latitude)) {
            lon = Double.valueOf(longitude);
            lat = Double.valueOf(latitude);
        }


        images.add("http://dimg04.c-ctrip.com/images/02053120008sjg9077BCA_R_400_400_R5_D.jpg");
        banner.setImagesUrl(images);
        hoteName.setText(detailBean.getName());
        // For example, a price of 268.0 shows as "￥268.0起".
        hotelStartPrice.setText("￥"+detailBean.getPrice() + "起");
        commentScore.setText(detailBean.getHotelLevel());
        hotelAddress.setText(detailBean.getAddress());
        try {
            // Sizes names to the service count. If the list is null, the exception is caught and
            // printed and names keeps its earlier value.
            names = new String[detailBean.getSpecialServices().size()];

        } catch (Exception e) {
            e.printStackTrace();
        }
        address = detailBean.getAddress();
        describe = detailBean.getDescription();
        phone=detailBean.getPhone();
        // Shows the review count, for example 12 becomes "12条评论".
        commentNum.setText(detailBean.getTotalEvaluate()+"条评论");
        commentScore.setText(detailBean.getHotelLevel());
        // Removing the old labels first stops a reload from showing duplicates.
        roomFacilities.removeAllViews();
        // The loop condition checks for null on every pass. Each service becomes a grey 10sp
        // label, and its name is stored at the same index in names.
        for (int i = 0; detailBean.getSpecialServices() != null && i < detailBean.getSpecialServices().size(); i++) {
            HotelDetailResultBean.DatasBean.HotelDetailBean.SpecialServicesBean specialServicesBean = detailBean.getSpecialServices().get(i);
            TextView textView = new TextView(context);
            names[i] = specialServicesBean.getName();
            textView.setText(specialServicesBean.getName());
            textView.setTextSize(10);
            textView.setTextColor(getResources().getColor(R.color.color666666));
            //设置外边距
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The right margin is 10 pixels, because setMargins takes pixel values.
            params.setMargins(0, 0, 10, 0);
            textView.setLayoutParams(params);
            roomFacilities.addView(textView);
        }
    }

    /**
     * Does nothing until a detail has loaded. It then sends the hotel id as a string, with the
     * other two arguments empty.
     */
    private void addCollectGoods() {

        if (detailBean != null) {
            OpenApi.collect(this, "", "" + hotelId, "");
        }
    }

}
