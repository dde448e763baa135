/*
 * Success callback for the All_News request. It parses the raw response string as a JSON array and
 * binds it to the screen's latestUpdatesList, using a vertical LinearLayoutManager and a
 * LatestUpdatesAdapter. An empty response leaves the list as it is, and malformed JSON shows an
 * error toast instead.
 */
package app.handlers;

import android.util.Log;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.MainApplication.All_News;

import app.adapters.LatestUpdatesAdapter;
import com.android.volley.Response;

public class AllNewsListener implements Response.Listener {
    public final All_News news;

    public AllNewsListener(All_News news) {
        this.news = news;
    }

    @Override
    public void onResponse(Object response) {
        // The cast relies on the response arriving as a String, as StringRequest delivers it.
        String responsestring = (String) response;
        Log.e("wordpress_Data", responsestring);

        // An empty body is skipped, because parsing it as a JSON array would throw.
        if (!responsestring.isEmpty()) {
            try {
                JSONArray array = new JSONArray(responsestring);
                Log.d("wordpress_json", String.valueOf(array.length()));
                Log.d("wordpress_json", array.toString());
                // The layout manager and adapter are set again on each response, so a later
                // response rebuilds the whole list rather than appending to it.
                news.latestUpdatesList.setLayoutManager(new LinearLayoutManager(news, LinearLayoutManager.VERTICAL, false));
                LatestUpdatesAdapter adapter = new LatestUpdatesAdapter(news, array, false, false, 0);
                news.latestUpdatesList.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(news.getApplicationContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
