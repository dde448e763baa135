package app.otp;

import android.webkit.ValueCallback;

/**
 * Results from evaluated script are received and dropped.
 */
public class OtpValueCallback implements ValueCallback {

    /**
     * The controller argument is not stored.
     */
    public OtpValueCallback(OtpFlowController flowController) {
    }

    @Override
    public void onReceiveValue(Object value) {
        // the returned value is not used
    }
}
