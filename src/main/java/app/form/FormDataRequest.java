/*
 * A Volley string request that sends the given map as its POST parameters. getParams hands that
 * map to Volley, which form-encodes its entries into the body.
 */
package app.form;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class FormDataRequest extends StringRequest {
    public final Map<String, String> params;

    public FormDataRequest(DocumentUploadFragment fragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener, Map<String, String> params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> paramsMap = new HashMap<>();
        return params;
    }
}
