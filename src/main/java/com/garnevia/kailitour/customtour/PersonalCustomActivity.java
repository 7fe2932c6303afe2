/*
 * Collects contact details and chosen service categories for a custom-tour request, checks them,
 * and submits them with the trip values passed in the launching Intent. toMe packs the trip values
 * into extras. onCreate injects the views, registers the remarks watcher and radio listener, reads
 * the extras through getDate, then checks a radio button, which sets maxNumber through
 * onCheckedChanged. A click disables the button, and getPlan reads and checks the fields and
 * builds the needs string. It then either finishes at once in imitation-data mode or calls
 * loadData to post the request, and each failure path turns the button back on.
 */
package com.garnevia.kailitour.customtour;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.CustomTravelBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.StringUtil;
import com.garnevia.kailitour.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//个人定制-提交旅游需求
public class PersonalCustomActivity extends BaseActivity implements TextWatcher, RadioGroup.OnCheckedChangeListener {

    @InjectView(R.id.et_remarks)
    EditText remarksView;
    @InjectView(R.id.tv_text_number)
    TextView textNumberView;
    @InjectView(R.id.et_contact)
    EditText et_contact; //联系人
    @InjectView(R.id.et_phone_no)
    EditText et_phone_no;
    @InjectView(R.id.et_email)
    EditText et_email;
    @InjectView(R.id.et_weixin)
    EditText et_weixin;
    @InjectView(R.id.rg)
    RadioGroup rg;

    @InjectView(R.id.tv_1)
    CheckBox tv_1;
    @InjectView(R.id.tv_2)
    CheckBox tv_2;
    @InjectView(R.id.tv_3)
    CheckBox tv_3;
    @InjectView(R.id.tv_4)
    CheckBox tv_4;
    @InjectView(R.id.tv_5)
    CheckBox tv_5;
    @InjectView(R.id.tv_6)
    CheckBox tv_6;
    @InjectView(R.id.tv_7)
    CheckBox tv_7;
    @InjectView(R.id.tv_8)
    CheckBox tv_8;

    @InjectView(R.id.btn_get)
    Button btn_get;


    private Context context;
    private String contact;  //联系人
    /**
     * These four values and remarks are trimmed snapshots taken by getPlan when the button is
     * clicked, and loadData reads them afterwards.
     */
    private String phone;
    private String email;
    private String weixin;
    private String remarks;  //备注

    /**
     * Read from shared preferences with a null default, so memberId is sent as null when no id is
     * stored.
     */
    private String id; //用户id
    /**
     * Filled by getDate from the extras; a missing string extra stays null and a missing int extra
     * becomes 0.
     */
    private String source;
    private String dest;
    private String startTime;
    private String endTime;
    private String adult;
    private String child;
    private int budget;
    private int dayNum;//天数

    /**
     * Rebuilt on each getPlan call with a comma after every category, so checking tv_1 and tv_3
     * gives "线路设计,导游,".
     */
    private StringBuilder builder; //旅游需求
    /**
     * Index i names the category of the i-th checkbox in getPlan's array (tv_1 to tv_8), so the
     * two orders must match; a shorter array would throw out of bounds.
     */
    String[] categories = {"线路设计", "出行", "导游", "酒店", "门票", "用餐", "购物", "租车"};
    /**
     * 0 sends the personal type and 1 the group type in loadData; it also picks the first radio
     * button.
     */
    int position;

    /**
     * @param source    去哪儿
     * @param dest      从哪出发
     * @param startTime 出发日期
     * @param endTime   返回日期
     * @param adult     成人人数
     * @param child     儿童人数
     */

