package app.form;

import android.util.Log;

import f2.k_2;
import f2.m_2;
import f2.p_2;
import f2.r_2;
import f2.s_2;
import f2.t_2;

/**
 * Error listener for the form upload; it only writes the error to the log under "verror1".
 */
public class VolleyErrorLogger2 implements p_2.a_2 {
    public VolleyErrorLogger2(DocumentUploadFragment fragment) {

    }

    @Override
    public void a(t_2 volleyError) {
        Log.d("verror1", "" + volleyError);

        try {

            if (volleyError instanceof s_2) {
            } else if (volleyError instanceof m_2) {
            } else if (volleyError instanceof f2.a_2) {
            } else if (volleyError instanceof r_2) {
            } else if (volleyError instanceof k_2) {
            }
        } catch (Exception e) {
            Log.d("verror", e.getMessage());
        }
    }
}
