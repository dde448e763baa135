package app.form;

import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * This listener only logs. The message goes under tag verror1, a null message is logged as "null",
 * and the constructor argument is not kept.
 */
public class VolleyErrorLogger implements Response.ErrorListener {
    public VolleyErrorLogger(DocumentUploadFragment documentUploadFragment) {
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("verror1",error.getMessage()+"");
            try{
        // The error types are told apart but not handled
        if (error instanceof TimeoutError) {
        } else if (error instanceof NoConnectionError) {
        } else if (error instanceof AuthFailureError) {
        } else if (error instanceof ServerError) {
        } else if (error instanceof NetworkError) {
        }
    }catch (Exception e){
            Log.d("verror",e.getMessage());
        }
    }
}
