package app;

import android.util.Log;

import org.elradex.suryafoundation.FirstPage;

public class FirstPageErrorCallback implements f2.p_2.a_2
{
    public FirstPageErrorCallback(FirstPage firstPage)
    {

    }


    @Override
    public void a(f2.t_2 error)
    {
        Log.d("verror1",error+"");
        try
        {
            if(!(error instanceof f2.s_2) && !(error instanceof f2.m_2) && !(error instanceof f2.a_2) && !(error instanceof f2.r_2))
            {
                if(error instanceof f2.k_2)
                {
                }
            }
        }
        catch(Exception e)
        {
            Log.d("verror",e.getMessage());
        }


    }
}
