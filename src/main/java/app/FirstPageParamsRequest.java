package app;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import network.Reply;
import networktools.TextRequest;
import org.elradex.suryafoundation.FirstPage;

public class FirstPageParamsRequest extends TextRequest {

    public final Map params;

    public FirstPageParamsRequest(FirstPage activity, int method, String url, Reply.SuccessListener listener, Reply.FailureListener errorListener, Map mData) {
        super(method, url, listener, errorListener);
        this.params = mData;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        // The empty HashMap is discarded and the caller's own map is returned, so later changes to
        // that map are sent too.
        params = this.params;

        Log.d("MyData", params.keySet().toString());

        return params;
    }
}
