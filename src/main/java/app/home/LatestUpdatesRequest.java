package app.home;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import f2.p_2;
import g2.i_2;

public class LatestUpdatesRequest  extends i_2 {
    public LatestUpdatesRequest(HomeFragment homeFragment, int method, String urlWordpress, p_2.b_2 listener,
                                p_2.a_2 errorListener) {
        super(method, urlWordpress, listener, errorListener);
    }

    /**
     * Uses the same URL as DonarSpeakRequest. Only categories_id differs (34 here, 35 there), so
     * the two values must not swap.
     */
    @Override
    public Map<String, String> g() {
        HashMap<String, String> params = new HashMap<>();
        params.put("categories_id", "34");
        Log.d("MyData", params.toString());
        return params;
    }
}
