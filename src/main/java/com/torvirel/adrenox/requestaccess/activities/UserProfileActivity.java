/*
 * Runs a profile setup screen where the user sets a password, a four-digit PIN, names and a photo,
 * then saves them and moves on to the home screen. The User parcel from the launching intent is
 * changed in place by the confirm handler, by the image results and by the vehicle rename. That
 * same object then goes to saveProfile, is replaced by the reloaded user in onUserLoaded, and ends
 * in navigateToHome. A save runs from the confirm click (through getThemeAPI and a second click
 * when the theme flag is unset) to saveProfile, onSuccess, getUserInfo and onUserLoaded, while the
 * error callbacks dismiss the shared progress dialog and show a message. Location listeners
 * started in onCreate or onPermissionGranted are tracked in one list and removed in onDestroy.
 */
package com.torvirel.adrenox.requestaccess.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.torvirel.adrenox.alerts.activity.AdLocationListener;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.IndexListener;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.utils.LocationUtils;
import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.Shareable;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.requestaccess.interfaces.ErrorMessageListener;
import com.torvirel.adrenox.requestaccess.interfaces.VehicleClickListener;
import com.torvirel.adrenox.requestaccess.viewmodels.SessionViewModel;
import com.torvirel.adrenox.requestaccess.viewmodels.UserInfoViewModel;
import com.torvirel.adrenox.servicelistmanager.interfaces.ServiceListResultListener;
import com.torvirel.adrenox.servicelistmanager.models.ElementList;
import com.torvirel.adrenox.servicelistmanager.models.SLMActiveFeatureListResponse;
import com.torvirel.adrenox.servicelistmanager.viewmodels.ServiceListViewModel;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.CVDriverHomeActivity;
import com.torvirel.cv.common.activities.CVOwnerHomeScreenActivity;
import com.torvirel.cv.common.utils.CvUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.regex.Pattern;

/**
 * The activity itself is handed to the view models as the callback for every listener interface it
 * implements, so saves, user reloads and errors all come back through the methods below; several
 * interface methods are left empty.
 */
