/*
 * POST request queued by HomeFragment for category 34; Volley sends categories_id=34 from
 * getParams as the form body, and only that value sets it apart from DonarSpeakRequest on the same
 * endpoint.
 */
package app.home;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class LatestUpdatesRequest  extends StringRequest {
    public LatestUpdatesRequest(HomeFragment homeFragment, int method, String urlWordpress, Response.Listener listener,
                                Response.ErrorListener errorListener) {
        super(method, urlWordpress, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("categories_id", "34");
        Log.d("MyData", params.toString());
        return params;
    }
}
