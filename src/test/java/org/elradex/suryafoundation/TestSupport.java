/*
 * Helpers shared by the Robolectric tests: a URL whose request fails, the generic error toast
 * text, reading a served file back, and polling with waitFor.
 */
package org.elradex.suryafoundation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits for the backend stand-in's replies: Volley answers on the main looper, so the looper is
 * run (and its clock moved on, for postDelayed work) in short steps until the condition holds.
 */
public final class TestSupport {
    /** A path the backend stand-in does not serve: a request to it fails (404). */
    public static final String MISSING = "https://www.forms.example/master/missing.php";
    /**
     * The exact text of the generic error toast that tests compare against.
     */
    public static final String TRY_AGAIN = "Some Error Encountered , Please try again";

    private TestSupport() {}

    /** A file the backend serves, such as a generated PDF, as text. */
    public static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            // ISO-8859-1 maps each byte to exactly one char, so binary files such as images can be
            // compared byte for byte as strings.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    public static void waitFor(BooleanSupplier done) {
        // Up to 300 rounds, each a 30 ms real sleep followed by 30 ms of looper time, about 9 s in
        // all. The condition is checked once more after the loop, so a success in the last round
        // still passes, and an interrupt fails the test.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30));
        }
        if (!done.getAsBoolean()) throw new AssertionError("timed out waiting");
    }
}
