/*
 * Shows a share panel for content passed in through toMe's intent extras: link, image URL, title
 * and text. onCreate reads these extras once, before the click handlers are attached. Each icon
 * sends that content to one platform through ShareUtils, with image, web-link or text sharing
 * chosen by platform, while cancel closes the panel. Results from the share SDK arrive through the
 * forwarded onActivityResult, and the SDK is released in onDestroy.
 */
package com.garnevia.kailitour.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.ShareUtils;

public class ShareActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.qq_share)
    ImageView qq_share;
    @InjectView(R.id.qzone_share)
    ImageView qzone_share;
    @InjectView(R.id.weixin_share)
    ImageView weixin_share;
    @InjectView(R.id.sina_share)
    ImageView sina_share;
    @InjectView(R.id.circle_share)
    ImageView circle_share;
    @InjectView(R.id.btn_share_cancel)
    TextView btn_share_cancel;

    private Activity context;
    private String url;
    private String imageurl;
    private String title;
    private String text;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        ButterKnife.inject(this);

        context = this;
        // The extras must be read before any click can happen; a missing extra leaves its field
        // null.
        shareContent();
        initView();
    }

    public static void toMe(Context context, String url, String imgurl, String title, String text) {
        Intent intent = new Intent(context, ShareActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("imgurl", imgurl);
        intent.putExtra("title", title);
        intent.putExtra("text", text);
        context.startActivity(intent);
    }

    private void shareContent() {
        // 初始化分享信息
        imageurl = getIntent().getStringExtra("imgurl");
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        text = getIntent().getStringExtra("text");
    }

    private void initView() {
        qq_share.setOnClickListener(this);
        qzone_share.setOnClickListener(this);
        weixin_share.setOnClickListener(this);
        circle_share.setOnClickListener(this);
        sina_share.setOnClickListener(this);
        btn_share_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_share_cancel:
                // Cancel reports RESULT_OK to a caller that started this screen for a result, then
                // closes it; the share branches leave the panel open.
                setResult(Activity.RESULT_OK);
                finish();
                break;
            case R.id.qq_share:
                // QQ shares just the image when an image URL was given; without one it calls
                // shareImg2 with the url, title, text and the bundled default image.
                if (!TextUtils.isEmpty(imageurl)) {
                    ShareUtils.shareImg(context, title, imageurl, SHARE_MEDIA.QQ);
                } else {
                    ShareUtils.shareImg2(context, url, title, text, R.mipmap.default_180x180, R.mipmap.default_180x180, SHARE_MEDIA.QQ);
                }
                break;
            case R.id.qzone_share:
                // The QZONE, WEIXIN_CIRCLE and SINA targets share a web link with the title, text
                // and image URL, also passing the default image.
                ShareUtils.shareWeb(context, url, title, text, imageurl, R.mipmap.default_180x180, SHARE_MEDIA.QZONE);
                break;
            case R.id.circle_share:
                ShareUtils.shareWeb(context, url, title, text, imageurl, R.mipmap.default_180x180, SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.weixin_share:
                // The WEIXIN target receives only the title and text, without the link or image.
                ShareUtils.shareText(context, title, text, SHARE_MEDIA.WEIXIN);// 分享文本
                break;
            case R.id.sina_share:
                ShareUtils.shareWeb(context, url, title, text, imageurl, R.mipmap.default_180x180, SHARE_MEDIA.SINA);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UMShareAPI.get(this).release();// 释放分享
    }

    /**
     * 分享结果回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding the result lets the share SDK receive what the platform apps it launched send
        // back.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
