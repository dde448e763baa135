/*
 * Collects the first page of a registration form and saves it before moving the host's pager on.
 * onCreateView inflates the layout, binds every input, and wires the register button, which checks
 * the required fields in a fixed order, packs the values into a string map, hands it to
 * PrefsHelper.saveListKey and switches the host's viewPager to item 1. Each pincode field watches
 * its text and, once it holds exactly six characters, calls loadLocationsByPincode. That method
 * posts the pincode through the shared request queue, and the JSON reply fills the matching
 * district field and gives the matching post field a dropdown of office names. The view fields and
 * the queue are set in onCreateView, so the listeners and the lookup rely on it having run first;
 * onDestroyView cancels pending requests and stops the queue. The host context must be a
 * form_three, since the register handler casts to it.
 */
package app.form;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.elradex.suryafoundation.MainApplication.myforms.form_three;
import org.elradex.suryafoundation.R;

import app.PrefsHelper;

/**
 * Holds the views as fields so the click handlers, the text watchers and the network callbacks can
 * all reach them after onCreateView returns.
 */
public class FormThreePageOneFragment extends Fragment {
    /**
     * The two post fields get their dropdown entries from a pincode lookup, while the caste and
     * document fields get theirs from string array resources.
     */
    public AutoCompleteTextView residentialPostField,patraVyavharPostField,casteField,sanlargDastavejField;
    /**
     * All five lists are rebuilt on every successful lookup and are shared by both pincode fields.
     * Only officeNames reaches the screen; the other lists are only logged.
     */
    public ArrayList<String> villageNames,officeNames,subDistrictNames,districtNames,stateNames;
    /**
     * Set to true by both text watchers and by the lookup response, and read only by the adapter
     * checks in that response.
     */
    public boolean pincodeLookupDone=false;
    /**
     * Empty until onCreateView assigns the lookup address.
     */
    public String statesUrl="";
    /**
     * Created in onCreateView and stopped in onDestroyView, so it serves a single view's lifetime.
     */
    public RequestQueue requestQueue;
    public CheckBox highSchoolCheckBox,enterCheckBox,snatakCheckBox,snatakUttarCheckBox,othersCheckBox;
    public TextInputEditText usernameField,fatherHusbandNameField,residentialAddressField,residentialThanaField,residentialTehsilField,residentialJilaField,residentialPincodeField,patraVyavharAddressField,patraVyavharThanaField,patraVyavharTehsilField,patraVyavharJilaField,patraVyavharPincodeField,vikashKhandNameField,fathersAgeField,vplNumberField,adharNumberField,mobileNumberField,emailIdField,gramPradhanNameField,gramPradhanMobileField,companyNameField,tenureField;
    /**
     * The date of birth is a TextView that only the date picker fills. The register control is
     * also a TextView that is given a click listener.
     */
    public TextView dateOfBirthView,registerButton;
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        View root=inflater.inflate(R.layout.form_three_page_one,container,false);
        // The five checkboxes are read only when the form is saved, each as its checked state.
        highSchoolCheckBox=root.findViewById(R.id.checkbox1);
        enterCheckBox=root.findViewById(R.id.checkbox2);
        snatakCheckBox=root.findViewById(R.id.checkbox3);
        snatakUttarCheckBox=root.findViewById(R.id.checkbox4);
        othersCheckBox=root.findViewById(R.id.checkbox5);
        usernameField=root.findViewById(R.id.username);
        fatherHusbandNameField=root.findViewById(R.id.father_husband_name);
        residentialAddressField=root.findViewById(R.id.residential_address);
        residentialPostField=root.findViewById(R.id.residential_post);
        residentialThanaField=root.findViewById(R.id.residential_thana);
        residentialTehsilField=root.findViewById(R.id.residential_tehsil);
        residentialJilaField=root.findViewById(R.id.residential_jila);
        residentialPincodeField=root.findViewById(R.id.residential_pincode);
        patraVyavharAddressField=root.findViewById(R.id.patra_vyavhar_address);
        patraVyavharPostField=root.findViewById(R.id.patra_vyavhar_post);
        patraVyavharThanaField=root.findViewById(R.id.patra_vyavhar_thana);
        patraVyavharTehsilField=root.findViewById(R.id.patra_vyavhar_tehsil);
        patraVyavharJilaField=root.findViewById(R.id.patra_vyavhar_jila);
        patraVyavharPincodeField=root.findViewById(R.id.patra_vyavhar_pincode);
        vikashKhandNameField=root.findViewById(R.id.vikash_khand_name);
        dateOfBirthView=root.findViewById(R.id.date_of_birth);
        fathersAgeField=root.findViewById(R.id.fathers_age);
        vplNumberField=root.findViewById(R.id.vpl_number);
        adharNumberField=root.findViewById(R.id.adhar_number);
        mobileNumberField=root.findViewById(R.id.mobile_number);
        emailIdField=root.findViewById(R.id.email_id);
        gramPradhanNameField=root.findViewById(R.id.gram_pradhan_name);
        gramPradhanMobileField=root.findViewById(R.id.gram_pradhan_mobile);
        sanlargDastavejField=root.findViewById(R.id.sanlarg_dastavej);
        companyNameField=root.findViewById(R.id.company_name);
        tenureField=root.findViewById(R.id.tenure);
        registerButton=root.findViewById(R.id.registerme);
        casteField=root.findViewById(R.id.autoCompleteTextView);
        // Both pincode lookups post to this address, through one queue that lives as long as the
        // view.
        statesUrl="https://www.forms.example/master/get_location/get_states.php";
        // requireContext throws if the fragment is not attached, so the queue can only be built
        // while it is.
        requestQueue=Volley.newRequestQueue(requireContext());
        // The caste dropdown entries come from the R.array.languages resource.
        String[] casteOptions=getResources().getStringArray(R.array.languages);
        ArrayAdapter<String> casteAdapter=new ArrayAdapter<>(requireContext(),R.layout.dropdown_item,casteOptions);
        casteField.setAdapter(casteAdapter);
        // The document dropdown entries come from the R.array.document resource.
        String[] documentsNeeded=getResources().getStringArray(R.array.document);
        ArrayAdapter<String> requiredDocumentsArrayAdapter=new ArrayAdapter<>(requireContext(),R.layout.dropdown_item,documentsNeeded);
        sanlargDastavejField.setAdapter(requiredDocumentsArrayAdapter);
        // Validates and saves the page. Nothing is stored unless every required field passes.
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the first checkbox's state under the tag "jaati box".
                Log.d("jaati box",String.valueOf(highSchoolCheckBox.isChecked()));

