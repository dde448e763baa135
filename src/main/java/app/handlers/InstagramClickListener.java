/*
 * Drawer click handler tied to the host MainActivity. It uses the activity both to reach its
 * navigation drawer and to start the viewer, so drawerLayout must be set before any click.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import org.elradex.suryafoundation.MainApplication.MainActivity;

public class InstagramClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public InstagramClickListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Closes the drawer, then opens the trust's profile in whichever app handles the address.
     */
    @Override
    public void onClick(View v) {
        // The drawer is closed before the other app starts, so it is already shut when the user
        // comes back.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        Intent instagramIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/brightpathtrust"));
        activity.startActivity(instagramIntent);
    }
}
