/*
 * Runnable that hides the owning controller's fragment's H0 view and logs the reason it was given.
 */
package app.otp;

import android.view.View;

import util.LogUtils;

public class HideLayoutTask implements Runnable {

    public final OtpFlowController owner;

    public final String reason;

    public HideLayoutTask(OtpFlowController flowController, String reason) {
        owner = flowController;
        this.reason = reason;
    }

    @Override
    public void run() {
        // If there is no fragment, or its c field is below 7 (say 6), nothing is logged or hidden.
        if (owner.fragment == null || owner.fragment.c < 7) return;
        LogUtils.log("Show Log Called :Minimizing Assist:Reason = " + reason, this);
        if (owner.fragment.H0 != null) {
            owner.fragment.H0.setVisibility(View.GONE);
        }
    }
}
