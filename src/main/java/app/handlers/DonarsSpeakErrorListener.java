package app.handlers;

import android.util.Log;

import org.elradex.suryafoundation.MainApplication.All_donars_Speak;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.NetworkError;

public class DonarsSpeakErrorListener implements Response.ErrorListener {

    /**
     * The All_donars_Speak argument is accepted but not stored.
     */
    public DonarsSpeakErrorListener(All_donars_Speak speak) {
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
            }
        } catch (Exception e) {
            Log.d("verror", e.getMessage());
        }
    }
}
