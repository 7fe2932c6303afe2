/*
 * Runs a product-category screen built from three helper items: a banner, a view pager and a list.
 * onCreate binds the scroll view, registers itself as its scroll listener, creates the helpers and
 * loads the pager and the initial list. Each category tap resets the list and reloads it with
 * another category id. The title bar's height is measured once the window gains focus. After that,
 * scroll events switch the title background between translucent white and transparent, and tell
 * the list that the page scrolled.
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
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.widget.CustomScrollView;

public class SupportPoorActivity extends BaseActivity implements ILoadMoreListener, CustomScrollView.OnScrollChangedListener {

    /**
     * The three helpers are created in onCreate with this activity. onClick and onScrollChanaged
     * use listItem, so neither should run before that.
     */
    ViewPagerItem viewPagerItem;
    ListItem listItem;
    Activity activity;
    //轮播图
    BannerItem bannerItem;

    public static void toMe(Context context) {
        Intent intent = new Intent(context, SupportPoorActivity.class);
        context.startActivity(intent);
    }

    @InjectView(R.id.csv)
    CustomScrollView scrollView;
    View titleRootView;
    /**
     * -1 marks the title height as not yet measured. onWindowFocusChanged replaces it once, on the
     * first focus gain.
     */
    int height = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_poor);
        ButterKnife.inject(this);
        activity = this;
        // This must follow ButterKnife.inject, because scrollView is null until then.
        scrollView.setOnScrollChanged(this);

        bannerItem = new BannerItem(this);
        listItem = new ListItem(this);
        viewPagerItem = new ViewPagerItem(this);

        findViewById(R.id.tv_search_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ProductSearchActivity.toMe(activity);

            }
        });

        loadData();
    }

    private void loadData() {

        //  扶贫好物
        viewPagerItem.loadData("qdyappfupinchanpin");
        // The list starts with category id "8". The category taps use ids "9" through "14".
        listItem.loadData("8");
    }

    @OnClick({R.id.tv_liangyou, R.id.tv_china, R.id.tv_food, R.id.tv_shengxian, R.id.tv_gongyipin, R.id.tv_row})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_liangyou:
                // Each case calls reset on the list before loadData with that tab's id.
                listItem.reset();
                listItem.loadData("9");
                break;

            case R.id.tv_china:
                listItem.reset();
                listItem.loadData("10");
                break;

            case R.id.tv_food:
                listItem.reset();
                listItem.loadData("11");
                break;

            case R.id.tv_shengxian:
                listItem.reset();
                listItem.loadData("12");
                break;

            case R.id.tv_gongyipin:
                listItem.reset();
                listItem.loadData("13");
                break;

            case R.id.tv_row:
                listItem.reset();
                listItem.loadData("14");
                break;
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Views are measured by the time the window gains focus, so getMeasuredHeight returns the
        // real title height. The -1 check keeps later focus changes from measuring again.
        if(hasFocus && height == -1){
            titleRootView = findViewById(R.id.rl_title_root);
            height = titleRootView.getMeasuredHeight();
        }
    }

    @Override
    public void onScrollChanaged(int l, int t, int oldl, int oldt) {
        // Scroll events before the first focus are ignored, because titleRootView is still null
        // and height is still -1.
        if(titleRootView != null){
            // The test uses the previous offset oldt. For example, with a 150px title, a scroll
            // where oldt is 200 sets the translucent white background, and one where oldt is 100
            // clears it to transparent.
            if(oldt >= height){
                titleRootView.setBackgroundColor(Color.parseColor("#99FFFFFF"));
            }else {
                titleRootView.setBackgroundColor(0);
            }

            // The list is told about the scroll only after the title view is known, inside the
            // same null check.
            listItem.onScrollChanged();
        }
    }
}
