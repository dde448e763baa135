package app.home;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import f2.p_2;
import g2.i_2;

public class DonarSpeakRequest  extends i_2 {
    public DonarSpeakRequest(HomeFragment homeFragment, int method, String urlWordpress, p_2.b_2 listener,
                             p_2.a_2 errorListener) {
        super(method, urlWordpress, listener, errorListener);
    }

    /**
     * Uses the same URL as LatestUpdatesRequest. Only categories_id 35 tells the server to return
     * this list instead.
     */
    @Override
    public Map<String, String> g() {
        HashMap<String, String> params = new HashMap<>();
        params.put("categories_id", "35");
        Log.d("MyData", params.toString());
        return params;
    }
}
