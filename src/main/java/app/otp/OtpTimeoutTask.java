/*
 * Runnable that, when the fragment exists and its H() returns true, passes a waiting-for-OTP label
 * naming the transaction bank to L0 and calls R0 with the otpHelper id. It then schedules a check
 * ten seconds later. That check moves to the UI thread and calls onOtpNotDetected only if the
 * activity is still set and not finishing, H() still holds and the controller is not finished.
 */
package app.otp;

import android.os.Handler;

import easypay.appinvoke.manager.PaytmAssist;
import org.elradex.suryafoundation.R;
import util.LogUtils;

public class OtpTimeoutTask implements Runnable {

    public final OtpFlowController owner;

    public OtpTimeoutTask(OtpFlowController flowController) {
        owner = flowController;
    }

    @Override
    public void run() {
        try {
            if (owner.fragment == null || !owner.fragment.H()) {
                return;
            }
            LogUtils.log("Activating otphelper", this);
            owner.fragment.L0(owner.activity.getString(R.string.waiting_for_otp_label, PaytmAssist.getAssistInstance().geTxnBank()));
            owner.fragment.R0(R.id.otpHelper, true);
            // report a missing OTP if none has been detected after 10 seconds
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    // The no-argument Handler ties this delayed callback to the Looper of the
                    // thread that ran the task. The activity is checked again inside the UI
                    // runnable because the controller's field may change during the ten seconds.
                    if (owner.activity != null) {
                        owner.activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (owner.activity != null) {
                                    LogUtils.log("About to fire OTP not detcted ", this);
                                    if (!owner.activity.isFinishing() && owner.fragment.H() && !owner.finished) {
                                        LogUtils.log("OTP not detcted ", this);
                                        owner.onOtpNotDetected();
                                    }
                                }
                            }
                        });
                    }
                }
            }, 10000);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("EXCEPTION", e);
        }
    }
}
