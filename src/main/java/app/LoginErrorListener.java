/*
 * Failure callback for the login request. The error is written to the debug log under "verror1"
 * and the login screen is left as it was; the activity argument is not stored.
 */
package app;

import android.util.Log;

import org.elradex.suryafoundation.login_mobile;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.NetworkError;

public class LoginErrorListener implements Response.ErrorListener {

	public LoginErrorListener(login_mobile activity) {}

	@Override
	public void onErrorResponse(VolleyError error) {
		// Concatenation with "" logs a null error as "null" instead of throwing.
		Log.d("verror1", "" + error);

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
