/*
 * Handles the sign-in reply on the first screen. The plain texts "failed" and "no user found" only
 * show a toast, and any other reply is parsed as JSON. An object with "id" has seven fields copied
 * into a JSON array, which is saved through PrefsHelper.saveUserData before the app moves on to
 * MainActivity. An object without "id" is ignored silently, and text that is not JSON shows the
 * error toast.
 */
package app;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.elradex.suryafoundation.FirstPage;
import org.elradex.suryafoundation.MainApplication.MainActivity;
import com.android.volley.Response;

public class FirstPageResponseListener implements Response.Listener {
    public final FirstPage activity;

    public FirstPageResponseListener(FirstPage activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        String serverResponse = (String) response;
        // Only the length is logged, since the reply carries the user's details.
        Log.d("validation", "received " + serverResponse.length() + " characters");

        if (!serverResponse.equals("failed")) {
            if (!serverResponse.equals("no user found")) {
                // save user details
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(serverResponse);
                    if (jsonObject.has("id")) {

                        // The index order is what readers of "userkey" rely on: 0 id, 1 name, 2
                        // email, 3 phone_no, 4 user_type, 5 profile_url, 6 register_id.
                        // FirstPageRequest reads indexes 0 and 4.
                        JSONArray userData = new JSONArray();

                        userData.put(jsonObject.get("id"));
                        userData.put(jsonObject.get("name"));
                        userData.put(jsonObject.get("email"));
                        userData.put(jsonObject.get("phone_no"));
                        userData.put(jsonObject.get("user_type"));
                        userData.put(jsonObject.get("profile_url"));
                        userData.put(jsonObject.get("register_id"));

                        PrefsHelper.saveUserData(
                                activity.getApplicationContext(),
                                userData
                        );

                        Intent i = new Intent(activity, MainActivity.class);
                        activity.startActivity(i);
                        // Finishing removes the first screen from the back stack, so Back from
                        // MainActivity does not return here.
                        activity.finish();
                    }
                } catch (JSONException e) {
                    // If any key is missing, nothing is saved and the user is told.
                    e.printStackTrace();
                    Toast.makeText(activity.getApplicationContext(), "Some Error Encountered , Please try again", Toast.LENGTH_SHORT).show();
                }

            } else {
                Toast.makeText(activity.getApplicationContext(), "NO SUCH USER FOUND OR RE CHECK YOUR DETAILS", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity.getApplicationContext(), "NO SUCH USER FOUND OR RE CHECK YOUR DETAILS", Toast.LENGTH_SHORT).show();
        }
    }
}
