/*
 * Shows the team list passed in by the caller as a three-column grid. onCreate reads the "data"
 * extra as an ArrayList of TeamMember and logs the first member's id. It then hands the list,
 * together with its own size, to MembersAdapter. The back label finishes the activity.
 */
package org.elradex.suryafoundation.MainApplication;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home.MembersAdapter;
import app.home.TeamMember;

import java.util.ArrayList;

import org.elradex.suryafoundation.R;

public class My_Full_Team extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_get_all_team);
        // The unchecked cast requires the caller to put an ArrayList<TeamMember> under "data". The
        // get(0) below also needs at least one member, because an empty list throws
        // IndexOutOfBoundsException.
        ArrayList<TeamMember> teamData = (ArrayList<TeamMember>) getIntent().getSerializableExtra("data");
        Log.d("kmdskf", teamData.get(0).id.toString());
        RecyclerView recyclerView = findViewById(R.id.all_recycler);
        TextView goBackButton = findViewById(R.id.go_back_from_team);
        recyclerView.setLayoutManager(new GridLayoutManager(getApplicationContext(), 3));
        recyclerView.setAdapter(new MembersAdapter(teamData, getApplicationContext(), false, teamData.size(), 6));
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                My_Full_Team.super.finish();
            }
        });
    }
}
