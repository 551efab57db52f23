/*
 * Drives the screen for editing one saved fuel log: bill amount, fuel quantity, price per unit and
 * location, plus an optional bill image. The entry's data comes either as a parcelable extra or,
 * when that is absent, from a request keyed by the notification id in the intent. Text fields are
 * copied into string fields by readInputs, then checked by validateInputs and
 * updateConfirmButtonState, which set per-field error text and enable or disable Confirm. Camera,
 * gallery and cached-bill actions share request codes 1, 1111, 11, 22 and 33 between the launch
 * methods, onPermissionGranted and onActivityResult. Confirm sends an edit request. On success the
 * same values are written to the local fueldiary table.
 */
package com.torvirel.adrenox.fueldiary.activities;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.documentwallet.utils.DocumentUtils;
import com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable;
import com.torvirel.adrenox.fueldiary.database.ConnectDatabaseHelper;
import com.torvirel.adrenox.fueldiary.fragments.BillUploadBottomSheetFragment;
import com.torvirel.adrenox.fueldiary.fragments.FragmentInteractionListener;
import com.torvirel.adrenox.fueldiary.interfaces.ItemCallback;
import com.torvirel.adrenox.fueldiary.models.FuelLog;
import com.torvirel.adrenox.fueldiary.requests.FuelLogEditRequest;
import com.torvirel.adrenox.fueldiary.requests.FuelLogService;
import com.torvirel.adrenox.fueldiary.util.FuelDiaryUtils;
import com.torvirel.adrenox.fueldiary.viewmodels.FuelChartViewModel;
import com.torvirel.adrenox.myaccount.helper.ImageCompressTask;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.utils.CvUtils;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCode;
import com.evtetro.sdk.services.api.reversegeocode.EvtetroReverseGeoCodeManager;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Pattern;

import okhttp3.internal.platform.AppHelpers;

/**
 * Acts as its own click, touch, permission, item and network result listener, so every callback
 * below runs on this one activity instance and shares its fields.
 */
public class FuelInfoEditActivity extends BaseActivity implements View.OnClickListener, ItemCallback, ResultCallback, ActionListener, View.OnTouchListener, FragmentInteractionListener {
    /**
     * One static formatter shared by the three compute methods, each of which sets its rounding
     * mode to UP before formatting. Output always has exactly two decimals, e.g. 304.5 becomes
     * "304.50".
     */
    public static final DecimalFormat twoDecimalFormat = new DecimalFormat("0.00");
    /**
     * Reused by bindFuelLog to turn the refill timestamp into a Date. It is set fresh on each
     * call, so no earlier value carries over.
     */
    public final Calendar calendar;
    /**
     * Produces text such as "05-Mar-2024 09:30 PM", using a 12-hour clock with an AM/PM marker.
     */
    public final SimpleDateFormat dateFormat;
    public FuelLog fuelLog;
    public String vin;
    /**
     * When true, Confirm sends the edit under the notification id rather than the bound log's own
     * id.
     */
    public boolean refuelFlag;
    /**
     * Selects the quantity limit message in validateInputs. bindFuelLog replaces this default with
     * the log's own variant.
     */
    public String variant = "P113";
    public TitleBarView titleBar;
    public ProgressDialogCallback progressDialog2;
    public EditText billAmountField;
    public EditText quantityField;
    public EditText fuelRateField;
    public EditText dateField;
    public EditText locationField;
    public EditText fuelTypeField;
    public FuelChartViewModel viewModel;
    public Button confirmButton;
    public TextView perLitreLabel;
    public TextView quantityLabel;
    public String billAmount;
    public String quantity;
    public String fuelRate;
    public String receiptAction;
    /**
     * Absolute path of the file handed to the camera. onActivityResult needs it for request code
     * 1111.
     */
    public String cameraImagePath;
    /**
     * Content URI passed as the camera's output target. It must be non-null for the camera result
     * to be processed.
     */
    public Uri cameraUri = null;
    public TextView fuelRateErrorView;
    public TextView billAmountErrorView;
    public TextView quantityErrorView;
    /**
     * Zero means no notification id has been read yet. bindFuelLog reads the intent extra only
     * while it is still zero, and -1 is stored when the extra is missing.
     */
    public int notificationId = 0;
    public ImageView receiptImageView;
    public ImageView closeButton;
    /**
     * Set only when the log has a remote bill path. A click on the image opens the full-screen
     * viewer only if this is non-null.
     */
    public String billS3Path;
    public int pickedImageId;
    public Uri selectedUri;
    /**
     * A single worker thread, so image compression tasks run one at a time in submission order. It
     * is shut down in onDestroy.
     */
    public final ExecutorService executor = Executors.newFixedThreadPool(1);
    /**
     * Stores the bill image path per fuel log id. Its context is also used to open the database in
     * onSuccess.
     */
    public final androidx.appcompat.view.FuelDiaryStore receiptHelper = new androidx.appcompat.view.FuelDiaryStore(this);

    /**
     * Cleared by the close button. On Confirm, a non-null file is copied to the cache and its path
     * sent with the edit.
     */
    public File receiptFile = null;

    public boolean isFormChanged = false;

    public boolean isBusy = false;
    public String fuelLogId;
    /**
     * Sent in the edit request. The close button resets it to false.
     */
    public boolean isSaving = false;

