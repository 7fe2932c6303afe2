/*
 * Shows one hotel's detail screen. It reads the hotel id and the check-in and check-out timestamps
 * from the launching Intent, binds the views, configures the two lists, and then fetches the hotel
 * detail on a background thread. On a successful response, getData stores datas and calls
 * updateUi, which builds the room adapter, fills the banner, texts and facility labels, and
 * records the fields that the share, description and collect clicks read later. getData then
 * starts a second request for a hotel list. Clicks on the bound views arrive at onViewClicked,
 * which branches on view id.
 */
package com.garnevia.kailitour.liveIn;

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

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.CommentListActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.HotelDetailResultBean;
import com.garnevia.kailitour.bean.HotelListBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.holder.RecommendHotelHolder;
import com.garnevia.kailitour.liveIn.holder.HotelRoomItemHolder2;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds the views that ButterKnife binds plus the state copied from the detail response. Most of
 * that state stays unset until updateUi runs.
 */
public class HotelDetailActivity extends BaseActivity {
    @InjectView(R.id.iv_back)
    ImageView ivBack;
    @InjectView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Assigned in onCreate before initView runs, and used for layout managers, holders, the
     * progress dialog and SharedPreferences.
     */
    private Context context;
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
    @InjectView(R.id.rv_recomment)
    RecyclerView rvRecomment;
    @InjectView(R.id.iv_collect)
    ImageView ivCollect;
    /**
     * Adapter for the room list, created only in updateUi, so it is null until a successful detail
     * response arrives.
     */
    private DefaultAdapter<HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean> defaultAdapter;
    private long startTime;
    /**
     * Check-out timestamp read from the extra keyed "endTiem". It is passed to every room holder
     * and to openMe when a recommended hotel is tapped.
     */
    private long endTiem;
    /**
     * Full room type list from the response. roomTypeList holds the rows actually shown, which are
     * at most the first three until showAllRoom is tapped.
     */
    List<HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean> roomTypesBean;
    HotelDetailResultBean.DatasBean.HotelDetailBean detailBean;
    DefaultAdapter recommendAdapter;
    private int hotelId;
    /**
     * Stays -1 until updateUi copies the company id from the response. Room holders receive
     * whatever value it has when the adapter creates them.
     */
    private int companyId=-1;
    List<HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean> roomTypeList = new ArrayList<>();
    String phoneNumber = null;
    private HotelDetailResultBean.DatasBean datas;
    /**
     * lon and lat stay 0 unless the response carries both a longitude and a latitude string.
     */
    double lon;
    double lat;
    private String describe;
    private String address;
    private String phone;
    /**
     * Sized to the special-services count and filled with their names in updateUi, then handed to
     * the description screen.
     */
    private String[] names;

