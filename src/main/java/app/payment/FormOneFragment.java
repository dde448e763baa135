/*
 * Form page fragment that loads the stored form types into parallel lists and offers them, and
 * then the chosen type's job profiles, as dropdowns. Once the pincode reaches six characters it
 * sends a POST lookup for the location details. Choice handling and the lookup's reply are done by
 * separate listener classes that write back into this fragment's public fields. profileIndex turns
 * the chosen offered-profile index into the profile's place in the full list before the entries
 * are saved and the host's pager moves on.
 */
package app.payment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.MainApplication.myforms.form_one_and_two;
import org.elradex.suryafoundation.R;

import app.PrefsHelper;

/**
 * First page of form four. The form type (from the stored "formtypekey") gives the job profiles,
 * a profile gives the amount and opens the details below. A six-character pincode fills the city,
 * the state and the post-office choices. Next checks the required fields in a fixed order, saves
 * the values with PrefsHelper.saveListKey and moves the host's pager to the next page.
 */
public class FormOneFragment extends Fragment {
    public AutoCompleteTextView formTypeInput, jobProfileInput, postOfficeInput;
    public TextView formTypeView, belowFormsText, nextButton;
    public View belowFormsLayout;
    public TextInputEditText amountInput, cityInput, stateInput, applicantNameInput, fatherNameInput, mobileNumberInput, documentNumberInput, addressInput, pinCodeInput;
    // One entry per form type, in the stored order: id, name, profiles, amounts, limits.
    public ArrayList<String> formTitles = new ArrayList<>(), formIds = new ArrayList<>(), formCodes = new ArrayList<>(), formFields = new ArrayList<>(), formLimits = new ArrayList<>();
    // Profiles, amounts and limits of the chosen form type (filled by OfficeSelectListener).
    public ArrayList<String> stateNames = new ArrayList<>(), cityNames = new ArrayList<>(), postOfficeNames = new ArrayList<>();
    // Pincode lookup results (filled by PincodeResponseListener).
    public ArrayList<String> districtNames, blockNames, panchayatNames, tehsilNames, zoneNames;
    /**
     * formType holds a form id, since profileIndex looks it up in formIds, and jobType holds a
     * decimal index among the offered profiles. Both stay empty until a choice is made, and Next
     * checks them first.
     */
    public String formType = "", jobType = "";
    /**
     * This is set when a six-character pincode is sent, and nothing in this class clears it.
     */
    public boolean pinLookupActive = false;
    public String statesUrl = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.form_one_page_one, container, false);
        formTypeInput = root.findViewById(R.id.form_type_dropdown);
        formTypeView = root.findViewById(R.id.form_type);
        jobProfileInput = root.findViewById(R.id.job_profile);
        belowFormsText = root.findViewById(R.id.below_forms_text);
        belowFormsLayout = root.findViewById(R.id.below_forms_layout);
        amountInput = root.findViewById(R.id.job_amount);
        applicantNameInput = root.findViewById(R.id.username);
        fatherNameInput = root.findViewById(R.id.father_husband_name);
        mobileNumberInput = root.findViewById(R.id.mobile_number);
        documentNumberInput = root.findViewById(R.id.adhar_number);
        addressInput = root.findViewById(R.id.residential_address);
        pinCodeInput = root.findViewById(R.id.residential_pincode);
        postOfficeInput = root.findViewById(R.id.residential_post);
        cityInput = root.findViewById(R.id.city);
        stateInput = root.findViewById(R.id.state);
        nextButton = root.findViewById(R.id.registerme);
        // The endpoint is set before the pincode watcher is attached, so the first lookup already
        // has it.
        statesUrl = "https://www.forms.example/master/get_location/get_states.php";
        try {
            // Stored as ["<reply>"], the reply being the list of types, each [id, name, profiles,
            // amounts, limits] with the last three as JSON text.
            JSONArray stored = new JSONArray(PreferenceManager.getDefaultSharedPreferences(requireContext()).getString("formtypekey", ""));
            // The stored element is itself JSON text, so String.valueOf and a second parse turn it
            // into the type list. Each type below is parsed the same way.
            JSONArray types = new JSONArray(String.valueOf(stored.get(0)));
            for (int i = 0; i < types.length(); i++) {
                JSONArray type = new JSONArray(String.valueOf(types.get(i)));
                // The five lists are filled together, so index i in each refers to type i, which
                // is also dropdown row i.
                formIds.add(String.valueOf(type.get(0)));
                formTitles.add(String.valueOf(type.get(1)));
                formCodes.add(String.valueOf(type.get(2)));
                formFields.add(String.valueOf(type.get(3)));
                formLimits.add(String.valueOf(type.get(4)));
            }
        } catch (JSONException e) {
            // Types read before a malformed one stay in the lists and are still offered.
            e.printStackTrace();
        }
        formTypeInput.setAdapter(new ArrayAdapter<>(requireContext(), R.layout.dropdown_item, formTitles));
        formTypeInput.setOnItemClickListener(new OfficeSelectListener(this));
        jobProfileInput.setOnItemClickListener(new LocalitySelectListener(this));
        // Both choices are picked from the full list (the listeners take the row id as index), so
        // they are not typed in: a tap opens the list.
        formTypeInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                formTypeInput.showDropDown();
            }
        });
        jobProfileInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jobProfileInput.showDropDown();
            }
        });
        pinCodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only an edit that leaves exactly six characters sends a lookup. Typing 56000
                // then 1 sends "560001", and replacing a digit in place sends again. Shorter or
                // longer text only clears the post-office list selection.
                if (s.length() == 6) {
                    pinLookupActive = true;
                    // Each lookup builds a new request queue. The reply and error go to the
                    // listeners created here, and the pincode text is passed as the request's last
                    // argument.
                    Volley.newRequestQueue(requireContext()).add(new PincodeRequest(FormOneFragment.this, Request.Method.POST, statesUrl,
                            new PincodeResponseListener(FormOneFragment.this, "residential"), new ResponseErrorLogger(FormOneFragment.this), s.toString()));
                } else {
                    postOfficeInput.clearListSelection();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The array order is the check order. The two dropdowns at 0 and 1 are judged by
                // formType and jobType rather than their text, so the loop below starts at 2.
                TextView[] fields = {formTypeInput, jobProfileInput, applicantNameInput, fatherNameInput, mobileNumberInput, documentNumberInput, addressInput, pinCodeInput, postOfficeInput, cityInput, stateInput};
                for (TextView field : fields) {
                    // Old errors are cleared first, so after a retry only the current first gap is
                    // marked.
                    field.setError(null);
                }
                // Only the first missing required field gets an error.
                TextView missing = null;
                if (formType.isEmpty()) {
                    missing = formTypeInput;
                } else if (jobType.isEmpty()) {
                    missing = jobProfileInput;
                } else {
                    // The loop stops at the first gap: a blank father's name is marked and later
                    // fields go unchecked. A pincode under six characters counts as missing even
                    // when not blank, while other fields only need some non-whitespace text.
                    for (int i = 2; i < fields.length && missing == null; i++) {
                        String text = fields[i].getText().toString();
                        if (text.trim().isEmpty() || (fields[i] == pinCodeInput && text.length() < 6)) missing = fields[i];
                    }
                }
                if (missing != null) {
                    missing.setError("This field is necessary");
                    Toast.makeText(requireContext(), "Some Fields are missing", Toast.LENGTH_LONG).show();
                    Vibrator vibrator = (Vibrator) requireActivity().getSystemService(Context.VIBRATOR_SERVICE);
                    // Android 8 and later take a VibrationEffect; older versions take the plain
                    // 150 ms duration.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(150);
                    }
                    return;
                }
                // Commas in the values are replaced with dots: the map is stored as its
                // "{k=v, ...}" text and split on commas again when submitted.
                HashMap<String, String> formData = new HashMap<>();
                formData.put("form_number", formType);
                // The saved profile is the full-list position from profileIndex, not jobType
                // itself.
                formData.put("job_profile", String.valueOf(profileIndex()));
                // In replaceAll's replacement, "\\." is a literal dot, so "12,500" is saved as
                // "12.500".
                formData.put("job_amount", amountInput.getText().toString().replaceAll(",", "\\."));
                formData.put("applicant_name", applicantNameInput.getText().toString().replaceAll(",", "\\."));
                formData.put("father_name", fatherNameInput.getText().toString().replaceAll(",", "\\."));
                formData.put("mobile_number", mobileNumberInput.getText().toString().replaceAll(",", "\\."));
                formData.put("document_no", documentNumberInput.getText().toString().replaceAll(",", "\\."));
                formData.put("address", addressInput.getText().toString().replaceAll(",", "\\."));
                formData.put("pin_code", pinCodeInput.getText().toString().replaceAll(",", "\\."));
                formData.put("post_office", postOfficeInput.getText().toString().replaceAll(",", "\\."));
                formData.put("city", cityInput.getText().toString().replaceAll(",", "\\."));
                formData.put("state", stateInput.getText().toString().replaceAll(",", "\\."));
                Log.d("form_data", formData.toString());
                PrefsHelper.saveListKey(requireContext(), formData);
                // Here requireContext is the host activity, which must be form_one_and_two or the
                // cast throws. Item 1 is the second page, since the pager counts from zero.
                form_one_and_two parent = (form_one_and_two) requireContext();
                parent.viewPager.setCurrentItem(1);
            }
        });
        return root;
    }

    /**
     * jobType indexes the offered profiles, which leave out those with limit "0"; the saved index
     * is the profile's place among all of the type's profiles, as My_jobs reads it.
     */
    public int profileIndex() {
        int offered = -1;
        try {
            JSONArray limits = new JSONArray(formLimits.get(formIds.indexOf(formType)));
            for (int i = 0; i < limits.length(); i++) {
                // Because of &&, ++offered runs only for non-zero limits. For limits ["5","0","3"]
                // with jobType "1": "5" makes offered 0, "0" is skipped and "3" makes offered 1,
                // so 2 is returned.
                if (!limits.get(i).toString().equals("0") && ++offered == Integer.parseInt(jobType)) return i;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This is reached when the limits cannot be parsed or jobType lies past the last offered
        // profile; jobType is then returned unchanged.
        return Integer.parseInt(jobType);
    }
}
