/*
 * Volley string request whose body is a single fixed field, "getconfirmation". The activity
 * argument is accepted but not stored, so the body does not depend on any screen state.
 */
package app;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.FirstPage;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class FirstPageConfirmRequest extends StringRequest {

    public FirstPageConfirmRequest(FirstPage activity, int method, String confirmationUrl, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, confirmationUrl, listener, errorListener);
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        params.put("getconfirmation", "YOUR_CONFIRMATION_KEY");

        // Unlike the other requests in this package, the whole map, value included, is logged
        // here.
        Log.d("MyData", params.toString());

        return params;
    }
}
