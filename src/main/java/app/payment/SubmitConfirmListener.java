/*
 * Handler for the confirmation dialog's Yes button: it calls submitForm on the page and then
 * closes the dialog. The dialog closes even when submitForm throws JSONException, which is only
 * printed.
 */
package app.payment;

import android.content.DialogInterface;

import org.json.JSONException;

public class SubmitConfirmListener  implements DialogInterface.OnClickListener {
    public final FormPageTwoFragment formPageTwoFragment;

    public SubmitConfirmListener(FormPageTwoFragment formPageTwoFragment) {
        this.formPageTwoFragment = formPageTwoFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

                try {
                    formPageTwoFragment.submitForm();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
    }
}
