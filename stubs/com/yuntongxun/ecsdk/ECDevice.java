// Stand-in for the Yuntongxun IM SDK's com.yuntongxun.ecsdk.ECDevice. There is no push service
// here, so a reported push token goes nowhere.
package com.yuntongxun.ecsdk;

public class ECDevice {

    public static void reportHuaWeiToken(String token) {
    }
}
