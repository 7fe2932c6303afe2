/*
 * Builds Umeng share actions for a chosen platform: a web image with text, a link card with an
 * image from resources or a URL, or plain text. Every share goes through ShareAction.share with a
 * fresh ShareListener, which reports the outcome as a toast on the calling activity. Both link
 * variants end in the private shareWeb, which wraps url, title, text and thumbnail in a UMWeb.
 */
package com.garnevia.kailitour.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

/**
 * 友盟分享工具类
 */
public class ShareUtils {

    /**
     * 分享网络图片
     */
    public static void shareImg(Activity activity, String title, String imageUrl, SHARE_MEDIA platform) {
        UMImage image = new UMImage(activity, imageUrl);
        // The same URL serves as both the full image and its thumbnail.
        image.setThumb(new UMImage(activity, imageUrl));
        new ShareAction(activity).setPlatform(platform).withText(title).withMedia(image)
                .setCallback(new ShareListener(activity)).share();
    }

    /**
     * 分享链接,使用本地图片
     */
    public static void shareImg2(Activity activity, String url, String title, String text, int imageId, int thumbId, SHARE_MEDIA platform) {
        UMImage image = new UMImage(activity, imageId);
        image.setThumb(new UMImage(activity, thumbId));
        shareWeb(activity, url, title, text, image, platform);
    }

    /**
     * 分享链接,没有图片地址时使用默认图片
     */
    public static void shareWeb(Activity activity, String url, String title, String text, String imageUrl, int defaultImageId, SHARE_MEDIA platform) {
        // An empty or null imageUrl falls back to the drawable defaultImageId.
        UMImage thumb = TextUtils.isEmpty(imageUrl) ? new UMImage(activity, defaultImageId) : new UMImage(activity, imageUrl);
        shareWeb(activity, url, title, text, thumb, platform);
    }

    /**
     * 分享文本
     */
    public static void shareText(Activity activity, String title, String text, SHARE_MEDIA platform) {
        new ShareAction(activity).setPlatform(platform).withSubject(title).withText(text)
                .setCallback(new ShareListener(activity)).share();
    }

    /**
     * The UMImage parameter type is what separates this overload from the public shareWeb, which
     * takes a String and an int instead.
     */
    private static void shareWeb(Activity activity, String url, String title, String text, UMImage thumb, SHARE_MEDIA platform) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setDescription(text);
        web.setThumb(thumb);
        new ShareAction(activity).setPlatform(platform).withMedia(web)
                .setCallback(new ShareListener(activity)).share();
    }

    /**
     * 分享结果提示
     */
    private static class ShareListener implements UMShareListener {

        private final Activity activity;

        ShareListener(Activity activity) {
            this.activity = activity;
        }

        /**
         * Left empty, so only the end of a share produces a toast.
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            ToastUtils.showToast(activity, "分享成功");
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            ToastUtils.showToast(activity, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            ToastUtils.showToast(activity, "分享取消");
        }
    }
}
