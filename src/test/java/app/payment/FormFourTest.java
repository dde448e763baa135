/*
 * End-to-end Robolectric tests for form "four". A guest is refused and a logged-in user fills page
 * one, where the form type, job profile and pin code lookup fill the amount, city, state and post
 * office. The user then adds pictures on page two and confirms, which opens Payment_and_pdf. Other
 * tests cover payment going from unpaid to paid with a PDF viewer, page one's field checks in
 * order, and page two's reply and failure handling. The static helpers and USER are shared with
 * other test classes.
 */
package app.payment;

import static org.elradex.suryafoundation.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.elradex.suryafoundation.FirstPage;
import org.elradex.suryafoundation.MainApplication.MainActivity;
import org.elradex.suryafoundation.MainApplication.myforms.form_one_and_two;
import org.elradex.suryafoundation.MainApplication.myforms.form_one_two.Payment_and_pdf;
import org.elradex.suryafoundation.R;
import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowListPopupWindow;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Map;

import app.PrefsHelper;
import app.home.FormsTypeFragment;
import app.pdf.PdfViewerDialog;
import easypay.appinvoke.manager.PaytmAssist;

@RunWith(RobolectricTestRunner.class)
public class FormFourTest {
    /**
     * A logged-in user record in the JSON array shape that PrefsHelper.saveUserData stores, and it
     * is reused by FormsTypeTest.
     */
    public static final String USER = "[\"2\",\"Ravi Kumar\",\"ravi.kumar@mail.example\",\"9876500002\",\"user\",\"\",\"SF100002\"]";
    /**
     * A guest record, which the form types tab refuses when opening form four.
     */
    static final String GUEST = "[\"001\",\"guest\",\"guest@mail.com\",\"1234567889\",\"guest\",\"\",\"null\"]";
    final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Payment tests set the assist answer to paid through a static setter, so it is reset after
     * each test to keep it from carrying into the next one.
     */
    @After
    public void unpaid() {
        PaytmAssist.setAnswerPaidForTest(false);
    }

