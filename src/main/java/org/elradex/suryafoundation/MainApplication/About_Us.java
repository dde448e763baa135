/*
 * Shows a fixed description of the trust and links to three other screens. onCreate inflates the
 * layout, finds the text view, the three FrameLayout links and the back label, and fills the text.
 * It then gives each link a listener that starts Privacy_Policy, Contact_us or
 * Terms_and_conditions on top of this activity, and the back label finishes it. All setup happens
 * in onCreate, so every id must exist in activity_about_us; otherwise findViewById returns null
 * and the next call on that view fails.
 */
package org.elradex.suryafoundation.MainApplication;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.elradex.suryafoundation.Contact_us;
import org.elradex.suryafoundation.Privacy_Policy;
import org.elradex.suryafoundation.R;

public class About_Us extends AppCompatActivity {
    /**
     * Public so any code holding this activity can reach the views; they are assigned only in
     * onCreate.
     */
    public FrameLayout privacyPolicyButton, contactUsButton, termsButton;
    public TextView aboutUsText;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
        aboutUsText = findViewById(R.id.about_us_text);
        privacyPolicyButton = findViewById(R.id.go_to_privacy);
        contactUsButton = findViewById(R.id.go_to_contact_us);
        termsButton = findViewById(R.id.go_to_terms);
        TextView goBackButton = findViewById(R.id.go_back_from_about_us);

        // The pieces are joined into one string at compile time. Any sentence breaks come only
        // from the text itself, because the string is later parsed as HTML.
        String about = "Bright Path Trust is a non-governmental organization (NGO) registered to work for public charitable societies, pan " +
                "India. Which is under section 21 act 1860. It has been established in the month of September 2016. Bright Path Trust is working in the " +
                "field of society, medicine, environment, employment, sports and education. Since its inception, this organization has been working hard " +
                "on the empowerment of women and youth." +
                "Since its inception, this organization has been working hard on the empowerment of women and youth. The organization has been established " +
                "with 15 members. Under which the organization makes them aware of women's education and their health," +
                "For the last 7 years, the organization has always been motivating women for the rights related to women all over India and is working to make " +
                "them strong and self-reliant. In which the main objective of the organization is to fulfill all the problems related to their monthly and " +
                "health.\n" +
                "A campaign being run by the organization in which millions of people are inspiring for the path of becoming a better nation. As a socially " +
                "conscious organization, we strive to bring about a change in the perception of menstruation and establish the right of every woman to " +
                "personal hygiene and awareness as part of the activities of Bright Path Trust.";
        // Html.fromHtml parses the string as HTML, so the single "\n" counts as ordinary
        // whitespace and does not start a new line in the shown text.
        aboutUsText.setText(Html.fromHtml(about));
        privacyPolicyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent privacyPolicy = new Intent(About_Us.this, Privacy_Policy.class);
                // Each tap starts a new instance while this activity stays on the back stack, so
                // Back from the opened screen returns here.
                startActivity(privacyPolicy);
            }
        });
        contactUsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent contactUs = new Intent(About_Us.this, Contact_us.class);
                startActivity(contactUs);
            }
        });
        termsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent terms = new Intent(About_Us.this, Terms_and_conditions.class);
                startActivity(terms);
            }
        });
        goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls Activity.finish directly, which closes this screen and returns to the
                // activity beneath it.
                About_Us.super.finish();

            }
        });
    }
}
