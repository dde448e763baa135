/*
 * Opens the About_Us screen from a navigation drawer entry: a click closes the start-side drawer
 * of the shared MainActivity, then starts About_Us with an explicit intent.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import org.elradex.suryafoundation.MainApplication.About_Us;
import org.elradex.suryafoundation.MainApplication.MainActivity;

public class AboutUsClickListener implements View.OnClickListener {
    /**
     * Activity that supplies both the public drawerLayout to close and the context used to start
     * About_Us.
     */
    public final MainActivity activity;

    public AboutUsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        Intent aboutIntent = new Intent(activity, About_Us.class);
        activity.startActivity(aboutIntent);
        activity.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
