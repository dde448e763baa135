/*
 * Small static helpers: an emptiness test on an EditText, and a debug log line built from an
 * error.
 */
package util;

import android.util.Log;
import android.widget.EditText;

/**
 * Field and log helpers shared by several callers.
 */
public class Helpers {

    /**
     * True when the field holds no text.
     */
    public static boolean isEmpty(EditText field) {
        return field.getText().toString().isEmpty();
    }

    /**
     * Logs prefix and the error's message at debug level under tag, built in sb.
     */
    public static void logError(Throwable error, StringBuilder sb, String prefix, String tag) {
        // Appends to the sb it is given, so any text already in sb comes first in the logged line.
        sb.append(prefix);
        sb.append(error.getMessage());
        Log.d(tag, sb.toString());
    }
}
