/*
 * Runs the entry screen. onCreate binds the views, sets the endpoint URLs and posts a startup
 * request whose listeners receive this activity. showSignInOptions replaces the splash view with
 * the welcome view and wires the role, back, mobile-login, sign-in and register actions, so those
 * controls do nothing until it has run. Choosing a role stores it in userType, and onBackPressed
 * and the sign-in parameters depend on that value. Skipping login saves a fixed guest record
 * through PrefsHelper and opens MainActivity.
 */
package org.elradex.suryafoundation;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import org.json.JSONArray;
import org.elradex.suryafoundation.MainApplication.MainActivity;

import app.FirstPageConfirmRequest;
import app.FirstPageNetworkErrorListener;
import app.FirstPageParamsRequest;
import app.FirstPageResponseListener;
import app.FirstPageUpdateErrorListener;
import app.FirstPageUpdateListener;
import app.PrefsHelper;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

public class FirstPage extends AppCompatActivity {
    public TextView userLoginView,supervisorLoginView,backWelcomeView,loginWithMobileView;
    public FrameLayout splashScreen;
    public FrameLayout welcomeLayout;
    public LinearLayout signInContainer;
    public TextInputEditText registerIdField,passwordField;
    public TextView signInView;
    public TextView skipLoginView;

    /**
     * Empty until onCreate fills them, so requests need to be built after onCreate.
     */
    public String mainUrl = "",formTypesUrl="",loginUrl="",activeConfirmationUrl="";
    /**
     * Empty means no role is chosen; the role buttons set "supervisor" or "user", and the back
     * link clears it again.
     */
    public String userType = "";

