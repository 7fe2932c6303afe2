/*
 * Keeps one process-wide registry that maps caller tags to Rx subscriptions, so in-flight requests
 * can be cancelled by tag. get returns the lazily created singleton. add stores or replaces the
 * subscription for a tag, cancel unsubscribes it and drops it, and remove drops it without
 * unsubscribing. cancelAll runs cancel on each tag in turn.
 */
package com.garnevia.kailitour.data.net;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.ArrayMap;

import java.util.HashSet;
import java.util.Set;

import rx.Subscription;

public class RxApiManager implements RxActionManager<Object> {

    // 单例实例
    private static RxApiManager sInstance = null;
    private ArrayMap<Object, Subscription> maps;

    /**
     * The outer null test skips locking after the first call, and the inner test stops two threads
     * that both passed the outer test from each creating an instance.
     */
    public static RxApiManager get() {
        if (sInstance == null) {
            synchronized (RxApiManager.class) {
                if (sInstance == null) {
                    sInstance = new RxApiManager();
                }
            }
        }
        return sInstance;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private RxApiManager() {
        maps = new ArrayMap<>();  //Android 4.4开始才引入的新类
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void add(Object tag, Subscription subscription) {
        // A second add with the same tag replaces the earlier subscription without unsubscribing
        // it.
        maps.put(tag, subscription);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void remove(Object tag) {
        if (!maps.isEmpty()) {
            maps.remove(tag);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public void removeAll() {
        if (!maps.isEmpty()) {
            maps.clear();
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void cancel(Object tag) {
        if(!maps.isEmpty()){
            // A tag whose subscription is already unsubscribed stays in the map untouched; only a
            // live subscription is unsubscribed and removed.
            if(maps.get(tag)!=null&&!maps.get(tag).isUnsubscribed()){
                //一旦取消，subscriptor.onCompleted()就不是动，在使用会出现mapResult为空
                maps.get(tag).unsubscribe();
                maps.remove(tag);  //可选
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    public void cancelAll() {
        if (!maps.isEmpty()) {
            // cancel() removes entries, so iterate over a copy of the keys
            Set<Object> keys = new HashSet<>(maps.keySet());
            for (Object apiKey : keys) {
                cancel(apiKey);
            }
        }
    }
}
