/*
 * Lets the user edit a nickname, a gender and a birthday. onResume prefills the form from
 * SharedPreferences, and the RadioGroup listener keeps the sex field and the radio label colors in
 * step. sava validates the input, then either writes the values straight to preferences when
 * Constants.isImitationData is set, or sends them through the Api's EditUserInfo observable. In
 * the second case the preferences are written only when the response code is 0. sex, name and
 * birth are shared between the listener, onResume, sava and the response subscriber.
 */
package com.garnevia.kailitour.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.SimpleResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.UIUtils;
import com.garnevia.kailitour.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditInfoActivity extends BaseActivity implements View.OnClickListener {
    @InjectView(R.id.tv_title_middle_text)
    TextView tv_title_middle_text;
    @InjectView(R.id.rl_title)
    RelativeLayout rl_title;
    @InjectView(R.id.et_name)
    EditText et_name;
    @InjectView(R.id.et_birthday)
    EditText et_birthday;
    @InjectView(R.id.tv_save)
    TextView tv_save;
    @InjectView(R.id.radio_male)
    RadioButton radio_male;
    @InjectView(R.id.radio_female)
    RadioButton radio_female;
    @InjectView(R.id.group)
    RadioGroup group;

    public static void show(Context context) {
        Intent intent = new Intent(context, EditInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * sex stays empty until a radio is checked or onResume loads a stored value, and sava refuses
     * to save while it is empty.
     */
    public String sex = "";
    private String name;
    private String birth;
    /**
     * Inside the anonymous Subscriber, this refers to the subscriber, so this saved reference
     * supplies the Context for preferences and toasts.
     */
    private Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_info);
        ButterKnife.inject(this);
        initView();
        activity = this;
        setTitle("编辑个人资料");

    }

    private void initView() {
        tv_title_middle_text.setTextColor(getResources().getColor(R.color.color_ffffff));
        rl_title.setBackgroundResource(R.color.color_2b88d9);
        tv_save.setOnClickListener(this);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Each branch records the gender and colors the chosen label in the accent color, with
            // the other label in gray. Other ids leave both unchanged.
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_male:
                        sex = "男";
                        radio_male.setTextColor(getResources().getColor(R.color.color_2b88d9));
                        radio_female.setTextColor(getResources().getColor(R.color.color666666));
                        break;
                    case R.id.radio_female:
                        sex = "女";
                        radio_female.setTextColor(getResources().getColor(R.color.color_2b88d9));
                        radio_male.setTextColor(getResources().getColor(R.color.color666666));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * This runs on every resume. When a username is stored, any values typed into the fields are
     * replaced by the saved ones.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String username = SharedPreferenceUtil.getString(this, "username", "");
        // This local sex shadows the field, so the field is set through this.sex below.
        String sex = SharedPreferenceUtil.getString(this, "sex", "");
        String age = SharedPreferenceUtil.getString(this, "age", "");
        if (!TextUtils.isEmpty(username)) {
            et_name.setText(username);
            // Only an exact match on one of the two stored values sets the field and colors a
            // label. The radio buttons' checked state is not changed here.
            if (sex.equals("男")) {
                this.sex = "男";
                radio_male.setTextColor(getResources().getColor(R.color.color_2b88d9));
            } else if (sex.equals("女")) {
                this.sex = "女";
                radio_female.setTextColor(getResources().getColor(R.color.color_2b88d9));
            }
            et_birthday.setText(age + "");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                sava();
                break;
        }
    }

    /**
     * name and birth are stored on the instance because the asynchronous subscriber reads them
     * after this method returns. The checks run in order (name, then sex, then birth), and the
     * first failing check shows its toast.
     */
    private void sava() {
        name = et_name.getText().toString().trim();
        birth = et_birthday.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请填写姓名");
        } else if (TextUtils.isEmpty(sex)) {
            ToastUtils.showToast(this, "请设置性别");
        } else if (TextUtils.isEmpty(birth)) {
            ToastUtils.showToast(this, "请设置出生日期");
        } else {
            // The stored phone, which defaults to null, is used both as the sign input together
            // with Constants.account and as the username parameter.
            String phone = SharedPreferenceUtil.getString(this, "phone", null);
            Map<String, String> map = new HashMap<>();
            map.put("appkeys", "YOUR_APP_KEY");
            map.put("account", Constants.account);
            map.put("sign", Utils.sign(Constants.account, phone));
            map.put("username", phone);
            map.put("nickName", name);
            map.put("birthday", birth);
            map.put("gender", sex);
            // The values are written under the same three keys that onResume reads, so they
            // reappear the next time the screen is shown. The birthday goes under "age".
            if(Constants.isImitationData){
                SharedPreferenceUtil.putString(activity, "username", name);
                SharedPreferenceUtil.putString(activity, "sex", sex);
                SharedPreferenceUtil.putString(activity, "age", birth);
                ToastUtils.showToast(activity, "保存成功");
                finish();
            }else {
                // The dialog is opened before subscribing, and each of onNext, onError and
                // onCompleted closes it.
                UIUtils.showProgressDialog(this, "数据提交中...");
                Api api = RxService.createApi(Api.class);
                Observable<SimpleResponse> editObservable = api.EditUserInfo(map);
                // The request runs on the IO scheduler, and the callbacks are delivered on the
                // main thread, so the toasts and finish happen on the UI thread.
                editObservable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<SimpleResponse>() {
                            @Override
                            public void onCompleted() {
                                LogUtil.d("wisely-----onCompleted");
                                UIUtils.closeProgressDialog();
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtil.d("wisely-----onError");
                                UIUtils.closeProgressDialog();
                            }

                            @Override
                            public void onNext(SimpleResponse userInfo) {
                                UIUtils.closeProgressDialog();
                                // A code of 0 means the save succeeded and leads to storing the
                                // values and finishing. A null body shows a parse-error toast. Any
                                // other code shows the server's message.
                                if (userInfo != null && userInfo.getCode() == 0) {
                                    SharedPreferenceUtil.putString(activity, "username", name);
                                    SharedPreferenceUtil.putString(activity, "sex", sex);
                                    SharedPreferenceUtil.putString(activity, "age", birth);
                                    ToastUtils.showToast(activity, "保存成功");
                                    finish();
                                } else if (userInfo == null) {
                                    Toast.makeText(activity, "数据解析异常", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(activity, userInfo.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }

        }
    }

}
