package app;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.FirstPage;

public class ConfirmationRequest extends g2.i_2
{
    public ConfirmationRequest(FirstPage firstPage, int method, String homeActiveConfirmationUrl, f2.p_2.b_2 firstPageLoginListener, f2.p_2.a_2 firstPageErrorListener)
    {

        super(method, homeActiveConfirmationUrl, firstPageLoginListener, firstPageErrorListener);
    }

    @Override
    public Map<String,String> g()
    {
        Map<String,String> params = new HashMap<>();

        params.put("getconfirmation","YOUR_CONFIRMATION_KEY");
        Log.d("MyData", params.keySet().toString());
        return params;
    }
}
