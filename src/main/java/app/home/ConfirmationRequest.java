/*
 * Volley string request that TeamFragment uses to load the team list. It sends one fixed form
 * field, getconfirmation, and ignores the fragment it is given.
 */
package app.home;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class ConfirmationRequest extends StringRequest {

    public ConfirmationRequest(TeamFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams(){
        // A new map is built on each call, so the body always carries just this one field.
        HashMap<String,String> map = new HashMap<>();
        map.put("getconfirmation","CONFIRMATION_KEY_PLACEHOLDER");

        // only the parameter names are logged, the confirmation key stays out of the log
        Log.d("MyData",map.keySet().toString());

        return map;
    }
}
