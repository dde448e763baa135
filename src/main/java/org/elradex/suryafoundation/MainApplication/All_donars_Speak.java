/*
 * Fetches items for this screen's list on open. onCreate finds the RecyclerView and the back
 * label, then queues a single POST built by DonarsSpeakCategoryRequest. This activity is passed to
 * the request and to DonarsSpeakListener and DonarsSpeakErrorListener, which can reach its public
 * view fields. The back label finishes the activity.
 */
package org.elradex.suryafoundation.MainApplication;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.elradex.suryafoundation.R;

import app.handlers.DonarsSpeakCategoryRequest;
import app.handlers.DonarsSpeakErrorListener;
import app.handlers.DonarsSpeakListener;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

public class All_donars_Speak extends AppCompatActivity {
    public RecyclerView latestUpdatesList;
    public TextView goBackButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_donars_speak);
        latestUpdatesList = findViewById(R.id.latest_updates);
        goBackButton = findViewById(R.id.go_back_from_all_updates);

        String url = "https://www.ngo-portal.example/master/get_json_wordpress.php";
        Log.d("url_wordpress", url);
        // Volley's default queue delivers the success and error callbacks on the main thread,
        // after onCreate has returned.
        Volley.newRequestQueue(getApplicationContext()).add(new DonarsSpeakCategoryRequest(this, Request.Method.POST, url, new DonarsSpeakListener(this), new DonarsSpeakErrorListener(this)));
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                All_donars_Speak.super.finish();
            }
        });
    }
}
