package app.home;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import f2.p_2;
import org.elradex.suryafoundation.MainApplication.fragments.All_Forms_Types;

public class CategoriesRequest extends g2.i_2 {

    public CategoriesRequest(All_Forms_Types all_forms_types, int method, String s, p_2.b_2 listener, p_2.a_2 errorListener) {
        super(method, s, listener, errorListener);
    }

    @Override
    public Map<String, String> g(){
        HashMap<String,String> map = new HashMap<>();
        map.put("categories_id","32");

        // Logging the whole map exposes only the fixed category id.
        Log.d("MyData",map.toString());

        return map;
    }
}
