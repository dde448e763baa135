/*
 * Volley string request whose form body is the map supplied by the registering activity. The map
 * is kept as given and returned as the request parameters.
 */
package app;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.Register_me;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class RegisterRequest extends StringRequest
{
    public final Map params;

    public RegisterRequest(Register_me register_me, int method, String url, Response.Listener registerNewUserListener, Response.ErrorListener registerNewUserErrorListener, Map params) {
        super(method, url, registerNewUserListener, registerNewUserErrorListener);

        this.params=params;
    }

    @Override
    public Map<String,String> getParams()
    {
        Map<String,String> params = new HashMap<>();
        // The returned map is the same instance held in the field, so changes the caller makes
        // before the body is built appear in the request.
        params=this.params;
        return params;
    }

}
