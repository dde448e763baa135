/*
 * POST request queued by HomeFragment for category 35; it shares its endpoint with
 * LatestUpdatesRequest and differs only in the categories_id value that getParams puts in the form
 * body.
 */
package app.home;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class DonarSpeakRequest  extends StringRequest {
    public DonarSpeakRequest(HomeFragment homeFragment, int method, String urlWordpress, Response.Listener listener,
                             Response.ErrorListener errorListener) {
        super(method, urlWordpress, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("categories_id", "35");
        Log.d("MyData", params.toString());
        return params;
    }
}