    public boolean receiptDeleted = false;
    /**
     * Receives the results of the ImageCompressTask jobs started from onActivityResult.
     */
    public final CallbackHandler resultCallback = new CallbackHandler(this, 10);

    public FuelInfoEditActivity() {
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy hh:mm aa");
    }

    /**
     * When the text ends with a dot, every dot in it is removed, so "12." becomes "12". Empty or
     * null text is returned unchanged.
     */
    public static String stripTrailingDot(FuelInfoEditActivity ui, String inputString) {
        // Throws NullPointerException when the activity argument is null. The instance is
        // otherwise unused.
        ui.getClass();
        String outpuString = inputString;
        if (!TextUtils.isEmpty(inputString)) {
            if (inputString.endsWith(".")) {
                outpuString = inputString.replace(".", "");
            }
        }
        return outpuString;
    }

    /**
     * Cuts the text at the first character that exceeds p integer digits or two decimal digits,
     * keeping everything before it. With p=3, "12.345" gives "12.34" and "1234" gives "123". The
     * text must not be empty, because charAt(0) throws on an empty string.
     */
    public static String limitDecimals(int p, String v) {
        String str = "";
        int intCount = 0, decCount = 0, i = 0;

        boolean afterDot = false;
        // A leading dot gets a zero in front, so ".5" is handled as "0.5" and the result also
        // starts with "0".
        if (v.charAt(0) == '.') {
            v = "0".concat(v);
        }
        int length = v.length();
        while (i < length) {
            char c = v.charAt(i);
            // The dot itself is appended but not counted. Once it has been seen, every following
            // character counts as a decimal digit.
            if ((c == '.') || afterDot) {
                if (c == '.') {
                    afterDot = true;
                } else if (++decCount > 2) {
                    // decimals counting (max 2)
                    return str;
                }
            } else if (++intCount > p) {
                // integer part counting
                return str;
            }
            str = str + c;

            i++;
        }
        return str;
    }

    /**
     * Returns rate times quantity as two-decimal text, or "" when either input is missing, a lone
     * dot, or not above zero. For example, "101.5" and "3" give 304.5, formatted as "304.50".
     */
    public static String computeTotalCost(FuelInfoEditActivity fuelChartActivity, String s1, String s2) {
        fuelChartActivity.getClass();
        String formattedRate = "", fuelRate = s1;
        String fuelQuantity = s2;

        // Float.parseFloat runs inside this guard, so non-numeric text throws
        // NumberFormatException out of this method rather than returning "".
        if (fuelRate != null && !fuelRate.isEmpty() && !fuelRate.equals(".") && fuelQuantity != null && !fuelQuantity.isEmpty() && !fuelQuantity.equals(".") && Float.parseFloat(fuelRate) > 0f && Float.parseFloat(fuelQuantity) > 0f) {
            Float rate = Float.parseFloat(fuelRate);

            Float quantity = Float.parseFloat(fuelQuantity);

            Float rent = null;
            if (rate != 0 && quantity != 0)
                rent = rate * quantity;

            DecimalFormat decimalFormat = twoDecimalFormat;
            // Rounding UP moves any remainder away from zero, so 10.001 formats as "10.01", not
            // "10.00".
            decimalFormat.setRoundingMode(RoundingMode.UP);

            if (rent != null) {
                formattedRate = decimalFormat.format(rent);
            }
        }

        return formattedRate;
    }

    /**
     * Returns the first argument divided by the second, rounded up to two decimals, or "" when
     * either is empty, ".", "0", "0.0" or not positive. For example, "100" and "3" give 33.333…,
     * formatted as "33.34".
     */
    public static String computeFuelEfficiency(FuelInfoEditActivity fuelChartActivity, String s1, String s2) {
        fuelChartActivity.getClass();

        String str = "", fuelQuantity = s1;
        String fuelRate = s2;

        if (fuelQuantity != null && !fuelQuantity.isEmpty() && !fuelQuantity.equals(".") && !fuelQuantity.equals("0") && !fuelQuantity.equals("0.0") && fuelRate != null && !fuelRate.isEmpty() && !fuelRate.equals(".") && !fuelRate.equals("0.0")
                && !fuelRate.equals("0") && Float.parseFloat(fuelQuantity) > 0f && Float.parseFloat(fuelRate) > 0f) {
            // Despite the local names, the dividend is the first argument and the divisor is the
            // second.
            Float rate = Float.parseFloat(fuelQuantity);

            Float quantity = Float.parseFloat(fuelRate);

            Float rent = null;
            if (rate != 0 && quantity != 0)
                rent = rate / quantity;
            if (rent != null) {
                DecimalFormat decimalFormat = twoDecimalFormat;
                decimalFormat.setRoundingMode(RoundingMode.UP);
                str = decimalFormat.format(rent);
            }
        }

        return str;
    }

