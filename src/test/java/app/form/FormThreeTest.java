/*
 * Robolectric tests of form three from start to end. They cover opening it from the form types
 * tab, page one's ordered field checks and pincode lookups, storing the details, and uploading
 * with images through to the generated PDF. They also cover the replies and network failures the
 * upload step must report. Typing, choosing, pictures, confirming and page lookup are shared from
 * FormFourTest, and waitFor, fetch, MISSING and TRY_AGAIN come from TestSupport.
 */
package app.form;

import static app.payment.FormFourTest.USER;
import static app.payment.FormFourTest.choose;
import static app.payment.FormFourTest.confirm;
import static app.payment.FormFourTest.page;
import static app.payment.FormFourTest.picture;
import static app.payment.FormFourTest.type;
import static org.elradex.suryafoundation.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.elradex.suryafoundation.MainApplication.myforms.form_three;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import app.PrefsHelper;
import app.home.FormsTypeFragment;
import app.payment.FormFourTest;
import app.pdf.PdfViewerDialog;

@RunWith(RobolectricTestRunner.class)
public class FormThreeTest {
    /**
     * The application context used for the saved user and for the stored form details.
     */
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Fills page one's plain text fields. The two arrays must stay the same length and aligned
     * index by index. The pincodes, posts, district, birth date and checkbox are left to each
     * test.
     */
    private void fillAll(FormThreePageOneFragment one, String adhar) {
        TextView[] fields = {one.usernameField, one.fatherHusbandNameField, one.residentialAddressField, one.residentialThanaField,
                one.residentialTehsilField, one.patraVyavharAddressField, one.patraVyavharPostField, one.patraVyavharThanaField,
                one.patraVyavharTehsilField, one.patraVyavharJilaField, one.vikashKhandNameField, one.fathersAgeField, one.vplNumberField,
                one.adharNumberField, one.mobileNumberField, one.emailIdField, one.gramPradhanNameField, one.gramPradhanMobileField};
        // "Pal, Kiran", "5, Ring Road" and "Block=Chinhat" test how separators survive storage:
        // the later assertions expect commas turned into dots and "=" kept.
        String[] texts = {"Pal, Kiran", "Mohan Pal", "5, Ring Road", "Kotwali", "Sadar", "5, Ring Road", "Janpath H.O", "Kotwali",
                "Sadar", "Central Delhi", "Block=Chinhat", "58", "VPL77", adhar, "9876512345", "kiran@mail.example", "Ram Lal", "9876511111"};
        for (int i = 0; i < fields.length; i++) type(fields[i], texts[i]);
    }

