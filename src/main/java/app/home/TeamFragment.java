package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.m_2;
import androidx.recyclerview.widget.RecyclerView;

import org.elradex.suryafoundation.R;

public class TeamFragment extends m_2 {
    public RecyclerView keyVolunteersView;
    public RecyclerView trusteesView;
    public RecyclerView volunteersView;
    public String url = "";

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The three lists are looked up before the request is queued because the response listener
        // writes into these fields.
        View rootView = inflater.inflate(R.layout.members, container, false);
        keyVolunteersView = rootView.findViewById(R.id.key_volunteers);
        trusteesView = rootView.findViewById(R.id.trustees);
        volunteersView = rootView.findViewById(R.id.our_volunteers);

        // load the team members from the server
        url = "https://www.charity-portal.example/master/get_team.php";
        // Runs on every view creation, so each recreation sends the request again and replaces all
        // three adapters.
        f2.o_2 requestQueue2 = g2.j_2.a(n());
        f2.n_2 request2 = new ConfirmationRequest(this, 1, url, new TeamMembersResponseListener(this), new TeamErrorListener(this));
        requestQueue2.a(request2);

        return rootView;

    }
}
