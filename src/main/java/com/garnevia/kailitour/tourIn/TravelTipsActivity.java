/*
 * Shows the travel-tips screen: a banner, five shortcut icons that open other screens, a
 * featured-strategy list and a popular travel-notes list. onCreate sets the layout, binds the
 * views, prepares the banner and both lists, and onResume refills the lists each time the screen
 * returns to the front. Constants.isImitationData chooses between bundled local content (resource
 * images and an asset JSON file) and remote loading through ViewPagerItem with a progress dialog.
 * Every click, whether on a title-bar view, an icon or a "more" header, goes through
 * onViewClicked, which switches on the view id.
 */
package com.garnevia.kailitour.tourIn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.tmall.ultraviewpager.UltraViewPager;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.SearchActivity;
import com.garnevia.kailitour.activitys.TravelLineActivity;
import com.garnevia.kailitour.activitys.TravelNoteListActivity;
import com.garnevia.kailitour.activitys.TravelStrategyListActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.HotStrategyListBean;
import com.garnevia.kailitour.bean.StrategyCategoryBean;
import com.garnevia.kailitour.food.FoodMainActivity;
import com.garnevia.kailitour.holder.HotStrategyHolder;
import com.garnevia.kailitour.holder.TravelNotesHolder;
import com.garnevia.kailitour.liveIn.HotelListActivity;
import com.garnevia.kailitour.recyclerUtil.BaseHolder;
import com.garnevia.kailitour.recyclerUtil.DefaultAdapter;
import com.garnevia.kailitour.recyclerUtil.OnItemClickListener;
import com.garnevia.kailitour.shopIn.NativeProductActivity;
import com.garnevia.kailitour.shopIn.ViewPagerItem;
import com.garnevia.kailitour.ticket.TravelTicketActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.widget.FlyBanner;

import java.io.IOException;
import java.util.ArrayList;

public class TravelTipsActivity extends BaseActivity {


