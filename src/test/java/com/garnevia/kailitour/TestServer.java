package com.garnevia.kailitour;

import com.garnevia.kailitour.utils.Constants;

import java.io.IOException;
import java.net.URI;
import java.time.Duration;
import java.util.concurrent.Callable;

import server.KailiServer;

import static android.os.Looper.getMainLooper;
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
        server = new KailiServer();
        server.start(URI.create(System.getProperty("kailitour.server")).getPort());
        Constants.isImitationData = false;
        return server;
    }

    /** Stops it; the app is back in the bundled mode. */
    public static void stop() {
        if (server != null) {
            server.stop();
            server = null;
        }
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
