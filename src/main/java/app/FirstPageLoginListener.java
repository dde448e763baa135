/*
 * Handles the server's session-check reply. The exact text active opens MainActivity and closes
 * the first page, and any other reply shows the sign-in options.
 */
package app;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.elradex.suryafoundation.FirstPage;
import org.elradex.suryafoundation.MainApplication.MainActivity;
import com.android.volley.Response;

public class FirstPageLoginListener implements Response.Listener{

    public final FirstPage page;

    public FirstPageLoginListener(FirstPage firstPage) {
        this.page=firstPage;
    }

    @Override
    public void onResponse(Object response)
    {
        String s = (String) response;
        Log.d("validation",s);
        // The comparison is exact and case-sensitive, so Active or a reply with a trailing newline
        // counts as not active.
        if(s.equals("active"))
        {
            Toast.makeText(page.getApplicationContext(),"Welcome back ",Toast.LENGTH_SHORT).show();
            Intent i = new Intent(page,MainActivity.class);
            page.startActivity(i);
            // Finishing the page keeps Back in MainActivity from returning to it.
            page.finish();
        }
        else
        {
            page.showSignInOptions();
        }
    }
}
