/*
 * Robolectric tests of the app's simpler screens: the contact form's field checks and submission,
 * the about, terms and privacy texts and their cross links, the back buttons of five pages, and
 * the donation WebView. The WebView part covers its progress bar, its link handling and its back
 * navigation. Buttons are pressed with MainActivityTest.click, and started screens are checked
 * with assertOpened.
 */
package org.elradex.suryafoundation;

import static org.elradex.suryafoundation.MainApplication.MainActivityTest.assertOpened;
import static org.elradex.suryafoundation.MainApplication.MainActivityTest.click;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.elradex.suryafoundation.MainApplication.About_Us;
import org.elradex.suryafoundation.MainApplication.Settings;
import org.elradex.suryafoundation.MainApplication.Terms_and_conditions;
import org.elradex.suryafoundation.MainApplication.events_images.events;
import org.elradex.suryafoundation.MainApplication.make_donation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class PagesTest {

    /**
     * Text of a TextView found by id in the activity's layout.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void contactChecksFieldsInOrderThenSends() {
        Contact_us c = Robolectric.buildActivity(Contact_us.class).setup().get();
        // With the first i fields filled, pressing OK must flag exactly field i and leave the
        // later fields unmarked. So the checks run in field order and stop at the first empty
        // field, and the activity stays open until all five are filled.
        EditText[] fields = {c.firstNameField, c.lastNameField, c.emailField, c.mobileField, c.messageField};
        // The last name carries System.nanoTime(), so every run sends a different message.
        String[] values = {"Test", "Writer" + System.nanoTime(), "test.writer@mail.example", "9876543210", "When is the next health camp?"};
        for (int i = 0; i < fields.length; i++) {
            click(c, R.id.btnOK);
            assertEquals("This field is necessary", String.valueOf(fields[i].getError()));
            for (int j = i + 1; j < fields.length; j++) assertNull(fields[j].getError());
            assertFalse(c.isFinishing());
            fields[i].setText(values[i]);
        }
        click(c, R.id.btnOK);
        // Sending goes to the backend, so the test waits for the activity to finish and then
        // expects the success toast.
        TestSupport.waitFor(c::isFinishing);
        assertEquals("Your Request has been processed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoPagesShowTheirTextsAndLinks() {
        About_Us about = Robolectric.buildActivity(About_Us.class).setup().get();
        assertTrue(text(about, R.id.about_us_text).startsWith("Bright Path Trust is a non-governmental organization"));
        // Each link on the about page opens its page, and the about page itself stays open
        // afterwards.
        int[] aboutLinks = {R.id.go_to_privacy, R.id.go_to_contact_us, R.id.go_to_terms};
        Class<?>[] aboutScreens = {Privacy_Policy.class, Contact_us.class, Terms_and_conditions.class};
        for (int i = 0; i < 3; i++) {
            click(about, aboutLinks[i]);
            assertOpened(about, aboutScreens[i]);
        }
        assertFalse(about.isFinishing());

        Terms_and_conditions terms = Robolectric.buildActivity(Terms_and_conditions.class).setup().get();
        assertTrue(terms.termsText.getText().toString().contains("Website Terms and Conditions of Use"));
        int[] termsLinks = {R.id.go_to_privacy, R.id.go_to_contact_us, R.id.go_to_about};
        Class<?>[] termsScreens = {Privacy_Policy.class, Contact_us.class, About_Us.class};
        for (int i = 0; i < 3; i++) {
            click(terms, termsLinks[i]);
            assertOpened(terms, termsScreens[i]);
        }

        Privacy_Policy privacy = Robolectric.buildActivity(Privacy_Policy.class).setup().get();
        assertTrue(text(privacy, R.id.privacy_policy_text).contains("Information Collection and Use"));

        // Terms_and_conditions is closed by a view with id go_back_from_about_us, the same id the
        // about page uses.
        Activity[] pages = {about, terms, privacy,
                Robolectric.buildActivity(Settings.class).setup().get(), Robolectric.buildActivity(events.class).setup().get()};
        int[] backs = {R.id.go_back_from_about_us, R.id.go_back_from_about_us, R.id.go_back_from_privacy,
                R.id.go_back_from_settings, R.id.go_back_from_events};
        for (int i = 0; i < pages.length; i++) {
            click(pages[i], backs[i]);
            assertTrue(pages[i].isFinishing());
        }
    }

    @Test
    public void donationPageLoadsAndBackWalksItsHistory() {
        // The WebView starts on the donation page with JavaScript enabled.
        make_donation d = Robolectric.buildActivity(make_donation.class).setup().get();
        ShadowWebView web = shadowOf(d.webView);
        assertEquals("https://www.charity.example/master/../donate/", web.getLastLoadedUrl());
        assertTrue(d.webView.getSettings().getJavaScriptEnabled());
        // Progress callbacks are fired by hand: below 100 the bar is shown with that value, and at
        // 100 it is hidden.
        web.getWebChromeClient().onProgressChanged(d.webView, 40);
        assertEquals(View.VISIBLE, d.progressBar.getVisibility());
        assertEquals(40, d.progressBar.getProgress());
        web.getWebChromeClient().onProgressChanged(d.webView, 100);
        assertEquals(View.GONE, d.progressBar.getVisibility());

        // shouldOverrideUrlLoading returns true and loads the link itself in the same WebView.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(d.webView, "https://www.charity.example/donate/upi"));
        assertEquals("https://www.charity.example/donate/upi", web.getLastLoadedUrl());
        // the WebView's own history of the two pages (Robolectric keeps none by itself)
        web.pushEntryToHistory("https://www.charity.example/master/../donate/");
        web.pushEntryToHistory("https://www.charity.example/donate/upi");
        // With two pages in history, the first back press goes back one page and keeps the
        // activity. The second press, with no page left to go back to, finishes it.
        d.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(d.isFinishing());
        d.onBackPressed();
        assertTrue(d.isFinishing());
    }
}
