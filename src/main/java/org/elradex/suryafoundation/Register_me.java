/*
 * Runs a two-step sign-up. The first step checks the name, email, document number and mobile
 * fields; once they pass, the details layout is hidden and the photo section shown. Handlers for
 * picking or capturing two images and for final registration are attached only then, and each
 * receives this activity to reach its public fields. Image results come back through
 * onActivityResult, which stores each image as a Base64 JPEG string and shows a preview.
 * showRegisterIdDialog displays the issued credentials and, on dismissal, saves the user data and
 * opens MainActivity.
 */
package org.elradex.suryafoundation;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.Html;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;

import org.json.JSONArray;
import org.elradex.suryafoundation.MainApplication.MainActivity;

import app.AdharImageClickListener;
import app.CaptureFirstPhotoClickListener;
import app.CaptureSecondPhotoClickListener;
import app.PersonalImageClickListener;
import app.PrefsHelper;
import app.RegisterClickListener;

public class Register_me extends AppCompatActivity {
    public LinearLayout registerDetailsLayout, photoSectionLayout;
    public TextView backToWelcomeButton;
    public TextInputEditText emailInput, nameInput, adharNumberInput, mobileNumberInput;
    public TextView signUpButton, personalImageButton, adharImageButton, registerButton;
    public ImageView adharImageView, personalImageView;
    /**
     * The two request codes must differ, because onActivityResult uses them alone to decide
     * whether a result fills personalImageBase64 or adharImageBase64.
     */
    public int personalImageRequestCode = 1220;
    public int adharImageRequestCode = 2010;
    /**
     * Each stays null until a result for its request code succeeds; a later result for the same
     * code overwrites it.
     */
    public String adharImageBase64, personalImageBase64;
    public String registrationUrl = "";
    public Map<String, String> requestParams;
    public TextView capturePersonalImageButton, captureAdharImageButton;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results with any other request code, or with a result code other than RESULT_OK such as
        // a cancelled picker, are ignored and leave the earlier image in place.
        if (requestCode == personalImageRequestCode && resultCode == RESULT_OK) {
            // A non-null Uri points at a stored image. A null Uri is handled as a camera result,
            // whose small bitmap sits in the extras under "data".
            Uri uri = data.getData();
            if (uri != null) {
                Bitmap bitmap = null;
                try {
                    // A read failure returns before the field or the preview changes, so an
                    // earlier successful pick stays.
                    bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Image could not be read, choose another", Toast.LENGTH_SHORT).show();
                    return;
                }
                String base64Image = encodeBitmapToBase64(bitmap);
                this.personalImageBase64 = base64Image;

                // show the picked image in the preview
                RequestBuilder requestBuilder = Glide.with(getApplicationContext()).asDrawable();
                requestBuilder.load(uri);
                requestBuilder.into(personalImageView);
            } else {
                Toast.makeText(getApplicationContext(), "Image captured from camera", Toast.LENGTH_SHORT).show();
                // Only this camera branch also passes the string to PrefsHelper.saveProfileKey; a
                // gallery pick is kept only in the field.
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                String base64Image = encodeBitmapToBase64(bitmap);
                this.personalImageBase64 = base64Image;
                PrefsHelper.saveProfileKey(getApplicationContext(), base64Image);
                this.personalImageView.setImageBitmap(bitmap);
            }

            // Runs after both branches, so the preview becomes visible after any successful result
            // for this code.
            this.personalImageView.setVisibility(View.VISIBLE);
        } else if (requestCode == adharImageRequestCode && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if (uri != null) {
                Bitmap bitmap = null;
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getApplicationContext(), "Image could not be read, choose another", Toast.LENGTH_SHORT).show();
                    return;
                }
                String base64Image = encodeBitmapToBase64(bitmap);
                this.adharImageBase64 = base64Image;

