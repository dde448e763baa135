package app.handlers;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.home.AccountFragment;
import app.home.FormsTypeFragment;
import app.home.HomeFragment;
import app.home.TeamFragment;
import org.elradex.suryafoundation.MainApplication.MainActivity;
import org.elradex.suryafoundation.R;

/**
 * The bottom bar's selection: each tab shows a new instance of its fragment in R.id.fragmentview.
 */
public class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns true so the tapped item shows as selected; an unknown item changes nothing.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        Fragment fragment;
        int id = item.getItemId();
        if (id == R.id.home) {
            fragment = new HomeFragment();
        } else if (id == R.id.forms_type) {
            fragment = new FormsTypeFragment();
        } else if (id == R.id.team) {
            fragment = new TeamFragment();
        } else if (id == R.id.account) {
            fragment = new AccountFragment();
        } else {
            return false;
        }
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fragmentview, fragment).commit();
        return true;
    }
}
