/*
 * Lists filled job forms from a JSON array of records in a RecyclerView and lets the user narrow
 * them by text and by a picked date. onCreate reads the form types from default shared preferences
 * into four index-aligned lists and fills the type dropdown. showFilledForms then turns confirmed
 * records into FilledForm rows and names each job from the columns of the type at
 * selectedFormIndex. searchForms and filterFormsByDate rebuild the adapter from the same raw
 * array, and the date button is rebound so that a later pick filters with or without the current
 * search text. onCreate must run first, because these methods use the bound views.
 */
package org.elradex.suryafoundation.MainApplication.Forms_Filled_List;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.elradex.suryafoundation.R;

import app.forms.FilledForm;
import app.forms.FormsAdapter;
import app.forms.JobItemClickListener;
import app.forms.SearchByTextClickListener;

public class My_jobs extends AppCompatActivity {
    public RecyclerView formsList;
    public EditText searchInput;
    public AutoCompleteTextView formDropdown;
    public String lastFilter;
    public TextView searchButton;
    public TextView refreshButton;
    public TextView dateDialogButton;
    /**
     * Set false by showFilledForms and true by searchForms, so it tells which of the two last set
     * the date button's listener.
     */
    public boolean isSearchActive = false;
    public TextView formTypeLabel;
    /**
     * Holds the rows built by showFilledForms; searchForms and filterFormsByDate build their own
     * local lists and leave this field as it was.
     */
    public ArrayList<FilledForm> filledForms;

    /**
     * These four lists are filled together in onCreate, one entry per form type, so a single index
     * such as selectedFormIndex picks the id, name, columns and rows of the same type.
     */
    public ArrayList<String> formTypeNames=new ArrayList<>();
    public ArrayList<String> formTypeIds=new ArrayList<>();
    public ArrayList<String> formTypeColumns=new ArrayList<>();
    public ArrayList<String> formTypeRows=new ArrayList<>();
    /**
     * Rebuilt for every confirmed record in showFilledForms from the selected type's columns and
     * rows; profileNames is indexed by a record's job_profile number.
     */
    public ArrayList<String> profileNames;
    public ArrayList<String> profileDetails;
    /**
     * Read by showFilledForms as an index into formTypeColumns and formTypeRows, so it must be in
     * range for them before that call.
     */
    public int selectedFormIndex;
    public String formsUrl="";
    public String selectedDate="";
    public void showFilledForms(final JSONArray jsonArray) throws JSONException {
        filledForms = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
                final JSONObject object = jsonArray.getJSONObject(i);
                FilledForm form = new FilledForm();
                // only forms with a confirmed transaction are listed
                if (object.get("transaction_confirmation").equals("1")) {

                final String formId = object.get("id").toString();

                    final String documentNo = object.get("document_no").toString();
                // The value goes through String.valueOf before parsing, so a JSON number 2 and a
                // string "2" both give index 2; non-numeric text throws NumberFormatException.
                final int jobProfile=Integer.parseInt(String.valueOf(object.get("job_profile")));

                    profileNames = new ArrayList<>();
                    profileDetails = new ArrayList<>();
                    try {
                        // Both arrays are parsed again from the stored strings for each record.
                        // The columns length drives the loop, so the rows array needs at least as
                        // many entries, or get throws a JSONException that is caught below with
                        // the lists left partly filled.
                        JSONArray profileColumnsJSonArray = new JSONArray(formTypeColumns.get(selectedFormIndex));
                        JSONArray profileRowsJSonArray = new JSONArray(formTypeRows.get(selectedFormIndex));
                        for(int i1 = 0;i1 < profileColumnsJSonArray.length();i1++) {

                            profileNames.add(String.valueOf(profileColumnsJSonArray.get(i1)));
                            profileDetails.add(String.valueOf(profileRowsJSonArray.get(i1)));
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    Log.d("njnj",profileNames.get(jobProfile).toString());
                   // Example: columns ["Driver","Cook","Guard"] with job_profile 2 give jobType
                   // "Guard"; an index past the end of profileNames throws
                   // IndexOutOfBoundsException, which nothing here catches.
                   String pName = profileNames.get(jobProfile);
                form.jobType=pName;
                form.name = object.get("applicant_name").toString();
                    String pinCode= object.get("pin_code").toString();
                    form.pdfName=object.get("pdf_url").toString();
                String time = object.get("time").toString();
                // The time text is stored unchanged; filterFormsByDate later compares it with the
                // picked date text.
                form.date = time;
                filledForms.add(form);
                }

        }
        isSearchActive=false;
        // The listener captures the full array and an empty search text, and since contains("") is
        // true for every record, a date picked here filters on the date alone.
        dateDialogButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker(isSearchActive,jsonArray,"");
            }
        });
        // A new adapter replaces whatever list was shown before.
        formsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        FormsAdapter adapter = new FormsAdapter(filledForms, My_jobs.this);
            formsList.setAdapter(adapter);
    }
