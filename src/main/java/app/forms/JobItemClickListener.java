package app.forms;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import org.elradex.suryafoundation.MainApplication.Forms_Filled_List.My_jobs;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

public class JobItemClickListener implements AdapterView.OnItemClickListener {
    public final My_jobs jobs;

    public JobItemClickListener(My_jobs jobs) {
        this.jobs = jobs;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The row id, not the position, indexes both formTypeNames and formTypeIds, so both lists
        // must line up with the spinner's row ids.
        jobs.formTypeLabel.setText(jobs.formTypeNames.get((int) id));
        // lastFilter is sent as form_number when the request builds its parameters, so it must be
        // set before queueing.
        jobs.lastFilter = jobs.formTypeIds.get((int) id);
        jobs.selectedFormIndex = (int) id;
        Toast.makeText(jobs.getApplicationContext(), String.valueOf(jobs.lastFilter), Toast.LENGTH_LONG).show();
        final ProgressDialog prg = new ProgressDialog(jobs);
        prg.setMessage("Getting list...");
        prg.show();

        prg.setCanceledOnTouchOutside(false);
        JobsFormsRequest strReq = new JobsFormsRequest(jobs, Request.Method.POST, jobs.formsUrl, new JobsResponseListener(jobs, prg), new JobsErrorListener(jobs, prg));

        // Both listeners hold prg and dismiss it when a reply or a failure arrives.
        Volley.newRequestQueue(jobs.getApplicationContext()).add(strReq);

    }
}