    /** Main screen's form types tab on the given page, with the form types stored by FirstPage. */
    public static FormsTypeFragment formTypesTab(String user, int page) throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        PrefsHelper.saveUserData(ctx, new JSONArray(user));
        // FirstPage loads and stores the form types under formtypekey asynchronously, so the tab
        // is only opened once that preference is non-empty.
        Robolectric.buildActivity(FirstPage.class).setup();
        waitFor(() -> !PreferenceManager.getDefaultSharedPreferences(ctx).getString("formtypekey", "").isEmpty());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.forms_type).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragmentview) instanceof FormsTypeFragment);
        FormsTypeFragment tab = (FormsTypeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentview);
        waitFor(() -> tab.latestPrograms.getAdapter() != null);
        tab.projectsSlider.setCurrentItem(page);
        return tab;
    }

    /**
     * Searches the activity's fragment manager for the first fragment of the given type, because
     * the form's pager pages are only reachable this way, and fails the test if none exists.
     */
    public static <T extends Fragment> T page(FragmentActivity form, Class<T> type) {
        for (Fragment f : form.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no " + type);
    }

    /**
     * Opens the dropdown and clicks the given row in the latest popup list. getView builds the row
     * view, so the click listener receives a real view, with the position and id both set to row.
     */
    public static void choose(AutoCompleteTextView field, int row) {
        field.showDropDown();
        ListView list = ShadowListPopupWindow.getLatestListPopupWindow().getListView();
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
    }

    public static void type(TextView field, String text) {
        // A plain setText fires the field's text watchers, the same as typing would.
        field.setText(text);
    }

    /** Taps a picture button and hands back a camera thumbnail, or a gallery pick when gallery. */
    public static void picture(Activity host, View button, boolean gallery) {
        // The click starts a camera or gallery intent, which is kept so the result can be
        // delivered against it.
        button.performClick();
        Intent asked = shadowOf(host).getNextStartedActivity();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        Intent data = new Intent();
        // A gallery pick returns a content URI whose stream holds a PNG; nanoTime keeps each URI
        // unique, so repeated picks don't collide.
        if (gallery) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            Uri uri = Uri.parse("content://media/external/images/media/" + System.nanoTime());
            shadowOf(host.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));
            data.setData(uri);
        } else {
            // A camera result carries the thumbnail bitmap in the "data" extra.
            data.putExtra("data", bitmap);
        }
        shadowOf(host).receiveResult(asked, Activity.RESULT_OK, data);
    }

    /**
     * Taps the positive button of the latest AlertDialog, which is the confirmation shown before a
     * form is submitted.
     */
    public static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private ActivityController<form_one_and_two> openForm() {
        return Robolectric.buildActivity(form_one_and_two.class,
                new Intent(ctx, form_one_and_two.class).putExtra("form_type", "four")).setup();
    }

    /**
     * The form type is chosen before the job profile, because the job choices come from the chosen
     * type. The pin code lookup finishes asynchronously, so row 1 of the post offices is picked
     * only once its adapter exists.
     */
    private void fillPageOne(FormOneFragment one, String doc) {
        one.formTypeInput.performClick();
        choose(one.formTypeInput, 0);
        one.jobProfileInput.performClick();
        choose(one.jobProfileInput, 1);
        type(one.applicantNameInput, "Kiran Pal");
        type(one.fatherNameInput, "Mohan Pal");
        type(one.mobileNumberInput, "9876512345");
        type(one.documentNumberInput, doc);
        type(one.addressInput, "H.No=12, Main Road");
        type(one.pinCodeInput, "110001");
        waitFor(() -> one.postOfficeInput.getAdapter() != null);
        choose(one.postOfficeInput, 1);
    }

    /** Job 16 up to the payment screen's intent. */
    private Intent submitFormFour(String doc) throws Exception {
        // A signature stored by an earlier form must not count, and the first register click below
        // is refused until this form's own signature is taken.
        PrefsHelper.saveSignatureKey(ctx, "an earlier form's signature");
        // Page 1 is used because the form 04 link is hidden on page 0.
        FormsTypeFragment tab = formTypesTab(GUEST, 1);
        tab.form04Text.performClick();
        assertEquals("Please login via register Id or create one", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(tab.getActivity()).getNextStartedActivity());
        // Swapping in the user record without rebuilding anything is enough for the next click to
        // open the form.
        PrefsHelper.saveUserData(ctx, new JSONArray(USER));
        tab.form04Text.performClick();
        Intent open = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(form_one_and_two.class.getName(), open.getComponent().getClassName());
        assertEquals("four", open.getStringExtra("form_type"));

        form_one_and_two form = Robolectric.buildActivity(form_one_and_two.class, open).setup().get();
        FormOneFragment one = page(form, FormOneFragment.class);
        fillPageOne(one, doc);
        assertEquals("Form One - Teacher Recruitment", one.formTypeView.getText().toString());
        assertEquals("400", one.amountInput.getText().toString());
        assertEquals(View.VISIBLE, one.belowFormsLayout.getVisibility());
        // Pin code 110001 fills the city and state and offers two post offices, of which row 1 is
        // Janpath H.O.
        assertEquals("Central Delhi", one.cityInput.getText().toString());
        assertEquals("Delhi", one.stateInput.getText().toString());
        assertEquals(2, one.postOfficeInput.getAdapter().getCount());
        assertEquals("Janpath H.O", one.postOfficeInput.getText().toString());
        assertTrue(one.nextButton.getBackground() != null);
        one.nextButton.performClick();
        assertEquals(1, form.viewPager.getCurrentItem());
        String stored = PrefsHelper.getListKey(ctx);
        // The stored list key holds these pairs. The address is stored with its comma turned into
        // a full stop, so "H.No=12, Main Road" becomes "H.No=12. Main Road".
        for (String pair : new String[] {"form_number=1", "job_profile=1", "job_amount=400", "address=H.No=12. Main Road", "document_no=" + doc, "city=Central Delhi"}) {
            assertTrue(stored, stored.contains(pair));
        }

        FormPageTwoFragment two = page(form, FormPageTwoFragment.class);
        // The personal picture comes from the camera and the adhar picture from the gallery, so
        // both result paths are exercised.
        picture(form, two.capturePersonalImageButton, false);
        picture(form, two.adharImageButton, true);
        two.registerButton.performClick();
        assertEquals("Please upload all the documents", ShadowToast.getTextOfLatestToast());
        picture(form, two.captureSignatureImageButton, false);
        assertEquals(View.VISIBLE, two.signatureImageView.getVisibility());
        two.registerButton.performClick();
        // Confirming starts an asynchronous submit, so the test waits for the payment intent to be
        // started.
        confirm();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        return shadowOf(form).getNextStartedActivity();
    }

    @Test
    public void formFourGuestRefusedUserSubmitsToPayment() throws Exception {
        Intent pay = submitFormFour("DOC" + System.nanoTime());
        assertEquals(Payment_and_pdf.class.getName(), pay.getComponent().getClassName());
        // form_id must consist of digits only.
        assertTrue(pay.getStringExtra("form_id").matches("\\d+"));
        assertEquals("400", pay.getStringExtra("amount"));
        assertEquals("make_pdf", pay.getStringExtra("make_me_pdf"));
    }

    @Test
    public void paymentUnpaidThenPaidShowsPdf() throws Exception {
        Payment_and_pdf pay = Robolectric.buildActivity(Payment_and_pdf.class, submitFormFour("DOC" + System.nanoTime())).setup().get();
        // The pay button appears only after the unpaid answer has come back, and the status then
        // names the amount.
        waitFor(() -> pay.payButton.getVisibility() == View.VISIBLE);
        assertTrue(pay.payButton.getBackground() != null);
        assertEquals("Payment of Rs. 400 not completed. The form's PDF is made once it is paid.", pay.paymentStatus.getText().toString());

        // With the answer set to paid, a pay click ends in the pdf_viewer dialog fragment.
        PaytmAssist.setAnswerPaidForTest(true);
        pay.payButton.performClick();
        waitFor(() -> pay.getSupportFragmentManager().findFragmentByTag("pdf_viewer") != null);
        assertEquals("Payment received. Form confirmed.", pay.paymentStatus.getText().toString());
        PdfViewerDialog pdf = (PdfViewerDialog) pay.getSupportFragmentManager().findFragmentByTag("pdf_viewer");
        String address = pdf.pdfAddressView.getText().toString();
        // The PDF is written under generatedpdfs as form_<formId>.pdf, and its text carries the
        // address as it was stored on page one.
        assertTrue(address, address.contains("/generatedpdfs/"));
        assertTrue(address, address.endsWith("/form_" + pay.formId + ".pdf"));
        assertTrue(fetch(address).contains("address: H.No=12. Main Road"));
        // The open button starts ACTION_VIEW on the same address that the dialog shows.
        pdf.openButton.performClick();
        Intent view = shadowOf(pay).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(address, view.getDataString());
    }

    @Test
    public void pageOneChecksInOrderSkipsFullProfilesAndRefusesUnknownPincode() throws Exception {
        PrefsHelper.saveUserData(ctx, new JSONArray(USER));
        // Form type 7 has jobs A, B and C with amounts 100, 200 and 300. Its last list is 5, 0 and
        // 9, and B, whose entry is 0, is left out of the choices.
        JSONArray type = new JSONArray().put("7").put("Form Seven").put("[\"A\",\"B\",\"C\"]").put("[\"100\",\"200\",\"300\"]").put("[\"5\",\"0\",\"9\"]");
        String reply = new JSONArray().put(type).toString();
        // The reply is stored as a string inside an outer JSON array under formtypekey, which is
        // where page one reads the form types from.
        PreferenceManager.getDefaultSharedPreferences(ctx).edit().putString("formtypekey", new JSONArray().put(reply).toString()).commit();
        form_one_and_two form = openForm().get();
        FormOneFragment one = page(form, FormOneFragment.class);
        TextView[] flagged = {one.formTypeInput, one.jobProfileInput, one.applicantNameInput, one.pinCodeInput, one.postOfficeInput};
        // Each round presses next, expects only flagged[i] to carry the error, then runs fixes[i].
        // This proves the fields are checked in this order and that only the first missing one is
        // flagged.
        Runnable[] fixes = {
                () -> choose(one.formTypeInput, 0),
                () -> choose(one.jobProfileInput, 1),
                () -> {
                    type(one.applicantNameInput, "Kiran Pal");
                    type(one.fatherNameInput, "Mohan Pal");
                    type(one.mobileNumberInput, "9876512345");
                    type(one.documentNumberInput, "DOC" + System.nanoTime());
                    type(one.addressInput, "Main Road");
                    // Five digits still count as a missing pin code, so the fourth round flags the
                    // pin code again.
                    type(one.pinCodeInput, "99999");
                },
                () -> {
                    // A six-digit pin code with no match shows a toast and leaves the city empty,
                    // so the post office is flagged next.
                    type(one.pinCodeInput, "999999");
                    waitFor(() -> "Enter Valid pincode".equals(ShadowToast.getTextOfLatestToast()));
                    assertEquals("", one.cityInput.getText().toString());
                },
                () -> {
                    type(one.postOfficeInput, "Janpath H.O");
                    type(one.cityInput, "Central Delhi");
                    type(one.stateInput, "Delhi");
                }};
        for (int i = 0; i < flagged.length; i++) {
            one.nextButton.performClick();
            assertEquals("Some Fields are missing", ShadowToast.getTextOfLatestToast());
            for (TextView field : flagged) {
                assertEquals(field == flagged[i] ? "This field is necessary" : null, field.getError() == null ? null : field.getError().toString());
            }
            fixes[i].run();
        }
        // With B left out, row 1 is C, so job_profile is stored as 2, C's index in the full list,
        // with amount 300.
        assertEquals("[A, C]", one.stateNames.toString());
        assertEquals("300", one.amountInput.getText().toString());
        one.nextButton.performClick();
        assertEquals(1, form.viewPager.getCurrentItem());
        String stored = PrefsHelper.getListKey(ctx);
        assertTrue(stored, stored.contains("job_profile=2") && stored.contains("form_number=7") && stored.contains("job_amount=300"));
    }

    @Test
    public void pageTwoChecksSubmitRepliesAndFailureAreTold() throws Exception {
        PrefsHelper.saveUserData(ctx, new JSONArray(USER));
        ActivityController<form_one_and_two> controller = openForm();
        FormPageTwoFragment first = page(controller.get(), FormPageTwoFragment.class);
        picture(controller.get(), first.capturePersonalImageButton, false);
        picture(controller.get(), first.captureAdharImageButton, false);
        picture(controller.get(), first.captureSignatureImageButton, false);
        // The adhar image key is kept so the test can check that a refused submit leaves it
        // untouched.
        String adhar = PrefsHelper.getImageKey(ctx);
        form_one_and_two form = controller.recreate().get(); // the pages are made anew, the images stay stored
        FormPageTwoFragment two = page(form, FormPageTwoFragment.class);
        form.viewPager.setCurrentItem(1);
        // Page one of the recreated form is empty, so register sends the pager back to page 0 with
        // a toast.
        two.registerButton.performClick();
        assertEquals("Fill up the form first", ShadowToast.getTextOfLatestToast());
        assertEquals(0, form.viewPager.getCurrentItem());
        assertEquals(adhar, PrefsHelper.getImageKey(ctx));

        // Each reply is paired with the toast it must produce, and none of them may start an
        // activity.
        String[][] replies = {{"already registered", "Already Registerd this adhar number "}, {"no", "Some Error Encountered , Refill the form"},
                {"-1", "Some Error Encountered , Refill the form"}, {"error", "Some Error Encountered , Refill the form"}};
        for (String[] reply : replies) {
            new FormSubmitResponseListener(two, new ProgressDialog(form)).onResponse(reply[0]);
            assertEquals(reply[1], ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(form).getNextStartedActivity());
        }
        // A list key holding only form_number is enough for register to go on to the confirm
        // dialog.
        PrefsHelper.saveListKey(ctx, Map.of("form_number", "1"));
        // Submitting to the MISSING address must fail. The TRY_AGAIN toast shows, the progress
        // dialog is closed, and the register button stays visible for another try.
        two.submitUrl = MISSING;
        two.registerButton.performClick();
        confirm();
        waitFor(() -> TRY_AGAIN.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(two.registerButton.isShown());
    }
}
