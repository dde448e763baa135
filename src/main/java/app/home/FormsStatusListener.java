/*
 * Takes the forms-status reply as a JSON array and writes its first three entries into
 * AccountFragment's filled, free and today count views, in that order.
 */
package app.home;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import com.android.volley.Response;

public class FormsStatusListener implements Response.Listener {
    public final AccountFragment fragment;

    public FormsStatusListener(AccountFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        String countedStatus = (String) response;

        Log.d("response",countedStatus);

        try {
            // A reply that is not a JSON array, or has fewer than three entries, throws
            // JSONException. Counts already set keep their new text and the rest keep their old
            // text.
            JSONArray jsonArray = new JSONArray(countedStatus);
            fragment.filledFormsView.setText(String.valueOf(jsonArray.get(0)));
            fragment.freeFormsView.setText(String.valueOf(jsonArray.get(1)));
            fragment.todayFormsView.setText(String.valueOf(jsonArray.get(2)));

            Log.d("response",String.valueOf(jsonArray.get(0)));
            Log.d("response",String.valueOf(jsonArray.get(1)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
