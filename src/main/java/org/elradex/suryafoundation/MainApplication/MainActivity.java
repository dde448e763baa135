/*
 * Hosts the home screen: a side drawer, a bottom navigation bar and a fragment container. onCreate
 * reads the stored user JSON array through PrefsHelper twice: first to detect a guest from element
 * 4, then to fill the drawer header from elements 1 and 6. It then installs HomeFragment, marks
 * the home tab, and attaches app.handlers objects to each drawer entry, each social icon and the
 * bottom bar. Every handler receives this activity, so the public fields, including isGuest, are
 * how they reach its views and state.
 */
package org.elradex.suryafoundation.MainApplication;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.home.HomeFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.R;

import app.PrefsHelper;

import app.handlers.AboutUsClickListener;
import app.handlers.ContactUsClickListener;
import app.handlers.EventsClickListener;
import app.handlers.FacebookClickListener;
import app.handlers.HomeClickListener;
import app.handlers.InstagramClickListener;
import app.handlers.LogoutClickListener;
import app.handlers.MainNavigationListener;
import app.handlers.MyJobsClickListener;
import app.handlers.PrivacyPolicyClickListener;
import app.handlers.SettingsClickListener;
import app.handlers.YouTubeClickListener;

public class MainActivity extends AppCompatActivity {
    public DrawerLayout drawerLayout;
    public BottomNavigationView bottomNavigation;
    public TextView logOutButton,
            dashboardButton,
            settingsButton,
            myJobsButton,
            privacyPolicyButton,
            aboutUsButton,
            contactUsButton,
            eventsImagesButton,
            drawerRegisterIdText;
    /**
     * Becomes true only when element 4 of the stored user array is "guest". It stays false
     * otherwise, including when the stored data cannot be parsed.
     */
    public boolean isGuest = false;

    @Override
    public void onBackPressed() {
        // Because super is not called, Back never pops the fragment back stack; it always finishes
        // the activity and then passes it to NavigationHelper.
        finish();
        NavigationHelper.onMainActivityFinished(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        drawerLayout = findViewById(R.id.drawer_layout);
        logOutButton = findViewById(R.id.log_out);
        dashboardButton = findViewById(R.id.dashboard);
        myJobsButton = findViewById(R.id.my_jobs);
        settingsButton = findViewById(R.id.settings);
        aboutUsButton = findViewById(R.id.about_us);
        privacyPolicyButton = findViewById(R.id.privacy_policy);
        contactUsButton = findViewById(R.id.contact_us);
        bottomNavigation = findViewById(R.id.bottomnav);
        eventsImagesButton = findViewById(R.id.events_images);
        drawerRegisterIdText = findViewById(R.id.drawer_heading_registerid);
        // Cleared before the stored data is checked, so only a successful "guest" match below can
        // set it.
        isGuest = false;

        try {
            JSONArray data = new JSONArray(PrefsHelper.getUserKey(getApplicationContext()));
            // JSONArray.get throws JSONException when the array has fewer than five entries. The
            // catch then leaves the logout label as in the layout and isGuest false.
            String type = data.get(4).toString();
            if (type.equals("guest")) {
                this.logOutButton.setText("Sign In");
                isGuest = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        TextView toggleDrawer = findViewById(R.id.toggle_drawer);
        toggleDrawer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
                    drawerLayout.closeDrawer(GravityCompat.START);
                } else {
                    // When the layout has no drawer view for that gravity, openDrawer throws
                    // "No drawer view found with gravity"; it does not silently do nothing.
                    drawerLayout.openDrawer(GravityCompat.START);
                }
            }
        });

        // commit only schedules the transaction, so HomeFragment is attached after onCreate
        // returns rather than at this point.
        FragmentManager fmanager = getSupportFragmentManager();
        FragmentTransaction initFragmentTransactionforDrawer = fmanager.beginTransaction();
        initFragmentTransactionforDrawer.replace(R.id.fragmentview, new HomeFragment());
        initFragmentTransactionforDrawer.addToBackStack(null);
        initFragmentTransactionforDrawer.commit();

        // Home is selected before the listener is attached, so this initial selection never
        // reaches MainNavigationListener.
        bottomNavigation.setSelectedItemId(R.id.home);
        bottomNavigation.getMenu().findItem(R.id.home).setChecked(true);

        bottomNavigation.setOnNavigationItemSelectedListener(new MainNavigationListener(this));

        try {
            JSONArray userData = new JSONArray(PrefsHelper.getUserKey(getApplicationContext()));
            TextView drawerHeading = findViewById(R.id.drawer_heading);
            // Each get runs in order inside one try, so a failure at index 6 skips only the Reg Id
            // line. Example: a seven-entry array fills both texts, while a five-entry array sets
            // the heading but leaves the Reg Id text as in the layout.
            drawerHeading.setText(userData.get(1).toString());
            drawerRegisterIdText.setText("Reg Id : " + userData.get(6).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Handlers are attached after the guest check, so isGuest already holds its final value
        // whenever any of them runs.
        dashboardButton.setOnClickListener(new HomeClickListener(MainActivity.this));
        settingsButton.setOnClickListener(new SettingsClickListener(MainActivity.this));
        aboutUsButton.setOnClickListener(new AboutUsClickListener(MainActivity.this));
        privacyPolicyButton.setOnClickListener(new PrivacyPolicyClickListener(MainActivity.this));
        myJobsButton.setOnClickListener(new MyJobsClickListener(MainActivity.this));
        eventsImagesButton.setOnClickListener(new EventsClickListener(MainActivity.this));
        contactUsButton.setOnClickListener(new ContactUsClickListener(MainActivity.this));
        logOutButton.setOnClickListener(new LogoutClickListener(MainActivity.this));

        ImageView facebook = findViewById(R.id.facebook);
        ImageView youTube = findViewById(R.id.youtube);
        ImageView instagram = findViewById(R.id.instagram);
        youTube.setOnClickListener(new YouTubeClickListener(this));
        facebook.setOnClickListener(new FacebookClickListener(this));
        instagram.setOnClickListener(new InstagramClickListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Shows the same placeholder toast for every options item, then lets the superclass handle
        // the item and supply the return value.
        Toast.makeText(getApplicationContext(), "Will soon be in working condition", Toast.LENGTH_SHORT).show();
        return super.onOptionsItemSelected(item);
    }
}
