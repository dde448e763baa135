/*
 * Opens the Privacy_Policy screen from the drawer: a click closes the start-side drawer of
 * MainActivity, then starts Privacy_Policy with an explicit intent.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import org.elradex.suryafoundation.MainApplication.MainActivity;
import org.elradex.suryafoundation.Privacy_Policy;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    /**
     * Activity that supplies the drawer and the context used to start Privacy_Policy.
     */
    public final MainActivity activity;

    public PrivacyPolicyClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        Intent privacyIntent = new Intent(activity, Privacy_Policy.class);
        activity.startActivity(privacyIntent);
        activity.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
