package com.garnevia.kailitour.data.net;

import rx.Subscription;

/**
 * Tracks running requests by tag, so a screen can cancel its own requests or all of them at once.
 */
public interface RxActionManager<T> {

    /**
     * 添加
     *
     * @param tag
     * @param subscription
     */
    void add(T tag, Subscription subscription);

    /**
     * 根据Tag移除请求
     *
     * @param tag
     */
    void remove(T tag);

    /**
     * 根据Tag取消请求
     *
     * @param tag
     */
    void cancel(T tag);

    /**
     * 取消所有请求
     */
    void cancelAll();
}
