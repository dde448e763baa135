/*
 * Turns the category 35 response into a horizontal list on HomeFragment: the body is parsed as a
 * JSON array, handed whole to DonarSpeakAdapter, and set on donarSpeakList.
 */
package app.home;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONException;

import app.adapters.DonarSpeakAdapter;
import com.android.volley.Response;

public class DonarSpeakResponseListener implements Response.Listener {
    public final HomeFragment home;

    public DonarSpeakResponseListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onResponse(Object resp) {
        String response = (String) resp;
        Log.e("data_donation", response);
        // An empty body is skipped, and a body that is not a JSON array throws at the parse below,
        // is printed, and leaves the list without a new adapter.
        if (!response.isEmpty()) {
            try {

                JSONArray array = new JSONArray(response);
                Log.d("wordpress_json", String.valueOf(array.length()));
                Log.d("wordpress_json", array.toString());

                RecyclerView latestUpdates = home.donarSpeakList;
                // The layout manager is set again on each response, replacing any earlier one,
                // with items laid out left to right.
                latestUpdates.setLayoutManager(new LinearLayoutManager(home.getContext(),
                        LinearLayoutManager.HORIZONTAL, false));
                Context context = home.getContext();
                DonarSpeakAdapter adapter = new DonarSpeakAdapter(context, array
                        , false, true);
                home.donarSpeakList.setAdapter(adapter);
                home.donarSpeakList.setNestedScrollingEnabled(false);


            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
