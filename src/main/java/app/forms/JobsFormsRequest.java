/*
 * POSTs the user's login id, the login type and the chosen form number to fetch the filled forms.
 * Volley calls getParams() when it builds the request body.
 */
package app.forms;

import android.util.Log;

import app.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.MainApplication.Forms_Filled_List.My_jobs;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

public class JobsFormsRequest extends StringRequest {
    public final My_jobs jobs;

    public JobsFormsRequest(My_jobs jobs, int method, String url, Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.jobs = jobs;
    }

    @Override
    public Map<String, String> getParams() {
        // Parameters posted with the forms request.
        HashMap<String, String> params = new HashMap<String, String>();
        try {
            // The stored user key is parsed as a JSON array, with index 0 taken as the login id
            // and index 4 as the login type. If parsing fails, both login entries are left out and
            // only form_number is sent.
            final JSONArray array = new JSONArray(PrefsHelper.getUserKey(jobs.getApplicationContext()));
            params.put("login_id", array.get(0).toString());
            params.put("login_type", array.get(4).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // lastFilter is read at send time, so it holds the form type that the jobs screen last
        // set.
        params.put("form_number", String.valueOf(jobs.lastFilter));
        Log.d("my_forms_requirements", params.toString());

        return params;
    }
}
