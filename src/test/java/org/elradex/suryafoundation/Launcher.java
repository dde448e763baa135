/*
 * Resolves the launcher activity through the package manager instead of naming it, builds it as a
 * FirstPage and polls until its welcome layout is visible. It then walks the window's view tree
 * depth first and prints each visible text.
 */
package org.elradex.suryafoundation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start: launches the manifest's launcher activity under Robolectric, lets the startup
 * requests finish and prints what the screen shows. Left out of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        // Limiting the intent to the app's package keeps the query to this app's own launcher
        // entries.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; with no match the get fails, and asSubclass below fails if the
        // match is not a FirstPage.
        String activity = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(main, 0).get(0).activityInfo.name;
        FirstPage page = Robolectric.buildActivity(Class.forName(activity).asSubclass(FirstPage.class), main).setup().get();
        // Waits at most 200 rounds of 50 ms, about ten seconds, for the welcome layout: the sleep
        // gives background requests time and idleFor moves the main looper's clock on 50 ms,
        // running what comes due.
        for (int i = 0; i < 200 && page.welcomeLayout.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        System.out.println("== " + activity + " ==");
        print(page.getWindow().getDecorView());
    }

    private static void print(View view) {
        // An invisible view is skipped together with all its children, so hidden screens print
        // nothing.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons and edit fields are TextViews too, so their non-empty text is printed as well.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
