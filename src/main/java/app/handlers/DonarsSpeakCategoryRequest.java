/*
 * Volley string request for the All_donars_Speak screen. It passes the method, URL and both
 * callbacks to StringRequest and adds a fixed categories_id form parameter.
 */
package app.handlers;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.MainApplication.All_donars_Speak;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class DonarsSpeakCategoryRequest extends StringRequest {

    public DonarsSpeakCategoryRequest(All_donars_Speak speak, int method, String newsApi, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, newsApi, listener, errorListener);
    }

    /**
     * Volley calls getParams when it builds a POST or PUT body. Each call returns a new map that
     * holds only categories_id, and that map is also logged.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> MyData = new HashMap<>();
        MyData.put("categories_id", "35");
        Log.d("MyData", MyData.toString());
        return MyData;
    }
}
