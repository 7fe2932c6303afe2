/*
 * Holds a public path field and a private cached bitmap that only getBitmap fills.
 */
package com.garnevia.kailitour.bean;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * A picked picture: the file path, and its bitmap decoded from that path on first use.
 */
public class ImageItem {

    /**
     * A bitmap that is already decoded is kept, so changing imagePath after the first successful
     * getBitmap call does not reload the picture.
     */
    public String imagePath;
    private Bitmap bitmap;

    /**
     * BitmapFactory.decodeFile returns null when it cannot decode the file, so a failed decode
     * leaves the cache empty and the next call tries again.
     */
    public Bitmap getBitmap() {
        if (bitmap == null && imagePath != null) {
            bitmap = BitmapFactory.decodeFile(imagePath);
        }
        return bitmap;
    }
}
