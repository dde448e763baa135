/*
 * Failure callback that writes the error text to the debug log under "verror1" and shows nothing
 * to the user, like the first screen's other error listeners. The activity passed in is dropped,
 * so an instance holds no state.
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

public class FirstPageNetworkErrorListener implements Response.ErrorListener {

    public FirstPageNetworkErrorListener(FirstPage firstPage) {

    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Prefixing "" lets a null error log as "null" instead of throwing.
        Log.d("verror1", "" + error);
        // the failure kinds are told apart but not handled
        try {
            if (error instanceof TimeoutError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof ServerError) {
            } else if (error instanceof NetworkError) {
            }
        } catch (Exception e) {
            Log.d("verror", e.getMessage());
        }
    }
}
