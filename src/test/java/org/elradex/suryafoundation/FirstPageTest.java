/*
 * Drives the FirstPage start screen under Robolectric through startup, role choice, sign-in, guest
 * entry, saved sessions and back navigation. Each test builds the activity and waits with
 * TestSupport.waitFor for network replies and UI changes. It then reads the outcome from the
 * stored user record, the latest toast and the next started activity. mainStarted checks that a
 * page has finished, and a MainActivity can be built from the intent it returns to check the
 * screen that follows. The user record is a JSON array whose fifth entry is the role.
 */
package org.elradex.suryafoundation;

import static org.elradex.suryafoundation.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;
import android.preference.PreferenceManager;

import com.android.volley.toolbox.Volley;

import java.util.Map;

import org.elradex.suryafoundation.MainApplication.MainActivity;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.*;

@RunWith(RobolectricTestRunner.class)
public class FirstPageTest {
    /**
     * The toast text the tests expect both for an account asked for under the wrong role and for a
     * wrong password.
     */
    static final String NO_USER = "NO SUCH USER FOUND OR RE CHECK YOUR DETAILS";
    /**
     * The record expected after SF100002 signs in: id, name, email, phone, role, image path and
     * register id.
     */
    static final String RAVI = "[\"2\",\"Ravi Kumar\",\"ravi.kumar@mail.example\",\"9876500002\",\"user\",\"profile_images/SF100002.png\",\"SF100002\"]";

    static Context ctx() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Parses the record PrefsHelper keeps, so tests compare it as JSON rather than as raw text.
     */
    static JSONArray user() throws Exception {
        return new JSONArray(PrefsHelper.getUserKey(ctx()));
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns only after the welcome layout is shown, which is when the role choices can be
     * tapped.
     */
    static FirstPage welcome() {
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        waitFor(() -> page.welcomeLayout.isShown());
        return page;
    }

    /**
     * Asserts that the page is finishing and that its next started activity is MainActivity; the
     * intent is returned so that activity can be built from it.
     */
    static Intent mainStarted(Activity a) {
        assertTrue(a.isFinishing());
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        return i;
    }

    @Test
    public void startupChecksVersionStoresFormTypesAndShowsRoles() throws Exception {
        FirstPage page = welcome();
        assertFalse(page.splashScreen.isShown());
        assertTrue(page.userLoginView.isShown() && page.supervisorLoginView.isShown());
        // The form types are stored as an array whose first entry is itself JSON text of rows, so
        // they are parsed twice; the second field of the first row is the form name.
        String stored = PreferenceManager.getDefaultSharedPreferences(ctx()).getString("formtypekey", "");
        JSONArray types = new JSONArray(new JSONArray(stored).getString(0));
        assertEquals("Form One - Teacher Recruitment", types.getJSONArray(0).getString(1));
    }

    @Test
    public void oldAppKeyIsToldToGetTheLatestApp() {
        // A one-slot array lets the response lambda store the reply, because a lambda can only
        // capture an effectively final local.
        String[] reply = {null};
        // the app's own confirmation request as an older build sends it: only the key differs
        Volley.newRequestQueue(ctx()).add(new FirstPageConfirmRequest(null, 1,
                "https://www.northwindtrust.example/master/suryafoundation.php", r -> reply[0] = (String) r, null) {
            @Override
            public Map<String, String> getParams() {
                return Map.of("getconfirmation", "OLD_CONFIRMATION_KEY");
            }
        });
        // The reply arrives on Volley's threads, so the test polls until the slot is filled.
        waitFor(() -> reply[0] != null);
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        // The reply is handed straight to the update listener, so the current page judges the old
        // key's reply.
        new FirstPageUpdateListener(page).onResponse(reply[0]);
        assertEquals("Please get the latest application", toast());
        // On this reply the splash stays and the welcome layout never appears.
        assertTrue(page.splashScreen.isShown());
        assertFalse(page.welcomeLayout.isShown());
    }

    @Test
    public void guestSkipsLoginIntoMainScreen() throws Exception {
        FirstPage page = welcome();
        page.skipLoginView.performClick();
        // Skipping login saves a record whose role is guest.
        assertEquals("guest", user().getString(4));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainStarted(page)).setup().get();
        // A guest's main screen offers Sign In where a user sees Logout.
        assertEquals("Sign In", main.logOutButton.getText().toString());
    }

