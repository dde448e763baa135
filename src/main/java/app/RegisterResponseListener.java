/*
 * Handles the registration reply. The progress dialog is closed first; "failed" and "no user
 * found" show a toast, and any other reply is parsed as JSON. When the object has "id", seven
 * fields are gathered in the same index order used for the saved user array. For user_type "user",
 * the activity's register-id dialog is then shown with the register id, phone, password and that
 * array.
 */
package app;

import android.app.ProgressDialog;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.elradex.suryafoundation.Register_me;
import com.android.volley.Response;

public class RegisterResponseListener implements Response.Listener {

	public final Register_me activity;
	public final ProgressDialog progressDialog;

	public RegisterResponseListener(Register_me activity, ProgressDialog progressDialog) {
		this.activity = activity;
		this.progressDialog = progressDialog;
	}

	@Override
	public void onResponse(Object response) {
		String serverResponse = (String)response;
		// the response carries the password, so only its size is logged
		Log.d("server_ressponse", "received " + serverResponse.length() + " characters");
		// Dismissing before any branch means every outcome, including the JSON error path, closes
		// the dialog.
		progressDialog.dismiss();

		if (!serverResponse.equals("failed")) {
			if (!serverResponse.equals("no user found")) {
				JSONObject jsonObject;
				try {
					jsonObject = new JSONObject(serverResponse);
					// A JSON object without "id", or with a user_type other than "user", closes
					// the dialog and does nothing more, and the register button stays hidden.
					if (jsonObject.has("id")) {

						JSONArray userData = new JSONArray();

						userData.put(jsonObject.get("id"));
						userData.put(jsonObject.get("name"));
						userData.put(jsonObject.get("email"));
						userData.put(jsonObject.get("phone_no"));
						userData.put(jsonObject.get("user_type"));
						userData.put(jsonObject.get("profile_url"));
						userData.put(jsonObject.get("register_id"));

						// "password" is read only here and is not put in the array. For a "user"
						// reply without "password", get throws, and the catch path shows the
						// button again.
						if (jsonObject.get("user_type").toString().equals("user")) activity.showRegisterIdDialog(jsonObject.get("register_id").toString(), jsonObject.get("phone_no").toString(), jsonObject.get("password").toString(), userData);
					}
				} catch (JSONException e) {
					// A missing key or a reply that is not JSON: the user is told and can retry.
					e.printStackTrace();
					activity.registerButton.setVisibility(View.VISIBLE);
					Toast.makeText(activity.getApplicationContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();
				}

			} else {
				Toast.makeText(activity.getApplicationContext(), "NO SUCH USER FOUND OR RE CHECK YOUR DETAILS", Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(activity.getApplicationContext(), "NO SUCH USER FOUND OR RE CHECK YOUR DETAILS", Toast.LENGTH_SHORT).show();
		}
	}
}
