/*
 * Logs out from the drawer. A click saves an empty JSON array as the user data through
 * PrefsHelper, starts FirstPage, and finishes MainActivity. The logged-out toast appears only when
 * the activity's isGuest flag is false.
 */
package app.handlers;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.elradex.suryafoundation.FirstPage;
import org.elradex.suryafoundation.MainApplication.MainActivity;

import app.PrefsHelper;

public class LogoutClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public LogoutClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        JSONArray userData = new JSONArray();
        // The user data is saved before FirstPage starts.
        PrefsHelper.saveUserData(activity.getApplicationContext(), userData);
        Log.d("userdata", PrefsHelper.getUserKey(activity.getApplicationContext()).toString());
        Intent logoutIntent = new Intent(activity.getApplicationContext(), FirstPage.class);
        activity.startActivity(logoutIntent);
        // finish() takes MainActivity off the task, so Back from FirstPage does not return to it.
        activity.finish();
        if (!activity.isGuest) {
            // The application context keeps the toast showing after the activity has finished.
            Toast.makeText(activity.getApplicationContext(), "Successfully Logged out", Toast.LENGTH_SHORT).show();
        }
    }
}
