/*
 * Tests the path from picking or shooting a photo to the editor, and from saved creations to the
 * viewer, on real JPEG files in the creations folder. jpg() writes a 40 by 30 image and stamps
 * each new file one second after the last, so date order is fixed. Screens come from open() and
 * their next intent from next(); View_Whatsapp_Images_ActivityTest reuses these static members.
 */
package photo.editor.photoeditor.filtermaster;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.*;
import android.content.*;
import android.graphics.*;
import android.widget.GridView;
import java.io.*;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import photo.editor.photoeditor.filtermaster.activities.*;

@RunWith(RobolectricTestRunner.class)
public class PhotoFlowTest {
    /**
     * URI matches a content uri of the app's provider authority with any root segment before the
     * file name.
     */
    static String SP = "SELECTED_PHOTOS", URI = "content://photo.editor.photoeditor.filtermaster.provider/.*/";
    static long t;

    static String jpg(String n) {
        File d = Edit_Filter_Activity.creationsFolder(RuntimeEnvironment.getApplication()), f = new File(d, n);
        d.mkdirs();
        try (OutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.RGB_565).compress(Bitmap.CompressFormat.JPEG, 90, o);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // t is static, so times keep rising across tests and no two files share one.
        f.setLastModified(++t * 1000);
        return f.getPath();
    }
    static <T extends Activity> T open(Class<T> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }
    static void tap(Activity a, int p) {
        ((GridView) a.findViewById(R.id.grid)).performItemClick(null, p, p);
    }

    @Test
    public void pickerOpensEditor() {
        String a = jpg("a.jpg");
        jpg("b.jpg");
        var p = open(CollageAlbumActivity.class, new Intent().putExtra("mode", "edit"));
        // Position 1 is a.jpg, the older file, so the grid lists newest first.
        tap(p, 1);
        assertEquals(a, next(p).getStringExtra(SP));
        p = open(CollageAlbumActivity.class, new Intent().putExtra("count", 9).putExtra("mode", "collage"));
        tap(p, 0);
        tap(p, 1);
        p.findViewById(R.id.done).performClick();
        // In collage mode Done hands on a new image 1024 pixels wide, not either pick.
        assertEquals(1024, BitmapFactory.decodeFile(next(p).getStringExtra(SP)).getWidth());
    }

    @Test
    public void cameraOpensEditor() {
        var m = open(MainActivity.class, null);
        var c = shadowOf(m).getNextStartedActivityForResult().intent;
        assertEquals("android.media.action.IMAGE_CAPTURE", c.getAction());
        var u = "" + c.getParcelableExtra("output");
        // -1 is RESULT_OK; the editor must then get the file named by the last segment of the uri
        // given to the camera.
        shadowOf(m).receiveResult(c, -1, null);
        assertTrue(u.matches(URI + new File(next(m).getStringExtra(SP)).getName()));
        var h = open(HomeSelectorActivity.class, null);
        // Request code 101 with RESULT_OK on the home screen also leads to the editor.
        h.onActivityResult(101, -1, null);
        assertEquals(Edit_Filter_Activity.class, shadowOf(next(h)).getIntentClass());
    }

    @Test
    public void editorSavesJpeg() {
        var e = open(Edit_Filter_Activity.class, new Intent().putExtra(SP, jpg("e.jpg")));
        e.findViewById(R.id.save).performClick();
        var f = Edit_Filter_Activity.creationsFolder(e).listFiles();
        // Saving adds a second file beside e.jpg, kept at the source width of 40.
        assertEquals(2, f.length);
        for (var x : f) assertEquals(40, BitmapFactory.decodeFile(x.getPath()).getWidth());
    }

    @Test
    public void creationsOpenViewer() {
        String x = jpg("x.jpg"), y = jpg("y.jpg");
        var c = open(CreationsActivity.class, null);
        tap(c, 1);
        var i = next(c);
        assertEquals(View_Whatsapp_Images_Activity.class, shadowOf(i).getIntentClass());
        assertEquals(List.of(y, x), i.getStringArrayListExtra("images"));
        // The tap passes the whole list, newest first, and the tapped index.
        assertEquals(1, i.getIntExtra("pos", 0));
    }
}
