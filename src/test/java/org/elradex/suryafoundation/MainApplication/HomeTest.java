/*
 * Checks the home tab of MainActivity and the post screens it leads to: the banner pager, the
 * latest updates and donor speak lists, the view-all links, and the Corresponding_post screen that
 * a tapped row opens. It reuses MainActivityTest's helpers to sign in as SF100002, wait for the
 * tab's replies with settle, and click rows laid out by row. The expected counts and texts are
 * those of the data the screens load.
 */
package org.elradex.suryafoundation.MainApplication;

import static org.elradex.suryafoundation.MainApplication.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import org.elradex.suryafoundation.MainApplication.Forms_Filled_List.My_jobs;
import org.elradex.suryafoundation.R;
import org.elradex.suryafoundation.TestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the row laid out by row and returns the next started activity's intent, read from the
     * application's shadow, or null if the tap started none.
     */
    static Intent tap(RecyclerView list, int position) {
        row(list, position).performClick();
        return shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void homeShowsBannersListsAndLinks() throws Exception {
        MainActivity a = main(false);
        HomeFragment h = (HomeFragment) settle(a);
        // Three banners give three indicator dots, starting on the first page.
        assertEquals(3, h.bannerPager.getAdapter().getCount());
        assertEquals(3, h.bannerIndicator.getChildCount());
        assertEquals(0, h.bannerPager.getCurrentItem());
        // The pager advances on its own, so the test waits for page 1 instead of swiping.
        TestSupport.waitFor(() -> h.bannerPager.getCurrentItem() == 1);
        assertEquals(3, h.latestUpdatesList.getAdapter().getItemCount());
        assertEquals(2, h.donarSpeakList.getAdapter().getItemCount());

        // Links and screens pair by index, so the two arrays must keep the same length and order.
        int[] links = {R.id.view_all_donar_speaks, R.id.view_receipt, R.id.read_more, R.id.view_all_updates, R.id.make_donation};
        Class<?>[] screens = {All_donars_Speak.class, My_jobs.class, About_Us.class, All_News.class, make_donation.class};
        for (int i = 0; i < links.length; i++) {
            click(a, links[i]);
            assertOpened(a, screens[i]);
        }
        a.bottomNavigation.setSelectedItemId(R.id.team); // home's view goes, and its banners stop turning
        settle(a);
        // Records the page after the switch; 4.5 s of real time plus a looper idle would give a
        // running banner timer its chance to turn it, so the page must not change.
        int page = h.bannerPager.getCurrentItem();
        Thread.sleep(4500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(page, h.bannerPager.getCurrentItem());
    }

    @Test
    public void tappedPostOpensWithItsHeaderTextAndImage() {
        HomeFragment h = (HomeFragment) settle(main(false));
        Intent news = tap(h.latestUpdatesList, 0);
        // A row of the latest updates list opens the post with view_for set to news.
        assertEquals("news", news.getStringExtra("view_for"));
        Corresponding_post post = Robolectric.buildActivity(Corresponding_post.class, news).setup().get();
        assertEquals("New Centre Opened", text(post, R.id.corresponding_header));
        // The body is trimmed, so whitespace around the text does not matter.
        assertEquals("Our new learning centre opened in Lucknow.", text(post, R.id.corresponding_text).trim());
        assertEquals("Latest News", text(post, R.id.initiaive_text));
        assertEquals("View News", text(post, R.id.go_back_from_view));
        android.widget.ImageView image = post.findViewById(R.id.corresponding_img);
        // The image loads asynchronously, so the test waits for a drawable.
        TestSupport.waitFor(() -> image.getDrawable() != null);
        // The back link finishes the post screen.
        click(post, R.id.go_back_from_view);
        assertTrue(post.isFinishing());

        Intent donor = tap(h.donarSpeakList, 0);
        Corresponding_post speak = Robolectric.buildActivity(Corresponding_post.class, donor).setup().get();
        assertEquals("A Donor's Story", text(speak, R.id.corresponding_header));
        // The same screen opened from a donor row labels itself Our Initiatives and its link Back.
        assertEquals("Our Initiatives", text(speak, R.id.initiaive_text));
        assertEquals("Back", text(speak, R.id.go_back_from_view));
    }

    @Test
    public void allNewsUpdatesAndDonorSpeaksListTheirPosts() {
        // Screens, counts and first headers pair by index.
        Class<?>[] screens = {All_News.class, All_Updates.class, All_donars_Speak.class};
        int[] counts = {3, 5, 2};
        String[] first = {"New Centre Opened", "Evening Classes", "A Donor's Story"};
        for (int i = 0; i < screens.length; i++) {
            Activity list = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            RecyclerView posts = list.findViewById(R.id.latest_updates);
            // Each list's adapter is set only when its data arrives, so the test waits before
            // counting.
            TestSupport.waitFor(() -> posts.getAdapter() != null);
            assertEquals(counts[i], posts.getAdapter().getItemCount());
            // A tapped row passes its header in the header extra.
            assertEquals(first[i], tap(posts, 0).getStringExtra("header"));
            click(list, R.id.go_back_from_all_updates);
            assertTrue(list.isFinishing());
        }
    }
}
