/*
 * Lazily creates one Volley ImageLoader on RequestManager's request queue and backs it with an
 * in-memory LruCache keyed by the strings ImageLoader passes in.
 */
package com.garnevia.kailitour.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.garnevia.kailitour.data.net.RequestManager;

/**
 * One Volley ImageLoader for NetworkImageViews, with decoded images kept in memory (an eighth of
 * the heap).
 */
public class ImageCacheManager {

    private static ImageCacheManager instance;
    private final ImageLoader imageLoader;

    private ImageCacheManager() {
        // The budget and sizeOf are both in bytes: with a 256 MB heap limit the cache holds up to
        // 32 MB of decoded bitmaps, evicting the least recently used first.
        final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
        imageLoader = new ImageLoader(RequestManager.getRequestQueue(), new ImageLoader.ImageCache() {
            @Override
            public Bitmap getBitmap(String url) {
                return cache.get(url);
            }

            @Override
            public void putBitmap(String url, Bitmap bitmap) {
                cache.put(url, bitmap);
            }
        });
    }

    /**
     * synchronized so two threads calling at once cannot build two loaders with separate caches.
     */
    public static synchronized ImageCacheManager getInstance() {
        if (instance == null) {
            instance = new ImageCacheManager();
        }
        return instance;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }
}
