/*
 * On a click of the search button, runs a text search over the fetched forms array, then shows a
 * refresh button that brings back the full list.
 */
package app.forms;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.MainApplication.Forms_Filled_List.My_jobs;

public class SearchClickListener implements View.OnClickListener {
    public final My_jobs jobs;
    public final JSONArray array;

    public SearchClickListener(My_jobs jobs, JSONArray array) {
        this.jobs = jobs;
        this.array = array;
    }

    @Override
    public void onClick(View view) {
        Toast.makeText(jobs.getApplicationContext(),
                jobs.searchInput.getText().toString(),
                Toast.LENGTH_SHORT).show();

        // Empty input only logs. Input made only of whitespace passes this check and is searched
        // as an empty string after trim().
        if (jobs.searchInput.getText().toString().isEmpty()) {
            Log.e("search", "search go text is empty");
        }
        else {
            try {
                // If searchForms throws JSONException, the refresh button is neither shown nor
                // given a listener.
                jobs.searchForms(jobs.searchInput.getText().toString().trim(), array);
                jobs.refreshButton.setVisibility(View.VISIBLE);
                // Each search replaces this listener. When clicked, it rebuilds the adapter from
                // filledForms, hides the button and clears the input.
                jobs.refreshButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        jobs.formsList.setLayoutManager(new LinearLayoutManager(jobs, LinearLayoutManager.VERTICAL, false));
                        FormsAdapter adapter = new FormsAdapter(jobs.filledForms, jobs);
                        jobs.formsList.setAdapter(adapter);
                        jobs.refreshButton.setVisibility(View.GONE);
                        jobs.searchInput.setText("");
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
