/*
 * Success callback for the contact request that logs the reply, shows a short confirmation toast
 * and closes the contact screen.
 */
package app;

import android.util.Log;
import android.widget.Toast;

import org.elradex.suryafoundation.Contact_us;
import com.android.volley.Response;
import com.android.volley.Request;

public class ContactSubmitListener implements Response.Listener {

	public final Contact_us activity;

	public ContactSubmitListener(Contact_us activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		// The reply's content is not checked, so any successful response is reported as processed.
		String serverResponse = (String)response;
		Log.d("confirmation", serverResponse);
		Toast.makeText(activity.getApplicationContext(), "Your Request has been processed", Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
