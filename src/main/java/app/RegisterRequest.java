package app;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.Register_me;

public class RegisterRequest extends g2.i_2
{
    public final Map params;

    public RegisterRequest(Register_me register_me, int method, String url, f2.p_2.b_2 registerNewUserListener, f2.p_2.a_2 registerNewUserErrorListener, Map params) {
        super(method, url, registerNewUserListener, registerNewUserErrorListener);

        this.params=params;
    }

    @Override
    public Map<String,String> g()
    {
        Map<String,String> params = new HashMap<>();
        params=this.params;
        return params;
    }

}
