/*
 * UI helpers shared by screens. Images load through Glide with a default picture shown while
 * loading and on failure, optionally cropped into a circle. One app-wide progress dialog is kept,
 * and the rest are thin forwards to ToastUtils, DisplayUtils and ContextCompat. The dialog lives
 * in a static field, so showProgressDialog and closeProgressDialog must run on the main thread,
 * and a close from any screen closes whichever dialog is showing.
 */
package com.garnevia.kailitour.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.garnevia.kailitour.R;

public class UIUtils {

    /** 同一时间只显示一个加载框 */
    private static ProgressDialog progressDialog;

    /**
     * 加载网络图片，加载中和失败时显示默认图
     */
    public static void showImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).placeholder(R.mipmap.default_180x180)
                .error(R.mipmap.default_180x180).into(imageView);
    }

    /**
     * 加载网络图片
     *
     * @param circle 是否裁成圆形（头像）
     */
    public static void showImage(final Context context, String url, final ImageView imageView, boolean circle) {
        if (!circle) {
            showImage(context, url, imageView);
            return;
        }
        // asBitmap makes the custom target receive a Bitmap it can wrap in a
        // RoundedBitmapDrawable. centerCrop first fills the view, and setCircular then cuts the
        // circle from that result.
        Glide.with(context).load(url).asBitmap().centerCrop().placeholder(R.mipmap.default_180x180)
                .error(R.mipmap.default_180x180).into(new BitmapImageViewTarget(imageView) {
            @Override
            protected void setResource(Bitmap resource) {
                RoundedBitmapDrawable drawable = RoundedBitmapDrawableFactory.create(context.getResources(), resource);
                drawable.setCircular(true);
                imageView.setImageDrawable(drawable);
            }
        });
    }

    public static void showToast(Context context, String msg) {
        ToastUtils.showToast(context, msg);
    }

    /**
     * 显示加载框，已有的先关闭
     */
    public static void showProgressDialog(Context context, String msg) {
        // Closing first stops a second call from leaving the earlier dialog on screen with no
        // reference left to dismiss it.
        closeProgressDialog();
        // A finishing Activity gets no dialog at all; any earlier dialog has already been closed
        // by the line above.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public static void closeProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // The field is cleared even when the dialog was already hidden, so closing twice, or with
        // nothing shown, does nothing more.
        progressDialog = null;
    }

    public static int dip2px(Context context, int dp) {
        return DisplayUtils.dp2px(context, dp);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getScreenWidth(Activity activity) {
        return DisplayUtils.getScreenWidthPixels(activity);
    }
}
