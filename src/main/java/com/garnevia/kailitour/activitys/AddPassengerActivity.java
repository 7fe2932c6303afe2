/*
 * Collects a traveller's name, ID card number and gender and returns them to the screen that
 * opened it. toMe starts it for a result with a tag string, and onCreate binds the views, reads
 * that tag and listens to the gender radio group, which keeps isMan current. Tapping the title
 * bar's right-hand text calls submit. submit validates the input, adds an age check when the tag
 * marks a child, then sets the result and finishes.
 */
package com.garnevia.kailitour.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.DateUtils;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.SystemUtil;

/**
 * 描述：添加出行人
 */
public class AddPassengerActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {

    Activity activity;
    @InjectView(R.id.et_name)
    EditText etName;
    @InjectView(R.id.et_code)
    EditText etCode;
    @InjectView(R.id.rg)
    RadioGroup rg;
    /**
     * Starts as male to match the rb_1 button checked in onCreate.
     */
    boolean isMan = true;
    String tag;

    /**
     * Uses request code 0, and the tag comes back unchanged in the result extras.
     */
    public static void toMe(Activity context, String tag) {
        Intent to = new Intent(context, AddPassengerActivity.class);
        to.putExtra("tag", tag);
        context.startActivityForResult(to, 0);
    }

    private void setTitle() {
        setTitle("新增出行人");
        findViewById(R.id.tv_title_right).setVisibility(View.VISIBLE);
        ((TextView) findViewById(R.id.tv_title_right)).setText("保存");
        ((TextView) findViewById(R.id.tv_title_right)).setTextColor(Color.WHITE);
        // The right-hand title text works as the save button, and its clicks reach onClick below.
        findViewById(R.id.tv_title_right).setOnClickListener(this);
        findViewById(R.id.iv_add_note).setVisibility(View.GONE);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_passenger);
        ButterKnife.inject(this);
        activity = this;
        setTitle();
        tag = getIntent().getStringExtra("tag");
        // rb_1 is checked before the listener is attached, so no change callback fires for the
        // default and isMan relies on its initial true.
        rg.check(R.id.rb_1);
        rg.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than rb_1 counts as female.
        this.isMan = checkedId == R.id.rb_1;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_right) {
            String name = etName.getText().toString().trim();
            String code = etCode.getText().toString().trim();
            submit(name, code, isMan);
        }
    }

    /**
     * 校验输入并把出行人信息返回给上一页
     */
    private void submit(String name, String code, boolean isMan) {
        // The checks run in order, and the first one that fails shows a toast and leaves the
        // screen open. The ID format rule lives in StringUtil.isCard.
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(activity, "出行人姓名不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(activity, "出行人身份证号码不能为空", Toast.LENGTH_SHORT).show();
        } else if (!StringUtil.isCard(code)) {
            Toast.makeText(activity, "身份证号码格式错误", Toast.LENGTH_SHORT).show();
        } else {
            if (tag.contains("儿童")){
                // 身份证号第7到14位是出生日期，依次是年年年年月月日日，这里取出生年份
                int age = Integer.valueOf(code.substring(6, 10));
                int year = Integer.valueOf(DateUtils.dateFormat2(System.currentTimeMillis()));
                Log.d("wisely","--------age:"+age+"------year:"+year);
                // age holds the four digits taken above, and year comes from DateUtils.dateFormat2
                // applied to the current time. The entry is rejected when year minus age is more
                // than 14, so a difference of 15 is refused and 14 still returns a result.
                if (year - age > 14){

                    Toast.makeText(activity, "您输入的不是儿童，请重新输入", Toast.LENGTH_SHORT).show();

                    return;
                }

            }
            Intent data = new Intent();
            data.putExtra("name", name);
            data.putExtra("code", code);
            data.putExtra("gender", isMan ? "男" : "女");
            data.putExtra("tag", tag);
            // Returns result code 1 with the name, the code, a gender label and the original tag.
            // The keyboard is hidden before the screen closes.
            setResult(1, data);
            SystemUtil.hideInputMethod(this, findViewById(R.id.tv_title_right));
            finish();
        }

    }

}
