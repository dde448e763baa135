/*
 * Collects a phone number and a document number for login. onCreate sets the login endpoint, reads
 * the caller's "user_type" extra into userType, and attaches LoginClickListener. That listener
 * receives this activity and so can read these public fields.
 */
package org.elradex.suryafoundation;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.LoginClickListener;

public class login_mobile extends AppCompatActivity {
    public TextView loginWithMobileButton;
    public EditText phoneNumberInput;
    public EditText documentNumberInput;
    public String userType = "";
    public String loginUrl = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_number);

        loginWithMobileButton = findViewById(R.id.login_with_mobile);
        phoneNumberInput = findViewById(R.id.phone_number);
        documentNumberInput = findViewById(R.id.document_number);
        loginUrl = "https://www.ngo-portal.example/master/user_login_and_create_app.php";
        // The extra is cast to String, so the caller must store a String or nothing. When the
        // extra is absent, userType becomes null and replaces the empty default.
        userType = (String) getIntent().getSerializableExtra("user_type");
        loginWithMobileButton.setOnClickListener(new LoginClickListener(login_mobile.this));
    }
}
