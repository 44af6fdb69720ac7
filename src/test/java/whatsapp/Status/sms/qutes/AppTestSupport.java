package whatsapp.Status.sms.qutes;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import statusserver.StatusServer;

/** Starts the server stand-in for a test and waits on the app's background work. */
final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the stand-in with the given seed and points the app's setting status.server at it. */
    static StatusServer startServer(String seed) throws Exception {
        File file = File.createTempFile("seed", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), seed.getBytes(StandardCharsets.UTF_8));
        return startServer(file);
    }

    static StatusServer startServer(File seed) throws Exception {
        StatusServer server = new StatusServer(seed);
        System.setProperty("status.server", server.address());
        return server;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }
}
