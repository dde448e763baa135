package app.home;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import f2.p_2;
import g2.i_2;

public class BannersRequest  extends i_2 {
    public BannersRequest(HomeFragment homeFragment, int method, String urlWordpress, p_2.b_2 listener,
                          p_2.a_2 errorListener) {
        super(method, urlWordpress, listener, errorListener);
    }

    /**
     * Sends a single get_banners field whose value is a fixed string passed through unchanged.
     */
    @Override
    public Map<String, String> g() {
        HashMap<String, String> params = new HashMap<>();
        params.put("get_banners", "jaksnfdjniqwnc");
        Log.d("MyData", params.toString());
        return params;
    }
}
