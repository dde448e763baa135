/*
 * Success callback for the All_Updates request. It parses the response string as a JSON array and
 * shows it in the screen's latestUpdatesList through a vertical LinearLayoutManager and a
 * FormsTypeAdapter, with nested scrolling turned off. An empty response changes nothing, and
 * malformed JSON shows an error toast.
 */
package app.handlers;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.MainApplication.All_Updates;

import app.adapters.FormsTypeAdapter;
import com.android.volley.Response;

public class UpdatesListener implements Response.Listener {
    public final All_Updates updates;

    public UpdatesListener(All_Updates updates) {
        this.updates = updates;
    }

    @Override
    public void onResponse(Object response) {
        // The response is expected as a String, which is how StringRequest delivers it.
        String responsestring = (String) response;
        Log.e("wordpress_Data", responsestring);

        // An empty body would make JSONArray throw, so it is skipped without any message.
        if (!responsestring.isEmpty()) {
            try {
                JSONArray array = new JSONArray(responsestring);
                Log.d("wordpress_json", String.valueOf(array.length()));
                Log.d("wordpress_json", array.toString());
                RecyclerView recyclerView = updates.latestUpdatesList;
                updates.getApplicationContext();
                // The layout manager uses the activity as its context, while the adapter below
                // gets the application context.
                recyclerView.setLayoutManager(new LinearLayoutManager(updates, LinearLayoutManager.VERTICAL, false));
                Context context = updates.getApplicationContext();
                FormsTypeAdapter adapter = new FormsTypeAdapter(context, array, false, false, 0);
                // Each response installs a new adapter, so the list shows only the latest array.
                updates.latestUpdatesList.setAdapter(adapter);
                // With nested scrolling off, the RecyclerView does not pass nested scroll events
                // to a scrolling parent.
                updates.latestUpdatesList.setNestedScrollingEnabled(false);
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(updates.getApplicationContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
