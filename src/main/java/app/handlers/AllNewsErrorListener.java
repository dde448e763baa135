package app.handlers;

import android.util.Log;

import org.elradex.suryafoundation.MainApplication.All_News;

import f2.a_2;
import f2.k_2;
import f2.m_2;
import f2.p_2;
import f2.r_2;
import f2.s_2;
import f2.t_2;

public class AllNewsErrorListener implements p_2.a_2 {

    /**
     * The All_News argument is accepted but not stored.
     */
    public AllNewsErrorListener(All_News news) {
    }

    @Override
    public void a(t_2 error) {
        // Concatenating with an empty string turns a null message into the text "null", so the log
        // call always gets a string.
        String errorMessage = "" + error.getMessage();
        Log.d("verror1", errorMessage);

        try {
            if (error instanceof s_2 ||
                    error instanceof m_2 ||
                    error instanceof a_2 ||
                    error instanceof r_2 ||
                    error instanceof k_2) {
                // no special handling per error type
            }
        } catch (Exception e) {
            Log.d("verror", e.getMessage());
        }
    }
}
