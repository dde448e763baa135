package app.payment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class PincodeRequest extends g2.i_2 {
    public final CharSequence pincode;
    public PincodeRequest(FormOneFragment formOneFragment, int method, String url, f2.p_2.b_2 userPageResponseListener, f2.p_2.a_2 userPageResponseErrorListener, CharSequence pincode) {
        super(method, url, userPageResponseListener, userPageResponseErrorListener);
        this.pincode = pincode;
    }

    /**
     * Sends the pincode as the single parameter "get_pincode". The CharSequence is read when this
     * method runs, not at construction.
     */
    @Override
    public Map<String, String> g() {
        Map<String,String> map = new HashMap<>();
        map.put("get_pincode", pincode.toString());
        Log.d("MyData",map.toString());
        return map;
    }
}
