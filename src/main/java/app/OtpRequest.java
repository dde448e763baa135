package app;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.Otp_verification;

public class OtpRequest extends g2.i_2
{
    public final Otp_verification activity;
    public OtpRequest(Otp_verification activity, int method, String url, f2.p_2.b_2 otpSentListener, f2.p_2.a_2 otpErrorCallback)
    {
        super(method, url, otpSentListener, otpErrorCallback);
        this.activity=activity;
    }

    @Override
    public Map<String,String> g()
    {
        Map<String,String> params = new HashMap<>();

        params.put("sms_for","otp");
        params.put("form_filled_for_number",activity.phoneNo);
        return params;
    }
}
