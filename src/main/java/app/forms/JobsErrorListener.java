package app.forms;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import org.elradex.suryafoundation.MainApplication.Forms_Filled_List.My_jobs;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.NetworkError;

/**
 * Logs the failure, closes the list's progress dialog and tells the user; the list stays as it is.
 */
public class JobsErrorListener implements Response.ErrorListener {
    public final My_jobs jobs;
    public final ProgressDialog prg;

    public JobsErrorListener(My_jobs jobs, ProgressDialog prg) {
        this.jobs = jobs;
        this.prg = prg;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // The error is logged under "verror1" before any type check.
        util.Helpers.logError(error, new StringBuilder(), "", "verror1");
        prg.dismiss();
        Toast.makeText(jobs.getApplicationContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();
        try {
            // The error type is checked, but no message is shown for any type.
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
