/*
 * Click handler for the mobile login form. It checks the inputs, builds the sign-in fields and
 * posts them with a LoginRequest to the activity's loginUrl; the reply goes to
 * LoginResponseListener and failures go to LoginErrorListener.
 */
package app;

import android.view.View;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.login_mobile;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

public class LoginClickListener implements View.OnClickListener {

	public final login_mobile activity;

	public LoginClickListener(login_mobile activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The length counts characters, not digits, so any ten characters pass. The toast mentions
		// only the phone even when the failure is an empty register number.
		if (activity.phoneNumberInput.getText().length() != 10 || activity.documentNumberInput.getText().toString().isEmpty()) {
			Toast.makeText(activity.getApplicationContext(), "Enter a 10 digit phone number", Toast.LENGTH_SHORT).show();
			return;
		}

		final String authenticationType = "signin";
		// Keys sent are authentication_type (always "signin"), user_type, phone and register_id.
		final Map<String, String> mData = new HashMap<String, String>();
		mData.put("authentication_type", authenticationType);
		mData.put("user_type", activity.userType);

		if (activity.userType.equals("user")) {
		}

		mData.put("phone", activity.phoneNumberInput.getText().toString());
		mData.put("register_id", activity.documentNumberInput.getText().toString());

		RequestQueue requestQueue = Volley.newRequestQueue(activity.getApplicationContext());
		LoginRequest loginRequest = new LoginRequest(
				activity,
				Request.Method.POST,
				activity.loginUrl,
				new LoginResponseListener(activity),
				new LoginErrorListener(activity),
				mData
		);

		requestQueue.add(loginRequest);
	}
}
