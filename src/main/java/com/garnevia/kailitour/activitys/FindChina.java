/*
 * Collects a delivery address (name, phone, postcode, province or city, and detail) and saves it
 * as a new address or as an edit of one passed in. onCreate loads the province list in the
 * background and posts the parsed reply to mHandler, which fills the province wheel. That wheel
 * then asks for its cities, and the city reply fills the second wheel. Wheel changes write the
 * chosen names into the address field and the chosen code into areaId. On save, the fields are
 * checked, then sent through the Rx Api, or only stored in shared preferences when bundled data is
 * used. type, areaId, count and the static index are shared between these steps and decide which
 * branch each callback takes.
 */
package com.garnevia.kailitour.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.bean.AddressBean;
import com.garnevia.kailitour.bean.AddressInfo;
import com.garnevia.kailitour.bean.AddressListBean;
import com.garnevia.kailitour.bean.CityListBean;
import com.garnevia.kailitour.bean.ProvinceListBean;
import com.garnevia.kailitour.bean.RegistrationGetCodeResult;
import com.garnevia.kailitour.bean.StandardBean;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RequestManager;
import com.garnevia.kailitour.data.net.RxService;
import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.RequestTool;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.SharedPreferencesUtils;
import com.garnevia.kailitour.utils.ToastUtils;
import com.garnevia.kailitour.utils.Utils;
import com.garnevia.kailitour.utils.VolleyUtils;
import com.garnevia.kailitour.wheel.widget.WheelView;
import com.garnevia.kailitour.wheel.widget.adapters.ArrayWheelAdapter;
import com.garnevia.kailitour.wheel.widget.OnWheelChangedListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The activity is both the click listener for the address field and save button and the change
 * listener for all three wheels.
 */
public class FindChina extends BaseActivity implements View.OnClickListener, OnWheelChangedListener {
    private static final String TAG = "FindChina";
    private static final int P = 1;
    private static final int C = 2;
    private LinearLayout btnRetun;
    private TextView title;
    private EditText et_addr_name;
    private EditText et_addr_tel;
    private EditText et_addr_code;
    private EditText et_addr_mall;
    private EditText et_addr_detail;
    private TextView tv_addr_city, tv_cell;
    private String[] sCity;

    private WheelView mViewProvince;
    private WheelView mViewCity;
    private WheelView mViewDistrict;
    private LinearLayout ll_province;
    private RelativeLayout rl_addr_save;
    /**
     * Counts taps on the address field. Even values mean the next tap shows the picker. Any
     * non-zero value also lets setCitys overwrite the address text and areaId.
     */
    private int count = 0;
    /**
     * onCreate overwrites this from whether a "data" extra is present, so the incoming "type"
     * extra never decides it. It picks add or edit requests and whether an id is sent.
     */
    private int type = 0;//0:表示新建地址   1：表示修改地址
    private String consignee = "";
    private String areaname = "";
    private String street = "";
    private String address = "";
    private String zipcode = "";
    private String phone = "";
    /**
     * Code of the chosen area, sent on save. It comes from the edited address in setUI, or from
     * the province or city maps as the wheels change.
     */
    private String areaId = "";
    private Activity act;
    private String openId = "";
    private String id = "";
    private CityListBean cityListBean;
    private ProvinceListBean cityBeans;
    private AddressListBean.DatasBean.ReceiverBean data;
    private AddressBean addressBean;
    private String detail;
    private String msgtype;
    private String msgcontent;
    /**
     * Maps display names to server codes for the province and city lists. When two entries share a
     * name, the later entry's code wins.
     */
    private Map<String, Integer> mProvinceId;
    private Map<String, Integer> mCityId;
    /**
     * Static, and set to 1 in onCreate. It becomes 2 once a city list has been requested, and from
     * then on a no-data message picks the province alone as the area.
     */
    private static int index = 0;

