/*
 * Shared state for one payment's OTP autofill, built around the payment SDK's fragment and event
 * manager. readExistingMessages scans recent SMS for a code and posts OtpDetectedTask to the UI
 * thread on the first hit. runAction hands the current code to a waiting callback once, and
 * onOtpNotDetected reports failure only while no code has been flagged. The fields are public so
 * the package's tasks read and change them directly.
 */
package app.otp;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import easypay.appinvoke.manager.AssistEventManager;
import easypay.appinvoke.manager.AssistFragment;

/**
 * State of the OTP help for one running payment: the payment SDK's fragment and event manager,
 * the detected code, and the actions waiting to run. The tasks of this package read and write it.
 */
public class OtpFlowController {
    // A code is a run of 4 to 8 digits standing on its own in the message.
    public static final Pattern OTP_CODE = Pattern.compile("(?<!\\d)(\\d{4,8})(?!\\d)");
    public AssistFragment fragment;
    public Activity activity;
    public AssistEventManager eventManager;
    /**
     * This stays empty until a code is found, and runAction passes it even while it is still
     * empty.
     */
    public String otpValue = "";
    public boolean otpDetected = false;
    public String otpDetectedText = "";
    // Action name (READ_OTP, SUBMIT_BTN, ...) to the callback that gets the current code.
    public Map<String, ValueCallback<String>> pendingActions = new HashMap<>();
    public boolean messagesRead = false;
    public boolean finished = false;

    public OtpFlowController(AssistFragment fragment, Activity activity, AssistEventManager eventManager) {
        this.fragment = fragment;
        this.activity = activity;
        this.eventManager = eventManager;
    }

    /**
     * Reads the inbox's messages of the last ten minutes, newest first. The first one holding a
     * code sets otpValue, and OtpDetectedTask fills it in on the UI thread.
     */
    public void readExistingMessages(Activity activity) {
        // The flag is set before the query, so it stays true even when no cursor comes back.
        messagesRead = true;
        // 10 * 60 * 1000 is 600000 ms. A message dated exactly at that bound is left out by the
        // strict "date >".
        String since = String.valueOf(System.currentTimeMillis() - 10 * 60 * 1000);
        Cursor cursor = activity.getContentResolver().query(Uri.parse("content://sms/inbox"),
                new String[]{"body"}, "date > ?", new String[]{since}, "date DESC");
        if (cursor == null) return;
        try {
            while (cursor.moveToNext()) {
                String body = cursor.getString(0);
                // A null body is matched as empty text and so never yields a code. "Code 482913
                // valid" yields 482913, while a ten-digit number yields nothing because no run of
                // 4 to 8 digits stands apart in it.
                Matcher matcher = OTP_CODE.matcher(body == null ? "" : body);
                if (matcher.find()) {
                    otpValue = matcher.group(1);
                    otpDetectedText = body;
                    // Filling in the code touches views, so it is posted to the UI thread.
                    // otpDetected is not set here.
                    activity.runOnUiThread(new OtpDetectedTask(this));
                    // Returning inside try still runs finally, so the cursor is closed on both the
                    // match and no-match paths.
                    return;
                }
            }
        } finally {
            cursor.close();
        }
    }

    // A pending action runs once, with the current code.
    public void runAction(String name) {
        // remove makes each callback single-use. A name that was never registered, or has already
        // run, does nothing.
        ValueCallback<String> action = pendingActions.remove(name);
        if (action != null) action.onReceiveValue(otpValue);
    }

    // Reports the code as not detected, unless one was detected meanwhile.
    public void onOtpNotDetected() {
        if (otpDetected) return;
        Log.d("OtpFlowController", "OTP not detected");
        // The manager is told only when one was supplied at construction.
        if (eventManager != null) eventManager.g(false);
    }
}
