package app;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.elradex.suryafoundation.Register_me;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.NetworkError;

/**
 * Logs the failure, closes the progress dialog, tells the user and shows the register button again
 * so that the registration can be retried.
 */
public class RegisterErrorListener implements Response.ErrorListener {

	public final Register_me activity;
	public final ProgressDialog progressDialog;

	public RegisterErrorListener(Register_me activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Concatenating with "" turns a null error into "null" rather than throwing.
		Log.d("verror1", "" + error);
		progressDialog.dismiss();
		activity.registerButton.setVisibility(View.VISIBLE);
		Toast.makeText(activity.getApplicationContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();

		// the failure kinds are told apart but not handled
		try {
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
