/*
 * Turns the server's plain-text reply to the form POST into the next step: a toast for known error
 * words, or the payment screen for a numeric form id. The progress dialog is dismissed first in
 * every case.
 */
package app.payment;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import java.util.HashMap;

import org.elradex.suryafoundation.MainApplication.myforms.form_one_two.Payment_and_pdf;
import com.android.volley.Response;

/**
 * Reads the submit reply. "already registered" and "no" are error replies. Any other reply made of
 * digits is a form id and opens the payment screen.
 */
public class FormSubmitResponseListener implements Response.Listener {
    /**
     * Used for its context, to start the next activity and to read jobAmount.
     */
    public final FormPageTwoFragment formThreeNewFragment;
    public final android.app.ProgressDialog progressDialog;

    public FormSubmitResponseListener(FormPageTwoFragment formThreeNewFragment, android.app.ProgressDialog progressDialog) {
        this.formThreeNewFragment = formThreeNewFragment;

        this.progressDialog  = progressDialog ;
    }

    @Override
    public void onResponse(Object response) {

        String response_string =  (String)response;

        Log.d("server_ressponse",(response_string));

        progressDialog.dismiss();
            if (response_string.equals("already registered")){
                Toast.makeText(formThreeNewFragment.getContext(), "Already Registerd this adhar number ", Toast.LENGTH_SHORT).show();

            }else{
                if (response_string.equals("no")){

                    Toast.makeText(formThreeNewFragment.getContext(), "Some Error Encountered , Refill the form", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(formThreeNewFragment.getContext(),response_string, Toast.LENGTH_SHORT).show();

                    if(!(response_string.trim().equals("") ||  (response_string.trim().isEmpty()))){
                        // Only digits make a form id; text such as "error", "-1" or " 12" with its
                        // leading space is an error reply.
                        if(response_string.matches("\\d+")){
                            HashMap postData = new HashMap();
                            postData.put("form_id",response_string);
                            postData.put("make_me_pdf","make_pdf");


                            // The form activity is not finished here, so it stays below the
                            // payment screen.
                            Intent intent = new Intent(formThreeNewFragment.getActivity(), Payment_and_pdf.class);
                            intent.putExtra("form_id",response_string);
                            intent.putExtra("make_me_pdf","make_pdf");
                            intent.putExtra("amount", formThreeNewFragment.jobAmount);
                            formThreeNewFragment.startActivity(intent);
                        }else{
                            Toast.makeText(formThreeNewFragment.getContext(), "Some Error Encountered , Refill the form", Toast.LENGTH_SHORT).show();
                        }


                    }

                }

            }

    }
}