    /**
     * Derives price per unit as amount divided by quantity, rounded up to two decimals. For
     * example, "500" and "4.5" give 111.111…, formatted as "111.12". Zero, empty, "." or
     * non-positive inputs return "".
     */
    public static String computeFuelRate(FuelInfoEditActivity fuelChartActivity, String s1, String s2) {
        fuelChartActivity.getClass();
        String str = "", fuelAmount = s1;
        String fuelQuantity = s2;

        // The string checks for "0" and "0.0" run before parsing, and the parsed values are
        // checked again, so any input that parses to zero is also rejected.
        if (fuelAmount != null && !fuelAmount.isEmpty() && !fuelAmount.equals(".") && !fuelAmount.equals("0") && !fuelAmount.equals("0.0") && fuelQuantity != null && !fuelQuantity.isEmpty() && !fuelQuantity.equals(".") && !fuelQuantity.equals("0.0")
                && !fuelQuantity.equals("0") && Float.parseFloat(fuelAmount) > 0f && Float.parseFloat(fuelQuantity) > 0f) {
            Float fuelAmount1 = Float.parseFloat(fuelAmount);

            Float fuelQuantity1 = Float.parseFloat(fuelQuantity);

            Float rent = null;
            if (fuelAmount1 != 0 && fuelQuantity1 != 0) {
                rent = fuelAmount1 / fuelQuantity1;
            }
            if (rent != null) {
                DecimalFormat decimalFormat = twoDecimalFormat;
                decimalFormat.setRoundingMode(RoundingMode.UP);
                str = decimalFormat.format(rent);
            }
        }

        return str;
    }

    /**
     * Validates all editable fields and enables / disables the Confirm button accordingly.
     */
    public final void updateConfirmButtonState() {
        try {
            // Relies on readInputs having filled the three string fields first. If any is still
            // null, the NullPointerException is swallowed below and the button keeps its previous
            // state.
            validateInputs();
            // Confirm is enabled only when all three values parse above zero and validateInputs
            // left no quantity error. Limit violations shown in the quantity error view therefore
            // block saving even for positive numbers.
            if (!fuelRate.isEmpty() && !quantity.isEmpty() && !billAmount.isEmpty()
                    && !fuelRate.equals(".")
                    && !quantity.equals(".")
                    && !billAmount.equals(".")) {
                if (Float.parseFloat(fuelRate) > 0.0f
                        && Float.parseFloat(quantity) > 0.0f
                        && Float.parseFloat(billAmount) > 0.0f
                        && TextUtils.isEmpty(quantityErrorView.getText())) {
                    confirmButton.setEnabled(true);
                    confirmButton.setAlpha(1.0f);
                } else {
                    confirmButton.setEnabled(false);
                    confirmButton.setAlpha(0.5f);
                }
            } else {
                confirmButton.setEnabled(false);
                confirmButton.setAlpha(0.5f);
            }
        } catch (Exception exception) {
            // unparsable input leaves the button as it is
        }
    }

