/*
 * Displays one post passed in through the launching Intent. onCreate reads four string extras:
 * view_for, header, text and image. It renders text as HTML, sets header as plain text and loads
 * image with Glide. Only when view_for equals "news" does it swap three labels to news wording;
 * otherwise the layout's own labels stay. The back label finishes the activity.
 */
package org.elradex.suryafoundation.MainApplication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;

import org.elradex.suryafoundation.R;

public class Corresponding_post extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_corresponding_post);
        TextView correspondingText = findViewById(R.id.corresponding_text);
        TextView correspondingHeader = findViewById(R.id.corresponding_header);
        ImageView correspondingImage = findViewById(R.id.corresponding_img);
        TextView goBackButton = findViewById(R.id.go_back_from_view);
        TextView aboutHeading = findViewById(R.id.about_heading);
        TextView initiativeText = findViewById(R.id.initiaive_text);

        Intent data = getIntent();
        // view_for is compared with equals below, so the launching Intent must supply it.
        String viewFor = data.getStringExtra("view_for");
        String header = data.getStringExtra("header");
        String text = data.getStringExtra("text");
        String image = data.getStringExtra("image");

        correspondingText.setText(Html.fromHtml(text));
        correspondingHeader.setText(header);

        if (viewFor.equals("news")) {
            goBackButton.setText("View News");
            initiativeText.setText("Latest News");
            aboutHeading.setText("Bright Path Trust");
        }

        // Glide is bound to the application context here, so the load follows the application's
        // lifecycle rather than this activity's.
        Glide.with(getApplicationContext()).load(image).into(correspondingImage);
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Corresponding_post.super.finish();
            }
        });
    }
}
