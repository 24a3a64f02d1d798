// Stand-in for androidx FileProvider: content:// uris for files under external storage (or the public directories root), served through openFile.
package androidx.core.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import java.io.File;
import java.io.FileNotFoundException;
import java.net.URLConnection;

public class FileProvider extends ContentProvider {
    /**
     * Fixed roots here; androidx reads them from the provider's paths XML meta-data.
     */
    private static final String[] ROOTS = {"external", "external_public"};

    private static String path(File file) { return file.getAbsoluteFile().toPath().normalize().toString(); }

    private static File root(int i) {
        return i == 0 ? Environment.getExternalStorageDirectory() : Environment.getExternalStoragePublicDirectory("");
    }

    public static Uri getUriForFile(Context context, String authority, File file) {
        if (context.getPackageManager().resolveContentProvider(authority, 0) == null) {
            throw new IllegalArgumentException("No FileProvider declared for authority " + authority);
        }
        String path = path(file);
        for (int i = 0; i < ROOTS.length; i++) {
            File dir = root(i);
            String base = dir == null ? null : path(dir) + "/";
            if (base != null && path.startsWith(base)) {
                return Uri.parse("content://" + authority + "/" + ROOTS[i] + "/" + Uri.encode(path.substring(base.length()), "/"));
            }
        }
        throw new IllegalArgumentException("Failed to find configured root that contains " + path);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = uri.getPath();
        for (int i = 0; path != null && i < ROOTS.length; i++) {
            File dir = root(i);
            if (dir != null && path.startsWith("/" + ROOTS[i] + "/")) {
                File file = new File(dir, path.substring(ROOTS[i].length() + 2));
                if (path(file).startsWith(path(dir) + "/")) return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
            }
        }
        throw new FileNotFoundException("No file for " + uri);
    }

    @Override
    public String getType(Uri uri) {
        String type = URLConnection.guessContentTypeFromName(uri.getLastPathSegment());
        return type != null ? type : "application/octet-stream";
    }

    @Override public boolean onCreate() { return true; }
    /**
     * Returns null here; androidx returns a cursor with display name and size.
     */
    @Override public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
    /**
     * androidx throws UnsupportedOperationException for insert and update; here they return null
     * and 0.
     */
    @Override public Uri insert(Uri u, ContentValues v) { return null; }
    @Override public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    /**
     * Deletes nothing here; androidx deletes the file.
     */
    @Override public int delete(Uri u, String s, String[] a) { return 0; }
}
