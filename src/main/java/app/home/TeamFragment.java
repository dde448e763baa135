/*
 * Inflates the team screen, keeps its three RecyclerViews in public fields, then queues one POST
 * request for the team list. TeamMembersResponseListener later splits the reply into trustees, key
 * volunteers and other volunteers and sets an adapter on each view.
 */
package app.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.elradex.suryafoundation.R;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class TeamFragment extends Fragment {
    public RecyclerView keyVolunteersView;
    public RecyclerView trusteesView;
    public RecyclerView volunteersView;
    public String url = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.members, container, false);
        keyVolunteersView = rootView.findViewById(R.id.key_volunteers);
        trusteesView = rootView.findViewById(R.id.trustees);
        // The views are looked up before the request is queued, because the listener writes
        // adapters into these fields.
        volunteersView = rootView.findViewById(R.id.our_volunteers);

        // load the team members from the server
        url = "https://www.charity-portal.example/master/get_team.php";
        // A fresh RequestQueue is created on each onCreateView. No retry policy is set, so
        // Volley's default applies.
        RequestQueue requestQueue2 = Volley.newRequestQueue(getContext());
        Request request2 = new ConfirmationRequest(this, Request.Method.POST, url, new TeamMembersResponseListener(this), new TeamErrorListener(this));
        requestQueue2.add(request2);

        // The view is returned before the reply arrives, so the lists are empty until then.
        return rootView;

    }
}
