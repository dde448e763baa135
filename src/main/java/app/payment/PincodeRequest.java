/*
 * A Volley string request that posts one form field, get_pincode; for pincode "123456" the body is
 * get_pincode=123456. The fragment argument is not kept.
 */
package app.payment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class PincodeRequest extends StringRequest {
    public final CharSequence pincode;
    public PincodeRequest(FormOneFragment formOneFragment, int method, String url, Response.Listener userPageResponseListener, Response.ErrorListener userPageResponseErrorListener, CharSequence pincode) {
        super(method, url, userPageResponseListener, userPageResponseErrorListener);
        this.pincode = pincode;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String,String> map = new HashMap<>();
        map.put("get_pincode", pincode.toString());
        Log.d("MyData",map.toString());
        return map;
    }
}
