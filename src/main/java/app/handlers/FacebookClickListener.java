/*
 * Opens a social page from the drawer. A click closes the start-side drawer and then starts an
 * ACTION_VIEW intent from getOpenFacebookIntent. That helper returns an app-scheme URI intent,
 * with a web URL intent in its catch branch.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.view.GravityCompat;

import org.elradex.suryafoundation.MainApplication.MainActivity;

public class FacebookClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public FacebookClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // closeDrawer runs before the intent is built and started.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        Intent facebookIntent = getOpenFacebookIntent();
        // The system chooses which installed activity handles the intent's URI scheme.
        activity.startActivity(facebookIntent);
    }

    /**
     * Builds a view intent without a target class, so resolution is left to whatever handles the
     * URI.
     */
    private Intent getOpenFacebookIntent() {
        try {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000001")); // Facebook app URI
        } catch (Exception e) {
            return new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/100000000000001")); // web page fallback
        }
    }
}
