/*
 * Hosts the local specialty shop screen. onCreate sets the layout and injects views, then builds
 * BannerItem, ListItem and ViewPagerItem, each of which binds to parts of that layout. The first
 * load uses list type "1", and the six category labels reset the list and load types "2" to "7".
 * Scrolling past the title bar's measured height gives it a translucent white background and
 * closes the list's popups.
 */
package com.garnevia.kailitour.shopIn;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.ProductSearchActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.widget.CustomScrollView;
import com.garnevia.kailitour.widget.FlyBanner;

import java.util.ArrayList;
import java.util.List;

public class LocalSpecialtyActivity extends BaseActivity implements ILoadMoreListener, CustomScrollView.OnScrollChangedListener {
    @InjectView(R.id.csv)
    CustomScrollView scrollView;
    @InjectView(R.id.banner)
    FlyBanner banner;
    BannerItem bannerItem;  ListItem listItem;
    ViewPagerItem viewPagerItem;
    View titleRootView;
    /**
     * Starts this screen from any Context.
     */
    public static void toMe(Context context){
        Intent intent= new Intent(context,LocalSpecialtyActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_specialty);
        // Injection must follow setContentView, and the item helpers are built afterwards because
        // they look up views in the content view.
        ButterKnife.inject(this);
        scrollView.setOnScrollChanged(this);
        bannerItem= new BannerItem(this);
        listItem= new ListItem(this);
        viewPagerItem= new ViewPagerItem(this);
        // Replaces the listener BannerItem set on the same view; the search screen opens only
        // outside imitation mode.
        findViewById(R.id.tv_search_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Constants.isImitationData) {
                    ProductSearchActivity.toMe(LocalSpecialtyActivity.this);
                }
            }
        });
        loadData();
    }

    /**
     * Imitation mode sets two fixed banner images and loads list type "1" from assets. Network
     * mode loads the pager content by its key and then list type "1".
     */
    private void loadData() {
        if(Constants.isImitationData){
            List<String> urls=new ArrayList<>();
            urls.add("http://h.bytravel.cn/shop/head2/33688.gif");
            urls.add("http://h.bytravel.cn/shop/head2/33653.gif");
            banner.setImagesUrl(urls);
            listItem.loadData("1");
        }else{
            viewPagerItem.loadData("qdyappbenditechan");
            listItem.loadData("1");
        }
    }


    @OnClick({R.id.tv_liangyou, R.id.tv_china, R.id.tv_food, R.id.tv_shengxian, R.id.tv_gongyipin, R.id.tv_row})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_liangyou:
                // reset comes first so each new category query starts at page 1.
                listItem.reset();
                listItem.loadData("2");
                break;
            case R.id.tv_china:
                listItem.reset();
                listItem.loadData("3");
                break;
            case R.id.tv_food:
                listItem.reset();
                listItem.loadData("4");
                break;
            case R.id.tv_shengxian:
                listItem.reset();
                listItem.loadData("5");
                break;
            case R.id.tv_gongyipin:
                listItem.reset();
                listItem.loadData("6");
                break;
            case R.id.tv_row:
                listItem.reset();
                listItem.loadData("7");
                break;

        }
    }

    /**
     * Has no body, so load-more requests forwarded by ListItem stop here.
     */
    @Override
    public void loadMore() {
    }

    /**
     * -1 marks the title height as not yet measured; it is read on the first window focus, after
     * layout.
     */
    int height=-1;
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if(hasFocus){
            if(height==-1){
                titleRootView = findViewById(R.id.rl_title_root);
                height=titleRootView.getMeasuredHeight();
            }
        }
    }

    @Override
    public void onScrollChanaged(int l, int t, int oldl, int oldt) {
        // Scroll events are ignored until focus has set titleRootView. For example, with a title
        // height of 120, an oldt of 130 gives the translucent background and an oldt of 50 makes
        // it transparent.
        if(titleRootView!=null){
            if(oldt>=height){
                titleRootView.setBackgroundColor(Color.parseColor("#99FFFFFF"));
            }else{
                titleRootView.setBackgroundColor(Color.TRANSPARENT);
            }
            listItem.onScrollChanged();
        }
    }
}
