package com.garnevia.kailitour;

import android.content.Context;

import com.garnevia.kailitour.utils.Constants;
import com.garnevia.kailitour.utils.SharedPreferenceUtil;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import server.KailiServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Server mode for a test: the backend stand-in, started in-process with a fresh state at the address of
 * kailitour.server (the pom sets it to a free port for the whole test run).
 */
public final class TestServer {

    private static KailiServer server;

    private TestServer() {
    }

    /** Starts a fresh stand-in and switches the app to server mode. */
    public static KailiServer start() throws IOException {
        stop();
        return started();
    }

    /**
     * Starts it on a copy of its data in which edit has changed the file name.json (e.g. more rows
     * than the shipped catalogue has); stop() goes back to the shipped data.
     */
    public static KailiServer startWith(String name, Consumer<JsonObject> edit) throws IOException {
        stop();
        Path data = Files.createTempDirectory("data");
        try (DirectoryStream<Path> files = Files.newDirectoryStream(Paths.get("stubs/server/data"))) {
            for (Path file : files) {
                Files.copy(file, data.resolve(file.getFileName()));
            }
        }
        JsonObject edited = KailiServer.readData(name).getAsJsonObject();
        edit.accept(edited);
        Files.write(data.resolve(name + ".json"), edited.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("kailitour.server.data", data.toString());
        return started();
    }

    private static KailiServer started() throws IOException {
        server = new KailiServer();
        server.start(URI.create(System.getProperty("kailitour.server")).getPort());
        Constants.isImitationData = false;
        return server;
    }

    /**
     * Signs phone up at the stand-in as the registration screen does (code texted, then the form) and
     * stores what the login screen stores on success. Returns the member's id.
     */
    public static int logIn(String phone, String nickname) throws IOException {
        post("register/send-code.jhtml", "mobile=" + phone);
        post("register/add-vip.jhtml", "mobile=" + phone + "&pwd=123456&pwdRepeat=123456&nickname="
                + URLEncoder.encode(nickname, "UTF-8") + "&code=" + server.accounts.sentCode(phone));
        Context app = RuntimeEnvironment.getApplication();
        SharedPreferenceUtil.putString(app, "phone", phone);
        SharedPreferenceUtil.putBoolean(app, "isLogin", true);
        SharedPreferenceUtil.putString(app, "username", nickname);
        return server.accounts.user(phone).id;
    }

    private static void post(String path, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("kailitour.server") + "/jk/" + path)
                .openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        c.getInputStream().close();
    }

    /** Stops it; the app is back in the bundled mode. */
    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
        System.clearProperty("kailitour.server.data");
        Constants.isImitationData = true;
    }

    /**
     * Runs the main looper, its clock and its frames, until done answers true (network answers come
     * from other threads), up to 15 s.
     */
    public static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.call()) {
                return;
            }
            Thread.sleep(50);
        }
        fail("timed out");
    }
}
