/*
 * Returns to the home screen from the drawer. A click puts a new HomeFragment into
 * R.id.fragmentview through a back-stacked transaction, marks the home tab on MainActivity's
 * bottomNavigation, and closes the start-side drawer.
 */
package app.handlers;

import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.HomeFragment;
import org.elradex.suryafoundation.MainApplication.MainActivity;
import org.elradex.suryafoundation.R;

public class HomeClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public HomeClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace removes whatever fragment is currently in R.id.fragmentview and shows a new
        // HomeFragment instance.
        transaction.replace(R.id.fragmentview, new HomeFragment());
        // Adding to the back stack lets Back undo this replacement and restore the previous
        // fragment.
        transaction.addToBackStack(null);
        transaction.commit();
        // The bottom bar is set to the home tab so it matches the fragment just shown.
        activity.bottomNavigation.setSelectedItemId(R.id.home);
        activity.bottomNavigation.getMenu().findItem(R.id.home).setChecked(true);
        activity.drawerLayout.closeDrawer(GravityCompat.START);
        activity.drawerLayout.closeDrawer(GravityCompat.START);
    }
}
