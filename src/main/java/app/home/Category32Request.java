/*
 * POST request used by FormsTypeFragment that asks the endpoint for category 32 by sending
 * categories_id=32 as its only form parameter; the raw response string reaches the listener passed
 * in.
 */
package app.home;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class Category32Request extends StringRequest {
    public Category32Request(FormsTypeFragment formsTypeFragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("categories_id", "32");
        Log.d("MyData", params.toString());
        return params;
    }
}
