/*
 * A Robolectric test of the alert dialog's scroll indicators. It shows a long message dialog and a
 * long item list, then drives BottomIndicatorTask, ScrollIndicatorListener and TopIndicatorTask
 * with two plain views as the up and down indicators, checking which of them is visible. The test
 * sits in androidx.appcompat.app so that it can read the package-level mAlert and mScrollView
 * fields.
 */
package androidx.appcompat.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScrollIndicatorTest {
    private static AlertController show(AlertDialog.Builder builder) {
        AlertDialog dialog = builder.create();
        dialog.show();
        // Idling the main looper runs the posted layout work, so the dialog's views are measured
        // before any indicator is checked.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.mAlert;
    }

    @Test
    public void indicatorsFollowTheScrollPosition() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        StringBuilder text = new StringBuilder();
        // 200 lines are far more than fit, so the message scrolls; at its top nothing lies above
        // and more lies below.
        for (int i = 0; i < 200; i++) text.append("line ").append(i).append('\n');
        AlertController message = show(new AlertDialog.Builder(activity).setMessage(text));
        View up = new View(activity), down = new View(activity);
        new BottomIndicatorTask(message, up, down).run();
        assertEquals(View.INVISIBLE, up.getVisibility());
        assertEquals(View.VISIBLE, down.getVisibility());
        // Scrolling far past the end clamps the view at the bottom. The offsets passed to the
        // listener are all 0, so the assertions expect it to follow the scroll view's actual
        // position.
        message.mScrollView.scrollTo(0, 100_000);
        new ScrollIndicatorListener(message, up, down).onScrollChange(message.mScrollView, 0, 0, 0, 0);
        assertEquals(View.VISIBLE, up.getVisibility());
        assertEquals(View.INVISIBLE, down.getVisibility());

        // 100 items make the list scrollable too; at its start the list must give the same
        // indicator state as the message did at its top.
        String[] items = new String[100];
        for (int i = 0; i < items.length; i++) items[i] = "item " + i;
        AlertController list = show(new AlertDialog.Builder(activity).setItems(items, null));
        new TopIndicatorTask(list, up, down).run();
        assertEquals(View.INVISIBLE, up.getVisibility());
        assertEquals(View.VISIBLE, down.getVisibility());
    }
}
