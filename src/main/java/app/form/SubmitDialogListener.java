/*
 * Submits the fragment's form when a dialog button is pressed. A JSONException is printed, and the
 * dialog is dismissed in both cases.
 */
package app.form;

import android.content.DialogInterface;

import org.json.JSONException;

public class SubmitDialogListener implements DialogInterface.OnClickListener {
    public final DocumentUploadFragment formSubmitter;
    public SubmitDialogListener(DocumentUploadFragment documentUploadFragment) {
        formSubmitter=documentUploadFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            formSubmitter.submitFormData();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }
}
