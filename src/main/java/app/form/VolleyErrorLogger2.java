package app.form;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.NetworkError;

/**
 * Error listener for the form upload; it only writes the error to the log under "verror1".
 */
public class VolleyErrorLogger2 implements Response.ErrorListener {
    public VolleyErrorLogger2(DocumentUploadFragment fragment) {

    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        Log.d("verror1", "" + volleyError);

        try {

            if (volleyError instanceof TimeoutError) {
            } else if (volleyError instanceof NoConnectionError) {
            } else if (volleyError instanceof AuthFailureError) {
            } else if (volleyError instanceof ServerError) {
            } else if (volleyError instanceof NetworkError) {
            }
        } catch (Exception e) {
            Log.d("verror", e.getMessage());
        }
    }
}
