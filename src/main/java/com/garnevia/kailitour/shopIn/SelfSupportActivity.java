/*
 * Shows the self-run products screen. onCreate binds the views, registers for scroll events,
 * creates the banner, list and pager helper items, and loads the pager by key and the list with
 * category id "15". Tapping a tab reloads the list with that tab's id. As on the specialty screen,
 * the measured title bar height decides the title background during scrolling, and scroll events
 * are passed on to the list item.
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
import com.garnevia.kailitour.widget.CustomScrollView;

/*自营*/
public class SelfSupportActivity extends BaseActivity implements ILoadMoreListener, CustomScrollView.OnScrollChangedListener {

    @InjectView(R.id.csv)
    CustomScrollView scrollView;
    ViewPagerItem viewPagerItem;
    ListItem listItem;
    BannerItem bannerItem;
    View titleRootView;
    /**
     * A value of -1 means the title bar is not measured yet; onWindowFocusChanged sets it on the
     * first focus gain.
     */
    int height = -1;

    public static void toMe(Context context) {
        Intent intent = new Intent(context, SelfSupportActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_self_support);
        ButterKnife.inject(this);
        scrollView.setOnScrollChanged(this);
        bannerItem = new BannerItem(this);
        listItem = new ListItem(this);
        viewPagerItem = new ViewPagerItem(this);
        //搜索
        findViewById(R.id.tv_search_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductSearchActivity.toMe(SelfSupportActivity.this);
            }
        });
        loadData();
    }

    private void loadData() {
        viewPagerItem.loadData("qdypcziyingchanpin");
        listItem.loadData("15");
    }

    @OnClick({R.id.tv_row, R.id.tv_shengxian, R.id.tv_fruit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_fruit:  //新鲜水果
                // Each tab calls reset before loadData with its own id: 16 for fruit, 17 for
                // shengxian and 18 for row. These replace the initial id 15.
                listItem.reset();
                listItem.loadData("16");
                break;
            case R.id.tv_shengxian:  //生鲜果蔬
                listItem.reset();
                listItem.loadData("17");
                break;
            case R.id.tv_row:   //肉蛋类
                listItem.reset();
                listItem.loadData("18");
                break;
        }
    }

    @Override
    public void loadMore() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The -1 guard limits the measurement to the first focus gain after layout.
        if (hasFocus && height == -1) {
            titleRootView = findViewById(R.id.rl_title_root);
            height = titleRootView.getMeasuredHeight();
        }
    }

    @Override
    public void onScrollChanaged(int l, int t, int oldl, int oldt) {
        if (titleRootView != null) {
            // The previous offset is compared with the title height, so for a 120-pixel title a
            // scroll from 120 onward sets the translucent background.
            if (oldt >= height) {
                titleRootView.setBackgroundColor(Color.parseColor("#99FFFFFF"));
            } else {
                titleRootView.setBackgroundColor(0);
            }

            // Reached only once titleRootView is set, so no scroll events reach the list before
            // the first focus gain.
            listItem.onScrollChanged();
        }
    }



}
