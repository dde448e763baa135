/*
 * Volley string request that posts an OTP SMS request for the activity's phone number. Replies and
 * errors go to the listeners passed in.
 */
package app;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.Otp_verification;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class OtpRequest extends StringRequest
{
    public final Otp_verification activity;
    public OtpRequest(Otp_verification activity, int method, String url, Response.Listener otpSentListener, Response.ErrorListener otpErrorCallback)
    {
        super(method, url, otpSentListener, otpErrorCallback);
        this.activity=activity;
    }

    @Override
    public Map<String,String> getParams()
    {
        Map<String,String> params = new HashMap<>();

        params.put("sms_for","otp");
        // phone_no is read when Volley builds the body, not at construction, so it must be set
        // before the request is sent.
        params.put("form_filled_for_number",activity.phone_no);
        return params;
    }
}
