/*
 * Tests the update check that MainActivity runs on launch. The server's reported version is set
 * through the kailitour.server.apkVersion system property before the server starts. With version
 * 2, the check asks for DownloadServer; the test runs that service itself, accepts the dialog, and
 * expects one DownloadManager request for the apk, which the server answers with 200. Without the
 * property, only the up-to-date toast is expected. tearDown clears the property so it cannot leak
 * into later tests.
 */
package com.garnevia.kailitour.service;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.garnevia.kailitour.MainActivity;
import com.garnevia.kailitour.TestServer;
import com.garnevia.kailitour.utils.DownloadServer;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MainActivity checks for a new version; the user downloads it. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {

    @After
    public void tearDown() {
        TestServer.stop();
        // System properties outlive the test instance, so this one is cleared after each test.
        System.clearProperty("kailitour.server.apkVersion");
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        // Set before TestServer.start so the version is in place when the server comes up.
        System.setProperty("kailitour.server.apkVersion", "2");
        TestServer.start();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the host starts the download service that the check asked for
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(DownloadServer.class.getName(), service.getComponent().getClassName());
        // Robolectric records started services without running them. The service is therefore
        // created here and given one start command, with flags 0 and start id 1.
        Robolectric.buildService(DownloadServer.class, service).create().startCommand(0, 1);
        TestServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button starts the download. Idling runs any queued work before the download
        // manager is checked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        DownloadManager downloads = (DownloadManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.DOWNLOAD_SERVICE);
        ShadowDownloadManager shadow = shadowOf(downloads);
        assertEquals(1, shadow.getRequestCount());
        String url = shadowOf(shadow.getRequest(0)).getUri().toString();
        assertTrue(url, url.endsWith("/apk/2.apk"));
        // Opens the apk URL directly to show that the server serves the file the request points
        // at.
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
    }

    @Test
    public void theSameVersionIsUpToDate() throws Exception {
        TestServer.start();
        Robolectric.buildActivity(MainActivity.class).setup();
        // With no property set, the check is expected to end in the up-to-date toast.
        TestServer.waitFor(() -> "已经是最新版本了".equals(ShadowToast.getTextOfLatestToast()));
    }
}
