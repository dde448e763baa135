/*
 * Opens the Contact_us screen from the drawer: a click closes the start-side drawer of
 * MainActivity, then starts Contact_us with an explicit intent.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import org.elradex.suryafoundation.Contact_us;
import org.elradex.suryafoundation.MainApplication.MainActivity;

public class ContactUsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public ContactUsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The drawer is closed first, so it is shut when the user comes back.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        Intent contactIntent = new Intent(activity, Contact_us.class);
        activity.startActivity(contactIntent);
    }
}
