/*
 * Handles the pincode lookup reply, a JSON array of location objects. Each object adds one entry
 * to each of five parallel lists on FormOneFragment and fills stateInput, and for the
 * "residential" type also cityInput. Each object overwrites those inputs, so the last one's values
 * stay. Afterwards pinLookupActive is set, and for "residential" the postOfficeInput suggestions
 * come from blockNames.
 */
package app.payment;

import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.elradex.suryafoundation.R;
import com.android.volley.Response;

public class PincodeResponseListener implements Response.Listener {
    public final FormOneFragment formOneFragment;
    /**
     * Compared exactly with "residential"; any other value fills only stateInput and sets no
     * suggestion adapter.
     */
    public final String addressType;

    public PincodeResponseListener(FormOneFragment formOneFragment, String addressType) {
        this.formOneFragment = formOneFragment;
        this.addressType = addressType;
    }


    @Override
    public void onResponse(Object response) {
        String response_string = (String)response;

        Log.d("location_data",response_string);
        // Only the exact text "[]" counts as no match. "[ ]" parses as empty and fails at get(0),
        // and non-array text fails to parse; both end in the catch and its toast.
        if(response_string.equals("[]")){
            Toast.makeText(formOneFragment.getContext(), "Enter Valid pincode", Toast.LENGTH_LONG).show();
        }else{
            try {
                JSONArray locations = new JSONArray(response_string);

                // The five lists are replaced before the loop, so a failure partway leaves them
                // holding only the objects read so far.
                formOneFragment.districtNames = new ArrayList<>();
                formOneFragment.blockNames = new ArrayList<>();
                formOneFragment.panchayatNames = new ArrayList<>();
                formOneFragment.tehsilNames = new ArrayList<>();
                formOneFragment.zoneNames = new ArrayList<>();

                Log.d("locc",locations.get(0).toString());
                for ( int i = 0 ; i < locations.length() ; i ++ ) {
                    // Each element is parsed again from its string form, so it must be a JSON
                    // object; getString throws JSONException on a missing key.
                    JSONObject json_country_data = new JSONObject(locations.get(i).toString());
                    Log.d("locc",json_country_data.getString("officename___bo_so_ho_"));
                    formOneFragment.districtNames.add(json_country_data.getString("village_locality_name"));
                    formOneFragment.blockNames.add(json_country_data.getString("officename___bo_so_ho_"));
                    formOneFragment.panchayatNames.add(json_country_data.getString("sub_distname"));
                    formOneFragment.tehsilNames.add(json_country_data.getString("districtname"));
                    formOneFragment.zoneNames.add(json_country_data.getString("statename"));
                    if (addressType.equals("residential")){
                        formOneFragment.cityInput.setText(json_country_data.get("districtname").toString());
                    }
                    formOneFragment.stateInput.setText(json_country_data.get("statename").toString());

                }

                Log.d("server_0",formOneFragment.districtNames.toString());
                Log.d("server_1",formOneFragment.blockNames.toString());
                Log.d("servver_2",formOneFragment.panchayatNames.toString());
                Log.d("server_3",formOneFragment.tehsilNames.toString());
                Log.d("server_4",formOneFragment.zoneNames.toString());

                formOneFragment.pinLookupActive = true;

                if (addressType.equals("residential")){
                    AutoCompleteTextView villageTextView = formOneFragment.postOfficeInput;
                    // The local named panchayatNames holds blockNames, the values of
                    // "officename___bo_so_ho_".
                    ArrayList<String> panchayatNames = formOneFragment.blockNames;
                    if (formOneFragment.pinLookupActive){
                        ArrayAdapter formTypeLocalityAdapter = new ArrayAdapter<>(formOneFragment.getContext(), R.layout.dropdown_item, panchayatNames);
                        villageTextView.setAdapter(formTypeLocalityAdapter);
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(formOneFragment.getContext(), "Some Error Encountered , Please try again", Toast.LENGTH_LONG).show();
            }

        }



    }
}
