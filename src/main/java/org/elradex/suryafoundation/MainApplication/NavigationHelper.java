/*
 * Static helpers that end activities for screens replacing the default back behaviour. One closes
 * only the given activity; the other also closes the app's activities beneath it in the task.
 */
package org.elradex.suryafoundation.MainApplication;

import android.app.Activity;

/**
 * What back does where a screen overrides it.
 */
public class NavigationHelper {

    /**
     * Leaves the page, as Android's back does: the activity finishes and the screen under it shows.
     */
    public static void navigateBack(Activity activity) {
        activity.finish();
    }

    /**
     * Back from the main screen leaves the app: every screen of the app in the task under it
     * finishes too, so none shows after it.
     */
    public static void onMainActivityFinished(Activity activity) {
        activity.finishAffinity();
    }
}
