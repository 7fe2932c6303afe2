/*
 * Checks a server for a newer build of this app, offers it in a dialog, and installs the
 * downloaded package once another component reports that the download is done. checkVersion must
 * run first: it registers InstallReceiver, starts DownloadServer, and fires an asynchronous
 * Retrofit query built from the package's version code. If the server says an update exists, the
 * dialog's confirm button sets the shared filePath and broadcasts the download request. A later
 * INSTALL_ACTION broadcast with msg "OK" makes install open the file at that same filePath, but
 * only if the package name and signatures match the running app. onDestory unregisters the
 * receiver and should pair with each checkVersion call.
 */
package com.garnevia.kailitour.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.garnevia.kailitour.data.net.RxService;

import java.io.File;
import java.io.Serializable;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class VersionUpdateUtil {
    /**
     * Base address handed to RxService.createApi; it is public and not final, so other code can
     * point checks at another server before checkVersion runs.
     */
    public static String updataUrl = "http://update.example/zjhtadmin/";

    public static final String CheckVersionUrl = "/admin/version/getApk/checkVersion.jhtml";
    public static final String DOWNLOAD_ACTION = "com.zhongjinghetian.download.www";
    public static final String DOWNLOAD_PERMISSION = "com.garnevia.kailitour.permission.DOWNLOAD";
    public static final String INSTALL_ACTION = "com.zhongjing.install.www";
    /**
     * Shared between the dialog and InstallReceiver: the confirm button writes it, and install
     * reads it later, so the installed file is always the one from the last confirmed dialog.
     */
    private static String filePath;
    public static VersionUpdateUtil updateVersion = new VersionUpdateUtil();
    /**
     * Holds the receiver from the latest checkVersion call so onDestory can unregister it; a
     * second call overwrites the field, leaving only the newest registration reachable.
     */
    private static BroadcastReceiver mInstallReceiver;
    /**
     * Sent to the server as the appName query value.
     */
    public static final String appName = "黔兜游2018";

    public static VersionUpdateUtil getInstance() {
        return updateVersion;
    }

    /**
     * @param context
     * @Description 检查版本
     */
    public static void checkVersion(final Context context) {

        boolean b = false;
        // 注册广播接收器
        mInstallReceiver = new InstallReceiver();
        IntentFilter filter = new IntentFilter(INSTALL_ACTION);
        // The receiver is registered before the request is sent, so an install broadcast can be
        // handled as soon as a download finishes.
        context.registerReceiver(mInstallReceiver, filter);

        // 开启服务
        Intent server = new Intent(context, DownloadServer.class);
        context.startService(server);
        int versionCode = 0;
        try {
            // If the package lookup fails, versionCode stays 0 and is still sent, so the server
            // compares against version 0.
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String url = updataUrl + CheckVersionUrl + "?appName=" + appName + "&appVersion=" + versionCode;
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivity.getActiveNetworkInfo();
        // The request is sent only when an active network reports available; a null network info
        // counts as offline.
        if ((networkInfo != null) && networkInfo.isAvailable())
            b = true;

        if (!b) {
            // The cast requires the caller to pass an Activity, and showUpdateDialog below also
            // builds a dialog on this same context.
            UIUtils.showToast((Activity) context, "请检查网络是否连接");
        } else {
            Request request = RxService.createApi(Request.class, updataUrl);
            // The version code goes out as a string, so code 12 becomes appVersion=12.
            Call<VersionUpdate> call = request.checkVersion(appName, versionCode + "");
            call.enqueue(new Callback<VersionUpdate>() {
                @Override
                public void onResponse(Call<VersionUpdate> call, Response<VersionUpdate> response) {
                    Log.d("wisely", "-----success");
                    VersionUpdate vu = response.body();
                    Log.d("wisely", "----body:" + new Gson().toJson(vu));
                    // A null body, such as one from an HTTP error response, ends handling silently
                    // with no toast.
                    if (vu != null) {
                        VersionUpdate.Message message = vu.getMessage();
                        String type = message.getType();
                        String upDateContent = message.getContent();
                        // Only a message type of exactly "success" leads to the update decision;
                        // any other type just logs the server's content text.
                        if (TextUtils.equals(type, "success")) {
                            boolean isUpdate = vu.isVersionUpdate();
                            if (isUpdate) {
                                String downLoadUrl = vu.getUrl();
                                // An update flagged without a download URL shows nothing.
                                if (!TextUtils.isEmpty(downLoadUrl)) {
                                    showUpdateDialog(context, downLoadUrl);
                                }
                            } else {
                                Toast.makeText(context, "已经是最新版本了", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Log.e("wisely", "upDateContent=" + upDateContent);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VersionUpdate> call, Throwable t) {
                    Log.d("wisely", "-----fail");
                }
            });
        }
    }

    public interface Request {
        /**
         * The path starts with a slash, so Retrofit resolves it from the host root instead of
         * appending it to the base URL's path.
         */
        @GET("/zjhtadmin/admin/version/getApk/checkVersion.jhtml")
        Call<VersionUpdate> checkVersion(@Query("appName") String appName, @Query("appVersion") String appVersion);
    }

    public interface CallBack {
        void sendResult(VersionUpdate versionUpdate);
    }


    /**
     * Shape of the check response; field names have to match the server's JSON keys for the
     * response converter to fill them.
     */
    public static class VersionUpdate implements Serializable {
        private Message message;
        private String appName;
        private int id;
        private int appVersion;
        private String url;
        private boolean versionUpdate;


        public class Message implements Serializable {
            private String type;
            private String content;



            public String getType() {
                return type;
            }
            public void setType(String type) {
                this.type = type;
            }
            public String getContent() {
                return content;
            }
            public void setContent(String content) {
                this.content = content;
            }
            @Override
            public String toString() {
                return "Message [type=" + type + ", content=" + content + "]";
            }
        }

        public Message getMessage() {
            return message;
        }

        public void setMessage(Message message) {
            this.message = message;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(int appVersion) {
            this.appVersion = appVersion;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean isVersionUpdate() {
            return versionUpdate;
        }

        public void setVersionUpdate(boolean versionUpdate) {
            this.versionUpdate = versionUpdate;
        }

        @Override
        public String toString() {
            return "VersionUpdate [message=" + message + ", appName=" + appName + ", id=" + id + ", appVersion="
                    + appVersion + ", url=" + url + ", versionUpdate=" + versionUpdate + "]";
        }

    }

    /**
     * @param context
     * @param updateUrl
     * @Description 显示提示框
     */
    private static void showUpdateDialog(final Context context, final String updateUrl) {
        AlertDialog.Builder builderupdate = new AlertDialog.Builder(context);
        builderupdate.setTitle("版本检测");
        builderupdate.setMessage("有可升级的版本，建议更新！");
        builderupdate.setPositiveButton("立刻更新", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the confirm button decides where the file goes, and it runs before the
                // broadcast so the receiver's later install reads the same path.
                filePath = getUpdateFile(updateUrl);
                File file = new File(filePath);
                if (file.exists() && file.isFile()) {
                    // An old file at the target path is removed first, so a finished download
                    // never mixes with the remains of an earlier one.
                    file.delete();
                }
                Log.e("wisely", "保存路径" + filePath);
                Log.e("wisely", "下载路径" + updateUrl);
                // 发送广播，下载APK
                Intent broad = new Intent();
                broad.setAction(DOWNLOAD_ACTION);
                Bundle bundle = new Bundle();
                bundle.putString("downloadUrl", updateUrl);
                bundle.putString("filepath", filePath);
                broad.putExtra("downloadInfo", bundle);
                // Sending with DOWNLOAD_PERMISSION delivers the broadcast only to receivers whose
                // app holds that permission; they must read the bundle under "downloadInfo" with
                // the keys "downloadUrl" and "filepath".
                context.sendBroadcast(broad, DOWNLOAD_PERMISSION);

                Toast.makeText(context, "请在任务栏查看下载进度", Toast.LENGTH_SHORT).show();
            }
        });
        builderupdate.setNegativeButton("下次再说", null);
        builderupdate.create().show();
    }

    /**
     * @param context
     * @param filePath
     * @Description 安装下载好的文件
     */
    private static void install(Context context, String filePath) {
        // The installer opens only after the signature check passes; on a mismatch the method logs
        // and returns.
        if (!isSignedLikeSelf(context, filePath)) {
            Log.e("wisely", "apk signature mismatch: " + filePath);
            return;
        }
        Intent updateIntent = new Intent(Intent.ACTION_VIEW);
        // A new task is required because this may run from a broadcast receiver's context rather
        // than an Activity.
        updateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        updateIntent.setDataAndType(Uri.fromFile(new File(filePath)),
                "application/vnd.android.package-archive");
        context.startActivity(updateIntent);
    }

    private static boolean isSignedLikeSelf(Context context, String path) {
        PackageManager pm = context.getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(path, PackageManager.GET_SIGNATURES);
        // The check fails if the archive cannot be parsed, carries no signatures, or declares a
        // different package name than this app.
        if (archive == null || archive.signatures == null
                || !context.getPackageName().equals(archive.packageName)) {
            return false;
        }
        try {
            PackageInfo self = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares the two signature arrays element by element in order, so both
            // must hold the same certificates in the same sequence.
            return Arrays.equals(self.signatures, archive.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * @param updateUrl
     * @return
     * @Description 获取安装路径
     */
    private static String getUpdateFile(String updateUrl) {
        // The file name is fixed, and the updateUrl argument plays no part in building the path.
        String APKName = "zhenyuanmanager.apk";
        String PATH = null;
        File updateFile = null;

        // 判断SD卡
        boolean sdcardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
        if (sdcardExist) {
            updateFile = Environment.getExternalStorageDirectory();

        }
        // When storage is not mounted, updateFile stays null and the concatenation produces the
        // literal path "null/zhenyuanmanager.apk".
        PATH = updateFile + "/" + APKName;
        return PATH;
    }

    public static class InstallReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("msg");
            // Only a msg extra equal to "OK" triggers install, and it uses the static filePath
            // rather than any path carried in the intent.
            if (msg.equals("OK")) {
                // 安装apk
                install(context, filePath);
            }
        }
    }

    public static void onDestory(Context context) {
        // The null check and reset make repeated calls do nothing after the first, which avoids
        // unregistering the same receiver twice.
        if (mInstallReceiver != null) {
            context.unregisterReceiver(mInstallReceiver);
            mInstallReceiver = null;
        }
    }
}
