/*
 * Lets a user write a report against a discussion item and submit it. toMe starts the screen with
 * the item's id as the "discussId" extra. onCreate reads that extra and binds the views, and a
 * click on the submit button leads to commitReport. commitReport checks the text and builds a
 * request map from stored and constant values. It then either finishes at once in imitation-data
 * mode, or posts the map through the API and closes when a response arrives.
 */
package com.garnevia.kailitour.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.DefaultResultBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CommentReportActivity extends BaseActivity {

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
    @InjectView(R.id.et_report_content)
    EditText etReportContent;
    @InjectView(R.id.btn_report_commit)
    Button btnReportCommit;
    /**
     * Same object as this; passed as the Context that SharedPreferenceUtil reads from.
     */
    private CommentReportActivity activity;
    private String discussId;
    /**
     * Callers pass the id of the item being reported, under the key that onCreate reads back.
     */
    public static void toMe(Context activity,String discussId) {
        Intent i = new Intent(activity, CommentReportActivity.class);
        i.putExtra("discussId",discussId);
        activity.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_report);
        activity=this;
        discussId = getIntent().getStringExtra("discussId");
        // Must run after setContentView so the bound views exist in the inflated layout.
        ButterKnife.inject(this);
        setTitle("举报详情");
    }

    @OnClick({R.id.et_report_content, R.id.btn_report_commit})
    public void onViewClicked(View view) {
        // Only the submit button has a case; a click on the content field matches nothing and
        // returns.
        switch (view.getId()) {
            case R.id.btn_report_commit:
                commitReport();
                break;
        }
    }

    private void commitReport() {
        // Trimming first means input made only of whitespace counts as empty, so it is rejected
        // with a toast before any request is built.
        String content = etReportContent.getText().toString().trim();
        if(TextUtils.isEmpty(content)){
            showToast("举报内容不能为空!");
            return;
        }
        // Falls back to an empty string when no phone value is stored, and that same value feeds
        // both the sign and the username entries.
        String username = SharedPreferenceUtil.getString(activity, "phone", "");
        Map<String,String> params=new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account",Constants.account);
        params.put("sign",Utils.sign(Constants.account,username));
        params.put("username",username);
        params.put("discussId",discussId);
        params.put("content",content);
        // In imitation-data mode no request is sent: the user sees the feedback toast and the
        // screen closes immediately.
        if (Constants.isImitationData){
            showToast("已反馈~");
            finish();
        }else{
            // The call runs on an IO thread and delivers results on the main thread, where the
            // toast and finish in onNext have to run.
            RxService
                    .createApi(Api.class)
                    .addInform(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<DefaultResultBean>() {
                        @Override
                        public void onCompleted() {
                            LogUtil.e("举报"+"------"+"onCompleted");
                        }

                        // A failure is only logged, so the screen stays open with the typed text
                        // intact and the user can submit again.
                        @Override
                        public void onError(Throwable e) {
                            LogUtil.e("举报"+"------"+"onError");
                        }

                        // Shows the message carried by the response and then closes the screen,
                        // for any response that arrives.
                        @Override
                        public void onNext(DefaultResultBean response) {
                            LogUtil.e("举报"+"------"+"onNext: "+new Gson().toJson(response));
                            showToast(response.getMessage());
                            finish();
                        }
                    });
        }
    }
}
