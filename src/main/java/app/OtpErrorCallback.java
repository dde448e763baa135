/*
 * Volley error listener for OTP sending that logs each failure under verror1 and takes no further
 * action. The verification activity passed in is not kept.
 */
package app;

import android.util.Log;

import org.elradex.suryafoundation.Otp_verification;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.NetworkError;

public class OtpErrorCallback implements Response.ErrorListener
{
    public OtpErrorCallback(Otp_verification otp_verification)
    {

    }


    @Override
    public void onErrorResponse(VolleyError error)
    {
        Log.d("verror1",""+error);
        try
        {
            // Timeouts, missing connections, auth failures and server errors skip the inner check,
            // and only other errors are tested for NetworkError.
            if(!(error instanceof TimeoutError) && !(error instanceof NoConnectionError) && !(error instanceof AuthFailureError) && !(error instanceof ServerError))
            {
                if(error instanceof NetworkError)
                {
                }
            }
        }
        catch(Exception e)
        {
            // Exceptions raised while classifying are logged under verror instead of propagating.
            Log.d("verror",e.getMessage());
        }


    }
}