    private void pickBirthDate(FormThreePageOneFragment one) {
        // Opens the picker and confirms year 2001, month index 2, day 5. DatePicker months start
        // at 0, so the view is expected to read 2001-03-05.
        one.dateOfBirthView.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2001, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the picker's result reach the view before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void formThreeUploadMakesPdf() throws Exception {
        FormsTypeFragment tab = FormFourTest.formTypesTab(USER, 0);
        // The third form's entry must start form_three with the extra form_type set to "three".
        tab.form03Text.performClick();
        Intent open = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals("three", open.getStringExtra("form_type"));
        form_three form = Robolectric.buildActivity(form_three.class, open).setup().get();
        FormThreePageOneFragment one = page(form, FormThreePageOneFragment.class);
        // Submitting an empty page gives a toast and an error on the first empty field only, which
        // is why the next field has none.
        one.registerButton.performClick();
        assertEquals("Some Fields are missing", ShadowToast.getTextOfLatestToast());
        assertEquals("This field is necessary", one.usernameField.getError().toString());
        assertNull(one.fatherHusbandNameField.getError());

        // nanoTime makes a number that is unlikely to repeat between runs.
        String adhar = "ADH" + System.nanoTime();
        fillAll(one, adhar);
        // A live pincode lookup: 226001 must set the district to Lucknow and fill the post list,
        // and the first post is then chosen.
        type(one.residentialPincodeField, "226001");
        waitFor(() -> one.residentialPostField.getAdapter() != null);
        assertEquals("Lucknow", one.residentialJilaField.getText().toString());
        choose(one.residentialPostField, 0);
        type(one.patraVyavharPincodeField, "110001");
        waitFor(() -> one.patraVyavharPostField.getAdapter() != null);
        // 110001 must offer exactly two posts.
        assertEquals(2, one.patraVyavharPostField.getAdapter().getCount());
        pickBirthDate(one);
        assertEquals("2001-03-05", one.dateOfBirthView.getText().toString());
        one.highSchoolCheckBox.performClick();
        one.registerButton.performClick();
        // A complete page moves the pager to the upload page and stores the details as key=value
        // pairs, which are read back through getListKey.
        assertEquals(1, form.viewPager.getCurrentItem());
        String stored = PrefsHelper.getListKey(ctx);
        // Checkboxes are stored as true or false, and a field that was never filled is stored as
        // the text null.
        for (String pair : new String[] {"residential_post=Hazratganj S.O", "residential_jila=Lucknow", "residential_address=5. Ring Road",
                "date_of_birth=2001-03-05", "adhar_number=" + adhar, "highschool=true", "others=false", "company_name=null"}) {
            assertTrue(stored, stored.contains(pair));
        }

        DocumentUploadFragment two = page(form, DocumentUploadFragment.class);
        picture(form, two.personalImageButton, true);
        picture(form, two.captureAdharButton, false);
        two.submitButton.performClick();
        confirm();
        // Waits on the real network until the dialog is added, which happens only after both the
        // upload reply and the PDF reply succeed.
        waitFor(() -> form.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof PdfViewerDialog));
        assertTrue(ShadowToast.showedToast("Form Successfully Uploaded"));
        PdfViewerDialog pdf = page(form, PdfViewerDialog.class);
        // The address must end in /generatedpdfs/form_<digits>.pdf; the raw reply is the message
        // printed if it does not.
        assertTrue(pdf.reply, pdf.pdfAddressView.getText().toString().matches(".*/generatedpdfs/form_\\d+\\.pdf"));
        // The text fetched from that address must carry the submitted values, with the comma in
        // the name turned into a dot.
        String sent = fetch(pdf.pdfAddressView.getText().toString());
        assertTrue(sent, sent.contains("username: Pal. Kiran") && sent.contains("vikas_khand_name: Block=Chinhat"));
        shadowOf(Looper.getMainLooper()).idle();
        // Once laid out, the address's first line must fit within the view's width, so a long
        // address wraps rather than running past the edge.
        assertTrue(pdf.pdfAddressView.getLayout().getLineWidth(0) <= pdf.pdfAddressView.getWidth());
    }

    /**
     * Opens form three directly with a saved user, without going through the tab.
     */
    private ActivityController<form_three> openForm() throws Exception {
        PrefsHelper.saveUserData(ctx, new JSONArray(USER));
        return Robolectric.buildActivity(form_three.class, new Intent(ctx, form_three.class).putExtra("form_type", "three")).setup();
    }

    @Test
    public void pageOneChecksInOrderUnknownPincodeAndLeavingBeforeTheReply() throws Exception {
        ActivityController<form_three> controller = openForm();
        form_three form = controller.get();
        FormThreePageOneFragment one = page(form, FormThreePageOneFragment.class);
        fillAll(one, "ADH1");
        // The checks' order: each submit must flag exactly one field, in this order, and the
        // paired step below moves the check on. The residential pincode is flagged first empty and
        // then as 22600; the district is flagged empty and then as "District". The correspondence
        // pincode and the birth date follow.
        TextView[] flagged = {one.residentialPincodeField, one.residentialPincodeField, one.residentialPostField, one.residentialJilaField,
                one.residentialJilaField, one.patraVyavharPincodeField, one.dateOfBirthView};
        Runnable[] fixes = {
                () -> type(one.residentialPincodeField, "22600"),
                () -> {
                    type(one.residentialPincodeField, "999999");
                    waitFor(() -> "Enter Valid pincode".equals(ShadowToast.getTextOfLatestToast()));
                },
                () -> type(one.residentialPostField, "Hazratganj S.O"),
                () -> type(one.residentialJilaField, "District"),
                () -> type(one.residentialJilaField, "Lucknow"),
                () -> {
                    type(one.patraVyavharPincodeField, "110001");
                    waitFor(() -> one.patraVyavharPostField.getAdapter() != null);
                },
                () -> pickBirthDate(one)};
        for (int i = 0; i < flagged.length; i++) {
            one.registerButton.performClick();
            assertEquals(0, form.viewPager.getCurrentItem());
            for (TextView field : flagged) {
                // Only the currently expected field may carry an error; every other listed field,
                // including those already corrected, must have none.
                assertEquals(field == flagged[i], field.getError() != null);
            }
            fixes[i].run();
        }
        one.registerButton.performClick();
        assertEquals(1, form.viewPager.getCurrentItem());
        // The test passes only if the late reply, delivered by the sleep and the idle after the
        // destroy, causes no crash.
        type(one.residentialPincodeField, "110001"); // its reply comes after the screen has gone
        controller.pause().stop().destroy();
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void uploadChecksRepliesAndFailuresAreTold() throws Exception {
        form_three form = openForm().get();
        DocumentUploadFragment two = page(form, DocumentUploadFragment.class);
        // Images are present but no details are stored. The submit must send the user back to page
        // 0 with a toast, and the button must stay visible.
        picture(form, two.capturePersonalButton, false);
        picture(form, two.captureAdharButton, false);
        form.viewPager.setCurrentItem(1);
        two.submitButton.performClick();
        assertEquals("Fill up the form first", ShadowToast.getTextOfLatestToast());
        assertEquals(0, form.viewPager.getCurrentItem());
        assertTrue(two.submitButton.isShown());

        // Two unsuccessful upload replies, each paired with the toast it must produce; neither may
        // open a dialog.
        String[][] replies = {{"already registered", "Already Registerd this adhar number "}, {"no", "Some Error Encountered , Refill the form"}};
        for (String[] reply : replies) {
            new FormUploadListener(two, new ProgressDialog(form), two.formDataUrl).onResponse(reply[0]);
            assertEquals(reply[1], ShadowToast.getTextOfLatestToast());
            assertNull(ShadowDialog.getLatestDialog());
        }
        // A PDF reply without an address must not add a PdfViewerDialog.
        new PdfResponseListener(two, new ProgressDialog(form)).onResponse("no");
        assertTrue(form.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof PdfViewerDialog));

        // Minimal stored details let the submit pass its check. With formDataUrl set to MISSING,
        // the upload must fail with TRY_AGAIN, close its progress dialog and keep the submit
        // button.
        PrefsHelper.saveListKey(ctx, Map.of("username", "A"));
        two.formDataUrl = MISSING;
        two.submitButton.performClick();
        confirm();
        waitFor(() -> TRY_AGAIN.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(two.submitButton.isShown());
        two.pdfUrl = MISSING; // the form is stored, its PDF fails
        // A reply of "7" is treated as stored, so the PDF request starts and shows its progress
        // dialog; the failing PDF address then closes it with the same toast.
        new FormUploadListener(two, new ProgressDialog(form), two.formDataUrl).onResponse("7");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        waitFor(() -> TRY_AGAIN.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
