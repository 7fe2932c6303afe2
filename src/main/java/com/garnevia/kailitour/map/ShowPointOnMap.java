/*
 * Activity that shows one point on a Baidu map and lets the user pick a place by double-tapping.
 * It is opened with either an address string or a LatLng. An address is geocoded asynchronously
 * and the result is marked; a LatLng is marked directly. A double-tap reverse-geocodes the tapped
 * point, saves the address under the chooseLocation preference key and closes the screen, so
 * callers read the choice from preferences, not from a result intent. The activity forwards its
 * resume, pause and destroy calls to the MapView.
 */
package com.garnevia.kailitour.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.garnevia.kailitour.R;
import com.garnevia.kailitour.app.BaseActivity;
import com.garnevia.kailitour.utils.LogUtil;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.garnevia.kailitour.utils.ToastUtils;

public class ShowPointOnMap extends BaseActivity {

    @InjectView(R.id.iv_title_left)
    ImageView ivTitleLeft;
    @InjectView(R.id.iv_title_left2)
    ImageView ivTitleLeft2;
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
    @InjectView(R.id.tv_complete)
    TextView tvComplete;
    @InjectView(R.id.tv_edit)
    TextView tvEdit;
    @InjectView(R.id.divider)
    View divider;
    @InjectView(R.id.rl_title)
    RelativeLayout rlTitle;
    @InjectView(R.id.map)
    MapView map;

    private Activity mActivity;
    private BaiduMap baiduMap;

    /**
     * 打开这个页面
     */
    public static void openMe(Context context,String address) {
        Intent openMe = new Intent(context, ShowPointOnMap.class);
        openMe.putExtra("address",address);
        context.startActivity(openMe);
    }

    /**
     * 打开这个页面
     */
    public static void openMe(Context context,LatLng latLng) {
        Intent openMe = new Intent(context, ShowPointOnMap.class);
        openMe.putExtra("latLng",latLng);
        context.startActivity(openMe);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        setContentView(R.layout.activity_map_show_point);
        // Views must be injected before initView runs, because it reads map and tvTitleMiddleText.
        ButterKnife.inject(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The MapView is resumed and paused together with the activity.
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map is destroyed before super.onDestroy, while the activity is still alive.
        map.onDestroy();
        super.onDestroy();
    }

    private void initView() {
        baiduMap = map.getMap();
        tvTitleMiddleText.setText("选择地址");
        // Both extras are read. A non-empty address wins and the LatLng is used only when the
        // address is null or empty, so an intent carrying both shows the geocoded address.
        LatLng latLng = getIntent().getParcelableExtra("latLng");
        String address = getIntent().getStringExtra("address");
        if (TextUtils.isEmpty(address)){
            showOnMap(latLng);
        }else {
            convertAddress2LatLng(address);
        }
        // Double-tap is the pick gesture, and each tap starts its own reverse geocode.
        baiduMap.setOnMapDoubleClickListener(new BaiduMap.OnMapDoubleClickListener() {
            @Override
            public void onMapDoubleClick(LatLng latLng) {
                getLocacation(latLng);
            }
        });

    }

    /**
     * 通过经纬度获取名字，返回给之前的页面
     */
    private void getLocacation(LatLng latLng) {
        // A new GeoCoder is made for each call. The lookup is asynchronous and only the reverse
        // callback does anything.
        GeoCoder geoCoder = GeoCoder.newInstance();
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A null result or any error code shows a toast and leaves the screen open, so the
                // user can double-tap again.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    LogUtil.e("搜不到结果");
                    ToastUtils.showToast(mActivity,"搜不到结果");
                    return;
                }
                LogUtil.d(reverseGeoCodeResult.getAddress());
                // The address is written under "chooseLocation" before finish() is called, which
                // is how the pick gets back to the previous screen.
                SharedPreferenceUtil.putString(mActivity,"chooseLocation",reverseGeoCodeResult.getAddress());
                finish();
                LogUtil.d("获取到结果");
            }
        });
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));
    }

    /**
     * 将地址转化为经纬度
     */
    private void convertAddress2LatLng(String address) {
        // Forward-geocodes the address from the intent. The result arrives in onGetGeoCodeResult
        // and is drawn through showOnMap.
        GeoCoder geoCoder = GeoCoder.newInstance();
        GeoCodeOption geoCodeOption = new GeoCodeOption();
        geoCodeOption.address(address);
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                // A missing result or any error code stops here with a toast, and no marker is
                // drawn.
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    //详细地址有误或不在城市内,搜索不到结果
                    LogUtil.e("搜不到结果");
                    ToastUtils.showToast(mActivity,"搜不到结果");
                    return;
                }
                // For example, an address that resolves gives one location, which gets a marker
                // with the camera at zoom 17.
                LatLng latLng = result.getLocation();
                showOnMap(latLng);

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

            }
        });
        geoCoder.geocode(geoCodeOption);
    }

    /**
     * Adds one marker with the map_default icon at latLng and moves the camera there at zoom 17,
     * without an animation. Earlier markers are not removed, so each call adds another one.
     */
    private void showOnMap(LatLng latLng) {
        //构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.map_default);
        //构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .icon(bitmap)
                .position(latLng);
        //在地图上添加Marker，并显示
        baiduMap.addOverlay(option);
        //设置地图的缩放级别
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng,17));

    }

    @OnClick(R.id.iv_title_left)
    public void onViewClicked(View view) {
        // Only the left title icon is wired to this handler by the injector, so the single case
        // closes the screen.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finish();
                break;
        }
    }
}
