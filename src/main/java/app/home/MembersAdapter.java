/*
 * RecyclerView adapter for one group of team members. In limited mode it shows only visibleCount
 * cells and turns the last cell into a "+N" tile counting the members not shown. Otherwise it
 * shows every member, each with a photo loaded by Glide from the team folder plus a name and
 * designation.
 */
package app.home;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.elradex.suryafoundation.R;

public class MembersAdapter extends RecyclerView.Adapter{
    public ArrayList<TeamMember> members;
    public Context context;
    /**
     * The constructor replaces these defaults with its arguments.
     */
    public boolean limited = true;
    public int totalCount = 12;
    public int visibleCount = 0;
    public String categoryKey = "key_volunteers";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.members_container, parent, false);
        MemberViewHolder box = new MemberViewHolder(itemLayoutView);

        return box;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        final MemberViewHolder holder = (MemberViewHolder) holder1;

        Log.d("postion", String.valueOf(position));
        Log.d("postion2", String.valueOf(members.size() - 1));

        // The last cell becomes the tile only in limited mode. A click on it goes to a
        // TeamMemberClickListener built with this adapter.
        if (position == visibleCount -1  && limited == true){
            holder.viewMoreBox.setVisibility(View.VISIBLE);
            holder.originalContentBox.setVisibility(View.GONE);
            // N = totalCount + 1 - visibleCount, the members beyond the first visibleCount - 1.
            // For example, 10 members in 6 slots show 5 cells and "+ 5".
            holder.viewMoreNumber.setText("+ " + String.valueOf(totalCount + 1 - visibleCount));
            holder.viewMoreBox.setOnClickListener(new TeamMemberClickListener(this));
        }else{
            // Each member's photo field is appended as given to the team folder URL.
            String url = "https://www.charity-portal.example/master/admin_final/team/" + members.get(position).photo;
            Glide.with(context).load(url).into(holder.teamImage);
            holder.memberName.setText(members.get(position).name);
            holder.memberDescription.setText(members.get(position).designation);
        }
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        public CircleImageView teamImage;
        public TextView memberName, memberDescription, viewMoreNumber;
        public FrameLayout viewMoreBox, originalContentBox;

        public MemberViewHolder(View itemView) {
            super(itemView);

            viewMoreBox = itemView.findViewById(R.id.show_view_more);
            originalContentBox = itemView.findViewById(R.id.show_original_content);
            viewMoreNumber = itemView.findViewById(R.id.number_view_more);
            teamImage = itemView.findViewById(R.id.image_team);
            memberName = itemView.findViewById(R.id.member_name);
            memberDescription = itemView.findViewById(R.id.member_description);
        }
    }

    public MembersAdapter(ArrayList<TeamMember> members, Context context, boolean limited, int totalCount, int visibleCount) {
        this.members = members;
        this.context = context;
        this.limited = limited;
        this.totalCount = totalCount;
        this.visibleCount = visibleCount;
    }
    @Override
    public int getItemCount() {
        // Limited mode caps the list at visibleCount cells; otherwise there is one cell per
        // member, and an empty list shows none.
        if (limited == true){
            return visibleCount;
        }else{
            return members.size();
        }
    }
}
