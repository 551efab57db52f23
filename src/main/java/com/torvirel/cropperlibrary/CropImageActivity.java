/*
 * Obtains an image, lets the user crop it, and returns a result to the caller. The image comes
 * from the intent extras, from a chooser of picker apps, or from the camera helper in d. onCreate
 * decides how to get the image. onActivityResult handles request code 200, and
 * onRequestPermissionsResult handles codes 201 and 2011; both feed the chosen uri into
 * cropImageView. Listeners attached in onStart deliver the crop to onCropImageComplete, and
 * finishWithResult packs a CropImageActivityResult into the result intent. sourceUri is shared
 * state: a picked image, a crop output or Reset replaces it, and it is kept across recreation.
 */
package com.torvirel.cropperlibrary;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.torvirel.bluesensepluscv.R;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The crop image activity UI that contains the {@link CropImageView}.
 */
public class CropImageActivity extends AppCompatActivity implements OnSetImageUriCompleteListener, OnCropImageCompleteListener, View.OnClickListener {
    /**
     * Loads and crops the image. Its completion listeners are attached only between onStart and
     * onStop.
     */
    public CropImageView cropImageView;

    /**
     * URI of the image being cropped
     */
    public Uri sourceUri;

    /**
     * Read from the same extra as sourceUri and assigned only in onCreate, so Reset can reload the
     * starting image after sourceUri has been replaced.
     */
    public Uri initialSourceUri;

    public ImageView backButton;
    public ImageView editImageView;
    public TextView editLabel;
    public TextView cancelLabel;
    public TextView resetLabel;
    public Button saveButton;
    public View bottomDivider;
    /**
     * US symbols keep '.' as the decimal separator, which Float.valueOf in validateImage needs
     * when it parses the number back; "#.##" keeps at most two decimals, so 20.504 becomes "20.5".
     */
    public static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("#.##", DecimalFormatSymbols.getInstance(Locale.US));

    /**
     * Filled from the bounds decode in validateImage and shown in the width and height messages of
     * showImageError.
     */
    public int imageWidth;
    public int imageHeight;

    /**
     * the options that were set for the crop image
     */
    public CropImageOptions options;

