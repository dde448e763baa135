package app.home;

import android.util.Log;

import f2.a_2;
import f2.k_2;
import f2.m_2;
import f2.p_2;
import f2.r_2;
import f2.s_2;
import f2.t_2;

public class DonarSpeakErrorListener  implements p_2.a_2

{

    public DonarSpeakErrorListener(HomeFragment homeFragment) {
    }
    /**
     * Logs every failure under "verror1"; the type checks below take no action, so each error type
     * ends the same way.
     */
    @Override

    public void a(t_2 error) {


        Log.d("verror1",error+"");
        try {

            if (error instanceof s_2) {
            } else if (error instanceof m_2) {
            } else if (error instanceof a_2) {
            } else if (error instanceof k_2) {
            } else if (error instanceof r_2) {
            }
        } catch (Exception e) {
            Log.d("verror", e.getMessage());
        }

    }
}
