/*
 * Checks the My jobs screen of the signed-in user's filled forms. Choosing a form type loads its
 * list, a search text and a date narrow it, and refresh resets it. openMyJobs reaches the screen
 * as a user does, through FirstPage, MainActivity and the drawer. The other helpers drive the
 * dropdown, the search box and the date picker, then read names from the list adapter's items.
 * Loading a type sets a new adapter, which is how pickType tells that the list has arrived.
 */
package org.elradex.suryafoundation.MainApplication;

import static org.elradex.suryafoundation.MainApplication.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.forms.FilledForm;
import app.forms.FormsAdapter;

import org.elradex.suryafoundation.FirstPage;
import org.elradex.suryafoundation.MainApplication.Forms_Filled_List.My_jobs;
import org.elradex.suryafoundation.R;
import org.elradex.suryafoundation.TestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyJobsTest {

    /** Signed in as SF100002: the app starts, fetches the form types, welcomes back, and My jobs opens from the drawer. */
    static My_jobs openMyJobs() {
        signIn(false);
        FirstPage page = Robolectric.buildActivity(FirstPage.class).setup().get();
        // A saved session makes FirstPage finish by itself, and its started intent is used to
        // build MainActivity.
        TestSupport.waitFor(page::isFinishing);
        MainActivity a = Robolectric.buildActivity(MainActivity.class, shadowOf(page).getNextStartedActivity()).setup().get();
        settle(a);
        // settle has let the home tab's replies land before My jobs is opened from the drawer.
        click(a, R.id.my_jobs);
        return Robolectric.buildActivity(My_jobs.class, shadowOf(a).getNextStartedActivity()).setup().get();
    }

    static void pickType(My_jobs m, int index) {
        // The current adapter is kept so the wait below can tell when the chosen type's list has
        // replaced it.
        RecyclerView.Adapter<?> before = m.formsList.getAdapter();
        // the row tap of the dropdown's list, with the id its adapter gives
        m.formDropdown.getOnItemClickListener().onItemClick(null, null, index, m.formDropdown.getAdapter().getItemId(index));
        TestSupport.waitFor(() -> m.formsList.getAdapter() != before);
        // Once the list is in, the latest dialog the screen showed must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static List<FilledForm> rows(My_jobs m) {
        // Reads the current adapter's own items, so it sees exactly the list as filtered at that
        // moment.
        return ((FormsAdapter) m.formsList.getAdapter()).items;
    }

    static List<String> names(My_jobs m) {
        List<String> names = new ArrayList<>();
        for (FilledForm f : rows(m)) names.add(f.name);
        return names;
    }

    static void search(My_jobs m, String text) {
        m.searchInput.setText(text);
        click(m, R.id.search_today_go);
    }

    /**
     * The month is zero-based as in DatePickerDialog, so month 2 shows as 03 and month 10 as 11 on
     * the button, while the day is not zero-padded.
     */
    static void pickDate(My_jobs m, int year, int month, int day) {
        click(m, R.id.datedialo);
        DatePickerDialog d = (DatePickerDialog) ShadowDialog.getLatestDialog();
        d.updateDate(year, month, day);
        // Confirming with the positive button applies the date, and the idle runs what that
        // posted.
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void myJobsListsConfirmedFormsSearchesFiltersAndViews() {
        My_jobs m = openMyJobs();
        // The dropdown offers three form types.
        assertEquals(3, m.formDropdown.getAdapter().getCount());
        pickType(m, 0);
        assertEquals("Form One - Teacher Recruitment", m.formTypeLabel.getText().toString());
        // The full list is kept to compare with the list after refresh.
        List<String> names = names(m);
        assertTrue(names.contains("Kavita Singh"));
        assertFalse(names.contains("Pooja Rani"));
        FilledForm sunil = rows(m).get(names.indexOf("Sunil Yadav"));
        assertEquals("Primary Teacher", sunil.jobType);
        // The form date uses the same format as the date button, with the day unpadded.
        assertEquals("5-03-2024", sunil.date);
        assertEquals("Office Clerk", rows(m).get(names.indexOf("Kavita Singh")).jobType);

        row(m.formsList, names.indexOf("Sunil Yadav")).findViewById(R.id.pdf).performClick();
        Intent pdf = shadowOf(m).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, pdf.getAction());
        // The PDF opens in a viewer at the generated-pdfs address followed by the form's pdfName.
        assertEquals("https://www.formsportal.example/master/generatedpdfs/" + sunil.pdfName, pdf.getDataString());
        assertTrue(sunil.pdfName.endsWith(".pdf"));

        // A search by document id narrows the list to the one matching form and shows the refresh
        // button.
        search(m, "ADH100000001");
        assertEquals(List.of("Sunil Yadav"), names(m));
        assertEquals(View.VISIBLE, m.refreshButton.getVisibility());
        // A date equal to that form's date keeps it in the list while the search still applies.
        pickDate(m, 2024, 2, 5);
        assertEquals("5-03-2024", m.dateDialogButton.getText().toString());
        assertEquals(List.of("Sunil Yadav"), names(m));

        click(m, R.id.refreshlist);
        // Refresh restores the full list in the same order, hides itself and clears the search
        // text.
        assertEquals(names, names(m));
        assertEquals(View.GONE, m.refreshButton.getVisibility());
        assertEquals("", m.searchInput.getText().toString());
    }

    @Test
    public void searchAndDateFiltersCombineAndAFailedListIsTold() {
        My_jobs m = openMyJobs();
        pickType(m, 1);
        FormsAdapter all = (FormsAdapter) m.formsList.getAdapter();
        assertEquals("Nurse Assistant", rows(m).get(names(m).indexOf("Anil Gupta")).jobType);
        // An empty search changes nothing: the same adapter stays and refresh remains hidden.
        search(m, "");
        assertSame(all, m.formsList.getAdapter());
        assertEquals(View.GONE, m.refreshButton.getVisibility());

        pickDate(m, 2024, 10, 12);
        // Month 10 shows as 11 on the button, since months are zero-based.
        assertEquals("12-11-2024", m.dateDialogButton.getText().toString());
        assertEquals(List.of("Anil Gupta"), names(m));
        search(m, "Anil");
        assertEquals(List.of("Anil Gupta"), names(m));
        // The new date replaces the earlier one, and together with the name search it leaves
        // nothing.
        pickDate(m, 2024, 2, 5);
        assertEquals(List.of(), names(m));
        // A search that matches no id or name also leaves the list empty.
        search(m, "DOC-none");
        assertEquals(List.of(), names(m));

        // Pointing the screen's address at TestSupport.MISSING makes the next load fail, which
        // must show TRY_AGAIN and close the dialog.
        m.formsUrl = TestSupport.MISSING;
        m.formDropdown.getOnItemClickListener().onItemClick(null, null, 0, m.formDropdown.getAdapter().getItemId(0));
        TestSupport.waitFor(() -> TestSupport.TRY_AGAIN.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
