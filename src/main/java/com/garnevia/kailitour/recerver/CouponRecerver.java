/*
 * Fans each coupon selection result broadcast out to callbacks kept in a static list, which all
 * receiver instances share. Callers register with addCallBack and unregister with removeCallBack.
 * The result is read from the intent's "selectCouponResult" extra, so a missing extra reaches the
 * callbacks as null.
 */
package com.garnevia.kailitour.recerver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garnevia.kailitour.bean.SelectCouponResult;

import java.util.ArrayList;
import java.util.List;

public class CouponRecerver extends BroadcastReceiver {
    /**
     * Static, so a callback stays referenced until it is removed. Callbacks must not add or remove
     * callbacks from inside callBack, because that changes the ArrayList while it is being
     * iterated.
     */
    private static List<CallBack> callBacks = new ArrayList<CallBack>();

    @Override
    public void onReceive(Context context, Intent intent) {
        SelectCouponResult selectCouponResult = intent.getParcelableExtra("selectCouponResult");
        for (CallBack callBack : callBacks) {
            if (callBack != null) {
                callBack.callBack(selectCouponResult);
            }
        }
    }


    public interface CallBack {
        void callBack(SelectCouponResult selectCouponResult);
    }

    /**
     * 添加一个回调接口，收到优惠券选择结果时得到回调
     */
    public static boolean addCallBack(CallBack callBack) {
        if (callBack == null) {
            return false;
        }
        // Duplicates are not checked, so adding the same callback twice makes it fire twice per
        // broadcast.
        return callBacks.add(callBack);
    }


    /**
     * 移除一个回调接口
     */
    public static boolean removeCallBack(CallBack callBack) {
        if (callBack == null) {
            return false;
        }
        // ArrayList.remove drops only the first matching entry, so a callback added twice needs
        // two removals.
        return callBacks.remove(callBack);
    }


}
