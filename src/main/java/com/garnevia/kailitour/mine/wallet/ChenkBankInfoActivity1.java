/*
 * Second step of adding a card. It shows the number from the first step and collects the card
 * date, security code, holder name, ID number, holder phone and SMS code. bindCard posts all of
 * these with a signed username to the bind endpoint. Every field is sent trimmed, without local
 * checks, so the server's message is what tells the user about bad input. On code 0 it returns to
 * MyBankCardActivity, whose onResume then reloads the list.
 */
package com.garnevia.kailitour.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.SimpleResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChenkBankInfoActivity1 extends BaseActivity implements View.OnClickListener {
    private ImageView iv_title_left;
    private ImageView iv_bank_icon;
    private TextView tv_bank_name;
    private TextView tv_bank_type;
    private EditText et_card_num;
    private EditText et_card_date;
    private EditText et_card_code;
    private EditText et_user_name;
    private TextView tv_select_type;
    private EditText et_id_number;
    private EditText et_user_phone;
    private EditText et_msg_code;
    private TextView tv_pay_agreement;
    private Button btn_next;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_bank_info1);
        initView();
    }

    /**
     * Looks up every input once. bindCard later reads the EditText fields set up here.
     */
    private void initView() {
        iv_title_left = (ImageView) findViewById(R.id.iv_title_left);
        iv_title_left.setOnClickListener(this);

        TextView tv_title_middle_text = (TextView) findViewById(R.id.tv_title_middle_text);
        tv_title_middle_text.setText("验证银行卡信息");

        iv_bank_icon = (ImageView) findViewById(R.id.iv_bank_icon);
        tv_bank_name = (TextView) findViewById(R.id.tv_bank_name);
        tv_bank_type = (TextView) findViewById(R.id.tv_bank_type);
        et_card_num = (EditText) findViewById(R.id.et_card_num);
        // The number typed on the first step.
        et_card_num.setText(getIntent().getStringExtra("card_num"));
        et_card_date = (EditText) findViewById(R.id.et_card_date);
        et_card_code = (EditText) findViewById(R.id.et_card_code);
        et_user_name = (EditText) findViewById(R.id.et_user_name);
        tv_select_type = (TextView) findViewById(R.id.tv_select_type);
        tv_select_type.setOnClickListener(this);
        et_id_number = (EditText) findViewById(R.id.et_id_number);
        et_user_phone = (EditText) findViewById(R.id.et_user_phone);
        et_msg_code = (EditText) findViewById(R.id.et_msg_code);
        tv_pay_agreement = (TextView) findViewById(R.id.tv_pay_agreement);
        tv_pay_agreement.setOnClickListener(this);
        btn_next = (Button) findViewById(R.id.btn_next);
        btn_next.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
            case R.id.btn_next:
                bindCard();
                break;
        }
    }

    /**
     * Builds the request entirely from the current text of the fields plus stored preferences. No
     * state is carried between calls.
     */
    private void bindCard() {
        String card_num = et_card_num.getText().toString().trim();
        String card_date = et_card_date.getText().toString().trim();
        String card_code = et_card_code.getText().toString().trim();
        String user_name = et_user_name.getText().toString().trim();
        String id_number = et_id_number.getText().toString().trim();
        String user_phone = et_user_phone.getText().toString().trim();
        String msg_code = et_msg_code.getText().toString().trim();
        // The username comes from the phone stored under "phone", not from anything typed on this
        // screen. The same value feeds both the signature and the username parameter, so the two
        // match.
        String username = SharedPreferenceUtil.getString(this, "phone", "");
        Map<String, String> params = new HashMap<>();
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("cardNum", card_num);
        params.put("cardDate", card_date);
        params.put("cardCode", card_code);
        params.put("holderName", user_name);
        params.put("idNumber", id_number);
        params.put("holderPhone", user_phone);
        params.put("msgCode", msg_code);
        // The request runs on the io scheduler and its callbacks arrive on the main thread, where
        // the toast and startActivity are made.
        RxService.createApi(Api.class).bindBankCard(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SimpleResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every error the observable reports shows the same "server busy" message,
                        // and the screen stays open.
                        ToastUtils.showToast(ChenkBankInfoActivity1.this, "服务器开小差去了，请稍后再试");
                    }

                    @Override
                    public void onNext(SimpleResponse response) {
                        // The server's message is shown for every code. Only code 0 leads on to
                        // the card list.
                        ToastUtils.showToast(ChenkBankInfoActivity1.this, response.getMessage());
                        if (response.getCode() == 0) {
                            // Back to the card list, closing both steps; it lists the new card on
                            // resume.
                            Intent intent = new Intent(ChenkBankInfoActivity1.this, MyBankCardActivity.class);
                            // With SINGLE_TOP, the existing list instance is brought forward and
                            // given the intent, instead of a new copy being created.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            startActivity(intent);
                        }
                    }
                });
    }

    private void getCode() {

    }
}
