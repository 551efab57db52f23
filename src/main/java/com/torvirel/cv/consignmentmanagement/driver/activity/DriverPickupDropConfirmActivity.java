/*
 * Lets a driver confirm the pickup or drop of one order by photographing it, then tells the server
 * that the stop has started. onCreate reads the order and trip id from the launching intent, shows
 * the order's consignment type as a one-item list and chooses pickup or delivery texts. Tapping a
 * photo slot sets pendingFirstPhoto and calls openCameraForPhoto, which asks for camera permission
 * (code 22) or launches a capture (code 2) into a new file. onActivityResult then shows a 200x200
 * thumbnail and records the file path in pageUrlStrings. The done button sends a
 * StartPickupDropRequest only when at least one photo path is recorded.
 */
package com.torvirel.cv.consignmentmanagement.driver.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.media.session.ScreenHelpers;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.consignmentmanagement.driver.adapter.AdapterItem;
import com.torvirel.cv.consignmentmanagement.driver.listener.PickupEventListener;
import com.torvirel.cv.consignmentmanagement.driver.listener.StatusEventListener;
import com.torvirel.cv.consignmentmanagement.driver.model.ConsignmentSelectionModel;
import com.torvirel.cv.consignmentmanagement.driver.model.OrderListModel;
import com.torvirel.cv.consignmentmanagement.driver.requests.StartPickupDropRequest;
import com.torvirel.cv.consignmentmanagement.owner.models.Order;
import com.torvirel.cv.consignmentmanagement.owner.viewmodels.ConsignmentViewModel;
import com.torvirel.cv.m4u.adapters.RsaPlanAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.internal.platform.SharedHelpers;
import okhttp3.internal.platform.AppHelpers;

