/*
 * On click, opens the jobs screen's date picker with the current search state, the fetched forms
 * array and the search text held since construction.
 */
package app.forms;

import android.view.View;

import org.json.JSONArray;
import org.elradex.suryafoundation.MainApplication.Forms_Filled_List.My_jobs;

public class SearchByTextClickListener implements View.OnClickListener {
    public final My_jobs jobs;
    public final JSONArray array;
    public final String searchText;

    public SearchByTextClickListener(My_jobs jobs, JSONArray array, String searchText) {

        this.jobs = jobs;
        this.array = array;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View view) {
        jobs.openDatePicker(jobs.isSearchActive, array, searchText);
    }
}
