/*
 * Sends debug messages to logcat at error level and, when a second flag is on, appends each one to
 * a text file on external storage. Both flags start false, so by default every call does nothing.
 */
package whatsapp.Status.sms.qutes;

import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class DebugLogger {
    private static String tag = "Latest Status 2017";
    private static boolean enabled = false;
    private static boolean fileLoggingEnabled = false;

    public static void log(String message) {
        if (enabled) {
            Log.e(tag, message);
            writeToFile(message);
        }
    }

    public static void logWithTag(String tag, String message) {
        if (enabled) {
            // The file entry holds only the message, not the tag.
            Log.e(tag, message);
            writeToFile(message);
        }
    }

    private static void writeToFile(String message) {
        if (fileLoggingEnabled) {
            File logFile = new File("/sdcard/debug_LatestStatus2017.txt");
            try {
                if (!logFile.exists()) {
                    logFile.createNewFile();
                }
                // Opened in append mode so earlier entries stay; each message is followed by a
                // dashed separator line.
                FileOutputStream fos = new FileOutputStream(logFile, true);
                fos.write((message + "\n--------------------------------\n").getBytes());
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
