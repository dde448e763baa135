/*
 * Volley error listener for All_Forms_Types requests that only writes the error message to the
 * log. It changes no screen state and ignores the fragment passed to its constructor.
 */
package app.home;

import android.util.Log;

import org.elradex.suryafoundation.MainApplication.fragments.All_Forms_Types;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.NetworkError;

public class ErrorLogListener implements Response.ErrorListener {
    public ErrorLogListener(All_Forms_Types all_forms_types) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // Concatenating "" turns a null message into the text "null", so Log.d always receives a
        // non-null string.
        Log.d("verror1", error.getMessage() + "");

        try {
            // the error kinds are told apart but none of them is handled
            if (error instanceof TimeoutError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ServerError) {
            } else if (error instanceof NetworkError) {
            }
        } catch (Exception e) {
            Log.d("verror",e.getMessage());
        }
    }
}
