package app.handlers;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.MainApplication.All_News;

import app.resources.LatestUpdatesAdapter;
import f2.p_2;

/**
 * Builds the All_News list from a String body that holds a JSON array.
 */
public class AllNewsListener implements p_2.b_2 {
    public final All_News news;

    public AllNewsListener(All_News news) {
        this.news = news;
    }

    @Override
    public void a(Object response) {
        // Any non-String response throws ClassCastException here, and a null one throws on isEmpty
        // below.
        String responsestring = (String) response;
        Log.e("wordpress_Data", responsestring);

        // An empty body leaves the list as it was.
        if (!responsestring.isEmpty()) {
            try {
                JSONArray array = new JSONArray(responsestring);
                Log.d("wordpress_json", String.valueOf(array.length()));
                Log.d("wordpress_json", array.toString());
                news.recyclerView.setLayoutManager(new LinearLayoutManager(1, false));
                LatestUpdatesAdapter adapter = new LatestUpdatesAdapter(news, array, false, false, 0);
                news.recyclerView.setAdapter(adapter);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
