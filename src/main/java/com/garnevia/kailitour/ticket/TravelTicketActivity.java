/*
 * Builds the ticket home screen: a banner, six category shortcuts, two horizontal lists of ticket
 * companies and a two-tab area that swaps fragments. onCreate binds the views, then initView sets
 * up the banner, both lists and the tabs, then initData fills the lists and loadSightInfo fetches
 * the category ids. This order matters because update writes into adapter and adapterLike, which
 * exist only after initView. Constants.isImitationData chooses between bundled data (fixed banner
 * URLs, the asset scenic.json) and network calls, and when set it skips the category request
 * entirely. Taps on the search line, the shortcuts and the "more" links all go through
 * onViewClicked to SearchActivity or TicketListActivity.
 */
package com.garnevia.kailitour.ticket;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.SearchActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.SightInfoResponse;
import com.garnevia.kailitour.bean.TicketListResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.fragments.TicketFragment1_ReMen;
import com.garnevia.kailitour.fragments.TravelLineFragment2_OneDay;
import com.garnevia.kailitour.holder.TicketHotHoler;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.OpenApi;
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

public class TravelTicketActivity extends BaseActivity implements TabLayout.OnTabSelectedListener{
    @InjectView(R.id.iv_arrow_title)
    ImageView iv_arrow_title;
    @InjectView(R.id.et_search_line)
    TextView etSearchLine;
    @InjectView(R.id.viewpager)
    UltraViewPager viewpager;
    @InjectView(R.id.tv_icon1)
    TextView tvIcon1;
    @InjectView(R.id.tv_icon2)
    TextView tvIcon2;
    @InjectView(R.id.tv_icon3)
    TextView tvIcon3;
    @InjectView(R.id.tv_icon4)
    TextView tvIcon4;
    @InjectView(R.id.tv_icon5)
    TextView tvIcon5;
    @InjectView(R.id.tv_icon6)
    TextView tvIcon6;
    @InjectView(R.id.rv_travel_tips)
    RecyclerView rvTravelTips;
    @InjectView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @InjectView(R.id.tv_time_more)
    TextView tvTimeMore;
    @InjectView(R.id.rv_xianshi)
    RecyclerView rvXianshi;
    @InjectView(R.id.rv_like)
    RecyclerView rvLike;
    @InjectView(R.id.tv_like_more)
    TextView tvLikeMore;
    @InjectView(R.id.tl_tabs)
    TabLayout tlTabs;
    @InjectView(R.id.fl)
    FrameLayout fl;
    /**
     * Holds this instance so that anonymous callbacks and adapters can pass a Context without
     * qualifying this.
     */
    private TravelTicketActivity activity;
    /**
     * Feeds rvXianshi; adapterLike below feeds rvLike. Both are created in initView and filled by
     * update.
     */
    DefaultAdapter adapter;
    DefaultAdapter adapterLike;
    /**
     * Parallel to sightTypes: slot i holds the server id for the type named sightTypes[i], and
     * tvIcon(i+1) opens TicketListActivity with that slot. Slots stay null until loadSightInfo
     * matches a name, and they are never filled when isImitationData is set.
     */
    String[] sightTypeIds = new String[6];
    /**
     * Matched exactly with TextUtils.equals against each server sightType; the order must follow
     * tv_icon1 through tv_icon6.
     */
    String[] sightTypes= new String[]{
            "名胜古迹",
            "赏花踏青",
            "展览演出",
            "自然风光",
            "民俗风情",
            "亲子休闲"
    };
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_ticket);
        // Must run after setContentView so the ids resolve, and before initView, which uses the
        // injected fields.
        ButterKnife.inject(this);
        activity=this;
        initView();
        // Runs after initView because update adds to the adapters that initView creates.
        initData();
        loadSightInfo();
    }

    private void loadSightInfo() {
        if(!Constants.isImitationData) {
            Map<String, String> params = new HashMap<>(8);
            // Besides the app key, the request carries the account and a signature that Utils.sign
            // computes from that same account.
            params.put("appkeys", "YOUR_APP_KEY");
            params.put("account", Constants.account);
            params.put("sign", Utils.sign(Constants.account));
            final Api api = RxService.createApi(Api.class);
            Observable<SightInfoResponse> observable = api.getSightInfo(params);
            // The request runs on the io scheduler and its result arrives on the main thread,
            // because onNext may show a Toast.
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SightInfoResponse>() {
                        @Override
                        public void onCompleted() {
                            Log.e("wisely", "onCompleted: ");
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Failures are only logged; sightTypeIds keep whatever values they
                            // already had.
                            Log.e("wisely", "onError: ");
                        }

                        @Override
                        public void onNext(SightInfoResponse sightInfoResponse) {
                            Log.e("wisely", "onNext: " + new Gson().toJson(sightInfoResponse));
                            if(sightInfoResponse!=null){
                                int code=sightInfoResponse.getCode();
                                // Code 0 is treated as success; any other code shows the server's
                                // message instead.
                                if(code==0){
                                    SightInfoResponse.DatasBean datas=sightInfoResponse.getDatas();
                                    List<SightInfoResponse.DatasBean.SightTypesBean> types=datas.getSightTypes();
                                    // For example, if the server returns a type whose name equals
                                    // sightTypes[3] with id 42, sightTypeIds[3] becomes "42" and
                                    // tapping tvIcon4 opens the list with "42". Types whose names
                                    // match none of the six are ignored, and a later duplicate
                                    // name overwrites the earlier id.
                                    for(SightInfoResponse.DatasBean.SightTypesBean type:types){
                                        String sightType=type.getSightType();
                                        int sightTypeId=type.getSightTypeId();
                                        for(int i=0;i<sightTypes.length;i++){
                                            if(TextUtils.equals(sightType,sightTypes[i])){
                                                sightTypeIds[i]=sightTypeId+"";
                                                break;
                                            }
                                        }
                                    }
                                }else{
                                    Toast.makeText(activity,sightInfoResponse.getMessage(),Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    });
        }
    }

    private void initView() {
        setTitle("凯里站");
        iv_arrow_title.setVisibility(View.GONE);
        // The two titles must be added before initDownList reads indices 0 and 1 to create the
        // tabs.
        mTitleList.add("热门周边");
        mTitleList.add("一日游");
        initBanner();
        initUpList();
        initDownList();
    }

    private ViewPagerItem viewPagerItem;

    private void initBanner() {
        viewPagerItem = new ViewPagerItem(this);
        // In live mode the banner loads its own data by key; imitation mode hands it two fixed
        // image URLs.
        if(!Constants.isImitationData){
            viewPagerItem.loadData("qdyappmenpiao");
        }else{
            List<String> url = new ArrayList<>();
            url.add("https://imgs.qunarzz.com/sight/p0/1604/dd/dd5d2dd67f1d656990.img.jpg_710x360_3a3fa328.jpg");
            url.add("https://imgs.qunarzz.com/sight/p0/1612/55/555b08caf0bce928a3.img.png_710x360_30222e3e.png");
            viewPagerItem.setData(url);
        }
    }

    private void initUpList() {
        // Records the press position and measures the drag distance, but always returns false, so
        // RecyclerView still receives every event and scrolls normally.
        rvXianshi.setOnTouchListener(new View.OnTouchListener() {
            private float startX;
            private float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = MotionEventCompat.getActionMasked(event);
                if(action == MotionEvent.ACTION_DOWN){
                    startX=event.getRawX();
                    startY=event.getRawY();
                }
                if(action==MotionEvent.ACTION_MOVE){
                    float endX=event.getRawX();
                    float endY=event.getRawY();
                    float diffX=Math.abs(endX-startX);
                    float diffY=Math.abs(endY-startY);
                    boolean isHorizontal=Math.tan(diffY/diffX)<Math.tan(45.0);
                    if (isHorizontal) {
                    }
                }
                return false;
            }
        });
        rvXianshi.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapter = new DefaultAdapter() {

            @Override
            public BaseHolder getHolder() {
                return new TicketHotHoler(activity, R.layout.item_line_time_list);
            }
        };
        // Turns off nested scrolling so this list does not coordinate its scrolling with an
        // enclosing scrolling parent.
        rvXianshi.setNestedScrollingEnabled(false);
        rvXianshi.setAdapter(adapter);
    }

    private void loadHotData(){
        if(Constants.isImitationData){
            try {
                // Imitation path: reads scenic.json from assets and parses it with Gson. An
                // IOException is only printed, so both lists stay empty.
                String jsonData=Utils.converStraemToString(getAssets().open("scenic.json"));
                Gson gson=new Gson();
                TicketListResponse response=gson.fromJson(jsonData,TicketListResponse.class);
                TicketListResponse.DatasBean data=response.getDatas();
                update(data);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }else{
            // Live path: both callbacks close the progress dialog first; a failure shows the
            // content string as a toast.
            OpenApi.getHotTicketList(this, new OpenApi.Callback2<TicketListResponse>() {
                @Override
                public void onFail(String content) {
                    UIUtils.closeProgressDialog();
                    UIUtils.showToast(activity,content);
                }

                @Override
                public void onSuccess(TicketListResponse response) {
                    UIUtils.closeProgressDialog();
                    TicketListResponse.DatasBean data=response.getDatas();
                    update(data);
                }
            });
        }
    }

    /**
     * Splits the companies between the two lists differently depending on the data source.
     */
    private void update(TicketListResponse.DatasBean data){
        List<TicketListResponse.DatasBean.CompanysBean> list=data.getCompanys();
        if(Constants.isImitationData) {
            // Needs at least two companies. With five, for example, adapter gets indexes 0–1 and
            // adapterLike gets 2–4. With fewer than two, subList throws IndexOutOfBoundsException.
            adapter.addData(list.subList(0, 2));
            adapterLike.addData(list.subList(2, list.size()));
        }else{
            // In live mode both lists show the same full list.
            adapter.addData(list);
            adapterLike.addData(list);
        }
    }

    private void initDownList() {
        rvLike.setOnTouchListener(new View.OnTouchListener() {
            private float startX;
            private float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = MotionEventCompat.getActionMasked(event);
                if(action == MotionEvent.ACTION_DOWN){
                    startX=event.getRawX();
                    startY=event.getRawY();
                }
                if(action==MotionEvent.ACTION_MOVE){
                    float endX=event.getRawX();
                    float endY=event.getRawY();
                    float diffX=Math.abs(endX-startX);
                    float diffY=Math.abs(endY-startY);
                    boolean isHorizontal=Math.tan(diffY/diffX)<Math.tan(45.0);
                    if (isHorizontal) {
                    }
                }
                return false;
            }
        });
        rvLike.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        adapterLike = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                return new TicketHotHoler(activity,R.layout.item_line_time_list);
            }
        };
        rvLike.setNestedScrollingEnabled(false);
        rvLike.setAdapter(adapterLike);

        //线路tablayout
        tlTabs.addTab(tlTabs.newTab().setText(mTitleList.get(0)));
        tlTabs.addTab(tlTabs.newTab().setText(mTitleList.get(1)));
        //新建fragment，导入布局
        fragment1 = new TicketFragment1_ReMen();
        fragment2 = new TravelLineFragment2_OneDay();
        // The listener is registered only after the tabs are added, so selecting the first tab
        // does not reach onTabSelected. That is why fragment1 is placed here directly, to match
        // tab 0.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl,fragment1).commit();
        tlTabs.addOnTabSelectedListener(this);
    }

    private ArrayList<String> mTitleList = new ArrayList<String>();
    private TicketFragment1_ReMen fragment1;//新建fragment
    private TravelLineFragment2_OneDay fragment2;//新建fragment

    private void initData() {
        loadHotData();
    }

    /**
     * Starts the screen with no extras; all of its data comes from its own loads.
     */
    public static void toMe(Context context) {
        Intent intent = new Intent(context, TravelTicketActivity.class);
        context.startActivity(intent);
    }

    /**
     * The "more" links pass an empty category to TicketListActivity, while each icon passes its
     * sightTypeIds slot, which may still be null.
     */
    @OnClick({R.id.et_search_line, R.id.tv_time_more, R.id.tv_icon1, R.id.tv_icon2, R.id.tv_icon3, R.id.tv_icon4, R.id.tv_icon5, R.id.tv_icon6, R.id.tv_like_more, R.id.iv_title_left, R.id.tv_title_middle_text})
    public void onViewClicked(View view) {
        // tv_title_middle_text is also routed here but has no case, so its clicks do nothing in this
        // method.
        switch (view.getId()) {
            case R.id.et_search_line:
                SearchActivity.toMe(this,"门票");
                break;
            case R.id.tv_time_more:
                TicketListActivity.openMe(this,"");
                break;
            case R.id.tv_icon1:
                TicketListActivity.openMe(this,sightTypeIds[0]);
                break;
            case R.id.tv_icon2:
                TicketListActivity.openMe(this,sightTypeIds[1]);
                break;
            case R.id.tv_icon3:
                TicketListActivity.openMe(this,sightTypeIds[2]);
                break;
            case R.id.tv_icon4:
                TicketListActivity.openMe(this,sightTypeIds[3]);
                break;
            case R.id.tv_icon5:
                TicketListActivity.openMe(this,sightTypeIds[4]);
                break;
            case R.id.tv_icon6:
                TicketListActivity.openMe(this,sightTypeIds[5]);
                break;
            case R.id.tv_like_more:
                TicketListActivity.openMe(this,"");
                break;
            case R.id.iv_title_left:
                // The title-bar left image closes this screen.
                finish();
                break;
        }
    }

    /**
     * Holds the position of the last selected tab; it is written only in onTabSelected.
     */
    int currentPos=0;
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position=tab.getPosition();
        currentPos=position;
        Log.d("wisely","----------position:"+position);
        // Position 0 shows fragment1 and any other position shows fragment2; the same two
        // instances are reused and swapped in with replace on every selection.
        if(position==0) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl, fragment1).commit();
        }else{
            getSupportFragmentManager().beginTransaction().replace(R.id.fl, fragment2).commit();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    /**
     * Reselecting the current tab does nothing, so the fragment already shown stays in place.
     */
    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
