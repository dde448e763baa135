/*
 * A Volley string request whose form body is the map built by submitForm; the reply string goes to
 * the listener given here, and the fragment argument is not kept.
 */
package app.payment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class FormSubmitRequest extends StringRequest {
    public final Map  formData;
    public FormSubmitRequest(FormPageTwoFragment formThreeNewFragment, int method, String url, Response.Listener formSubmitResponseListener, Response.ErrorListener formSubmitErrorListener, Map  formData) {
        super(method, url, formSubmitResponseListener, formSubmitErrorListener);
        this.formData = formData;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String> map = new HashMap<>();
        map = formData;
        Log.d("formdata",map.toString());
        return map;
    }
}
