/*
 * Focus-chaining watcher for single-character OTP fields. Only the text length left after each
 * edit is checked, never which characters changed or where.
 */
package app;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Chains the one-character OTP boxes: a typed character moves focus to next, deleting the
 * character moves it back to previous.
 */
public class OtpTextWatcher implements TextWatcher {
    public final EditText next;
    public final EditText previous;

    public OtpTextWatcher(EditText next, EditText previous) {
        this.next = next;
        this.previous = previous;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Length 1 means the box was just filled and 0 that it was just cleared. Any other length,
        // such as two pasted digits, moves focus nowhere.
        if (s.length() == 1) {
            next.requestFocus();
        } else if (s.length() == 0) {
            previous.requestFocus();
        }
    }
}
