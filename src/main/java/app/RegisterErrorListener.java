package app;

import android.util.Log;

import network.AuthFailure;
import network.NetworkFailure;
import network.NoConnectionFailure;
import network.Reply;
import network.RequestFailure;
import network.ServerFailure;
import network.TimeoutFailure;
import org.elradex.suryafoundation.Register_me;

/**
 * Only logs the failure. The activity passed in is not kept.
 */
public class RegisterErrorListener implements Reply.FailureListener {

	public RegisterErrorListener(Register_me activity) {}

	@Override
	public void onError(RequestFailure error) {
		// Concatenating with "" turns a null error into "null" rather than throwing.
		Log.d("verror1", "" + error);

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
