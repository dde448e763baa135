/*
 * Opens the Settings screen from the drawer: a click closes the start-side drawer of MainActivity,
 * then starts Settings with an explicit intent.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import org.elradex.suryafoundation.MainApplication.MainActivity;
import org.elradex.suryafoundation.MainApplication.Settings;

public class SettingsClickListener implements View.OnClickListener {
    /**
     * Activity that supplies the drawer and the context used to start Settings.
     */
    public final MainActivity activity;

    public SettingsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        Intent settingsIntent = new Intent(activity, Settings.class);
        activity.startActivity(settingsIntent);
        activity.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
