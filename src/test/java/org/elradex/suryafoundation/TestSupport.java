package org.elradex.suryafoundation;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Waits for the backend stand-in's replies: Volley answers on the main looper, so the looper is
 * run (and its clock moved on, for postDelayed work) in short steps until the condition holds.
 */
public final class TestSupport {
    private TestSupport() {}

    public static void waitFor(BooleanSupplier done) {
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
