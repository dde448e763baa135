/*
 * Shows the signed-in user's profile from stored user data and fetches their form counts from the
 * server. onCreateView parses the saved user array, fills the name, email, mobile and type views,
 * and loads the photo with Glide. It then queues a POST request, and its FormsStatusListener later
 * writes the three counts into this fragment's public count views. A name containing "guest" hides
 * the counts and receipt boxes and shows a login box instead. That box clears the stored user data
 * and restarts at FirstPage.
 */
package app.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.FirstPage;
import org.elradex.suryafoundation.MainApplication.Forms_Filled_List.My_jobs;
import org.elradex.suryafoundation.R;

import app.PrefsHelper;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.RequestQueue;
import com.android.volley.Request;
import com.android.volley.toolbox.Volley;

public class AccountFragment extends Fragment {
    /**
     * These fields are public so that FormsStatusListener can set the count texts when the server
     * answers, which happens after onCreateView has returned.
     */
    public TextView nameView, userTypeView, mobileView, emailView, filledFormsView, freeFormsView, todayFormsView;
    public CircleImageView personImage;
    public String imageUrl = "";
    public String statusUrl = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.account, container, false);
        personImage = rootView.findViewById(R.id.persons_image);
        nameView = rootView.findViewById(R.id.persons_name);
        TextView passwordView = rootView.findViewById(R.id.persons_password);
        userTypeView = rootView.findViewById(R.id.persons_user_type);
        emailView = rootView.findViewById(R.id.persons_email);
        mobileView = rootView.findViewById(R.id.persons_mobile_number);
        // These three views must be found before the request is queued below, because its listener
        // writes into them.
        filledFormsView = rootView.findViewById(R.id.total_filled_forms);
        freeFormsView = rootView.findViewById(R.id.total_filled_forms_free);
        todayFormsView = rootView.findViewById(R.id.total_filled_forms_today);

        try {
            // The stored user data is a JSON array read by position: 0 id, 1 name, 2 email, 3
            // mobile, 4 user type, 5 photo path. If it fails to parse, or has fewer than six
            // entries, the JSONException skips the rest of this block, so no text is set and no
            // request is sent.
            JSONArray jsonArray = new JSONArray(PrefsHelper.getUserKey(getContext()));

            String url = "https://www.charity-portal.example/master/get_forms_status.php";
            statusUrl = url;

            // The photo path at index 5 is appended as stored to the fixed team folder URL.
            imageUrl = "https://www.charity-portal.example/master/admin_final/team/../" + jsonArray.get(5).toString();
            Glide.with(getContext()).load(imageUrl).into(personImage);
            nameView.setText(jsonArray.get(1).toString());
            emailView.setText(jsonArray.get(2).toString());
            mobileView.setText(jsonArray.get(3).toString());
            userTypeView.setText(jsonArray.get(4).toString());

            String userType = jsonArray.get(4).toString();
            String userId = jsonArray.get(0).toString();

            RequestQueue requestQueue = Volley.newRequestQueue(getContext());
            Request request = new FormsFilledRequest(this, Request.Method.POST, url, new FormsStatusListener(this), new OuterErrorListener(this), userType, userId);
            // The first attempt times out after 10000 ms and one retry is allowed. With a
            // multiplier of 1.0, Volley doubles the timeout to 20 seconds for that retry.
            request.setRetryPolicy(new DefaultRetryPolicy(10000, 1, 1.0f));
            requestQueue.add(request);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This check reads the text just set from index 1, so a stored name with "guest" anywhere
        // in it (case-sensitive) turns on the guest layout. If parsing failed, the layout's own
        // text decides.
        if (nameView.getText().toString().contains("guest")){
            //hide some stuff like active jobs and show the login options only

            LinearLayout loginNowBox = rootView.findViewById(R.id.login_now_box);
            LinearLayout viewReceiptDialog = rootView.findViewById(R.id.view_receipt_dialog);
            TextView formsFilledBoxText = rootView.findViewById(R.id.forms_filled_box_text);
            LinearLayout formsFilledBox = rootView.findViewById(R.id.forms_filled_box);

            formsFilledBoxText.setVisibility(View.GONE);
            formsFilledBox.setVisibility(View.GONE);
            viewReceiptDialog.setVisibility(View.GONE);
            loginNowBox.setVisibility(View.VISIBLE);

            loginNowBox.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View view) {

                    JSONArray userData = new JSONArray();

                    // Overwrites the stored user data with an empty array before opening
                    // FirstPage. Finishing the activity means the back button does not return to
                    // this screen.
                    PrefsHelper.saveUserData(getContext(), userData);

                    Log.d("userdata", PrefsHelper.getUserKey(getContext()).toString());

                    Intent nextScreen = new Intent(getContext(), FirstPage.class);
                    startActivity(nextScreen);
                    getActivity().finish();

                }
            });
        }

        FrameLayout viewReceiptLayout = rootView.findViewById(R.id.view_receipt);

        viewReceiptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This listener is set for every user, guest or not, and opens the My_jobs screen
                // on a tap.
                Intent notificationIntent = new Intent(getContext(), My_jobs.class);
                startActivity(notificationIntent);
            }
        });

        return rootView;
    }
}
