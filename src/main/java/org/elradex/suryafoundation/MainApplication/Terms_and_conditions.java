/*
 * Shows a fixed terms-of-use text and offers navigation to three related screens. onCreate binds
 * the views and renders an inline HTML string into the text view. It then attaches click
 * listeners: the privacy, contact and about frames each start their screen on top of this one, and
 * the back label closes this screen.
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

/**
 * All fields are assigned only in onCreate, so they are null until it has run.
 */
public class Terms_and_conditions extends AppCompatActivity {
/**
 * Receives the rendered text once in onCreate and is not changed afterwards.
 */
public TextView termsText;
/**
 * The three frames act as buttons, and each gets exactly one listener, which starts another
 * activity.
 */
public FrameLayout privacyButton;
public FrameLayout aboutButton;
public FrameLayout contactButton;
@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_terms_and_conditions);
    // The back label stays a local variable because only its own listener uses it.
    TextView backBtn=(TextView)findViewById(R.id.go_back_from_about_us);
    termsText=(TextView)findViewById(R.id.terms_and_conditions);
    privacyButton=(FrameLayout)findViewById(R.id.go_to_privacy);
    contactButton=(FrameLayout)findViewById(R.id.go_to_contact_us);
    aboutButton=(FrameLayout)findViewById(R.id.go_to_about);
    termsText.setText((Html.fromHtml("<h1 class=\"title\">Terms of Use</h1>\n        \n        <h1>Website Terms and Conditions of Use</h1>\n" +
            "<h2>1. Terms</h2>\n" +
            "<p>By accessing this Website, accessible from http://charity.example/, you are agreeing to be bound by these Website Terms and Conditions of Use and agree that you are responsible for the agreement with any applicable local laws. If you disagree with any of these terms, you are prohibited from accessing this site. The materials contained in this Website are protected by copyright and trade mark law.</p>\n" +
            "<h2>2. Use License</h2>\n" +
            "<p>Permission is granted to temporarily download one copy of the materials on Example Trust\u2019s Website for personal, non-commercial transitory viewing only. This is the grant of a license, not a transfer of title, and under this license you may not:</p>\n" +
            "<ul>\n" +
            "<li>modify or copy the materials;</li>\n" +
            "<li>use the materials for any commercial purpose or for any public display;</li>\n" +
            "<li>attempt to reverse engineer any software contained on Example Trust\u2019s Website;</li>\n" +
            "<li>remove any copyright or other proprietary notations from the materials; or</li>\n" +
            "<li>transferring the materials to another person or \u201cmirror\u201d the materials on any other server.</li>\n" +
            "</ul>\n" +
            "<p>This will let Example Trust to terminate upon violations of any of these restrictions. Upon termination, your viewing right will also be terminated and you should destroy any downloaded materials in your possession whether it is printed or electronic format. These Terms of Service has been created with the help of the <a href=\"https://www.termsofservicegenerator.net\">Terms Of Service Generator</a>.</p>\n" +
            "<h2>3. Disclaimer</h2>\n" +
            "<p>All the materials on Example Trust\u2019s Website are provided \u201cas is\u201d. Example Trust makes no warranties, may it be expressed or implied, therefore negates all other warranties. Furthermore, Example Trust does not make any representations concerning the accuracy or reliability of the use of the materials on its Website or otherwise relating to such materials or any sites linked to this Website.</p>\n" +
            "<h2>4. Limitations</h2>\n" +
            "<p>Example Trust or its suppliers will not be hold accountable for any damages that will arise with the use or inability to use the materials on Example Trust\u2019s Website, even if Example Trust or an authorize representative of this Website has been notified, orally or written, of the possibility of such damage. Some jurisdiction does not allow limitations on implied warranties or limitations of liability for incidental damages, these limitations may not apply to you.</p>\n" +
            "<h2>5. Revisions and Errata</h2>\n" +
            "<p>The materials appearing on Example Trust\u2019s Website may include technical, typographical, or photographic errors. Example Trust will not promise that any of the materials in this Website are accurate, complete, or current. Example Trust may change the materials contained on its Website at any time without notice. Example Trust does not make any commitment to update the materials.</p>\n" +
            "<h2>6. Links</h2>\n" +
            "<p>Example Trust has not reviewed all of the sites linked to its Website and is not responsible for the contents of any such linked site. The presence of any link does not imply endorsement by Example Trust of the site. The use of any linked website is at the user\u2019s own risk.</p>\n" +
            "<h2>7. Site Terms of Use Modifications</h2>\n" +
            "<p>Example Trust may revise these Terms of Use for its Website at any time without prior notice. By using this Website, you are agreeing to be bound by the current version of these Terms and Conditions of Use.</p>\n" +
            "<h2>8. Your Privacy</h2>\n" +
            "<p>Please read our Privacy Policy.</p>\n" +
            "<h2>9. Governing Law</h2>\n" +
            "<p>Any claim related to Example Trust\u2019s Website shall be governed by the laws of in without regards to its conflict of law provisions.</p>\n")));
    // Each navigation listener builds an explicit Intent for a known activity class and calls
    // startActivity without finish. This screen therefore stays on the back stack, and Back from
    // the new screen returns here.
    privacyButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Privacy_Policy is imported from the parent package.
            Intent it=new Intent(Terms_and_conditions.this, Privacy_Policy.class);
            startActivity(it);
        }
    });
    contactButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Contact_us likewise comes from the imported parent package.
            Intent it=new Intent(Terms_and_conditions.this, Contact_us.class);
            startActivity(it);
        }
    });
    aboutButton.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // About_Us has no import, so the name resolves to a class in this same package.
            Intent it=new Intent(Terms_and_conditions.this, About_Us.class);
            startActivity(it);
        }
    });
    backBtn.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // finish removes only this screen and returns to whatever started it.
            finish();
        }
    });
}
}
