/*
 * Turns the category 34 reply into the vertical latestUpdatesList on HomeFragment, parsing the
 * body as a JSON array and handing it whole to LatestUpdatesAdapter.
 */
package app.home;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;

import app.adapters.LatestUpdatesAdapter;
import com.android.volley.Response;

public class LatestUpdatesResponseListener implements Response.Listener {
    public final HomeFragment home;

    public LatestUpdatesResponseListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onResponse(Object resp) {
        String response = (String) resp;
        Log.e("wordpress_Data", response);
        // An empty body is skipped; a body that is not a JSON array throws at the parse, is
        // printed, and leaves the list as it was.
        if (!response.isEmpty()) {
            try {

                JSONArray array = new JSONArray(response);
                Log.d("wordpress_json", String.valueOf(array.length()));
                Log.d("wordpress_json", array.toString());

                RecyclerView latestUpdates = home.latestUpdatesList;
                // A vertical, non-reversed layout manager is set on each reply, replacing any
                // earlier one before the new adapter is attached.
                latestUpdates.setLayoutManager(new LinearLayoutManager(home.getContext(),
                        LinearLayoutManager.VERTICAL, false));
                Context context = home.getContext();
                LatestUpdatesAdapter adapter = new LatestUpdatesAdapter(context, array
                        , false, true, 0);
                home.latestUpdatesList.setAdapter(adapter);
                home.latestUpdatesList.setNestedScrollingEnabled(false);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
