/*
 * Collects a driver's details, profile picture and two driving-licence page images, then creates
 * or updates the driver. The request goes either through the driver view model's repository or
 * through a direct update API call. onCreate picks add or edit mode from an intent extra, fills
 * the fields in edit mode and registers this activity as the click listener for the form's views.
 * Picture choices flow from a bottom sheet through onPairResult to the camera or gallery.
 * onActivityResult then encodes the chosen file into imageMap or profilePicUrl and queues
 * compression on a single-thread executor. Server outcomes return through the listener callbacks,
 * which hide the loader, show an alert and, on success, schedule a task two seconds later.
 */
package com.torvirel.cv.drivermanagement.activity;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.CheckedChangeDispatcher;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.calendar.CalendarDialogListener;
import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.utils.DialogDismissListener;
import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.myaccount.helper.ImageCompressTask;
import com.torvirel.adrenox.remote.activities.MultiCallback;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.requests.RequestCallbackHandler;
import com.torvirel.cv.common.responses.DriverDataModel;
import com.torvirel.cv.common.responses.models.ContactInfo;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.torvirel.cv.digilocker.callbacks.MessageCallback;
import com.torvirel.cv.digilocker.requests.ConsentOwnerToUser;
import com.torvirel.cv.digilocker.rest.DigiLockerViewModel;
import com.torvirel.cv.drivermanagement.fragment.AddDriverDeetailsBottomSheetFragment;
import com.torvirel.cv.drivermanagement.fragment.AddDriverProfilepictureFragment;
import com.torvirel.cv.drivermanagement.listener.PairResultListener;
import com.torvirel.cv.drivermanagement.listener.ProfileActionListener;
import com.torvirel.cv.drivermanagement.requests.DriverRequest;
import com.torvirel.cv.fleetmanagerprofile.activity.CVFleetMangerVehicleAddActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.internal.platform.AppHelpers;

