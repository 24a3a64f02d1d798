// Stand-in for Dexter's DexterError: why a check could not run.
package com.karumi.dexter.listener;

public enum DexterError {
    NO_PERMISSIONS_REQUESTED
}
