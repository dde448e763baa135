/*
 * Handles the login reply. The texts "failed" and "no user found" each end with the same toast,
 * and anything else is parsed as JSON. An object with "id" opens Otp_verification with the whole
 * reply in the "response" extra, an object without "id" does nothing, and text that is not JSON
 * shows the error toast.
 */
package app;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONException;
import org.json.JSONObject;
import org.elradex.suryafoundation.Otp_verification;
import org.elradex.suryafoundation.login_mobile;
import com.android.volley.Response;

public class LoginResponseListener implements Response.Listener {

	public final login_mobile activity;

	public LoginResponseListener(login_mobile activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		String serverResponse = (String)response;
		// Logging only the length keeps the reply's user data out of the log.
		Log.d("validation", "received " + serverResponse.length() + " characters");

		if (serverResponse.equals("failed")) {
			Toast.makeText(activity.getApplicationContext(), "NO SUCH USER FOUND OR RE CHECK YOUR DETAILS", Toast.LENGTH_SHORT).show();
			return;
		}

		if (serverResponse.equals("no user found")) {
			Toast.makeText(activity.getApplicationContext(), "NO SUCH USER FOUND OR RE CHECK YOUR DETAILS", Toast.LENGTH_SHORT).show();
			return;
		}

		try {
			JSONObject jsonObject = new JSONObject(serverResponse);

			if (!jsonObject.has("id")) return;

			Intent i = new Intent(activity, Otp_verification.class);
			i.putExtra("response", serverResponse);
			// The login screen is not finished, so Back from the next screen returns to it.
			activity.startActivity(i);

		} catch (JSONException e) {
			e.printStackTrace();
			Toast.makeText(activity.getApplicationContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();
		}
	}
}
