/*
 * Volley request whose body identifies the saved user. getParams parses the JSON array stored
 * under "userkey" and sends its entries at index 0 and 4 as "id" and "user_type"; that order is
 * set when the user data is saved.
 */
package app;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.FirstPage;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class FirstPageRequest extends StringRequest {

    public final FirstPage activity;

    public FirstPageRequest(FirstPage activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        try {
            // With no saved user the string is empty, so parsing throws JSONException and an empty
            // map is sent. An array of one to four entries leaves only "id" in the map, because
            // get(4) throws after the first put.
            JSONArray userData = new JSONArray(PrefsHelper.getUserKey(activity.getApplicationContext()));

            params.put("id", userData.get(0).toString());
            params.put("user_type", userData.get(4).toString());

            Log.d("MyData", params.keySet().toString());

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return params;
    }
}
