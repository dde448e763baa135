/*
 * Runnable for one OTP event: it posts an OtpTimeoutTask to the UI thread, then reads SMS when
 * READ_SMS is granted, and finally runs the SUBMIT_BTN, FILLER_FROM_CODE and RESEND_BUTTON actions
 * in that order. The int value is only logged.
 */
package app.otp;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import util.LogUtils;

public class OtpEventTask implements Runnable {

    public final OtpFlowController owner;

    public final int value;

    public OtpEventTask(OtpFlowController flowController, int inValue) {
        owner = flowController;
        value = inValue;
    }

    @Override
    public void run() {
        try {
            LogUtils.log("insideSuccessEvent : Event value passed = " + value, this);
            // This inner try stops a failure in posting the timeout task from skipping the SMS and
            // action steps below.
            try {
                Activity activity = owner.activity;
                if (activity != null) {
                    activity.runOnUiThread(new OtpTimeoutTask(owner));
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.log("EXCEPTION", e);
            }
            if (ContextCompat.checkSelfPermission(owner.activity, "android.permission.READ_SMS") == PackageManager.PERMISSION_GRANTED) {
                // With no READ_OTP entry in pendingActions, existing messages are read unless
                // messagesRead is already set; otherwise the READ_OTP action runs instead.
                if (owner.pendingActions.get("READ_OTP") == null) {
                    LogUtils.log("Reading existing messages.", this);
                    if (!owner.messagesRead)
                        owner.readExistingMessages(owner.activity);
                } else {
                    LogUtils.log("Reading current message.", this);
                    owner.runAction("READ_OTP");
                }
            }
            owner.runAction("SUBMIT_BTN");
            owner.runAction("FILLER_FROM_CODE");
            owner.runAction("RESEND_BUTTON");
        } catch (Exception e) {
            LogUtils.log("Any Exception in OTP Flow" + e.getMessage(), this);
            e.printStackTrace();
            LogUtils.log("EXCEPTION", e);
        }
    }
}
