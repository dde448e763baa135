/*
 * Volley error callback for the form upload that puts the screen back where the user can retry. It
 * removes the progress dialog, brings back the fragment's submit button and shows a toast. The
 * error's subtype is checked afterwards, but no branch acts on it.
 */
package app.form;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.NetworkError;

/**
 * Error listener for the form upload: it writes the error to the log under "verror1", closes the
 * progress dialog, tells the user and shows the submit button again.
 */
public class UploadErrorListener implements Response.ErrorListener {
    public final DocumentUploadFragment fragment;
    public final ProgressDialog progressDialog;

    public UploadErrorListener(DocumentUploadFragment fragment, ProgressDialog progressDialog) {
        this.fragment = fragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // String concatenation uses the error's toString and writes "null" for a null error, so
        // the log call always gets a non-null message.
        Log.d("verror1", "" + volleyError);
        progressDialog.dismiss();
        // Making the button visible again lets the form be sent once more. The fragment's
        // submitButton must already be set up by then.
        fragment.submitButton.setVisibility(View.VISIBLE);
        Toast.makeText(fragment.getContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();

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
