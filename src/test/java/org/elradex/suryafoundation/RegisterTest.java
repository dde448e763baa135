/*
 * Robolectric tests of registration in Register_me. The details form is checked field by field,
 * and a valid form reveals the photo section. The test attaches a personal photo through the
 * gallery chooser and a document photo through the camera, then registers. Success shows a dialog
 * with the new register id, phone and password, then opens the main activity. Refusals cover a
 * missing image, a failing URL, an already registered document number and a reply that is not
 * JSON.
 */
package org.elradex.suryafoundation;

import static org.elradex.suryafoundation.FirstPageTest.*;
import static org.elradex.suryafoundation.TestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.TextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.RegisterResponseListener;

@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * An 8 by 8 ARGB bitmap used as every picked or captured photo.
     */
    static Bitmap photo() {
        return Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
    }

    /**
     * Fills the four details and presses sign-up, which runs the form checks.
     */
    static void fill(Register_me r, String name, String email, String doc, String mobile) {
        r.nameInput.setText(name);
        r.emailInput.setText(email);
        r.adharNumberInput.setText(doc);
        r.mobileNumberInput.setText(mobile);
        r.signUpButton.performClick();
    }

    /**
     * Presses a camera button, checks that it started an image-capture Intent, and answers with
     * RESULT_OK and a bitmap in the "data" extra. That is how a capture result comes back when no
     * output file was given.
     */
    static void camera(Register_me r, TextView button) {
        button.performClick();
        Intent capture = shadowOf(r).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(r).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra("data", photo()));
    }

    /**
     * Text of a view in the dialog, trimmed before comparison.
     */
    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString().trim();
    }

    @Test
    public void registerWithPhotosCreatesAccountAndOpensMain() throws Exception {
        FirstPage page = welcome();
        page.userLoginView.performClick();
        page.findViewById(R.id.register).performClick();
        Register_me r = Robolectric.buildActivity(Register_me.class, shadowOf(page).getNextStartedActivity()).setup().get();
        // A 10-digit number starting with 9: the nanoTime remainder below 10^9, padded to 9
        // digits, e.g. 12345 gives 9000012345. The document number is made unique from nanoTime
        // too, because the backend refuses a document number that is already registered.
        String phone = String.format("9%09d", System.nanoTime() % 1_000_000_000L);
        fill(r, "Test Person", "test@mail.example", "DOC" + System.nanoTime(), phone);
        assertTrue(r.photoSectionLayout.isShown());
        r.personalImageButton.performClick();
        Intent pick = shadowOf(r).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, pick.getAction());
        // The gallery pick is answered with a content URI, and the shadow content resolver serves
        // PNG bytes of the test bitmap for it, so the activity can decode the image.
        Uri uri = Uri.parse("content://media/external/images/media/7");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo().compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(r.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(r).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(uri));
        camera(r, r.captureAdharImageButton);
        assertTrue(r.personalImageView.isShown() && r.adharImageView.isShown());
        r.registerButton.performClick();
        // The reply arrives asynchronously, and the success dialog is recognised by its dismiss
        // button.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.dismiss) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        String id = text(d, R.id.register_id_text);
        assertTrue(id.startsWith("SF"));
        assertEquals(phone, text(d, R.id.phone_number_text));
        assertFalse(text(d, R.id.password_text).isEmpty());
        String served = "https://www.ngo-portal.example/master/admin_final/";
        // Both uploaded images are fetched back by the new register id; fetch throws if either one
        // is not served, and the two must not be the same bytes.
        assertNotEquals(fetch(served + "profile_images/" + id + ".jpg"), fetch(served + "adhar_images/" + id + ".jpg"));
        // Dismissing the dialog starts the main activity, and the stored user then holds the new
        // id and name.
        d.findViewById(R.id.dismiss).performClick();
        mainStarted(r);
        assertEquals(id, user().getString(6));
        assertEquals("Test Person", user().getString(1));
    }

    @Test
    public void detailsAreCheckedInOrder() {
        Register_me r = Robolectric.buildActivity(Register_me.class).setup().get();
        // Each call fills one more field, and the error moves to the first field still empty or
        // invalid; e.g. a 5-digit mobile is flagged once the document number passes. The photo
        // section stays hidden while any check fails.
        fill(r, "", "", "", "");
        assertEquals("Some Fields are missing", toast());
        assertNotNull(r.nameInput.getError());
        fill(r, "A", "", "", "");
        assertNull(r.nameInput.getError());
        assertNotNull(r.emailInput.getError());
        fill(r, "A", "a@b.c", "", "");
        assertNotNull(r.adharNumberInput.getError());
        fill(r, "A", "a@b.c", "DOC1", "98765");
        assertNull(r.adharNumberInput.getError());
        assertNotNull(r.mobileNumberInput.getError());
        assertFalse(r.photoSectionLayout.isShown());
    }

    @Test
    public void missingImageKnownDocumentOrFailedRequestIsRefused() {
        Register_me r = Robolectric.buildActivity(Register_me.class).setup().get();
        // With only the personal photo, register is refused locally: no dialog of any kind was
        // shown, and the button stays visible.
        fill(r, "A", "a@b.c", "DOC500002", "9876500002");
        camera(r, r.capturePersonalImageButton);
        r.registerButton.performClick();
        assertEquals("Please upload all the documents", toast());
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(r.registerButton.isShown());
        Register_me again = Robolectric.buildActivity(Register_me.class).setup().get();
        fill(again, "A", "a@b.c", "DOC500002", "9876500002");
        camera(again, again.capturePersonalImageButton);
        camera(again, again.captureAdharImageButton);
        // registrationUrl is a public field. The test points it at MISSING so the request fails,
        // expects TRY_AGAIN with the progress dialog dismissed, then restores the URL.
        String url = again.registrationUrl;
        again.registrationUrl = MISSING;
        again.registerButton.performClick();
        waitFor(() -> TRY_AGAIN.equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(again.registerButton.isShown());
        again.registrationUrl = url;
        again.registerButton.performClick(); // the document number is already registered: "failed"
        waitFor(() -> NO_USER.equals(toast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A reply that is not JSON, passed straight to the listener with a fresh ProgressDialog,
        // also gives TRY_AGAIN and leaves the register button shown.
        new RegisterResponseListener(again, new ProgressDialog(again)).onResponse("<html>");
        assertEquals(TRY_AGAIN, toast());
        assertTrue(again.registerButton.isShown());
    }
}
