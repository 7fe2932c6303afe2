// Stand-in for the Umeng social SDK's com.umeng.socialize.media.UMImage (an image to share, from a
// URL or a resource).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public final String url;
    public final int resId;
    public UMImage thumb;

    public UMImage(Context context, String imageUrl) {
        this.url = imageUrl;
        this.resId = 0;
    }

    public UMImage(Context context, int resId) {
        this.url = null;
        this.resId = resId;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