    /**
     * @param context
     * @param hotelId   酒店id
     * @param startTime 在店日期时间戳
     * @param endTime   离店日期时间戳
     */
    public static void openMe(Context context, int hotelId, long startTime, long endTime) {
        Intent go2 = new Intent(context, HotelDetailActivity.class);
        go2.putExtra("hotelId", hotelId);
        go2.putExtra("startTime", startTime);
        go2.putExtra("endTiem", endTime);
        context.startActivity(go2);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail);
        Log.d("wisely", "------------------hotelDetailActivity");
        // Binding has to happen before initView, which sets layout managers and adapters on
        // roomRecycler and rvRecomment.
        ButterKnife.inject(this);
        // Missing extras fall back to 0, so a launch without a hotelId requests company id 0.
        hotelId = this.getIntent().getIntExtra("hotelId", 0);
        startTime = this.getIntent().getLongExtra("startTime", 0);
        endTiem = this.getIntent().getLongExtra("endTiem", 0);
        context = this;
        initView();
        getData();
    }

    @OnClick({R.id.hotelNagivation,R.id.iv_back, R.id.iv_collect, R.id.iv_share, R.id.tv_counsel, R.id.tv_go2_detail, R.id.lookAllComment, R.id.showAllRoom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_collect:
                addCollectGoods();
                break;
            case R.id.iv_share:
                // Sharing needs the loaded detail, so before getData succeeds the tap does
                // nothing.
                if (datas == null || datas.getHotelDetail() == null) {
                    break;
                }
                Intent intent=new Intent(this, ShareActivity.class);
                List<HotelDetailResultBean.DatasBean.HotelDetailBean.CompanyImgsBean> shareImgs = datas.getHotelDetail().getCompanyImgs();
                // The first company image becomes the share image, or an empty string when the
                // hotel has no images.
                String img = (shareImgs != null && !shareImgs.isEmpty()) ? shareImgs.get(0).getSource() : "";
                String url="";
                String name=datas.getHotelDetail().getName();
                String maddress=datas.getHotelDetail().getAddress();
                double price=datas.getHotelDetail().getPrice();
                String title="";
                List<HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean> shareTypes = datas.getHotelDetail().getRoomTypes();
                // The title comes from the first product of the first room type, guarded so that
                // empty lists leave it "". For example, with price 199 the text ends in "
                // 售价:199.0元", because a double is concatenated with a decimal part.
                if (shareTypes != null && !shareTypes.isEmpty() && shareTypes.get(0).getProducts() != null && !shareTypes.get(0).getProducts().isEmpty()) {
                    title = shareTypes.get(0).getProducts().get(0).getName();
                }
                String text="\n"+maddress+"\n"+title+" 售价:"+price+"元";
                intent.putExtra("imgurl",img);
                intent.putExtra("url",url);
                intent.putExtra("title",name);
                intent.putExtra("text",text);
                startActivity(intent);
                break;
            case R.id.tv_counsel:
                Log.d("wisely", "-------phoneNumber:" + phoneNumber);
                HotelQueAnsActivity.openMe(this, "hotel");
                break;
            case R.id.tv_go2_detail:
                // Opens the description screen with names, address, describe and phone as updateUi
                // set them. Any exception is printed, and the tap then has no further effect.
                try{
                    HotelDetailDescribeActivity.openMe(context, names, address, describe, phone, true);
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.lookAllComment:
                // The comment list is opened with the key "companyId" and the hotel id as a
                // string, for example "42".
                CommentListActivity.toMe(this,"companyId",""+hotelId);

                break;
            case R.id.showAllRoom:
                // Replaces the shown subset with every room type and hides the button. The button
                // is only visible when updateUi found more than three types, so roomTypesBean and
                // defaultAdapter are already set when this runs.
                roomTypeList.clear();
                roomTypeList.addAll(roomTypesBean);
                defaultAdapter.setData(roomTypeList);
                showAllRoom.setVisibility(View.GONE);
                break;
            case R.id.hotelNagivation:
                if(lon>0&&lat>0){
                }
                break;
        }
    }

    /**
     * Prepares the room list as a vertical list and the recommendation list as a two-column grid.
     * Only the grid gets its adapter here; the room adapter waits for the response.
     */
    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        roomRecycler.setLayoutManager(layoutManager);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvRecomment.setLayoutManager(gridLayoutManager);
        recommendAdapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new RecommendHotelHolder(HotelDetailActivity.this, R.layout.holder_spot);
            }
        };
        // Tapping a recommended hotel opens a new instance of this screen for that hotel's id,
        // with the same check-in and check-out timestamps.
        recommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                if (holder instanceof RecommendHotelHolder) {
                    RecommendHotelHolder hotelHolder = (RecommendHotelHolder) holder;
                    HotelDetailActivity.openMe(HotelDetailActivity.this,hotelHolder.getId(),startTime,endTiem);
                }
            }
        });
        // Turns off the grid's nested scrolling, so it does not run its own nested scroll against
        // a scrolling parent.
        rvRecomment.setNestedScrollingEnabled(false);
        rvRecomment.addItemDecoration(new GridItemDecoration());
        rvRecomment.setAdapter(recommendAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Shows a progress dialog and runs the detail request on the io scheduler, delivering results
     * on the main thread. The dialog is closed in onNext, onError and onCompleted, so it goes away
     * whichever path ends the request.
     */
    private void getData() {
        UIUtils.showProgressDialog(context, "数据加载中");
        Api api = RxService.createApi(Api.class);
        Observable<HotelDetailResultBean> observable = api.QueryHotelDetail(initParams());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HotelDetailResultBean>() {
                    @Override
                    public void onCompleted() {
                        Log.d("wisely", "-----------complete");
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d("wisely", "------------error:" + e.toString());
                        UIUtils.closeProgressDialog();
                    }

                    @Override
                    public void onNext(HotelDetailResultBean hotelDetailResultBean) {
                        Log.d("wisely", "-------response:" + new Gson().toJson(hotelDetailResultBean));

                        // A null response leaves the screen unfilled. A code other than 0 shows
                        // the server's message in a Snackbar anchored on the banner.
                        if (hotelDetailResultBean != null) {
                            if (hotelDetailResultBean.getCode() == 0) {  //成功
                                datas = hotelDetailResultBean.getDatas();
                                updateUi(hotelDetailResultBean.getDatas().getHotelDetail());
                                // The hotel list request is only sent after a successful detail
                                // response has been applied.
                                getListData();
                            } else {
                                SnackbarUtil.show(banner, hotelDetailResultBean.getMessage());
                            }
                        }
                        UIUtils.closeProgressDialog();
                    }
                });
    }

    /**
     * The signature is computed from the account alone by Utils.sign. The hotel id is sent as text
     * under "companyId", so hotelId 42 becomes "42".
     */
    private Map<String, String> initParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("companyId", "" + hotelId);
        return params;
    }
    /**
     * Requests the first page of four hotels. The dates come from the "date" preferences rather
     * than from the Intent timestamps, and each falls back to "" when it has not been saved.
     */
    private void getListData() {
        SharedPreferences sp=context.getSharedPreferences("date",Context.MODE_PRIVATE);
        String dateIn=sp.getString("dateIn","");
        String dateOut=sp.getString("dateOut","");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account));
        params.put("pageSize", "4");
        params.put("pageIndex", "0");
        params.put("inData", ""+dateIn );
        params.put("outData", ""+dateOut);
        Log.d("wisely","startTime:"+dateIn+"----endTiem:"+dateOut);
        Api api = RxService.createApi(Api.class);
        Observable<HotelListBean> observable = api.QueryHotelList(params);
        observable.subscribeOn(Schedulers.io())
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
                        if (hotelListBean != null) {
                            int code = hotelListBean.getCode();
                            if (code == 0) {
                                HotelListBean.DatasBean datasBean = hotelListBean.getDatas();
                                if (datasBean != null && datasBean.getHotels() != null && datasBean.getHotels().size() > 0) {
                                    datasBean.getHotels();
                                }
                            } else {
                                // A nonzero code shows the server's message in a Snackbar anchored
                                // on the recommendation grid and logs the whole response as JSON.
                                SnackbarUtil.show(rvRecomment, hotelListBean.getMessage());
                                Log.d("wisely", "----------toast:" + new Gson().toJson(hotelListBean));
                            }


                        }
                        LogUtil.e("hotelListBean=" + hotelListBean);
                    }
                });
    }

    /**
     * 更新ui
     *
     * @param detailBean
     */
    private void updateUi(final HotelDetailResultBean.DatasBean.HotelDetailBean detailBean) {
        // detailBean and companyId are set first. addCollectGoods checks detailBean, and every
        // holder the adapter creates reads companyId.
        this.detailBean = detailBean;
        companyId = detailBean.getCompanyId();
        roomTypesBean = detailBean.getRoomTypes();
        // getHolder runs once for each holder the RecyclerView creates. Each holder gets the
        // company id, both timestamps, this adapter, the company images, and a list of
        // special-service names when there are any.
        defaultAdapter = new DefaultAdapter<HotelDetailResultBean.DatasBean.HotelDetailBean.RoomTypesBean>() {
            @Override
            public BaseHolder getHolder() {
                HotelRoomItemHolder2 roomItemHolder = new HotelRoomItemHolder2(context, R.layout.holder_room_item);
                roomItemHolder.setCompanyId(companyId);
                roomItemHolder.setStartTime(startTime);
                roomItemHolder.setEndTiem(endTiem);
                // defaultAdapter is read when a holder is created, which happens after the
                // assignment below has finished, so each holder receives this same adapter.
                roomItemHolder.setAdapter(defaultAdapter);
                List<HotelDetailResultBean.DatasBean.HotelDetailBean.CompanyImgsBean> companyImgs = detailBean.getCompanyImgs();
                roomItemHolder.setImgs(companyImgs);
                List<HotelDetailResultBean.DatasBean.HotelDetailBean.SpecialServicesBean> services = detailBean.getSpecialServices();
                if (services != null && services.size() > 0) {
                    List<String> list = new ArrayList<>();
                    for (int i = 0; i < services.size(); i++) {
                        list.add(services.get(i).getName());
                    }
                    LogUtil.d("wisely----list:" + list.size());
                    roomItemHolder.setServices(list);
                }
                return roomItemHolder;
            }


        };
        roomRecycler.setAdapter(defaultAdapter);
        if (roomTypesBean != null) {
            //判断房型  大于他3个显示  更多房型
            showAllRoom.setVisibility(roomTypesBean.size() > 3 ? View.VISIBLE : View.GONE);
            if (roomTypesBean.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    // Rows are appended to roomTypeList, which starts empty from its initializer.
                    roomTypeList.add(roomTypesBean.get(i));
                }
            } else {
                roomTypeList.addAll(roomTypesBean);
            }
            defaultAdapter.setData(roomTypeList);
        } else {
            showAllRoom.setVisibility(View.GONE);
        }
        List<String> images = new ArrayList<>();
        // The banner gets one URL per company image, in response order.
        for (int i = 0; i < detailBean.getCompanyImgs().size(); i++) {
            HotelDetailResultBean.DatasBean.HotelDetailBean.CompanyImgsBean companyImgsBean = detailBean.getCompanyImgs().get(i);
            images.add(companyImgsBean.getSource());
        }
        phoneNumber = detailBean.getPhone();

        String longitude = detailBean.getLongitude();
        String latitude = detailBean.getLatitude();
        // The coordinates are parsed only when both strings are non-empty; otherwise lon and lat
        // keep their earlier values.
        if(!TextUtils.isEmpty(longitude)&&!TextUtils.isEmpty(latitude)){
            lon = Double.valueOf(longitude);
            lat = Double.valueOf(latitude);

        }
        banner.setImagesUrl(images);
        hoteName.setText(detailBean.getName());
        // A price of 168 is shown as "￥168.0起", because the double keeps its decimal part when
        // concatenated.
        hotelStartPrice.setText("￥" + detailBean.getPrice() + "起");
        commentScore.setText(detailBean.getHotelLevel());
        hotelAddress.setText(detailBean.getAddress());
        try{
            // If the special-services list is null, the NullPointerException from size() is caught
            // and printed, and names stays unchanged.
            names=new String[detailBean.getSpecialServices().size()];
        }catch (Exception e){
            e.printStackTrace();
        }


        address = detailBean.getAddress();
        describe = detailBean.getDescription();
        phone = detailBean.getPhone();
        commentNum.setText(detailBean.getTotalEvaluate() + "条评论");
        commentScore.setText(detailBean.getHotelLevel());
        // Old facility labels are cleared before new ones are added, so a repeated call does not
        // duplicate them.
        roomFacilities.removeAllViews();
        // The null check sits in the loop condition, so a null services list adds no labels. Each
        // name goes both into names[i] and into a 10sp label with a 10-pixel right margin.
        for (int i = 0; detailBean.getSpecialServices() != null && i < detailBean.getSpecialServices().size(); i++) {
            HotelDetailResultBean.DatasBean.HotelDetailBean.SpecialServicesBean specialServicesBean = detailBean.getSpecialServices().get(i);
            TextView textView = new TextView(context);
            names[i]=specialServicesBean.getName();
            textView.setText(specialServicesBean.getName());
            textView.setTextSize(10);
            textView.setTextColor(getResources().getColor(R.color.color666666));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 10, 0);
            textView.setLayoutParams(params);
            roomFacilities.addView(textView);
        }
    }

    /**
     * 提交收藏
     */
    private void addCollectGoods() {
        if (detailBean != null) {
            OpenApi.collect(this,"",""+hotelId,"");
        }
    }
}
