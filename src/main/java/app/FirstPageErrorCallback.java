/*
 * Volley error listener for the first page that logs each failure under the tag verror1 and takes
 * no other action. The page passed in is not stored.
 */
package app;

import android.util.Log;

import org.elradex.suryafoundation.FirstPage;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.NetworkError;

public class FirstPageErrorCallback implements Response.ErrorListener
{
    public FirstPageErrorCallback(FirstPage firstPage)
    {

    }


    @Override
    public void onErrorResponse(VolleyError error)
    {
        Log.d("verror1",error+"");
        try
        {
            // Timeouts, lost connections, auth failures and server errors skip the inner check,
            // and only the remaining errors are tested for NetworkError.
            if(!(error instanceof TimeoutError) && !(error instanceof NoConnectionError) && !(error instanceof AuthFailureError) && !(error instanceof ServerError))
            {
                if(error instanceof NetworkError)
                {
                }
            }
        }
        catch(Exception e)
        {
            // Any exception raised while classifying the error is logged under verror and not
            // rethrown.
            Log.d("verror",e.getMessage());
        }


    }
}
