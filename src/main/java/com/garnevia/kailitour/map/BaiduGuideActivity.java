/*
 * Shows a text page titled 导航 whose content line names the start node read from the intent under
 * BaiduNavigationUtil.ROUTE_PLAN_NODE. The back icon closes the page.
 */
package com.garnevia.kailitour.map;

import android.os.Bundle;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

/**
 * 导航: opened by BaiduNavigationUtil once a route is planned, with the route's start node under
 * BaiduNavigationUtil.ROUTE_PLAN_NODE. It shows that start.
 */
public class BaiduGuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_page);
        ((TextView) findViewById(R.id.tv_title_middle_text)).setText("导航");
        findViewById(R.id.rl_title_left_icon).setOnClickListener(mFinishOnClickListener);
        BNRoutePlanNode node = (BNRoutePlanNode) getIntent().getSerializableExtra(BaiduNavigationUtil.ROUTE_PLAN_NODE);
        // Without the extra the lookup returns null, and the content keeps whatever
        // activity_text_page sets.
        if (node != null) {
            ((TextView) findViewById(R.id.tv_content)).setText("起点：" + node.getName());
        }
    }
}
