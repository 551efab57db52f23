/*
 * Handles a choice from the profile photo source list by comparing the chosen CharSequence with
 * fixed labels. "Take Photo" starts the camera capture intent and "Choose from Library" opens a
 * chooser for image content, each only once the matching runtime permission is held. Without the
 * permission, the code either shows a rationale dialog whose Ok button asks through
 * PermissionRequestListener, or asks straight away using the activity's request code. Results come
 * back to UserProfileActivity's activity-result and permission-result callbacks, keyed by those
 * request codes.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class ImageSourceDialogListener implements DialogInterface.OnClickListener {

    // Variable to store the instance of activity
    public final UserProfileActivity activity;

    // Declared the variable which displays the options
    public final CharSequence[] choices;

    //Constructor to initialize the values
    public ImageSourceDialogListener(UserProfileActivity activity, CharSequence[] choices) {
        this.activity = activity;
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which indexes choices, so the array must list the labels in the same order as the dialog
        // items. A label matching none of the three texts does nothing.
        if (choices[which].equals("Take Photo")) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                // The capture result comes back to the activity with request code 0.
                activity.startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 0);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CAMERA)) {
                    AlertDialog.Builder cameraBuilder = new AlertDialog.Builder(activity);
                    cameraBuilder.setTitle("Camera Permission needed");
                    cameraBuilder.setMessage("This Permission is needed to access Camera hardware");
                    // Mode 1 makes PermissionRequestListener ask for CAMERA with
                    // cameraPermissionRequest, and the Cancel listener with mode 1 just dismisses
                    // this rationale dialog.
                    cameraBuilder.setPositiveButton("Ok", new PermissionRequestListener(activity, 1));
                    cameraBuilder.setNegativeButton("Cancel", new DialogDismissListener(1));
                    cameraBuilder.create().show();
                } else {
                    // When no rationale is due, the system permission prompt is shown directly,
                    // using the same request code as the Ok path above.
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, activity.cameraPermissionRequest);
                }
            }
        } else if (choices[which].equals("Choose from Library")) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                activity.startActivityForResult(Intent.createChooser(intent, "Select File"), activity.galleryRequest);
            } else {
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    AlertDialog.Builder galleryBuilder = new AlertDialog.Builder(activity);
                    galleryBuilder.setTitle("External Storage Permission needed");
                    galleryBuilder.setMessage("This Permission is needed to access Photos from your Gallery");
                    // Mode 0 maps to READ_EXTERNAL_STORAGE with galleryPermissionRequest, the same
                    // request made directly in the else branch below.
                    galleryBuilder.setPositiveButton("Ok", new PermissionRequestListener(activity, 0));
                    galleryBuilder.setNegativeButton("Cancel", new DialogDismissListener(0));
                    galleryBuilder.create().show();
                } else {
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, activity.galleryPermissionRequest);
                }
            }
        } else if (choices[which].equals("Cancel")) {
            dialog.dismiss();
        }
    }
}
