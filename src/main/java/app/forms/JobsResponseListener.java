/*
 * Handles the forms reply by closing the progress dialog, parsing the body as a JSON array,
 * showing it on the jobs screen and giving the search button that array.
 */
package app.forms;

import android.app.ProgressDialog;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.MainApplication.Forms_Filled_List.My_jobs;
import com.android.volley.Response;

public class JobsResponseListener implements Response.Listener {
    public final My_jobs jobs;
    public final ProgressDialog prg;

    public JobsResponseListener(My_jobs jobs, ProgressDialog prg) {
        this.jobs = jobs;
        this.prg = prg;
    }

    @Override
    public void onResponse(Object response) {
        String s = (String) response;
        Log.d("server_list", s);
        // The dialog is dismissed before parsing, so it closes even when the body is not a JSON
        // array. In that case the list and the search button stay as they were.
        prg.dismiss();
        try {
            final JSONArray array = new JSONArray(s);
            jobs.showFilledForms(array);
            jobs.searchButton.setOnClickListener(new SearchClickListener(jobs, array));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