    @Test
    public void userSignsInWithRegisterIdAndPassword() throws Exception {
        FirstPage page = welcome();
        page.userLoginView.performClick();
        // Choosing the user role shows the sign-in form with the register row.
        assertTrue(page.signInContainer.isShown() && page.findViewById(R.id.register).isShown());
        page.registerIdField.setText("SF100002");
        page.passwordField.setText("user@123");
        page.signInView.performClick();
        // Sign-in goes over the network, so the test waits for the page to finish instead of
        // checking at once.
        waitFor(page::isFinishing);
        mainStarted(page);
        assertEquals(new JSONArray(RAVI).toString(), user().toString());
    }

    @Test
    public void signInFlagsEmptyFieldsAndTellsUnknownUsers() throws Exception {
        FirstPage page = welcome();
        page.supervisorLoginView.performClick();
        // The supervisor form hides the register row.
        assertFalse(page.findViewById(R.id.register).isShown());
        page.signInView.performClick();
        // Empty fields give a toast, an error on the register id and a 150 ms vibration.
        assertEquals("Some Fields are missing", toast());
        assertNotNull(page.registerIdField.getError());
        assertEquals(150, shadowOf((Vibrator) ctx().getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        page.registerIdField.setText("SF100002");
        page.signInView.performClick();
        // Errors are set one field at a time: once the register id is filled its error clears and
        // the password field gets one.
        assertNull(page.registerIdField.getError());
        assertNotNull(page.passwordField.getError());
        page.passwordField.setText("user@123");
        page.signInView.performClick(); // a user's account asked as supervisor: "no user found"
        waitFor(() -> NO_USER.equals(toast()));
        page.registerIdField.setText("SF100001");
        page.passwordField.setText("wrong");
        page.signInView.performClick(); // "failed"
        waitFor(() -> NO_USER.equals(toast()));
        // Neither failed attempt leaves the page.
        assertFalse(page.isFinishing());
        page.passwordField.setText("super@123");
        page.signInView.performClick();
        waitFor(page::isFinishing);
        mainStarted(page);
        // The supervisor's record has supervisor in the role field.
        assertEquals("supervisor", user().getString(4));
    }

    @Test
    public void savedSessionGoesStraightIn() throws Exception {
        // A saved signed-in record sends the page straight on with a welcome toast.
        PrefsHelper.saveUserData(ctx(), new JSONArray(RAVI));
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        waitFor(page::isFinishing);
        assertEquals("Welcome back ", toast());
        mainStarted(page);
        // Clears toasts so the guest check below can only see a toast the guest start made.
        ShadowToast.reset();
        PrefsHelper.saveUserData(ctx(), new JSONArray("[\"001\",\"guest\",\"guest@mail.com\",\"1234567889\",\"guest\",\"\",\"null\"]"));
        FirstPage guest = Robolectric.buildActivity(FirstPage.class).setup().get();
        waitFor(guest::isFinishing);
        mainStarted(guest);
        // A saved guest record also goes straight in, but with no toast.
        assertNull(toast());
    }

    @Test
    public void emptiedRecordOrInactiveUserGetsTheRoleChoices() throws Exception {
        // An empty record is not a session, so the role choices show.
        PrefsHelper.saveUserData(ctx(), new JSONArray());
        assertFalse(welcome().isFinishing());
        // The quoted "2" occurs only as the first field of the record, so only the id changes to
        // 3, and the page still shows the role choices.
        PrefsHelper.saveUserData(ctx(), new JSONArray(RAVI.replace("\"2\"", "\"3\"")));
        assertFalse(welcome().isFinishing());
    }

    @Test
    public void backWithRoleChosenReturnsToWelcome() {
        FirstPage page = welcome();
        page.supervisorLoginView.performClick();
        // With a role chosen, back hides the sign-in form and shows the welcome layout instead of
        // leaving.
        page.onBackPressed();
        assertTrue(page.welcomeLayout.isShown());
        assertFalse(page.signInContainer.isShown() || page.isFinishing());
        page.userLoginView.performClick();
        // The on-screen back link does what the back key does.
        page.backWelcomeView.performClick();
        assertTrue(page.welcomeLayout.isShown());
        page.onBackPressed(); // no role chosen: back leaves the page
        assertTrue(page.isFinishing());
    }
}
