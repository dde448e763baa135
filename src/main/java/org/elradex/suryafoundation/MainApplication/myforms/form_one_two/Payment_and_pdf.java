/*
 * Runs the payment for a submitted form and, once it is paid, asks the backend for the form's PDF.
 * onCreate reads form_id, make_me_pdf and amount from the intent and starts the payment at once.
 * PaytmAssist reports back through onPaymentAnswer, which ends the OTP help and then either shows
 * the retry button or calls requestPdf. requestPdf posts form_id and make_me_pdf, and opens a
 * PdfViewerDialog when the reply holds a generated PDF address.
 */
package org.elradex.suryafoundation.MainApplication.myforms.form_one_two;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

import org.elradex.suryafoundation.R;

import app.otp.HideLayoutTask;
import app.otp.OtpFlowController;
import app.pdf.PdfViewerDialog;
import easypay.appinvoke.manager.PaytmAssist;

/**
 * Pays the job amount of a submitted form four. Once paid, the form's PDF is generated (which
 * also confirms the form's transaction) and shown; unpaid, the screen says so and offers the
 * payment again.
 */
public class Payment_and_pdf extends AppCompatActivity implements PaytmAssist.PaymentCallback {
    /**
     * Set once in onCreate from the intent extras of the same names, then read by the status
     * texts, the payment and the PDF request.
     */
    public String formId, makeMePdf, amount;
    /**
     * Replaced in onCreate by the generator's address, which requestPdf posts to and passes on to
     * the dialog.
     */
    public String pdfUrl = "";
    public TextView paymentStatus, payButton;
    /**
     * Replaced on every startPayment call, so onPaymentAnswer finishes the controller of the
     * latest payment only.
     */
    public OtpFlowController otpFlowController;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_and_pdf);
        paymentStatus = findViewById(R.id.payment_status);
        payButton = findViewById(R.id.pay_now);
        formId = getIntent().getStringExtra("form_id");
        makeMePdf = getIntent().getStringExtra("make_me_pdf");
        amount = getIntent().getStringExtra("amount");
        pdfUrl = "https://www.org-portal.example/master/pdf_generate/form_four_pdf.php";
        payButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPayment();
            }
        });
        // The payment starts as soon as the screen opens; the button only serves a retry after an
        // unpaid answer.
        startPayment();
    }

    public void startPayment() {
        // Hidden while a payment runs so it cannot be started twice; onPaymentAnswer shows it
        // again only for an unpaid answer.
        payButton.setVisibility(View.GONE);
        paymentStatus.setText("Paying Rs. " + amount + " for form " + formId + "...");
        PaytmAssist assist = PaytmAssist.getAssistInstance();
        // This activity is also the PaymentCallback, so the answer comes back to onPaymentAnswer.
        assist.startPayment(this, R.id.payment_assist, amount, formId, this);
        // The OTP help follows this payment until it is answered.
        otpFlowController = new OtpFlowController(assist.fragment, this, assist.eventManager);
    }

    @Override
    public void onPaymentAnswer(boolean paid) {
        // The OTP help is marked finished and its hide step runs at once, before either outcome is
        // shown.
        otpFlowController.finished = true;
        new HideLayoutTask(otpFlowController, "payment answered").run();
        // Unpaid: no PDF is requested, the status explains why, and the pay button comes back for
        // another try.
        if (!paid) {
            paymentStatus.setText("Payment of Rs. " + amount + " not completed. The form's PDF is made once it is paid.");
            payButton.setVisibility(View.VISIBLE);
            return;
        }
        paymentStatus.setText("Payment received. Generating the PDF...");
        requestPdf();
    }

    // Asks the backend for the form's PDF; the reply is the PDF's address.
    public void requestPdf() {
        // Stays up until one of the two listeners dismisses it; each listener does so before
        // anything else.
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Generating Pdf Please wait...");
        progressDialog.show();
        StringRequest request = new StringRequest(Request.Method.POST, pdfUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.d("server_ressponse", response);
                progressDialog.dismiss();
                // A reply containing /generatedpdfs/ counts as the PDF's address. Anything else,
                // such as "no", is shown as a toast and the status stays at "Generating the
                // PDF...".
                if (response.contains("/generatedpdfs/")) {
                    paymentStatus.setText("Payment received. Form confirmed.");
                    // The dialog receives the generator's address and the raw reply, and displays
                    // the reply trimmed.
                    new PdfViewerDialog(Payment_and_pdf.this, pdfUrl, response).show(getSupportFragmentManager(), "pdf_viewer");
                } else {
                    Toast.makeText(Payment_and_pdf.this, response, Toast.LENGTH_SHORT).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.d("verror1", error + "");
                // The payment has already gone through, so the pay button stays hidden and only
                // the status changes.
                paymentStatus.setText("Payment received. The PDF could not be generated.");
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("form_id", formId);
                params.put("make_me_pdf", makeMePdf);
                return params;
            }
        };
        // The first timeout is 10 seconds, with one retry and a backoff multiplier of 1.0. Volley
        // grows the timeout by timeout × multiplier, so the retry waits 20 seconds, about 30
        // seconds in all before onErrorResponse runs.
        request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
        // A new queue is made for each request, using this activity as its context.
        Volley.newRequestQueue(this).add(request);
    }
}