public class UserProfileActivity extends BaseActivity implements VehicleClickListener, ResultCallback, View.OnClickListener, IndexListener, ActionListener, ErrorMessageListener, ServiceListResultListener, Shareable {
    public SessionViewModel profileViewModel;
    public EditText etPassword, etDisplayName, etEmailId, etPin, etFullName;
    public TextView tvErrorPin, tvErrorPassword;
    public ImageView ivUserProfilIcon, userpinviewpin, userpwdhide;
    public Button btnConfirm;
    /**
     * One static filter instance is shared by the password, email and display name fields, each
     * paired with its own length cap.
     */
    public static final InputCharFilter inputFilter = new InputCharFilter(5);
    public CircularImageView ivCircularImageView;
    /**
     * The gallery permission code and the gallery result code are both 1, and
     * onRequestPermissionsResult and onActivityResult each tell them apart only by which callback
     * runs.
     */
    public final int galleryPermissionRequest = 1;
    /**
     * Code 2 serves as the camera permission request and also as the result code for
     * CarDetailsActivity, so onActivityResult treats any result with code 2 as a vehicle rename.
     */
    public final int cameraPermissionRequest = 2;
    public final int galleryRequest = 1;
    /**
     * Copies of the field text kept by the text watchers; both start null, which keeps the confirm
     * button disabled until each field has text.
     */
    public String pin = null;
    public String password = null;
    public User user;
    public ProgressDialogCallback progressDialog;
    /**
     * Compiled once in onCreate. It accepts 6 to 20 characters from letters, digits and ASCII
     * punctuation, with at least one digit, one uppercase letter, one lowercase letter and one
     * symbol. "Abc12!" matches; "abc12!" fails for lack of an uppercase letter.
     */
    public Pattern pattern6;
    /**
     * Set in onVehicleSelected and read when CarDetailsActivity returns, to find which vehicle to
     * rename.
     */
    public int selectedVehicleIndex;
    public UserInfoViewModel requestAccessViewModel;
    /**
     * Passed to requestPermissionsWithRationale and matched in onPermissionGranted to restart
     * location updates.
     */
    private static final int LOCATION_REQ = 144;
    /**
     * Stay 0.0 until a provider has a last known fix in startLocationUpdates.
     */
    public double latitude = 0.0;
    public double longitude = 0.0;
    /**
     * The PIN keeps its numeric input type while toggled, so this flag, not the input type,
     * records whether the PIN is shown.
     */
    public boolean isPinVisible = false;
    /**
     * Holds every listener registered with the LocationManager so onDestroy can unregister each
     * one.
     */
    private final List<AdLocationListener> locationListeners = new ArrayList<>();
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userprofile);
        profileViewModel = new androidx.lifecycle.ViewModelProvider(this).get(SessionViewModel.class);
        requestAccessViewModel = new androidx.lifecycle.ViewModelProvider(this).get(UserInfoViewModel.class);
        ServiceListViewModel serviceListViewModel = new androidx.lifecycle.ViewModelProvider(this).get(ServiceListViewModel.class);
        // The launching intent must carry a "userObj" parcel; the methods below assume user is
        // non-null.
        user = getIntent().getParcelableExtra("userObj");
        // Clears any image data carried in with the user, so an image is sent only after one is
        // picked on this screen.
        user.setBase64imgformat(null);
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        progressDialog = ProgressDialogCallback.getInstance();
        pattern6 = Pattern.compile("^(?=.*[0-9])(?=.*[A-Z])(?=.*[a-z])(?=.*[!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~])[a-zA-Z0-9!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~]{6,20}$");
        TitleBarView titleBarView = findViewById(R.id.profile_titlebarview);
        etDisplayName = findViewById(R.id.etDisplayName);
        etFullName = findViewById(R.id.etFullName);
        etEmailId = findViewById(R.id.etRegisteredEmailId);
        etPassword = findViewById(R.id.etSetPassword);
        etPin = findViewById(R.id.etSetPin);
        // Numeric keypad with masked characters; the eye icon later swaps only the transformation
        // method.
        etPin.setInputType(InputType.TYPE_CLASS_NUMBER);
        etPin.setTransformationMethod(PasswordTransformationMethod.getInstance());
        btnConfirm = findViewById(R.id.profile_btn_confirm_next);
        tvErrorPassword = findViewById(R.id.tvErrorPassword);
        tvErrorPin = findViewById(R.id.tvErrorPin);
        ivUserProfilIcon = findViewById(R.id.userprofilemode);
        ivCircularImageView = findViewById(R.id.profile_img);
        userpinviewpin = findViewById(R.id.ivTogglePin);
        userpwdhide = findViewById(R.id.ivTogglePassword);
        userpwdhide.setOnClickListener(this);
        userpinviewpin.setOnClickListener(this);
        ImageView ivUserImage = findViewById(R.id.ivRegisteredEmailId);
        ImageView ivDisplayName = findViewById(R.id.ivDisplayName);
        ivUserImage.setOnClickListener(this);
        ivDisplayName.setOnClickListener(this);
        // InputFilter.LengthFilter(20) matches the 20-character upper bound in pattern6.
        etPassword.setFilters(new InputFilter[]{
                inputFilter,
                new InputFilter.LengthFilter(20)
        });
        etEmailId.setFilters(new InputFilter[]{
                inputFilter,
                new InputFilter.LengthFilter(100)
        });
        etDisplayName.setFilters(new InputFilter[]{
                inputFilter,
                new InputFilter.LengthFilter(45)
        });

        String backBarTitile = getString(R.string.profile_title);
        if (backBarTitile != null)
            titleBarView.titleText.setText(backBarTitile);
        titleBarView.backIcon.setImageResource(R.drawable.ic_arrow_18);
        titleBarView.fleetIcon.setVisibility(View.VISIBLE);
        titleBarView.addIcon.setVisibility(View.GONE);
        findViewById(R.id.img_back).setOnClickListener(this);
        // The password copy is taken after the edit, so updateConfirmButtonState sees the new
        // text, and any old error is hidden as soon as the user types.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                password = s.toString();
                updateConfirmButtonState(UserProfileActivity.this);
                tvErrorPassword.setVisibility(View.GONE);
            }
        });
        // The PIN is read in onTextChanged rather than afterTextChanged, but the edit is already
        // applied at that point, so the button state reflects the new text.
        etPin.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                pin = etPin.getText().toString();
                updateConfirmButtonState(UserProfileActivity.this);
                tvErrorPin.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Each prefilled value is trimmed; a null display name, customer name or email here would
        // throw.
        etDisplayName.setText(user.getDisplayname().trim());
        etFullName.setText(user.getCustomerName().trim());
        etEmailId.setText(user.getEmail().trim());

        // Starts disabled because pin and password are both null; the watchers enable it once both
        // fields have text.
        btnConfirm.setEnabled(false);
        btnConfirm.setAlpha(0.5f);
        btnConfirm.setOnClickListener(v -> {
            // Empty checks run first so both errors can show at once. A non-empty PIN of other
            // than the 4 digits that the PIN screen takes reuses the "not empty" message.
            if (etPassword.getText().toString().equals("") || etPin.getText().toString().equals("")) {

                if (etPassword.getText().toString().equals("")) {
                    tvErrorPassword.setVisibility(View.VISIBLE);
                    tvErrorPassword.setText(getString(R.string.sf_password_not_empty));
                }
                if (etPin.getText().toString().equals("")) {
                    tvErrorPin.setVisibility(View.VISIBLE);
                    tvErrorPin.setText(getString(R.string.sf_pin_not_empty));
                }
            } else if (!etPin.getText().toString().equals("") && etPin.getText().toString().length() != 4) {
                tvErrorPin.setVisibility(View.VISIBLE);
                tvErrorPin.setText(getString(R.string.sf_pin_not_empty));

            } else if (!pattern6.matcher(etPassword.getText().toString()).matches()) {
                tvErrorPassword.setVisibility(View.VISIBLE);
                tvErrorPassword.setText(getString(R.string.sf_password_not_empty));

            } else {
                // The password goes as password and its confirmation, the PIN as pin.
                user.setConfirmpassword(etPassword.getText().toString());
                user.setPassword(etPassword.getText().toString());
                user.setPin(etPin.getText().toString());
                // When the theme flag is unset, getThemeAPI sets it and clicks this button again,
                // and that second pass takes the else branch below.
                if (!EncryptedPreferences.getInstance().getIsThemeSet(this, "isThemeSet")) {
                    getThemeAPI(user);
                } else {
                    user.setFirstname(etFullName.getText().toString());
                    // The first name is the text before the first space, and the last name is the
                    // rest, trimmed. "Ravi Kumar Singh" gives "Ravi" and "Kumar Singh". Without a
                    // space, the whole text is the first name and the last name is empty.
                    int nameSpace = user.getFirstname().indexOf(" ");
                    user.setFirstname(nameSpace < 0 ? user.getFirstname() : user.getFirstname().substring(0, nameSpace));
                    user.setLastname(etFullName.getText().toString());
                    user.setLastname(nameSpace < 0 ? "" : user.getLastname().substring(nameSpace).trim());
                    user.setDisplayname(etDisplayName.getText().toString());
                    // The spinner stays up until onUserLoaded, onFailure3, onError or
                    // onRequestRejected dismisses it.
                    progressDialog.showCircularProgress(this);
                    // On success the view model calls onSuccess on this activity.
                    requestAccessViewModel.saveProfile(user, this);
                }
            }
        });
        ivCircularImageView.setOnClickListener(new androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler(UserProfileActivity.this, 24));
        // Check Gps and Check GPS Enabled or Not
        if (LocationUtils.isGpsEnabled(this)) {
            if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                startLocationUpdates(this);
            } else {
                requestPermissionsWithRationale(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, R.string.location_permission, LOCATION_REQ);
            }
        } else {
            // With GPS off, a high accuracy request with a 3000 ms interval is checked against the
            // device settings so that Play services can offer to turn location on.
            LocationRequest mLocationRequestHighAccuracy = LocationRequest.create();
            mLocationRequestHighAccuracy.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            mLocationRequestHighAccuracy.setInterval(3000);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequestHighAccuracy);

            SettingsClient settingsClient = LocationServices.getSettingsClient(this);
            Task<LocationSettingsResponse> task = settingsClient.checkLocationSettings(builder.build());

            task.addOnSuccessListener(this, locationSettingsResponse -> {
                //all location settings are satisfied. The client can initialize start location updates here
            });
            // Only a ResolvableApiException can show the system dialog; any other failure is
            // ignored and no updates start.
            task.addOnFailureListener(this, e -> {
                if (e instanceof ResolvableApiException) {
                    try {
                        //prompt the user on-to enable the location
                        ResolvableApiException resolvableApiException = (ResolvableApiException) e;
                        resolvableApiException.startResolutionForResult(UserProfileActivity.this, 10001);
                    } catch (IntentSender.SendIntentException sendIntentException) {
                        sendIntentException.printStackTrace();
                    }
                }
            });

        }
    }

    /**
     * Static and given the activity explicitly, so both text watchers call it the same way. The
     * button is enabled and fully opaque only when both copies are non-empty, and half transparent
     * otherwise.
     */
    public static void updateConfirmButtonState(UserProfileActivity userProfileActivity) {
        if (TextUtils.isEmpty(userProfileActivity.password) || TextUtils.isEmpty(userProfileActivity.pin)) {
            userProfileActivity.btnConfirm.setEnabled(false);
            userProfileActivity.btnConfirm.setAlpha(0.5f);
        } else {
            userProfileActivity.btnConfirm.setEnabled(true);
            userProfileActivity.btnConfirm.setAlpha(1.0f);
        }
    }

    @Override
    public final void onAction2() {
    }

    @Override
    public final void onActivityResult(int requestcode, int resultcode, Intent imageReturnedIntent) {
        super.onActivityResult(requestcode, resultcode, imageReturnedIntent);
        // Photo results are used only with RESULT_OK, while the vehicle rename check further down
        // runs for any result code.
        if (resultcode == Activity.RESULT_OK) {
            if (requestcode == galleryRequest) {
                Bitmap bitmap = null;
                if (imageReturnedIntent != null) {
                    try {
                        // Loads the full image at the URI returned by the chooser; a read failure
                        // leaves the bitmap null and the method returns before touching the view
                        // or the user.
                        bitmap = MediaStore.Images.Media.getBitmap(getApplicationContext().getContentResolver(), imageReturnedIntent.getData());
                    } catch (IOException e) {
                        e.getMessage();
                    }
                }
                if (bitmap == null) {
                    return;
                }
                ivCircularImageView.setImageBitmap(bitmap);
                ivCircularImageView.setBorderColor(Color.WHITE);
                ivCircularImageView.setBorderWidth(5);
                ivUserProfilIcon.setImageDrawable(getDrawable(2131233578));
                // Scaled to exactly 250 by 250 without keeping the aspect ratio, so a 1000 by 500
                // picture is squashed to a square before Base64 encoding.
                Bitmap resized = Bitmap.createScaledBitmap(bitmap, 250, 250, false);
                if (resized != null) {
                    // Only the resized copy is encoded; the file name and type fields sent with
                    // the user are fixed values.
                    String sfBase64imgformat = CommonHelper.bitmapToBase64(resized);
                    user.setBase64imgformat(sfBase64imgformat);
                    user.setFileName("userProfileImage");
                    user.setFileType("jpg");
                } else {
                    user.setBase64imgformat(null);
                    user.setFileName(null);
                    user.setFileType(null);
                }
            } else if (requestcode == 0) {
                Bitmap photo = (Bitmap) imageReturnedIntent.getExtras().get("data");
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The JPEG at quality 60 is written to a file named by the current time in
                // milliseconds, but the profile image uses the thumbnail bitmap, not that file.
                photo.compress(Bitmap.CompressFormat.JPEG, 60, bytes);
                File destination = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
                try (FileOutputStream fo = new FileOutputStream(destination)) {
                    destination.createNewFile();
                    fo.write(bytes.toByteArray());
                    fo.close();
                } catch (FileNotFoundException e) {
                    e.getMessage();
                } catch (IOException e) {
                    e.getMessage();
                }
                ivCircularImageView.setImageBitmap(photo);
                ivCircularImageView.setBorderColor(Color.WHITE);
                ivCircularImageView.setBorderWidth(5);
                ivUserProfilIcon.setImageDrawable(getDrawable(2131233578));
                // Same 250 by 250 scaling and encoding as the gallery branch.
                Bitmap resized = Bitmap.createScaledBitmap(photo, 250, 250, false);
                if (resized != null) {
                    String sfBase64imgformat = CommonHelper.bitmapToBase64(resized);
                    user.setBase64imgformat(sfBase64imgformat);
                    user.setFileName("userProfileImage");
                    user.setFileType("jpg");
                } else {
                    user.setBase64imgformat(null);
                    user.setFileName(null);
                    user.setFileType(null);
                }
            }
        }
        // Vehicle name edited in CarDetailsActivity
        if (requestcode == cameraPermissionRequest) {
            if (imageReturnedIntent != null) {
                Vehicle vehicle = imageReturnedIntent.getParcelableExtra("vehicle_displayname");
                // Replaces only the name of the vehicle picked in onVehicleSelected; the returned
                // extra must hold a Vehicle or this line throws.
                user.getVehicleList().get(selectedVehicleIndex).setVehicleName(vehicle.getVehicleName());
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each icon acts on one control: the email and display name icons focus their field and
        // force the keyboard open, and the back icon goes to the login screen with a cleared task.
        switch (v.getId()) {
            case R.id.ivRegisteredEmailId:
                etEmailId.requestFocus();
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                break;
            case R.id.ivDisplayName:
                etDisplayName.requestFocus();
                ((InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
                break;
            case R.id.img_back:
                Intent back = new Intent(this, LoginSignActivity.class);
                // Clearing the task drops this screen, so the login screen starts fresh and back
                // cannot return here.
                back.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(back);
                break;
            case R.id.ivTogglePassword:

                // The field counts as hidden only when its input type is exactly text plus
                // password variation; then it becomes plain text, and otherwise it goes back to
                // the password variation.
                if (etPassword.getInputType() == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD)) {
                    userpwdhide.setImageResource(R.drawable.ic_toggle_visible_18);
                    etPassword.setInputType(InputType.TYPE_CLASS_TEXT);

                } else {
                    userpwdhide.setImageResource(R.drawable.ic_toggle_invisible_18);
                    etPassword.setInputType(EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD);

                }

                // Changing the input type can move the cursor, so it is put back at the end of the
                // text.
                etPassword.setSelection(etPassword.getText().length());
                break;
            case R.id.ivTogglePin:

                // Swapping the transformation method shows or masks the digits while the numeric
                // keypad stays in use.
                if (!isPinVisible) {
                    userpinviewpin.setImageResource(R.drawable.ic_toggle_visible_18);
                    etPin.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                } else {
                    userpinviewpin.setImageResource(R.drawable.ic_toggle_invisible_18);
                    etPin.setTransformationMethod(PasswordTransformationMethod.getInstance());

                }
                etPin.setSelection(etPin.getText().length());
                isPinVisible = !isPinVisible;
                break;
        }
    }

    /**
     * Registers a listener on every enabled provider at 1000 ms and 0 AlertDialog.Builder. Each provider's last
     * known fix overwrites latitude and longitude, so the last provider with a fix wins. Every
     * call adds new listeners.
     */
    @SuppressLint("MissingPermission")
    public final void startLocationUpdates(Context context) {
        LocationManager mLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only enabled providers are listed; with none, no listener is registered and the
        // coordinates stay unchanged.
        List<String> providers = mLocationManager.getProviders(true);
        for (String provider : providers) {
            // The permission check repeats for each provider, so without either location
            // permission the rationale request can be sent once per provider.
            if (checkSelfPermission(android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || checkSelfPermission(android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                AdLocationListener locationListener = new AdLocationListener(this, 6);
                locationListeners.add(locationListener);
                mLocationManager.requestLocationUpdates(provider, 1000, 0, locationListener);
                Location maybeLocation = mLocationManager.getLastKnownLocation(provider);
                if (maybeLocation != null) {
                    latitude = maybeLocation.getLatitude();
                    longitude = maybeLocation.getLongitude();
                }
            } else {
                requestPermissionsWithRationale(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION}, R.string.location_permission, LOCATION_REQ);
            }
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        // Only LOCATION_REQ is handled; other codes granted through this callback do nothing here.
        switch (requestCode) {
            case LOCATION_REQ:
                startLocationUpdates(this);
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Block screenshots and screen recording while this screen is visible
        if (getWindow() != null) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    /**
     * FLAG_SECURE is cleared once the screen is no longer visible and set again in onResume.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (getWindow() != null) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    @Override
    public void onDestroy() {
        // Each listener added in startLocationUpdates, including extra ones from repeated calls,
        // is removed before the activity is torn down.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (AdLocationListener locationListener : locationListeners) {
            locationManager.removeUpdates(locationListener);
        }
        locationListeners.clear();
        super.onDestroy();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // Only the first grant result is checked. The gallery chooser returns with request
            // code 1, which onActivityResult reads as a gallery pick.
            if (requestCode == galleryPermissionRequest) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent pictureActionIntent = new Intent();
                    pictureActionIntent.setType("image/*");
                    pictureActionIntent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(pictureActionIntent, "Select File"), galleryRequest);
                }
            }
            // The capture result comes back with request code 0 and is handled by the camera
            // branch of onActivityResult.
            if (requestCode == cameraPermissionRequest) {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent cameraActionIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    startActivityForResult(cameraActionIntent, 0);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * The first save of a profile: the theme is recorded as set, and the confirm button runs again
     * so the profile is saved through the usual path.
     */
    public final void getThemeAPI(User user) {
        // Keeps the passed user as the current one; the second confirm click then writes the
        // password, PIN and names into it again from the fields.
        this.user = user;
        try {
            EncryptedPreferences.putBoolean(this, "isThemeSet", true);
        } catch (PreferenceNotFoundException e) {
            e.printStackTrace();
        }
        // The click runs synchronously, with the theme flag now set, so this pass reaches
        // saveProfile.
        btnConfirm.performClick();
    }

    @Override
    public final void onSuccess() {
        // Called after saveProfile succeeds; the application's JWT token fetches the stored user,
        // which arrives in onUserLoaded.
        requestAccessViewModel.getUserInfo(MahindraApplication.getInstance().getJwtToken(), this);
    }

    @Override
    public final void onFailure3(String error) {
        // Skipped while finishing, so no dialog or message is attached to a closing window.
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing) {
                progressDialog.dismissCircularProgress();
            }
            // When the error text splits into exactly two parts, they are joined with no
            // separator; any other count shows the raw text.
            ArrayList hii = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
            if (hii.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) hii.get(0) + (String) hii.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, error, true, 6);
            }
        }
    }

    @Override
    public final void onUserLoaded(User user) {
        // The reloaded user replaces the edited copy, so the later home navigation uses the
        // server's data.
        this.user = user;
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing) {
                progressDialog.dismissCircularProgress();
            }
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.profile_created_success), "", true, false, getString(R.string.ok), true);
            // After 2050 ms the timer runs the delayed action task for this activity; the success
            // alert is shown first.
            final Timer t = new Timer();
            t.schedule(new DelayedActionTask(this, t, 9), 2050);
        }
    }

    @Override
    public final void onRequestRejected(String msg) {
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing) {
                progressDialog.dismissCircularProgress();
            }
            // "Not Found" is matched ignoring case and shows the vehicle-not-found alert instead
            // of the split error message.
            if (msg.equalsIgnoreCase("Not Found"))
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(UserProfileActivity.this, "", getString(R.string.cv_vehicle_not_found), "", false, true, getString(R.string.closetxt), true);
            else {
                ArrayList hii = okhttp3.internal.platform.SharedHelpers.errorMessages(msg);
                if (hii.size() == 2) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) hii.get(0) + (String) hii.get(1), true, 6);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, msg, true, 6);
                }
            }
        }
    }

    @Override
    public final void onActiveFeatureListLoaded(SLMActiveFeatureListResponse activeFeatureListResponse) {
        // The first data model entry must exist and have a parent node name; otherwise the package
        // is stored as "SILVER" and the subscription flag passed on is false.
        if (activeFeatureListResponse != null && activeFeatureListResponse.getDataModel() != null && !activeFeatureListResponse.getDataModel().isEmpty() && activeFeatureListResponse.getDataModel().get(0).getParentNodeName() != null) {
            try {
                EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "ACTIVEPACKAGE", activeFeatureListResponse.getDataModel().get(0).getParentNodeName());
                HashSet<String> featureSet = new HashSet<>();
                // Element codes of the first entry only go into a set, so repeated codes are
                // stored once.
                for (ElementList element : activeFeatureListResponse.getDataModel().get(0).getElementList()) {
                    featureSet.add(element.getElementCode());
                }
                EncryptedPreferences.getInstance().putStringSet(MahindraApplication.appContext, featureSet);
            } catch (PreferenceNotFoundException e) {
            }
            // The image data moves into the application's userName field and is cleared from the
            // user before the user is passed on.
            MahindraApplication.getInstance().userName = user.getBase64imgformat();
            user.setBase64imgformat(null);
            navigateToHome(user, true);
        } else {
            try {
                EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "ACTIVEPACKAGE", "SILVER");
            } catch (PreferenceNotFoundException e) {
            }
            navigateToHome(user, false);
        }
    }

    @Override
    public final void onIndexSelected(int index) {
    }

    @Override
    public final void onIndexChanged(int index) {
    }

    @Override
    public final void onVehicleSelected(int index) {
        // Stored before CarDetailsActivity starts, so the rename result in onActivityResult
        // updates the vehicle at this position.
        selectedVehicleIndex = index;
        User userObj = this.user;
        Intent selectedVehicle = new Intent(this, CarDetailsActivity.class);
        // CarDetailsActivity gets a copy of the whole vehicle list plus the chosen position, and
        // the result uses request code 2.
        selectedVehicle.putParcelableArrayListExtra("vehiclelist", new ArrayList<>(userObj.getVehicleList()));
        selectedVehicle.putExtra("SelectecPosition", index);
        selectedVehicle.putExtra("screenname", "user");
        startActivityForResult(selectedVehicle, cameraPermissionRequest);

    }

    /**
     * The system back key is ignored here; only the back icon leaves this screen, by going to the
     * login screen.
     */
    @Override
    public final void onBackPressed() {
        // do nothing.
    }


    @Override
    public final void onError(String errorMessage) {
        if (!isFinishing()) {
            if (progressDialog != null && progressDialog.isShowing) {
                progressDialog.dismissCircularProgress();
            }
            // Same two-part join rule as onFailure3.
            ArrayList hii = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
            if (hii.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) hii.get(0) + (String) hii.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
            }
        }
    }

    public final void navigateToHome(User user, boolean
            isSubscriptionActive) {
        // Clears the image folder and empties the device and FCM tokens before the user's details
        // are copied into application fields.
        CvUtils.clearImageFolder();
        MahindraApplication.getInstance().deviceToken = "";
        MahindraApplication.getInstance().fcmToken = "";
        // Each copy is guarded separately, so a null user or a null field leaves that application
        // value as it was.
        if (user != null && (user.getDisplayname() != null))
            MahindraApplication.getInstance().userEmail = user.getDisplayname();
        if (user != null && (user.getMobilenumber() != null))
            MahindraApplication.getInstance().mobileNumber = user.getMobilenumber();
        // Only the first vehicle's model and model name are stored, in the application fields
        // userMobile and userLanguage.
        if (user != null && (user.getVehicleList() != null && user.getVehicleList().size() > 0)) {
            MahindraApplication.getInstance().userMobile = user.getVehicleList().get(0).getModel();
            MahindraApplication.getInstance().userLanguage = user.getVehicleList().get(0).getModelName();
        }
        if (user != null && (user.getDriverId() != null))
            MahindraApplication.getInstance().lastRequestCode = user.getDriverId();

        // The login screen's rule picks the home screen, the stored role and the subscription flag.
        Intent home = LoginSignActivity.homeIntent(this, user, isSubscriptionActive);
        // New task plus clear task removes this screen and anything under it, and finish ends this
        // instance as well.
        home.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(home);
        finish();

    }

    /**
     * Shows a cancelable dialog with one "OK" button, whose listener is a DialogDismissListener
     * built with the argument 2.
     */
    public final void showOkDialog(String message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setMessage(message);
        dialogBuilder.setCancelable(true);
        DialogDismissListener dialogDismissListener = new DialogDismissListener(2);
        dialogBuilder.setPositiveButton("OK", dialogDismissListener);
        dialogBuilder.create().show();
    }
}