                // show the picked image in the preview
                RequestBuilder requestBuilder = Glide.with(getApplicationContext()).asDrawable();
                requestBuilder.load(uri);
                requestBuilder.into(adharImageView);

            } else {
                Toast.makeText(getApplicationContext(), "Image captured from camera", Toast.LENGTH_SHORT).show();
                Bitmap bitmap = (Bitmap) data.getExtras().get("data");
                String base64Image = encodeBitmapToBase64(bitmap);
                this.adharImageBase64 = base64Image;
                // As in the personal branch, only the camera result is passed to PrefsHelper, here
                // through saveImageKey.
                PrefsHelper.saveImageKey(getApplicationContext(), base64Image);
                this.adharImageView.setImageBitmap(bitmap);
            }
            this.adharImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Compresses the bitmap at JPEG quality 100 into memory, then encodes it with Base64.DEFAULT,
     * which inserts line breaks every 76 characters. A null bitmap makes compress throw a
     * NullPointerException.
     */
    public final String encodeBitmapToBase64(Bitmap image) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] byteArray = byteArrayOutputStream.toByteArray();

        String base64String = Base64.encodeToString(byteArray, Base64.DEFAULT);

        return base64String;
    }

    /**
     * Builds a title-less, non-cancelable dialog, so Back and outside taps do nothing and the
     * dismiss view is the only way out. The three values are wrapped in bold tags and parsed as
     * HTML, so any markup characters in them are interpreted too. The data argument is not
     * displayed; it is saved only when the user dismisses.
     */
    public void showRegisterIdDialog(String registerId, String phoneNumber, String password, JSONArray data) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_show_for_register_id);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView dismiss = dialog.findViewById(R.id.dismiss);
        TextView registerIdText = dialog.findViewById(R.id.register_id_text);
        TextView passwordText = dialog.findViewById(R.id.password_text);
        TextView phoneNumberText = dialog.findViewById(R.id.phone_number_text);
        registerIdText.setText(Html.fromHtml("<b>" + registerId + "</b> "));
        passwordText.setText(Html.fromHtml("<b>" + password + "</b> "));
        phoneNumberText.setText(Html.fromHtml("<b>" + phoneNumber + "</b> "));

        dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // The user data is saved before MainActivity starts. finish then removes this
                // screen, so Back from the main screen does not return to sign-up.
                PrefsHelper.saveUserData(getApplicationContext(), data);
                Intent goToMain = new Intent(Register_me.this, MainActivity.class);
                startActivity(goToMain);
                finish();
                Toast.makeText(getApplicationContext(), "Welcome to Bright Path Trust ", Toast.LENGTH_SHORT).show();
            }
        });

        dialog.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_me);
        registerDetailsLayout = findViewById(R.id.register_details);
        photoSectionLayout = findViewById(R.id.photo_section);
        backToWelcomeButton = findViewById(R.id.get_back_welcome);
        emailInput = findViewById(R.id.email);
        nameInput = findViewById(R.id.name);
        adharNumberInput = findViewById(R.id.adhar_num);
        mobileNumberInput = findViewById(R.id.mobile_number);
        signUpButton = findViewById(R.id.sign_up);

        personalImageButton = findViewById(R.id.personalimage);
        adharImageButton = findViewById(R.id.adhar_image);
        registerButton = findViewById(R.id.registerme);
        adharImageView = findViewById(R.id.show_adhar_image);
        personalImageView = findViewById(R.id.show_personal_image);

        capturePersonalImageButton = findViewById(R.id.capture_personalimage);
        captureAdharImageButton = findViewById(R.id.capture_adhar_image);

        registrationUrl = "https://www.ngo-portal.example/master/admin_final/new_user.php";

        signUpButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Errors from an earlier tap are cleared first, so only the field failing this
                // time shows a message.
                nameInput.setError(null);
                emailInput.setError(null);
                adharNumberInput.setError(null);
                mobileNumberInput.setError(null);
                boolean hasError = false;
                String emailError = "this field is necessary";
                String stringError = "This field is necessary";


                // The checks form one else-if chain, so each tap flags at most one field: the
                // first that fails, in the order name, email, document number, mobile. Example:
                // name filled, email empty and mobile "12345" flags only email. Once email is
                // filled, the next tap flags mobile, because 5 characters is under 10.
                if (util.Helpers.isEmpty(nameInput)) {
                    nameInput.setError(stringError);
                    hasError = true;
                } else if (util.Helpers.isEmpty(emailInput)) {
                    emailInput.setError(emailError);
                    hasError = true;
                } else if (util.Helpers.isEmpty(adharNumberInput)) {
                    adharNumberInput.setError(stringError);
                    hasError = true;
                } else if (util.Helpers.isEmpty(mobileNumberInput) || mobileNumberInput.getText().toString().length() < 10) {
                    mobileNumberInput.setError(stringError);
                    hasError = true;
                }

                if (hasError) {
                    Toast.makeText(getApplicationContext(), "Some Fields are missing", Toast.LENGTH_LONG).show();
                    int msec = 150;
                    int sdk_version = Build.VERSION.SDK_INT;

                    Vibrator vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);

                    // VibrationEffect exists from API 26; older devices use the long-argument
                    // vibrate. Both buzz for 150 ms.
                    if (sdk_version >= 26) {
                        vibrator.vibrate(VibrationEffect.createOneShot(msec, VibrationEffect.DEFAULT_AMPLITUDE));
                    } else {
                        vibrator.vibrate(msec);
                    }
                    // Returning here keeps the details layout on screen and leaves the
                    // photo-section listeners unattached.
                    return;
                }

                registerDetailsLayout.setVisibility(View.GONE);
                photoSectionLayout.setVisibility(View.VISIBLE);

                // Nothing in the photo section responds until these are attached, which happens
                // only after validation passes. Each tap that passes attaches new instances, which
                // replace the previous ones.
                personalImageButton.setOnClickListener(new PersonalImageClickListener(Register_me.this));
                adharImageButton.setOnClickListener(new AdharImageClickListener(Register_me.this));
                capturePersonalImageButton.setOnClickListener(new CaptureFirstPhotoClickListener(Register_me.this));
                captureAdharImageButton.setOnClickListener(new CaptureSecondPhotoClickListener(Register_me.this));
                registerButton.setOnClickListener(new RegisterClickListener(Register_me.this));

                Toast.makeText(getApplicationContext(), "Great you got all the enteries", Toast.LENGTH_LONG).show();
            }
        });

        backToWelcomeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes sign-up without saving anything and returns to the screen beneath.
                Register_me.super.finish();
            }
        });
    }
}
