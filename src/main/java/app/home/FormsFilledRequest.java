/*
 * POST request built for AccountFragment that sends a fixed forms_filled flag together with the
 * user type and user id given at construction; both fields are final, so one request always
 * carries the same pair.
 */
package app.home;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class FormsFilledRequest extends StringRequest {
    public final String userType,userId;

    public FormsFilledRequest(AccountFragment accountFragment, int method, String url, Response.Listener listener, Response.ErrorListener errorListener,
                              String userType, String userId) {
        super(method, url, listener, errorListener);
        this.userType = userType;
        this.userId = userId;
    }

    @Override
    public Map<String, String> getParams() {
        HashMap<String, String> params = new HashMap<>();
        params.put("forms_filled", "forms_filled");
        params.put("user_type", userType);
        params.put("user_id", userId);
        return params;
    }
}
