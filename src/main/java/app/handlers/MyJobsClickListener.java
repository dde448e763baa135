/*
 * Opens the My_jobs screen from the drawer: a click closes the start-side drawer of MainActivity,
 * then starts My_jobs with an explicit intent.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import org.elradex.suryafoundation.MainApplication.Forms_Filled_List.My_jobs;
import org.elradex.suryafoundation.MainApplication.MainActivity;

public class MyJobsClickListener implements View.OnClickListener {
    /**
     * Activity that supplies the drawer and the context used to start My_jobs.
     */
    public final MainActivity activity;

    public MyJobsClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        Intent myFormsIntent = new Intent(activity, My_jobs.class);
        activity.startActivity(myFormsIntent);
        activity.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
