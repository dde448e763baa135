package app;

import android.util.Log;
import android.widget.Toast;

import network.Reply;
import org.elradex.suryafoundation.Contact_us;

public class ContactSubmitListener implements Reply.SuccessListener {

	public final Contact_us activity;

	public ContactSubmitListener(Contact_us activity) {
		this.activity = activity;
	}

	/**
	 * Any success reply, whatever its text, shows the confirmation and closes the contact screen.
	 */
	@Override
	public void onSuccess(Object response) {
		String serverResponse = (String)response;
		Log.d("confirmation", serverResponse);
		Toast.makeText(activity.getApplicationContext(), "Your Request has been processed", Toast.LENGTH_SHORT).show();
		activity.finish();
	}
}
