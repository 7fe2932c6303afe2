/*
 * Shows the specialty products screen. onCreate binds the views, registers for scroll events and
 * creates the banner, list and pager helper items, then loads content. What loads, and which
 * screen each tab opens, depends on Constants.isImitationData. Once the window first gains focus,
 * the title bar's height is measured; scroll callbacks then use it to switch the title background
 * and pass the event on to the list item.
 */
package com.garnevia.kailitour.shopIn;

import android.app.Activity;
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
import com.garnevia.kailitour.activitys.SearchActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.widget.CustomScrollView;
import com.garnevia.kailitour.widget.FlyBanner;

import java.util.ArrayList;
import java.util.List;

/*特产页面*/
public class NativeProductActivity extends BaseActivity implements ILoadMoreListener, CustomScrollView.OnScrollChangedListener {

    @InjectView(R.id.csv)
    CustomScrollView scrollView;
    @InjectView(R.id.banner)
    FlyBanner banner;
    ViewPagerItem viewPagerItem;
    ListItem listItem;
    BannerItem bannerItem;
    View titleRootView;
    /**
     * Holds this activity so the anonymous search listener can pass it as a context.
     */
    Activity activity;
    /**
     * A value of -1 means the title bar has not been measured yet; onWindowFocusChanged replaces
     * it with the measured height once.
     */
    int height = -1;

    public static void toMe(Context context) {
        Intent intent = new Intent(context, NativeProductActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_native_product);
        // Must run before scrollView is used on the next line, or that field is still null.
        ButterKnife.inject(this);
        this.activity = this;
        scrollView.setOnScrollChanged(this);
        bannerItem = new BannerItem(this);
        listItem = new ListItem(this);
        viewPagerItem = new ViewPagerItem(this);
        //搜索
        findViewById(R.id.tv_search_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Constants.isImitationData){
                    SearchActivity.toMe(activity,"特产");
                }else {
                    ProductSearchActivity.toMe(NativeProductActivity.this);
                }
            }
        });
        loadData();
    }

    @OnClick({R.id.tv_support_poor, R.id.tv_search_text, R.id.tv_self_support, R.id.tv_local_special})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_support_poor:   //扶贫出售
                if (Constants.isImitationData) {
                    LocalSpecialtyActivity.toMe(activity);
                } else {
                    SupportPoorActivity.toMe(this);
                }
                break;
            case R.id.tv_self_support:  //自营
                if (Constants.isImitationData) {
                    LocalSpecialtyActivity.toMe(activity);
                } else {
                    SelfSupportActivity.toMe(this);
                }
                break;
            case R.id.tv_search_text: //搜索
                // In sample-data mode this case does nothing.
                if (!Constants.isImitationData) {
                    ProductSearchActivity.toMe(this);
                }
                break;
            // This tab opens LocalSpecialtyActivity whatever the flag is.
            case R.id.tv_local_special://出世地特产
                LocalSpecialtyActivity.toMe(this);
                break;

        }
    }

    /**
     * In sample-data mode, the banner gets three fixed image URLs and the list loads with id "1".
     * Otherwise, the pager loads by its key and the list loads with an empty id.
     */
    private void loadData() {
        if (Constants.isImitationData){
            List<String> urls = new ArrayList<>();
            urls.add("http://h.bytravel.cn/shop/head2/33688.gif");
            urls.add("http://h.bytravel.cn/shop/head2/33653.gif");
            urls.add("https://m.tuniucdn.com/fb2/t1/G1/M00/5A/E0/Cii9EFcDKLGIFjrRAADFhiXf2LQAAC7pAJhfzoAAMWe931_w800_h400_c1_t0.jpg");

            banner.setImagesUrl(urls);
            listItem.loadData("1");
        }else {
            viewPagerItem.loadData("qdypctechan");
            listItem.loadData("");
        }
    }

    /**
     * Required by ILoadMoreListener but does nothing here.
     */
    @Override
    public void loadMore() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The focus check and the -1 guard make the lookup happen once, on the first focus gain,
        // when layout has run and getMeasuredHeight returns the real size.
        if (hasFocus && height == -1) {
            titleRootView = findViewById(R.id.rl_title_root);
            height = titleRootView.getMeasuredHeight();
        }
    }

    @Override
    public void onScrollChanaged(int l, int t, int oldl, int oldt) {
        if (titleRootView != null) {
            // Compares the previous vertical offset with the title height. For a height of 120, a
            // scroll from 130 to 140 sets the translucent white background, while one from 100 to
            // 110 clears it.
            if (oldt >= height) {
                titleRootView.setBackgroundColor(Color.parseColor("#99FFFFFF"));
            } else {
                // Colour 0 is fully transparent.
                titleRootView.setBackgroundColor(0);
            }

            // Runs only after the title bar has been measured, because the whole block is skipped
            // while titleRootView is null.
            listItem.onScrollChanged();
        }
    }



}
