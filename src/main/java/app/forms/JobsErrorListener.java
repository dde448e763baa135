package app.forms;

import android.util.Log;

import f2.k_2;
import f2.m_2;
import f2.p_2;
import f2.r_2;
import f2.s_2;
import f2.t_2;

import org.elradex.suryafoundation.MainApplication.Forms_Filled_List.My_jobs;

/**
 * jobs is accepted but not kept; this listener only logs and leaves the screen as it is.
 */
public class JobsErrorListener implements p_2.a_2 {
    public JobsErrorListener(My_jobs jobs) {
    }

    @Override
    public void a(t_2 error) {
        // The error is logged under "verror1" before any type check.
        android.support.v4.media.a_2.s(error, new StringBuilder(), "", "verror1");
        try {
            // The error type is checked, but no message is shown for any type.
            if (error instanceof s_2) {
            } else if (error instanceof m_2) {
            } else if (error instanceof f2.a_2) {
            } else if (error instanceof r_2) {
            } else if (error instanceof k_2) {
            }
        } catch (Exception e) {
            Log.d("verror", e.getMessage());
        }
    }
}
