/*
 * When an entry is picked, parses that entry's three JSON array strings from formCodes, formFields
 * and formLimits and rebuilds the parallel lists stateNames, cityNames and postOfficeNames, then
 * gives stateNames to jobProfileInput. Entries whose limit is "0" are left out of all three lists,
 * so index i in any list matches index i in the others.
 */
package app.payment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.R;

public class OfficeSelectListener implements AdapterView.OnItemClickListener {
    public final FormOneFragment formOneFragment;
    public OfficeSelectListener(FormOneFragment formOneFragment) {
        this.formOneFragment = formOneFragment;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        formOneFragment.formTypeView.setText(formOneFragment.formTitles.get((int)id));
        formOneFragment.formType = formOneFragment.formIds.get((int) id);
        Toast.makeText(formOneFragment.getContext(), String.valueOf(id), Toast.LENGTH_LONG).show();
        // New lists are made rather than cleared, so an adapter built on the old lists keeps its
        // old data.
        formOneFragment.stateNames = new ArrayList<>();
        formOneFragment.cityNames = new ArrayList<>();
        formOneFragment.postOfficeNames = new ArrayList<>();
        try {
            JSONArray jsonArray1 =  new JSONArray(formOneFragment.formCodes.get((int) id));
            JSONArray jsonArray2  =  new JSONArray(formOneFragment.formFields.get((int) id));
            JSONArray jsonArray3  =  new JSONArray(formOneFragment.formLimits.get((int) id));

            // The loop runs over the codes array. A shorter fields or limits array makes get throw
            // JSONException, which leaves the lists with only the entries added so far.
            for (int i=0; i<jsonArray1.length(); i++){
                Log.e("jobstatus",jsonArray3.get(i).toString());
                if(jsonArray3.get(i).toString().equals( "0")){
                    Log.e("value",jsonArray3.get(i).toString());
                }
                else{
                    formOneFragment.stateNames.add(String.valueOf(jsonArray1.get(i)));
                    formOneFragment.cityNames.add(String.valueOf(jsonArray2.get(i)));
                    formOneFragment.postOfficeNames.add(String.valueOf(jsonArray3.get(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ArrayAdapter  stateAdapter = new ArrayAdapter<>(formOneFragment.getContext(), R.layout.dropdown_item, formOneFragment.stateNames);
        formOneFragment.jobProfileInput.setAdapter(stateAdapter);

        // Hides the section below until a new pick; LocalitySelectListener sets the opposite
        // visibility.
        formOneFragment.belowFormsLayout.setVisibility(View.GONE);
        formOneFragment.belowFormsText.setVisibility(View.VISIBLE);
    }
}
