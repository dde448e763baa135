/*
 * Click handler that shows a system chooser for any image and sends the pick back to the held
 * Register_me. The activity tells this pick apart from others by its adhar request code.
 */
package app;

import android.content.Intent;
import android.view.View;

import org.elradex.suryafoundation.Register_me;

/**
 * Opens the gallery for the adhar image; Register_me's onActivityResult gets the picked image
 * under adharImageRequestCode.
 */
public class AdharImageClickListener implements View.OnClickListener {
    public final Register_me activity;

    public AdharImageClickListener(Register_me activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent galleryIntent = new Intent();
        galleryIntent.setType("image/*");
        galleryIntent.setAction(Intent.ACTION_GET_CONTENT);
        // The request code is read from the activity's field at click time.
        activity.startActivityForResult(Intent.createChooser(galleryIntent, "Select Picture"), activity.adharImageRequestCode);
    }
}
