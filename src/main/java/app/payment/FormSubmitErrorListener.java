package app.payment;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.NetworkError;

public class FormSubmitErrorListener implements Response.ErrorListener {
    /**
     * Error callback for form submission that only writes the error to the log. The user gets no
     * message from it.
     */
    public FormSubmitErrorListener(FormPageTwoFragment formThreeNewFragment) {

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
