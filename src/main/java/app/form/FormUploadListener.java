/*
 * Handles the reply to the form upload. It dismisses the upload dialog and reports two known
 * failure strings. Any other body is treated as the new form id and posted to the fragment's
 * pdfUrl, with a second progress dialog.
 */
package app.form;

import android.app.ProgressDialog;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;
import com.android.volley.Response;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class FormUploadListener implements Response.Listener {
    public final ProgressDialog progressDialog1;
    public final DocumentUploadFragment fragment;

    public FormUploadListener(DocumentUploadFragment fragment, ProgressDialog progressDialog1, String formDataUrl) {
        this.progressDialog1 = progressDialog1;
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        // StringRequest delivers the body as a String, so the cast holds for replies from
        // FormDataRequest.
        String s = (String) o;
        Log.d("server_ressponse", s);
        progressDialog1.dismiss();
        // Only exact matches count. Any other body, even an empty one, goes down the success path.
        if (s.equals("already registered")) {
            Toast.makeText(fragment.getContext(), "Already Registerd this adhar number ", Toast.LENGTH_SHORT).show();

        } else if (s.equals("no")){
            Toast.makeText(fragment.getContext(), "Some Error Encountered , Refill the form", Toast.LENGTH_SHORT).show();
        }
        else{
            Toast.makeText(fragment.getContext(), "Form Successfully Uploaded", Toast.LENGTH_SHORT).show();
            // A second dialog for the PDF step; PdfResponseListener or PdfErrorListener dismisses it.
            final ProgressDialog progressDialog = new ProgressDialog(fragment.getContext());
            progressDialog.setMessage("Generating Pdf Please wait...");
            progressDialog.show();
            Map<String, String> paramsMap = new HashMap<>();
            // For example, a reply of "42" sends form_id=42 and make_me_pdf=make_pdf.
            paramsMap.put("form_id", s);
            paramsMap.put("make_me_pdf", "make_pdf");
            RequestQueue requestQueue = Volley.newRequestQueue(fragment.getContext());
            Request request = new ParamsRequest(fragment, Request.Method.POST,
                            fragment.pdfUrl,
                            new PdfResponseListener(fragment, progressDialog),
                            new PdfErrorListener(fragment, progressDialog), paramsMap);
            // The same retry policy as the form upload: 10000 ms, then one retry of up to 20000
            // ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
            requestQueue.add(request);
        }
    }
}
