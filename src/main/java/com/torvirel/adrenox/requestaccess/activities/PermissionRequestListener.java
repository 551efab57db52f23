/*
 * Serves as the Ok button of the rationale dialogs built in ImageSourceDialogListener, asking for
 * a runtime permission once the user accepts. Mode 0 asks for READ_EXTERNAL_STORAGE and any other
 * mode asks for CAMERA. Each request uses the request code held on UserProfileActivity, so its
 * permission-result callback can tell the two apart.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.Manifest;
import android.content.DialogInterface;

import androidx.core.app.ActivityCompat;

public final class PermissionRequestListener implements DialogInterface.OnClickListener {

    // Variable to store the instance of activity
    public final UserProfileActivity activity;

    // Declared mode variable
    public final int mode;

    public PermissionRequestListener(UserProfileActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, activity.galleryPermissionRequest);
                break;

            default:
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, activity.cameraPermissionRequest);
        }
    }
}
