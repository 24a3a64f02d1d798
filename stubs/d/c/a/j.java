// Stand-in for Glide's RequestBuilder (shrunk name d.c.a.j): into(view) downloads and decodes off the main thread.
package d.c.a;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class j {
    private final String url;

    j(String url) { this.url = url; }

    // On failure the view is left as it is.
    public void x(ImageView view) {
        Handler main = new Handler(Looper.getMainLooper());
        // Unlike Glide, no cache, and an earlier request for this view is not cancelled.
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap != null) main.post(() -> view.setImageBitmap(bitmap));
            } catch (IOException ignored) {
            }
        }, "image-loader").start();
    }
}
