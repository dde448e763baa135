/*
 * Touch listener that tells touches inside a dialog's content from those outside it. It rebuilds
 * the content bounds from the content view's position and size plus the offset taken from
 * contentRect. Touches inside pass through untouched, while a rewritten copy of each outside touch
 * goes to the dialog's own onTouchEvent.
 */
package dialogs;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogOutsideTouchListener implements View.OnTouchListener {

	public final Dialog dialog;
	public final int left;
	public final int top;
	public final int touchSlop;

	public DialogOutsideTouchListener(Dialog dialog, Rect contentRect) {
		this.dialog = dialog;
		this.left = contentRect.left;
		this.top = contentRect.top;
		ViewConfiguration viewConf = ViewConfiguration.get(dialog.getContext());
		touchSlop = viewConf.getScaledWindowTouchSlop();
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		View decor = view.findViewById(android.R.id.content);

		float x = event.getX();
		float y = event.getY();

		// The bounds are the content view's left and top shifted by the stored offset, extended by
		// its width and height.
		float l = decor.getLeft() + left;
		float ly = decor.getTop() + top;
		float r = l + decor.getWidth();
		float ry = ly + decor.getHeight();

		RectF rect = new RectF(l, ly, r, ry);

		// Returning false leaves inside touches to normal view dispatch.
		if (rect.contains(x, y)) {
			return false;
		}

		// Touches outside the content are passed to the dialog as outside touches
		MotionEvent copy = MotionEvent.obtain(event);

		if (event.getAction() == MotionEvent.ACTION_UP) {
			copy.setAction(MotionEvent.ACTION_OUTSIDE);
		}

		// Before API 28 the copy becomes a down event placed touchSlop + 1 pixels above and left
		// of the origin. With a slop of 16 it sits at (-17, -17), beyond the slop margin.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			copy.setAction(MotionEvent.ACTION_DOWN);
			copy.setLocation(-touchSlop - 1, -touchSlop - 1);
		}

		view.performClick();

		return dialog.onTouchEvent(copy);
	}
}
