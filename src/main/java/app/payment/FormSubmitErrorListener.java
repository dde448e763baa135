/*
 * Handles a failed form POST by undoing what submitForm changed on screen: it closes the progress
 * dialog submitForm opened and shows the register button submitForm hid.
 */
package app.payment;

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

public class FormSubmitErrorListener implements Response.ErrorListener {
    /**
     * The page whose registerButton and context the callback uses.
     */
    public final FormPageTwoFragment formThreeNewFragment;
    /**
     * The dialog opened by submitForm for this request.
     */
    public final ProgressDialog progressDialog;

    /**
     * Error callback for form submission: it writes the error to the log, closes the progress
     * dialog, tells the user and shows the register button again.
     */
    public FormSubmitErrorListener(FormPageTwoFragment formThreeNewFragment, ProgressDialog progressDialog) {
        this.formThreeNewFragment = formThreeNewFragment;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        VolleyError volley_error = volleyError;
        Log.d("verror1",""+volleyError.toString());
        progressDialog.dismiss();
        formThreeNewFragment.registerButton.setVisibility(View.VISIBLE);
        Toast.makeText(formThreeNewFragment.getContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();
        try {
            if (!(volley_error instanceof TimeoutError) && !(volley_error instanceof NoConnectionError) && !(volley_error instanceof AuthFailureError) && !(volley_error instanceof ServerError)) {
                // The result of this check is not used.
                boolean isOtherError = volley_error instanceof NetworkError;
            }
        } catch (Exception e) {
            // Logs the message of anything thrown by the type checks above.
            Log.d("verror",e.getMessage());
        }

    }
}