    /**
     * Read from the "USE_CAMERA_INTENT" extra, default false; when true and no source is given,
     * d.startImageChooser is used instead of building a chooser here.
     */
    public boolean useCameraIntent;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.crop_image_activity);

        cropImageView = findViewById(R.id.cropImageView);
        editImageView = findViewById(R.id.editImageView);
        editLabel = findViewById(R.id.dss_edit);
        cancelLabel = findViewById(R.id.dss_cancel);
        resetLabel = findViewById(R.id.dss_reset);
        saveButton = findViewById(R.id.dss_save);
        backButton = findViewById(R.id.back_btn);

        // All five controls share onClick, which tells them apart by view id.
        editLabel.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        resetLabel.setOnClickListener(this);
        cancelLabel.setOnClickListener(this);
        backButton.setOnClickListener(this);

        // The intent must carry this bundle; getBundleExtra returns null without it, and the next
        // line then throws NullPointerException.
        Bundle bundle = getIntent().getBundleExtra("CROP_IMAGE_EXTRA_BUNDLE");
        sourceUri = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        // Same key as sourceUri, but this copy is never replaced by picks or crops.
        initialSourceUri = bundle.getParcelable("CROP_IMAGE_EXTRA_SOURCE");
        options = bundle.getParcelable("CROP_IMAGE_EXTRA_OPTIONS");
        // After recreation, the saved uri, which may be a picked or cropped image, takes the place
        // of the extra.
        if (savedInstanceState != null) {
            sourceUri = savedInstanceState.getParcelable("CROP_IMAGE_STATE_SOURCE");
        }

        useCameraIntent = getIntent().getBooleanExtra("USE_CAMERA_INTENT", false);

        // Getting an image runs only on first creation; on recreation this whole block is skipped.
        if (savedInstanceState == null) {
            if (sourceUri == null || sourceUri.equals(Uri.EMPTY)) {
                // When d.hasCameraPermission(this) is true, CAMERA is requested with code 2011. The result handler
                // then calls d.startImageChooser(this) whatever the user chose.
                if (com.bumptech.glide.d.hasCameraPermission(this)) {
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, 2011);
                } else if (!useCameraIntent) {
                    // No source and no camera path: build a chooser limited to the apps that
                    // answer an image pick.
                    String title = getString(R.string.pick_image_intent_chooser_title);

                    List<Intent> allIntents = new ArrayList<>();

                    PackageManager packageManager = getPackageManager();

                    List<Intent> galleryIntents = new ArrayList<>();

                    Intent galleryIntent = new Intent(Intent.ACTION_PICK);
                    galleryIntent.setType("image/*");
                    List<ResolveInfo> listGallery = packageManager.queryIntentActivities(galleryIntent, 0);
                    for (ResolveInfo res : listGallery) {
                        Intent intent = new Intent(galleryIntent);
                        intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
                        intent.setPackage(res.activityInfo.packageName);
                        String appName = res.activityInfo.packageName;
                        galleryIntents.add(intent);
                    }

                    // These flags record whether any candidate's class name contains "gallery" or
                    // "photos".
                    boolean gallery = false;
                    boolean gPhoto = false;

                    for (Intent intent: galleryIntents) {
                        if (intent.getComponent().getClassName().contains("gallery")) {
                            gallery = true;
                        }

                        if (intent.getComponent().getClassName().contains("photos")) {
                            gPhoto = true;
                        }
                    }

                    // If both gallery and gPhoto apps exists
                    if (gallery && gPhoto) {
                        // A "gallery" class wins over "photos", and the list shrinks to the first
                        // match, so [x.gallery.A, y.photos.B] becomes [x.gallery.A]. The break
                        // right after changing the list stops the for-each from moving on a
                        // modified list, which would throw ConcurrentModificationException.
                        for (Intent intent: galleryIntents) {
                            if (intent.getComponent().getClassName().contains("gallery")) {
                                galleryIntents.clear();
                                galleryIntents.add(intent);
                                break;
                            }
                        }
                    } else if (gallery) {
                        for (Intent intent: galleryIntents) {
                            if (intent.getComponent().getClassName().contains("gallery")) {
                                galleryIntents.clear();
                                galleryIntents.add(intent);
                                break;
                            }
                        }
                    } else if (gPhoto) {
                        for (Intent intent: galleryIntents) {
                            if (intent.getComponent().getClassName().contains("photos")) {
                                galleryIntents.clear();
                                galleryIntents.add(intent);
                                break;
                            }
                        }
                    }

                    if (!galleryIntents.isEmpty()) {
                        Intent gallInt = galleryIntents.get(0);
                        gallInt.getPackage();
                    }

                    // Drops the system documents picker, breaking at once after remove for the
                    // same iterator reason as above.
                    for (Intent intent: galleryIntents) {
                        if (intent.getComponent().getClassName().equals("com.android.documentsui.DocumentsActivity")) {
                            galleryIntents.remove(intent);
                            break;
                        }
                    }

                    allIntents.addAll(galleryIntents);

                    // The last intent becomes the chooser's target and the rest go in as
                    // EXTRA_INITIAL_INTENTS, so [A, B, C] gives target C and initial [A, B]. An
                    // empty list falls back to a bare Intent.
                    Intent target = allIntents.isEmpty() ? new Intent() : allIntents.remove(allIntents.size() - 1);
                    Intent chooserIntent = Intent.createChooser(target, title);
                    chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, allIntents.toArray(new Parcelable[allIntents.size()]));
                    // The result comes back to onActivityResult under code 200.
                    startActivityForResult(chooserIntent, 200);
                } else {
                    // The camera path hands the choosing over to the helper in d.
                    com.bumptech.glide.d.startImageChooser(this);
                }
            } else if (com.bumptech.glide.d.isReadableUri(this, sourceUri)) {
                // When d.isReadableUri is true, loading waits for the outcome of
                // READ_EXTERNAL_STORAGE under code 201, which loads on grant and cancels on
                // denial.
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
            } else {
                // Otherwise it loads directly; completion reaches the listener that onStart
                // attaches.
                cropImageView.setImageUriAsync(sourceUri);
            }
        }

        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            // Falls back to the string resource when options is null or its title is null or
            // empty.
            CharSequence title = options != null && options.activityTitle != null && options.activityTitle.length() > 0 ? options.activityTitle : getResources().getString(R.string.crop_image_activity_title);
            ab.setTitle(title);
            ab.setDisplayHomeAsUpEnabled(true);
        }
        bottomDivider = findViewById(R.id.bottom_divider);

        // The five colors are spread left to right across the divider.
        int[] colors = {ContextCompat.getColor(this, R.color.white_start_color),
                ContextCompat.getColor(this, R.color.grey_start_color),
                ContextCompat.getColor(this, R.color.black_center_color),
                ContextCompat.getColor(this, R.color.grey_end_color),
                ContextCompat.getColor(this, R.color.white_end_color)
        };

        // Gradient background for the bottom divider
        GradientDrawable gradientDraw = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        bottomDivider.setBackground(gradientDraw);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only the picker's code 200 is handled; other request codes are ignored.
        if (requestCode == 200) {
            // finish() does not return early, but the RESULT_OK check below cannot match a cancel,
            // so nothing else runs. A result code that is neither cancel nor OK leaves the screen
            // open with nothing loaded.
            if (resultCode == Activity.RESULT_CANCELED) {
                // User cancelled the picker. We don't have anything to crop
                setResult(Activity.RESULT_CANCELED);
                finish();
            }

            if (resultCode == Activity.RESULT_OK) {
                // Use the picked data, or the camera output uri for capture results
                Uri imageUri;
                // Picker results use their data uri. Capture results, and results without data,
                // use the uri from d.getCameraImageUri(this).
                if (intent != null && intent.getData() != null) {
                    String action = intent.getAction();
                    boolean isCamera = action != null && action.equals(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (!isCamera && intent.getData() != null) {
                        imageUri = intent.getData();
                    } else {
                        imageUri = com.bumptech.glide.d.getCameraImageUri(this);
                    }
                } else {
                    imageUri = com.bumptech.glide.d.getCameraImageUri(this);
                }

                // The picked uri becomes the source that is saved and that Save checks.
                // initialSourceUri is untouched, so Reset reloads the extra's uri, not this one.
                sourceUri = imageUri;

                // Same permission gate as in onCreate, ending in onRequestPermissionsResult under
                // code 201.
                if (com.bumptech.glide.d.isReadableUri(this, imageUri)) {
                    // request permissions and handle the result in onRequestPermissionsResult()
                    requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
                } else {
                    cropImageView.setImageUriAsync(sourceUri);
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back sets the same cancel result as the Cancel label and the back button.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Attached here and cleared in onStop, so callbacks reach the activity only while it is
        // started. onClick also refuses to start a crop while the crop listener is unset.
        cropImageView.setOnSetImageUriCompleteListener(this);
        cropImageView.setOnCropImageCompleteListener(this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        cropImageView.setOnSetImageUriCompleteListener(null);
        cropImageView.setOnCropImageCompleteListener(null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // This is read back in onCreate, so recreation keeps a picked or cropped image instead of
        // reverting to the extra.
        outState.putParcelable("CROP_IMAGE_STATE_SOURCE", sourceUri);
    }

    /**
     * Checks the picked image; returns 5 when the file is larger than 20 MiB, otherwise 0.
     */
    public final int validateImage(Uri uri) {
        // First a file path is worked out from the uri; it stays null when no branch matches, and
        // the size check is then skipped.
        String filePath = null;

        // Resolve a file path for Google Drive, the app's own provider, document, content and file uris
        boolean driveUri = "com.google.android.apps.docs.storage".equals(uri.getAuthority())
                || "com.google.android.apps.docs.storage.legacy".equals(uri.getAuthority());
        // Drive authorities and this app's own "<package>.provider" authority are resolved by
        // UriPathResolver.getProviderFilePath.
        if (driveUri || (getPackageName() + ".provider").equals(uri.getAuthority())) {
            filePath = UriPathResolver.getProviderFilePath(this, uri);
        } else if (DocumentsContract.isDocumentUri(this, uri)) {
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // A document id such as "primary:DCIM/a.jpg" maps to "<external
                // storage>/DCIM/a.jpg"; any volume other than primary leaves the path null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                if ("primary".equalsIgnoreCase(split[0])) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                Cursor cursor = null;
                try {
                    // First tries the display name as a file under the public Download folder; the
                    // cursor is always closed in finally.
                    cursor = getContentResolver().query(uri, new String[]{"_display_name"}, null, null, null);
                    if (cursor != null && cursor.moveToFirst()) {
                        String fileName = cursor.getString(0);
                        filePath = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName;
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (TextUtils.isEmpty(filePath)) {
                    String documentId = DocumentsContract.getDocumentId(uri);
                    if (documentId.startsWith("raw:")) {
                        filePath = documentId.replaceFirst("raw:", "");
                    } else {
                        Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads"), Long.valueOf(documentId));
                        filePath = UriPathResolver.getDataColumn(this, contentUri, null, null);
                    }
                }
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // An id such as "image:42" picks the images table and the selection _id=42; an
                // unknown type leaves contentUri null.
                String[] split = DocumentsContract.getDocumentId(uri).split(":");
                String type = split[0];
                Uri contentUri = null;
                if ("image".equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                filePath = UriPathResolver.getDataColumn(this, contentUri, "_id=?", new String[]{split[1]});
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // Other content uris, including the Photos provider, are resolved through their data
            // column.
            if ("com.google.android.apps.photos.contentprovider".equals(uri.getAuthority())) {
                filePath = UriPathResolver.getDataColumn(this, uri, null, null);
            } else if (!driveUri && !(getPackageName() + ".provider").equals(uri.getAuthority())) {
                filePath = UriPathResolver.getDataColumn(this, uri, null, null);
            } else {
                filePath = UriPathResolver.getProviderFilePath(this, uri);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }

        // get bitmap options to see image dimensions
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes only the header, so width and height are read without allocating pixels.
        options.inJustDecodeBounds = true;

        BitmapFactory.decodeFile(filePath, options);

        imageHeight = options.outHeight;
        imageWidth = options.outWidth;

        File file = null;

        if (filePath != null) {
            file = new File(filePath);
        }

        if (file != null) {
            if (file.exists()) {
                if (file.isFile()) {
                    // The size is formatted into MiB, KiB or B, then the number is parsed back and
                    // rounded. 21,500,000 bytes is 20.504 MiB, shown as "20.5 MiB", which rounds
                    // to 21, and 21 > 20 returns 5. A file of 20.49 MiB rounds to 20 and passes,
                    // so the cut-off is at 20.5 MiB.
                    double bytes = file.length();
                    String result;
                    // The thresholds are strict: exactly 1048576 bytes is shown as "1024 KiB" and
                    // so can never reach the MiB check.
                    if (bytes > 1048576.0) {
                        result = DECIMAL_FORMAT.format(bytes / 1048576.0) + " " + "MiB";
                    }
                    else if (bytes > 1024.0) {
                        result = DECIMAL_FORMAT.format(bytes / 1024.0) + " " + "KiB";
                    }
                    else {
                        result = DECIMAL_FORMAT.format(bytes) + " " + "B";
                    }
                    String[] splitarray = result.split(" ");
                    double size = Float.valueOf(Math.round(Float.valueOf(splitarray[0]))).floatValue();
                    String unit = splitarray[1];

                    if (unit.equalsIgnoreCase("MiB") && size > 20) {
                        return 5;
                    }
                }
                else {
                    // A path that points to a directory throws; a missing file or a null path
                    // falls through to 0.
                    throw new IllegalArgumentException("Expected a file");
                }
            }
        }

        return 0;
    }

    @Override
    public void onClick(View v) {
        if (R.id.dss_edit == v.getId()) {
            // With noOutputImage set, no file is written and only the crop geometry is returned.
            if (options.noOutputImage) {
                // No output image requested, return the crop data only
                finishWithResult(null, null);
            }
            else {
                Uri outputUri = options.outputUri;
                // Without an output uri, a temp file named cropped*.jpg, .png or .webp is made in
                // the cache dir; any format other than JPEG or PNG gets ".webp".
                if (outputUri == null || outputUri.equals(Uri.EMPTY)) {
                    try {
                        String ext = options.outputCompressFormat == Bitmap.CompressFormat.JPEG
                                ? ".jpg"
                                : options.outputCompressFormat == Bitmap.CompressFormat.PNG ? ".png" : ".webp";
                        outputUri = Uri.fromFile(File.createTempFile("cropped", ext, getCacheDir()));
                    } catch (IOException e) {
                        // An IOException from createTempFile is rethrown unchecked, which ends the
                        // activity with a crash instead of a result.
                        throw new RuntimeException("Failed to create temp file for output image", e);
                    }
                }
                // The listener exists only between onStart and onStop, and the crop output arrives
                // in onCropImageComplete.
                if (cropImageView.onCropImageCompleteListener == null) {
                    throw new IllegalArgumentException("mOnCropImageCompleteListener is not set");
                }
                // The requested size, resize options, output uri, format and quality all come from
                // the options passed in the extras.
                cropImageView.startCropTask(options.outputRequestWidth, options.outputRequestHeight, options.outputRequestSizeOptions, outputUri, options.outputCompressFormat, options.outputCompressQuality);
            }
        } else if (R.id.dss_cancel == v.getId()) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
        else if (R.id.dss_save == v.getId()) {
            // Save checks the current source image, the crop output once Edit has cropped it. Only
            // 0 finishes; any other code shows the error dialog.
            int errorCode = validateImage(sourceUri);
            if(errorCode == 0){
                finishWithResult(sourceUri, null);
            } else {
                showImageError(errorCode);
            }
        }
        else if (R.id.dss_reset == v.getId()) {
            // Reset goes back to the starting image, shows the crop view again, hides the preview
            // and swaps Reset back to Edit.
            sourceUri = initialSourceUri;
            cropImageView.setVisibility(View.VISIBLE);
            cropImageView.setImageUriAsync(initialSourceUri);
            editImageView.setVisibility(View.GONE);
            editImageView.invalidate();
            resetLabel.setVisibility(View.GONE);
            editLabel.setVisibility(View.VISIBLE);
        }
        else if (R.id.back_btn == v.getId()) { //CANCEL CROP ACTIVITY
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    /**
     * The cropped image becomes the source that Save returns and shows in place of the crop view,
     * with Reset offered in place of Edit. A failed crop ends the screen with the error.
     */
    @Override
    public final void onCropImageComplete(CropImageView view, Uri uri, Exception error) {
        if (error != null) {
            finishWithResult(null, error);
            return;
        }
        sourceUri = uri;
        editImageView.setImageURI(uri);
        cropImageView.setVisibility(View.GONE);
        editImageView.setVisibility(View.VISIBLE);
        editLabel.setVisibility(View.GONE);
        resetLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == 201) {
            // Loading goes ahead only with a uri and a granted first result. A denial, or an empty
            // result array from a cancelled request, shows a toast and cancels.
            if (sourceUri != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //permission granted, can start crop image activity
                cropImageView.setImageUriAsync(sourceUri);
            } else {
                Toast.makeText(this, R.string.crop_image_activity_no_permissions, Toast.LENGTH_LONG).show();
                setResult(Activity.RESULT_CANCELED);
                finish();
            }
        }
        if (requestCode == 2011) {
            com.bumptech.glide.d.startImageChooser(this);
        }
    }

    /**
     * Finish the activity, returning the crop result for the given uri.
     *
     * @param newUri the uri of the resulting image
     * @param error the error that occurred, or null
     */
    public final void finishWithResult(Uri newUri, Exception error) {
        // A failed crop reports result code 204 instead of RESULT_OK, alongside the exception in
        // the result.
        int resCode = error == null ? RESULT_OK : 204;
        // The geometry is read from the view at finish time. The original uri is the image the
        // view has loaded now, and the sample size is always 1.
        float[] cropPointsArray = cropImageView.getCropPoints();
        Rect wholeImageRect = cropImageView.getWholeImageRect();
        Rect cropRect = cropImageView.getCropRect();
        int rotation = cropImageView.getRotatedDegrees();
        CropImageActivityResult result = new CropImageActivityResult(cropImageView.getImageUri(), newUri, error, cropPointsArray, cropRect, wholeImageRect, rotation, 1);

        Intent intent = new Intent();
        // Copies the incoming extras so the caller gets back what it sent, plus the result under
        // "CROP_IMAGE_EXTRA_RESULT".
        intent.putExtras(getIntent());
        intent.putExtra("CROP_IMAGE_EXTRA_RESULT", result);
        setResult(resCode, intent);
        finish();
    }

    public final void showImageError(int errorCode) {

        // initialize alertdialog
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.ThemeWithCorners);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.fragment_dss_image_error, null);
        TextView tv = (TextView) dialogView.findViewById(R.id.dss_img_err);
        // Code 5 shows the file size message. Codes 1 and 3 show the width text and codes 2 and 4
        // the height text, filled from the last validateImage call. Any other code leaves the
        // layout's default text.
        if(errorCode == 5){
            tv.setText(R.string.dss_img_error_filesize);
        } else if (errorCode == 1) {
            tv.setText(String.format(getResources().getString(R.string.error_width), imageWidth));
        } else if (errorCode == 2) {
            tv.setText(String.format(getResources().getString(R.string.error_height), imageHeight));
        } else if (errorCode == 3) {
            tv.setText(String.format(getResources().getString(R.string.error_width), imageWidth));
        } else if (errorCode == 4) {
            tv.setText(String.format(getResources().getString(R.string.error_height), imageHeight));
        }
        builder.setView(dialogView);

        // create alert dialog
        Dialog alertDialog = builder.create();

        //show dialog and add listeners
        View infoCancel = dialogView.findViewById(R.id.dss_info_cancel);
        // The dialog's own cancel view is its only close action wired here.
        infoCancel.setOnClickListener((view) -> {
            alertDialog.dismiss();
        });

        alertDialog.show();
    }


}
