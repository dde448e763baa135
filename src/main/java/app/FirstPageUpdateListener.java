/*
 * Handles the reply to the first screen's update check. Only the exact text "updated" lets the
 * flow go on, by posting a ConfirmationRequest to the activity's formTypesUrl whose success goes
 * to FirstPageSuccessListener. Any other reply shows a long toast asking the user to get the
 * latest application.
 */
package app;

import android.util.Log;
import android.widget.Toast;

import org.elradex.suryafoundation.FirstPage;
import com.android.volley.Response;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

public class FirstPageUpdateListener implements Response.Listener {

    public final FirstPage activity;

    public FirstPageUpdateListener(FirstPage activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String serverResponse = (String)response;
        Log.d("confirmation", serverResponse);

        // The comparison is exact and case-sensitive, so "Updated" or a trailing newline takes the
        // else branch.
        if(serverResponse.equals("updated"))
        {
            // get form types
            Volley.newRequestQueue(activity.getApplicationContext()).add(new ConfirmationRequest(
                    activity,
                    Request.Method.POST,
                    activity.formTypesUrl,
                    new FirstPageSuccessListener(activity),
                    new FirstPageErrorCallback(activity)
            ));

        }
        else
        {
            Toast.makeText(activity.getApplicationContext(),"Please get the latest application",Toast.LENGTH_LONG).show();
        }
    }
}
