/*
 * Shows one question-and-answer entry. openMe passes the HTML content and a type string as extras,
 * and onCreate inflates the layout and binds the views. initView then picks the title from the
 * type, hides the edit control, renders the content as HTML and makes the title's left area close
 * the screen.
 */
package com.garnevia.kailitour.liveIn;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

public class HotelQADetailActivity extends BaseActivity {

    @InjectView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @InjectView(R.id.rl_title_left_icon)
    RelativeLayout rlTitleLeftIcon;
    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    @InjectView(R.id.iv_arrow_title)
    ImageView ivArrowTitle;
    @InjectView(R.id.ll_title_name)
    LinearLayout llTitleName;
    @InjectView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @InjectView(R.id.rl_title_right_icon)
    RelativeLayout rlTitleRightIcon;
    @InjectView(R.id.tv_title_right)
    TextView tvTitleRight;
    @InjectView(R.id.iv_add_note)
    TextView ivAddNote;
    @InjectView(R.id.tv_complete)
    TextView tvComplete;
    @InjectView(R.id.tv_edit)
    TextView tvEdit;
    @InjectView(R.id.divider)
    View divider;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.scrollView)
    ScrollView scrollView;
    @InjectView(R.id.tv_content)
    TextView tvContent;

    /**
     * Only a HotelQueAnsActivity can launch this screen; the "content" and "type" keys must match
     * the ones initView reads.
     */
    public static void openMe(HotelQueAnsActivity activity, String content, String type) {
        Intent intent = new Intent(activity, HotelQADetailActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_q_a_detail);
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        // The type decides the title: "entertainment" selects the first literal, and any other
        // value selects the second.
        if (getIntent().getStringExtra("type").equals("entertainment")) {
            setTitle("娱乐常见问题");
        } else {
            setTitle("酒店常见问题");
        }
        tvEdit.setVisibility(View.GONE);
        String content = getIntent().getStringExtra("content");
        // Html.fromHtml turns the markup into styled text, so tags in the content show as
        // formatting rather than as raw text.
        tvContent.setText(Html.fromHtml(content));
        // The click listener is set here because this screen's view injector attaches none.
        rlTitleLeftIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }
}
