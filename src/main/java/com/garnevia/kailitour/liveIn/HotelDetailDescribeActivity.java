/*
 * Shows a hotel or entertainment venue's description screen from data passed in Intent extras.
 * openMe packs names, address, HTML description, phone and a hotel flag into extras, and initView
 * reads them back under the same keys after the views are injected in onCreate. The flag picks the
 * title texts, and the names become a row of small labels. The stored phone is used when the right
 * title icon is tapped.
 */
package com.garnevia.kailitour.liveIn;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.activitys.EntertainDetailActivity;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.SystemUtil;

public class HotelDetailDescribeActivity extends BaseActivity {
    @InjectView(R.id.rl_title_left_icon)
    RelativeLayout rlTitleLeftIcon;
    @InjectView(R.id.iv_title_right)
    ImageView ivTitleRight;
    @InjectView(R.id.rl_title_right_icon)
    RelativeLayout rlTitleRightIcon;
    @InjectView(R.id.lin_server)
    LinearLayout linServer;
    @InjectView(R.id.tv_hotel_address)
    TextView tvHotelAddress;
    @InjectView(R.id.tv_hotel_describe)
    WebView tvHotelDescribe;
    @InjectView(R.id.tv_title_middle_text)
    TextView tvTitleMiddleText;
    @InjectView(R.id.tv_title_introduce)
    TextView tv_title_introduce;
    /**
     * Filled from the "phone" extra in initView and read only by the right-icon click, so it can
     * be null if the caller passed none.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail_describe);
        ButterKnife.inject(this);
        initView();
    }

    @OnClick({R.id.rl_title_left_icon, R.id.rl_title_right_icon})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_title_left_icon:
                finish();
                break;
            case R.id.rl_title_right_icon:
                // SystemUtil.phoneTo receives whatever the extra held, including null.
                SystemUtil.phoneTo(this, phone);
                break;
        }
    }

    private void initView() {
        Intent intent = getIntent();
        String[] names = intent.getStringArrayExtra("names");
        String address = intent.getStringExtra("address");
        String describe = intent.getStringExtra("describe");
        phone = intent.getStringExtra("phone");
        // The flag defaults to false, so a caller that omits it gets the entertainment titles.
        boolean isHotel = intent.getBooleanExtra("isHotel", false);

        if (isHotel) {
            tvTitleMiddleText.setText("酒店详情介绍");
            tv_title_introduce.setText("酒店介绍");
        } else {
            tvTitleMiddleText.setText("娱乐详情介绍");
            tv_title_introduce.setText("娱乐介绍");
        }

        ivTitleRight.setImageResource(R.mipmap.icon_hotel_tel);
        rlTitleRightIcon.setVisibility(View.VISIBLE);

        // Clearing first ensures the container holds only the labels built below, whatever the
        // layout put in it.
        linServer.removeAllViews();
        // A missing or empty array is replaced by a single "无" entry, so the row always shows at
        // least one label.
        if (names == null || names.length == 0) {
            names = new String[]{"无"};
        }
        if (names != null && names.length > 0) {
            for (int i = 0; i < names.length; i++) {
                TextView textView = new TextView(this);
                textView.setText(names[i]);
                // setTextSize with one argument is in sp, while setMargins takes pixels, so each
                // label gets a 10px gap on its right.
                textView.setTextSize(10);
                textView.setTextColor(getResources().getColor(R.color.color666666));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 0, 10, 0);
                textView.setLayoutParams(layoutParams);
                linServer.addView(textView);
            }
        }
        try {
            tvHotelAddress.setText(address);
            // The description is rendered as HTML with a null base URL, so relative links or
            // images in it have no base to resolve against.
            tvHotelDescribe.loadDataWithBaseURL(null, describe, "text/html", "UTF-8", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The extra keys here must match the ones initView reads; for example, passing isHotel true
     * makes the title read "酒店详情介绍".
     */
    public static void openMe(Context context, String[] names, String address, String describe, String phone, boolean isHotel) {
        Intent intent = new Intent(context, HotelDetailDescribeActivity.class);
        intent.putExtra("names", names);
        intent.putExtra("address", address);
        intent.putExtra("describe", describe);
        intent.putExtra("phone", phone);
        intent.putExtra("isHotel", isHotel);
        context.startActivity(intent);
        if (context instanceof EntertainDetailActivity) {

        }
    }
}
