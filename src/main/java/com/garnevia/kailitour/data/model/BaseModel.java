/*
 * Base class for the network models. getApi obtains the Api interface from RxService, and
 * smallWork runs an Observable on the io scheduler and delivers its results to the subscriber on
 * the Android main thread. Subclasses call getApi and then smallWork, while getJsonRequestBody and
 * getQueryParams supply request bodies and parameter maps.
 */
package com.garnevia.kailitour.data.model;

import com.garnevia.kailitour.data.Api;
import com.garnevia.kailitour.data.net.RxService;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

public class BaseModel {
      /**
       * subscribeOn moves the request onto Schedulers.io, and observeOn posts onNext, onError and
       * onCompleted to the main thread so the subscriber can touch views; both doOn hooks are
       * empty.
       */
      public void  smallWork(Observable observable, Subscriber subscriber){
          observable.doOnSubscribe(new Action0() {
              @Override
              public void call() {
              }//订阅的第一时间调用
          }).doOnCompleted(new Action0() {
              @Override
              public void call() {
              }//结束的时候调用
          }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);//Subscriber必须设置且唯一给observer数据
      }

    //包含接口
    public Api getApi() {
        // Asks RxService for an Api bound to BASE_URL on every call; nothing is cached here.
        return RxService.createApi(Api.class,RxService.BASE_URL);
    }

    public RequestBody getJsonRequestBody(String s) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"),s);
    }

    /**
     * 基础参数
     */
    public HashMap<String, String> getQueryParams() {
        // Returns a new empty map on each call, so callers can add entries without affecting one
        // another.
        return new HashMap<>();
    }
}
