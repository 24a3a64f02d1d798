// Stand-in for Dexter's PermissionRequest: one asked permission (the code uses it as a type only).
package com.karumi.dexter.listener;

public final class PermissionRequest {
}
