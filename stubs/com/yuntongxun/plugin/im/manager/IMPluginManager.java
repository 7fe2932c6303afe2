// Stand-in for the Yuntongxun IM plugin's com.yuntongxun.plugin.im.manager.IMPluginManager. The
// real one opens the plugin's chat screen; there is no chat service here, so it tells the user.
package com.yuntongxun.plugin.im.manager;

import android.content.Context;
import android.widget.Toast;

public class IMPluginManager {

    private static final IMPluginManager manager = new IMPluginManager();

    public static IMPluginManager getManager() {
        return manager;
    }

    public void startChatting(Context context, String contact) {
        Toast.makeText(context, "暂无在线客服，无法发起会话", Toast.LENGTH_SHORT).show();
    }
}