/**
 * Keeps records whose trimmed applicant_name or document_no contains searchText, matching case
 * exactly; an empty searchText keeps every record. Unlike showFilledForms it does not check
 * transaction_confirmation, and it sets jobType to the raw job_profile value instead of a resolved
 * name.
 */
public void searchForms(String searchText,JSONArray jsonArray) throws JSONException {
ArrayList<FilledForm> filledForms=new ArrayList<>();

    for(int i = 0;i < jsonArray.length();i++) {
        JSONObject object = jsonArray.getJSONObject(i);

        if (object.get("applicant_name").toString().trim().contains(searchText) || object.get("document_no").toString().trim().contains(searchText)) {
            FilledForm form = new FilledForm();
            final String formId = object.get("id").toString();

            final String documentNo = object.get("document_no").toString();

            final String formType = object.get("job_profile").toString();

            form.jobType=formType;
            form.name = object.get("applicant_name").toString();
            String pinCode= object.get("pin_code").toString();
            form.pdfName=object.get("pdf_url").toString();
            String time = object.get("time").toString();
            form.date = time;
            filledForms.add(form);

        }
    }
    isSearchActive=true;
    // From now on the date button passes this array and search text to SearchByTextClickListener,
    // replacing the listener set in showFilledForms.
    dateDialogButton.setOnClickListener(new SearchByTextClickListener(this,jsonArray,searchText));
    formsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
    FormsAdapter adapter = new FormsAdapter(filledForms, My_jobs.this);
    formsList.setAdapter(adapter);
}

    /**
     * A record is kept only if it passes the same text test as searchForms and its trimmed time
     * text equals selectedDate exactly. With the format built in openDatePicker, a time written
     * with a zero-padded day, such as "05-" where the picker gives "5-", is not matched. This
     * method changes neither isSearchActive nor the date button's listener.
     */
    public void filterFormsByDate(JSONArray jsonArray,String searchText,String selectedDate)throws JSONException
    {
        Log.d("datelistdata",jsonArray.toString());
        ArrayList<FilledForm> filledForms=new ArrayList<>();
        for(int i = 0;i < jsonArray.length();i++) {
            JSONObject object = jsonArray.getJSONObject(i);

            if ((object.get("applicant_name").toString().trim().contains(searchText) || object.get("document_no").toString().trim().contains(searchText)) && object.get("time").toString().trim().equals(selectedDate)) {
                Log.d("date1",object.get("time").toString());
                Log.d("date11",selectedDate);
                Log.d("date2",object.get("applicant_name").toString().trim());
                Log.d("date22",searchText);
                Log.d("date3",object.get("document_no").toString().trim());
                Log.d("date33",searchText);
                FilledForm form = new FilledForm();
                final String formId = object.get("id").toString();

                final String documentNo = object.get("document_no").toString();

                final String formType = object.get("job_profile").toString();

                form.jobType=formType;
                form.name = object.get("applicant_name").toString();
                String pinCode= object.get("pin_code").toString();
                form.pdfName=object.get("pdf_url").toString();
                String time = object.get("time").toString();
                form.date = time;
                filledForms.add(form);

            }

        }

        formsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        FormsAdapter adapter = new FormsAdapter(filledForms, My_jobs.this);
        formsList.setAdapter(adapter);
    }


    /**
     * The views are bound here, before any of the list methods can run.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms_filled);
        formDropdown=(AutoCompleteTextView)findViewById(R.id.form_dorpdown);
        formsList=findViewById(R.id.forms_filled_list);
        formTypeLabel=findViewById(R.id.form_type);
        searchInput=findViewById(R.id.searchtoday);
        searchButton=findViewById(R.id.search_today_go);
        refreshButton=findViewById(R.id.refreshlist);
        dateDialogButton=findViewById(R.id.datedialo);
        formsUrl="https://www.charity.example/master/get_forms_filled_list.php";
        try {
            // The default "" is not valid JSON, so when nothing is stored this throws a
            // JSONException that is caught below, leaving the type lists empty and the dropdown
            // without an adapter.
            JSONArray jsonArray=new JSONArray(PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("formtypekey",""));
            // Element 0 is turned into a string and parsed again, so it may be stored as a nested
            // array or as a string holding one; each type entry below is read the same way.
            JSONArray typeListJson=new JSONArray(String.valueOf(jsonArray.get(0)));
            // Reading index 0 of an empty type list throws a JSONException, which also lands in
            // the catch.
            Log.d("ser",String.valueOf(typeListJson.get(0)));
            for(int i=0;i<typeListJson.length();i++)
            {
                // Each entry is read by position: 0 id, 1 name, 2 columns, 3 rows. An entry with
                // fewer elements throws and ends the loop, and the values added before it stay in
                // the lists.
                JSONArray typeDetailsJson=new JSONArray(String.valueOf(typeListJson.get(i)));
                formTypeIds.add(String.valueOf(typeDetailsJson.get(0)));
                formTypeNames.add(String.valueOf(typeDetailsJson.get(1)));
                formTypeColumns.add(String.valueOf(typeDetailsJson.get(2)));
                formTypeRows.add(String.valueOf(typeDetailsJson.get(3)));
            }
            // The dropdown shows formTypeNames in list order, so a position picked from it lines
            // up with the other three lists.
            ArrayAdapter formTypeAdapter=new ArrayAdapter(getApplicationContext(), R.layout.dropdown_item,formTypeNames);
            formDropdown.setAdapter(formTypeAdapter);
            formDropdown.setOnItemClickListener(new JobItemClickListener(My_jobs.this));

        } catch (JSONException e) {
            e.printStackTrace();
        }



// The back label only finishes this screen.
TextView backButton=findViewById(R.id.go_back_from_receipt_list);
backButton.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        finish();
    }
});

    }

    public void openDatePicker(boolean isSearchActive,JSONArray jsonArray,String searchText)
    {
        // Cleared first, so if the dialog is dismissed without a pick the field holds no date from
        // an earlier pick.
        selectedDate="";
        final java.util.Calendar c = java.util.Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

        // date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // month holds either an empty string or a single "0" prefix. It is joined
                        // before (monthOfYear + 1), and those parentheses make the addition happen
                        // before string joining; without them "0" + 8 + 1 would give "081".
                        String month="";
                        // monthOfYear is zero-based, so the pad applies to values 0 to 8, which
                        // are months 1 to 9: monthOfYear 8 gives "09" and 9 gives "10". The day is
                        // never padded, so day 5 stays "5".
                        if(monthOfYear < 9)
                        {
                            month="0";
                        }
                        // show the picked date as day-month-year on the date button
                        selectedDate= dayOfMonth + "-"
                                + month+(monthOfYear+ 1) + "-" + year;
                        dateDialogButton.setText(selectedDate);

                        try {
                            // jsonArray and searchText are parameters read inside this anonymous
                            // listener, so they must stay effectively final.
                            filterFormsByDate(jsonArray,searchText,selectedDate);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }, mYear, mMonth, mDay);


        // show returns at once; the filtering happens later in onDateSet, and only if the user
        // sets a date.
        datePickerDialog.show();
    }
}
