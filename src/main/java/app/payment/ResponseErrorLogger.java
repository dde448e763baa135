/*
 * An error listener that only logs: it writes the VolleyError to the debug log and changes no UI,
 * so the user gets no notice of the failure.
 */
package app.payment;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.NetworkError;

public class ResponseErrorLogger implements Response.ErrorListener {
    /**
     * Takes the fragment but keeps no reference to it.
     */
    public ResponseErrorLogger(FormOneFragment formOneFragment) {

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        VolleyError volley_error = volleyError;
        Log.d("verror1",""+volleyError.toString());
        try {
            if (!(volley_error instanceof TimeoutError) && !(volley_error instanceof NoConnectionError) && !(volley_error instanceof AuthFailureError) && !(volley_error instanceof ServerError)) {
                // The result of this check is not used.
                boolean isOtherError = volley_error instanceof NetworkError;
            }
        } catch (Exception e) {
            Log.d("verror",e.getMessage());
        }

    }
}
