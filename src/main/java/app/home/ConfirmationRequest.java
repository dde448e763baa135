package app.home;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import f2.p_2;

public class ConfirmationRequest extends g2.i_2 {

    public ConfirmationRequest(TeamFragment fragment, int method, String s, p_2.b_2 listener, p_2.a_2 errorListener) {
        super(method, s, listener, errorListener);
    }

    @Override
    public Map<String, String> g(){
        HashMap<String,String> map = new HashMap<>();
        map.put("getconfirmation","CONFIRMATION_KEY_PLACEHOLDER");

        // only the parameter names are logged, the confirmation key stays out of the log
        Log.d("MyData",map.keySet().toString());

        return map;
    }
}
