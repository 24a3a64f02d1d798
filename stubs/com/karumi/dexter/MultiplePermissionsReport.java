// Stand-in for Dexter's MultiplePermissionsReport: the denied and permanently denied permissions of one check.
package com.karumi.dexter;

import java.util.List;

public final class MultiplePermissionsReport {
    public final List<String> denied, permanentlyDenied;

    public MultiplePermissionsReport(List<String> denied, List<String> permanentlyDenied) {
        this.denied = denied;
        this.permanentlyDenied = permanentlyDenied;
    }

    public boolean areAllPermissionsGranted() { return denied.isEmpty(); }
    public boolean isAnyPermissionPermanentlyDenied() { return !permanentlyDenied.isEmpty(); }
}
