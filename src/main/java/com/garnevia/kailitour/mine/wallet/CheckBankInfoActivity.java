/*
 * First step of adding a card. The screen reads a card number, can open the list of supported
 * banks, and passes a non-empty number on to ChenkBankInfoActivity1 as the "card_num" extra. The
 * back arrow finishes this screen. A typed number is required before the next step opens.
 */
package com.garnevia.kailitour.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.ToastUtils;

public class CheckBankInfoActivity extends BaseActivity implements View.OnClickListener {

    private ImageView iv_title_left;
    /**
     * Kept as a field because onClick reads it when the next button is tapped.
     */
    private EditText et_card_num;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bank_info);
        initView();
    }

    private void initView() {
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(this);

        TextView tv_title_middle_text = (TextView) findViewById(R.id.tv_title_middle_text);
        tv_title_middle_text.setText("验证银行卡信息");

        LinearLayout ll_card_list = (LinearLayout) findViewById(R.id.ll_card_list);
        ll_card_list.setOnClickListener(this);

        Button btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
        et_card_num = (EditText) findViewById(R.id.et_card_num);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.ll_card_list:
                Intent intent = new Intent(this, SupportingBankActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_next:
                String num = et_card_num.getText().toString().trim();
                // An empty number shows a toast, and the break leaves the switch before the next
                // step is started.
                if (TextUtils.isEmpty(num)) {
                    ToastUtils.showToast(this, "请输入银行卡号！");
                    break;
                }
                Intent intent1 = new Intent(this, ChenkBankInfoActivity1.class);
                // This key must match the one the second step reads when it fills its number
                // field.
                intent1.putExtra("card_num", num);
                startActivity(intent1);
                break;
        }
    }
}
