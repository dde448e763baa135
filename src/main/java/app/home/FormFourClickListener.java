/*
 * Opens form_one_and_two with form_type "four" when the saved user is not a guest; otherwise it
 * shows a toast asking the user to log in or register.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.MainApplication.myforms.form_one_and_two;

import app.PrefsHelper;

public class FormFourClickListener implements View.OnClickListener {
    public final FormsTypeFragment formsType;

    public FormFourClickListener(FormsTypeFragment formsType) {
        this.formsType = formsType;
    }

    @Override
    public void onClick(View v) {
        try {
            // The saved user record is read as a JSON array; if it is not one, or has fewer than
            // five entries so get(4) throws, the JSONException is printed and the click does
            // nothing.
            JSONArray userDetail = new JSONArray(PrefsHelper.getUserKey(formsType.getContext()));
            if (userDetail.get(4).toString().equals("guest")) {
                Toast.makeText(formsType.getContext(), "Please login via register Id or create one",
                        Toast.LENGTH_SHORT).show();
            } else {
                Intent mainIntent = new Intent(formsType.getActivity(), form_one_and_two.class);
                mainIntent.putExtra("form_type", "four");
                formsType.startActivity(mainIntent);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