    @Override
    public void onBackPressed() {
        // With no role chosen, back goes to the back dispatcher. Otherwise back only swaps the sign-in form for
        // the welcome view. super is never called, so back never finishes this activity directly.
        if(userType.trim().isEmpty() || userType.trim() == ""){
            getOnBackPressedDispatcher().onBackPressed();
        }else{
            welcomeLayout.setVisibility(View.VISIBLE);
            signInContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firstpage);
         supervisorLoginView = (TextView) findViewById(R.id.supervisor_login);
         userLoginView = (TextView) findViewById(R.id.user_login);
         splashScreen = (FrameLayout) findViewById(R.id.splash_screen);
         welcomeLayout = (FrameLayout) findViewById(R.id.welcome_diplay);
         signInContainer = (LinearLayout) findViewById(R.id.sign_in_container);
         backWelcomeView = (TextView) findViewById(R.id.get_back_welcome);
        loginWithMobileView = (TextView) findViewById(R.id.login_with_mobile);
        registerIdField = (TextInputEditText) findViewById(R.id.register_id);
        passwordField = (TextInputEditText) findViewById(R.id.password);
        signInView = (TextView) findViewById(R.id.sign_in);
        skipLoginView = (TextView) findViewById(R.id.skip_login);

        this.mainUrl = "https://www.northwindtrust.example/master/suryafoundation.php";
         this.mainUrl = "https://www.northwindtrust.example/master/suryafoundation.php";
         this.formTypesUrl = "https://www.northwindtrust.example/master/get_all_forms_type.php";
         this.loginUrl = "https://www.northwindtrust.example/master/user_login_and_create_app.php";
         this.activeConfirmationUrl = "https://www.northwindtrust.example/master/active_confirmation.php";

        // Sent once per creation of the activity; the result reaches this activity only through
        // the two listeners.
        Volley.newRequestQueue(this.getApplicationContext()).add(new FirstPageConfirmRequest(this,Request.Method.POST,this.mainUrl, new FirstPageUpdateListener(this),new FirstPageUpdateErrorListener(this)));

        skipLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Seven positions in the same order Otp_verification uses for real users: id,
                // name, email, phone_no, user_type, profile_url, register_id. The guest therefore
                // gets id "001", user_type "guest", an empty profile_url and the text "null" as
                // register_id.
                JSONArray newRespArray = new JSONArray();
                newRespArray.put("001");
                newRespArray.put("guest");
                newRespArray.put("guest@mail.com");
                newRespArray.put("1234567889");
                newRespArray.put("guest");
                newRespArray.put("");
                newRespArray.put("null");
                PrefsHelper.saveUserData(FirstPage.this.getApplicationContext(), newRespArray);

                Intent goMainActivity = new Intent(FirstPage.this, MainActivity.class);
                startActivity(goMainActivity);
                // Finishing removes this screen from the back stack, so back from MainActivity
                // does not return to the login choices.
                finish();
            }
        });

    }

    public void showSignInOptions() {
        // Final so the click listeners below can capture it; the supervisor button hides it and
        // the user button shows it.
        final TextView registerView = (TextView) findViewById(R.id.register);
        welcomeLayout.setVisibility(View.VISIBLE);
        splashScreen.setVisibility(View.GONE);
        supervisorLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                registerView.setVisibility(View.GONE);
                welcomeLayout.setVisibility(View.GONE);
                signInContainer.setVisibility(View.VISIBLE);
                userType = "supervisor";
                Toast.makeText(getApplicationContext(), "Supervisor Selected", Toast.LENGTH_SHORT).show();
            }
        });
        userLoginView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                registerView.setVisibility(View.VISIBLE);
                welcomeLayout.setVisibility(View.GONE);
                signInContainer.setVisibility(View.VISIBLE);
                userType = "user";
                Toast.makeText(getApplicationContext(), "User Selected", Toast.LENGTH_SHORT).show();
            }
        });
        // Clearing userType here makes a later back press leave through the dispatcher instead of
        // only swapping views again.
        backWelcomeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                userType = "";
                welcomeLayout.setVisibility(View.VISIBLE);
                signInContainer.setVisibility(View.GONE);
            }
        });
        loginWithMobileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mobileLoginIntent = new Intent(FirstPage.this, login_mobile.class);
                // Passes the current role, which is an empty string if no role was chosen.
                mobileLoginIntent.putExtra("user_type", userType);
                startActivity(mobileLoginIntent);
            }
        });

        signInView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Old errors are cleared first so that only the current problems stay marked.
                registerIdField.setError(null);
                passwordField.setError(null);
                boolean signInDataFlag = false;
                // The password is checked only when the ID is present, so with both empty only the
                // ID field is marked.
                if (!util.Helpers.isEmpty(registerIdField)) {
                    if (util.Helpers.isEmpty(passwordField)) {
                        passwordField.setError("this field is necessary");
                        signInDataFlag = true;
                    }
                } else {
                    registerIdField.setError("This field is necessary");
                    signInDataFlag = true;
                }

                if(signInDataFlag){
                    Toast.makeText(getApplicationContext(), "Some Fields are missing", Toast.LENGTH_LONG).show();
                    // Both branches vibrate for 150 ms; API 26 and above use VibrationEffect,
                    // where -1 is the default amplitude.
                    int version = Build.VERSION.SDK_INT;
                    Vibrator vib = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
                    if (version >= 26) {
                        vib.vibrate(VibrationEffect.createOneShot(150L, -1));
                    }else{
                        vib.vibrate(150);
                    }

                }else{

                    // Sent as POST parameters: a fixed authentication_type of "signin", the chosen
                    // role, the ID text and the password text.
                    HashMap<String,String> params = new HashMap<String,String>();
                    params.put("authentication_type","signin");
                    params.put("user_type",userType);
                    params.put("register_id",userType.equals("user") ? registerIdField.getText().toString()  : registerIdField.getText().toString());
                    params.put("password",passwordField.getText().toString());

                    // The request is queued asynchronously, so the toast below appears right away,
                    // before any reply or error reaches the listeners.
                    Volley.newRequestQueue(getApplicationContext()).add(new FirstPageParamsRequest(FirstPage.this,Request.Method.POST,loginUrl,new FirstPageResponseListener(FirstPage.this),new FirstPageNetworkErrorListener(FirstPage.this),params));
                    Toast.makeText(getApplicationContext(), "Great you got all the enteries", Toast.LENGTH_LONG).show();
                }


            }
        });

        registerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FirstPage is not finished here, so back from registration returns to the sign-in
                // form.
                Intent registerMeIntent = new Intent(FirstPage.this, Register_me.class);
                startActivity(registerMeIntent);
            }
        });

    }
}
