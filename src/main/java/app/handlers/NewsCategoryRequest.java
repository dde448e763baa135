package app.handlers;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import g2.i_2;
import org.elradex.suryafoundation.MainApplication.All_News;
import f2.p_2;

public class NewsCategoryRequest extends i_2 {

    /**
     * The All_News argument is not passed to the superclass or kept.
     */
    public NewsCategoryRequest(All_News news, int method, String newsApi, p_2.b_2 listener, p_2.a_2 errorListener) {
        super(method, newsApi, listener, errorListener);
    }

    @Override
    public Map<String, String> g() {
        Map<String, String> MyData = new HashMap<>();
        MyData.put("categories_id", "34");
        Log.d("MyData", MyData.toString());
        return MyData;
    }
}
