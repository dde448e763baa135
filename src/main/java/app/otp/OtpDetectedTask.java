/*
 * Runnable that sets the controller's otpDetected flag and writes the controller's otpValue into
 * the fragment's e1 field. It also calls the event manager's g with true when e1 exists, and
 * passes otpDetectedText to the fragment's N0.
 */
package app.otp;

import org.elradex.suryafoundation.R;
import util.LogUtils;

public class OtpDetectedTask implements Runnable {

    public final OtpFlowController owner;

    public OtpDetectedTask(OtpFlowController flowController) {
        this.owner = flowController;
    }

    @Override
    public void run() {
        // Any exception, such as one from a null fragment or activity, is printed and logged
        // instead of thrown.
        try {
            owner.fragment.L0(owner.activity.getString(R.string.otp_detected));
            owner.otpDetected = true;
            if (owner.fragment.e1 != null) {
                owner.fragment.e1.setText(owner.otpValue);
                if (owner.eventManager != null) {
                    owner.eventManager.g(true);
                }
            }
            owner.fragment.N0(owner.otpDetectedText);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.log("EXCEPTION", e);
        }
    }
}
