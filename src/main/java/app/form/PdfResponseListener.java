package app.form;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import f2.p_2;

import app.pdf.PdfViewerDialog;

public class PdfResponseListener implements p_2.b_2 {
    public final ProgressDialog progressDialog;
    public final DocumentUploadFragment fragment;

    public PdfResponseListener(DocumentUploadFragment fragment, ProgressDialog progressDialog) {
        this.progressDialog = progressDialog;
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        String s = (String) o;
        Log.d("server_ressponse", s);
        progressDialog.dismiss();
        Toast.makeText(fragment.n(), s, Toast.LENGTH_SHORT).show();
        // Only a reply containing "/generatedpdfs/" opens the viewer; any other text is shown only
        // as the toast above.
        if (s.contains("/generatedpdfs/")) {

            PdfViewerDialog pdfViewerDialog = new PdfViewerDialog(fragment.n(),fragment.pdfUrl, s);
            // The cast requires fragment.n() to be a FragmentActivity.
            pdfViewerDialog.y0(((FragmentActivity) fragment.n()).u(), pdfViewerDialog.A);
        }
    }
}
