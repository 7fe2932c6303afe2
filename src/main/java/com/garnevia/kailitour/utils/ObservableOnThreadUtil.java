/*
 * Applies the common threading to an RxJava Observable: subscription work runs on the io scheduler
 * and emissions are delivered on the Android main thread. defaultSet is static, and defaultSet1
 * does the same through an instance.
 */
package com.garnevia.kailitour.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ObservableOnThreadUtil {
   public static Observable defaultSet(Observable observable){
       return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
   }
    public  Observable defaultSet1(Observable observable){
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
