package app.home;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import f2.p_2;
import g2.i_2;

public class Category32Request extends i_2 {
    public Category32Request(FormsTypeFragment formsTypeFragment, int method, String url, p_2.b_2 listener, p_2.a_2 errorListener) {
        super(method, url, listener, errorListener);
    }

    /**
     * Sends only categories_id 32. The reply must be the nested array that
     * FormsTypeResponseListener parses.
     */
    @Override
    public Map<String, String> g() {
        HashMap<String, String> params = new HashMap<>();
        params.put("categories_id", "32");
        Log.d("MyData", params.toString());
        return params;
    }
}
