// Stand-in for the Umeng social SDK's com.umeng.socialize.UMShareAPI. The real one signs in through
// the QQ / WeChat apps; here the platform always consents, and getPlatformInfo answers with a
// profile made from the platform asked for (e.g. uid "qq_uid", name "QQ用户").
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {

    /** UMAuthListener's action code for "get profile". */
    private static final int ACTION_GET_PROFILE = 2;
    private static final UMShareAPI instance = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Both callbacks run before this returns, and onError and onCancel never run; the real SDK
        // answers once the platform app does, failures included.
        listener.onStart(platform);
        String id = platform.name().toLowerCase(Locale.US);
        Map<String, String> data = new HashMap<>();
        data.put("uid", id + "_uid");
        data.put("openid", id + "_openid");
        data.put("unionid", id + "_unionid");
        data.put("access_token", id + "_access_token");
        data.put("refresh_token", id + "_refresh_token");
        data.put("expires_in", "7776000");
        data.put("name", platform.name() + "用户");
        data.put("gender", "男");
        data.put("iconurl", "");
        listener.onComplete(platform, ACTION_GET_PROFILE, data);
    }

    /** Results of the platform apps come back here; there are none without them. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
