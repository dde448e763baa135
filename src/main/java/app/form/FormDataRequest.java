package app.form;

import f2.p_2;

import java.util.HashMap;
import java.util.Map;

public class FormDataRequest extends g2.i_2 {
    public final Map<String, String> params;

    public FormDataRequest(DocumentUploadFragment fragment, int method, String url, p_2.b_2 listener, p_2.a_2 errorListener, Map<String, String> params) {
        super(method, url, listener, errorListener);
        this.params = params;
    }

    /**
     * Returns the map given at construction itself, not a copy.
     */
    @Override
    public Map<String, String> g() {
        HashMap<String, String> paramsMap = new HashMap<>();
        return params;
    }
}
