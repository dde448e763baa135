/*
 * On click, opens My_Full_Team from the adapter's context, passing the adapter's members as the
 * "data" extra and its categoryKey as the "type" extra.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import org.elradex.suryafoundation.MainApplication.My_Full_Team;

public class TeamMemberClickListener  implements View.OnClickListener {
    public final MembersAdapter member;

    public TeamMemberClickListener(MembersAdapter member) {
        this.member = member;
    }

    @Override
    public void onClick(View view) {
        Intent mainIntent = new Intent(member.context, My_Full_Team.class);
        mainIntent.putExtra("data", member.members);
        mainIntent.putExtra("type", member.categoryKey);
        member.context.startActivity(mainIntent);
    }

}
