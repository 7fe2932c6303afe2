/*
 * Drives a community Q&A screen with two answer entries, each having follow, like, collect and
 * comment controls. After the layout is inflated and the views are injected, a single click
 * handler branches on view id. Each control flips a private boolean and swaps the matching
 * widget's text, style or visibility, so the flag always mirrors what is on screen. Two send
 * methods check the typed answer and close the comment panel. No data leaves the screen; the
 * counts shown are fixed literals.
 */
package com.garnevia.kailitour.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.ToastUtils;

public class ShequWendaActivity extends BaseActivity {

    @InjectView(R.id.tvDianzan1)
    TextView tvDianzan1;
    @InjectView(R.id.tvDianzan2)
    TextView tvDianzan2;
    @InjectView(R.id.tvShoucang1)
    TextView tvShoucang1;
    @InjectView(R.id.tvShoucang2)
    TextView tvShoucang2;

    @InjectView(R.id.ivPinglun1)
    ImageView ivPinglun1;
    @InjectView(R.id.ivPinglun2)
    ImageView ivPinglun2;
    @InjectView(R.id.etPinglun1)
    EditText etPinglun1;
    @InjectView(R.id.etPinglun2)
    EditText etPinglun2;
    @InjectView(R.id.llPinglu1)
    LinearLayout llPinglu1;
    @InjectView(R.id.llPinglu2)
    LinearLayout llPinglu2;
    @InjectView(R.id.btHuguan1)
    Button btHuGuan1;
    @InjectView(R.id.btHuguan2)
    Button btHuGuan2;


    /**
     * Every flag starts false and is inverted on each click of its control; the suffix 1 or 2
     * picks which of the two entries it belongs to.
     */
    private boolean isLike1 = false, isLike2 = false;
    private boolean isCollect1 = false, isCollect2 = false;
    private boolean isPinglun1 = false, isPinglun2 = false;
    /**
     * True means the entry is currently shown as followed, with the button reading "取关".
     */
    private boolean IsGz1 = false, IsGz2 = false;


    /**
     * Starts this screen from any Context with a plain explicit Intent and no extras.
     */
    public static void toMe(Context context) {
        Intent intent = new Intent(context, ShequWendaActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shequ_wenda);
        // Injection must come after setContentView, since the views are looked up in the inflated
        // layout.
        ButterKnife.inject(this);
        setTitle("社区问答");
    }


    @OnClick({R.id.btHuguan1, R.id.btHuguan2, R.id.llDianzan1, R.id.llDianzan2, R.id.llShoucang1,
            R.id.llShoucang2, R.id.ivPinglun1, R.id.ivPinglun2, R.id.iv_title_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btHuguan1:
                // The branch reads the flag before it is inverted: when already followed, the
                // button goes back to the primary-coloured "关注" style, otherwise it takes the
                // filled style and reads "取关".
                if (IsGz1) {
                    btHuGuan1.setTextColor(getResources().getColor(R.color.colorPrimary));
                    btHuGuan1.setBackgroundResource(R.drawable.bg_category);
                    btHuGuan1.setText("关注");
                } else {
                    btHuGuan1.setTextColor(getResources().getColor(R.color.white));
                    btHuGuan1.setBackgroundResource(R.drawable.bg_2b88d9_radiu5);
                    btHuGuan1.setText("取关");
                }
                IsGz1 = !IsGz1;
                break;
            case R.id.btHuguan2:
                if (IsGz2) {
                    btHuGuan2.setTextColor(getResources().getColor(R.color.colorPrimary));
                    btHuGuan2.setBackgroundResource(R.drawable.bg_category);
                    btHuGuan2.setText("关注");
                } else {
                    btHuGuan2.setTextColor(getResources().getColor(R.color.white));
                    btHuGuan2.setBackgroundResource(R.drawable.bg_2b88d9_radiu5);
                    btHuGuan2.setText("取关");
                }
                IsGz2 = !IsGz2;
                break;
            case R.id.llDianzan1:
                // The like count only switches between two fixed strings. Trace: on the first
                // click isLike1 is false, so the text becomes "2" and the flag turns true; the
                // second click sets it back to "1".
                if (isLike1) {
                    tvDianzan1.setText("1");
                } else {
                    tvDianzan1.setText("2");
                }
                isLike1 = !isLike1;
                break;
            case R.id.llDianzan2:
                // Same toggle with fixed values: unliked shows "30", liked shows "31".
                if (isLike2) {
                    tvDianzan2.setText("30");
                } else {
                    tvDianzan2.setText("31");
                }
                isLike2 = !isLike2;
                break;
            case R.id.llShoucang1:
                // The collect counts follow the same pattern, switching between "1" and "2" here
                // and between "100" and "101" for the second entry.
                if (isCollect1) {
                    tvShoucang1.setText("1");
                } else {
                    tvShoucang1.setText("2");
                }
                isCollect1 = !isCollect1;
                break;
            case R.id.llShoucang2:
                if (isCollect2) {
                    tvShoucang2.setText("100");
                } else {
                    tvShoucang2.setText("101");
                }
                isCollect2 = !isCollect2;
                break;
            case R.id.ivPinglun1:
                // The comment icon opens and closes the reply panel; isPinglun1 tracks whether the
                // panel is currently visible.
                if (isPinglun1) {
                    llPinglu1.setVisibility(View.GONE);
                } else {
                    llPinglu1.setVisibility(View.VISIBLE);
                }
                isPinglun1 = !isPinglun1;
                break;
            case R.id.ivPinglun2:
                if (isPinglun2) {
                    llPinglu2.setVisibility(View.GONE);
                } else {
                    llPinglu2.setVisibility(View.VISIBLE);
                }
                isPinglun2 = !isPinglun2;
                break;


            // The title-bar back icon closes the screen.
            case R.id.iv_title_left:
                finish();
                break;
        }
    }

    /**
     * Blank input, including text that is only whitespace because of trim, shows an error toast
     * and leaves the panel open. Otherwise the panel is hidden and a success toast shown. The
     * typed text stays in the field, and isPinglun1 is not reset, so the next comment-icon click
     * sets GONE again before the panel can reopen.
     */
    public void sendMsg1(View view) {
        String content = etPinglun1.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "回答文字不能为空");
        } else {
            llPinglu1.setVisibility(View.GONE);
            ToastUtils.showToast(this, "发送成功~");
        }

    }

    /**
     * Same check and panel handling as sendMsg1, for the second entry's field and panel.
     */
    public void sendMsg2(View view) {
        String content = etPinglun2.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showToast(this, "回答文字不能为空");
        } else {
            llPinglu2.setVisibility(View.GONE);
            ToastUtils.showToast(this, "发送成功~");
        }
    }
}
