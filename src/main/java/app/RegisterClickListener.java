/*
 * Submit handler for the registration form. It will not proceed until both document images are
 * present as Base64 text. It then stores the form fields and images in a new map on the activity,
 * hides the register button, shows a progress dialog and posts a RegisterRequest to
 * registrationUrl with a custom retry policy. The response and error listeners both receive the
 * dialog.
 */
package app;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import java.util.HashMap;

import org.elradex.suryafoundation.Register_me;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class RegisterClickListener implements View.OnClickListener {

	public final Register_me register;

	public RegisterClickListener(Register_me activity) {
		this.register = activity;
	}

	@Override
	public void onClick(View v) {

		// check if images has been uploaded or not

		if (TextUtils.isEmpty(register.adharImageBase64) || TextUtils.isEmpty(register.personalImageBase64)) {
			// Nothing is sent and the button stays visible, so the user can add the images and tap
			// again.
			Toast.makeText(register.getApplicationContext(), "Please upload all the documents", Toast.LENGTH_SHORT).show();
			return;
		}

		// A fresh map replaces the one from any earlier attempt, so values from a previous
		// submission are not carried over.
		register.requestParams = new HashMap<String, String>();
		register.requestParams.put("name", register.nameInput.getText().toString());
		register.requestParams.put("email_id", register.emailInput.getText().toString());
		register.requestParams.put("doc_number", register.adharNumberInput.getText().toString());
		register.requestParams.put("mobile", register.mobileNumberInput.getText().toString());
		register.requestParams.put("adhar_image", register.adharImageBase64);
		register.requestParams.put("profile_image", register.personalImageBase64);


		// Hiding the button blocks a second submission while this one is in flight;
		// RegisterErrorListener shows it again on failure.
		register.registerButton.setVisibility(View.GONE);
		// This dialog is handed to both listeners, which dismiss it when the reply or the failure
		// arrives.
		final ProgressDialog progressDialog = new ProgressDialog(register);
		progressDialog.setMessage("Loading...");
		progressDialog.show();

		// The request carries the same params map stored on the activity.
		Request registerRequest = new RegisterRequest(
				register,
				Request.Method.POST,
				register.registrationUrl,
				new RegisterResponseListener(register, progressDialog),
				new RegisterErrorListener(register, progressDialog),
				register.requestParams
		);

		// The timeout is 10000 ms with one retry and a backoff multiplier of 1.0. The retry waits
		// 10000 + 10000 × 1.0 = 20000 ms, so a silent server keeps the dialog up for about 30
		// seconds before the error listener runs.
		registerRequest.setRetryPolicy(new DefaultRetryPolicy(
				10000,
				1,
				1.0F
		));

		Volley
				.newRequestQueue(register.getApplicationContext())
				.add(registerRequest);

	}
}