    /**
     * Matches the bottom-sheet title against the localized gallery and camera strings. Any other
     * title, including null, does nothing.
     */
    public final void onImageSourceChosen(String title) {
        if (title == null || !title.equalsIgnoreCase(getString(R.string.choose_from_gallery))) {
            if (title != null) {
                if (title.equalsIgnoreCase(getString(R.string.take_photo))) {
                    // From API 33 only the camera permission is checked before launching. Older
                    // versions also need both external-storage permissions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        if (checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                            launchCamera();
                        } else {
                            requestCameraPermissions();
                        }
                    } else if (checkSelfPermission("android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        launchCamera();
                    } else {
                        requestCameraPermissions();
                    }
                }
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                pickFromGallery();
            } else {
                // Request code 11 makes onPermissionGranted open the gallery once access is
                // granted.
                requestPermissions(11);
            }
        } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            pickFromGallery();
        } else {
            requestPermissions(11);
        }
    }

    /**
     * Dismisses the progress dialog before showing the message, and shows nothing when the
     * activity is finishing.
     */
    public final void showMessage(String message) {
        ProgressDialogCallback progressDialogCallback = this.progressDialog2;
        if (progressDialogCallback != null && progressDialogCallback.showing) {
            progressDialogCallback.dismiss();
        }
        if (!isFinishing()) {
            ArrayList<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            // When the helper splits the message into exactly two parts, they are shown joined
            // together; any other result shows the raw message.
            if (errorMessages.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessages.get(0) + errorMessages.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
            }
        }
    }

    /**
     * Stores the target file path and its content URI before starting the camera. The camera
     * writes its photo there, and onActivityResult reads both fields when request code 1111
     * returns.
     */
    public final void launchCamera() {
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        getApplicationContext();
        File file = com.bumptech.glide.d.createMediaFile(1);
        if (file != null) {
            cameraImagePath = file.getAbsolutePath();
        }

        this.cameraUri = AppHelpers.contentUri(getApplicationContext(), file);
        // "output" is the MediaStore extra that tells the capture app where to save the full-size
        // photo.
        cameraIntent.putExtra("output", this.cameraUri);
        startActivityForResult(cameraIntent, 1111);
    }

    public final void pickFromGallery() {
        // Opens the system picker for internal-storage images. The chosen item returns to
        // onActivityResult with request code 1.
        Intent galleryIntent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.INTERNAL_CONTENT_URI);
        galleryIntent.setType("image/*");
        startActivityForResult(galleryIntent, 1);
    }

    /**
     * Loads the bill image from the given path into {@link #receiptImageView} and shows the
     * close (delete) button. If {@code receiptImagePath} is null, hides the close button instead.
     */
    public final void loadBillImage(String receiptImagePath, BitmapFactory.Options options) {
        if (receiptImagePath != null) {
            // The given options go straight to BitmapFactory, and a null bitmap leaves the image
            // view as it was.
            Bitmap receiptBitmap = BitmapFactory.decodeFile(receiptImagePath, options);
            if (receiptBitmap != null) {
                ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).load(receiptBitmap).skipMemoryCache(true)).fitCenter()).diskCacheStrategy(DiskCacheStrategy.DATA)).into(receiptImageView);
            }
            // The close button is shown whenever a path is given. onClick uses its visibility to
            // decide whether an image is present.
            closeButton.setVisibility(View.VISIBLE);
        } else {
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Takes the current text of the amount, quantity and rate fields. updateConfirmButtonState and
     * validateInputs read only these snapshots, never the views directly.
     */
    public final void readInputs() {
        billAmount = billAmountField.getText().toString();
        quantity = quantityField.getText().toString();
        this.locationField.getText().toString();
        fuelRate = fuelRateField.getText().toString();
    }

    /**
     * Uses request code 22, which onPermissionGranted maps to launchCamera.
     */
    public final void requestCameraPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsWithRationale(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"}, R.string.main_permission_request, 22);
        } else {
            requestPermissionsWithRationale(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, R.string.main_permission_request, 22);
        }
    }

    /**
     * Asks for the same permission sets as the camera path, but with the caller's code: 11 for the
     * gallery and 33 for the cached bill.
     */
    public final void requestPermissions(int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermissionsWithRationale(new String[]{"android.permission.READ_MEDIA_IMAGES", "android.permission.CAMERA"}, R.string.main_permission_request, requestCode);
        } else {
            requestPermissionsWithRationale(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"}, R.string.main_permission_request, requestCode);
        }
    }

    /**
     * Results go to a response handler bound to this activity.
     */
    public final void reverseGeocodeLocation(Double latitude, Double longitude) {
        // Zero or negative coordinates count as missing, and the location field is cleared instead
        // of being looked up.
        if (latitude != null && longitude != null && longitude > 0 && latitude > 0) {
            EvtetroReverseGeoCodeManager.newInstance(EvtetroReverseGeoCode.builder().setLocation(latitude, longitude).build()).call(new ResponseCallbackHandler(this, 4));
        } else {
            this.locationField.setText("");
        }
    }

    public final void loadCachedBill(Context context, String fuelLogId) {
        // The cached bill is a .jpg named after the fuel log id, under the FuelDiary folder in the
        // app cache directory.
        File file = new File(android.support.v4.media.session.StringConcat.appendAndBuild(new StringBuilder().append(context.getCacheDir()), File.separator, "AdrenoxConnect/FuelDiary/"), android.support.v4.media.session.StringConcat.concat(fuelLogId, ".jpg"));
        if (file.exists()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (checkSelfPermission("android.permission.READ_MEDIA_IMAGES") == PackageManager.PERMISSION_GRANTED) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    loadBillImage(file.getAbsolutePath(), options);
                } else {
                    // Request code 33 makes onPermissionGranted call this method again with the
                    // current fuelLogId.
                    requestPermissions(33);
                }
            } else if (checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                loadBillImage(file.getAbsolutePath(), options);
            } else {
                requestPermissions(33);
            }
        } else {
            // With no cached file there is no image to remove, so the close button is hidden.
            closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sets or clears the error text for amount, quantity and rate from the string snapshots. Text
     * that is not numeric throws NumberFormatException from parseFloat, and
     * updateConfirmButtonState catches it.
     */
    public final void validateInputs() {
        if (billAmount != null && billAmount.isEmpty()) {
            billAmountErrorView.setText(getResources().getString(R.string.bill_amount_error));
        }
        // A lone "." in the amount sets its error and returns at once, so quantity and rate errors
        // are not updated on this call.
        if (!TextUtils.isEmpty(billAmount) && billAmount.equals(".")) {
            billAmountErrorView.setText(getResources().getString(R.string.bill_amount_error));
            return;
        }
        if (billAmount != null && !billAmount.isEmpty() && Float.parseFloat(billAmount) == 0.0f) {
            billAmountErrorView.setText(getResources().getString(R.string.bill_amount_error));
        }
        if (billAmount != null && !billAmount.isEmpty() && Float.parseFloat(billAmount) > 0.0f) {
            billAmountErrorView.setText("");
        }
        if (quantity != null && quantity.isEmpty()) {
            quantityErrorView.setText(getResources().getString(R.string.quantity_error));
        }
        // A lone "." in the quantity also returns early, leaving the rate error as it was.
        if (!TextUtils.isEmpty(quantity) && quantity != null && quantity.equals(".")) {
            quantityErrorView.setText(getResources().getString(R.string.quantity_error));
            return;
        }
        if (quantity != null && !quantity.isEmpty() && Float.parseFloat(quantity) == 0.0f) {
            quantityErrorView.setText(getResources().getString(R.string.quantity_error));
        }
        if (quantity != null && !quantity.isEmpty() && Float.parseFloat(quantity) != 0.0f) {
            // Single-character quantities such as "5" skip the capacity and format checks and have
            // their error cleared.
            if (quantity != null && quantity.length() >= 2) {
                // P150 and P151 get fixed maximum messages of 150 Kg and 180 Kg. Any other variant
                // uses the string resource message. Within the limit, the decimal format check
                // decides the final error text.
                if (variant != null && variant.equals("P150")) {
                    if (CommonHelper.isWithinLimit(quantity, variant)) {
                        quantityErrorView.setText("");

                        if (CommonHelper.isValidDecimal(quantity)) {
                            quantityErrorView.setText("");
                        } else
                            quantityErrorView.setText(getResources().getString(R.string.fd_please_entry_correct_fuel_quantity));
                    } else
                        quantityErrorView.setText("Maximum capacity is 150 Kg ");
                } else if (variant != null && variant.equals("P151")) {
                    if (CommonHelper.isWithinLimit(quantity, variant)) {
                        quantityErrorView.setText("");

                        if (CommonHelper.isValidDecimal(quantity)) {
                            quantityErrorView.setText("");
                        } else
                            quantityErrorView.setText(getResources().getString(R.string.fd_please_entry_correct_fuel_quantity));
                    } else
                        quantityErrorView.setText("Maximum capacity is 180 Kg");
                } else {
                    if (CommonHelper.isWithinLimit(quantity, variant)) {
                        quantityErrorView.setText("");

                        if (CommonHelper.isValidDecimal(quantity)) {
                            quantityErrorView.setText("");
                        } else
                            quantityErrorView.setText(getResources().getString(R.string.fd_please_entry_correct_fuel_quantity));
                    } else
                        quantityErrorView.setText(getResources().getString(R.string.fd_max_range_crossed_for_P113));
                }
            } else {
                quantityErrorView.setText("");
            }
        }
        // Empty or "." rate text sets the rate error. The return here only skips the zero checks
        // below.
        if (fuelRate != null && (fuelRate.isEmpty() || fuelRate.equals("."))) {
            fuelRateErrorView.setText(getResources().getString(R.string.fuel_rate_error));
            return;
        }
        if (fuelRate != null && !fuelRate.isEmpty() && Float.parseFloat(fuelRate) == 0.0f) {
            fuelRateErrorView.setText(getResources().getString(R.string.fuel_rate_error));
        }
        if (fuelRate != null && !fuelRate.isEmpty() && Float.parseFloat(fuelRate) != 0.0f) {
            fuelRateErrorView.setText("");
        }
    }

    /**
     * Bind a {@link FuelLog} into the editor UI.
     *
     * <p>When {@code fuelLog} is non-null, populates fields, formats the refill date, and
     * triggers reverse geocoding / bill image load. When null, requests the log by the
     * {@code uniqueNotificationId} extra.</p>
     */
    public final void bindFuelLog(FuelLog fuelLog) {
        // A non-null log fills the form directly. A null log starts a fetch by notification id
        // instead.
        if (fuelLog != null) {
            this.fuelLog = fuelLog;
            variant = fuelLog.getVariant();
            fuelLogId = this.fuelLog.getFuelLogId();
            fuelLog.getQuantity();
            // An empty amount, quantity or price is shown as "0.0". onTouch later clears such
            // non-positive values when the field is touched.
            if (fuelLog.getTotalCost() != null && fuelLog.getTotalCost().isEmpty()) {
                billAmountField.setText("0.0");
            } else {
                billAmountField.setText(fuelLog.getTotalCost());
            }
            if (fuelLog.getQuantity() != null && fuelLog.getQuantity().isEmpty()) {
                quantityField.setText("0.0");
            } else {
                quantityField.setText(fuelLog.getQuantity());
            }
            if (fuelLog.getFuelPrice() != null && fuelLog.getFuelPrice().isEmpty()) {
                fuelRateField.setText("0.0");
            } else {
                fuelRateField.setText(fuelLog.getFuelPrice());
            }
            fuelTypeField.setText(fuelLog.getFuelType());
            long refillDateTimestamp = fuelLog.getRefillDate();

            Calendar calendar = this.calendar;
            calendar.setTimeInMillis(refillDateTimestamp);

            Date refillDate = calendar.getTime();

            // The refill timestamp is in epoch milliseconds and is shown in dateFormat's pattern.
            dateField.setText(dateFormat.format(refillDate));
            Double latitude = fuelLog.getLocation().getCoordinates().getLat();
            Double longitude = fuelLog.getLocation().getCoordinates().getLon();
            reverseGeocodeLocation(latitude, longitude);
            // Without a remote bill path, the image is looked up in the local cache by log id.
            // Otherwise the remote image is loaded from an authenticated URL, and its path is kept
            // so a click can open it full screen.
            if (this.fuelLog.getFuelBillS3path() == null || this.fuelLog.getFuelBillS3path().isEmpty()) {
                loadCachedBill(this, this.fuelLog.getFuelLogId());
            } else {
                String billUrlPath = this.fuelLog.getFuelBillS3path();
                billS3Path = billUrlPath;
                com.bumptech.glide.RequestBuilder requestBuilder = (com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide.with(this).asBitmap().load(CvUtils.getAuthenticatedUrl(this.fuelLog.getFuelBillS3path())).skipMemoryCache(true)).fitCenter()).diskCacheStrategy(DiskCacheStrategy.DATA);
                // The remote bitmap is delivered to a custom target rather than straight into the
                // image view.
                requestBuilder.into(new BitmapImageTarget(this, 0));
            }
        } else {
            // onNewIntent sets notificationId before calling here, so the intent extras are read
            // here only on the first, onCreate-driven call.
            if (notificationId == 0) {
                notificationId = getIntent().getIntExtra("uniqueNotificationId", -1);
                refuelFlag = getIntent().getBooleanExtra("Refuel", false);
            }

            try {
                // fuelLogId is set to the notification id before the fetch, so later permission
                // and cache steps use that id.
                fuelLogId = String.valueOf(notificationId);
                ((FuelLogService) viewModel.appComponent.target).retrieveSingleFuelLogApi(EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "JWTTOKEN"), String.valueOf(notificationId), this);
            } catch (PreferenceNotFoundException exception) {
                exception.printStackTrace();
            }
        }
        perLitreLabel = findViewById(R.id.tv_label_per_ltr);
        quantityLabel = findViewById(R.id.tv_label_quantity);
        // Labels follow the fuel type only when a log was passed in. Any type other than Diesel or
        // Petrol, compared case-insensitively, is labelled per Kg with the gas quantity text.
        if (fuelLog != null) {
            if (fuelLog.getFuelType() != null) {
                if (!fuelLog.getFuelType().equalsIgnoreCase("Diesel") && !fuelLog.getFuelType().equalsIgnoreCase("Petrol")) {
                    perLitreLabel.setText("Rs./Kg");
                    quantityLabel.setText(getString(R.string.cv_gas_quantity));
                } else {
                    perLitreLabel.setText(getString(R.string.fd_editinfo_txt_fuel_perltr));
                    quantityLabel.setText(getString(R.string.fd_editinfo_txt_fuel_quantity));
                }
            }
        }

    }

    /**
     * Handles request failures the same way showMessage does: the dialog is dismissed and the
     * message shown unless the activity is finishing.
     */
    @Override
    public final void onFailure(String message) {
        ProgressDialogCallback progressDialogCallback = this.progressDialog2;
        if (progressDialogCallback != null && progressDialogCallback.showing) {
            progressDialogCallback.dismiss();
        }
        if (!isFinishing()) {

            ArrayList<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (errorMessages.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessages.get(0) + errorMessages.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
            }
        }
    }

    /**
     * Resumes the action that was waiting for the permission, keyed by the request code used when
     * asking: 11 gallery, 22 camera, 33 cached bill.
     */
    @Override
    public final void onPermissionGranted(int requestCode) {
        if (requestCode == 11) {
            pickFromGallery();
        }
        if (requestCode == 22) {
            launchCamera();
        }
        if (requestCode == 33) {
            loadCachedBill(this, fuelLogId);
        }
    }

    /**
     * Both picked and captured images are compressed on the single-thread executor, and the
     * results go to resultCallback. Any exception here is swallowed, so a failed pick simply
     * leaves the form unchanged.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Executor executor = this.executor;
        CallbackHandler callback = this.resultCallback;
        try {
            if (requestCode == 1 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                Uri selectedUri = data.getData();
                this.selectedUri = selectedUri;
                if (selectedUri != null) {
                    // "_data" is the MediaStore column holding the file path. If the provider
                    // returns no row or no path, nothing is compressed.
                    String[] fileColumn = {"_data"};
                    Cursor cursor = getContentResolver().query(selectedUri, fileColumn, null, null, null);
                    String imagePath = null;
                    if (cursor != null) {
                        try {
                            if (cursor.moveToFirst()) {
                                int columnIndex = cursor.getColumnIndexOrThrow(fileColumn[0]);
                                imagePath = cursor.getString(columnIndex);
                            }
                        } finally {
                            cursor.close();
                        }
                    }
                    if (imagePath != null) {
                        // The image id comes from the URI and path together. It is stored in
                        // pickedImageId before the compress task starts.
                        this.pickedImageId = DocumentUtils.getImageId(this, this.selectedUri, imagePath);
                        executor.execute(new ImageCompressTask(this, Collections.singletonList(imagePath), callback, this.pickedImageId));
                    }
                }
            } else if (requestCode == 1111 && resultCode == Activity.RESULT_OK && this.cameraUri != null && this.cameraImagePath != null) {
                // The camera branch uses the path and URI saved by launchCamera, because the
                // capture intent returns no data when an output URI was given.
                this.pickedImageId = DocumentUtils.getImageId(this, this.cameraUri, cameraImagePath);
                executor.execute(new ImageCompressTask(this, Collections.singletonList(cameraImagePath), callback, this.pickedImageId));
            }
        } catch (Exception exception) {
        }

    }

    /**
     * Routes clicks from the back icon, the receipt image, the close icon and Confirm.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        String ocrResult = null;
        if (id == R.id.img_back) {
            finish();
        } else if (id == R.id.iv_receipt_place_holder) {
            readInputs();
            updateConfirmButtonState();
            // A visible close button means an image is shown. A click then opens the remote bill
            // full screen, or does nothing for a cached-only image. Without an image, the upload
            // bottom sheet opens with an image count of zero.
            if (closeButton.getVisibility() == View.VISIBLE) {
                if (billS3Path != null) {
                    Intent intent = new Intent(this, FullScreenBillImageActivity.class);
                    intent.putExtra("bitmap", billS3Path);
                    startActivity(intent);
                }
            } else if (closeButton.getVisibility() != View.VISIBLE) {
                BillUploadBottomSheetFragment fragment = new BillUploadBottomSheetFragment();
                Bundle args = new Bundle();
                args.putInt("image_count", 0);
                fragment.setArguments(args);
                fragment.show(getSupportFragmentManager(), "take photo");
            }
        } else if (id == R.id.iv_close) {
            // Removing the receipt resets the image to the placeholder. receiptAction "delete"
            // makes Confirm clear the stored path and cached file.
            receiptFile = null;
            closeButton.setVisibility(View.GONE);
            com.bumptech.glide.RequestManager requestManager = com.bumptech.glide.Glide.with(this);
            Drawable placeholder = getDrawable(R.drawable.ic_common_noimage_icon);
            com.bumptech.glide.RequestBuilder requestBuilder = requestManager.as(Drawable.class).load(placeholder);
            DiskCacheStrategy cacheStrategy = DiskCacheStrategy.DATA;
            ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) requestBuilder.apply(RequestOptions.diskCacheStrategyOf(cacheStrategy)).skipMemoryCache(true)).fitCenter())
                    .diskCacheStrategy(cacheStrategy)).into(this.receiptImageView);
            readInputs();
            updateConfirmButtonState();
            receiptAction = "delete";
            isSaving = false;
        } else if (id == R.id.button_confirm) {
            // The value checked here is the fuel-rate field text, not the bill amount.
            String totalCost = this.fuelRateField.getText().toString();

            // Allows one to three integer digits and an optional one or two decimals. "105.5"
            // passes, while "1050" or "10.555" show the invalid-format alert instead of saving.
            Pattern pattern2 = Pattern.compile("^\\d{1,3}(\\.\\d{1,2})?$");

            if (totalCost != null && pattern2.matcher(totalCost).find()) {
                try {
                    File file = this.receiptFile;
                    androidx.appcompat.view.FuelDiaryStore helper = this.receiptHelper;
                    try {
                        // When the receipt was removed, the stored bill for this id is cleared
                        // and the cached image deleted.
                        // ocrResult then stays null in the request.
                        if (file == null && "delete".equals(receiptAction)) {
                            helper.setImagePath(this.fuelLogId, "");
                            FuelDiaryUtils.deleteCachedImage(this, this.fuelLogId);
                        } else if (file != null) {
                            String path = file.getAbsolutePath();
                            if (path != null) {
                                // The cached copy's path is stored against the log id and also
                                // sent with the request as the image argument.
                                ocrResult = FuelDiaryUtils.copyFileToCache(this, path, this.fuelLogId);
                                helper.setImagePath(this.fuelLogId, ocrResult);
                            }
                        }
                    } catch (Exception fileException) {
                        fileException.getMessage();
                    }
                    // The dialog is shown before the request. onSuccess proceeds only while it is
                    // still showing.
                    if (!isFinishing()) {
                        ProgressDialogCallback progressDialogCallback = this.progressDialog2;
                        getResources().getString(R.string.please_wait);
                        progressDialogCallback.show(this);
                    }
                    FuelLogEditRequest fuelLogEditRequest = new FuelLogEditRequest(this.billAmountField.getText().toString(), this.quantityField.getText().toString(), this.fuelRateField.getText().toString(), this.locationField.getText().toString(), isSaving, receiptAction);
                    // Without the refuel flag, the bound log's id is used, so fuelLog must be
                    // non-null here. With the flag, the notification id is used.
                    if (!refuelFlag) {
                        this.fuelLogId = this.fuelLog.getFuelLogId();
                        ((FuelLogService) viewModel.appComponent.target).fuelLogEditApi(EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "JWTTOKEN"), this.fuelLog.getFuelLogId(), vin, fuelLogEditRequest, ocrResult, this);
                    } else {
                        this.fuelLogId = String.valueOf(notificationId);
                        ((FuelLogService) viewModel.appComponent.target).fuelLogEditApi(EncryptedPreferences.getInstance().getString(MahindraApplication.appContext, "JWTTOKEN"), String.valueOf(notificationId), vin, fuelLogEditRequest, ocrResult, this);
                    }


                } catch (PreferenceNotFoundException exception) {
                    exception.printStackTrace();
                }
            } else {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, getString(R.string.fd_invalid_format), getString(R.string.fd_please_entry_correct_fuelrate), "", false, true, getString(R.string.ok), true);
            }
        }
    }

    /**
     * Views and listeners are wired in a set order. The intent's log is bound before any watcher
     * or focus listener is attached, so the initial setText calls do not trigger those watchers.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fuel_info_edit);
        viewModel = (FuelChartViewModel) new androidx.lifecycle.ViewModelProvider(this).get(FuelChartViewModel.class);
        titleBar = findViewById(R.id.fd_edit_info_titlebar);
        findViewById(R.id.img_back).setOnClickListener(this);
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.fuel_billing_info), false);
        progressDialog2 = ProgressDialogCallback.getInstance();
        billAmountField = findViewById(R.id.tv_billing_amount);
        quantityField = findViewById(R.id.tv_quantity);
        fuelRateField = findViewById(R.id.tv_fuel_rate);
        dateField = findViewById(R.id.tv_date_and_time);
        locationField = findViewById(R.id.tv_location);
        fuelTypeField = findViewById(R.id.ed_fueltype);
        confirmButton = findViewById(R.id.button_confirm);
        confirmButton.setOnClickListener(this);
        quantityErrorView = findViewById(R.id.tv_quantity_error);
        receiptImageView = findViewById(R.id.iv_receipt_place_holder);
        receiptImageView.setOnClickListener(this);
        closeButton = findViewById(R.id.iv_close);
        closeButton.setOnClickListener(this);
        // Confirm starts disabled and is enabled only by updateConfirmButtonState.
        confirmButton.setEnabled(false);
        confirmButton.setAlpha(0.5f);
        vin = getIntent().getStringExtra("vin");
        // vin must be read before this call, because Confirm later sends it with the edit.
        bindFuelLog(getIntent().getParcelableExtra("fuelLogObj"));
        // Reset after binding so the form counts as unchanged.
        isFormChanged = false;
        fuelRateErrorView = findViewById(R.id.tv_fuel_rate_error);
        billAmountErrorView = findViewById(R.id.tv_bill_amount_error);
        // Touching a field that holds zero or less clears it. See onTouch.
        billAmountField.setOnTouchListener(this);
        fuelRateField.setOnTouchListener(this);
        quantityField.setOnTouchListener(this);
        billAmountField.setOnFocusChangeListener(new FuelFieldFocusListener(this, 0));
        fuelRateField.setOnFocusChangeListener(new FuelFieldFocusListener(this, 1));
        quantityField.setOnFocusChangeListener(new FuelFieldFocusListener(this, 2));
        // The indices passed to each listener tell the shared listener classes which field they
        // serve.
        billAmountField.addTextChangedListener(new FuelTextWatcher(this, 0));
        quantityField.addTextChangedListener(new FuelTextWatcher(this, 1));
        fuelRateField.addTextChangedListener(new FuelTextWatcher(this, 2));
        locationField.addTextChangedListener(new FuelTextWatcher(this, 3));
    }

    /**
     * The notification id and refuel flag are overwritten from every new intent before binding. A
     * missing id becomes -1.
     */
    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        notificationId = intent.getIntExtra("uniqueNotificationId", -1);
        refuelFlag = intent.getBooleanExtra("Refuel", false);

        FuelLog fuelLog1 = intent.getParcelableExtra("fuelLogObj");
        bindFuelLog(fuelLog1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tasks already submitted still run, but no new compression is accepted.
        executor.shutdown();
    }

    /**
     * Handles a successful edit. Only when the progress dialog is still showing does it dismiss
     * it, show the alert and write the edited values to the local fueldiary row for fuelLogId.
     */
    @Override
    public final void onSuccess() {
        if (!isFinishing()) {
            ProgressDialogCallback progressDialogCallback = this.progressDialog2;
            if (progressDialogCallback != null && progressDialogCallback.showing) {
                progressDialogCallback.dismiss();
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.user_alert_text), "", true, false, "", true);
                String fuelLogId = this.fuelLogId;
                String totalCost = billAmountField.getText().toString();
                String fuelRate = fuelRateField.getText().toString();
                String quantity = quantityField.getText().toString();
                String location = locationField.getText().toString();
                // Database errors are swallowed, and the database is always closed in finally, so
                // a local write failure does not stop the delayed step.
                SQLiteDatabase database = ConnectDatabaseHelper.getInstance(receiptHelper.context).getWritableDatabase();
                ContentValues contentValues = new ContentValues();
                contentValues.put("totalCost", totalCost);
                contentValues.put("fuelPrice", fuelRate);
                contentValues.put("quantity", quantity);
                contentValues.put("address", location);
                try {
                    database.update("fueldiary", contentValues, "fuelLogId = ? ", new String[]{fuelLogId});
                } catch (SQLiteException sQLiteException) {
                    sQLiteException.getMessage();
                } finally {
                    database.close();
                }
            }
        }
        // Runs two seconds later whether or not the local update happened.
        new Handler().postDelayed(new DispatchRunnable(this, 1), 2000L);
    }

    /**
     * Clears a numeric field whose value is zero or less, such as "0.0" set by bindFuelLog, so
     * typing starts from empty. Blank or "." text is left alone.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        int id = v.getId();
        if (id == R.id.tv_billing_amount) {
            if (!TextUtils.isEmpty(billAmountField.getText().toString()) && !billAmountField.getText().toString().equals(".") && Float.parseFloat(billAmountField.getText().toString()) <= 0f) {
                billAmountField.setText("");
            }
        } else if (id == R.id.tv_fuel_rate) {
            if (!TextUtils.isEmpty(fuelRateField.getText().toString()) && !fuelRateField.getText().toString().equals(".") && Float.parseFloat(fuelRateField.getText().toString()) <= 0f) {
                fuelRateField.setText("");
            }
        } else if (id == R.id.tv_quantity && !TextUtils.isEmpty(quantityField.getText().toString()) && !quantityField.getText().toString().equals(".") && Float.parseFloat(quantityField.getText().toString()) <= 0f) {
            quantityField.setText("");
        }

        // Returning false lets the field handle the touch normally, so focus and cursor placement
        // still work.
        return false;
    }

}
