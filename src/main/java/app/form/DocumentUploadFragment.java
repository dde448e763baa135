/*
 * Second page of a form: lets the user pick or photograph two images, keeps each one as a Base64
 * JPEG string, and on submit posts the saved form fields, user details and images in one request.
 * onCreateView wires the buttons. Gallery and camera launches for the same image share a request
 * code, and onActivityResult tells them apart by whether the result carries a URI. Images pass
 * through the fields and PrefsHelper, and the submit check and submitFormData read them back from
 * there. FormUploadListener handles the server reply and may go on to request a PDF.
 */
package app.form;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.MainApplication.myforms.form_three;
import org.elradex.suryafoundation.R;

import app.PrefsHelper;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public class DocumentUploadFragment extends Fragment {
    /**
     * Base64 JPEG strings of the chosen images. Each is null until a result for that image
     * arrives, and the submit button requires both to be non-empty.
     */
    public String adharImageData, personalImageData;
    public TextView personalImageButton, adharImageButton, submitButton;
    /**
     * Request codes that tie an activity result to one of the two images. Only equality with
     * requestCode is checked, so the two values must differ.
     */
    public int personalImageRequestCode = 1220, adharImageRequestCode = 2010;
    public ImageView adharImageView, personalImageView;
    public TextView capturePersonalButton, captureAdharButton;
    /**
     * Both are set in onCreateView. submitFormData and the listeners read them, so neither may run
     * before the view is created.
     */
    public String pdfUrl = "";
    public String formDataUrl = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Toast.makeText(getContext(), String.valueOf(requestCode), Toast.LENGTH_SHORT).show();

        // A result with any other request code, or a result code other than RESULT_OK such as a
        // cancelled picker, changes nothing.
        if (requestCode == personalImageRequestCode && resultCode == Activity.RESULT_OK) {
            Bitmap bitmap;
            // A gallery pick returns a content URI. The camera intent in onCreateView sets no
            // output, so its result has no URI and takes the else branch.
            Uri uri = data.getData();


            if (uri != null) {
                try {
                    // The full-size bitmap is decoded here for encoding, while Glide below loads
                    // the preview straight from the URI.
                    bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Image could not be read, choose another", Toast.LENGTH_SHORT).show();
                    // Returning here leaves the field and the preview as they were.
                    return;
                }
                // Unlike the camera branch, a gallery pick is not written to PrefsHelper here. The
                // submit button saves both fields before it checks them.
                personalImageData = encodeBitmap(bitmap);
                // load the selected image into the preview
                RequestBuilder requestBuilder = Glide.with(getContext()).asDrawable();
                requestBuilder.load(uri);
                requestBuilder.into(personalImageView);
            } else {
                Toast.makeText(getContext(), "Image captured from camera", Toast.LENGTH_SHORT).show();
                Bitmap p = (Bitmap) data.getExtras().get("data");
                personalImageData = encodeBitmap(p);
                // The camera image is saved at once, so the stored profile image follows the
                // latest shot even before submit.
                PrefsHelper.saveProfileKey(getContext(), personalImageData);
                personalImageView.setImageBitmap(p);

            }
            // This runs after either branch, so the preview becomes visible whichever source
            // supplied the image.
            personalImageView.setVisibility(View.VISIBLE);
        } else if (requestCode == adharImageRequestCode && resultCode == Activity.RESULT_OK) {
            // The same steps as the personal branch, but for the adhar image, its field, its
            // preference key and its preview.
            Bitmap bitmap;
            Uri uri = data.getData();

            if (uri != null) {
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Image could not be read, choose another", Toast.LENGTH_SHORT).show();
                    return;
                }
                adharImageData = encodeBitmap(bitmap);
                // load the selected image into the preview
                RequestBuilder requestBuilder = Glide.with(getContext()).asDrawable();
                requestBuilder.load(uri);
                requestBuilder.into(adharImageView);
            } else {
                Toast.makeText(getContext(), "Image captured from camera", Toast.LENGTH_SHORT).show();
                Bitmap p = (Bitmap) data.getExtras().get("data");
                adharImageData = encodeBitmap(p);
                // Camera results for this image go to the image key, just as camera results for
                // the personal image go to the profile key.
                PrefsHelper.saveImageKey(getContext(), adharImageData);
                adharImageView.setImageBitmap(p);
            }
            adharImageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the POST parameters from the saved form data, the saved user data and both saved
     * images, then sends them while a progress dialog shows. FormUploadListener or, on a failure,
     * UploadErrorListener dismisses that dialog.
     */
    public void submitFormData() throws JSONException {

        // Form Data request

            Map<String, String> paramsMap = new HashMap<String, String>();
            // The saved form data must not be empty here, or substring(1, -1) throws. The submit
            // button checks this before it shows the dialog.
            String formData = PrefsHelper.getListKey(getContext());
            // The form data is stored as "{k1=v1, k2=v2}". The outer braces are cut off and the
            // rest is split on commas, then each pair on its first "=". For example,
            // "{name=A, age=30}" gives name→A and age→30, and "{caste=}" gives caste→"". Values
            // must therefore not contain ',': the first page turns commas into dots.
            String[] allJSSData = formData.substring(1, formData.length() - 1).split(",");
            for (String data : allJSSData) {
                // The limit of 2 keeps any later '=' inside the value. A piece with no '=' has no
                // pair[1] and throws ArrayIndexOutOfBoundsException.
                String[] pair = data.split("=", 2);
                String realkey = pair[0].trim();
                String realValue = pair[1].trim();
                // A repeated key keeps its last value, and the put calls below overwrite any
                // parsed key of the same name.
                paramsMap.put(realkey, realValue);

            }


            // The stored user data must be a JSON array with at least five elements, since indexes
            // 0 and 4 are read. Otherwise a JSONException leaves this method before the button is
            // hidden or any dialog shows.
            JSONArray userData = new JSONArray(PrefsHelper.getUserKey(getContext()));


            paramsMap.put("form_filler_id", userData.get(0).toString());
            paramsMap.put("form_filler_type", userData.get(4).toString());
            // Both images are sent from the preferences, not from the fields, so the submit
            // button's save step must come first.
            paramsMap.put("adhar_image", PrefsHelper.getImageKey(getContext()));
            paramsMap.put("profile_image", PrefsHelper.getProfileKey(getContext()));


            // The button is hidden before sending, so a second submit cannot start from it.
            submitButton.setVisibility(View.GONE);
            final ProgressDialog progressDialog1 = new ProgressDialog(getContext());
            progressDialog1.setMessage("Loading...");

            progressDialog1.show();
            // A new queue is created for each submit.
            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            Request request = new FormDataRequest(this, Request.Method.POST,
                            formDataUrl,
                            new FormUploadListener(this, progressDialog1, formDataUrl),
                            new UploadErrorListener(this, progressDialog1), paramsMap);
            // The timeout is 10000 ms, with one retry and a multiplier of 1.0. Volley adds timeout
            // times multiplier before it retries, so the retry waits up to 20000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0F));
            requestQueue.add(request);


    }

    /**
     * Compresses the bitmap at JPEG quality 100 into memory and Base64-encodes the bytes.
     * Base64.DEFAULT inserts line breaks, so the string contains newlines. A null bitmap throws
     * NullPointerException.
     */
    public final String encodeBitmap(Bitmap bitmap) {

        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream);
        byte[] b = byteArrayOutputStream.toByteArray();

        return Base64.encodeToString(b, Base64.DEFAULT);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The view is inflated without attaching it, because the fragment manager adds the
        // returned view.
        View view = layoutInflater.inflate(R.layout.form_three_page_two, viewGroup, false);

        personalImageButton = view.findViewById(R.id.personalimage);
        adharImageButton = view.findViewById(R.id.adhar_image);
        submitButton = view.findViewById(R.id.registerme);
        adharImageView = view.findViewById(R.id.show_adhar_image);
        personalImageView = view.findViewById(R.id.show_personal_image);
        capturePersonalButton = view.findViewById(R.id.capture_personalimage);
        captureAdharButton = view.findViewById(R.id.capture_adhar_image);

        pdfUrl = "https://www.org-portal.example/master/pdf_generate/form_three_pdf.php";
        formDataUrl = "https://www.org-portal.example/master/formdata.php";

        personalImageButton.setOnClickListener(view1 -> {
            Intent intent_upload = new Intent();
            intent_upload.setType("image/*");
            intent_upload.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent_upload, "Select Picture"), personalImageRequestCode);
        });

        // The same as above, but tagged with the adhar request code.
        adharImageButton.setOnClickListener(view12 -> {
            Intent intent_upload1 = new Intent();
            intent_upload1.setType("image/*");
            intent_upload1.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent_upload1, "Select picture"), adharImageRequestCode);
        });

        // ACTION_IMAGE_CAPTURE without EXTRA_OUTPUT returns only a small thumbnail, in the "data"
        // extra that onActivityResult reads.
        capturePersonalButton.setOnClickListener(view13 -> {
            Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(imageIntent, personalImageRequestCode);
        });

        captureAdharButton.setOnClickListener(view14 -> {
            Intent imageIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            startActivityForResult(imageIntent, adharImageRequestCode);
        });

        submitButton.setOnClickListener(view15 -> {
            // Checks the fields first, then saves them to preferences, then checks the saved form
            // data and the saved images.
            if (adharImageData != null && personalImageData != null
                    && !adharImageData.isEmpty() && !personalImageData.isEmpty()) {

                PrefsHelper.saveImageKey(getContext(), adharImageData);
                PrefsHelper.saveProfileKey(getContext(), personalImageData);

                // Empty or "{}" would leave no key=value pair for submitFormData to parse, so this
                // case is caught here. The user is sent back to the first page through the
                // viewPager of the hosting form_three activity, which the cast requires.
                if (!PrefsHelper.getListKey(getContext()).isEmpty() && !PrefsHelper.getListKey(getContext()).equals("{}")) {
                    if (!PrefsHelper.getImageKey(getContext()).isEmpty() && !PrefsHelper.getProfileKey(getContext()).isEmpty()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("My Job");
                        builder.setMessage("Are you sure you want to submit?");
                        // Nothing is sent from this click. The Yes and No choices go to
                        // SubmitDialogListener and DismissDialogListener.
                        builder.setPositiveButton("Yes",new SubmitDialogListener(this));
                        builder.setNegativeButton("No", new DismissDialogListener(this));
                        builder.show();

                    } else {
                        Toast.makeText(getContext(), "Please Upload all the documents first", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(getContext(), "Fill up the form first", Toast.LENGTH_LONG).show();
                    ((form_three) getContext()).viewPager.setCurrentItem(0);
                }

            } else {
                // Shown when either image has not been picked or captured in this fragment
                // instance.
                Toast.makeText(getContext(), "Please upload all the documents", Toast.LENGTH_SHORT).show();
            }
        });
        return view;
    }
}
