/*
 * Second page of a two-page form: it collects three images (personal, adhar, signature), each from
 * the gallery or the camera, turns each into Base64 JPEG text, stores it through PrefsHelper and
 * shows a preview. onCreateView must run first, because it binds the views and sets submitUrl. The
 * register button checks that all three stored images exist and then opens a confirmation dialog
 * whose Yes calls submitForm. submitForm builds the POST map from stored data and sends a
 * FormSubmitRequest, whose listeners close the progress dialog and, on error, show the register
 * button again.
 */
package app.payment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.MainApplication.myforms.form_one_and_two;
import org.elradex.suryafoundation.R;

import app.PrefsHelper;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public  class FormPageTwoFragment extends Fragment {
    /**
     * Bound in onCreateView. Each image slot has a gallery button and a capture button;
     * registerButton is also hidden by submitForm and shown again by FormSubmitErrorListener.
     */
    public TextView capturePersonalImageButton,captureAdharImageButton,captureSignatureImageButton, signatureImageButton,adharImageButton,registerButton,personalImageButton;
    /**
     * Preview views, made visible only after a result arrives for their slot.
     */
    public ImageView personalImageView,adharImageView,signatureImageView;
    /**
     * Base64 JPEG text of the last image picked on this page instance, null until a result for
     * that slot arrives.
     */
    public  String profileImageData, adharImageData, signatureImageData;
    /**
     * Each request code identifies one image slot in onActivityResult, so the three must stay
     * distinct. The gallery and camera buttons for a slot share its code.
     */
    public int  personalImageRequestCode = 1220;
    public int adharImageRequestCode  = 2010;
    public int signatureImageRequestCode  = 2312;
    /**
     * Empty until onCreateView sets it, so submitForm must not run before the view exists.
     */
    public String submitUrl = "";
    /**
     * Set from the parsed job_amount entry in submitForm and passed by FormSubmitResponseListener
     * as the "amount" extra; becomes null if the stored form had no job_amount key.
     */
    public String jobAmount  = "";

    /**
     * Picks one of three slots by request code and ignores any result that is not RESULT_OK, such
     * as a cancelled picker. The camera is started without an output URI, so it returns only a
     * small thumbnail Bitmap in the "data" extra, and that thumbnail is what gets encoded and
     * uploaded. The gallery branch decodes the full image from its URI. Both branches encode, save
     * and preview the image.
     */
    @Override
    public void onActivityResult(int requestCode , int resultCode , Intent dat){

        super.onActivityResult(requestCode, resultCode, dat);

        // Shared holder for the gallery decode in all three slots; only the branch that ran fills
        // it.
        Bitmap profile_bitmap = null;

        Log.d("paytm_response", String.valueOf(requestCode));
        if( requestCode == personalImageRequestCode && resultCode == Activity.RESULT_OK  ) {
            Uri uri = dat.getData();

            if (uri !=null){

               Toast.makeText(getContext(), "Image chosen from gallery", Toast.LENGTH_SHORT).show();
               try {
                   // bitmapToBase64 needs a non-null bitmap, so a failed read ends here.
                   profile_bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
               } catch (IOException e) {
                   e.printStackTrace();
                   Toast.makeText(getContext(), "Image could not be read, choose another", Toast.LENGTH_SHORT).show();
                   return;
               }
               profileImageData = bitmapToBase64(profile_bitmap);
               PrefsHelper.saveProfileKey(getContext(),profileImageData);

               // Glide loads the preview from the URI on its own, separately from the bitmap
               // decoded above for upload.
               RequestBuilder requestBuilder =  Glide.with(getContext()).asDrawable();
                requestBuilder.load(uri);
                requestBuilder.into(personalImageView);

            }else{

                Toast.makeText(getContext(), "Image captured from camera", Toast.LENGTH_SHORT).show();
                // The camera path uploads this thumbnail, not a full-size photo.
                Bitmap imageBitmap = (Bitmap) dat.getExtras().get("data");
                profileImageData = bitmapToBase64(imageBitmap);
               PrefsHelper.saveProfileKey(getContext(),profileImageData);

               personalImageView.setImageBitmap(imageBitmap);


            }

            // Reached after either branch; the IOException return above leaves the view as it was.
            personalImageView.setVisibility(View.VISIBLE);

        } else if( requestCode == adharImageRequestCode && resultCode == Activity.RESULT_OK  ) {
            Uri uri = dat.getData();
            if (uri != null) {
                try {
                    profile_bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Image could not be read, choose another", Toast.LENGTH_SHORT).show();
                    return;
                }
                adharImageData = bitmapToBase64(profile_bitmap);
                PrefsHelper.saveImageKey(getContext(), adharImageData);

                RequestBuilder requestBuilder =  Glide.with(getContext()).asDrawable();
                requestBuilder.load(uri);
                requestBuilder.into(adharImageView);

            } else {

                Toast.makeText(getContext(), "Image captured from camera", Toast.LENGTH_SHORT).show();
                Bitmap imageBitmap = (Bitmap) dat.getExtras().get("data");
                adharImageData = bitmapToBase64(imageBitmap);
                PrefsHelper.saveImageKey(getContext(), adharImageData);
                adharImageView.setImageBitmap(imageBitmap);
            }

            adharImageView.setVisibility(View.VISIBLE);


        } else if( requestCode == signatureImageRequestCode  && resultCode == Activity.RESULT_OK  ) {
            Uri uri = dat.getData();
            if (uri != null) {
                try {
                    profile_bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                } catch (IOException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "Image could not be read, choose another", Toast.LENGTH_SHORT).show();
                    return;
                }
                signatureImageData = bitmapToBase64(profile_bitmap);

                PrefsHelper.saveSignatureKey(getContext(), signatureImageData);
                RequestBuilder requestBuilder =  Glide.with(getContext()).asDrawable();
                requestBuilder.load(uri);
                requestBuilder.into(signatureImageView);

            } else {

                Toast.makeText(getContext(), "Image captured from camera", Toast.LENGTH_SHORT).show();
                Bitmap imageBitmap = (Bitmap) dat.getExtras().get("data");
                signatureImageData = bitmapToBase64(imageBitmap);
                PrefsHelper.saveSignatureKey(getContext(), signatureImageData);
                signatureImageView.setImageBitmap(imageBitmap);

            }

            signatureImageView.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Builds the POST map from three sources: the first page's stored key=value text, two entries
     * of the stored user JSON array, and the three stored image strings. It throws JSONException
     * when the user text is not a JSON array or has fewer than five entries. When the stored form
     * text is empty or "{}", it sends nothing and moves the hosting pager to page 0 instead.
     */
    public void  submitForm() throws JSONException {
        // Raw map; every value put here is a String, which FormSubmitRequest.getParams returns as
        // its Map<String, String>.
        HashMap postData = new HashMap<String,String>();

        // The stored form data has the form {key=value, ...}
        String listData = PrefsHelper.getListKey(getContext());
        // For example, "{job_amount=500, gender=M}" yields job_amount→500 and gender→M. At least
        // one key=value pair is expected. Each pair is split on its first "=". Values hold no
        // commas: the first page turns them into dots.
        String[]   elements = listData.substring(1, listData.length() - 1).split(",");

        for (String item: elements) {
            String key = item.split("=", 2)[0].trim();
            String value = item.split("=", 2)[1].trim();
            // A repeated key keeps its last value, and the later puts of login_id, login_type and
            // the image keys override any such key from the form text.
            postData.put(key, value);
        }

        // Index 0 is sent as login_id and index 4 as login_type; for example
        // ["7","a","b","c","user"] gives login_id 7 and login_type user.
        JSONArray profile_array = new JSONArray(PrefsHelper.getUserKey(getContext()));
        String login_id = profile_array.get(0).toString();
        String login_type = profile_array.get(4).toString();


        postData.put("login_id", login_id);
        postData.put("login_type", login_type);

        postData.put("adhar_image", PrefsHelper.getImageKey(getContext()));
        postData.put("profile_image", PrefsHelper.getProfileKey(getContext()));
        // Read straight from the default shared preferences, not through a PrefsHelper getter; an
        // absent key gives an empty string.
        postData.put("signature_image", PreferenceManager.getDefaultSharedPreferences(getContext()).getString("signature-key", ""));

        if (PrefsHelper.getListKey(getContext()).isEmpty()  || PrefsHelper.getListKey(getContext()).equals("{}")){
            Toast.makeText(getContext(), "Fill up the form first", Toast.LENGTH_LONG).show();

            // The cast needs the fragment to be hosted by form_one_and_two; any other host throws
            // ClassCastException here.
            form_one_and_two activity = (form_one_and_two)getContext();
            activity.viewPager.setCurrentItem(0);
        }else{

            // Touches outside do not close it; FormSubmitResponseListener or
            // FormSubmitErrorListener dismiss it when the request ends.
            android.app.ProgressDialog progressDialog = new android.app.ProgressDialog(getContext());
            progressDialog.setMessage("Loading...");
            progressDialog.show();
            progressDialog.setCanceledOnTouchOutside(false);

            // Hidden to prevent a second submission while this one is pending. A failed request
            // shows it again.
            registerButton.setVisibility(View.GONE);

            jobAmount = (String) postData.get("job_amount");

            Toast.makeText(getContext(),submitUrl,Toast.LENGTH_LONG).show();
            // A new queue is created on each submission.
            RequestQueue queue = Volley.newRequestQueue(getContext());
            // 1 is the POST request method.
            Request userPageRequest = new FormSubmitRequest(this,Request.Method.POST,submitUrl, new FormSubmitResponseListener(this,progressDialog), new FormSubmitErrorListener(this,progressDialog),postData);
            // First timeout of 10000 ms and one retry. With multiplier 1.0, Volley adds the
            // current timeout to itself, so the retry waits 20000 ms.
            userPageRequest.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            queue.add(userPageRequest);
        }

    }

    /**
     * Compresses at JPEG quality 100, so any transparency is lost. DEFAULT flags wrap the Base64
     * output every 76 characters and end it with a newline. Every 3 bytes become 4 characters, so
     * a 30000-byte JPEG gives 40000 characters plus line breaks. A null image throws
     * NullPointerException at compress.
     */
    public final String bitmapToBase64(Bitmap image)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] imageBytes = baos.toByteArray();
        String imageString = Base64.encodeToString(imageBytes, Base64.DEFAULT);
        return imageString;
    }

    /**
     * Binds every view field, sets submitUrl and attaches seven click listeners; the six picker
     * buttons only start activities, and their results come back through onActivityResult.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflate the layout for this fragment
        View v=  layoutInflater.inflate(R.layout.form_three_page_two, viewGroup, false);
        personalImageButton = (TextView) v.findViewById(R.id.personalimage);
        capturePersonalImageButton = (TextView) v.findViewById(R.id.capture_personalimage);
        signatureImageButton = (TextView) v.findViewById(R.id.signature_image);
        captureSignatureImageButton= (TextView) v.findViewById(R.id.capture_signature_image);
        adharImageButton = (TextView) v.findViewById(R.id.adhar_image);
        captureAdharImageButton = (TextView) v.findViewById(R.id.capture_adhar_image);
        registerButton = (TextView) v.findViewById(R.id.registerme);
        adharImageView = (ImageView) v.findViewById(R.id.show_adhar_image);
        signatureImageView = (ImageView) v.findViewById(R.id.show_signature_image);
        personalImageView = (ImageView) v.findViewById(R.id.show_personal_image);

        submitUrl = "https://www.forms.example/master/admin_final/form_one_and_two_data_app.php";
        personalImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent galleryIntent = new Intent();
                galleryIntent.setType("image/*");
                galleryIntent.setAction(Intent.ACTION_GET_CONTENT);

                // The gallery and camera buttons for each image use the same request code, and
                // onActivityResult tells the two apart by the result's URI.
                startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), personalImageRequestCode);
            }
        });


        // No output URI is given, so the result carries only the thumbnail in the "data" extra.
        capturePersonalImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), personalImageRequestCode);
            }
        });

        adharImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent galleryIntent = new Intent();
                galleryIntent.setType("image/*");
                galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(galleryIntent, "Select picture"), adharImageRequestCode);
            }
        });

        captureAdharImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), adharImageRequestCode);
            }
        });

        signatureImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent galleryIntent = new Intent();
                galleryIntent.setType("image/*");
                galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(galleryIntent, "Select picture"), signatureImageRequestCode);
            }
        });


        captureSignatureImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), signatureImageRequestCode);
            }
        });

        // Submission is guarded in two steps: all three stored image strings must be non-empty,
        // then the stored form text must be neither empty nor "{}". Only then does the
        // confirmation dialog appear.
        registerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (!PrefsHelper.getProfileKey(getContext()).isEmpty() &&  !PrefsHelper.getImageKey(getContext()).isEmpty() &&  !PreferenceManager.getDefaultSharedPreferences(getContext()).getString("signature-key", "").isEmpty() ){
                   // Writes the in-memory strings back over the stored ones before asking for
                   // confirmation. A page made anew holds none, and the stored ones stay.
                   if (adharImageData != null) PrefsHelper.saveImageKey(getContext(), adharImageData);
                   if (profileImageData != null) PrefsHelper.saveProfileKey(getContext(),profileImageData);
                   if (signatureImageData != null) PrefsHelper.saveSignatureKey(getContext(), signatureImageData);






                   // Same empty or "{}" check that submitForm repeats; it sends the user back to
                   // page 0.
                   if ((PrefsHelper.getListKey(getContext()).isEmpty()  || PrefsHelper.getListKey(getContext()).equals("{}"))){

                       Toast.makeText(getContext(), "Fill up the form first", Toast.LENGTH_LONG).show();

                       // Same host requirement as in submitForm.
                       form_one_and_two activity = (form_one_and_two)getContext();
                       activity.viewPager.setCurrentItem(0);
                   }else{
                       // Ask for confirmation before submitting the data.






                       AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                       builder.setTitle("My Job");
                       builder.setMessage("Are you sure you want to submit?");
                       // Yes runs submitForm through SubmitConfirmListener; No only closes the
                       // dialog.
                       builder.setPositiveButton("Yes", new SubmitConfirmListener(FormPageTwoFragment.this));

                       builder.setNegativeButton("No", new SubmitCancelListener(FormPageTwoFragment.this));
                       builder.show();
                   }



               }else{
                       // Shown when any one of the three stored image strings is empty, even if
                       // the others exist.
                       Toast.makeText(getContext(), "Please upload all the documents", Toast.LENGTH_SHORT).show();
                   }

            }
        });

        return v;
    }




}
