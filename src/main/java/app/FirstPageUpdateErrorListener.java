package app;

import android.util.Log;

import network.AuthFailure;
import network.NetworkFailure;
import network.NoConnectionFailure;
import network.Reply;
import network.RequestFailure;
import network.ServerFailure;
import network.TimeoutFailure;
import org.elradex.suryafoundation.FirstPage;

/**
 * Only logs the failure. The FirstPage passed in is not kept.
 */
public class FirstPageUpdateErrorListener implements Reply.FailureListener {

    public FirstPageUpdateErrorListener(FirstPage firstPage) {

    }

    @Override
    public void onError(RequestFailure error) {
        // The empty appends leave just String.valueOf(error), so a null error is logged as "null".
        StringBuilder verror = new StringBuilder();
        verror = verror.append("");
        verror = verror.append(error);
        verror = verror.append("");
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
