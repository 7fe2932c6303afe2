/*
 * Screen showing a banner, a two-tab header and a list of recommended scenic spots or car teams.
 * Where the data comes from depends on Constants.isImitationData. When it is set, the banner
 * images are fixed and the spots come from a bundled JSON asset; otherwise the banner loads
 * through ViewPagerItem and the spots through a network request whose results are appended to the
 * first adapter. Selecting a tab swaps which adapter the single RecyclerView shows, and each
 * adapter keeps its rows across swaps.
 */
package com.garnevia.kailitour.moveIn;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.KaiLiApplication;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.TicketListResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.DefaultFootHolder;
import com.garnevia.kailitour.recyclerUtil.OnPullLoadListener;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.UIUtils;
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

public class RentCarActivity extends BaseActivity implements OnPullLoadListener, TabLayout.OnTabSelectedListener {
    DefaultAdapter adapter;
    DefaultAdapter adapter2;
    DefaultAdapter adapter3;

    RecyclerView recyclerView;

    Activity activity;

    TabLayout tabLayout;

    ListItem listItem;

    //viewPager banner
    FlyBanner     banner;
    ViewPagerItem viewPagerItem;
    private boolean hasMore = true; //是否还有更多数据加载

    /**
     * Starts this screen from the given Context without passing any extras.
     */
    public static void toMe(Context mContext) {
        Intent intent = new Intent(mContext, RentCarActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rent_car);
        ButterKnife.inject(this);
        // activity must be set before loadSpotData, which uses it for the progress dialog and the
        // error toast. The request runs on an io thread and delivers results on the main thread,
        // which stays busy until onCreate returns, so the adapter created later in this method
        // exists before onNext uses it.
        activity = this;

        loadSpotData();

        if ( Constants.isImitationData )
        {
            banner = ( FlyBanner ) findViewById( R.id.banner );
            List<String> urls = new ArrayList<>();
            urls.add( "https://imgs.qunarzz.com/sight/p0/1604/dd/dd5d2dd67f1d656990.img.jpg_710x360_3a3fa328.jpg" );
            urls.add( "http://qimgs.qunarzz.com/piao_qsight_provider_piao_qsight_web/0103v120008akajp52D4F.jpg_710x360_1485d2a9" +
                              ".jpg" );
            banner.setImagesUrl( urls );
        } else
        {
            // viewPagerItem is created only in this branch, and loadData calls its setData only
            // under the same condition, so the two stay paired.
            viewPagerItem = new ViewPagerItem( this );
            viewPagerItem.loadData( "qdypcchuxing" );
        }


        tabLayout = ( TabLayout ) findViewById( R.id.tabLayout );
        tabLayout.addTab( tabLayout.newTab().setText( "推荐景点" ) );
        tabLayout.addTab( tabLayout.newTab().setText( "推荐车队" ) );

        tabLayout.addOnTabSelectedListener( this );

        recyclerView = ( RecyclerView ) findViewById( R.id.rv );
        LinearLayoutManager layoutManager = new LinearLayoutManager( activity );
        recyclerView.setLayoutManager( layoutManager );

        // Three adapters, each creating its own holder type with positions enabled. They share one
        // layout manager and divider, and only the adapter set on recyclerView is drawn.
        adapter = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                RecommentSpotHolder holder = new RecommentSpotHolder( activity,R.layout.holder_car_rent );
                holder.setNeedPosition( true );
                return holder;
            }
        };

        adapter2 = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {

                CarTeamHolder holder = new CarTeamHolder( activity,R.layout.holder_car_team );
                holder.setNeedPosition( true );
                return holder;
            }
        };

        adapter3 = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {

                RentCarHolder holder = new RentCarHolder( activity,R.layout.holder_car_rent );
                holder.setNeedPosition( true );
                return holder;
            }
        };

        //设置加载更多监听
        if ( !Constants.isImitationData ) {
            adapter.setOnPullLoadListener( this );
            adapter2.setOnPullLoadListener( this );
            adapter3.setOnPullLoadListener( this );
        }
        //添加一个尾部
        adapter.addFootHolder( new DefaultFootHolder( activity,R.layout.item_foot ) );
        adapter2.addFootHolder( new DefaultFootHolder( activity,R.layout.item_foot ) );
        adapter3.addFootHolder( new DefaultFootHolder( activity,R.layout.item_foot ) );
        recyclerView.addItemDecoration( new DividerItemDecoration( activity,layoutManager.getOrientation() ) );
        // The first tab added is the one selected at start, so the spot adapter is attached first
        // to match it.
        recyclerView.setAdapter( adapter );

        // Runs after all three adapters and their foot holders exist, because loadData fills them
        // directly.
        loadData();


    }

    /**
     * Both support buttons open the same through-train screen, and the back arrow finishes this
     * activity.
     */
    @OnClick({R.id.tv_support_poor, R.id.tv_self_support, R.id.iv_title_back,R.id.tv_local_special})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_support_poor:
            case R.id.tv_self_support:
                ViewSpotThroughTrinActivity.openMe(activity);
                break;
            case R.id.tv_local_special:
                TouristBus.toMe(activity);
                break;
        }
    }

    @Override
    public void onPull() {
    }

    /**
     * Fills the adapters that do not wait for the network. The placeholder list doubles from 2 to
     * 4 entries, "aa", "dd", "aa", "dd", and the same list is given to both adapter2 and adapter3.
     */
    private void loadData() {
        List<String> list = new ArrayList<>();
        list.add("aa");
        list.add("dd");
        list.addAll(list);

        if ( Constants.isImitationData ) {
            // In imitation mode, the spots come from scenic.json in the assets, parsed with Gson
            // into the same response type the network request returns. An IOException is only
            // printed, which leaves the spot list empty.
            try {
                String json = Utils
                        .converStraemToString( KaiLiApplication.getAppContext().getAssets().open( "scenic.json" ) );
                Gson gson = new Gson();

                TicketListResponse ticketListResponse = gson.fromJson( json,TicketListResponse.class );
                List<TicketListResponse.DatasBean.CompanysBean> compands = ticketListResponse.getDatas().getCompanys();
                adapter.addData( compands );//添加数据
                adapter.finishLoad( DefaultAdapter.LoadState.NONE );
            } catch ( IOException e ) {
                e.printStackTrace();
            }
        }
        adapter2.addData(list);//添加数据
        adapter2.finishLoad(DefaultAdapter.LoadState.NONE);

        adapter3.addData(list);//添加数据
        adapter3.finishLoad(DefaultAdapter.LoadState.NONE);


        RecyclerViewAssist.resizeHeight(recyclerView);
        if ( !Constants.isImitationData ) {
            viewPagerItem.setData();
        }

    }

    /**
     * Only positions 0 and 1 exist, since two tabs were added. Swapping adapters keeps each
     * adapter's rows, so switching back shows the spots again without reloading them.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int pos = tab.getPosition();
        Log.d("wisely", "------position:" + pos);

        if (pos == 0) {//显示第一页
            recyclerView.setAdapter(adapter);

        } else if (pos == 1) {
            recyclerView.setAdapter(adapter2);

        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 加载景点数据
     */
    private void loadSpotData() {
        // Does nothing in imitation mode. Otherwise it shows a progress dialog that both
        // onCompleted and onError close, so the dialog goes away whether the request succeeds or
        // fails.
        if(!Constants.isImitationData){
            UIUtils.showProgressDialog( activity,"数据加载中..." );
            Api api = RxService.createApi( Api.class );

            Observable<TicketListResponse> observable = api.getTicketList( initSpotParams() );
            observable.subscribeOn( Schedulers.io() ).observeOn( AndroidSchedulers.mainThread() )
                      .subscribe( new Subscriber<TicketListResponse>() {
                          @Override
                          public void onCompleted() {
                              Log.e( "wisely","onCompleted: " );
                              UIUtils.closeProgressDialog();
                          }

                          @Override
                          public void onError( Throwable e ) {
                              Log.e( "wisely","onError: " );
                              UIUtils.closeProgressDialog();
                          }

                          @Override
                          public void onNext( TicketListResponse ticketListResponse ) {
                              Log.e( "wisely","onNext: " + new Gson().toJson( ticketListResponse ) );
                              // A null response is ignored. Code 0 means success, and the
                              // companies are then appended only when the list is non-empty; any
                              // other code shows the server's message as a toast.
                              if ( ticketListResponse != null ) {
                                  int code = ticketListResponse.getCode();
                                  if ( code == 0 ) {
                                      TicketListResponse.DatasBean datasBean = ticketListResponse.getDatas();
                                      List<TicketListResponse.DatasBean.CompanysBean> list = datasBean.getCompanys();
                                      if ( list != null && list.size() > 0 ) {

                                          adapter.addData(list);//添加数据
                                          adapter.finishLoad(DefaultAdapter.LoadState.NONE);
                                      }
                                  } else {
                                      Toast.makeText( activity,ticketListResponse.getMessage(),Toast.LENGTH_SHORT ).show();
                                  }
                              }
                          }
                      } );
        }

    }

    /**
     * Builds the request for the first page: pageIndex 0 and pageSize 10, sorted by sales in
     * descending order, with a sign computed from the account. An initial capacity of 8 holds
     * these six entries without resizing, because the default load factor of 0.75 allows 8 × 0.75
     * = 6.
     */
    private Map<String, String> initSpotParams() {
        Map<String, String> params = new HashMap<>( 8 );
        params.put( "appkeys","YOUR_APP_KEY" );
        params.put( "account",Constants.account );
        params.put( "sign",Utils.sign( Constants.account ) );
        params.put( "pageIndex","0" );
        params.put( "pageSize","10" );
        params.put( "salesSort","desc" );
        return params;
    }

}
