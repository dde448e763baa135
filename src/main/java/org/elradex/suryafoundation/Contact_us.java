/*
 * Shows a contact form with a back link and a submit button. On submit, the five text fields are
 * checked in a fixed order. Once all are filled, a POST request built from this activity goes to a
 * message endpoint, with one listener for the reply and one for errors.
 */
package org.elradex.suryafoundation;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import app.ContactErrorListener;
import app.ContactRequest;
import app.ContactSubmitListener;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

public class Contact_us extends AppCompatActivity {
    public TextView submitButton;
    public TextInputEditText firstNameField,lastNameField,mobileField,emailField,messageField;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        TextView back = (TextView) findViewById(R.id.go_back_from_contact);
        submitButton = findViewById(R.id.btnOK);
         // Finishing pops this screen, so the user returns to whichever activity started it.
         back.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                Contact_us.this.finish();
            }
        });
         firstNameField = findViewById(R.id.contact_first_name);
         lastNameField = findViewById(R.id.contact_last_name);
         emailField = findViewById(R.id.contact_email);
         mobileField = findViewById(R.id.contact_user_mobile);
        messageField = findViewById(R.id.contact_txtMessage);

        // Checks run from first name down to message and stop at the first empty field, so each
        // tap marks at most one field. For example, with last name and email both empty, only last
        // name gets the error.
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(util.Helpers.isEmpty(firstNameField)){
                   firstNameField.setError("This field is necessary");
                }else if(util.Helpers.isEmpty(lastNameField)){
                    lastNameField.setError("This field is necessary");
                }else if(util.Helpers.isEmpty(emailField)){
                    emailField.setError("This field is necessary");
                }else if(util.Helpers.isEmpty(mobileField)){
                    mobileField.setError("This field is necessary");
                }else if(util.Helpers.isEmpty(messageField)){
                    messageField.setError("This field is necessary");
                }else{
                    // The request is handed this activity rather than the field values, and so are
                    // both listeners. Each tap that passes the checks builds a new Volley queue
                    // and adds one request, so repeated taps send repeated messages.
                    Volley.newRequestQueue(getApplicationContext()).add(new ContactRequest(Contact_us.this,Request.Method.POST,"https://www.northwindtrust.example/master/send_message_email.php", new ContactSubmitListener(Contact_us.this),new ContactErrorListener(Contact_us.this)));
                }
            }
        });
    }
}
