// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.BNaviSettingManager. These
// settings tune the guidance screen of the native engine, which is not here, so they are accepted
// and have no effect.
package com.baidu.navisdk.adapter;

import android.os.Bundle;

public class BNaviSettingManager {

    public static void setShowTotalRoadConditionBar(int mode) {
    }

    public static void setVoiceMode(int mode) {
    }

    public static void setRealRoadCondition(int mode) {
    }

    public static void setNaviSdkParam(Bundle params) {
    }
}
