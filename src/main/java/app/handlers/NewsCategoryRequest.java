/*
 * Volley string request for the All_News screen. It hands the method, URL and callbacks to
 * StringRequest and sends one fixed categories_id parameter.
 */
package app.handlers;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.MainApplication.All_News;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class NewsCategoryRequest extends StringRequest {

    public NewsCategoryRequest(All_News news, int method, String newsApi, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, newsApi, listener, errorListener);
    }

    /**
     * Volley calls this to build a POST or PUT body. Each call returns a fresh map holding only
     * categories_id, which is also logged.
     */
    @Override
    public Map<String, String> getParams() {
        Map<String, String> MyData = new HashMap<>();
        MyData.put("categories_id", "34");
        Log.d("MyData", MyData.toString());
        return MyData;
    }
}
