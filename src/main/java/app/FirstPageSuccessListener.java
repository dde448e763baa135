/*
 * Reacts to a successful form-types reply. The raw reply is wrapped in a one-element JSON array
 * and stored under "formtypekey" in the default preferences, and a SessionCheckTask for the
 * activity is then scheduled to run 1800 ms later.
 */
package app;

import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import org.json.JSONArray;
import org.elradex.suryafoundation.FirstPage;
import com.android.volley.Response;

public class FirstPageSuccessListener implements Response.Listener {
    public final FirstPage activity;

    public FirstPageSuccessListener(FirstPage activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String serverResponse = (String)response;
        Log.d("confirmation", serverResponse);

        // save it in key
        JSONArray formTypKeys= new JSONArray();
        // A reply of abc is stored as ["abc"], the array's text form with the string quoted.
        formTypKeys.put(serverResponse);
        PreferenceManager
                .getDefaultSharedPreferences(activity.getApplicationContext())
                .edit()
                .putString("formtypekey", String.valueOf(formTypKeys))
                .apply();

        // The Handler binds to the looper of the thread delivering this callback, so the task runs
        // on that same thread after the delay.
        Handler handler = new Handler();
        handler.postDelayed(
                new SessionCheckTask(activity),
                1800
        );
    }
}
