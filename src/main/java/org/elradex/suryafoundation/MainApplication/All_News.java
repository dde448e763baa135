/*
 * Fetches news items for a list screen as soon as it opens. onCreate finds the RecyclerView and
 * the back label, then queues one POST request built by NewsCategoryRequest. This activity is
 * passed to the request and to its success and error listeners, and the public view fields let
 * those objects reach the screen. The back label finishes the activity.
 */
package org.elradex.suryafoundation.MainApplication;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.elradex.suryafoundation.R;

import app.handlers.AllNewsErrorListener;
import app.handlers.AllNewsListener;
import app.handlers.NewsCategoryRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

public class All_News extends AppCompatActivity {
    public RecyclerView latestUpdatesList;
    public TextView goBackButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_news);
        latestUpdatesList = findViewById(R.id.latest_updates);
        goBackButton = findViewById(R.id.go_back_from_all_updates);
        String url = "https://www.ngo-portal.example/master/get_json_wordpress.php";
        Log.d("url_wordpress", url);
        // A fresh Volley queue is built each time the activity is created, so every re-creation
        // sends the request again.
        Volley.newRequestQueue(getApplicationContext()).add(new NewsCategoryRequest(this, Request.Method.POST, url, new AllNewsListener(All_News.this), new AllNewsErrorListener(All_News.this)));

        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                All_News.super.finish();
            }
        });
    }
}
