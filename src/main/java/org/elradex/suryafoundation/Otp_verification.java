/*
 * Asks the user for a texted security code. onCreate turns the "response" extra, a JSON string,
 * into a seven-entry respArray and phone_no. It then shows the number, posts a send-code request,
 * links the four code boxes through text watchers and hands the boxes to the verify button's
 * listener. If parsing fails, the screen tells the user and closes before anything is sent.
 */
package org.elradex.suryafoundation;

import android.os.Bundle;
import android.text.Html;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.OtpErrorCallback;
import app.OtpRequest;
import app.OtpSentListener;
import app.OtpTextWatcher;
import app.OtpVerifyClickListener;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class Otp_verification extends AppCompatActivity {
    public TextView smsMessageView;

    /**
     * Null until onCreate fills it; the request and listeners receive this activity rather than
     * the array itself.
     */
    public JSONArray respArray = null;
    public String resp = "";
    public String phone_no = "";
    public String otp = "";
    public String sendSmUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otp_verification);
        smsMessageView = (TextView)this.findViewById(R.id.sms_message);
        // Read as a Serializable and cast to String, so the starting intent has to put the
        // response as a string.
        resp = (String) getIntent().getSerializableExtra("response");
        // Field order must match the seven positions used for the guest array in FirstPage. On a
        // JSONException no code is asked for: the user is told and goes back to the login.
        respArray = new JSONArray();
        sendSmUrl = "https://www.northwindtrust.example/master/admin_final/send_sms.php";
        try {
            JSONObject resObj = new JSONObject(resp);
            respArray.put(resObj.get("id"));
            respArray.put(resObj.get("name"));
            respArray.put(resObj.get("email"));
            respArray.put(resObj.get("phone_no"));
            respArray.put(resObj.get("user_type"));
            respArray.put(resObj.get("profile_url"));
            respArray.put(resObj.get("register_id"));
            phone_no = (String) resObj.get("phone_no");

        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // The phone number is placed inside HTML markup after a fixed +91 prefix.
        smsMessageView.setText(Html.fromHtml(
                "A security code has been sent by the text message to <span style='color:#FF9800' > +91 &nbsp;\"+"
                        + phone_no
                        + "\" </span>'.  Enter the code below to very your account."));
        RequestQueue smsRequest = Volley.newRequestQueue(getApplicationContext());
        // Built after parsing succeeds, so phone_no and respArray are already set when the request
        // and its listeners get this activity.
        Request sendSmsRequest = new OtpRequest(
                this,
                Request.Method.POST,
                sendSmUrl,
                new OtpSentListener(this),
                new OtpErrorCallback(this)
        );
        // Volley's DefaultRetryPolicy gives a 10 s first timeout and one retry; the 1.0 backoff
        // multiplier adds the current timeout again, so the retry waits 20 s, or about 30 s in
        // total before the error callback runs.
        sendSmsRequest.setRetryPolicy(new DefaultRetryPolicy(10000,1,1.0f));
        smsRequest.add(sendSmsRequest);


        EditText otpBox1 = (EditText) findViewById(R.id.otp_edit_box1);
        EditText otpBox2 = (EditText) findViewById(R.id.otp_edit_box2);
        EditText otpBox3 = (EditText) findViewById(R.id.otp_edit_box3);
        EditText otpBox4 = (EditText) findViewById(R.id.otp_edit_box4);
        TextView verifyOtpView = (TextView) findViewById(R.id.verify_otp);
        // Each watcher gets the following box first and the preceding box second; box1 passes
        // itself as the preceding box and box4 passes itself as the following box, since they have
        // no neighbour on that side.
        otpBox1.addTextChangedListener(new OtpTextWatcher(otpBox2,otpBox1));
        otpBox2.addTextChangedListener(new OtpTextWatcher(otpBox3,otpBox1));
        otpBox3.addTextChangedListener(new OtpTextWatcher(otpBox4,otpBox2));
        otpBox4.addTextChangedListener(new OtpTextWatcher(otpBox4,otpBox3));
        // The boxes are passed in on-screen order, together with this activity.
        verifyOtpView.setOnClickListener(new OtpVerifyClickListener(this,otpBox1,otpBox2,otpBox3,otpBox4));


    }
}
