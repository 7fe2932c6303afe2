/*
 * Wraps the Baidu navigation SDK around whichever activity was last passed in. initBaiduNavi
 * creates the BNSDK folder on external storage, requests storage and fine-location permissions
 * when needed, and starts the navigation engine. startBaiduNavi then builds a route from the last
 * location stored in BaiduLocationUtil to a given point and launches the navigator, whose listener
 * opens BaiduGuideActivity. mActivity, the route nodes and the init and permission flags are
 * shared across these calls. onRequestPermissionsResult resumes initialisation or routing when
 * given a matching request code.
 */
package com.garnevia.kailitour.map;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BNaviSettingManager;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.garnevia.kailitour.utils.UIUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 百度导航工具类
 */
public class BaiduNavigationUtil {

  /**
   * These request codes let onRequestPermissionsResult tell the base-permission request apart from
   * the phone-state request.
   */
  private static final int authBaseRequestCode = 1;
  private static final int authComRequestCode = 2;
  public static final String RESET_END_NODE = "resetEndNode";
  public static final String VOID_MODE = "voidMode";
  public static final String SHOW_CUSTOM_ITEM = "showCustomItem";
  public static final String ROUTE_PLAN_NODE = "routePlanNode";

  private static final String APP_FOLDER_NAME = "BNSDK";


  private static final String[] authBaseArr = {
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.ACCESS_FINE_LOCATION};
  private static final String[] authComArr = {Manifest.permission.READ_PHONE_STATE};

  /**
   * Created on the first getInstance call; later calls return it and ignore their context
   * argument, so context stays the first one passed.
   */
  public static BaiduNavigationUtil instance;
  private String mSDCardPath = null;
  private boolean hasInitSuccess = false;
  private boolean hasRequestComAuth = false;
  BNRoutePlanNode mStartNode = null;
  BNRoutePlanNode mEndNode = null;
  String authinfo = null;
  Context context;
  private Activity mActivity;

  public static BaiduNavigationUtil getInstance(Context context) {
    if (instance == null) {
      instance = new BaiduNavigationUtil(context);
    }
    return instance;
  }

  private BaiduNavigationUtil(Context context) {
    this.context = context;
  }

  public void initBaiduNavi(Activity activity) {
    this.mActivity = activity;
    // The engine is started only when the SDK folder exists or was created. Without mounted
    // external storage, nothing is initialised.
    if (initDirs()) {
      initNavi();
    }

  }


  private boolean initDirs() {
    mSDCardPath = getSdcardDir();
    boolean res = false;
    if (mSDCardPath == null) {
      return res;
    }
    File f = new File(mSDCardPath, APP_FOLDER_NAME);
    if (!f.exists()) {
      try {
        f.mkdir();
        res = true;
      } catch (Exception e) {
        e.printStackTrace();
      }
    } else {
      res = true;
    }
    return res;
  }

  public void showToastMsg(final String msg) {


  }

