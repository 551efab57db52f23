package com.torvirel.adrenox.common.interfaces;

/**
 * Every permission of a request with this code was granted.
 */
public interface PermissionGrantListener {
    void onPermissionGranted(int requestCode);
}
