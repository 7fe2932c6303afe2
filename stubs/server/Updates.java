// Stand-in for the app's update server: answers the version check from its own setting,
// kailitour.server.apkVersion (the newest versionCode it offers; default 1, the app's own).
package server;

import static server.KailiServer.map;

public class Updates {

    Updates(KailiServer s) {
        s.on("admin/version/getApk/checkVersion.jhtml", this::checkVersion);
    }

    private Object checkVersion(KailiServer.Req r) {
        int newest = Integer.getInteger("kailitour.server.apkVersion", 1);
        boolean update = newest > r.i("appVersion", 0);
        return map("message", map("type", "success", "content", update ? "有新版本" : "已是最新版本"),
                "appName", r.p("appName"), "id", newest, "appVersion", newest,
                "url", update ? r.origin + "/apk/" + newest + ".apk" : "", "versionUpdate", update);
    }
}
