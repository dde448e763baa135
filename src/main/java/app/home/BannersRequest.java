/*
 * Defines the POST request that fetches banner data for HomeFragment; Volley sends the map from
 * getParams as the form-encoded body, and the response string goes to the listener given to the
 * constructor.
 */
package app.home;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class BannersRequest  extends StringRequest {
    public BannersRequest(HomeFragment homeFragment, int method, String urlWordpress, Response.Listener listener,
                          Response.ErrorListener errorListener) {
        super(method, urlWordpress, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("get_banners", "jaksnfdjniqwnc");
        Log.d("MyData", params.toString());
        return params;
    }
}
