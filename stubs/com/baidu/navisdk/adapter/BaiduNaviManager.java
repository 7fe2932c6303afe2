// Stand-in for the Baidu navigation SDK's com.baidu.navisdk.adapter.BaiduNaviManager (native navi
// engine). init always succeeds; launchNavigator plans a route with a start and an end node at
// once and hands over to the app's guide screen through RoutePlanListener.onJumpToNavigator().
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;

import java.util.List;

public class BaiduNaviManager {

    private static BaiduNaviManager instance;

    public static synchronized BaiduNaviManager getInstance() {
        if (instance == null) {
            instance = new BaiduNaviManager();
        }
        return instance;
    }

    public void init(Activity activity, String sdcardRootPath, String appFolderName, NaviInitListener listener,
                     BNOuterTTSPlayerCallback ttsCallback, Handler ttsHandler, TTSPlayStateListener ttsStateListener) {
        listener.initStart();
        listener.onAuthResult(0, "");
        listener.initSuccess();
    }

    /**
     * preference and realNavi are ignored, and the listener runs before this returns, whereas the
     * SDK plans the route in its engine and reports later.
     */
    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference, boolean realNavi,
                                   RoutePlanListener listener) {
        if (nodes == null || nodes.size() < 2) {
            listener.onRoutePlanFailed();
            return false;
        }
        listener.onJumpToNavigator();
        return true;
    }

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public interface TTSPlayStateListener {
        void playStart();

        void playEnd();
    }
}
