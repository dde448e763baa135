/*
 * Volley string request whose form body carries one fixed field under the key getconfirmation. The
 * page argument is accepted but not kept, and the reply and any error go to the listeners passed
 * in.
 */
package app;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.FirstPage;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class ConfirmationRequest extends StringRequest
{
    public ConfirmationRequest(FirstPage firstPage, int method, String homeActiveConfirmationUrl, Response.Listener firstPageLoginListener, Response.ErrorListener firstPageErrorListener)
    {

        super(method, homeActiveConfirmationUrl, firstPageLoginListener, firstPageErrorListener);
    }

    @Override
    public Map<String,String> getParams()
    {
        Map<String,String> params = new HashMap<>();

        params.put("getconfirmation","YOUR_CONFIRMATION_KEY");
        // Only the key set is logged, so the value does not reach logcat.
        Log.d("MyData", params.keySet().toString());
        return params;
    }
}
