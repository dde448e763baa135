/*
 * Ends the PDF request. It dismisses that request's dialog, shows the raw reply in a toast, and
 * opens PdfViewerDialog when the reply looks like a generated PDF path.
 */
package app.form;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.pdf.PdfViewerDialog;
import com.android.volley.Response;

public class PdfResponseListener implements Response.Listener {
    public final ProgressDialog progressDialog;
    public final DocumentUploadFragment fragment;

    public PdfResponseListener(DocumentUploadFragment fragment, ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        String s = (String) o;
        Log.d("server_ressponse", s);
        progressDialog.dismiss();
        Toast.makeText(fragment.getContext(), s, Toast.LENGTH_SHORT).show();
        // A reply without "/generatedpdfs/" gets only the toast. When the reply contains it, the
        // fragment's pdfUrl and the reply are both passed to the dialog.
        if (s.contains("/generatedpdfs/")) {

            PdfViewerDialog pdfViewerDialog = new PdfViewerDialog(fragment.getContext(),fragment.pdfUrl, s);
            // The cast requires fragment.getContext() to be a FragmentActivity.
            pdfViewerDialog.show(((FragmentActivity) fragment.getContext()).getSupportFragmentManager(), pdfViewerDialog.getTag());
        }
    }
}
