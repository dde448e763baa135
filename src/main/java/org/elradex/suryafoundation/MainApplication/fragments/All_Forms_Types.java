/*
 * An activity listing all form types. On creation it posts a request to the WordPress JSON
 * endpoint through a new Volley queue; WordpressResponseListener handles the reply and
 * ErrorLogListener handles a failure. The back link finishes the activity.
 */
package org.elradex.suryafoundation.MainApplication.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

import org.elradex.suryafoundation.R;

import app.home.CategoriesRequest;
import app.home.ErrorLogListener;
import app.home.WordpressResponseListener;

/**
 * Every programme of the form types tab's pages in one list, opened by its "view all".
 */
public class All_Forms_Types extends AppCompatActivity {
    /**
     * Public, and assigned before the request is queued, so it is already set when Volley delivers
     * the reply on the main thread.
     */
    public RecyclerView latestUpdates;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_forms_types);
        latestUpdates = findViewById(R.id.all_forms_types_list);
        TextView goBackButton = findViewById(R.id.go_back_from_all_forms_types);
        // The same endpoint and category (32) as the form types tab; WordpressResponseListener
        // fills the list.
        String url = "https://www.ngo.example/master/get_json_wordpress.php";
        Log.d("url_wordpress", url);
        // A new queue is made on every creation with the application context rather than the
        // activity, and the request goes out as POST.
        Volley.newRequestQueue(getApplicationContext()).add(new CategoriesRequest(this, Request.Method.POST, url,
                new WordpressResponseListener(this), new ErrorLogListener(this)));

        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                All_Forms_Types.super.finish();
            }
        });
    }
}
