/*
 * Opens the camera app on click and tags the request with the activity's adhar-image request code.
 */
package app;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import org.elradex.suryafoundation.Register_me;

public class CaptureSecondPhotoClickListener implements  View.OnClickListener
{
    public final Register_me activity;

    public CaptureSecondPhotoClickListener(Register_me activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent( MediaStore.ACTION_IMAGE_CAPTURE);
        // The photo comes back to the activity's onActivityResult under this code, so it must
        // differ from personalImageRequestCode.
        activity.startActivityForResult(i,activity.adharImageRequestCode);
    }
}
