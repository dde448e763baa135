/*
 * Decides where the app starts. With no stored user key it shows the sign-in options, and a stored
 * guest record goes straight to MainActivity. Any other user is checked by posting to the page's
 * confirmation URL, whose reply FirstPageLoginListener handles.
 */
package app;

import android.content.Intent;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.FirstPage;
import org.elradex.suryafoundation.MainApplication.MainActivity;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

public class SessionCheckTask implements Runnable{

    public final FirstPage page;

    public SessionCheckTask(FirstPage firstPage) {
        this.page=firstPage;
    }

    @Override
    public void run() {
        Log.d("njnjn", PrefsHelper.getUserKey(page.getApplicationContext()));
        // An empty key and the text [] both count as no session.
        if (PrefsHelper.getUserKey(page.getApplicationContext()).isEmpty() || PrefsHelper.getUserKey(page.getApplicationContext()).equals("[]")) {
            // No session, show sign-in options
            page.showSignInOptions();
        } else {
            // Session exists, check if it's a guest
            try {
                JSONArray jsonArray = new JSONArray(PrefsHelper.getUserKey(page.getApplicationContext()));
                // The stored value is parsed as a JSON array whose element at index 4 is compared
                // with guest. An array with fewer than five entries throws JSONException.
                if (jsonArray.get(4).toString().equals("guest")) {
                    // It's a guest session
                    page.startActivity(new Intent(page, MainActivity.class));
                    page.finish();
                } else {
                    // Regular user: validate session
                    Volley.newRequestQueue(page.getApplicationContext()).add(new FirstPageRequest(page, Request.Method.POST, page.activeConfirmationUrl,
                            new FirstPageLoginListener(page), new FirstPageErrorListener(page)));
                }
            } catch (JSONException e) {
                // After a parse failure the exception is only printed, so no screen change
                // follows.
                e.printStackTrace();
            }
        }
    }
}
