/*
 * Prepares a system camera capture and tracks its output file. dispatchTakePictureIntent must run
 * first: it creates the empty target file, records its path in currentPhotoPath and returns the
 * intent. After the camera returns, galleryAddPic and getCurrentPhotoPath use that recorded path.
 */
package photo.editor.photoeditor.filtermaster.features.picker.utils;

import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Makes the file and the intent for a system camera capture, and hands the photo to the media scanner. */
public class CaptureManagerForPicture {
    private final Context context;
    private String currentPhotoPath;

    public CaptureManagerForPicture(Context context) {
        this.context = context;
    }

    /** Makes a timestamped JPEG file in the app's Pictures folder and the capture intent that writes into it. */
    public Intent dispatchTakePictureIntent() throws IOException {
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // createTempFile adds random digits before the suffix and creates the empty file now, in
        // the app's own external Pictures folder.
        File file = File.createTempFile("JPEG_" + stamp + "_", ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        currentPhotoPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // getUriForFile turns the path into a content Uri and throws unless a FileProvider with
        // this authority covers that folder.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file));
        // Lets the camera app write into the Uri it receives.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /** Asks the media scanner to add the photo; does nothing when no photo file was made. */
    public void galleryAddPic() {
        if (currentPhotoPath != null) {
            MediaScannerConnection.scanFile(context, new String[]{currentPhotoPath}, null, null);
        }
    }

    /** The photo file's path, or null before dispatchTakePictureIntent. */
    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
