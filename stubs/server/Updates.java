// Stand-in for the app's update server: answers the version check from its own setting,
// kailitour.server.apkVersion (the newest versionCode it offers; default 1, the app's own), and
// serves the offered apk/N.apk as a small placeholder file.
package server;

import static server.KailiServer.map;

public class Updates {

    Updates(KailiServer s) {
        s.on("admin/version/getApk/checkVersion.jhtml", this::checkVersion);
        s.on("apk/", this::apk);
    }

    private Object checkVersion(KailiServer.Req r) {
        int newest = Integer.getInteger("kailitour.server.apkVersion", 1);
        boolean update = newest > r.i("appVersion", 0);
        return map("message", map("type", "success", "content", update ? "有新版本" : "已是最新版本"),
                "appName", r.p("appName"), "id", newest, "appVersion", newest,
                "url", update ? r.origin + "/apk/" + newest + ".apk" : "", "versionUpdate", update);
    }

    /** The offered package at apk/N.apk: a small placeholder file, not an app. */
    private Object apk(KailiServer.Req r) {
        return new KailiServer.Raw("application/vnd.android.package-archive",
                ("kailitour placeholder package " + r.path).getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }
}
