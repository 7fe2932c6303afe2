/*
 * Uploads a list of local image files one at a time and collects the returned URLs. uploadImages
 * resets the static queue and result list and posts a message to a main-looper Handler. Each
 * message takes the next path and calls uploadImage, whose Retrofit callback adds the returned URL
 * and posts the next message. When the queue is empty, the Handler reports all URLs through
 * onSuccess, or calls onFail if none was collected. All state is static and shared, so a new batch
 * replaces the callback, context and queue of one still running.
 */
package com.garnevia.kailitour.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.garnevia.kailitour.bean.UploadResponse;
import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

public class UploadUtil {
    static Context mContext;
    static Callback mCallback;

    /**
     * Each message starts at most one upload, and the next message is sent only after that upload
     * succeeds.
     */
    static Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (pathes.size() > 0) {
                String path = pathes.remove(0);
                uploadImage(mContext, path);
            } else {
                // An empty input list arrives here straight away and reports onFail.
                if (urls.size() == 0) {
                    mCallback.onFail();
                } else {
                    mCallback.onSuccess(urls);
                }
            }
        }
    };

    static List<String> pathes = new ArrayList<>();

    /**
     * 上传回调接口
     */
    public interface Callback {
        void onSuccess(List<String> urls);

        void onFail();
    }

    static List<String> urls = new ArrayList<>();

    /**
     * 上传图片（如果需要上传多张图片，请调用该方法）
     *
     * @param context   上下文
     * @param urlpath   需要上传的多个本地图片路径
     * @param _callback 上传结果回调接口
     */
    public static void uploadImages(Context context, List<String> urlpath, Callback _callback) {
        mCallback = _callback;
        mContext = context;
        pathes.clear();
        urls.clear();
        // The paths are copied, so the caller's list is not changed as the queue drains.
        for (int i = 0; i < urlpath.size(); i++) {
            pathes.add(urlpath.get(i));
        }
        handler.sendEmptyMessage(0);
    }

    /**
     * 应确保上传成功后再调用回调函数。
     *
     * @param context 上下文
     * @param urlpath 文件路径
     */
    public static void uploadImage(Context context, String urlpath) {
        // The value stored under "phone" in shared preferences is sent as username and signed
        // together with Constants.account by Utils.sign.
        String username = SharedPreferenceUtil.getString(context, "phone", "");
        //1、创建Builder
        MultipartBody.Builder builder = new MultipartBody.Builder()
                //设置类型
                .setType(MultipartBody.FORM);

        final File file = new File(urlpath);
        // Each call builds a fresh form holding the file plus fixed fields, and only its parts are
        // passed to the Api method.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //添加上传的文件
        builder.addFormDataPart("file", file.getName(), requestBody);
        //添加类型等其他表单参数

        builder.addFormDataPart("fileType", "image");
        builder.addFormDataPart("zoom", "0");
        builder.addFormDataPart("account", Constants.account);
        builder.addFormDataPart("appkeys", "YOUR_APP_KEY");
        builder.addFormDataPart("username", username);
        builder.addFormDataPart("sign", Utils.sign(Constants.account, username));
        //2、创建List<MultipartBody.Part>
        List<MultipartBody.Part> parts = builder.build().parts();


        // enqueue runs the upload asynchronously. Any failure, whether no body, an unsuccessful
        // result or a missing URL, calls onFail once and stops the chain, leaving the remaining
        // paths queued.
        RxService.createApi(Api.class).uploadImages(parts).enqueue(new retrofit2.Callback<UploadResponse>() {
            @Override
            public void onResponse(Call<UploadResponse> call, Response<UploadResponse> response) {
                UploadResponse body = response.body();
                if (body == null) {
                    mCallback.onFail();
                    return;
                }
                if (!body.isSuccessful()) {
                    mCallback.onFail();
                    return;
                }
                UploadResponse.DatasBean datas = body.getDatas();
                if (datas == null || TextUtils.isEmpty(datas.getUrl())) {
                    mCallback.onFail();
                    return;
                }
                String path = datas.getUrl();

                // Only a successful upload adds its URL and triggers the next file, so the URLs
                // stay in input order.
                urls.add(path);
                handler.sendEmptyMessage(1);

            }

            @Override
            public void onFailure(Call<UploadResponse> call, Throwable t) {
                mCallback.onFail();
            }
        });
    }
}