    @InjectView(R.id.viewpager)
    UltraViewPager viewpager;
    @InjectView(R.id.banner)
    FlyBanner banner;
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
    @InjectView(R.id.tv_title_strategy_jingcai)
    TextView tvTitleStrategyJingcai;
    @InjectView(R.id.rv_strategy_jingcai)
    RecyclerView rvStrategyJingcai;
    @InjectView(R.id.tv_title_note)
    TextView tvTitleNote;
    @InjectView(R.id.rl_title_note_remen)
    RelativeLayout rlTitleNoteRemen;
    @InjectView(R.id.rv_note_remen)
    RecyclerView rvNoteRemen;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    /**
     * 攻略分类列表
     */
    private StrategyCategoryBean strategyCategoryList;
    @InjectView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @InjectView(R.id.iv_shopping_cart)
    ImageView ivShoppingCart;
    @InjectView(R.id.tv_search_text)
    TextView tvSearchText;
    @InjectView(R.id.rl_title_root)
    RelativeLayout rlTitleRoot;
    /**
     * Adapter behind rvStrategyJingcai. hotLine below backs rvNoteRemen, the travel-notes list,
     * and is the only list with an item click handler.
     */
    private DefaultAdapter hotStrategy;
    private DefaultAdapter hotLine;
    /**
     * Holds this activity and is set in onCreate before initBanner and initView run. The anonymous
     * adapters and listeners use it because `this` inside them refers to the inner object.
     */
    private Context activity;
    /**
     * Only created when isImitationData is false.
     */
    private ViewPagerItem viewPagerItem;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_tips);
        activity = this;
        // Injection must come after setContentView so the ids can be found in the inflated layout.
        // It must also come before initBanner and initView, which dereference the injected fields.
        ButterKnife.inject(this);
        initBanner();
        initView();
        if (!Constants.isImitationData){
            UIUtils.showProgressDialog(this, "数据加载中...");
        }
        getcategoryList();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Placing the load here instead of in onCreate refills both adapters every time the
        // activity is resumed. With local data, strategy.json is re-read and re-parsed on each
        // resume.
        getHotList();
    }

    /**
     * 设置轮播图
     */
    private void initBanner() {
        if (Constants.isImitationData){
            banner.setVisibility(View.VISIBLE);
            String filePath = "android.resource://" + activity.getPackageName() + "/";
            ArrayList<String> list = new ArrayList<>();
            // 本地图片资源 id
            list.add(filePath + "2131558855");
            list.add(filePath + "2131558856");
            list.add(filePath + "2131558857");
            list.add(filePath + "2131558858");
            banner.setImagesUrl(list);
        }else {
            // In remote mode the UltraViewPager is hidden and loading is handed to ViewPagerItem
            // with the key string. The FlyBanner is not made visible here.
            viewpager.setVisibility(View.GONE);
            viewPagerItem=new ViewPagerItem(this);
            viewPagerItem.loadData("qdyappgonglue");
        }
    }


    /**
     * 初始化列表
     */
    private void initView() {
        // Both lists stack their items vertically. setNestedScrollingEnabled(false) at the end of
        // each setup stops the list from running its own nested scrolling inside the enclosing
        // ScrollView, so the outer ScrollView moves the whole page.
        rvStrategyJingcai.setLayoutManager(new LinearLayoutManager(this));
        // Each holder is built from item_strategy_list with setNeedPosition(true). The note list
        // below does the same with TravelNotesHolder and item_note_list.
        hotStrategy = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                HotStrategyHolder holder = new HotStrategyHolder(activity, R.layout.item_strategy_list);
                holder.setNeedPosition(true);
                return holder;
            }
        };
        rvStrategyJingcai.setAdapter(hotStrategy);
        rvStrategyJingcai.setNestedScrollingEnabled(false);

        rvNoteRemen.setLayoutManager(new LinearLayoutManager(this));
        hotLine = new DefaultAdapter() {
            @Override
            public BaseHolder getHolder() {
                TravelNotesHolder holder = new TravelNotesHolder(activity, R.layout.item_note_list);
                holder.setNeedPosition(true);
                return holder;
            }
        };
        rvNoteRemen.setAdapter(hotLine);
        rvNoteRemen.setNestedScrollingEnabled(false);
        hotLine.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(RecyclerView parent, BaseHolder holder, int position) {
                // The cast relies on getHotList filling hotLine from getTravel(). position indexes
                // straight into the adapter's current data.
                HotStrategyListBean.DataBean.TravelBean articlesBean = (HotStrategyListBean.DataBean.TravelBean) hotLine.getData().get(position);
                if (Constants.isImitationData){
                    // With local data there may be no server record, so the whole bean is
                    // serialized to JSON and passed on. Otherwise only its id is passed.
                    TravelStrategyDetail.toTravel(activity,new Gson().toJson(articlesBean));
                }else {

                    TravelStrategyDetail.toMe(activity,articlesBean.getId());
                }
            }
        });
        // INVISIBLE rather than GONE keeps the cart icon's space in the title bar, so the
        // neighbouring views keep their layout.
        ivShoppingCart.setVisibility(View.INVISIBLE);
    }

    @OnClick({R.id.tv_icon1, R.id.tv_icon2, R.id.tv_icon3, R.id.tv_icon4, R.id.tv_icon5, R.id.tv_title_strategy_jingcai, R.id.rl_title_note_remen, R.id.iv_title_back, R.id.tv_search_text})
    public void onViewClicked(View view) {
        // Every id listed in @OnClick has a case. Any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_icon1: {
                //门票
                startActivity(new Intent(activity, TravelTicketActivity.class));
            }
            break;
            case R.id.tv_icon2: {
                //美食
                FoodMainActivity.show(activity);
            }
            break;
            case R.id.tv_icon3:
                //酒店
                HotelListActivity.openMe(activity,
                        DateUtils.getToadyTime(),
                        DateUtils.getTomorrowTime(),
                        false,
                        "客栈",
                        null);
                break;
            case R.id.tv_icon4:
                //本地产品
                NativeProductActivity.toMe(activity);
                break;
            case R.id.tv_icon5:
                //旅游线路
                startActivity(new Intent(activity, TravelLineActivity.class));
                break;
            case R.id.tv_title_strategy_jingcai:
                //攻略精彩推荐更多
                startActivity(new Intent(this, TravelStrategyListActivity.class));
                break;
            case R.id.rl_title_note_remen:
                //游记热门更多
                startActivity(new Intent(this, TravelNoteListActivity.class));
                break;
            case R.id.iv_title_back:
                //返回键
                this.finish();
                break;
            case R.id.tv_search_text:
                //搜索攻略
                SearchActivity.toMe(activity, "攻略");
                break;
        }
    }

    private void getcategoryList() {
        if (Constants.isImitationData){

        }

    }


    /**
     * 获取精彩推荐和游记热门
     */
    private void getHotList() {
        // Only local data is handled. strategy.json is read from assets, Gson parses it into
        // HotStrategyListBean, and each adapter gets subList(0, 1), the first element only: a file
        // with 5 marvellous and 8 travel entries shows one item in each list. subList on an empty
        // list throws IndexOutOfBoundsException, which the IOException catch below does not
        // handle.
        if (Constants.isImitationData){
            try {
                String jsonData = Utils.converStraemToString(getAssets().open("strategy.json"));
                Gson gson = new Gson();
                HotStrategyListBean response = gson.fromJson(jsonData, HotStrategyListBean.class);
                hotStrategy.setData(response.getData().getMarvellous().subList(0, 1));
                hotLine.setData(response.getData().getTravel().subList(0, 1));
            } catch (IOException e) {
                // An IOException from opening or reading the asset is only printed, and both
                // adapters keep whatever data they held before.
                e.printStackTrace();
            }
        }

    }




}