public class CVAddDriverActivity extends BaseActivity implements ProgressHost, View.OnClickListener,
        ActionListener, PairResultListener, ProfileActionListener, MessageCallback {

    /**
     * Non-null only in edit mode, set from the "driver_model_data_edit" extra. Later code checks
     * it against null to choose between creating and updating a driver, and to pick the title
     * text.
     */
    public DriverDataModel driverModel;
    public EditText fullNameEdit, mobileNo1Edit, mobileNo2Edit, emergencyContactNameEdit, emergencyContact2NameEdit, emergencyContactNumberEdit, emergencyContact2NumberEdit, emailEdit, expiryDateEdit, emergencyContactEnable;
    public TextView errorFullNameText, errorEmailText, errorMobileNo1Text, errorMobileNo2Text, errorEscNumberText;
    public ImageView addImageView, licenceImageView, licenceImageBackView, deleteFirstImageButton, deleteSecondImageButton, licenceDefaultFirstView, licenceDefaultSecondView;
    public CircularImageView profileImageView;
    public Button saveButton;
    /**
     * imageType is written by the click handler just before the picture sheet opens ("Profile",
     * "License" or "License_back"). onActivityResult reads it to decide whether a picked image
     * becomes the profile picture or a licence page.
     */
    public String expiryDateValue, imagePath, profilePicUrl, imageType, dob, selectedTab;
    public Uri galleryUri;
    public DriverViewModel driverViewModel;
    public Bitmap profileBitmap;
    public int driverId, imageCheckResult;
    public Uri cameraUri = null;
    public String cameraImagePath;
    public EditText dobEdit;
    /**
     * A single worker thread, so compression tasks run one at a time in the order they were
     * submitted. onDestroy shuts it down and sets it to null.
     */
    public ExecutorService executor = Executors.newFixedThreadPool(1);
    public static final InputCharFilter nameFilter = new InputCharFilter(11);
    public static final InputCharFilter emailFilter = new InputCharFilter(12);
    /**
     * Keys are "first_image" and "second_image" for the licence front and back. In edit mode they
     * start as the driver's existing licence links; a picked image replaces the entry with its
     * encoded form. Saving sends whichever entries exist.
     */
    public final HashMap<String, String> imageMap = new HashMap<>();
    /**
     * Chooses which imageMap key a licence image goes to: true for "first_image", false for
     * "second_image". It is set by the two default-licence click cases.
     */
    public boolean isFirstImage = false;
    /**
     * Set to true when a new profile picture is picked and back to false when the picture is
     * removed. It is copied into the request, and in edit mode it decides between the upload path
     * and the plain update call.
     */
    public boolean profilePicUpdated = false;
    public AppCompatImageView selectVehicleButton;
    /**
     * Vehicle ids sent with the save request. In edit mode it receives the driver's mapped
     * vehicle; fetchDigilockerDocument reads only its first element.
     */
    public final ArrayList<Integer> mappedVehicleIds = new ArrayList<>();
    public AppCompatTextView assignVehicleText, assignVehicleFuelText;
    public TextView addDriverText;
    public CheckBox consentCheckBox;
    public DigiLockerViewModel digilockerViewModel;
    public LinearLayout consentLayout;

    /**
     * Opens the vehicle selection screen from the select-vehicle click. Its result is delivered to
     * a MultiCallback built with this activity and selector 5.
     */
    public final ActivityResultLauncher vehicleAddLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            new MultiCallback(this, 5));

    /**
     * Passed as the completion callback to each ImageCompressTask queued from onActivityResult.
     */
    public final RequestCallbackHandler requestHelper = new RequestCallbackHandler(this, 4);

    /**
     * Creates a file for the photo and stores its absolute path in cameraImagePath. The file's
     * content URI goes in EXTRA_OUTPUT, so the camera writes the full image there instead of
     * returning a thumbnail. The result returns with request code 1111.
     */
    public final void launchCamera() {
        final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File file = com.bumptech.glide.d.createMediaFile(1);
        // If no file is created, cameraImagePath keeps whatever it held before, while cameraUri is
        // still rebuilt from the null file.
        if (file != null) {
            cameraImagePath = file.getAbsolutePath();
        }
        cameraUri = AppHelpers.contentUri(getApplicationContext(), file);
        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
        startActivityForResult(cameraIntent, 1111);
    }

    public final void pickFromGallery() {
        // The picker's result arrives in onActivityResult with request code 1, and the chosen
        // item's URI is in the result intent's data.
        final Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, 1);
    }

    public final void requestGalleryPermission() {
        // Android 13 and later replaced the storage permissions with READ_MEDIA_IMAGES, so the
        // requested set depends on the SDK level. Camera permission is asked for in both cases,
        // under request code 11.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsWithRationale(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}, R.string.main_permission_request, 11);
        } else {
            requestPermissionsWithRationale(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, R.string.main_permission_request, 11);
        }
    }

    /**
     * isBase64 tells whether imagePath is an encoded image string, decoded to bytes here, or a URL
     * or path Glide loads directly. An empty or null value leaves the current picture unchanged.
     */
    public final void loadProfileImage(String imagePath, boolean isBase64) {
        if (!TextUtils.isEmpty(imagePath)) {
            if (isBase64) {
                // skipMemoryCache(true) makes each load bypass Glide's in-memory cache.
                // DiskCacheStrategy.DATA keeps only the original source data on disk.
                com.bumptech.glide.Glide.with(this)
                        .load(Base64.decode(imagePath, Base64.DEFAULT))
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(profileImageView);
            } else {
                com.bumptech.glide.Glide.with(this)
                        .load(imagePath)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(profileImageView);
            }
        }
    }

    /**
     * type "first" loads into the front-licence slot and any other value into the back slot. The
     * images are loaded as bitmaps into a ProfileImageTarget whose integer argument differs
     * between the branches (1 for first, 0 for the other). An empty path shows nothing and leaves
     * this.imagePath as it was.
     */
    public final void loadDlImage(String imagePath, String type) {
        if (!TextUtils.isEmpty(imagePath)) {
            showLoader();
            if (type.equalsIgnoreCase("first")) {
                com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this)
                        .asBitmap()
                        .load(imagePath)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                requestBuilder.into(new ProfileImageTarget(this, 1));
                // The delete button and default placeholder are switched right after the request
                // is started, not when the bitmap arrives.
                updateLicenceImageState(true);
            } else {
                showLoader();
                com.bumptech.glide.RequestBuilder requestBuilder = com.bumptech.glide.Glide.with(this)
                        .asBitmap()
                        .load(imagePath)
                        .skipMemoryCache(true)
                        .fitCenter()
                        .diskCacheStrategy(DiskCacheStrategy.DATA);
                requestBuilder.into(new ProfileImageTarget(this, 0));
                updateLicenceImageState(false);
            }
            // Records the last non-empty path loaded. When onCreate loads both pages, the back
            // page's path is the one kept if it is non-empty.
            this.imagePath = imagePath;
        }
    }

    public final void showConfirmDialog(String contact) {
        // The result of checking the text against the "dd-MMM-yyyy" pattern goes to the OK
        // button's listener, which also receives the contact text.
        boolean isNumber = com.torvirel.adrenox.documentwallet.utils.DocumentUtils.isValidDate(contact, "dd-MMM-yyyy");
        final Dialog alertDialog = new Dialog(this);
        alertDialog.setContentView(R.layout.layout_confirmation_dialog);
        final Button OkButton = alertDialog.findViewById(R.id.btn_yes);
        final Button NoButton = alertDialog.findViewById(R.id.btn_no);
        TextView primaryText = alertDialog.findViewById(R.id.tv_alert_primary_message);
        primaryText.setText(getString(R.string.document_wallet_read_text_info) + " " + contact + "?");
        if (alertDialog.getWindow() != null) {
            com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, alertDialog.getWindow());
        }
        // The dialog cannot be cancelled by back press or an outside touch, so it closes only
        // through its OK or No buttons.
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
        OkButton.setOnClickListener(new CalendarDialogListener(this, alertDialog, isNumber, contact, 3));
        NoButton.setOnClickListener(new DialogDismissListener(alertDialog, 16));
    }

    /**
     * Acts only while the expiry field is empty. It re-enables focus and shows an alert about
     * entering the date manually, unless the activity is finishing.
     */
    public final void showExpiryFetchDialog() {
        if (TextUtils.isEmpty(expiryDateEdit.getText())) {
            expiryDateEdit.setFocusable(true);
            expiryDateEdit.setText("");
            if (!isFinishing()) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity.this, "", getString(R.string.doc_expire_fetch), getString(R.string.doc_expire_manual), false, true, getString(R.string.closetxt), true);
            }
        }
    }

    @Override
    public final void onMessage2(String message) {
        // Each server callback hides the loader first, so the progress indicator shown before the
        // request is cleared whatever the outcome.
        hideLoader();
        // Showing UI on a finishing activity is skipped to avoid touching a window that is being
        // torn down.
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
        }
    }

    @Override
    public final void onEmpty2() {
        hideLoader();
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity.this, "", getResources().getString(R.string.event_save_done), "", true, false, "", true);
            // A fresh Timer is created per success and handed to FinishTimerTask with selector 2.
            // The task runs 2000 ms later on the timer's thread, after the alert has had time to
            // be seen.
            final Timer timer = new Timer();
            timer.schedule(new FinishTimerTask(this, timer, 2), 2000L);
        }
    }

    @Override
    public final void onEmailUpdated(String errorMessage) {
        hideLoader();
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showMessage(com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity.this, errorMessage, true, 6);
        }
    }

    @Override
    public final void onContactUpdated(String errorMessage) {
        hideLoader();
        if (!isFinishing()) {
            // The error text is split into a list. Exactly two parts are shown joined together;
            // any other count shows an empty message with type 1 instead of 6.
            ArrayList<String> list = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            if (list.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity.this, list.get(0) + list.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity.this, "", true, 1);
            }
        }
    }

    @Override
    public final void onPairResult(String key, String value) {
        if (!TextUtils.isEmpty(key)) {
            if (key.equals("camera")) {
                // With camera permission the camera opens at once. Otherwise the SDK-specific
                // permission set is requested with request code 22.
                if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    launchCamera();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissionsWithRationale(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA}, R.string.main_permission_request, 22);
                } else {
                    requestPermissionsWithRationale(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA}, R.string.main_permission_request, 22);
                }
            } else if (key.equals("gallery")) {
                // Gallery access needs READ_MEDIA_IMAGES on Android 13 and later, and both storage
                // permissions on older versions. If a required permission is missing,
                // requestGalleryPermission is called instead of opening the picker.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (checkSelfPermission(Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                        pickFromGallery();
                    } else {
                        requestGalleryPermission();
                    }
                } else {
                    if ((checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) && (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
                        pickFromGallery();
                    } else {
                        requestGalleryPermission();
                    }
                }
            } else if (key.equals("contact")) {
                // Setting this type before opening ContactActivity makes onResume take its else
                // branch. The picked name and number then fill the second emergency contact.
                MahindraApplication.getInstance().contactRequestType = "dm_emergency_name_mobile";
                startActivity(new Intent(this, ContactActivity.class));
            } else if (key.equals("remove")) {
                // Clearing the picture resets the pending upload flag and enables the save button.
                // This allows saving even in edit mode, where onCreate disabled it.
                profilePicUrl = "";
                profilePicUpdated = false;
                profileImageView.setImageResource(R.drawable.ic_profile_pic);
                saveButton.setEnabled(true);
                saveButton.setAlpha(1f);
            } else {
                key.equals("manual");
            }
        }
    }

    @Override
    public final void onNameCleared() {
        hideLoader();
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity.this, "", getResources().getString(R.string.event_save_done), "", true, false, "", true);
            if (!TextUtils.isEmpty(selectedTab) && selectedTab.equalsIgnoreCase(getString(R.string.not_assigned))) {
                MahindraApplication.getInstance().getClass();
            } else {
                MahindraApplication.getInstance().getClass();
            }
            final Timer timer = new Timer();
            timer.schedule(new FinishTimerTask(this, timer, 0), 2000L);
        }
    }

    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Request codes 11 and 22 are handled first in their own try block; an exception there
        // returns before the image handling runs.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
                pickFromGallery();
            }
            if (requestCode == 22 && resultCode == Activity.RESULT_OK) {
                launchCamera();
            }
        } catch (Exception e) {
            e.getMessage();
            return;
        }
        // Local copies of the callback handler and image map are used by both image branches
        // below.
        final RequestCallbackHandler localHandler = this.requestHelper;
        HashMap<String, String> localImageMap = imageMap;
        try {
            // Gallery result, request code 1: it needs RESULT_OK and a non-null data URI.
            if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                // Re-evaluates the save button from the name and mobile error labels, so a picked
                // image can enable saving.
                updateSaveButtonState();
                showLoader();
                this.galleryUri = data.getData();
                if (galleryUri != null) {
                    String[] projection = new String[]{MediaStore.Images.Media.DATA};
                    // Resolves the content URI to a file path through the MediaStore DATA column.
                    // If the cursor is null or has no rows, imagePath stays null.
                    Cursor cursor = this.getContentResolver().query(galleryUri, projection, null, null, null);
                    String imagePath = null;
                    if (cursor != null) {
                        if (cursor.moveToFirst()) {
                            int columnIndex = cursor.getColumnIndexOrThrow(projection[0]);
                            imagePath = cursor.getString(columnIndex);
                        }

                        // The cursor is closed only when a cursor was returned.
                        cursor.close();
                    }
                    this.imagePath = imagePath;
                    // A non-profile image goes to imageMap under the key chosen by isFirstImage. A
                    // profile image replaces profilePicUrl and marks the picture as updated.
                    if (!imageType.equalsIgnoreCase("Profile")) {
                        if (isFirstImage) {
                            localImageMap.put("first_image", com.torvirel.cv.common.utils.CvUtils.encodeImage(this, this.imagePath));
                        } else {
                            localImageMap.put("second_image", com.torvirel.cv.common.utils.CvUtils.encodeImage(this, this.imagePath));
                        }
                    } else {
                        this.profilePicUrl = com.torvirel.cv.common.utils.CvUtils.encodeImage(this, this.imagePath);
                        this.profilePicUpdated = true;
                    }
                    String filePath = this.imagePath;
                    // Orientation checking and compression need a real file path, so a null path
                    // skips them while the encoded value above is still stored.
                    if (filePath != null) {
                        this.imageCheckResult = com.torvirel.adrenox.documentwallet.utils.DocumentUtils.getImageOrientation(this, this.galleryUri, filePath);
                        // Compression runs off the main thread on the single-thread executor. Its
                        // completion is reported to requestHelper with selector 0.
                        ImageCompressTask compressImagesHelper = new ImageCompressTask(this, Collections.singletonList(this.imagePath), localHandler, 0);
                        this.executor.execute(compressImagesHelper);
                    }
                }
            } else if (requestCode == 1111 && resultCode == Activity.RESULT_OK) {
                updateSaveButtonState();
                showLoader();
                if (!imageType.equalsIgnoreCase("Profile")) {
                    if (isFirstImage) {
                        localImageMap.put("first_image", com.torvirel.cv.common.utils.CvUtils.encodeImage(this, cameraImagePath));
                    } else {
                        localImageMap.put("second_image", com.torvirel.cv.common.utils.CvUtils.encodeImage(this, cameraImagePath));
                    }
                } else {
                    this.profilePicUrl = com.torvirel.cv.common.utils.CvUtils.encodeImage(this, cameraImagePath);
                    this.profilePicUpdated = true;
                }
                this.imagePath = this.cameraImagePath;
                // Compression is queued only when both the URI and the path from launchCamera
                // exist.
                if (this.cameraUri != null && this.cameraImagePath != null) {
                    this.imageCheckResult = com.torvirel.adrenox.documentwallet.utils.DocumentUtils.getImageOrientation(this, this.cameraUri, this.cameraImagePath);
                    ImageCompressTask compressImagesHelper = new ImageCompressTask(this, Collections.singletonList(cameraImagePath), localHandler, 0);
                    this.executor.execute(compressImagesHelper);
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (!TextUtils.isEmpty(selectedTab) && selectedTab.equalsIgnoreCase(getString(R.string.not_assigned))) {
            MahindraApplication.getInstance().getClass();
        } else {
            MahindraApplication.getInstance().getClass();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.delete_license_two_image:
                // Deleting a licence page only clears the preview and restores the placeholder;
                // the matching imageMap entry is left as it is.
                licenceImageBackView.setImageDrawable(null);
                licenceDefaultSecondView.setVisibility(View.VISIBLE);
                deleteSecondImageButton.setVisibility(View.GONE);
                break;
            case R.id.delete_license_firstImage:
                licenceImageView.setImageDrawable(null);
                licenceDefaultFirstView.setVisibility(View.VISIBLE);
                deleteFirstImageButton.setVisibility(View.GONE);
                break;
            case R.id.licence_img:
                // Both preview taps open the full-image screen with "BitmapImage" set to "first"
                // or "second" to say which page to show.
                Intent intent1 = new Intent(this, DriverManagementFullImageActivity.class);
                intent1.putExtra("BitmapImage", "first");
                startActivity(intent1);
                break;
            case R.id.licence_img_back:
                Intent intent2 = new Intent(this, DriverManagementFullImageActivity.class);
                intent2.putExtra("BitmapImage", "second");
                startActivity(intent2);
                break;
            case R.id.cv_dm_add_image:
                imageType = "Profile";
                showProfilePicSheet(getString(R.string.add_profile_pic));
                break;
            case R.id.cv_dm_save_btn:
                // Checks run in order and stop at the first failure: full name, primary mobile
                // number, then the second emergency contact. A second contact name without a
                // number, or a number without a name, shows the same alert.
                if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(fullNameEdit)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity.this, "", getResources().getString(R.string.empty_display_name_error), "", false, true, getResources().getString(R.string.ok), true);
                } else if (com.google.android.gms.internal.vision.ViewHelpers.isBlank(mobileNo1Edit)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity.this, "", getResources().getString(R.string.mobile_number_field), "", false, true, getResources().getString(R.string.ok), true);
                } else if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContact2NameEdit) && com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContact2NumberEdit)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity.this, "", getResources().getString(R.string.cv_emergency_contact2_text), "", false, true, getResources().getString(R.string.ok), true);
                } else if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContact2NumberEdit) && com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContact2NameEdit)) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity.this, "", getResources().getString(R.string.cv_emergency_contact2_text), "", false, true, getResources().getString(R.string.ok), true);
                } else if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContact2NameEdit) && !com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContact2NumberEdit) && emergencyContact2NumberEdit.getText().toString().trim().length() < 10) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity.this, "", getResources().getString(R.string.enter_valid_number), "", false, true, getResources().getString(R.string.ok), true);
                } else {
                    // The request always carries two contacts, both tagged "OWNER", even when the
                    // second contact's fields are blank.
                    final ArrayList<ContactInfo> emergencyContacts = new ArrayList<>();
                    emergencyContacts.add(new ContactInfo(emergencyContactNameEdit.getText().toString(), emergencyContactNumberEdit.getText().toString(), "OWNER"));
                    emergencyContacts.add(new ContactInfo(emergencyContact2NameEdit.getText().toString(), emergencyContact2NumberEdit.getText().toString(), "OWNER"));
                    showLoader();
                    // Holds zero to two entries, front before back, skipping any key that is
                    // absent from imageMap.
                    ArrayList<String> imagePathList = new ArrayList<>();
                    if (imageMap.get("first_image") != null) {
                        imagePathList.add(imageMap.get("first_image"));
                    }
                    if (imageMap.get("second_image") != null) {
                        imagePathList.add(imageMap.get("second_image"));
                    }
                    // Without an edited driver the request is built without a driver id and always
                    // goes through saveDriver. In edit mode the driverId from onCreate is
                    // included.
                    if (driverModel == null) {
                        DriverRequest driverReqModel = new DriverRequest(fullNameEdit.getText().toString(), mobileNo1Edit.getText().toString(), mobileNo2Edit.getText().toString(), emergencyContacts, emailEdit.getText().toString(), null, "userProfileImage", "jpg", profilePicUpdated, dob, 2, mappedVehicleIds);
                        driverViewModel.driverRepository.saveDriver(driverReqModel, imagePathList, profilePicUrl, this);
                    } else {
                        DriverRequest driverReqModel = new DriverRequest(driverId, fullNameEdit.getText().toString(), mobileNo1Edit.getText().toString(), mobileNo2Edit.getText().toString(), emergencyContacts, emailEdit.getText().toString(), null, "userProfileImage", "jpg", profilePicUpdated, dob, 2, mappedVehicleIds);
                        // Images are uploaded only when the profile picture changed; otherwise the details are updated directly
                        if (driverReqModel.isProfilePicUpdated()) {
                            driverViewModel.driverRepository.saveDriver(driverReqModel, imagePathList, profilePicUrl, this);
                        } else {
                            // The update call carries the auth token from the application object.
                            // Its response is handled by an ApiCallback with selector 19.
                            com.torvirel.adrenox.common.network.NetworkClient.getInstance().apiService.updateDriver(MahindraApplication.getInstance().getAuthToken(), driverReqModel)
                                    .enqueue(new ApiCallback(this, 19));
                        }
                    }
                }
                break;
            case R.id.cv_dm_expiry_date:
                // The picker opens on today's date. It opens on the stored expiry date instead
                // when both expiryDateValue and the field text are non-empty and the value parses.
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                DatePickerDialog datePickerDialog = new DatePickerDialog(this, R.style.DialogTheme, new com.torvirel.adrenox.documentwallet.activities.DocumentDateSetListener(this, 2), year, month, day);
                Calendar c1 = Calendar.getInstance();
                // c1 is tomorrow, and it becomes the picker's minimum date, so today and earlier
                // cannot be chosen as the licence expiry.
                c1.add(Calendar.DATE, 1);
                if (expiryDateValue != null && expiryDateValue.length() > 0 && expiryDateEdit.getText() != null && expiryDateEdit.getText().length() > 0) {
                    Date date = com.torvirel.adrenox.documentwallet.utils.DocumentUtils.parseDate(expiryDateValue);
                    Calendar c2 = Calendar.getInstance();
                    c2.setTime(date);
                    if (date != null) {
                        datePickerDialog.getDatePicker().init(c2.get(Calendar.YEAR), c2.get(Calendar.MONTH), c2.get(Calendar.DAY_OF_MONTH), null);
                    }
                }
                datePickerDialog.getDatePicker().setMinDate(c1.getTimeInMillis());
                datePickerDialog.show();
                break;
            case R.id.cv_dm_emergency_contact_enable:
                // The second contact fields are revealed before the bottom sheet opens, so they
                // are visible when the user comes back from it.
                showEmergencyContact2Fields();
                String addEmergencyCont = getString(R.string.add_emergency_contact);
                AddDriverDeetailsBottomSheetFragment addDriverDeetailsBottomSheetFragment = new AddDriverDeetailsBottomSheetFragment(this, addEmergencyCont);
                Bundle bundle = new Bundle();
                bundle.putString("page", "places");
                addDriverDeetailsBottomSheetFragment.setArguments(bundle);
                addDriverDeetailsBottomSheetFragment.show(getSupportFragmentManager(), "EditRoute");
                break;
            case R.id.cv_dm_dob:
                Calendar cal = Calendar.getInstance();
                // The picker opens exactly 18 years before today and cannot go later. If today is
                // day D of month M in year Y, the latest selectable birth date is D/M/(Y−18).
                DatePickerDialog datePicker = new DatePickerDialog(this, R.style.DialogTheme, new com.torvirel.adrenox.myaccount.activity.DateSetListener(this, 2), cal.get(Calendar.YEAR) - 18, cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
                cal.set(cal.get(Calendar.YEAR) - 18, cal.get(Calendar.MONTH), cal.get(Calendar.DATE));
                datePicker.getDatePicker().setMaxDate(cal.getTimeInMillis());
                datePicker.show();
                break;
            case R.id.licence_img_back_default:
                // isFirstImage and imageType are set before the sheet opens because
                // onActivityResult reads them once the picture returns.
                isFirstImage = false;
                imageType = "License_back";
                showProfilePicSheet(getString(R.string.add_driving_license));
                break;
            case R.id.licence_img_default:
                isFirstImage = true;
                imageType = "License";
                showProfilePicSheet(getString(R.string.add_driving_license));
                break;
            case R.id.select_vehicle_fm:
                Intent intent = new Intent(this, CVFleetMangerVehicleAddActivity.class);
                // The extra tells the vehicle screen it was not opened from the manager activity;
                // the result returns through vehicleAddLauncher.
                intent.putExtra("isFromManagerActivity", false);
                vehicleAddLauncher.launch(intent);
                break;
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvadd_driver);
        driverViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        digilockerViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DigiLockerViewModel.class);
        final Intent intent = getIntent();
        // Edit mode is detected by the presence of "driver_model_data_edit". driverId is then read
        // from the parcelled model, which must be non-null here.
        if (getIntent() != null && getIntent().getExtras() != null && intent.hasExtra("driver_model_data_edit")) {
            driverModel = getIntent().getParcelableExtra("driver_model_data_edit");
            selectedTab = getIntent().getStringExtra("tab_selected");
            driverId = driverModel.getDriverId();
        }
        TitleBarView titleBarView = findViewById(R.id.title_bar_add_driver);
        if (driverModel == null) {
            titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.add_drivers), false);
        } else {
            titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.edit_driver_info), false);
        }
        fullNameEdit = findViewById(R.id.cv_dm_fullname);
        // The name allows at most 45 characters and must also pass the character filter; the email
        // allows at most 100.
        InputFilter filterLength = new InputFilter.LengthFilter(45);
        fullNameEdit.setFilters(new InputFilter[]{nameFilter, filterLength});
        mobileNo1Edit = findViewById(R.id.cv_dm_mobile_no1);
        mobileNo2Edit = findViewById(R.id.cv_dm_mobile_no2);
        emailEdit = findViewById(R.id.cv_dm_emailid);
        InputFilter filterLengthEmail = new InputFilter.LengthFilter(100);
        emailEdit.setFilters(new InputFilter[]{emailFilter, filterLengthEmail});
        emergencyContactNameEdit = findViewById(R.id.cv_dm_emergency_contact_name);
        emergencyContact2NameEdit = findViewById(R.id.cv_dm_emergency_contact_name1);
        emergencyContactNumberEdit = findViewById(R.id.cv_dm_emergency_contact_number);
        emergencyContact2NumberEdit = findViewById(R.id.cv_dm_emergency_contact_number1);
        addImageView = findViewById(R.id.cv_dm_add_image);
        licenceImageView = findViewById(R.id.licence_img);
        licenceImageBackView = findViewById(R.id.licence_img_back);
        profileImageView = findViewById(R.id.cv_dm_profile_image);
        saveButton = findViewById(R.id.cv_dm_save_btn);
        errorFullNameText = findViewById(R.id.cv_dm_error_fullname);
        errorEmailText = findViewById(R.id.cv_dm_error_email_id);
        errorMobileNo1Text = findViewById(R.id.cv_dm_error_mobile_no1);
        errorMobileNo2Text = findViewById(R.id.cv_dm_error_mobile_no2);
        errorEscNumberText = findViewById(R.id.cv_dm_error_esc_number);
        emergencyContactEnable = findViewById(R.id.cv_dm_emergency_contact_enable);
        expiryDateEdit = findViewById(R.id.cv_dm_expiry_date);
        deleteFirstImageButton = findViewById(R.id.delete_license_firstImage);
        deleteSecondImageButton = findViewById(R.id.delete_license_two_image);
        licenceDefaultFirstView = findViewById(R.id.licence_img_default);
        licenceDefaultSecondView = findViewById(R.id.licence_img_back_default);
        dobEdit = findViewById(R.id.cv_dm_dob);
        selectVehicleButton = findViewById(R.id.select_vehicle_fm);
        assignVehicleText = findViewById(R.id.assign_vehicle_txt);
        assignVehicleFuelText = findViewById(R.id.assign_vehicle_txt_fuel);
        addDriverText = findViewById(R.id.dl_add_driver);
        consentCheckBox = findViewById(R.id.dl_checkbox);
        consentLayout = findViewById(R.id.driver_consent_layout);
        // The consent section and the second emergency contact fields start hidden. Edit mode or
        // the enable tap reveals them later.
        consentLayout.setVisibility(View.GONE);
        emergencyContact2NameEdit.setVisibility(View.GONE);
        emergencyContact2NumberEdit.setVisibility(View.GONE);

        addImageView.setOnClickListener(this);
        licenceImageView.setOnClickListener(this);
        licenceImageBackView.setOnClickListener(this);
        emergencyContactEnable.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        expiryDateEdit.setOnClickListener(this);
        dobEdit.setOnClickListener(this);
        deleteFirstImageButton.setOnClickListener(this);
        deleteSecondImageButton.setOnClickListener(this);
        licenceDefaultFirstView.setOnClickListener(this);
        licenceDefaultSecondView.setOnClickListener(this);
        selectVehicleButton.setOnClickListener(this);

        // Edit mode prefills the form from driverModel and shows the consent section. The primary
        // mobile number is locked, since setEnabled(false) prevents changing it.
        if (driverModel != null) {
            consentLayout.setVisibility(View.VISIBLE);
            fullNameEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231548, 0);
            mobileNo1Edit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            mobileNo1Edit.setEnabled(false);
            emailEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231548, 0);
            if (!TextUtils.isEmpty(driverModel.getDob())) {
                dobEdit.setText(com.bumptech.glide.AppHelpers.formatDayMonthYear(driverModel.getDob()));
                dob = driverModel.getDob();
            }
            fullNameEdit.setText(driverModel.getFirstName());
            mobileNo1Edit.setText(driverModel.getContact());
            mobileNo2Edit.setText(driverModel.getSecondaryContact());
            emailEdit.setText(driverModel.getEmail());
            if (!TextUtils.isEmpty(driverModel.getDlExpiryDate())) {
                expiryDateEdit.setText(com.torvirel.cv.common.utils.CvUtils.formatDate(driverModel.getDlExpiryDate()));
            }
            // A driver without an image URL falls back to the encoded profile image held by the
            // application object.
            if (driverModel.getImageUrl() != null) {
                loadProfileImage(driverModel.getImageUrl(), false);
            } else {
                loadProfileImage(MahindraApplication.getInstance().profileImageBase64, true);
            }
            loadDlImage(driverModel.getDlLink(), "first");
            loadDlImage(driverModel.getDlLinkPageTwo(), "second");
            // Existing licence links are put in imageMap so a save without new pictures still
            // sends them.
            if (driverModel.getDlLink() != null && !driverModel.getDlLink().isEmpty()) {
                imageMap.put("first_image", driverModel.getDlLink());
            }
            if (driverModel.getDlLinkPageTwo() != null && !driverModel.getDlLinkPageTwo().isEmpty()) {
                imageMap.put("second_image", driverModel.getDlLinkPageTwo());
            }
            MahindraApplication.getInstance().getClass();
            // Save starts disabled in edit mode. Within this class, an image result or a picture
            // removal enables it again.
            saveButton.setEnabled(false);
            // The second contact is shown only when there are at least two contacts and the second
            // has a non-empty addedBy and name. It must also have been added by "OWNER", ignoring
            // case.
            if (driverModel.getEmergencyContacts().size() > 1 && !TextUtils.isEmpty(driverModel.getEmergencyContacts().get(1).getAddedBy()) && !TextUtils.isEmpty(driverModel.getEmergencyContacts().get(1).getName())) {
                if (driverModel.getEmergencyContacts().get(1).getAddedBy().equalsIgnoreCase("OWNER")) {
                    showEmergencyContact2Fields();
                    emergencyContact2NameEdit.setText(driverModel.getEmergencyContacts().get(1).getName());
                    emergencyContact2NumberEdit.setText(driverModel.getEmergencyContacts().get(1).getNumber());
                }
            }
            // A mapped vehicle id is added to mappedVehicleIds even when it is 0. The "assigned"
            // text is shown only for a non-zero id.
            if (driverModel.getMapppedVehicleId() != null) {
                assignVehicleText.setText(driverModel.getMapppedVehicleRegNumber());
                assignVehicleFuelText.setText(driverModel.getMapppedVehicleFuelType());
                assignVehicleFuelText.setVisibility(View.VISIBLE);
                mappedVehicleIds.add(driverModel.getMapppedVehicleId());
                if (driverModel.getMapppedVehicleId() != 0) {
                    addDriverText.setText(R.string.cv_dl_assigned);
                }
            }
        }
        // The first emergency contact fields are filled from values held by the application object
        // in both add and edit mode.
        emergencyContactNameEdit.setText(MahindraApplication.getInstance().userEmail);
        emergencyContactNumberEdit.setText(MahindraApplication.getInstance().deviceToken);

        // Each watcher gets a distinct selector (0 to 6) to tell its field apart, and the consent
        // checkbox gets a CheckedChangeDispatcher with selector 11.
        emailEdit.addTextChangedListener(new ValidationTextWatcher(this, 0));
        fullNameEdit.addTextChangedListener(new ValidationTextWatcher(this, 1));
        mobileNo1Edit.addTextChangedListener(new ValidationTextWatcher(this, 2));
        mobileNo2Edit.addTextChangedListener(new ValidationTextWatcher(this, 3));
        emergencyContact2NumberEdit.addTextChangedListener(new ValidationTextWatcher(this, 4));
        emergencyContact2NameEdit.addTextChangedListener(new ValidationTextWatcher(this, 5));
        dobEdit.addTextChangedListener(new ValidationTextWatcher(this, 6));
        consentCheckBox.setOnCheckedChangeListener(new CheckedChangeDispatcher(this, 11));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clearing the contact request type keeps a later onResume from refilling fields with a
        // stale contact pick. The licence images held by the application object are cleared too.
        MahindraApplication.getInstance().contactRequestType = null;
        executor.shutdown();
        // The executor is nulled after shutdown, so it must not be used again after destruction.
        executor = null;
        driverModel = null;
        MahindraApplication.getInstance().licenceFirstImage = null;
        MahindraApplication.getInstance().licenceSecondImage = null;
    }

    @Override
    public final void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request codes 1 and 2 are acted on here, and only the first grant result is
        // checked.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickFromGallery();
            }
        }
        if (requestCode == 2) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                launchCamera();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Fills fields from a contact picked in ContactActivity. "dm_name_mobile" fills the
        // driver's name and primary number; any other non-null type fills the second emergency
        // contact and reveals its fields.
        if (MahindraApplication.getInstance().contactRequestType != null) {
            if (MahindraApplication.getInstance().contactRequestType.equalsIgnoreCase("dm_name_mobile")) {
                if (fullNameEdit != null && mobileNo1Edit != null && MahindraApplication.getInstance().contactNumber != null) {
                    fullNameEdit.setText(MahindraApplication.getInstance().contactName);
                    String string = MahindraApplication.getInstance().contactNumber;
                    // The first three characters of the stored number are dropped, so a
                    // 13-character value leaves 10. The number must be at least three characters
                    // long.
                    mobileNo1Edit.setText(string.substring(3));
                }
            } else {
                if (MahindraApplication.getInstance().contactNumber != null) {
                    showEmergencyContact2Fields();
                    emergencyContact2NameEdit.setText(MahindraApplication.getInstance().contactName);
                    String string = MahindraApplication.getInstance().contactNumber;
                    emergencyContact2NumberEdit.setText(string.substring(3));
                }
            }
        }
    }

    @Override
    public final void onSaveInstanceState(final Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public final void onDismissed() {
        hideLoader();
        if (!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity.this, "", getResources().getString(R.string.event_save_done), "", true, false, "", true);
            if (!TextUtils.isEmpty(selectedTab) && selectedTab.equalsIgnoreCase(getString(R.string.not_assigned))) {
                MahindraApplication.getInstance().getClass();
            } else {
                MahindraApplication.getInstance().getClass();
            }
            final Timer timer = new Timer();
            // Same success flow as the other save callbacks, but the finishing task gets selector
            // 1.
            timer.schedule(new FinishTimerTask(this, timer, 1), 2000L);
        }
    }

    /**
     * Does nothing when no vehicle is mapped. Otherwise it shows the loader and starts consent
     * verification with the consent id, the type and the first mapped vehicle id as a string. The
     * result comes back through this activity's callbacks.
     */
    public final void fetchDigilockerDocument(int type, String consentId) {
        if (!mappedVehicleIds.isEmpty()) {
            showLoader();
            digilockerViewModel.startConsentVerification(new ConsentOwnerToUser(consentId, type, mappedVehicleIds.get(0).toString()), this);
        }
    }

    /**
     * Hides the enable link and makes both second-contact fields visible and fully opaque. It is
     * called from edit prefill, the enable tap and onResume.
     */
    public final void showEmergencyContact2Fields() {
        emergencyContactEnable.setVisibility(View.GONE);
        emergencyContact2NameEdit.setVisibility(View.VISIBLE);
        emergencyContact2NumberEdit.setVisibility(View.VISIBLE);
        emergencyContact2NameEdit.setAlpha(1f);
        emergencyContact2NumberEdit.setAlpha(1f);
    }

    /**
     * true switches the front licence slot from placeholder to delete button, and false does the
     * same for the back slot.
     */
    public final void updateLicenceImageState(boolean flag) {
        if (flag) {
            licenceDefaultFirstView.setVisibility(View.GONE);
            deleteFirstImageButton.setVisibility(View.VISIBLE);
        } else {
            licenceDefaultSecondView.setVisibility(View.GONE);
            deleteSecondImageButton.setVisibility(View.VISIBLE);
        }
    }

    public final void updateSaveButtonState() {
        // Saving is enabled only when both the full-name and primary-mobile error labels are blank
        // after trimming. Otherwise the button is disabled and dimmed to half alpha.
        if (TextUtils.isEmpty(errorFullNameText.getText().toString().trim()) && TextUtils.isEmpty(errorMobileNo1Text.getText().toString().trim())) {
            saveButton.setEnabled(true);
            saveButton.setAlpha(1f);
        } else {
            saveButton.setEnabled(false);
            saveButton.setAlpha(0.5f);
        }
    }

    public final void showProfilePicSheet(String message) {
        // The sheet reports the user's choice back to onPairResult through this activity. The
        // "profile" argument is "profile_license" for both profile and licence pictures.
        AddDriverProfilepictureFragment addDriverProfilepictureFragment = new AddDriverProfilepictureFragment(this, message);
        Bundle bundle = new Bundle();
        bundle.putString("profile", "profile_license");
        addDriverProfilepictureFragment.setArguments(bundle);
        addDriverProfilepictureFragment.show(getSupportFragmentManager(), "AddProfile");
    }
}
