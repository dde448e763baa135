/*
 * Volley error callback for the PDF request that logs the error, closes the dialog it was given
 * and shows a toast, in that order. It then checks the error's type without acting on it. The
 * fragment is used only as the toast's context.
 */
package app.form;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

/**
 * Error listener for the PDF request. The message goes under tag verror1, a null message is logged
 * as "null"; the progress dialog is closed and the user is told.
 */
public class PdfErrorListener implements Response.ErrorListener {
    public final DocumentUploadFragment fragment;
    public final ProgressDialog progressDialog;

    /**
     * Both arguments are kept as given. The dialog must be the one shown for this request, since
     * it is the one dismissed.
     */
    public PdfErrorListener(DocumentUploadFragment documentUploadFragment, ProgressDialog progressDialog) {
        this.fragment = documentUploadFragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.d("verror1",error.getMessage()+"");
        // Dismissing comes before the toast so the failure message is not shown behind a running
        // progress dialog.
        progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();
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
