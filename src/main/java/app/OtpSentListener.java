/*
 * Stores the server's reply as the expected OTP on the verification activity and tells the user
 * that a code was sent.
 */
package app;

import android.util.Log;
import android.widget.Toast;

import org.elradex.suryafoundation.Otp_verification;
import com.android.volley.Response;

public class OtpSentListener implements Response.Listener {
    public final Otp_verification activity;

    public OtpSentListener(Otp_verification activity) {
        this.activity=activity;
    }

    @Override
    public void onResponse(Object response)
    {

        String s = (String)response;
        // OtpVerifyClickListener compares the typed digits with this exact text, so any extra
        // characters in the reply prevent a match.
        activity.otp = s;
        Log.d("otp","otp received");
        Toast.makeText(activity.getApplicationContext(),"An Otp Has been sent on your mobile number please",Toast.LENGTH_LONG).show();
    }
}
