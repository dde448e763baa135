/*
 * Opens the form_three activity with the extra form_type set to "three"; unlike the form four
 * click, it does not check the saved user, so guests reach this form too.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import org.elradex.suryafoundation.MainApplication.myforms.form_three;

public class FormThreeClickListener implements View.OnClickListener {
    public final FormsTypeFragment formsType;

    public FormThreeClickListener(FormsTypeFragment formsType) {
        this.formsType = formsType;
    }

    @Override
    public void onClick(View v) {
        Intent mainIntent = new Intent(formsType.getActivity(), form_three.class);
        mainIntent.putExtra("form_type", "three");
        formsType.startActivity(mainIntent);
    }
}
