/*
 * Success callback for the All_donars_Speak request. It parses the response string into a JSON
 * array and shows it in the screen's latestUpdatesList through a vertical LinearLayoutManager and
 * a DonarSpeakAdapter. Nothing changes on an empty response, and a JSON parse failure shows an
 * error toast.
 */
package app.handlers;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.MainApplication.All_donars_Speak;

import app.adapters.DonarSpeakAdapter;
import com.android.volley.Response;

public class DonarsSpeakListener implements Response.Listener {
    public final All_donars_Speak speak;

    public DonarsSpeakListener(All_donars_Speak speak) {
        this.speak = speak;
    }

    @Override
    public void onResponse(Object response) {
        // The response is expected as a String, which is how StringRequest delivers it.
        String responsestring = (String) response;
        Log.e("wordpress_Data", responsestring);

        // An empty string would fail JSON parsing, so it is skipped without any message.
        if (!responsestring.isEmpty()) {
            try {
                JSONArray array = new JSONArray(responsestring);
                Log.d("wordpress_json", String.valueOf(array.length()));
                Log.d("wordpress_json", array.toString());
                RecyclerView recyclerView = speak.latestUpdatesList;
                speak.getApplicationContext();
                // The layout manager is built with the activity itself as its context, while the
                // adapter below gets the application context.
                recyclerView.setLayoutManager(new LinearLayoutManager(speak, LinearLayoutManager.VERTICAL, false));
                Context context = speak.getApplicationContext();
                DonarSpeakAdapter adapter = new DonarSpeakAdapter(context, array, false, false);
                // Setting a new adapter replaces the old one, so each response shows only its own
                // array.
                speak.latestUpdatesList.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(speak.getApplicationContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