    /**
     * Passing a receiver bean as "data" makes onCreate open in edit mode and prefill the fields
     * from it.
     */
    public static void toMe(Context context, AddressListBean.DatasBean.ReceiverBean data) {
        Intent intent = new Intent(context, FindChina.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Relaxes the thread policy to permit everything on API levels above 9, so work on this
        // thread is not flagged by StrictMode.
        if (Build.VERSION.SDK_INT > 9) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        setContentView(R.layout.activity_build);
        act = this;
        // The stored "phone" value is reused as the openId form field in
        // getSaveAddressFromService.
        openId = (String) SharedPreferencesUtils.getParam(act, "phone", "");
        type = getIntent().getIntExtra("type", 0);
        // This id is only used by getSaveAddressFromService. initParams takes the edit id from
        // data instead.
        id = getIntent().getStringExtra("id");

        data = (AddressListBean.DatasBean.ReceiverBean) getIntent().getSerializableExtra("data");
        if (data != null) {
            type = 1;
        } else {
            type = 0;
        }
        setTitle("收货地址");
        tv_addr_city = (TextView) findViewById(R.id.tv_addr_city);
        tv_addr_city.setOnClickListener(this);
        rl_addr_save = (RelativeLayout) findViewById(R.id.rl_addr_save);
        rl_addr_save.setOnClickListener(this);
        et_addr_name = (EditText) findViewById(R.id.et_addr_name);
        et_addr_tel = (EditText) findViewById(R.id.et_addr_tel);
        et_addr_code = (EditText) findViewById(R.id.et_addr_code);
        et_addr_detail = (EditText) findViewById(R.id.et_addr_detail);
        index = 1;
        setUpViews();
        setUpListener();

        // With bundled data no province request is made, so the wheels stay without items.
        if (Constants.isImitationData) {

        } else {
            String url = Utils.signTheUrl(Constants.getProvinceList(), Constants.account);
            LogUtil.e("url=" + url);
            getProvince(url);

        }

        // setUI runs before the province reply arrives. Because count is still 0, the first city
        // list does not overwrite the area or areaId it sets.
        if (type == 1) {
            setTitle("修改收货地址");
            setUI(data);
        } else {
            setTitle("新建收货地址");
        }

        super.onCreate(savedInstanceState);
    }

    /**
     * Loads one address by id and splits its text on commas. One part becomes the area name; two
     * give area and detail; three or more give area, street and detail, and later parts are
     * dropped. For example, "A,B,C,D" gives area A, street B, detail C.
     */
    private void loadAddressInfo(String id) {
        VolleyUtils.getAddress(this, id, new VolleyUtils.Callback<AddressInfo>() {
            @Override
            public void onSuccess(AddressInfo addressInfo) {
                Log.d("wisely", "-----success------");
                AddressInfo.DatasBean.ReceiverBean bean = addressInfo.getDatas().getReceiver();
                String[] ss = bean.getAddress().split(",");
                String areaname = "";
                String street = "";
                String addr = "";
                if (ss.length != 0) {
                    if (ss.length == 1) {
                        areaname = ss[0];
                    } else if (ss.length == 2) {
                        areaname = ss[0];
                        addr = ss[1];
                    } else {
                        areaname = ss[0];
                        street = ss[1];
                        addr = ss[2];
                    }

                }
                setInfo(bean.getConsignee(), bean.getPhone(), bean.getZipCode(), areaname, street, addr);

            }

            @Override
            public void onFail(String content) {
                ToastUtils.showToast(FindChina.this, content);
            }
        });
    }

    /**
     * Volley-based add. On success it shows a toast and closes the screen; on failure it shows the
     * server's message and stays open.
     */
    public void addAddress(String areaId, String address, String consignee, String phone, String zipCode) {

        VolleyUtils.addAddress(this, areaId, address, consignee, phone, zipCode, new VolleyUtils.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                ToastUtils.showToast(FindChina.this, "添加地址成功");
                finish();
            }

            @Override
            public void onFail(String content) {
                ToastUtils.showToast(FindChina.this, content);
            }
        });
    }

    /**
     * Same as addAddress but also sends the existing address id, so the server updates that
     * record.
     */
    public void editAddress(String id, String areaId, String address, String consignee, String phone, String zipCode) {
        VolleyUtils.editAddress(this, id, areaId, address, consignee, phone, zipCode, new VolleyUtils.Callback<Boolean>() {
            @Override
            public void onSuccess(Boolean success) {
                ToastUtils.showToast(FindChina.this, "编辑地址成功");
                finish();
            }

            @Override
            public void onFail(String content) {
                ToastUtils.showToast(FindChina.this, content);
            }
        });
    }

    /**
     * The street argument is accepted but not shown in any field.
     */
    private void setInfo(String name, String phone, String zipCode, String areaname, String street, String address) {
        et_addr_name.setText(name);
        et_addr_tel.setText(phone);
        et_addr_code.setText(zipCode);
        tv_addr_city.setText(areaname);
        et_addr_detail.setText(address);
    }

    /**
     * Keeps the address's areaId as well, so saving without touching the wheels resends the
     * original area.
     */
    private void setUI(AddressListBean.DatasBean.ReceiverBean addressBean) {
        et_addr_name.setText(addressBean.getConsignee());
        et_addr_tel.setText(addressBean.getPhone());
        et_addr_code.setText(addressBean.getZipCode());
        tv_addr_city.setText(addressBean.getAreaName());
        areaId = addressBean.getAreaId();
        et_addr_detail.setText(addressBean.getAddress());
    }

    /**
     * Created on the main thread, so network callbacks hand their results here to touch the views.
     * Codes: 0 save succeeded, 1 server error text, 2 request error, 3 province list, 4 no data, 6
     * city list.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    String content = (String) msg.obj;
                    ToastUtils.showToast(getApplicationContext(), content);

                    break;
                case 2:
                    ToastUtils.showToast(getApplicationContext(), "");
                    break;
                case 0:
                    ToastUtils.showToast(getApplicationContext(), "提交成功");
                    finish();

                    break;

                case 3:
                    cityBeans = (ProvinceListBean) msg.obj;
                    setUpData(cityBeans);

                    break;
                case 4:
                    ToastUtils.showToast(getApplicationContext(), "暂无数据");
                    // After a city request, an empty or failed city reply makes the province
                    // itself the chosen area. For example, province "X" with code 11 gives the
                    // text "X" and areaId "11".
                    if (index == 2) {
                        tv_addr_city.setText(mCurrentProviceName + "");
                        areaId = String.valueOf(mProvinceId.get(mCurrentProviceName));
                    }
                    break;
                case 6:
                    cityListBean = (CityListBean) msg.obj;
                    setCitys(cityListBean);
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Must run before setUpListener, which registers listeners on these wheels.
     */
    private void setUpViews() {
        mViewProvince = (WheelView) findViewById(R.id.id_province);
        mViewCity = (WheelView) findViewById(R.id.id_city);
        mViewDistrict = (WheelView) findViewById(R.id.id_district);
        ll_province = (LinearLayout) findViewById(R.id.ll_province);
    }

    private void setUpListener() {
        mViewProvince.addChangingListener(this);
        mViewCity.addChangingListener(this);
        mViewDistrict.addChangingListener(this);
    }

    //设置最外层的地址列表
    private void setUpData(ProvinceListBean cityBeans) {
        // Builds the province names and the name-to-code map in the order the reply lists them, so
        // wheel position i matches areaBean entry i.
        List<ProvinceListBean.DatasBean.AreaBean> areaBean = cityBeans.getDatas().getArea();
        mProvinceDatas = new String[areaBean.size()];
        mProvinceId = new HashMap<String, Integer>();
        for (int i = 0; i < areaBean.size(); i++) {
            mProvinceDatas[i] = areaBean.get(i).getValue();
            mProvinceId.put(areaBean.get(i).getValue(), areaBean.get(i).getCode());
        }
        if (mProvinceDatas == null) {
            mProvinceDatas = new String[]{""};
        }
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(this, mProvinceDatas));
        // 设置可见条目数量
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // Immediately requests the cities of whichever province the wheel currently shows.
        updateCities();
    }

    /**
     * Finds the current city name by the city wheel's position within the current province's
     * cities. It then shows that city's districts, falling back to one blank item so the wheel is
     * never empty.
     */
    private void updateAreas() {
        int pCurrent = mViewCity.getCurrentItem();
        mCurrentCityName = mCitisDatasMap.get(mCurrentProviceName)[pCurrent];
        String[] areas = mDistrictDatasMap.get(mCurrentCityName);

        if (areas == null) {
            areas = new String[]{""};
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(this, areas));
        mViewDistrict.setCurrentItem(0);
    }

    //点击了外层列表中的某一项，对城市列表（cities）重新加载从网络中获取的数据，
    // 重新设置城市列表适配器
    private void updateCities() {
        // Marks that a city lookup has started, which switches message 4 to the province-only
        // fallback.
        index = 2;
        //当前选中的省份
        int pCurrent = mViewProvince.getCurrentItem();
        mCurrentProviceName = mProvinceDatas[pCurrent];
        //获取当前省份在mProvinceId中对应的id
        int id = mProvinceId.get(mCurrentProviceName);
        //获取省份对应的城市列表地址
        String url = Utils.signTheUrlTwo(Constants.getCityList(id), Constants.account);
        LogUtil.e("获取省份对应的城市列表地址=" + url);
        getCityList(url);


    }

    private void setCitys(CityListBean cityListBean) {
        // Only the first area's cities are used. A reply with no area or no cities is handled as
        // no data.
        if (cityListBean.getDatas().getArea().isEmpty()
                || cityListBean.getDatas().getArea().get(0).getCities().isEmpty()) {
            mHandler.sendEmptyMessage(4);
            return;
        }
        List<CityListBean.DatasBean.AreaBean.CitiesBean> beanList = cityListBean.getDatas().getArea().get(0).getCities();
        // sCity and mCityId are rebuilt together so a wheel position, its name and its code stay
        // in step.
        sCity = new String[beanList.size()];
        mCityId = new HashMap<String, Integer>();
        for (int i = 0; i < beanList.size(); i++) {
            sCity[i] = beanList.get(i).getValue();
            mCityId.put(beanList.get(i).getValue(), beanList.get(i).getCode());
        }
        if (sCity == null) {
            sCity = new String[]{""};
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(this, sCity));
        // A new city list always resets the selection to the first city.
        mViewCity.setCurrentItem(0);
        mCurrentCityName = sCity[0];
        // count is still 0 until the address field has been tapped once. Until then, a city list
        // arriving after the initial load leaves the field's text and areaId alone. In edit mode,
        // the area from setUI survives the first load this way.
        if (count != 0) {
            tv_addr_city.setText(mCurrentProviceName + mCurrentCityName);
            areaId = String.valueOf(mCityId.get(mCurrentCityName));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Clears all visible fields. areaId keeps its last value.
            case R.id.tv_cell:
                et_addr_name.setText("");
                et_addr_tel.setText("");
                et_addr_code.setText("");
                et_addr_detail.setText("");
                tv_addr_city.setText("");
                break;
            case R.id.tv_addr_city:
                // Toggles the picker. The first tap (count 0) shows it and the second (count 1)
                // hides it, and so on.
                if (count % 2 == 0) {
                    ll_province.setVisibility(View.VISIBLE);
                } else {
                    ll_province.setVisibility(View.GONE);
                }
                count++;
                break;
            case R.id.rl_addr_save:
                consignee = et_addr_name.getText().toString().trim();
                phone = et_addr_tel.getText().toString().trim();
                zipcode = et_addr_code.getText().toString().trim();
                String city = tv_addr_city.getText().toString().trim();
                // No field supplies this value, so street is always saved empty and the stored
                // detail address is the detail text alone.
                String mall = "";
                detail = et_addr_detail.getText().toString().trim();

                // isCheckEmpty returns true when something is missing, after showing its own
                // toast, so only false lets the save continue.
                boolean checkEmpty = isCheckEmpty(consignee, phone, zipcode, city, mall, detail);

                if (!checkEmpty) {
                    // Phone and postcode are checked in that order. The first failure shows its
                    // message and stops the save.
                    if (!Utils.isMobileNO(phone)) {
                        Toast.makeText(act, R.string.NotPhone,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!Utils.isPostalcode(zipcode)) {
                        Toast.makeText(act, R.string.NotPostalcode,
                                Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Copies the values into the fields read by initParams and SaveAddress.
                    areaname = city;
                    street = mall;
                    address = detail;
                    // With bundled data it is only stored locally. Otherwise it is sent to the
                    // server, and stored locally and the activity finished once the server
                    // reports success.
                    if (Constants.isImitationData) {
                        SaveAddress();
                    } else {
                        getNetData();
                    }
                }

                break;

            default:
                break;
        }
    }

    /**
     * These no-argument overloads take the Rx path, unlike the Volley methods above with the same
     * names.
     */
    private void addAddress() {
        getNetData();
    }

    private void editAddress() {
        editNetData();
    }

    /**
     * type 0 calls receiverAdd and anything else calls receiverEdit, both with the same form map.
     * The work runs on the io scheduler and the results arrive on the main thread. A reply with
     * code 0 stores the address locally via SaveAddress, which also closes the screen; other codes
     * show a failure toast, and a null reply does nothing.
     */
    private void getNetData() {
        Api api = RxService.createApi(Api.class);
        Observable<StandardBean> observable;
        if (type == 0) {
            observable = api.receiverAdd(initParams());
        } else {
            observable = api.receiverEdit(initParams());
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StandardBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // A failed call shows a failure toast, and the activity stays open.
                    @Override
                    public void onError(Throwable e) {
                        showToast("新增地址失败");
                    }

                    @Override
                    public void onNext(StandardBean s) {
                        if (s != null) {
                            if (s.getCode() == 0) {
                                SaveAddress();
                            } else {
                                showToast("新增地址失败");
                            }
                        }

                    }
                });


    }


    /**
     * Sends receiverAdd with initParams, which carries the id in edit mode. Code 0 shows a toast
     * and closes the screen without storing anything locally. A transport error leaves the screen
     * as it is.
     */
    private void editNetData() {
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
                    public void onNext(StandardBean s) {
                        if (s != null) {
                            if (s.getCode() == 0) {
                                showToast("新增地址成功");
                                finish();
                            } else {
                                showToast("新增地址失败");
                            }
                        }

                    }
                });


    }


    /**
     * username comes from the "phone" preference through SharedPreferenceUtil, and the sign is
     * computed from the account and that username.
     */
    private Map<String, String> initParams() {
        Map<String, String> params = new HashMap<>();
        String username = SharedPreferenceUtil.getString(getBaseContext(), "phone", "");
        params.put("appkeys", "YOUR_APP_KEY");
        params.put("account", Constants.account);
        params.put("sign", Utils.sign(Constants.account, username));
        params.put("username", username);
        params.put("consignee", consignee);
        params.put("phone", phone);
        params.put("zipCode", zipcode);
        params.put("areaId", areaId);
        params.put("address", address);
        // type is 1 exactly when data was non-null in onCreate, so data is present whenever the id
        // is added.
        if (type != 0) {
            params.put("id", data.getId() + "");
        }

        return params;
    }

    /**
     * Checks name, phone, postcode, area and detail in that order, and only the first missing one
     * is reported. mall is not checked.
     */
    private boolean isCheckEmpty(String name, String tel, String code, String city, String mall, String detail) {

        boolean result = true;
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(act, "名字不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(tel)) {
            Toast.makeText(act, "电话不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(code)) {
            Toast.makeText(act, "邮编不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(city)) {
            Toast.makeText(act, "地址不能为空", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(detail)) {
            Toast.makeText(act, "地址不能为空", Toast.LENGTH_SHORT).show();
        } else {
            result = false;
        }

        return result;
    }

    /**
     * A province change only starts an asynchronous city request. Until it answers, the text pairs
     * the new province with the previous city name, and setCitys replaces it when count is
     * non-zero.
     */
    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == mViewProvince) {
            updateCities();
        } else if (wheel == mViewCity) {
            // With no cities loaded, the city wheel is hidden and no city name is added to the
            // text.
            if (sCity == null || sCity.length == 0) {
                mCurrentCityName = "";
                mViewCity.setVisibility(View.GONE);
            } else {
                mViewCity.setVisibility(View.VISIBLE);
                int pCurrent = mViewCity.getCurrentItem();
                mCurrentCityName = sCity[pCurrent];
                LogUtil.e("code=" + String.valueOf(mCityId.get(mCurrentCityName)));
            }
        }
        tv_addr_city.setText(mCurrentProviceName + mCurrentCityName);
        // Before the first city list, mCityId is null and areaId keeps its current value.
        if (mCityId != null) {
            areaId = String.valueOf(mCityId.get(mCurrentCityName));
        }
    }

    /**
     * The thread only queues the request; the results come back through mHandler.
     */
    private void getSaveAddress(final String url) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                getSaveAddressFromService(url);

            }
        }).start();

    }


    /**
     * Volley calls getParams when it builds the POST body, so the form uses the field values
     * current at send time.
     */
    protected void getSaveAddressFromService(final String url) {
        Log.d("Test", this.getClass().getSimpleName() + ",url=" + url);

        StringRequest mRequest = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Log.d("Test", this.getClass().getSimpleName() + ",response=" + response);

                        // The two modes parse different reply shapes. A new address expects a
                        // "message" object with "type" and "content", while an edit is read with
                        // Gson into RegistrationGetCodeResult.
                        if (type == 0) {
                            try {

                                JSONObject jsonObject = new JSONObject(response.toString());
                                JSONObject dataObj = jsonObject.getJSONObject("message");
                                msgtype = dataObj.getString("type");
                                msgcontent = dataObj.getString("content");

                            } catch (JSONException e) {

                                e.printStackTrace();

                            }
                        } else {
                            Gson gson = new Gson();
                            RegistrationGetCodeResult bean = gson.fromJson(response.toString(),
                                    RegistrationGetCodeResult.class);

                            if (bean != null) {
                                msgtype = bean.getType();
                                msgcontent = bean.getContent();
                            }
                        }

                        // "success" sends message 0, which toasts and closes. Anything else sends
                        // message 1 with the server's content.
                        if (msgtype.equals("success")) {
                            mHandler.sendEmptyMessage(0);
                        } else {
                            Message msg = mHandler.obtainMessage(1, msgcontent);
                            mHandler.sendMessage(msg);
                        }


                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        mHandler.sendEmptyMessage(2);
                    }

                }) {

            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                Map<String, String> parmas = new HashMap<String, String>();
                parmas.put("openId", openId);
                if (type != 0) {
                    parmas.put("id", id);
                }
                parmas.put("consignee", consignee);
                parmas.put("areaname", areaname);
                parmas.put("street", street);
                parmas.put("address", address);
                parmas.put("phone", phone);
                parmas.put("zipcode", zipcode);
                // Every address saved this way is sent as the default one.
                parmas.put("isDefault", "true");
                parmas.put("areaId", areaId);

                Log.d("Test", this.getClass().getSimpleName() + ",parmas=" + parmas);

                return parmas;

            }
        };
        // Allows one retry after a 5000 ms timeout. With a multiplier of 1.0, Volley grows the
        // timeout by itself, so the retry waits 10000 ms.
        mRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        RequestManager.getRequestQueue().add(mRequest);
    }


    /**
     * As with getSaveAddress, the thread only queues the request.
     */
    private void getProvince(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                getProvinceFromService(url);

            }
        }).start();

    }


    protected void getProvinceFromService(final String url) {
        StringRequest mRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {

                        Type listType = new TypeToken<ProvinceListBean>() {
                        }.getType();
                        Gson gson = new Gson();
                        try {
                            cityBeans = gson.fromJson(response.toString(), listType);
                        } catch (JsonSyntaxException e) {
                            cityBeans = null;
                            e.printStackTrace();
                        }
                        // A parse failure or non-zero code hides the city wheel and sends message
                        // 4. index is still 1 here after onCreate, so no province fallback
                        // applies.
                        if (cityBeans != null && cityBeans.getCode() == 0) {
                            mViewCity.setVisibility(View.VISIBLE);
                            Message msg = mHandler.obtainMessage(3, cityBeans);
                            mHandler.sendMessage(msg);
                        } else {
                            mViewCity.setVisibility(View.GONE);
                            mHandler.sendEmptyMessage(4);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures map to message 2, the same code used for a failed save.
                        mHandler.sendEmptyMessage(2);
                    }

                });
        mRequest.setRetryPolicy(new DefaultRetryPolicy(5 * 1000, 1, 1.0f));
        RequestManager.getRequestQueue().add(mRequest);
    }

    /**
     * Parse errors, non-zero codes and network errors all become message 4. Since updateCities set
     * index to 2, that selects the province alone as the area.
     */
    private void getCityList(final String url) {
        RequestTool.getInstance().Request2NetForGet(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                LogUtil.e("s=" + s);
                Gson gson = new Gson();
                CityListBean bean = null;
                try {
                    bean = gson.fromJson(s, CityListBean.class);
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
                if (bean != null && bean.getCode() == 0) {
                    mHandler.sendMessage(mHandler.obtainMessage(6, bean));
                } else {
                    mHandler.sendEmptyMessage(4);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                LogUtil.e("volleyError=" + volleyError.getMessage());
                mHandler.sendEmptyMessage(4);
            }
        });
    }


    /**
     * Reached from a bundled-data save or a successful getNetData reply. It stores street and
     * detail joined as one detail string, then shows a toast and closes the screen.
     */
    private void SaveAddress() {
        SharedPreferencesUtils.setParam(this, "consignee", consignee);
        SharedPreferencesUtils.setParam(this, "consigneePhone", phone);
        SharedPreferencesUtils.setParam(this, "consigneeAreaId", areaId);
        SharedPreferencesUtils.setParam(this, "consigneeDetailAddress", street + address);
        SharedPreferencesUtils.setParam(this, "areaName", areaname);


        ToastUtils.showToast(getApplicationContext(), "保存地址成功");
        finish();
    }


}