    public static void toMe(Context context, int position, String source, String dest, String startTime, String endTime, String adult, String child, int budget, int day, String title) {
        // The extra keys must match those read in getDate and onCreate.
        Intent intent = new Intent(context, PersonalCustomActivity.class);
        intent.putExtra("position", position);
        intent.putExtra("source", source);
        intent.putExtra("dest", dest);
        intent.putExtra("startTime", startTime);
        intent.putExtra("endTime", endTime);
        intent.putExtra("adult", adult);
        intent.putExtra("child", child);
        intent.putExtra("budget", budget);
        intent.putExtra("day", day);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_custom);
        // Must run before any injected field is used below.
        ButterKnife.inject(this);
        context = this;
        String title = getIntent().getStringExtra("title");
        if (title == null) title = "个人定制";
        setTitle(title);
        remarksView.addTextChangedListener(this);
        rg.setOnCheckedChangeListener(this);
        // getDate has to run before the next line, which reads position. The listener is
        // registered first, so the check fires onCheckedChanged and sets maxNumber.
        getDate();
        // Position 0 checks rb_1, giving maxNumber 3; any other value checks rb_2, giving 2.
        rg.check(position == 0 ? R.id.rb_1 : R.id.rb_2);
        id = SharedPreferenceUtil.getString(context, "id", null);
    }

    private void getDate() {
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 0);
        budget = intent.getIntExtra("budget", 0);
        source = intent.getStringExtra("source");
        dest = intent.getStringExtra("dest");
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        adult = intent.getStringExtra("adult");
        child = intent.getStringExtra("child");
        dayNum = intent.getIntExtra("day", 0);
    }

    @OnClick({R.id.btn_get})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get://获取方案
                // Disabled to stop a second submit while checking or the request is in progress;
                // every path that does not finish turns it back on.
                btn_get.setEnabled(false);
                getPlan();
                break;
            default:
                break;
        }
    }

    private void getPlan() {
        contact = et_contact.getText().toString().trim();
        phone = et_phone_no.getText().toString().trim();
        email = et_email.getText().toString().trim();
        weixin = et_weixin.getText().toString().trim();
        remarks = remarksView.getText().toString().trim();
        CheckBox[] cbs = {tv_1, tv_2, tv_3, tv_4, tv_5, tv_6, tv_7, tv_8};
        List<String> list = new ArrayList<>();
        for (int i = 0; i < cbs.length; i++) {
            CheckBox cb = cbs[i];
            if (cb.isChecked()) {
                list.add(categories[i]);
            }
        }
        builder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            builder.append(list.get(i));
            builder.append(",");
        }

        // Checks run in order and only the first failure is shown: an empty contact with a bad
        // email shows only the contact message. WeChat and remarks are not checked.
        if (TextUtils.isEmpty(contact)) {
            Toast.makeText(this, "联系人不能为空", Toast.LENGTH_SHORT).show();
            btn_get.setEnabled(true);
        } else if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "手机号码不能为空", Toast.LENGTH_SHORT).show();
            btn_get.setEnabled(true);
        } else if (!StringUtil.isMobile(phone)) {
            Toast.makeText(this, "您输入的不是一个正确格式的手机号", Toast.LENGTH_SHORT).show();
            btn_get.setEnabled(true);
        } else if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, "电子邮箱不能为空", Toast.LENGTH_SHORT).show();
            btn_get.setEnabled(true);
        } else if (!StringUtil.isEmail(email)) {
            Toast.makeText(this, "电子邮箱格式不正确", Toast.LENGTH_SHORT).show();
            btn_get.setEnabled(true);
        } else if (list.size() == 0) {
            Toast.makeText(this, "请选择您需要定制的品类", Toast.LENGTH_SHORT).show();
            btn_get.setEnabled(true);
        } else {
           Log.d("wisely","----contact:"+contact+"----phone:"+phone+"--email:"+email+"---remarks:"+remarks+"----size:"+list.size());
            // In imitation-data mode no request is sent; the success toast is shown and the screen
            // closes.
            if (Constants.isImitationData) {
                ToastUtils.showToast(context, "已提交，请耐心等候工作人员处理");
                finish();
            } else {
                loadData();
            }
        }
    }

    /**
     * Set by onCheckedChanged to 3, 2 or 1 for rb_1, rb_2 or rb_3, stays 0 if none is checked, and
     * is sent as csNums.
     */
    int maxNumber = 0;

    private void loadData() {
        //提交需求
        Map<String, String> params = new HashMap<String, String>();
        // The type key is added only for position 0 or 1; any other value leaves it out.
        if (position == 0) {
            params.put("type", "personalCustomtour");
        } else if (position == 1) {
            params.put("type", "groupCustomtour");
        }

        // Per the toMe parameter notes, source is the destination, so it goes to areaName, and
        // dest, the departure point, goes to fromCity.
        params.put("areaName", source);
        params.put("fromCity", dest);
        params.put("startDate", startTime);
        params.put("endDate", endTime);
        // Ints become strings by concatenation, e.g. budget 5000 becomes "5000".
        params.put("dayNum", dayNum + "");
        params.put("adultNum", adult);
        params.put("childNum", child);
        params.put("budget", budget + "");
        params.put("dayNumChange", "true");
        params.put("remark", remarks);
        params.put("realname", contact);
        params.put("phone", phone);
        params.put("wx", weixin);
        params.put("email", email);
        params.put("memberId", id);//用户id
        params.put("csNums", maxNumber + "");


        // Phone and username of the logged-in user, each defaulting to an empty string.
        String userPhone = SharedPreferenceUtil.getString(context, "phone", "");
        String userName = SharedPreferenceUtil.getString(context, "username", "");
        params.put("cstName", userName);
        params.put("cstPhone", userPhone);
        // builder is always set here, because loadData is only called from getPlan after it has
        // been built.
        params.put("needs", builder.toString());


        Api api = RxService.createApi(Api.class, "http://api.example/");
        Observable<CustomTravelBean> observable = api.customTravel(params);
        // The request runs on the io scheduler and its callbacks on the main thread, so they can
        // touch views.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CustomTravelBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A failed request only turns the button back on, with no message, so the user can
                // retry.
                btn_get.setEnabled(true);
            }

            @Override
            public void onNext(CustomTravelBean login) {
                Log.d("wisely", "-----login:" + new Gson().toJson(login));
                // Code 0 means success: toast, open MineCustomTourActivity and finish. Any other
                // code shows the server message. A null response only turns the button back on.
                if (login != null) {
                    int code = login.getCode();
                    if (code == 0) {
                        ToastUtils.showToast(context, "已提交，请耐心等候工作人员处理");
                        MineCustomTourActivity.toMe(context);
                        finish();
                    } else {
                        ToastUtils.showToast(context, login.getMsg());

                    }

                }
                btn_get.setEnabled(true);
            }
        });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Shows the length after each edit, e.g. 37 characters gives "37/100"; this counter does
        // not enforce the 100 limit.
        textNumberView.setText(s.length() + "/100");

    }

    @Override
    public void afterTextChanged(Editable s) {

    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked radio button to the csNums value: rb_1 gives 3, rb_2 gives 2 and rb_3
        // gives 1. Any other id leaves maxNumber unchanged.
        if (checkedId == R.id.rb_1) {
            Log.d("wisely", "----3");
            maxNumber = 3;
        } else if (checkedId == R.id.rb_2) {
            Log.d("wisely", "----2");
            maxNumber = 2;
        } else if (checkedId == R.id.rb_3) {
            Log.d("wisely", "----1");
            maxNumber = 1;
        }

    }
}
