/*
 * Checks that DialogOutsideTouchListener shifts the dialog content's bounds by the rect's left and
 * top before deciding whether a touch is outside, and that only the lift of an outside touch
 * cancels the dialog. A real Dialog is shown under Robolectric so the content view has bounds,
 * then events are fed straight to onTouch with the decor view.
 */
package dialogs;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DialogOutsideTouchListenerTest {
    /**
     * Down time and event time are both the current uptime and there is no meta state, so each
     * call yields a fresh single-pointer event.
     */
    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void touchesOutsideTheContentReachTheDialogAsOutsideTouches() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(new View(activity), new ViewGroup.LayoutParams(200, 100));
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        // Runs the work show() posted to the main looper, so the content view has its bounds
        // before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = dialog.getWindow().getDecorView();
        View content = decor.findViewById(android.R.id.content);
        DialogOutsideTouchListener listener = new DialogOutsideTouchListener(dialog, new Rect(16, 16, 16, 16));
        // inside only once the content is shifted by the rect's left and top
        float insideX = content.getRight() + 5, insideY = content.getBottom() + 5;
        // With the content bottom at B, this y is B + 21, past even the shifted bottom at B + 16,
        // so the point is outside either way.
        float belowY = content.getBottom() + 16 + 5;

        // For content right R and bottom B the point is R + 5, B + 5: outside the raw bounds but
        // inside once shifted by 16, so the touch is not handled.
        assertFalse(listener.onTouch(decor, touch(MotionEvent.ACTION_UP, insideX, insideY)));
        // A press outside is not consumed and leaves the dialog up; the test expects the decision
        // to come on the lift alone.
        assertFalse(listener.onTouch(decor, touch(MotionEvent.ACTION_DOWN, insideX, belowY)));
        assertTrue(dialog.isShowing());
        // The lift outside is consumed, and with cancel on touch outside set the dialog is no
        // longer showing.
        assertTrue(listener.onTouch(decor, touch(MotionEvent.ACTION_UP, insideX, belowY)));
        assertFalse(dialog.isShowing());
    }
}
