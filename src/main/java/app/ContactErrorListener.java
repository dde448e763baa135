package app;

import android.util.Log;

import network.AuthFailure;
import network.NetworkFailure;
import network.NoConnectionFailure;
import network.Reply;
import network.RequestFailure;
import network.ServerFailure;
import network.TimeoutFailure;
import org.elradex.suryafoundation.Contact_us;

/**
 * Only logs the failure. The activity passed in is not kept.
 */
public class ContactErrorListener implements Reply.FailureListener {

	public ContactErrorListener(Contact_us activity) {}

	@Override
	public void onError(RequestFailure error) {
		// The empty appends leave just String.valueOf(error), so a null error is logged as "null"
		// and does not throw.
		StringBuilder verror = new StringBuilder().append("").append(error).append("");

		Log.d("verror1", verror.toString());

		// the failure kinds are told apart but not handled
		try {
			if (error instanceof TimeoutFailure) {
			} else if (error instanceof NoConnectionFailure) {
			} else if (error instanceof AuthFailure) {
			} else if (error instanceof ServerFailure) {
			} else if (error instanceof NetworkFailure) {
			}
		} catch (Exception e) {
			Log.d("verror", e.getMessage());
		}
	}
}
