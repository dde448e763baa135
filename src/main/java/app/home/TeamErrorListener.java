package app.home;

import android.util.Log;

import f2.p_2;
import f2.t_2;

public class TeamErrorListener implements p_2.a_2 {
    /**
     * The fragment is ignored; nothing but a log line comes of an error.
     */
    public TeamErrorListener(TeamFragment fragment) {

    }

    @Override
    public void a(t_2 error) {

        // Appending "" makes a null message log as "null".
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
