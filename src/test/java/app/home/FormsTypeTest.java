/*
 * Checks the main screen's form types tab from start to finish. It logs a user in through stored
 * preferences, opens the tab and pages through its three slider pages, checking which form link
 * shows, the accent colour and how many programs are listed on each. It then follows "view all"
 * into All_Forms_Types, goes back, and expects that bringing the main screen back empties the
 * list, profile and image keys in PrefsHelper. waitFor polls until each asynchronous load has
 * finished, so the assertions run on loaded views.
 */
package app.home;

import static org.elradex.suryafoundation.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import org.elradex.suryafoundation.MainApplication.MainActivity;
import org.elradex.suryafoundation.MainApplication.fragments.All_Forms_Types;
import org.elradex.suryafoundation.R;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import app.PrefsHelper;
import app.payment.FormFourTest;

@RunWith(RobolectricTestRunner.class)
public class FormsTypeTest {

    @Test
    public void formTypesTabPagesAndViewAll() throws Exception {
        Context ctx = RuntimeEnvironment.getApplication();
        // The user record must be stored before MainActivity is built, so the screen is set up
        // with that user present.
        PrefsHelper.saveUserData(ctx, new JSONArray(FormFourTest.USER));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.findViewById(R.id.forms_type).performClick();
        // Both the fragment swap and the programs adapter arrive after the click returns, so the
        // test polls instead of asserting straight away.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.fragmentview) instanceof FormsTypeFragment);
        FormsTypeFragment tab = (FormsTypeFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragmentview);
        waitFor(() -> tab.latestPrograms.getAdapter() != null);

        assertEquals(3, tab.projectsSlider.getAdapter().getCount());
        assertEquals("[Education, Health, Livelihood]", tab.titles.toString());
        int red = ContextCompat.getColor(ctx, R.color.text_red), green = ContextCompat.getColor(ctx, R.color.dark_green);
        // Expected values per page: page 0 lists 2 programs in red, page 1 lists 2 in green, and
        // page 2 lists 1 in red.
        int[] items = {2, 2, 1};
        int[] colours = {red, green, red};
        for (int page = 0; page < 3; page++) {
            tab.projectsSlider.setCurrentItem(page);
            assertEquals(page, tab.currentPage);
            // Only page 0 shows the form 03 link, and every other page shows the form 04 link, so
            // the two always swap together.
            assertEquals(page == 0 ? View.VISIBLE : View.GONE, tab.form03Text.getVisibility());
            assertEquals(page == 0 ? View.GONE : View.VISIBLE, tab.form04Text.getVisibility());
            assertEquals(colours[page], tab.loveToDoText.getCurrentTextColor());
            assertEquals(colours[page], tab.viewAllText.getBackgroundTintList().getDefaultColor());
            assertEquals(items[page], tab.latestPrograms.getAdapter().getItemCount());
        }

        tab.viewAllText.performClick();
        Intent viewAll = shadowOf(main).getNextStartedActivity();
        assertEquals(All_Forms_Types.class.getName(), viewAll.getComponent().getClassName());
        // These keys are stored after leaving the main screen, so the checks at the end can show
        // that restarting the main screen empties them.
        PrefsHelper.saveListKey(ctx, Collections.singletonMap("applicant_name", "Asha"));
        PrefsHelper.saveProfileKey(ctx, "abc");
        // Pause and stop the main screen, as the platform does when another activity comes to the
        // front, so that restart and resume below run its return path.
        controller.pause().stop();
        All_Forms_Types all = Robolectric.buildActivity(All_Forms_Types.class, viewAll).setup().get();
        waitFor(() -> all.latestUpdates.getAdapter() != null);
        assertEquals(5, all.latestUpdates.getAdapter().getItemCount());
        all.findViewById(R.id.go_back_from_all_forms_types).performClick();
        assertTrue(all.isFinishing());

        // Restarting the main screen is what the final assertions hinge on: the list key reads
        // back as an empty JSON object, and the profile and image keys read back as empty strings.
        controller.restart().resume();
        assertEquals("{}", PrefsHelper.getListKey(ctx));
        assertEquals("", PrefsHelper.getProfileKey(ctx));
        assertEquals("", PrefsHelper.getImageKey(ctx));
    }
}
