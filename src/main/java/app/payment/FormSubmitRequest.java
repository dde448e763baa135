package app.payment;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class FormSubmitRequest extends g2.i_2 {
    public final Map  formData;
    public FormSubmitRequest(FormPageTwoFragment formThreeNewFragment, int method, String url, f2.p_2.b_2 formSubmitResponseListener, f2.p_2.a_2 formSubmitErrorListener, Map  formData) {
        super(method, url, formSubmitResponseListener, formSubmitErrorListener);
        this.formData = formData;
    }

    /**
     * Returns the map given to the constructor, so the parameters are whatever formData holds when
     * this runs.
     */
    @Override
    public Map<String, String> g() {
        Map<String,String> map = new HashMap<>();
        map = formData;
        Log.d("formdata",map.toString());
        return map;
    }
}
