package app.handlers;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.elradex.suryafoundation.MainApplication.MainActivity;

/**
 * Keeps only a reference to the activity; no override is defined here.
 */
public class MainNavigationListener implements BottomNavigationView.b_2 {
    public final MainActivity activity;

    public MainNavigationListener(MainActivity activity) {
        this.activity = activity;
    }
}
