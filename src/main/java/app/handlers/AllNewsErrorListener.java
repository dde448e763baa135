/*
 * Error callback for the All_News request. Every failure is logged under the verror1 tag, and the
 * user sees the same short toast whatever the error subtype. The toast is shown through the
 * screen's application context.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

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
     * Screen whose application context hosts the error toast.
     */
    public final All_News news;

    /**
     * Failures are logged and told to the user; the list stays as it is.
     */
    public AllNewsErrorListener(All_News news) {
        this.news = news;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String concatenation turns a null message into the text null, so the log call never gets
        // a null message.
        String errorMessage = "" + error.getMessage();
        Log.d("verror1", errorMessage);
        // The toast text is identical for timeouts, missing connections, auth failures and server
        // errors.
        Toast.makeText(news.getApplicationContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();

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