  /**
   * Returns false at the first listed permission that is not granted, and true only when every one
   * is granted; hasCompletePhoneAuth does the same for authComArr.
   */
  private boolean hasBasePhoneAuth() {
    PackageManager pm = mActivity.getPackageManager();
    for (String auth : authBaseArr) {
      if (pm.checkPermission(auth, mActivity.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }


  private boolean hasCompletePhoneAuth() {
    PackageManager pm = mActivity.getPackageManager();
    for (String auth : authComArr) {
      if (pm.checkPermission(auth, mActivity.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }


  private void initNavi() {
    // Below API 23, permissions are granted at install, so only newer versions request them. After
    // a request, initialisation waits for onRequestPermissionsResult to call initNavi again.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      if (!hasBasePhoneAuth()) {
        mActivity.requestPermissions(authBaseArr, authBaseRequestCode);
        return;
      }
    }
    // hasInitSuccess becomes true, and the navigation settings are applied, only when the SDK
    // calls initSuccess.
    BaiduNaviManager.getInstance().init(mActivity, mSDCardPath, APP_FOLDER_NAME,
        new BaiduNaviManager.NaviInitListener() {
          @Override
          public void onAuthResult(int status, String msg) {
            // Status 0 means the key check passed; either way, the result is only logged.
            if (0 == status) {
              authinfo = "key校验成功!";
            } else {
              authinfo = "key校验失败, " + msg;
            }
            Log.d("BaiduNaviUtils ", ("authinfo: " + authinfo));
          }

          @Override
          public void initSuccess() {
            Log.d("BaiduNaviUtils ", "百度导航引擎初始化成功");
            hasInitSuccess = true;
            initSetting();
          }

          @Override
          public void initStart() {
            Log.d("BaiduNaviUtils ", "百度导航引擎初始化开始");
          }

          @Override
          public void initFailed() {
            Log.d("BaiduNaviUtils ", "百度导航引擎初始化失败");
          }
        }, null, ttsHandler, ttsPlayStateListener);
  }


  private String getSdcardDir() {
    if (Environment.getExternalStorageState().equalsIgnoreCase(
        Environment.MEDIA_MOUNTED)) {
      return Environment.getExternalStorageDirectory().toString();
    }
    return null;
  }

  /**
   * 检查导航所需的完整权限,首次缺少时发起申请
   */
  public boolean checkPermissions(Activity activity) {
    // Returns true both when permissions are complete and on the first request, so startBaiduNavi
    // goes ahead while the dialog is showing. On later calls with the permission still missing, it
    // shows a toast and returns false.
    mActivity = activity;
    if (Build.VERSION.SDK_INT >= 23 && !hasCompletePhoneAuth()) {
      if (!hasRequestComAuth) {
        hasRequestComAuth = true;
        ActivityCompat.requestPermissions(mActivity, authComArr, authComRequestCode);
        return true;
      } else {
        Toast.makeText(mActivity, "没有完备的权限!", Toast.LENGTH_SHORT).show();
        return false;
      }
    }
    return true;
  }

  public void startBaiduNavi(Activity activity, double lon, double lat) {

    // 判断权限
    if (!checkPermissions(activity))
      return;
    // 判断是否获取到经纬度
    BDLocation sLatlan = BaiduLocationUtil.getInstance().getLatlng();
    // The start point is the last full fix stored by BaiduLocationUtil; without one, no route is
    // planned.
    if (sLatlan == null) {
      Toast.makeText(activity, "未获取到经纬度", Toast.LENGTH_SHORT).show();
      return;
    }


    // Both nodes take longitude first and use bd09ll, the coordinate type BaiduLocationUtil
    // requests from its client.
    BNRoutePlanNode sNode = new BNRoutePlanNode(sLatlan.getLongitude(), sLatlan.getLatitude(), "起点", null,
        BNRoutePlanNode.CoordinateType.BD09LL);
    BNRoutePlanNode eNode = new BNRoutePlanNode(lon, lat, "终点", null,
        BNRoutePlanNode.CoordinateType.BD09LL);


    routePlan(sNode, eNode);

  }

  public void routePlan(BNRoutePlanNode sNode, BNRoutePlanNode eNode) {
    // The nodes are kept so onRequestPermissionsResult can retry routing with them after the
    // phone-state request.
    mStartNode = sNode;
    mEndNode = eNode;
    routeplanToNavi(mStartNode, mEndNode);
  }


  public void routeplanToNavi(BNRoutePlanNode sNode, BNRoutePlanNode eNode) {
    // Without a successful init this only warns, and route planning is still attempted.
    if (!hasInitSuccess) {
      Toast.makeText(mActivity, "还未初始化!", Toast.LENGTH_SHORT).show();
    }
    // This toast uses the context given to the first getInstance call, which must be an Activity
    // for the cast to succeed.
    UIUtils.showToast((Activity) context,"正在计算线路中");
    if (sNode != null && eNode != null) {
      List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
      list.add(sNode);
      list.add(eNode);
      // 驾车算路引导
      BaiduNaviManager.getInstance().launchNavigator(mActivity, list, 1, true,
          new BaiduNavigationUtil.DemoRoutePlanListener(sNode));
    }
  }

  /**
   * Passed to the SDK init together with ttsPlayStateListener. Every message falls to the default
   * branch and is ignored.
   */
  private Handler ttsHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      int type = msg.what;
      switch (type) {
        default:
          break;
    }
    }
  };
  private BaiduNaviManager.TTSPlayStateListener ttsPlayStateListener = new BaiduNaviManager.TTSPlayStateListener () {

    @Override
    public void playEnd() {
    }

    @Override
    public void playStart() {
    }
  };
  private BNOuterTTSPlayerCallback mTTSCallback = new BNOuterTTSPlayerCallback() {

    @Override
    public void stopTTS() {

    }

    @Override
    public void resumeTTS() {

    }

    @Override
    public void releaseTTSPlayer() {

    }

    @Override
    public int playTTSText(String speech, int bPreempt) {
      return 1;
    }

    @Override
    public void phoneHangUp() {

    }

    @Override
    public void phoneCalling() {

    }

    @Override
    public void pauseTTS() {

    }

    @Override
    public void initTTSPlayer() {

    }

    @Override
    public int getTTSState() {
      return 1;
    }
  };

  public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

    private BNRoutePlanNode mBNRoutePlanNode = null;

    public DemoRoutePlanListener(BNRoutePlanNode node) {
      mBNRoutePlanNode = node;
    }

    @Override
    public void onJumpToNavigator() {
      Intent intent = new Intent(mActivity, BaiduGuideActivity.class);
      Bundle bundle = new Bundle();
      // The start node is passed as a Serializable extra under ROUTE_PLAN_NODE for
      // BaiduGuideActivity to read.
      bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
      intent.putExtras(bundle);
      mActivity.startActivity(intent);
    }

    @Override
    public void onRoutePlanFailed() {
      Toast.makeText(mActivity, "算路失败", Toast.LENGTH_SHORT).show();
    }

  }


  private void initSetting() {
    BNaviSettingManager.setShowTotalRoadConditionBar(1);
    BNaviSettingManager.setVoiceMode(1);
    BNaviSettingManager.setRealRoadCondition(1);
    Bundle bundle = new Bundle();
    bundle.putString("tts_app_id", "YOUR_TTS_APP_ID");
    BNaviSettingManager.setNaviSdkParam(bundle);
  }

  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {

    // For the base request, every result must be 0 (PackageManager.PERMISSION_GRANTED) before
    // initNavi runs again. A single denial shows a toast and stops.
    if (requestCode == authBaseRequestCode) {
      for (int ret : grantResults) {
        if (ret == 0) {
          continue;
        } else {
          Toast.makeText(mActivity, "缺少导航基本的权限!", Toast.LENGTH_SHORT).show();
          return;
        }
      }
      initNavi();

    } else if (requestCode == authComRequestCode) {
      for (int ret : grantResults) {
        if (ret == 0) {
          continue;
        }
      }
      // For the phone-state request, routing is retried with the stored nodes whatever the results
      // are.
      routeplanToNavi(mStartNode, mEndNode);
    }

  }
}
