/*
 * Turns a broadcast request into a Wi-Fi-only system download and reports how it ended through a
 * second broadcast. The first start command registers MyReceiver for
 * VersionUpdateUtil.DOWNLOAD_ACTION. Each request it receives enqueues a download, stores the id
 * in downloadId and registers a completion receiver that reads the final status. That receiver
 * then sends INSTALL_ACTION with "OK" or "false". downloadId and mCompleteReceiver are shared
 * between requests, so only the most recent download is followed.
 */
package com.garnevia.kailitour.utils;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import java.io.File;

public class DownloadServer extends Service {
    /**
     * Set in onCreate, before any start command can register a receiver that uses it.
     */
    private DownloadManager downloadManager;
    /**
     * Id of the most recently enqueued download. A later request overwrites it, so a completion
     * event for an earlier download no longer matches.
     */
    private long downloadId;
    /**
     * Listens for download requests. It is created once, on the first start command.
     */
    private BroadcastReceiver mRecriver;
    /** The receiver of the latest download's completion; an earlier one is unregistered. */
    private BroadcastReceiver mCompleteReceiver;

    @Override
    public IBinder onBind(Intent intent) {
        // No binder is returned, so the service can only be started, not bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);//下载的服务
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the request receiver registered in onStartCommand.
        unregisterReceiver(mRecriver);
        if (mCompleteReceiver != null) {
            unregisterReceiver(mCompleteReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated start commands reuse the existing receiver instead of registering another.
        if (mRecriver == null) {
            mRecriver = new MyReceiver();
            IntentFilter filter = new IntentFilter(VersionUpdateUtil.DOWNLOAD_ACTION);
            // Only senders holding the app's own signature permission reach it.
            registerReceiver(mRecriver, filter, VersionUpdateUtil.DOWNLOAD_PERMISSION, null);
        }
        return START_NOT_STICKY;//服务被杀死后不自动重启
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The sender supplies the source URL and the local target path inside the
            // "downloadInfo" bundle.
            Bundle bundle = intent.getBundleExtra("downloadInfo");
            String url = bundle.getString("downloadUrl");
            String path = bundle.getString("filepath");
            Uri uri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);//在wifi下面下载
            // The file is written to the exact path the sender gave.
            request.setDestinationUri(Uri.fromFile(new File(path)));
            request.setTitle("下载镇远游客app");
            request.setDescription("正在下载");
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);//在下拉通知里面显示下载任务
            // enqueue returns the id that the completion receiver checks against.
            downloadId = downloadManager.enqueue(request);
            IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    //判断拿到的id是不是当前下载任务的id
                    long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                    // A broadcast without an id yields -1, which never equals an enqueued id, so
                    // it is ignored.
                    if (downloadId == id) {
                        DownloadManager.Query query = new DownloadManager.Query();
                        query.setFilterById(downloadId);
                        Cursor cursor = downloadManager.query(query);
                        // If the query finds no row, for example because the download was removed,
                        // no result broadcast is sent.
                        if (cursor.moveToFirst()) {
                            int index = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS);
                            int status = cursor.getInt(index);
                            String statusText = "";
                            switch (status) {
                                case DownloadManager.STATUS_PAUSED:
                                    statusText = "STATUS_PAUSED";
                                    break;
                                case DownloadManager.STATUS_SUCCESSFUL:
                                    statusText = "STATUS_SUCCESSFUL";
                                    break;
                                case DownloadManager.STATUS_PENDING:
                                    statusText = "STATUS_PENDING";
                                    break;
                                case DownloadManager.STATUS_RUNNING:
                                    statusText = "STATUS_RUNNING";
                                    break;
                                case DownloadManager.STATUS_FAILED:
                                    statusText = "STATUS_FAILED";
                                    break;
                                default:
                                    statusText = "未知状态";
                                    break;
                            }
                            // Only STATUS_SUCCESSFUL reports "OK". Paused, pending, running,
                            // failed and unknown statuses all report "false".
                            if (statusText.equals("STATUS_SUCCESSFUL")) {
                                Intent intent1 = new Intent();
                                intent1.setAction(VersionUpdateUtil.INSTALL_ACTION);
                                intent1.putExtra("msg", "OK");//OK代表着下载成功
                                sendBroadcast(intent1);
                            } else {//失败后的反馈
                                Intent intent1 = new Intent();
                                intent1.setAction(VersionUpdateUtil.INSTALL_ACTION);
                                intent1.putExtra("msg", "false");
                                sendBroadcast(intent1);
                            }
                        }
                        // The cursor is closed whether or not a row was found.
                        cursor.close();
                    }
                }
            };
            // Only one completion receiver stays registered: a new request drops the one left by
            // the previous request before registering its own.
            if (mCompleteReceiver != null) {
                unregisterReceiver(mCompleteReceiver);
            }
            mCompleteReceiver = receiver;
            registerReceiver(receiver, filter);
        }
    }
}
