/*
 * A single debug-log helper that takes its tag from the class of the object doing the logging.
 */
package util;

import android.util.Log;

public class LogUtils {

    /**
     * Logs message at debug level, tagged with the simple class name of the object that logs it.
     */
    public static void log(String message, Object source) {
        Log.d(source.getClass().getSimpleName(), message);
    }
}
