/*
 * An activity showing the settings layout, whose only wired control is a back link. Tapping it
 * finishes this activity, so the previous screen returns; no result is set and no state is kept.
 */
package org.elradex.suryafoundation.MainApplication;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.elradex.suryafoundation.R;

/**
 * Settings page opened from the drawer: its title and a back link.
 */
public class Settings extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        TextView goBackButton = findViewById(R.id.go_back_from_settings);
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Settings.super reaches the activity's inherited finish from inside the anonymous
                // listener.
                Settings.super.finish();
            }
        });
    }
}
