/*
 * Opens the events screen from the drawer: a click closes the start-side drawer of MainActivity
 * and starts the events activity with an explicit intent.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import org.elradex.suryafoundation.MainApplication.MainActivity;
import org.elradex.suryafoundation.MainApplication.events_images.events;

public class EventsClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public EventsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The drawer is closed before navigating, so it is shut on return.
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        Intent eventsIntent = new Intent(activity, events.class);
        activity.startActivity(eventsIntent);
    }
}
