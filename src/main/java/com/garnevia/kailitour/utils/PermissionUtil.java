/*
 * Checks runtime permissions for an Activity and, when one is missing, requests its group through
 * ActivityCompat.requestPermissions with a fixed request code. Storage is judged by
 * WRITE_EXTERNAL_STORAGE and location by ACCESS_FINE_LOCATION, but each request covers both
 * permissions of its pair. The grant result goes to the Activity's onRequestPermissionsResult,
 * which should match REQUEST_EXTERNAL_STORAGE, REQUEST_FINE_LOCATION or REQUEST_CALL_PHONE. Only
 * the call-phone check reports back through Callback, and only with the state at the moment of the
 * check.
 */
package com.garnevia.kailitour.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionUtil {

    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    private static String[] PERMISSIONS_LOCATION = {
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.ACCESS_COARSE_LOCATION" };
    public static  String[] PERMISSIONS_CALL_PHONE = {
            "android.permission.CALL_PHONE"};
    //请求状态码
    public static final int REQUEST_EXTERNAL_STORAGE = 1;
    public static final int REQUEST_FINE_LOCATION = 2;
    public static final int REQUEST_CALL_PHONE = 3;
    /**
     * Checks if the app has permission to write to device storage
     *
     * If the app does not has permission then the user will be prompted to grant permissions
     *
     * @param activity
     */
    public static void verifyStoragePermissions(Activity activity) {
        // Check if we have write permission
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_STORAGE,
                    REQUEST_EXTERNAL_STORAGE
            );
        }

    }

    /**
     * 请求位置权限
     * @param activity
     */
    public static void verifyLocationPermissions(Activity activity){
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION);
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_LOCATION,
                   REQUEST_FINE_LOCATION
            );
        }else {
            LogUtil.e("已经有了授权");
        }
    }
    /**
     * Receives the call-phone result of verifyCallPhonePermissions.
     */
    public interface Callback{
        void True();//权限通过了，继续
        void False();//又拒接了权限，需要再次请求
    }
    public static void verifyCallPhonePermissions(Activity activity,Callback callback){
        int writePermission = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE);
        if (writePermission != PackageManager.PERMISSION_GRANTED) {
            // We don't have permission so prompt the user
            ActivityCompat.requestPermissions(
                    activity,
                    PERMISSIONS_CALL_PHONE,
                   REQUEST_CALL_PHONE
            );
            // False is called right after the request dialog is shown, before the user answers, so
            // a later grant arrives only through the Activity's onRequestPermissionsResult.
            callback.False();
        }else {
          callback.True();
            LogUtil.e("已经有了授权");
        }

    }
}
