package app.handlers;

import android.util.Log;

import org.elradex.suryafoundation.MainApplication.All_News;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.NetworkError;

public class AllNewsErrorListener implements Response.ErrorListener {

    /**
     * The All_News argument is accepted but not stored.
     */
    public AllNewsErrorListener(All_News news) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Concatenating with an empty string turns a null message into the text "null", so the log
        // call always gets a string.
        String errorMessage = "" + error.getMessage();
        Log.d("verror1", errorMessage);

        try {
            if (error instanceof TimeoutError ||
                    error instanceof NoConnectionError ||
                    error instanceof AuthFailureError ||
                    error instanceof ServerError ||
                    error instanceof NetworkError) {
                // no special handling per error type
            }
        } catch (Exception e) {
            Log.d("verror", e.getMessage());
        }
    }
}
