/*
 * Shows the detail page for a travel strategy or a travel note, chosen by the string extra
 * "intent_type_detail" in the starting intent. onCreate sets the layout, injects the views, reads
 * that extra, then calls initView and initDate in that order. initView relies on the extra being
 * read first to pick the page title. The three bottom counters route their clicks to
 * onViewClicked, which branches on the view id.
 */
package com.garnevia.kailitour.activitys;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

public class DetailStrategyActivity extends BaseActivity {


    @InjectView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @InjectView(R.id.rl_title_left_icon)
    RelativeLayout rlTitleLeftIcon;
    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    @InjectView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @InjectView(R.id.rl_title_right_icon)
    RelativeLayout rlTitleRightIcon;
    @InjectView(R.id.tv_title_right)
    TextView tvTitleRight;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.iv_top)
    ImageView ivTop;
    @InjectView(R.id.tv_detail_title)
    TextView tvDetailTitle;
    @InjectView(R.id.tv_date_detail)
    TextView tvDateDetail;
    @InjectView(R.id.tv_viewCount)
    TextView tvViewCount;
    @InjectView(R.id.tv_commentCount)
    TextView tvCommentCount;
    @InjectView(R.id.tv_detail_content)
    TextView tvDetailContent;
    @InjectView(R.id.scrollView_detail)
    ScrollView scrollViewDetail;
    @InjectView(R.id.tv_bottom_starCount)
    TextView tvBottomStarCount;
    @InjectView(R.id.tv_bottom_commentCount)
    TextView tvBottomCommentCount;
    @InjectView(R.id.tv_bottom_viewCount)
    TextView tvBottomViewCount;
    @InjectView(R.id.ll_bottom_detail)
    LinearLayout llBottomDetail;
    /**
     * Holds the intent extra read in onCreate. It is null if the starter passed none.
     */
    private String type_detail;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_strategy);
        ButterKnife.inject(this);
        // Read before initView, because the title is chosen from this value.
        type_detail = getIntent().getStringExtra("intent_type_detail");
        initView();
        initDate();
    }

    private void initView() {
        // The string constant is written first, so equals still works when type_detail is null.
        // "type_strategy" gives the strategy title and "type_note" gives the note title. Any other
        // value, or null, leaves setTitle uncalled.
        if ("type_strategy".equals(type_detail)) {
            setTitle("攻略详情");
        } else if ("type_note".equals(type_detail)) {
            setTitle("游记详情");
        }
    }

    private void initDate() {

    }


    /**
     * The injector calls this for taps on the star, comment and view counters. The switch tells
     * them apart by view id.
     */
    @OnClick({R.id.tv_bottom_starCount, R.id.tv_bottom_commentCount, R.id.tv_bottom_viewCount})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_bottom_starCount:
                break;
            case R.id.tv_bottom_commentCount:
                break;
            case R.id.tv_bottom_viewCount:
                break;
        }
    }
}
