/*
 * Sends a Volley string request with a caller-supplied map as its form parameters. The fragment
 * argument is not kept.
 */
package app.form;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

public class ParamsRequest extends StringRequest {
    public final Map params;

    public ParamsRequest(DocumentUploadFragment documentUploadFragment, int method, String attendanceUrl, Response.Listener<String> stringListener, Response.ErrorListener errorLogger, Map<String,String> params1) {
        super(method,attendanceUrl,stringListener,errorLogger);
        params=params1;
    }

    @Override
    public Map<String, String> getParams(){
        Map<String,String> MyData=new HashMap<>();
        // The stored map itself is returned, so later changes to it by the caller reach the
        // request body.
        MyData=params;
        return MyData;
    }
}
