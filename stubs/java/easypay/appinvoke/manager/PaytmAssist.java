package easypay.appinvoke.manager;

import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

/**
 * Stand-in for the payment SDK's entry point (Paytm's easypay SDK, part of a billing service that
 * can't be had here). A payment puts the assist fragment in the given view and answers on the main
 * thread. No money can be taken, so it always answers unpaid; only a test's own call,
 * setAnswerPaidForTest(true), makes it answer paid.
 */
public class PaytmAssist {
    public interface PaymentCallback {
        void onPaymentAnswer(boolean paid);
    }

    private static PaytmAssist instance;
    private static boolean answerPaid = false;
    public AssistFragment fragment;
    public AssistEventManager eventManager;

    public static synchronized PaytmAssist getAssistInstance() {
        if (instance == null) instance = new PaytmAssist();
        return instance;
    }

    public static void setAnswerPaidForTest(boolean paid) {
        answerPaid = paid;
    }

    public String geTxnBank() {
        return "Bank";
    }

    public void startPayment(FragmentActivity activity, int viewId, String amount, String orderId, final PaymentCallback callback) {
        fragment = new AssistFragment();
        eventManager = new AssistEventManager();
        activity.getSupportFragmentManager().beginTransaction().replace(viewId, fragment).commit();
        final boolean paid = answerPaid;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onPaymentAnswer(paid);
            }
        });
    }
}
