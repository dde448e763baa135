/*
 * Handler for the confirmation dialog's No button: it only closes the dialog and sends nothing.
 */
package app.payment;

import android.content.DialogInterface;

public class SubmitCancelListener implements DialogInterface.OnClickListener {

    public SubmitCancelListener(FormPageTwoFragment formPageTwoFragment) {

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
