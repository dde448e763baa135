/*
 * Joins the four digit boxes and compares the result with the OTP stored on the activity. On a
 * match it saves respArray, opens MainActivity and closes the screen; otherwise it shows an error
 * toast.
 */
package app;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import org.elradex.suryafoundation.MainApplication.MainActivity;
import org.elradex.suryafoundation.Otp_verification;

public class OtpVerifyClickListener implements View.OnClickListener{
    public final Otp_verification activity;
    public final EditText digit1,digit2,digit3,digit4;
    public OtpVerifyClickListener(Otp_verification activity, EditText digit1, EditText digit2, EditText digit3, EditText digit4) {
        this.activity=activity;
        this.digit1=digit1;
        this.digit2=digit2;
        this.digit3=digit3;
        this.digit4=digit4;
    }

    @Override
    public void onClick(View view)
    {
        // The boxes are joined in order, so 1, 2, 3, 4 gives 1234. An empty box only shortens the
        // string, so it cannot equal a four-digit code.
        String enteredOtp = digit1.getText().toString()+digit2.getText().toString()+digit3.getText().toString()+digit4.getText().toString();
        // equals on the typed string returns false while activity.otp is still null, so clicking
        // before the reply arrives shows the error toast.
        if(enteredOtp.equals(activity.otp))
        {
            Toast.makeText(activity.getApplicationContext(),"Login Successfull",Toast.LENGTH_SHORT).show();

            PrefsHelper.saveUserData(activity.getApplicationContext(),activity.respArray);
            Intent i = new Intent(activity, MainActivity.class);

            activity.startActivity(i);
            activity.finish();
        }

        else
        {
            Toast.makeText(activity.getApplicationContext(),"Please enter Correct Otp",Toast.LENGTH_SHORT).show();
            Log.d("otp","enteredotp does not match original");

        }


    }
}
