/*
 * Shows a custom route screen with fixed text and a radio group that picks between two
 * customization modes. onCreate binds the views, shows a share icon in the title bar and reads the
 * String id extra. It then registers the listener and checks the first button, so onCheckedChanged
 * runs once before loadData fills the text.
 */
package com.garnevia.kailitour.customtour;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;

public class CustomRouteActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    @InjectView(R.id.tv_nameless)
    TextView tv_nameless;
    @InjectView(R.id.tv_time_addr)
    TextView tv_time_addr;
    @InjectView(R.id.tv_custom_commit)
    TextView tv_custom_commit;
    @InjectView(R.id.rg)
    RadioGroup rg;
    String id;

    /**
     * The id travels as a String extra that resolveIntent reads with getStringExtra, so a caller
     * must pass a String or the field ends up null.
     */
    public static void toMe(Context context, String id) {
        Intent intent = new Intent(context, CustomRouteActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public void resolveIntent() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_route);
        ButterKnife.inject(this);
        setTitle("定制行程");
        ImageView iv_title_right = (ImageView) findViewById(R.id.iv_title_right);
        iv_title_right.setImageResource(R.mipmap.icon_title_share_2);
        findViewById(R.id.rl_title_right_icon).setVisibility(View.VISIBLE);
        resolveIntent();
        // The listener is registered before check, so the initial selection of rb_1 also reaches
        // onCheckedChanged.
        rg.setOnCheckedChangeListener(this);
        rg.check(R.id.rb_1);
        loadData();
    }

    private void loadData() {
        String nameless = "贵州荔波+黄果树+西江千户苗寨6日5晚跟团游(4钻)·升住喜来登·开元+特色大餐";
        String date_addr = "6天·凯里";
        tv_nameless.setText(nameless);
        tv_time_addr.setText(date_addr);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only rb_1 is tested; any other checked id, including -1 when the group is cleared, takes
        // the second branch.
        if (checkedId == R.id.rb_1) {
            Log.d("tourdev","------个人定制");
        } else {
            Log.d("tourdev","------团队定制");
        }
    }
}
