/*
 * Error callback for the All_donars_Speak request. Any VolleyError is logged under verror1, then
 * one generic toast is shown through the screen's application context. The behaviour is the same
 * for every subtype.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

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
     * Screen whose application context is used for the toast.
     */
    public final All_donars_Speak speak;

    /**
     * Failures are logged and told to the user; the list stays as it is.
     */
    public DonarsSpeakErrorListener(All_donars_Speak speak) {
        this.speak = speak;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Concatenation makes a null error message print as the text null instead of passing null
        // to Log.d.
        String errorMessage = "" + error.getMessage();
        Log.d("verror1", errorMessage);
        // Every failure type gets this same message, so the user cannot tell a timeout from a
        // server error.
        Toast.makeText(speak.getApplicationContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();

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
