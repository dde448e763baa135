/*
 * Checks the MainActivity shell: the drawer with its user details, links and social icons, logout,
 * the bottom navigation tabs and the back key. Its static helpers are shared by the other
 * MainApplication tests. signIn stores a user record before main builds the activity, and click
 * performs a tap and then runs the main looper. settle waits for the shown tab's replies, and row
 * lays out a list so one of its rows can be clicked.
 */
package org.elradex.suryafoundation.MainApplication;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;

import app.PrefsHelper;
import app.home.AccountFragment;
import app.home.FormsTypeFragment;
import app.home.HomeFragment;
import app.home.TeamFragment;

import org.elradex.suryafoundation.Contact_us;
import org.elradex.suryafoundation.FirstPage;
import org.elradex.suryafoundation.MainApplication.Forms_Filled_List.My_jobs;
import org.elradex.suryafoundation.MainApplication.events_images.events;
import org.elradex.suryafoundation.Privacy_Policy;
import org.elradex.suryafoundation.R;
import org.elradex.suryafoundation.TestSupport;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The record FirstPage saves for the guest, or the one a sign-in saves for SF100002. */
    public static MainActivity main(boolean guest) {
        // The record is saved before the activity is built, so the activity starts with it.
        signIn(guest);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    public static void signIn(boolean guest) {
        // The guest record matches the one FirstPage saves on skip, with the text null as register
        // id; the other is the SF100002 record.
        PrefsHelper.saveUserData(RuntimeEnvironment.getApplication(), new JSONArray(guest
                ? Arrays.asList("001", "guest", "guest@mail.com", "1234567889", "guest", "", "null")
                : Arrays.asList("2", "Ravi Kumar", "ravi.kumar@mail.example", "9876500002", "user", "profile_images/SF100002.png", "SF100002")));
    }

    public static void click(android.app.Activity a, int id) {
        a.findViewById(id).performClick();
        // Runs what the click posted, such as fragment changes and activity starts, before the
        // caller checks them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void assertOpened(android.app.Activity a, Class<?> screen) {
        // getNextStartedActivity takes the recorded start off the activity's shadow, so each check
        // in a loop sees the start its own click made; a click that started nothing fails here on
        // the null intent.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** The list's row at the position, laid out as the screen would show it. */
    public static View row(androidx.recyclerview.widget.RecyclerView list, int position) {
        // Scrolling first makes the adapter bind the row at this position.
        list.scrollToPosition(position);
        // The list is measured and placed at exactly 480 by 2000 pixels so its rows exist now; a
        // row that was never laid out has no holder, and the lookup below then ends in a
        // NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    public static Fragment shown(MainActivity a) {
        // The tab's fragment is whichever one sits in the fragmentview container.
        return a.getSupportFragmentManager().findFragmentById(R.id.fragmentview);
    }

    /** Waits for the shown tab's replies, as a user does before moving on (a reply reaching a replaced tab crashes). */
    public static Fragment settle(MainActivity a) {
        // Runs a pending tab change first, so the fragment read next is the newly shown one.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment f = shown(a);
        TestSupport.waitFor(() -> {
            // Each tab has its own sign that its replies arrived: the home tab's three adapters,
            // the forms slider's adapter or the team list's adapter.
            if (f instanceof HomeFragment) {
                HomeFragment h = (HomeFragment) f;
                return h.bannerPager.getAdapter() != null && h.latestUpdatesList.getAdapter() != null && h.donarSpeakList.getAdapter() != null;
            }
            if (f instanceof FormsTypeFragment) return ((FormsTypeFragment) f).projectsSlider.getAdapter() != null;
            if (f instanceof TeamFragment) return ((TeamFragment) f).volunteersView.getAdapter() != null;
            // Any other fragment is cast to AccountFragment, which fails for a fourth type; the
            // filled-forms count leaving 0 is taken as the reply, so an account with no filled
            // forms would never settle.
            return !((AccountFragment) f).filledFormsView.getText().toString().equals("0");
        });
        return f;
    }

    @Test
    public void drawerShowsUserAndOpensEachLinkAndSocialPage() {
        MainActivity a = main(false);
        settle(a);
        assertEquals("Ravi Kumar", ((TextView) a.findViewById(R.id.drawer_heading)).getText().toString());
        // The register id carries the prefix Reg Id :, and a signed-in user sees Logout.
        assertEquals("Reg Id : SF100002", a.drawerRegisterIdText.getText().toString());
        assertEquals("Logout", a.logOutButton.getText().toString());

        // the drawer slides as frames are drawn
        android.graphics.Canvas canvas = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888));
        click(a, R.id.toggle_drawer);
        // Drawing the decor view on each poll moves the slide along; opening is checked as fully
        // open, and closing as not visible at all rather than merely closing.
        TestSupport.waitFor(() -> { a.getWindow().getDecorView().draw(canvas); return a.drawerLayout.isDrawerOpen(GravityCompat.START); });
        click(a, R.id.toggle_drawer);
        TestSupport.waitFor(() -> { a.getWindow().getDecorView().draw(canvas); return !a.drawerLayout.isDrawerVisible(GravityCompat.START); });

        // Links and screens pair by index.
        int[] links = {R.id.settings, R.id.about_us, R.id.privacy_policy, R.id.my_jobs, R.id.events_images, R.id.contact_us};
        Class<?>[] screens = {Settings.class, About_Us.class, Privacy_Policy.class, My_jobs.class, events.class, Contact_us.class};
        for (int i = 0; i < links.length; i++) {
            click(a, links[i]);
            assertOpened(a, screens[i]);
        }
        int[] icons = {R.id.facebook, R.id.youtube, R.id.instagram};
        // The first icon opens through an app scheme and the others through web addresses; only
        // the prefix is compared, and the data string serves as the failure message.
        String[] pages = {"fb://page/", "https://www.youtube.com/", "https://www.instagram.com/"};
        for (int i = 0; i < icons.length; i++) {
            click(a, icons[i]);
            Intent page = shadowOf(a).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, page.getAction());
            assertTrue(page.getDataString(), page.getDataString().startsWith(pages[i]));
        }

        a.bottomNavigation.setSelectedItemId(R.id.team);
        settle(a);
        // The drawer's dashboard link brings back the home tab and selects home in the bottom bar.
        click(a, R.id.dashboard);
        assertTrue(settle(a) instanceof HomeFragment);
        assertEquals(R.id.home, a.bottomNavigation.getSelectedItemId());
    }

    @Test
    public void logoutEmptiesRecordAndShowsFirstPage() {
        MainActivity guest = main(true);
        assertEquals("Sign In", guest.logOutButton.getText().toString());
        // The guest's button opens FirstPage without the logged-out toast.
        click(guest, R.id.log_out);
        assertOpened(guest, FirstPage.class);
        assertTrue(guest.isFinishing());
        assertNull(ShadowToast.getLatestToast());

        MainActivity a = main(false);
        click(a, R.id.log_out);
        // Logging out leaves an empty array as the record, which is why the rebuilt FirstPage
        // stops at its welcome layout instead of going straight in.
        assertEquals("[]", PrefsHelper.getUserKey(a));
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(FirstPage.class.getName(), next.getComponent().getClassName());
        assertTrue(a.isFinishing());
        assertEquals("Successfully Logged out", ShadowToast.getTextOfLatestToast());
        FirstPage page = Robolectric.buildActivity(FirstPage.class, next).setup().get();
        TestSupport.waitFor(() -> page.welcomeLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void bottomBarShowsEachTab() {
        MainActivity a = main(false);
        assertTrue(settle(a) instanceof HomeFragment);
        // Tabs and fragments pair by index; settling after each tap keeps a reply from reaching a
        // tab that is already replaced.
        int[] tabs = {R.id.forms_type, R.id.team, R.id.account, R.id.home};
        Class<?>[] fragments = {FormsTypeFragment.class, TeamFragment.class, AccountFragment.class, HomeFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            // Clicks the bottom bar's item view, as a user tap does, instead of setting the
            // selected id.
            a.bottomNavigation.findViewById(tabs[i]).performClick();
            assertEquals(fragments[i], settle(a).getClass());
            assertEquals(tabs[i], a.bottomNavigation.getSelectedItemId());
        }
    }

    @Test
    public void backFromMainScreenLeavesTheApp() {
        MainActivity a = main(false);
        a.onBackPressed();
        assertTrue(a.isFinishing());
        // Back finishes the activity without starting another screen.
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
