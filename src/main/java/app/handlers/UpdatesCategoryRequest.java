/*
 * Volley string request for the All_Updates screen. It passes the method, URL and callbacks to
 * StringRequest and adds one fixed categories_id parameter.
 */
package app.handlers;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.MainApplication.All_Updates;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class UpdatesCategoryRequest extends StringRequest {

    public UpdatesCategoryRequest(All_Updates updates, int method, String newsApi, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, newsApi, listener, errorListener);
    }

    /**
     * Volley reads this when it builds a POST or PUT body. Each call returns a new map holding
     * only categories_id, and the map is logged.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> MyData = new HashMap<>();
        MyData.put("categories_id", "32");
        Log.d("MyData", MyData.toString());
        return MyData;
    }
}
