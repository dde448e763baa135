package app.handlers;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import g2.i_2;
import org.elradex.suryafoundation.MainApplication.All_donars_Speak;
import f2.p_2;

public class DonarsSpeakCategoryRequest extends i_2 {

    /**
     * The All_donars_Speak argument is not passed to the superclass or kept.
     */
    public DonarsSpeakCategoryRequest(All_donars_Speak speak, int method, String newsApi, p_2.b_2 listener, p_2.a_2 errorListener) {
        super(method, newsApi, listener, errorListener);
    }

    @Override
    public Map<String, String> g() {
        Map<String, String> MyData = new HashMap<>();
        MyData.put("categories_id", "35");
        Log.d("MyData", MyData.toString());
        return MyData;
    }
}
