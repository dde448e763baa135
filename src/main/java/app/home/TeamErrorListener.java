/*
 * Volley error listener for TeamFragment's team request. It logs the error message and does
 * nothing else, so after a failure no adapter is set on the three member lists.
 */
package app.home;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.NetworkError;

public class TeamErrorListener implements Response.ErrorListener {
    public TeamErrorListener(TeamFragment fragment) {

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
