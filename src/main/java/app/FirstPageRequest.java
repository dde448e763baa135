package app;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import network.Reply;
import networktools.TextRequest;
import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.FirstPage;

public class FirstPageRequest extends TextRequest {

    public final FirstPage activity;

    public FirstPageRequest(FirstPage activity, int method, String url, Reply.SuccessListener listener, Reply.FailureListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<String, String>();

        try {
            // "userkey" holds the array written by saveUserData, with id at 0 and user_type at 4.
            // If nothing was saved, "" fails to parse and an empty map is sent.
            JSONArray userData = new JSONArray(PrefsHelper.getUserKey(activity.getApplicationContext()));

            params.put("id", userData.get(0).toString());
            params.put("user_type", userData.get(4).toString());

            Log.d("MyData", params.keySet().toString());

        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        return params;
    }
}
