/*
 * Fills the latestUpdates list of All_Forms_Types from a JSON array reply, passing the whole array
 * to a FormsTypeAdapter shown as a vertical list. An empty reply is skipped before parsing, so the
 * list keeps whatever it had.
 */
package app.home;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.elradex.suryafoundation.MainApplication.fragments.All_Forms_Types;

import app.adapters.FormsTypeAdapter;
import com.android.volley.Response;

public class WordpressResponseListener implements Response.Listener {

    public final All_Forms_Types fragment;

    public WordpressResponseListener(All_Forms_Types fragment){
        this.fragment = fragment;
    }


    @Override
    public void onResponse(Object response) {
        String result = (String) response;

        Log.e("wordpress_Data",result);


        if (!result.isEmpty()){

            try {
                // A body that is not a JSON array throws JSONException and leaves the list
                // untouched.
                JSONArray resultArray = new JSONArray(result);
                Log.d("wordpress_json", String.valueOf(resultArray.length()));
                Log.d("wordpress_json", resultArray.toString());

                //SetUpCategoryRecyclerView

                fragment.latestUpdates.setLayoutManager(new LinearLayoutManager(fragment.getApplicationContext(), LinearLayoutManager.VERTICAL, false));
                FormsTypeAdapter formsTypes = new FormsTypeAdapter(fragment.getApplicationContext(), resultArray, false, false, 0);
                fragment.latestUpdates.setAdapter(formsTypes);
                // With nested scrolling off, the list does not take part in nested scrolling with
                // a scrolling parent.
                fragment.latestUpdates.setNestedScrollingEnabled(false);



            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
