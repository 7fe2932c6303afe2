/*
 * Lets the user enter a new shipping address, checks each field in turn and posts it to the
 * receiverAdd endpoint. toMe starts the screen with an id extra, which onCreate reads into id
 * after the views are bound. A tap on complete runs addAddress, which stops at the first empty or
 * malformed field with a toast and calls getNetData only when every field passes. getNetData
 * builds its request from initParams, which combines the saved login phone, a signature and the
 * area id that AddressHolder saved when a listed address was picked.
 */
package com.garnevia.kailitour.address;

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
import butterknife.OnClick;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.StandardBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SharedPreferencesUtils;
import com.garnevia.kailitour.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressEditActivity extends BaseActivity {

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
    @InjectView(R.id.divider)
    View divider;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.et_addr_name)
    EditText etAddrName;
    @InjectView(R.id.et_addr_phone)
    EditText etAddrPhone;
    @InjectView(R.id.et_addr_zipcode)
    EditText etAddrZipcode;
    @InjectView(R.id.et_addr_city)
    EditText etAddrCity;
    @InjectView(R.id.et_addr_detail)
    EditText etAddrDetail;
    @InjectView(R.id.tv_complete)
    TextView tvComplete;

    /**
     * Record id passed by toMe; it is null when the screen was started without the extra.
     */
    String id;
    /**
     * Trimmed form values that addAddress fills and initParams reads, so initParams only sees
     * values from the latest run of the checks.
     */
    private String consignee,phoneNum,zipCode,addrCity,address;

    public static void toMe(Context context, String id) {
        Intent intent = new Intent(context, AddressEditActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
    private void getArgs() {
        id = getIntent().getStringExtra("id");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_edit);
        // Binding must follow setContentView, because the injector looks up every view in the
        // layout that was just set.
        ButterKnife.inject(this);
        setTitle("收货地址");
        getArgs();

    }

    /**
     * Both ids share one handler; the switch picks the action by the clicked view's id and ignores
     * any other id.
     */
    @OnClick({R.id.rl_title_left_icon, R.id.tv_complete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_complete:
                addAddress();
                break;
            case R.id.rl_title_left_icon:
                finish();
                break;
        }
    }
    /**
     * Checks run in a fixed order: name, phone, postal code, area, detail. The first failure shows
     * one toast and ends the method. For example, a filled name with phone "123" stops at the
     * phone pattern check, and the postal code is never read.
     */
    private void addAddress() {
        consignee = etAddrName.getText().toString().trim();
        if(TextUtils.isEmpty(consignee)){
            showToast("请填写收货人姓名");
            return;
        }
        // The phone branch uses if/else instead of return, so an empty or malformed number ends
        // the method by skipping the else block.
        phoneNum = etAddrPhone.getText().toString().trim();
        if(TextUtils.isEmpty(phoneNum)){
            showToast("请填写手机号码");
        }else if(!Utils.isMobileNO(phoneNum)){
            showToast("手机号码不对呢！");
        }else{
            zipCode = etAddrZipcode.getText().toString().trim();
            if(TextUtils.isEmpty(zipCode)){
                showToast("请填写邮政编码");
                return;
            }
            // Only a non-empty code reaches the pattern check, so the empty case gets its own
            // message.
            if(!Utils.isPostalcode(zipCode)){
                showToast("邮政编码不对呢！");
            }else{
                addrCity = etAddrCity.getText().toString().trim();
                if(TextUtils.isEmpty(addrCity)){
                    showToast("请填写所在地区");
                    return;
                }
                address = etAddrDetail.getText().toString().trim();
                if(TextUtils.isEmpty(address)){
                    showToast("请填写详细地址");
                    return;
                }
                // Reached only when all five fields have passed.
                getNetData();
            }
        }
    }
    private void getNetData() {
        // The request is subscribed on an IO thread, and its result is delivered on the main
        // thread.
        Api api = RxService.createApi(Api.class);
        Observable<StandardBean> observable = api.receiverAdd(initParams());
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StandardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(StandardBean standardBean) {
                        // A code of 0 marks success, as in the list screen's handler.
                        if (standardBean != null) {
                            if (standardBean.getCode() == 0) {
                            } else {

                            }

                        }
                    }
                });
    }

    private Map<String, String> initParams() {
        //初始化参数集
        Map<String, String> params = new HashMap<>();
        // The logged-in phone number, empty by default, serves as username and as an input to the
        // signature.
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        //需要加密的参数和固定，不需要加密的直接添加
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        // The signature is derived from the fixed account and the username, so both must match the
        // values sent alongside it.
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        // Read from the key that AddressHolder writes when an address is chosen in the list; it is
        // empty when none has been saved.
        String consigneeAreaId = (String) SharedPreferencesUtils.getParam(AddressEditActivity.this,"consigneeAreaId","");
        params.put("consignee", consignee);
        params.put("phone", phoneNum);
        params.put("zipCode", zipCode);
        // The area chosen and stored is sent as areaId; the typed area text only has to be filled.
        params.put("areaId", consigneeAreaId);
        params.put("address", address);
        return params;
    }
}
