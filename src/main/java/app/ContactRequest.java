/*
 * Volley string request for the contact form whose body is filled lazily. Volley calls getParams
 * while building the body, and getParams reads the five text fields of the held activity at that
 * moment; the keys sent are first_name, last_name, email, query and mobile.
 */
package app;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.Contact_us;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class ContactRequest extends StringRequest {

	public final Contact_us activity;

	public ContactRequest(Contact_us activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
		super(method, url, listener, errorListener);
		this.activity = activity;
	}

	@Override
	public Map<String, String> getParams() {
		Map<String, String> mData = new HashMap<String, String>();

		mData.put("first_name", activity.firstNameField.getText().toString());
		mData.put("last_name", activity.lastNameField.getText().toString());
		mData.put("email", activity.emailField.getText().toString());
		mData.put("query", activity.messageField.getText().toString());
		mData.put("mobile", activity.mobileField.getText().toString());

		// Only the key names are logged, keeping the text the user typed out of the log.
		Log.d("MyData", mData.keySet().toString());

		return mData;
	}
}
