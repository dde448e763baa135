/*
 * Volley string request that always sends one form parameter, categories_id set to 32. The
 * All_Forms_Types argument is not kept.
 */
package app.home;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.MainApplication.fragments.All_Forms_Types;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class CategoriesRequest extends StringRequest {

    public CategoriesRequest(All_Forms_Types all_forms_types, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams(){
        // Volley uses these params as the request body; a new map is built on each call.
        HashMap<String,String> map = new HashMap<>();
        map.put("categories_id","32");

        Log.d("MyData",map.toString());

        return map;
    }
}
