/*
 * Builds the three team lists on TeamFragment from the server's JSON array of members. Each
 * element is read as an object, turned into a TeamMember, and sorted by its "priority" value into
 * trustees, key volunteers or everyone else. Each group is counted as it goes. After the loop each
 * group gets its own MembersAdapter: trustees go in a three-column grid with six slots, and the
 * two volunteer groups go in horizontal rows with three slots each.
 */
package app.home;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.android.volley.Response;

public class TeamMembersResponseListener implements Response.Listener {
    public final TeamFragment fragment;

    public TeamMembersResponseListener(TeamFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        String result = (String) response;

        Log.d("team_members",result);

        try{
            JSONArray array = new JSONArray(result);
            ArrayList<TeamMember> members = new ArrayList<>();
            ArrayList<TeamMember> keyVolunteers = new ArrayList<>();
            ArrayList<TeamMember> volunteers = new ArrayList<>();
            boolean limited = false;
            int totalCount = 0;

            boolean limitedKeyVolunteers = false;
            int totalCountKeyVolunteers = 0;

            boolean limitedVolunteers = false;
            int totalCountVolunteers = 0;

            // Every element needs member_id, name, designation, member_photo and priority. A
            // missing key throws JSONException, which skips everything after it, so no list gets
            // an adapter.
            for (int i = 0; i < array.length(); i++) {
                Object json = array.get(i);
                String data = json.toString();

                JSONObject jsonObject = new JSONObject(data);
                Log.d("member_id",jsonObject.get("member_id").toString());

                TeamMember member = new TeamMember();

                member.id = jsonObject.get("member_id").toString();
                member.name = jsonObject.get("name").toString();
                member.designation = jsonObject.get("designation").toString();
                member.photo = jsonObject.get("member_photo").toString();
                jsonObject.get("priority").toString();



                // Only the exact strings "trustees" and "key_volunteers" select the first two
                // groups. Any other priority, including a different letter case, goes to the
                // volunteers group.
                if (jsonObject.get("priority").toString().equals("trustees")){//Trustees

                    totalCount = totalCount + 1;
                    // Above six trustees the grid is marked limited. For example, 8 trustees fill
                    // the six slots with 5 members and a "+ 3" tile.
                    if (totalCount > 6){
                        limited = true;
                    }

                    members.add(member);

                }else if (jsonObject.get("priority").toString().equals("key_volunteers")){

                    totalCountKeyVolunteers = totalCountKeyVolunteers + 1;
                    // Three or fewer key volunteers are all shown; a fourth turns on the limited
                    // row.
                    if (totalCountKeyVolunteers > 3){
                        limitedKeyVolunteers = true;
                    }
                    keyVolunteers.add(member);
                }
                else{//Others

                    totalCountVolunteers = totalCountVolunteers + 1;
                    volunteers.add(member);
                    // Like the key volunteers: above 3 the three slots end in a "+N" tile, so
                    // 7 volunteers show 2 and "+ 5".
                    if (totalCountVolunteers > 3){
                        limitedVolunteers = true;
                    }
                }

            }

            fragment.trusteesView.setLayoutManager(new GridLayoutManager(fragment.getContext(), 3));
            // The group count is passed as totalCount and the slot number as visibleCount. When a
            // group is not limited, its adapter shows every member.
            MembersAdapter membersAdapter = new MembersAdapter(members, fragment.getContext(), limited, totalCount, 6);
            fragment.trusteesView.setAdapter(membersAdapter);

            //Second Part
            fragment.keyVolunteersView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
            MembersAdapter membersAdapter2 = new MembersAdapter(keyVolunteers, fragment.getContext(), limitedKeyVolunteers, totalCountKeyVolunteers, 3);
            fragment.keyVolunteersView.setAdapter(membersAdapter2);

            //Third
            fragment.volunteersView.setLayoutManager(new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.HORIZONTAL, false));
            MembersAdapter membersAdapter3 = new MembersAdapter(volunteers, fragment.getContext(), limitedVolunteers, totalCountVolunteers, 3);
            fragment.volunteersView.setAdapter(membersAdapter3);

        }
        catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
