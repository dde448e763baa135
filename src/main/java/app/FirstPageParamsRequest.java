/*
 * Volley request that posts a map the caller built beforehand. The map object itself is stored and
 * returned from getParams, so any change the caller makes before Volley builds the body is sent.
 */
package app;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.FirstPage;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class FirstPageParamsRequest extends StringRequest {

    public final Map params;

    public FirstPageParamsRequest(FirstPage activity, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Map mData) {
        super(method, url, listener, errorListener);
        this.params = mData;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        // The new HashMap from the line above is replaced at once; a null stored map would throw
        // at the keySet call below.
        params = this.params;

        Log.d("MyData", params.keySet().toString());

        return params;
    }
}
