package app.home;

import android.util.Log;

import f2.p_2;
import f2.t_2;

import org.elradex.suryafoundation.MainApplication.fragments.All_Forms_Types;

public class ErrorLogListener implements p_2.a_2 {
    /**
     * The fragment argument is not kept; this listener only logs.
     */
    public ErrorLogListener(All_Forms_Types all_forms_types) {

    }

    @Override
    public void a(t_2 error) {

        // Concatenating with "" turns a null message into the text "null" before logging.
        Log.d("verror1", error.getMessage() + "");

        try {
            // the error kinds are told apart but none of them is handled
            if (error instanceof f2.s_2) {
            } else if (error instanceof f2.m_2) {
            } else if (error instanceof f2.a_2) {
            } else if (error instanceof f2.r_2) {
            } else if (error instanceof f2.k_2) {
            }
        } catch (Exception e) {
            Log.d("verror",e.getMessage());
        }
    }
}
