/*
 * Logs through Android Log under the tag Ads: messages at info level, exceptions with their
 * throwable at warning level.
 */
package logging;

import android.util.Log;

public class AdLog {
    private static final String TAG = "Ads";

    public static void logMessage(String message) {
        Log.i(TAG, message);
    }

    public static void logException(String message, Throwable throwable) {
        Log.w(TAG, message, throwable);
    }
}
