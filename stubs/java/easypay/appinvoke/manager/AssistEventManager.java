package easypay.appinvoke.manager;

/**
 * Stand-in for the payment SDK's event manager (Paytm's easypay SDK, part of a billing service
 * that can't be had here). g(boolean) records whether the OTP was filled in by the assist.
 */
public class AssistEventManager {
    public boolean otpAutoFilled;

    public void g(boolean autoFilled) {
        otpAutoFilled = autoFilled;
    }
}
