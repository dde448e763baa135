package app.form;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import f2.n_2;
import f2.o_2;
import f2.p_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Reads the upload reply. "already registered" and "no" are failures; any other text is taken as
 * the new form's id.
 */
public class FormUploadListener implements p_2.b_2 {
    public final ProgressDialog progressDialog1;
    public final DocumentUploadFragment fragment;

    public FormUploadListener(DocumentUploadFragment fragment, ProgressDialog progressDialog1, String formDataUrl) {
        this.progressDialog1 = progressDialog1;
        this.fragment = fragment;
    }

    @Override
    public void a(Object o) {
        String s = (String) o;
        Log.d("server_ressponse", s);
        progressDialog1.dismiss();
        // Every other reply counts as success, and its whole text is sent as form_id for the PDF,
        // so the server must answer with the bare id.
        if (s.equals("already registered")) {
            Toast.makeText(fragment.n(), "Already Registerd this adhar number ", Toast.LENGTH_SHORT).show();

        } else if (s.equals("no")){
            Toast.makeText(fragment.n(), "Some Error Encountered , Refill the form", Toast.LENGTH_SHORT).show();
        }
        else{
            Toast.makeText(fragment.n(), "Form Successfully Uploaded", Toast.LENGTH_SHORT).show();
            // A second dialog for the PDF step; PdfResponseListener dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(fragment.n());
            progressDialog.setMessage("Generating Pdf Please wait...");
            progressDialog.show();
            Map<String, String> paramsMap = new HashMap<>();
            paramsMap.put("form_id", s);
            paramsMap.put("make_me_pdf", "make_pdf");
            o_2 requestQueue = g2.j_2.a(fragment.n());
            n_2 request = new ParamsRequest(fragment, 1,
                            fragment.pdfUrl,
                            new PdfResponseListener(fragment, progressDialog),
                            new VolleyErrorLogger(fragment), paramsMap);
            requestQueue.a(request);
            request.m = new f2.f_2(10000, 1, 1.0F);
        }
    }
}
