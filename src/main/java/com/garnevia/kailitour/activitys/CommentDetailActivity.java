/*
 * Displays one review in detail. toMe packs the reviewer name, text, shop reply, date, score,
 * avatar URL and image URLs into intent extras and starts the activity. onCreate sets the layout,
 * binds the views, hides the comment bar and calls showData, which reads the same extra keys back
 * and fills the views. Values that are missing or empty fall back to a placeholder name, a bundled
 * avatar, a hidden reply line or hidden image slots. At most four image URLs are displayed, in
 * list order.
 */
package com.garnevia.kailitour.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.DiscussListResponse;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.widget.RatingBarView;

import java.util.ArrayList;

public class CommentDetailActivity extends BaseActivity {


    @InjectView(R.id.iv_head)
    ImageView ivHead;
    @InjectView(R.id.tv_nickname)
    TextView tvNickname;
    @InjectView(R.id.rbv)
    RatingBarView rbv;
    @InjectView(R.id.tv_type)
    TextView tvType;
    @InjectView(R.id.tv_content)
    TextView tvContent;
    @InjectView(R.id.iv_1)
    ImageView iv1;
    @InjectView(R.id.iv_2)
    ImageView iv2;
    @InjectView(R.id.iv_3)
    ImageView iv3;
    @InjectView(R.id.iv_4)
    ImageView iv4;
    @InjectView(R.id.ll_images)
    LinearLayout llImages;
    @InjectView(R.id.tv_date)
    TextView tvDate;
    @InjectView(R.id.tv1_comment)
    TextView tv1Comment;
    @InjectView(R.id.tv2_good)
    TextView tv2Good;
    @InjectView(R.id.tv3_report)
    TextView tv3Report;
    @InjectView(R.id.ll_comment)
    LinearLayout llComment;
    @InjectView(R.id.tv_reply_content)
    TextView tvReplyContent;

    /**
     * Holds this instance so it can be passed as the context argument to UIUtils.showImage.
     */
    private CommentDetailActivity activity;
    private DiscussListResponse.DatasBean.DiscussesBean bean;


    /**
     * The extra keys written here must match the ones showData reads. score goes in as a float,
     * which is the type getFloatExtra expects.
     */
    public static void toMe(Activity activity, String name, String content, String replyContent, String date, float score, String icon, ArrayList<String> urls) {
        Intent intent = new Intent(activity, CommentDetailActivity.class);

        intent.putExtra("name", name);
        intent.putExtra("content", content);
        intent.putExtra("replyContent", replyContent);
        intent.putExtra("date", date);
        intent.putExtra("score", score);
        intent.putExtra("icon", icon);
        intent.putExtra("urls", urls);


        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        activity = this;
        // Binding must follow setContentView because the views are looked up in the content view.
        // Until this call, every injected field is null.
        ButterKnife.inject(this);
        setTitle("评价详情");

        // The comment bar is hidden here before any data is read, so it stays hidden whatever the
        // intent carries.
        llComment.setVisibility(View.GONE);

        showData();

    }

    private void showData() {
        Intent i = getIntent();
        bean = (DiscussListResponse.DatasBean.DiscussesBean) i.getSerializableExtra("bean");
        String name = i.getStringExtra("name");
        String content = i.getStringExtra("content");
        String replyContent = i.getStringExtra("replyContent");
        String date = i.getStringExtra("date");
        // When no score extra is present, the rating bar falls back to 5.
        float score = i.getFloatExtra("score", 5);
        String headUrl = i.getStringExtra("icon");
        ArrayList<String> urls = i.getStringArrayListExtra("urls");

        // TextUtils.isEmpty is true for both null and "", so either case shows the placeholder
        // name.
        if (TextUtils.isEmpty(name)) {
            name = "暂无";
        }
        String type = "";
        tvNickname.setText(name);
        tvType.setText(type);
        tvContent.setText(content);
        tvDate.setText(date);
        rbv.setNum(score);

        // A null or empty avatar URL shows the bundled default head image. Otherwise the image is
        // loaded from the URL.
        if (TextUtils.isEmpty(headUrl)) {
            ivHead.setImageResource(R.mipmap.mine_head);
        } else {
            UIUtils.showImage(activity, headUrl, ivHead, true);
        }
        // The reply line is shown only when the reply text is non-empty, and then with a label
        // prepended to it.
        if (TextUtils.isEmpty(replyContent)) {
            tvReplyContent.setVisibility(View.GONE);
        } else {
            tvReplyContent.setVisibility(View.VISIBLE);
            tvReplyContent.setText("掌柜回复：" + replyContent);
        }


        // A null list and an empty list are treated alike. All four slots become GONE, so they
        // take up no space.
        if (urls == null || urls.size() == 0) {
            iv1.setVisibility(View.GONE);
            iv2.setVisibility(View.GONE);
            iv3.setVisibility(View.GONE);
            iv4.setVisibility(View.GONE);
        } else {
            // The nested branches load the first min(size, 4) URLs into iv1..iv4 in order. For
            // example, with size 2, iv1 and iv2 are loaded and setPicVisibility(true, true, false,
            // false) leaves iv3 and iv4 INVISIBLE. Any URLs after the fourth are ignored.
            String url = urls.get(0);
            UIUtils.showImage(activity, url, iv1);
            if (urls.size() == 1) {
                setPicVisibility(true, false, false, false);
            } else {
                UIUtils.showImage(activity, urls.get(1), iv2);
                if (urls.size() == 2) {
                    setPicVisibility(true, true, false, false);
                } else {
                    UIUtils.showImage(activity, urls.get(2), iv3);
                    if (urls.size() == 3) {
                        setPicVisibility(true, true, true, false);
                    } else {
                        // at most four pictures are shown
                        setPicVisibility(true, true, true, true);
                        UIUtils.showImage(activity, urls.get(3), iv4);
                    }
                }
            }


        }
    }

    /**
     * Unused slots are set INVISIBLE rather than GONE, so they still take up layout space. This
     * differs from the no-picture case, which collapses all four slots.
     */
    private void setPicVisibility(boolean b1, boolean b2, boolean b3, boolean b4) {
        iv1.setVisibility(b1 ? View.VISIBLE : View.INVISIBLE);
        iv2.setVisibility(b2 ? View.VISIBLE : View.INVISIBLE);
        iv3.setVisibility(b3 ? View.VISIBLE : View.INVISIBLE);
        iv4.setVisibility(b4 ? View.VISIBLE : View.INVISIBLE);
    }


    /**
     * Receives taps from the comment, like and report texts wired in the injector, and selects a
     * branch by the clicked view's id.
     */
    @OnClick({R.id.tv1_comment, R.id.tv2_good, R.id.tv3_report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv1_comment:
                break;
            case R.id.tv2_good:
                break;
            case R.id.tv3_report:
                break;
        }
    }
}
