package app.payment;

import android.util.Log;

/**
 * Error callback that only writes the error to the log. The fragment argument is not kept, and the
 * user sees no message.
 */
public class ResponseErrorLogger implements f2.p_2.a_2 {
    public ResponseErrorLogger(FormOneFragment formOneFragment) {

    }

    @Override
    public void a(f2.t_2 volleyError) {
        f2.t_2 volley_error = volleyError;
        Log.d("verror1",""+volleyError.toString());
        try {
            if (!(volley_error instanceof f2.s_2) && !(volley_error instanceof f2.m_2) && !(volley_error instanceof f2.a_2) && !(volley_error instanceof f2.r_2)) {
                // The result of this check is not used.
                boolean isOtherError = volley_error instanceof f2.k_2;
            }
        } catch (Exception e) {
            Log.d("verror",e.getMessage());
        }

    }
}