public class DriverPickupDropConfirmActivity extends BaseActivity implements ProgressHost, ActionListener, AdapterItem,
        View.OnClickListener, PickupEventListener, StatusEventListener {

    public TitleBarView titleBar;
    public RecyclerView consignmentTypeList;
    public ConsignmentViewModel viewModel;
    /**
     * Tells which slot the next camera result belongs to: true for the first slot, false for the
     * second. It is written to the saved-state bundle so a recreated activity still routes the
     * result to the right slot.
     */
    public boolean pendingFirstPhoto = false;
    /**
     * Set in openCameraForPhoto and read in onActivityResult. Being static, these are shared by
     * every instance of this activity in the process, so a recreated instance still sees the path
     * chosen before the camera opened.
     */
    public static String firstPhotoPath;
    public static String secondPhotoPath;
    /**
     * Set to true when the camera result for the matching slot arrives.
     */
    public boolean firstPhotoCaptured;
    public boolean secondPhotoCaptured;
    public Button confirmTitleButton;
    public Button reportButton;
    public Button doneButton;
    /**
     * Holds the single ConsignmentSelectionModel built from the order; its size is the denominator
     * of the confirmed counter.
     */
    public ArrayList consignmentTypeItems;
    public ImageView firstScannedImage;
    public ImageView secondScannedImage;
    public ImageView firstPickupImage;
    public ImageView secondPickupImage;
    /**
     * Content URI handed to the camera as its output target; kept in the saved-state bundle and
     * used to read the photo's rotation.
     */
    public Uri photoUri = null;
    /**
     * Reused for every decode, with inSampleSize set to 4 each time, so a 4000x3000 photo decodes
     * at 1000x750 before thumbnailing.
     */
    public final BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
    /**
     * Maps "strPageOneUrl" and "strPageTwoUrl" to captured file paths. Its size decides whether
     * the done button may submit, and each delete button removes its own key.
     */
    public final HashMap pageUrlStrings = new HashMap();
    /**
     * Holds the content URI of each captured photo under the same keys as pageUrlStrings.
     */
    public final HashMap pageUriMap = new HashMap();
    public final ArrayList placeholderList = new ArrayList();
    public ImageView firstDeleteImage;
    public ImageView secondDeleteImage;
    public OrderListModel orderModel;
    public String tripId;
    public TextView takePhotoTitle;
    public TextView confirmPickTitle;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restore the slot and URI before any camera result is delivered, so a result arriving
        // after recreation lands in the correct slot.
        if (savedInstanceState != null) {
            pendingFirstPhoto = savedInstanceState.getBoolean("pendingFirstPhoto");
            photoUri = savedInstanceState.getParcelable("photoUri");
        }
        setContentView(R.layout.activity_driver_pickup_drop_confirm);

        titleBar = findViewById(R.id.cv_cm_confirm_titlebar);
        // Generic header; it is replaced by the order number when the intent carries extras.
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_cm_confirmation), false);
        consignmentTypeItems = new ArrayList();
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(ConsignmentViewModel.class);

        consignmentTypeList = findViewById(R.id.cv_consignment_type_list);
        confirmTitleButton = findViewById(R.id.cm_confirm_title_btn);
        reportButton = findViewById(R.id.cm_confirm_report_btn);
        doneButton = findViewById(R.id.cm_pick_drop_done_btn);
        firstScannedImage = findViewById(R.id.scanned_imgOne);
        secondScannedImage = findViewById(R.id.scanned_imgTwo);
        firstPickupImage = findViewById(R.id.cm_pick_drop_img_one);
        secondPickupImage = findViewById(R.id.cm_pick_drop_img_two);
        firstDeleteImage = findViewById(R.id.delete_pick_drop_firstImage);
        secondDeleteImage = findViewById(R.id.delete_pick_drop_twoImage);
        takePhotoTitle = findViewById(R.id.take_photo_title);
        confirmPickTitle = findViewById(R.id.confirm_pick_title);


        reportButton.setOnClickListener(this);
        doneButton.setOnClickListener(this);
        firstPickupImage.setOnClickListener(this);
        secondPickupImage.setOnClickListener(this);
        firstDeleteImage.setOnClickListener(this);
        secondDeleteImage.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        consignmentTypeList.setLayoutManager(layoutManager);
        com.google.android.gms.internal.vision.ViewHelpers.setDefaultItemAnimator(consignmentTypeList);
        consignmentTypeList.setHasFixedSize(true);

        // When the intent has any extras, "data_to_upload" must be present, otherwise orderModel
        // is null and getOrderNum throws a NullPointerException.
        if (getIntent() != null) {
            if (getIntent().getExtras() != null) {
                orderModel = getIntent().getParcelableExtra("data_to_upload");
                tripId = getIntent().getStringExtra("data_to_trip_id");
                titleBar.setHeader(R.drawable.ic_arrow_18, orderModel.getOrderNum(), false);
                TextView subTitle = titleBar.subtitleText;
                subTitle.setText(getString(R.string.cv_cm_confirmation));
                subTitle.setVisibility(View.VISIBLE);
                // The consignment type arrives as a string; a non-numeric value makes parseInt
                // throw NumberFormatException. The number is then turned into a display name for
                // the list row.
                int consignmentTypeInt = Integer.parseInt(orderModel.getConsignmentType());
                consignmentTypeItems.add(new ConsignmentSelectionModel(CvUtils.getConsignmentTypeName(consignmentTypeInt), false));
                // Pickup mode is chosen by a case-insensitive match with the cv_pickup string; any
                // other value is treated as delivery.
                if (orderModel.getIsPickup().equalsIgnoreCase(getString(R.string.cv_pickup))) {
                    takePhotoTitle.setText(getString(R.string.cv_take_photo));
                    confirmPickTitle.setText(getString(R.string.cv_consignment_list));
                } else {
                    takePhotoTitle.setText(getString(R.string.cv_take_photo_delivery));
                    confirmPickTitle.setText(getString(R.string.cv_consignment_list_drop));
                }
                RsaPlanAdapter rsaPlanAdapter = new RsaPlanAdapter();
                rsaPlanAdapter.viewType = 0;
                rsaPlanAdapter.items = consignmentTypeItems;
                rsaPlanAdapter.listener = this;
                consignmentTypeList.setAdapter(rsaPlanAdapter);
                // The list always has one item here, so the counter starts as "0/1" followed by
                // the confirmed text.
                confirmTitleButton.setText("0/" + consignmentTypeItems.size() + getString(R.string.cv_cm_confirmed));
            }
        }


    }


    /**
     * The ActionListener callback runs the default back behaviour, closing the screen.
     */
    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    /**
     * Only results for request code 2, the camera launch, with RESULT_OK are handled; a cancelled
     * capture leaves the slot unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the camera capture started in openCameraForPhoto
        if (requestCode == 2 && resultCode == RESULT_OK) {
            if (pendingFirstPhoto) {
                firstPhotoCaptured = true;

                Uri photoUri = this.photoUri;
                // The path is recorded before decoding, so the photo counts toward submission even
                // if the thumbnail step fails.
                pageUrlStrings.put("strPageOneUrl", firstPhotoPath);
                pageUriMap.put("strPageOneUrl", photoUri);


                try {
                    String path;
                    // firstPhotoCaptured was set just above, so this takes firstPhotoPath, the
                    // file chosen when the camera was opened.
                    if (firstPhotoCaptured) {
                        path = firstPhotoPath;
                    } else {
                        path = DocumentUtils.getPathFromUri(this, photoUri);
                    }

                    if (path != null) {
                        // A nonzero angle means the stored image is not upright; for example, with
                        // 90 the decoded bitmap is rotated 90 degrees before the thumbnail is cut.
                        int degree = DocumentUtils.getRotationAngle(this, photoUri, path);
                        if (degree != 0) {
                            Matrix matrix = new Matrix();
                            decodeOptions.inSampleSize = 4;
                            Bitmap bitmap = BitmapFactory.decodeFile(path, decodeOptions);
                            matrix.postRotate(degree);
                            // createBitmap applies the rotation with filtering, then
                            // extractThumbnail centre-crops and scales the result to 200x200.
                            Bitmap rotateMapReducedBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(rotateMapReducedBm, 200, 200);
                            firstPickupImage.setImageBitmap(thumbnail);
                            firstPickupImage.setClipToOutline(true);
                            firstDeleteImage.setVisibility(View.VISIBLE);
                            // The intermediate bitmaps are recycled once the thumbnail exists;
                            // only the thumbnail stays attached to the view.
                            bitmap.recycle();
                            rotateMapReducedBm.recycle();
                        } else {
                            decodeOptions.inSampleSize = 4;
                            Bitmap bitmapOriginal = BitmapFactory.decodeFile(path, decodeOptions);
                            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmapOriginal, 200, 200);
                            firstPickupImage.setImageBitmap(thumbnail);
                            firstPickupImage.setClipToOutline(true);
                            firstDeleteImage.setVisibility(View.VISIBLE);
                            bitmapOriginal.recycle();
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

                firstScannedImage.setImageDrawable(this.getDrawable(R.drawable.ic_consignment_confirm_success));
                // Reset so a later camera result goes to the second slot unless the first slot is
                // tapped again.
                this.pendingFirstPhoto = false;
            } else {
                // Second slot: same steps as the first, using secondPhotoPath, the "strPageTwoUrl"
                // key and the second set of views.
                secondPhotoCaptured = true;

                Uri photoUri = this.photoUri;
                pageUrlStrings.put("strPageTwoUrl", DriverPickupDropConfirmActivity.secondPhotoPath);
                pageUriMap.put("strPageTwoUrl", photoUri);


                try {
                    String path;
                    if (secondPhotoCaptured) {
                        path = secondPhotoPath;
                    } else {
                        path = DocumentUtils.getPathFromUri(this, photoUri);
                    }

                    if (path != null) {
                        int degree = DocumentUtils.getRotationAngle(this, photoUri, path);
                        if (degree != 0) {
                            Matrix matrix = new Matrix();
                            decodeOptions.inSampleSize = 4;
                            Bitmap bitmap = BitmapFactory.decodeFile(path, decodeOptions);
                            matrix.postRotate(degree);
                            Bitmap rotateMapReducedBm = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(rotateMapReducedBm, 200, 200);
                            secondPickupImage.setImageBitmap(thumbnail);
                            secondPickupImage.setClipToOutline(true);
                            secondDeleteImage.setVisibility(View.VISIBLE);
                            bitmap.recycle();
                            rotateMapReducedBm.recycle();
                        } else {
                            decodeOptions.inSampleSize = 4;
                            Bitmap bitmapOriginal = BitmapFactory.decodeFile(path, decodeOptions);
                            Bitmap thumbnail = ThumbnailUtils.extractThumbnail(bitmapOriginal, 200, 200);
                            secondPickupImage.setImageBitmap(thumbnail);
                            secondPickupImage.setClipToOutline(true);
                            secondDeleteImage.setVisibility(View.VISIBLE);
                            bitmapOriginal.recycle();
                        }
                    }
                } catch (Exception e) {
                    e.getMessage();
                }

                secondScannedImage.setImageDrawable(this.getDrawable(R.drawable.ic_consignment_confirm_success));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("pendingFirstPhoto", pendingFirstPhoto);
        outState.putParcelable("photoUri", photoUri);
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * This ProgressHost callback runs the default back behaviour rather than touching a loader.
     */
    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cm_pick_drop_done_btn:
                // Submission needs at least one recorded photo; for example, with two photos taken
                // and one deleted, the size is 1 and the request is still sent.
                if (pageUrlStrings.size() > 0) {
                    showLoader();
                    // The two branches build the same request and differ only in the boolean
                    // passed to startPickupDrop: true for pickup, false for drop.
                    if (orderModel.getIsPickup().equalsIgnoreCase(getString(R.string.cv_pickup))) {
                        StartPickupDropRequest request = new StartPickupDropRequest();
                        // String.valueOf turns a missing trip id into the text "null" rather than
                        // throwing.
                        request.setTripDetailsId(String.valueOf(tripId));
                        ArrayList<Order> dataList = new ArrayList<Order>();
                        Order order = new Order();
                        order.setOrderId(orderModel.getOrderID());
                        order.setConsignmentType(Integer.valueOf(orderModel.getConsignmentType()));
                        dataList.add(order);
                        request.setOrders(dataList);
                        // The ApiCallback with code 23 routes the response back to this activity.
                        ServiceFactory.getInstance().apiService
                                .startPickupDrop(MahindraApplication.getInstance().getAccessToken(), true, request)
                                .enqueue(new ApiCallback(this, 23));
                    } else {
                        StartPickupDropRequest request = new StartPickupDropRequest();
                        request.setTripDetailsId(String.valueOf(tripId));
                        ArrayList<Order> dataList = new ArrayList<Order>();
                        Order order = new Order();
                        order.setOrderId(orderModel.getOrderID());
                        order.setConsignmentType(Integer.valueOf(orderModel.getConsignmentType()));
                        dataList.add(order);
                        request.setOrders(dataList);
                        ServiceFactory.getInstance().apiService
                                .startPickupDrop(MahindraApplication.getInstance().getAccessToken(), false, request)
                                .enqueue(new ApiCallback(this, 23));
                    }
                } else {
                    // No photo recorded, so the user gets the missing-image message instead of a
                    // request.
                    ScreenHelpers.showMessage(this, this.getString(R.string.image_missing_message), true, 6);
                }
                break;

            case R.id.cm_pick_drop_img_one:
                // The slot must be set before openCameraForPhoto, because both that method and
                // onActivityResult read pendingFirstPhoto.
                pendingFirstPhoto = true;
                openCameraForPhoto();
                break;

            case R.id.cm_pick_drop_img_two:
                pendingFirstPhoto = false;
                openCameraForPhoto();
                break;

            case R.id.delete_pick_drop_firstImage:
                // Clears the thumbnail, restores the camera icon, hides the delete button and
                // removes the path so it no longer counts toward submission.
                firstPickupImage.setImageDrawable(null);
                firstScannedImage.setVisibility(View.VISIBLE);
                firstScannedImage.setImageDrawable(this.getDrawable(R.drawable.ic_consignment_camera));
                firstDeleteImage.setVisibility(View.GONE);
                pageUrlStrings.remove("strPageOneUrl");
                break;

            case R.id.delete_pick_drop_twoImage:
                secondPickupImage.setImageDrawable(null);
                secondScannedImage.setVisibility(View.VISIBLE);
                secondScannedImage.setImageDrawable(this.getDrawable(R.drawable.ic_consignment_camera));
                secondDeleteImage.setVisibility(View.GONE);
                pageUrlStrings.remove("strPageTwoUrl");
                break;


        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 22 matches the permission request in openCameraForPhoto; a grant value of 0 equals
        // PERMISSION_GRANTED.
        if (requestCode == 22) {
            if (grantResults.length > 0 && grantResults[0] == 0) {
                // Retries the capture with the slot still set by the original tap; a denial does
                // nothing.
                openCameraForPhoto();
            }
        }
    }


    /**
     * Builds "count/size" plus the confirmed text; for example, 1 with one list item gives "1/1"
     * followed by that text.
     */
    public final void updateConfirmedCount(int count) {
        confirmTitleButton.setText(com.google.android.gms.internal.vision.ViewHelpers.startBuilder(count, "/").append(consignmentTypeItems.size()).append(getString(R.string.cv_cm_confirmed)).toString());
    }

    /**
     * Hides the loader, then shows nothing if the activity is finishing. When the helper splits
     * the message into exactly two parts they are joined and shown as type 6; otherwise an empty
     * type 1 message is shown.
     */
    public final void showApiError(String message) {
        hideLoader();
        if (!isFinishing()) {
            ArrayList arrayList = SharedHelpers.errorMessages(message);
            if (arrayList.size() == 2) {
                ScreenHelpers.showMessage(this, (String) arrayList.get(0) + ((String) arrayList.get(1)), true, 6);
            } else {
                ScreenHelpers.showMessage(this, "", true, 1);
            }
        }
    }

    /**
     * Handles a failure the same way showApiError handles an error message.
     */
    public final void showApiFailure(String message) {
        hideLoader();
        if (!isFinishing()) {
            ArrayList arrayList = SharedHelpers.errorMessages(message);
            if (arrayList.size() == 2) {
                ScreenHelpers.showMessage(this, (String) arrayList.get(0) + ((String) arrayList.get(1)), true, 6);
            } else {
                ScreenHelpers.showMessage(this, "", true, 1);
            }
        }
    }

    /**
     * Opens the camera if permission is held; otherwise it asks for permission, and
     * onRequestPermissionsResult calls this method again once the permission is granted.
     */
    public final void openCameraForPhoto() {
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // A fresh file is created for each capture, and its path is stored in the slot chosen
            // by pendingFirstPhoto, so retaking a slot points it at a new file.
            File photoFile = AppHelpers.newCameraFile(getApplicationContext(), 1);
            if (photoFile != null) {
                if (pendingFirstPhoto) {
                    firstPhotoPath = photoFile.getAbsolutePath();
                } else {
                    secondPhotoPath = photoFile.getAbsolutePath();
                }
            }
            // The content URI is passed as EXTRA_OUTPUT so the camera writes the full-size image
            // to that file; onActivityResult reads it from the path instead of from returned data.
            photoUri = AppHelpers.contentUri(getApplicationContext(), photoFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(cameraIntent, 2);
        } else {
            // Asks for CAMERA with a rationale string under request code 22.
            requestPermissionsWithRationale(new String[]{Manifest.permission.CAMERA}, R.string.main_permission_request, 22);
        }
    }

}
