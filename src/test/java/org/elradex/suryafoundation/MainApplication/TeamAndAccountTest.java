/*
 * Robolectric tests of MainActivity's Team and Account tabs, driven by MainActivityTest's static
 * helpers. Each test opens the main activity with main (true for the guest case), settles it,
 * clicks a tab and settles again, then reads the shown fragment's public views. The team tests
 * check how the member reply is split into three lists and the overflow tile that opens
 * My_Full_Team. The account tests check the profile fields and form counters for a logged-in user,
 * and the login box shown to a guest.
 */
package org.elradex.suryafoundation.MainApplication;

import static org.elradex.suryafoundation.MainApplication.MainActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.PrefsHelper;
import app.home.AccountFragment;
import app.home.TeamFragment;
import app.home.TeamMembersResponseListener;

import org.elradex.suryafoundation.FirstPage;
import org.elradex.suryafoundation.MainApplication.Forms_Filled_List.My_jobs;
import org.elradex.suryafoundation.R;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TeamAndAccountTest {

    /**
     * Reads a TextView's text inside a list row; if the id names another kind of view, the cast
     * throws ClassCastException.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Opens the main activity with main(false), settles it, switches to the team tab and settles
     * again; the cast assumes the fragment settle gives back after the click is the TeamFragment.
     */
    static TeamFragment team() {
        MainActivity a = main(false);
        settle(a);
        click(a, R.id.team);
        return (TeamFragment) settle(a);
    }

    @Test
    public void teamTabListsTrusteesKeyVolunteersAndVolunteers() {
        TeamFragment t = team();
        // Layout checks: the second key-volunteer item ends inside its list's width, and trustee
        // items 0 and 2 share one top edge, so the trustees sit side by side in one row rather
        // than stacked.
        assertTrue(t.keyVolunteersView.getChildAt(1).getRight() <= t.keyVolunteersView.getWidth());
        assertEquals(t.trusteesView.getChildAt(0).getTop(), t.trusteesView.getChildAt(2).getTop());
        // Members are split into lists by priority; the expected sizes follow the team data the
        // backend serves to the logged-in user.
        assertEquals(3, t.trusteesView.getAdapter().getItemCount());
        assertEquals(2, t.keyVolunteersView.getAdapter().getItemCount());
        assertEquals(2, t.volunteersView.getAdapter().getItemCount());
        assertEquals("Harish Chandra", text(row(t.trusteesView, 0), R.id.member_name));
        assertEquals("Outreach Lead", text(row(t.keyVolunteersView, 1), R.id.member_description));
        assertEquals("Rohit Das", text(row(t.volunteersView, 1), R.id.member_name));
    }

    @Test
    public void largeGroupsEndInPlusTileThatOpensFullTeam() throws Exception {
        TeamFragment t = team();
        // Builds a reply of 7 trustees, 5 key volunteers and 7 volunteers, each named by priority
        // and index (trustees0 to trustees6). It passes the reply straight to the listener, so the
        // lists are rebuilt without a network call.
        JSONArray reply = new JSONArray();
        String[] priorities = {"trustees", "key_volunteers", "volunteers"};
        int[] sizes = {7, 5, 7};
        for (int p = 0; p < 3; p++) {
            for (int i = 0; i < sizes[p]; i++) {
                reply.put(new JSONObject().put("member_id", p + "-" + i).put("name", priorities[p] + i)
                        .put("designation", "d").put("member_photo", "member1.png").put("priority", priorities[p]));
            }
        }
        new TeamMembersResponseListener(t).onResponse(reply.toString());
        RecyclerView[] lists = {t.trusteesView, t.keyVolunteersView, t.volunteersView};
        // Truncation as these asserts define it: trustees show 5 members plus a tile (6 items),
        // the other groups 2 members plus a tile (3 items). The tile counts the hidden rest, e.g.
        // 7 - 5 = "+ 2", 5 - 2 = "+ 3", 7 - 2 = "+ 5".
        int[] shown = {6, 3, 3};
        String[] tiles = {"+ 2", "+ 3", "+ 5"};
        for (int p = 0; p < 3; p++) {
            assertEquals(shown[p], lists[p].getAdapter().getItemCount());
            // The last real member sits just before the tile, at index shown - 2, so its name is
            // the priority plus that index, e.g. trustees4 for the trustees.
            assertEquals(priorities[p] + (shown[p] - 2), text(row(lists[p], shown[p] - 2), R.id.member_name));
            View tile = row(lists[p], shown[p] - 1);
            assertEquals(tiles[p], text(tile, R.id.number_view_more));
            // The tile is a member row whose overflow part is visible and whose normal content is
            // gone.
            assertEquals(View.VISIBLE, tile.findViewById(R.id.show_view_more).getVisibility());
            assertEquals(View.GONE, tile.findViewById(R.id.show_original_content).getVisibility());
        }
        // Clicking the trustee tile (index 5) must start My_Full_Team. The test takes that Intent
        // from the application's shadow and builds the activity from it; the activity lists all 7
        // trustees, not just the 5 shown.
        row(t.trusteesView, 5).findViewById(R.id.show_view_more).performClick();
        Intent full = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        My_Full_Team page = Robolectric.buildActivity(My_Full_Team.class, full).setup().get();
        RecyclerView all = page.findViewById(R.id.all_recycler);
        assertEquals(7, all.getAdapter().getItemCount());
        assertEquals("trustees6", text(row(all, 6), R.id.member_name));
        // The full-team page's back button finishes it.
        click(page, R.id.go_back_from_team);
        assertTrue(page.isFinishing());
    }

    @Test
    public void accountTabShowsProfileAndFormCounts() {
        MainActivity a = main(false);
        settle(a);
        click(a, R.id.account);
        AccountFragment f = (AccountFragment) settle(a);
        assertEquals("Ravi Kumar", f.nameView.getText().toString());
        assertEquals("ravi.kumar@mail.example", f.emailView.getText().toString());
        assertEquals("9876500002", f.mobileView.getText().toString());
        assertEquals("user", f.userTypeView.getText().toString());
        // The counters are parsed as integers, so text that is not a whole number fails the test
        // with NumberFormatException instead of an assertion.
        int filled = Integer.parseInt(f.filledFormsView.getText().toString());
        int free = Integer.parseInt(f.freeFormsView.getText().toString());
        int today = Integer.parseInt(f.todayFormsView.getText().toString());
        // the seed gives SF100002 four forms, two of them dated before today; forms made later are today's
        assertTrue(filled >= 4 && today >= 2 && filled - today >= 2 && free <= filled);
        // For a logged-in user the login box is hidden, and the receipt button opens the
        // filled-forms list My_jobs.
        assertEquals(View.GONE, a.findViewById(R.id.login_now_box).getVisibility());
        click(a, R.id.view_receipt);
        assertOpened(a, My_jobs.class);
    }

    @Test
    public void guestAccountOffersLogin() {
        // In the guest case the account tab shows the login box and hides the forms-filled box.
        MainActivity a = main(true);
        settle(a);
        click(a, R.id.account);
        assertEquals(View.VISIBLE, a.findViewById(R.id.login_now_box).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.forms_filled_box).getVisibility());
        // Tapping login resets the stored user key to an empty JSON array, opens FirstPage and
        // finishes the main activity.
        click(a, R.id.login_now_box);
        assertEquals("[]", PrefsHelper.getUserKey(a));
        assertOpened(a, FirstPage.class);
        assertTrue(a.isFinishing());
    }
}
