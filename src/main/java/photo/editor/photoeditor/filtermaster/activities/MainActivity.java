/*
 * Camera entry screen: onCreate sets no layout and at once starts the system camera through
 * CaptureManagerForPicture. The result comes back in onActivityResult under the same request code,
 * and the screen finishes whatever the outcome. On success it registers the photo and opens its
 * file in the editor.
 */
package photo.editor.photoeditor.filtermaster.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import photo.editor.photoeditor.filtermaster.features.picker.utils.CaptureManagerForPicture;

/** Camera screen: takes a picture with the system camera and opens it in the editor. */
public class MainActivity extends AppCompatActivity {
    public CaptureManagerForPicture captureManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        captureManager = new CaptureManagerForPicture(this);
        try {
            startActivityForResult(captureManager.dispatchTakePictureIntent(), 101);
        } catch (Exception e) {
            // No file could be made, or no camera app takes the intent.
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            captureManager.galleryAddPic();
            // Reads the path that dispatchTakePictureIntent recorded on this same manager
            // instance.
            Edit_Filter_Activity.open(this, captureManager.getCurrentPhotoPath());
        }
        finish();
    }
}
