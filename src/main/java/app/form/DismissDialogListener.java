/*
 * Closes the dialog when one of its buttons is pressed; the fragment passed to the constructor is
 * not kept.
 */
package app.form;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener {
    public DismissDialogListener(DocumentUploadFragment documentUploadFragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