                // Errors from an earlier tap are cleared first, so a field the user has since
                // fixed loses its error mark.
                usernameField.setError(null);
                fatherHusbandNameField.setError(null);
                residentialAddressField.setError(null);
                residentialPostField.setError(null);
                residentialThanaField.setError(null);
                residentialTehsilField.setError(null);
                residentialJilaField.setError(null);
                residentialPincodeField.setError(null);
                patraVyavharAddressField.setError(null);
                patraVyavharPostField.setError(null);
                patraVyavharThanaField.setError(null);
                patraVyavharTehsilField.setError(null);
                patraVyavharJilaField.setError(null);
                patraVyavharPincodeField.setError(null);
                vikashKhandNameField.setError(null);
                dateOfBirthView.setError(null);
                fathersAgeField.setError(null);
                vplNumberField.setError(null);
                adharNumberField.setError(null);
                mobileNumberField.setError(null);
                emailIdField.setError(null);
                gramPradhanNameField.setError(null);
                gramPradhanMobileField.setError(null);
                sanlargDastavejField.setError(null);
                companyNameField.setError(null);
                tenureField.setError(null);
                // Only the first missing required field gets an error
                boolean fieldError = false;
                // The else-if chain stops at the first failing check. For example, with both the
                // name and the residential pincode empty, only the name field is marked on this
                // tap.
                if (usernameField.getText().toString().isEmpty()) {
                    usernameField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (fatherHusbandNameField.getText().toString().isEmpty()) {
                    fatherHusbandNameField.setError("this field is necessary");
                    fieldError=true;
                } else
                if (residentialAddressField.getText().toString().isEmpty()) {
                    residentialAddressField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (residentialPincodeField.getText().toString().isEmpty() ||
                        residentialPincodeField.getText().toString().length() < 6) {
                    residentialPincodeField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (residentialPostField.getText().toString().isEmpty()) {
                    residentialPostField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (residentialThanaField.getText().toString().isEmpty()){
                    residentialThanaField.setError("This field is necessary");
                    fieldError=true;
                } else
                if(residentialTehsilField.getText().toString().isEmpty()){
                    residentialTehsilField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (residentialJilaField.getText().toString().isEmpty() || residentialJilaField.getText().toString().equals("District")) {
                    residentialJilaField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (patraVyavharAddressField.getText().toString().isEmpty()){
                    patraVyavharAddressField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (patraVyavharPostField.getText().toString().isEmpty()) {
                    patraVyavharPostField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (patraVyavharThanaField.getText().toString().isEmpty()){
                    patraVyavharThanaField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (patraVyavharTehsilField.getText().toString().isEmpty()) {
                    patraVyavharTehsilField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (patraVyavharJilaField.getText().toString().isEmpty() || patraVyavharJilaField.getText().toString().equals("District")) {
                    patraVyavharJilaField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (patraVyavharPincodeField.getText().toString().isEmpty() ||
                        patraVyavharPincodeField.getText().toString().length() < 6){
                    patraVyavharPincodeField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (vikashKhandNameField.getText().toString().isEmpty()){
                    vikashKhandNameField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (dateOfBirthView.getText().toString().isEmpty() || dateOfBirthView.getText().toString().equals("date-of-birth")){
                    dateOfBirthView.setError("This field is necessary");
                    fieldError=true;
                } else
                if (fathersAgeField.getText().toString().isEmpty()) {
                    fathersAgeField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (vplNumberField.getText().toString().isEmpty()) {
                    vplNumberField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (adharNumberField.getText().toString().isEmpty()) {
                    adharNumberField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (mobileNumberField.getText().toString().isEmpty()) {
                    mobileNumberField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (emailIdField.getText().toString().isEmpty()) {
                    emailIdField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (gramPradhanNameField.getText().toString().isEmpty()){
                    gramPradhanNameField.setError("This field is necessary");
                    fieldError=true;
                } else
                if (gramPradhanMobileField.getText().toString().isEmpty()){
                    gramPradhanMobileField.setError("This field is necessary");
                    fieldError=true;
                }
                // On failure the user gets a long toast and a 150 ms vibration. API 26 and later
                // use VibrationEffect, and older devices use the plain duration overload.
                if (fieldError){
                    Toast.makeText(requireContext(),"Some Fields are missing", Toast.LENGTH_LONG).show();
                    if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                        Vibrator vibrator=(Vibrator)requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
                    }else{
                        Vibrator vibrator=(Vibrator)requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                        vibrator.vibrate(150);
                    }
                    // Returning here skips saving and paging, so the user stays on this page.
                    return;
                }
                // Commas in the values are replaced with dots before saving
                HashMap<String,String> formData=new HashMap<>();
                // The keys here are the names under which the page is stored.
                formData.put("username",usernameField.getText().toString().replaceAll(",","\\."));
                formData.put("fathername",fatherHusbandNameField.getText().toString().replaceAll(",","\\."));
                // replaceAll takes a regex, and in the replacement "\\." yields a literal dot. So
                // "Ward 5, Main Rd" is stored as "Ward 5. Main Rd".
                formData.put("residential_address",residentialAddressField.getText().toString().replaceAll(",","\\."));
                formData.put("residential_post",residentialPostField.getText().toString().replaceAll(",","\\."));
                formData.put("residential_thana", residentialThanaField.getText().toString().replaceAll(",","\\."));
                formData.put("residential_tehsil", residentialTehsilField.getText().toString().replaceAll(",","\\."));
                formData.put("residential_jila", residentialJilaField.getText().toString().replaceAll(",","\\."));
                formData.put("residential_pincode", residentialPincodeField.getText().toString().replaceAll(",","\\."));
                formData.put("patra_vyavhar_address", patraVyavharAddressField.getText().toString().replaceAll(",","\\."));
                formData.put("patra_vyavhar_post", patraVyavharPostField.getText().toString().replaceAll(",","\\."));
                formData.put("patra_vyavhar_thana", patraVyavharThanaField.getText().toString().replaceAll(",","\\."));
                formData.put("patra_vyavhar_tehsil", patraVyavharTehsilField.getText().toString().replaceAll(",","\\."));
                formData.put("patra_vyavhar_jila", patraVyavharJilaField.getText().toString().replaceAll(",","\\."));
                formData.put("patra_vyavhar_pincode", patraVyavharPincodeField.getText().toString().replaceAll(",","\\."));
                formData.put("vikas_khand_name", vikashKhandNameField.getText().toString().replaceAll(",","\\."));
                formData.put("date_of_birth", dateOfBirthView.getText().toString().replaceAll(",","\\."));
                // Caste is not among the checked fields, so an empty caste is stored as an empty
                // string.
                formData.put("caste", casteField.getText().toString().replaceAll(",","\\."));
                formData.put("fathers_age", fathersAgeField.getText().toString().replaceAll(",","\\."));
                formData.put("vpl_number", vplNumberField.getText().toString().replaceAll(",","\\."));
                formData.put("adhar_number", adharNumberField.getText().toString().replaceAll(",","\\."));
                formData.put("mobile_number", mobileNumberField.getText().toString().replaceAll(",","\\."));
                formData.put("email_id", emailIdField.getText().toString().replaceAll(",","\\."));
                formData.put("gram_pradhan_name", gramPradhanNameField.getText().toString().replaceAll(",","\\."));
                formData.put("gram_pradhan_mobile", gramPradhanMobileField.getText().toString().replaceAll(",","\\."));
                // Each checkbox is stored as the string "true" or "false".
                formData.put("highschool", String.valueOf(highSchoolCheckBox.isChecked()));
                formData.put("enter", String.valueOf(enterCheckBox.isChecked()));
                formData.put("snatak", String.valueOf(snatakCheckBox.isChecked()));
                formData.put("snatakuttar", String.valueOf(snatakUttarCheckBox.isChecked()));
                formData.put("others", String.valueOf(othersCheckBox.isChecked()));
                // Document, company name and tenure are optional, and they also go through the
                // comma-to-dot replacement.
                String temp1=sanlargDastavejField.getText().toString().replaceAll(",","\\.");
                String temp2=companyNameField.getText().toString().replaceAll(",","\\.");
                String temp3=tenureField.getText().toString().replaceAll(",","\\.");
                // The trim is used only for the blank test. A blank or whitespace-only value
                // becomes the literal string "null", while a non-blank value keeps its spaces.
                if (temp1.trim().isEmpty()){
                    temp1="null";
                }
                if (temp2.trim().isEmpty()){
                    temp2="null";
                }
                if (temp3.trim().isEmpty()){
                    temp3="null";
                }
                formData.put("sanlarg_dastavag", temp1);
                formData.put("company_name", temp2);
                formData.put("tenure", temp3);
                Log.d("form_data",formData.toString());
                // The map is handed to PrefsHelper.saveListKey before the pager moves, so the page
                // is stored before the user leaves it.
                PrefsHelper.saveListKey(requireContext(),formData);
                // The cast throws ClassCastException if the host is not a form_three.
                form_three parent=(form_three)requireContext();
                // Item 1 is the second page of the host's pager.
                parent.viewPager.setCurrentItem(1);
            }
        });
        dateOfBirthView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker opens on today's date, taken from the device clock and time zone.
                final Calendar c=Calendar.getInstance();
                int year=c.get(Calendar.YEAR);
                int month=c.get(Calendar.MONTH);
                int day=c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog=new DatePickerDialog(requireActivity(), new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are zero-based, hence the +1. Month and day are
                        // zero-padded: 5 March 2001 becomes "2001-03-05".
                        month=month+1;
                        String mon;
                        if(month>=10) {
                            mon = year + "-" + String.valueOf(month);
                        }else {
                            mon = year + "-0" + String.valueOf(month);
                        }
                        String date=mon+(dayOfMonth>=10 ? "-" : "-0")+String.valueOf(dayOfMonth);
                        dateOfBirthView.setText(date);
                    }
                },year,month,day);
                datePickerDialog.show();
            }
        });
        // onTextChanged runs after every edit, so the watcher sees each intermediate length as the
        // user types.
        residentialPincodeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only a length of exactly six starts a lookup. Deleting the last digit and typing
                // it again sends a new request each time.
                if (s.length()==6){
                    pincodeLookupDone=true;
                    loadLocationsByPincode("residential",s.toString());
                }else {
                    // clearListSelection only drops the highlighted dropdown row; the adapter from
                    // an earlier lookup stays attached.
                    residentialPostField.clearListSelection();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Works like the residential watcher, but feeds the correspondence fields through the
        // "patra_vyavhar" branch.
        patraVyavharPincodeField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length()==6){
                    pincodeLookupDone=true;
                    loadLocationsByPincode("patra_vyavhar",s.toString());
                }else {
                    patraVyavharPostField.clearListSelection();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        return root;
    }
    // Looks up the post offices and district for a pincode and fills the matching address fields
    public void loadLocationsByPincode(String fieldname,CharSequence pincode) {
        // Volley delivers the response and error callbacks on the main thread, so they can update
        // views directly.
        StringRequest request=new StringRequest(Request.Method.POST, statesUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("location_data",response);
                // Only the exact text "[]" counts as no match. Other text that is not valid JSON
                // ends in the JSONException branch.
                if (response.equals("[]")){
                    Toast.makeText(requireContext(),"Enter Valid pincode",Toast.LENGTH_LONG).show();
                }else {
                    JSONArray jsonArray = null;
                    try {
                        jsonArray = new JSONArray(response);
                        // The lists are re-created for each reply, so a lookup for one address
                        // replaces the results of the previous lookup for either address.
                        villageNames= new ArrayList<>();
                        officeNames = new ArrayList<>();
                        subDistrictNames= new ArrayList<>();
                        districtNames= new ArrayList<>();
                        stateNames= new ArrayList<>();
                        // An empty array not written exactly as "[]", such as "[ ]", makes get(0)
                        // throw a JSONException, which lands in the catch.
                        Log.d("locc", jsonArray.get(0).toString());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is parsed again from its string form. getString throws
                            // if any key is missing, which abandons the whole reply after some
                            // fields may already be set.
                            JSONObject object = new JSONObject(jsonArray.get(i).toString());
                            Log.d("locc", object.getString("officename___bo_so_ho_"));
                            villageNames.add(object.getString("village_locality_name"));
                            officeNames.add(object.getString("officename___bo_so_ho_"));
                            subDistrictNames.add(object.getString("sub_distname"));
                            districtNames.add(object.getString("districtname"));
                            stateNames.add(object.getString("statename"));
                            // The district field is overwritten on every pass, so the last element
                            // wins. With three entries, the district shown is the third entry's.
                            if (fieldname.equals("residential")) {
                                residentialJilaField.setText(object.get("districtname").toString());
                            } else {
                                patraVyavharJilaField.setText(object.get("districtname").toString());
                            }
                        }

                        Log.d("server_0", villageNames.toString());
                        Log.d("server_1", officeNames.toString());
                        Log.d("servver_2", subDistrictNames.toString());
                        Log.d("server_3", districtNames.toString());
                        Log.d("server_4", stateNames.toString());
                        pincodeLookupDone=true;
                        if (fieldname.equals("residential")) {
                            if (pincodeLookupDone) {
                                // The dropdown has one row per array element in reply order, with
                                // duplicate office names kept.
                                ArrayAdapter<String> officeNamesAdapter = new ArrayAdapter<>(requireContext(), R.layout.dropdown_item, officeNames);
                                residentialPostField.setAdapter(officeNamesAdapter);
                            }
                        }else{
                            if (pincodeLookupDone) {
                                ArrayAdapter<String> officeNamesAdapter = new ArrayAdapter<>(requireContext(), R.layout.dropdown_item, officeNames);
                                patraVyavharPostField.setAdapter(officeNamesAdapter);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(requireContext(),"Some Error Encountered , Please try again",Toast.LENGTH_LONG).show();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // getMessage can return null, and appending "" turns that into the string "null"
                // before it is logged.
                Log.d("verror1",error.getMessage()+"");
                Toast.makeText(requireContext(),"Some Error Encountered , Please try again",Toast.LENGTH_LONG).show();
                try{
                    // The error types are told apart but not handled
                    if (error instanceof TimeoutError) {
                    } else if (error instanceof NoConnectionError) {
                    } else if (error instanceof AuthFailureError) {
                    } else if (error instanceof ServerError) {
                    } else if (error instanceof NetworkError) {
                    }
                }catch (Exception e){
                    Log.d("verror",e.getMessage());
                }
            }
        }) {
            @Override
            public Map<String,String>getParams(){
                Map<String,String>MyData=new HashMap<>();
                MyData.put("get_pincode",pincode.toString());
                Log.d("MyData",MyData.toString());
                return MyData;
            }
        };
        // The request runs on the queue's threads, and this method returns at once without waiting
        // for the reply.
        requestQueue.add(request);
    }

    // Lookups still pending are dropped with the view they would fill.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelled requests deliver no callback, so the listeners never call requireContext on a
        // detached fragment. stop() then halts the queue's threads, and the next onCreateView
        // builds a new queue.
        requestQueue.cancelAll(request -> true);
        requestQueue.stop();
    }
}
