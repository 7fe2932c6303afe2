// Stand-in for the Umeng social SDK's com.umeng.socialize.media.UMImage (an image to share, from a
// URL or a resource).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String imageUrl) {
    }

    public UMImage(Context context, int resId) {
    }

    public void setThumb(UMImage thumb) {
    }
}
