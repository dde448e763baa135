/*
 * An activity showing the events layout, whose only wired control is a back link. Tapping it
 * finishes this activity, so the previous screen returns; no result is set and no state is kept.
 */
package org.elradex.suryafoundation.MainApplication.events_images;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.elradex.suryafoundation.R;

/**
 * Events page opened from the drawer: its title and a back link.
 */
public class events extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_events);
        TextView goBackButton = findViewById(R.id.go_back_from_events);
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // events.super reaches the activity's inherited finish from inside the anonymous
                // listener.
                events.super.finish();
            }
        });
    }
}
