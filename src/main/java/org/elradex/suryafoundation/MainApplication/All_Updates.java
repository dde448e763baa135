/*
 * Fetches update items for a list screen when it opens. onCreate finds the RecyclerView and the
 * back label, then queues one POST built by UpdatesCategoryRequest, passing this activity to the
 * request, to UpdatesListener and to UpdatesErrorListener. It uses the same endpoint as All_News
 * and All_donars_Speak and differs only in the request and listener classes.
 */
package org.elradex.suryafoundation.MainApplication;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.elradex.suryafoundation.R;

import app.handlers.UpdatesCategoryRequest;
import app.handlers.UpdatesErrorListener;
import app.handlers.UpdatesListener;
import com.android.volley.toolbox.Volley;
import com.android.volley.Request;

public class All_Updates extends AppCompatActivity {
    public RecyclerView latestUpdatesList;
    public TextView goBackButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_updates);
        latestUpdatesList = findViewById(R.id.latest_updates);
        goBackButton = findViewById(R.id.go_back_from_all_updates);

        String url = "https://www.ngo-portal.example/master/get_json_wordpress.php";
        Log.d("url_wordpress", url);
        // A new Volley queue is made on every creation of the activity, so each re-creation
        // repeats the request.
        Volley.newRequestQueue(getApplicationContext()).add(new UpdatesCategoryRequest(this, Request.Method.POST, url, new UpdatesListener(this), new UpdatesErrorListener(this)));
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                All_Updates.super.finish();
            }
        });
    }
}
