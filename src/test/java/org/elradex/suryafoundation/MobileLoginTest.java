/*
 * Robolectric tests of login by mobile number. The welcome page from FirstPageTest leads to
 * login_mobile, which checks the phone and document number, asks the backend and starts
 * Otp_verification with the reply in the "response" extra. That screen takes the code in four
 * chained boxes, checks it and opens the main activity. Backend replies arrive asynchronously, so
 * every step that depends on one goes through TestSupport.waitFor.
 */
package org.elradex.suryafoundation;

import static org.elradex.suryafoundation.FirstPageTest.*;
import static org.elradex.suryafoundation.TestSupport.waitFor;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MobileLoginTest {
    /**
     * Clicks user login and then login with mobile on the welcome page, and builds login_mobile
     * from the Intent those clicks started.
     */
    static login_mobile mobileLogin() {
        FirstPage page = welcome();
        page.userLoginView.performClick();
        page.loginWithMobileView.performClick();
        return Robolectric.buildActivity(login_mobile.class, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    /**
     * Fills both fields and presses the button even with bad input, so the screen's own checks
     * run.
     */
    static void enter(login_mobile m, String phone, String doc) {
        m.phoneNumberInput.setText(phone);
        m.documentNumberInput.setText(doc);
        m.loginWithMobileButton.performClick();
    }

    /**
     * Waits until a started activity is recorded (peek leaves it in place), then takes it and
     * checks that it targets Otp_verification.
     */
    static Intent otpIntent(login_mobile m) {
        waitFor(() -> shadowOf(m).peekNextStartedActivity() != null);
        Intent next = shadowOf(m).getNextStartedActivity();
        assertEquals(Otp_verification.class.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The OTP boxes move focus by themselves, so the box to type into is whichever view holds
     * focus in the window.
     */
    static EditText focused(Otp_verification o) {
        return (EditText) o.getWindow().getDecorView().findFocus();
    }

    /**
     * Types one character per setText; each entry is expected to move focus to the next box, so a
     * 4-character string fills boxes 1 to 4.
     */
    static void type(Otp_verification o, String text) {
        for (char c : text.toCharArray()) focused(o).setText(String.valueOf(c));
    }

    @Test
    public void phoneAndDocumentLeadToOtpScreen() throws Exception {
        login_mobile m = mobileLogin();
        assertEquals("user", m.userType);
        enter(m, "98765", "DOC500002");
        // A 5-digit number is refused with a toast before any request is made.
        assertEquals("Enter a 10 digit phone number", toast());
        enter(m, "9876500002", "DOC500002");
        JSONObject reply = new JSONObject(otpIntent(m).getStringExtra("response"));
        assertEquals("SF100002", reply.getString("register_id"));
    }

    @Test
    public void mobileLoginRefusesMissingDocumentAndUnknownOrMismatchedUsers() {
        login_mobile m = mobileLogin();
        // An empty document number gets the same toast as a short phone number.
        enter(m, "9876500002", "");
        assertEquals("Enter a 10 digit phone number", toast());
        // Both cases reach the backend: an unknown phone, and a known phone with a wrong document
        // number. Each should toast NO_USER. The toast count is taken before the call and waited
        // past, because the reply arrives later.
        for (String[] entry : new String[][] {{"9000000009", "DOC500002"}, {"9876500002", "DOC999999"}}) {
            int shown = ShadowToast.shownToastCount();
            enter(m, entry[0], entry[1]);
            waitFor(() -> ShadowToast.shownToastCount() > shown);
            assertEquals(NO_USER, toast());
        }
        // None of these cases started the OTP screen.
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void otpFromBackendTypedInChainedBoxesLogsIn() throws Exception {
        login_mobile m = mobileLogin();
        enter(m, "9876500002", "DOC500002");
        Otp_verification o = Robolectric.buildActivity(Otp_verification.class, otpIntent(m)).setup().get();
        assertTrue(o.smsMessageView.getText().toString().contains("9876500002"));
        // otp is filled asynchronously from the backend's SMS reply. The wrong code is the real
        // one plus 1, wrapped at 10000 and padded to 4 digits, e.g. 9999 becomes 0000.
        waitFor(() -> o.otp.length() == 4);
        o.findViewById(R.id.otp_edit_box1).requestFocus();
        type(o, String.format("%04d", (Integer.parseInt(o.otp) + 1) % 10000));
        o.findViewById(R.id.verify_otp).performClick();
        assertEquals("Please enter Correct Otp", toast());
        assertFalse(o.isFinishing());
        for (int i = 0; i < 4; i++) focused(o).setText(""); // deleting walks back
        assertEquals(R.id.otp_edit_box1, focused(o).getId());
        type(o, o.otp);
        o.findViewById(R.id.verify_otp).performClick();
        assertEquals("Login Successfull", toast());
        // mainStarted and user come from FirstPageTest; the test expects index 6 of the stored
        // user array to hold the register id.
        mainStarted(o);
        assertEquals("SF100002", user().getString(6));
    }
}
