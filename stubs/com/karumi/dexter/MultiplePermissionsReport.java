// Stand-in for Dexter's MultiplePermissionsReport: the granted, denied and permanently denied permissions of one check.
package com.karumi.dexter;

import java.util.List;

public final class MultiplePermissionsReport {
    public final List<String> granted, denied, permanentlyDenied;

    public MultiplePermissionsReport(List<String> granted, List<String> denied, List<String> permanentlyDenied) {
        this.granted = granted;
        this.denied = denied;
        this.permanentlyDenied = permanentlyDenied;
    }

    public boolean areAllPermissionsGranted() { return denied.isEmpty(); }
    public boolean isAnyPermissionPermanentlyDenied() { return !permanentlyDenied.isEmpty(); }
}
