package app.home;

import android.util.Log;
import android.widget.Toast;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.TimeoutError;
import com.android.volley.NoConnectionError;
import com.android.volley.AuthFailureError;
import com.android.volley.ServerError;
import com.android.volley.NetworkError;

public class FormsTypeErrorListener  implements Response.ErrorListener

{

    public final FormsTypeFragment formsTypeFragment;

    public FormsTypeErrorListener(FormsTypeFragment formsTypeFragment) {
        this.formsTypeFragment = formsTypeFragment;
    }
    /**
     * Logs every failure under "verror1" and tells the user while the tab is shown; the type checks
     * below take no action, so each error type ends the same way.
     */
    @Override

    public void onErrorResponse(VolleyError error) {


        Log.d("verror1",error+"");
        if (formsTypeFragment.isAdded()) {
            Toast.makeText(formsTypeFragment.getContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();
        }
        try {

            if (error instanceof TimeoutError) {
            } else if (error instanceof NoConnectionError) {
            } else if (error instanceof AuthFailureError) {
            } else if (error instanceof NetworkError) {
            } else if (error instanceof ServerError) {
            }
        } catch (Exception e) {
            Log.d("verror", e.getMessage());
        }

    }
}
