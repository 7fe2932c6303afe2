/*
 * Shows a cooperation request form with name, phone, shop name, shop address and an optional
 * remark. onCreate inflates the layout, binds the fields through ButterKnife, and then initView
 * styles the title bar and registers click listeners. onClick sends the back icon to finish and
 * the commit button to commit. commit validates the trimmed input, checks connectivity, and then
 * replaces each edit box with a read-only text view that shows what was entered. It makes no
 * network request in this code.
 */
package com.garnevia.kailitour.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.NetUtils;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.ToastUtils;

public class CooperationActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.et_phone)
    EditText et_phone;
    @InjectView(R.id.tv_select_type)
    TextView tv_select_type;
    @InjectView(R.id.et_shop_name)
    EditText et_shop_name;
    @InjectView(R.id.et_shop_address)
    EditText et_shop_address;
    @InjectView(R.id.et_remark)
    EditText et_remark;
    @InjectView(R.id.tv_app_agree)
    TextView tv_app_agree;
    @InjectView(R.id.tv_commit)
    TextView tv_commit;
    @InjectView(R.id.iv_title_left)
    ImageView iv_title_left;
    @InjectView(R.id.tv_title_middle_text)
    TextView tv_title_middle_text;
    @InjectView(R.id.divider)
    View divider;
    @InjectView(R.id.rl_title)
    RelativeLayout rl_title;
    @InjectView(R.id.ll_agree)
    LinearLayout ll_agree;
    @InjectView(R.id.tv_name)
    TextView tv_name;
    @InjectView(R.id.tv_remark)
    TextView tv_remark;
    @InjectView(R.id.tv_shop_adress)
    TextView tv_shop_adress;
    @InjectView(R.id.tv_shop_name)
    TextView tv_shop_name;
    @InjectView(R.id.tv_phone)
    TextView tv_phone;


    public static void show(Context context) {
        Intent intent = new Intent(context, CooperationActivity.class);
        context.startActivity(intent);
    }

    public String shopType = "";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cooperation);
        // ButterKnife.inject runs after setContentView so that the ids resolve in the inflated
        // layout. initView runs after inject because it dereferences the bound fields.
        ButterKnife.inject(this);
        initView();
    }

    private void initView() {
        iv_title_left.setOnClickListener(this);
        tv_title_middle_text.setText("我要合作");
        tv_title_middle_text.setTextColor(getResources().getColor(R.color.color_ffffff));
        rl_title.setBackgroundResource(R.color.color_2b88d9);
        // The title divider is hidden for this screen.
        divider.setVisibility(View.GONE);
        tv_select_type.setOnClickListener(this);
        tv_app_agree.setOnClickListener(this);
        tv_commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // tv_select_type and tv_app_agree also have this listener, but they fall into the default
        // branch, so clicking them does nothing.
        switch (v.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.tv_commit:
                commit();
                break;
            default:
                break;
        }
    }

    private void commit() {
        // Trimming makes input that is only whitespace count as empty in the checks below.
        String name = et_name.getText().toString().trim();
        String phone = et_phone.getText().toString().trim();
        String shop_name = et_shop_name.getText().toString().trim();
        String shop_address = et_shop_address.getText().toString().trim();
        String remark = et_remark.getText().toString().trim();
        // The checks run in order: name, phone, shop name, shop address. Only the first failing
        // check shows its toast, and the form stays editable. The phone must be non-empty and pass
        // StringUtil.isMobile. The remark is not checked.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "用户名称不能为空");
        } else if (TextUtils.isEmpty(phone) || !StringUtil.isMobile(phone)) {
            ToastUtils.showToast(this, "请输入正确的电话号码");
        } else if (TextUtils.isEmpty(shop_name)) {
            ToastUtils.showToast(this, "店铺名称不能为空");
        } else if (TextUtils.isEmpty(shop_address)) {
            ToastUtils.showToast(this, "店铺地址不能为空");
        } else {
            // The connectivity check comes before any view changes, so an offline user keeps an
            // editable form and can try again.
            if (!NetUtils.isConnected(this)) {
                ToastUtils.showToast(this, "请检查网络");
                return;
            }
            // Hiding the commit button and the agreement row leaves no way to submit the same form
            // a second time.
            tv_commit.setVisibility(View.GONE);
            ll_agree.setVisibility(View.GONE);
            tv_name.setVisibility(View.VISIBLE);
            et_name.setVisibility(View.GONE);

                tv_name.setText(name);

            tv_shop_adress.setVisibility(View.VISIBLE);
            et_shop_address.setVisibility(View.GONE);

                tv_shop_adress.setText(shop_address);

            tv_shop_name.setVisibility(View.VISIBLE);
            et_shop_name.setVisibility(View.GONE);

                tv_shop_name.setText(shop_name);
            tv_phone.setVisibility(View.VISIBLE);
            et_phone.setVisibility(View.GONE);

                tv_phone.setText(phone);
            et_remark.setVisibility(View.GONE);
            tv_remark.setVisibility(View.VISIBLE);
            // An empty remark is shown as a fixed placeholder instead of a blank line.
            if (TextUtils.isEmpty(remark)) {
                tv_remark.setText("无");
            } else {
                tv_remark.setText(remark);
            }
            ToastUtils.showToast(this, "资料提交成功，稍后会有专员联系您");

        }
    }
}
