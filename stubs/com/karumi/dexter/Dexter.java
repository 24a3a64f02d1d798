// Stand-in for Dexter: checks each permission through the context and reports granted and denied on the calling thread.
package com.karumi.dexter;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class Dexter {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();
    private MultiplePermissionsListener listener;
    private PermissionRequestErrorListener errorListener;

    private Dexter(Context context) { this.context = context; }
    public static Dexter withContext(Context context) { return new Dexter(context); }
    public Dexter withPermissions(String... names) { permissions.addAll(Arrays.asList(names)); return this; }
    public Dexter withListener(MultiplePermissionsListener listener) { this.listener = listener; return this; }
    public Dexter withErrorListener(PermissionRequestErrorListener errorListener) { this.errorListener = errorListener; return this; }
    public Dexter onSameThread() { return this; }

    public void check() {
        if (permissions.isEmpty() || listener == null) {
            if (errorListener != null) errorListener.onError(DexterError.NO_PERMISSIONS_REQUESTED);
            return;
        }
        List<String> denied = new ArrayList<>(), permanentlyDenied = new ArrayList<>();
        // No dialog asks the user and onPermissionRationaleShouldBeShown never runs, unlike
        // Dexter, which requests what is missing.
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
                // A never-asked permission also lacks the rationale flag, so it counts as
                // permanently denied.
                if (context instanceof Activity && !((Activity) context).shouldShowRequestPermissionRationale(permission)) permanentlyDenied.add(permission);
            }
        }
        listener.onPermissionsChecked(new MultiplePermissionsReport(denied, permanentlyDenied));
    }
}
