package android.support.v4.media;

import android.util.Log;
import android.widget.EditText;

/**
 * Helpers that R8 outlined from several callers.
 */
public class a_2 {

    /**
     * True when the field holds no text.
     */
    public static boolean v(EditText field) {
        return field.getText().toString().isEmpty();
    }

    /**
     * Logs prefix and the error's message at debug level under tag, built in sb.
     */
    public static void s(Throwable error, StringBuilder sb, String prefix, String tag) {
        sb.append(prefix);
        sb.append(error.getMessage());
        Log.d(tag, sb.toString());
    }
}
