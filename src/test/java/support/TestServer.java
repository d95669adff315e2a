/*
 * get starts the shared stub server once and publishes its address through a system property.
 * await polls a condition while draining the main looper, because the answers that OkHttp threads
 * receive reach callbacks only once the looper runs.
 */
package support;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * The stub server shared by the tests of one run, started once; server.url points the app at it
 * before the app's ServerConfig is first read.
 */
public final class TestServer {

    private static StubServer server;

    public static synchronized StubServer get() {
        // The method is synchronized so that two callers cannot start two servers.
        if (server == null) {
            try {
                server = new StubServer(0).start();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("server.url", server.getBaseUrl());
        }
        return server;
    }

    /** Runs the main looper until the condition holds (answers arrive from OkHttp's threads). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            // This runs the tasks already posted; the short sleep that follows lets background
            // threads make progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
