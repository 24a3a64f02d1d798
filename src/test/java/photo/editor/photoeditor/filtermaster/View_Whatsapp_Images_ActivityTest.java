/*
 * Tests the image viewer on files made with PhotoFlowTest.jpg: view(n) writes n images into p and
 * opens the viewer on that list at position 1. The title follows the current page, share sends the
 * shown file as a content uri, and delete removes the shown file and hands the rest to a new
 * viewer.
 */
package photo.editor.photoeditor.filtermaster;

import static org.junit.Assert.*;
import static photo.editor.photoeditor.filtermaster.PhotoFlowTest.*;
import android.content.Intent;
import java.io.File;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;
import photo.editor.photoeditor.filtermaster.activities.*;

@RunWith(RobolectricTestRunner.class)
public class View_Whatsapp_Images_ActivityTest {
    List<String> p = new ArrayList<>();
    View_Whatsapp_Images_Activity v;

    void view(int n) {
        for (int i = 0; i < n; i++) p.add(jpg(i + ".jpg"));
        v = open(View_Whatsapp_Images_Activity.class, new Intent().putExtra("images", new ArrayList<>(p)).putExtra("pos", 1));
    }

    @Test
    public void titleFollowsPageAndShare() {
        view(3);
        assertEquals("1.jpg", "" + v.txtmainname.getText());
        v.vp.setCurrentItem(2);
        assertEquals("2.jpg", "" + v.txtmainname.getText());
        v.findViewById(R.id.menu_share).performClick();
        Intent s = next(v).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/jpeg", s.getType());
        assertTrue(("" + s.getParcelableExtra(Intent.EXTRA_STREAM)).matches(URI + "2.jpg"));
    }

    @Test
    public void deleteAndEmptyList() {
        view(3);
        v.findViewById(R.id.menu_delete).performClick();
        // -1 is the dialog's positive button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(-1).performClick();
        Host.idleUntil(() -> true);
        assertFalse(new File(p.remove(1)).exists());
        assertEquals("Deleted successfully", ShadowToast.getTextOfLatestToast());
        assertEquals(p, next(v).getStringArrayListExtra("images"));
        p.clear();
        view(0);
        // 0 is View.VISIBLE: with no images the empty view shows and the activity finishes.
        assertEquals(0, v.no_data.getVisibility());
        assertTrue(v.isFinishing());
    }
}
