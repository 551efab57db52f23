/*
 * Shows a driver's profile for review, lets the driver set a password and fill up to three extra
 * emergency contacts, then sends the result to the server. onCreate reads a User from the
 * launching intent, fills mostly disabled fields from its driver data, and loads the profile and
 * licence images with Glide. Extra contact slots open through a bottom sheet whose choice comes
 * back through onPairResult. The save branch of onClick validates the form and sends a
 * UserAccessRequest; onSuccess then reloads user info, and onUserLoaded confirms and schedules a
 * delayed task. Location listeners added in onPermissionGranted supply the coordinates sent with
 * the request and are removed in onDestroy.
 */
package com.torvirel.cv.loginsign.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.gms.internal.vision.ViewHelpers;
import com.torvirel.adrenox.alerts.activity.AdLocationListener;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.models.User;
import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.remote.activities.MultiCallback;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.requestaccess.interfaces.ErrorMessageListener;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.requestaccess.requests.UserAccessRequest;
import com.torvirel.adrenox.requestaccess.viewmodels.SessionViewModel;
import com.torvirel.adrenox.requestaccess.viewmodels.UserInfoViewModel;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.DriverDataModel;
import com.torvirel.cv.common.responses.EmergencyContactData;
import com.torvirel.cv.common.responses.models.ContactInfo;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.drivermanagement.activity.DriverManagementFullImageActivity;
import com.torvirel.cv.drivermanagement.fragment.AddDriverDeetailsBottomSheetFragment;
import com.torvirel.cv.drivermanagement.listener.PairResultListener;
import com.torvirel.cv.drivermanagement.requests.DriverRequest;
import com.torvirel.cv.driverprofile.activity.ContactProfileActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.internal.platform.SharedHelpers;

public class UserProfileDriverActivity extends BaseActivity implements View.OnClickListener, PairResultListener, ResultCallback, ErrorMessageListener {
    /**
     * Last known latitude from onPermissionGranted; it stays 0.0 if no provider ever gave a fix,
     * and is sent as part of the location string at save.
     */
    public double latitude;
    /**
     * Every listener registered for location updates is kept here so onDestroy can unregister each
     * one.
     */
    private final List<AdLocationListener> locationListeners = new ArrayList<>();
    public double longitude;
    public EditText fullNameEdit, mobileNo1Edit, mobileNo2Edit, emailEdit;
    public EditText emergencyContactNameEdit, emergencyContactNumberEdit, expiryDateEdit, emergencyContactName1Edit, emergencyContactNumber1Edit;
    public ImageView licenceImage, licenceImageBack;
    public CircularImageView profileImage;
    public Button saveButton;
    /**
     * Stays 0 unless the intent's user carries driver data; the save branch of onClick does
     * nothing while it is not positive.
     */
    public int driverId;
    public EditText emergencyContactEnableEdit, emergencyContactEnable3Edit, emergencyContactEnable4Edit, emergencyContactEnable5Edit, dobEdit;
    public EditText emergencyContactName3Edit, emergencyContactName4Edit, emergencyContactName5Edit, emergencyContactNumber3Edit, emergencyContactNumber4Edit, emergencyContactNumber5Edit;
    /**
     * Registered as a field initializer because AndroidX requires result launchers to be
     * registered before the activity reaches STARTED; onPairResult launches it for the "contact"
     * choice.
     */
    public final androidx.activity.result.ActivityResultLauncher contactProfileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new MultiCallback(this, 10));

    /**
     * Holds licence image links under "first_image" and "second_image", filled only for non-empty
     * links in onCreate and read back when building the save request.
     */
    public final HashMap imageUrls = new HashMap<>();
    /**
     * Static, so one filter instance is shared by every instance of this screen; applied to the
     * name and password fields.
     */
    public static final InputCharFilter characterFilter = new InputCharFilter(15);
    public static final InputCharFilter emailFilter = new InputCharFilter(16);
    public Pattern passwordPattern;
    public EditText passwordEdit;
    public ImageView togglePasswordImage;
    public TextView passwordErrorText;

    /**
     * base64Image keeps the driver's encoded profile image so it is sent back unchanged on save;
     * dob keeps the raw date string from the model, while the field shows a formatted copy.
     */
    public String base64Image, dob;
    public User user;
    public SessionViewModel signUpViewModel;
    public UserInfoViewModel driverViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvadd_driver);

        // Both view models are scoped to this activity through ViewModelProvider, so they outlive
        // configuration changes of the screen.
        signUpViewModel = new androidx.lifecycle.ViewModelProvider(this).get(SessionViewModel.class);
        driverViewModel = new androidx.lifecycle.ViewModelProvider(this).get(UserInfoViewModel.class);

        // user is assigned only when the intent carries a "userObj" extra; the rest of onCreate
        // and the click handlers dereference it, so this screen expects to be launched with that
        // extra.
        if (getIntent() != null && getIntent().hasExtra("userObj")) {
            user = getIntent().getParcelableExtra("userObj");
        }

        TitleBarView rTopBar = findViewById(R.id.title_bar_add_driver);
        rTopBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.my_profile_title), false);

        // Password: 6 to 20 characters with at least one digit, one upper-case letter,
        // one lower-case letter and one special character
        passwordPattern = Pattern.compile( "^(?=.*[0-9])(?=.*[A-Z])(?=.*[a-z])(?=.*[!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~])[a-zA-Z0-9!\"#$%&'()*+,-./:;<=>?@\\[\\]^_`{|}~]{6,20}$" );

        // init views
        // disable by default
        fullNameEdit = findViewById(R.id.cv_dm_fullname);
        // Profile fields are shown read-only; only the password and the extra emergency contacts
        // are meant to be edited here.
        fullNameEdit.setEnabled(false);
        fullNameEdit.setFilters(new InputFilter[]{characterFilter, new InputFilter.LengthFilter(45)});

        mobileNo1Edit = findViewById(R.id.cv_dm_mobile_no1);
        mobileNo1Edit.setEnabled(false);

        mobileNo2Edit = findViewById(R.id.cv_dm_mobile_no2);
        mobileNo2Edit.setEnabled(false);

        emailEdit = findViewById(R.id.cv_dm_emailid);
        emailEdit.setEnabled(false);
        emailEdit.setFilters(new InputFilter[]{emailFilter, new InputFilter.LengthFilter(100)});

        emergencyContactNameEdit = findViewById(R.id.cv_dm_emergency_contact_name);
        emergencyContactNameEdit.setEnabled(false);

        emergencyContactName1Edit = findViewById(R.id.cv_dm_emergency_contact_name1);
        emergencyContactName1Edit.setEnabled(false);

        emergencyContactNumberEdit = findViewById(R.id.cv_dm_emergency_contact_number);
        emergencyContactNumberEdit.setEnabled(false);

        emergencyContactNumber1Edit = findViewById(R.id.cv_dm_emergency_contact_number1);
        emergencyContactNumber1Edit.setEnabled(false);

        ImageView imageAdd = findViewById(R.id.cv_dm_add_image);
        imageAdd.setVisibility(View.GONE);

        licenceImage = findViewById(R.id.licence_img);
        licenceImageBack = findViewById(R.id.licence_img_back);
        licenceImage.setOnClickListener(this);
        licenceImageBack.setOnClickListener(this);

        profileImage = findViewById(R.id.cv_dm_profile_image);

        saveButton = findViewById(R.id.cv_dm_save_btn);
        // The additional-number error label is disabled from the start and is not touched again in
        // this class.
        TextView additionalNoError = findViewById(R.id.cv_dm_error_esc_number);
        additionalNoError.setEnabled(false);

        emergencyContactEnableEdit = findViewById(R.id.cv_dm_emergency_contact_enable);
        emergencyContactEnableEdit.setEnabled(false);

        expiryDateEdit = findViewById(R.id.cv_dm_expiry_date);
        expiryDateEdit.setEnabled(false);


        // The second owner-contact slot stays hidden unless the driver data holds at least two
        // owner-added contacts.
        emergencyContactName1Edit.setVisibility(View.GONE);
        emergencyContactNumber1Edit.setVisibility(View.GONE);

        saveButton.setOnClickListener(this);
        dobEdit = findViewById(R.id.cv_dm_dob);

        LinearLayout llContact3 = findViewById(R.id.llContact3);
        LinearLayout llContact4 = findViewById(R.id.llContact4);
        LinearLayout llContact5 = findViewById(R.id.llContact5);
        LinearLayout llPassword = findViewById(R.id.llPassword);

        // The three extra-contact rows and the password row are visible, but each row's name and
        // number inputs start hidden behind its tap-to-add field.
        llContact3.setVisibility(View.VISIBLE);
        llContact4.setVisibility(View.VISIBLE);
        llContact5.setVisibility(View.VISIBLE);
        llPassword.setVisibility(View.VISIBLE);

        emergencyContactEnable3Edit = findViewById(R.id.cv_dm_emergency_contact_enable3);
        emergencyContactEnable4Edit = findViewById(R.id.cv_dm_emergency_contact_enable4);
        emergencyContactEnable5Edit = findViewById(R.id.cv_dm_emergency_contact_enable5);

        emergencyContactEnable3Edit.setOnClickListener(this);
        emergencyContactEnable4Edit.setOnClickListener(this);
        emergencyContactEnable5Edit.setOnClickListener(this);

        emergencyContactName3Edit = findViewById(R.id.cv_dm_emergency_contact_name3);
        emergencyContactName4Edit = findViewById(R.id.cv_dm_emergency_contact_name4);
        emergencyContactName5Edit = findViewById(R.id.cv_dm_emergency_contact_name5);
        emergencyContactName3Edit.setVisibility(View.GONE);
        emergencyContactName4Edit.setVisibility(View.GONE);
        emergencyContactName5Edit.setVisibility(View.GONE);

        emergencyContactNumber3Edit = findViewById(R.id.cv_dm_emergency_contact_number3);
        emergencyContactNumber4Edit = findViewById(R.id.cv_dm_emergency_contact_number4);
        emergencyContactNumber5Edit = findViewById(R.id.cv_dm_emergency_contact_number5);

        emergencyContactNumber3Edit.setVisibility(View.GONE);
        emergencyContactNumber4Edit.setVisibility(View.GONE);
        emergencyContactNumber5Edit.setVisibility(View.GONE);

        // Default licence placeholders are hidden; the real licence images are loaded later by
        // loadLicenseImage.
        findViewById(R.id.licence_img_default).setVisibility(View.GONE);
        findViewById(R.id.licence_img_back_default).setVisibility(View.GONE);

        passwordEdit = findViewById(R.id.etSetPassword);
        // The length filter caps input at 20 characters, the same upper bound the password pattern
        // accepts.
        passwordEdit.setFilters(new InputFilter[]{characterFilter, new InputFilter.LengthFilter(20)});
        togglePasswordImage = findViewById(R.id.ivTogglePassword);
        togglePasswordImage.setOnClickListener(this);
        passwordErrorText = findViewById(R.id.tvErrorPassword);

        passwordEdit.addTextChangedListener(new com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this, 28));

        // Tapping back goes through onClick, which restarts the login flow rather than simply
        // finishing this screen.
        ImageView imgBack = findViewById(R.id.img_back);
        imgBack.setOnClickListener(this);

        if (user.getDriverDataModel() != null) {
            DriverDataModel driverDataModel = user.getDriverDataModel();
            if (driverDataModel != null) {

                // driverId is set here and later decides whether saving is allowed at all.
                driverId = driverDataModel.getDriverId();
                fullNameEdit.setText(driverDataModel.getFirstName());
                mobileNo1Edit.setText(driverDataModel.getContact());
                mobileNo2Edit.setText(driverDataModel.getSecondaryContact());
                emailEdit.setText(driverDataModel.getEmail());
                // The expiry date is formatted only when present, so an empty or null value leaves
                // the field blank.
                if (!TextUtils.isEmpty(driverDataModel.getDlExpiryDate()))
                    expiryDateEdit.setText(CvUtils.formatDate(driverDataModel.getDlExpiryDate()));
                // A URL is preferred; the Base64 image is used only when imageUrl is null, and
                // loadProfileImage skips empty values in either case.
                if (driverDataModel.getImageUrl() != null)
                    loadProfileImage(driverDataModel.getImageUrl(), false);
                else
                    loadProfileImage(driverDataModel.getImage(), true);

                if (!TextUtils.isEmpty(driverDataModel.getDob())) {
                    dobEdit.setText(com.bumptech.glide.AppHelpers.formatDayMonthYear(driverDataModel.getDob()));
                    dob = driverDataModel.getDob();
                }

                // Each licence page is requested only if its link is non-empty; "first" and
                // "second" choose which target index the bitmap goes to.
                loadLicenseImage(driverDataModel.getDlLink(), "first");
                loadLicenseImage(driverDataModel.getDlLinkPageTwo(), "second");
                base64Image = driverDataModel.getImage();

                String expiryDate = driverDataModel.getDlExpiryDate();

                // Contacts are split by who added them: addedBy equal to "OWNER" (ignoring case)
                // goes to ownerList, and everything else, including a blank addedBy, goes to
                // extraDriverList.
                if (driverDataModel.getEmergencyContacts().size() > 0) {

                    ArrayList<EmergencyContactData> ownerList = new ArrayList<>();
                    ArrayList<EmergencyContactData> extraDriverList = new ArrayList<>();

                    for (int i = 0; i < driverDataModel.getEmergencyContacts().size(); i++) {
                        if (!TextUtils.isEmpty(driverDataModel.getEmergencyContacts().get(i).getAddedBy())) {
                            if (driverDataModel.getEmergencyContacts().get(i).getAddedBy().equalsIgnoreCase("OWNER"))
                                ownerList.add(new EmergencyContactData(driverDataModel.getEmergencyContacts().get(i).getName(), driverDataModel.getEmergencyContacts().get(i).getNumber(), driverDataModel.getEmergencyContacts().get(i).getAddedBy()));
                            else
                                extraDriverList.add(new EmergencyContactData(driverDataModel.getEmergencyContacts().get(i).getName(), driverDataModel.getEmergencyContacts().get(i).getNumber(), driverDataModel.getEmergencyContacts().get(i).getAddedBy()));
                        } else {
                            // A contact without addedBy is treated as driver-added, so it lands in
                            // one of the editable extra slots.
                            extraDriverList.add(new EmergencyContactData(driverDataModel.getEmergencyContacts().get(i).getName(), driverDataModel.getEmergencyContacts().get(i).getNumber(), driverDataModel.getEmergencyContacts().get(i).getAddedBy()));
                        }
                    }

                    // Only the first two owner contacts are shown: index 0 fills the primary
                    // fields and index 1 reveals the second pair; any further owner contacts are
                    // not displayed.
                    if (ownerList.size() > 0) {
                        for (int i = 0; i < ownerList.size(); i++) {

                            if (i == 0) {
                                emergencyContactNameEdit.setText(ownerList.get(i).getName());
                                emergencyContactNumberEdit.setText(ownerList.get(i).getNumber());
                            } else if (i == 1) {
                                // Showing the second owner pair replaces its tap-to-add field, the
                                // same way the showContactNFields methods do for slots 3 to 5.
                                emergencyContactEnableEdit.setVisibility(View.GONE);
                                emergencyContactName1Edit.setVisibility(View.VISIBLE);
                                emergencyContactNumber1Edit.setVisibility(View.VISIBLE);

                                emergencyContactName1Edit.setAlpha(1);
                                emergencyContactNumber1Edit.setAlpha(1);

                                emergencyContactName1Edit.setText(ownerList.get(i).getName());
                                emergencyContactNumber1Edit.setText(ownerList.get(i).getNumber());
                            }
                        }
                    }

                    // Driver-added contacts map in order to slots 3, 4 and 5, revealing each slot
                    // they use; a fourth or later entry is dropped. Example: [OWNER A, blank B,
                    // OWNER C, DRIVER D] puts A in primary, C in slot 1, B in slot 3 and D in slot
                    // 4.
                    if (extraDriverList.size() > 0) {

                        for (int i = 0; i < extraDriverList.size(); i++) {

                            if (i == 0) {
                                showContact3Fields();
                                emergencyContactName3Edit.setText(extraDriverList.get(i).getName());
                                emergencyContactNumber3Edit.setText(extraDriverList.get(i).getNumber());

                            } else if (i == 1) {
                                showContact4Fields();
                                emergencyContactName4Edit.setText(extraDriverList.get(i).getName());
                                emergencyContactNumber4Edit.setText(extraDriverList.get(i).getNumber());
                            } else if (i == 2) {
                                showContact5Fields();
                                emergencyContactName5Edit.setText(extraDriverList.get(i).getName());
                                emergencyContactNumber5Edit.setText(extraDriverList.get(i).getNumber());
                            }
                        }

                    }
                }

                // Links are stored only when non-empty, so the save request lists just the licence
                // pages that exist.
                if (driverDataModel.getDlLink() != null && !driverDataModel.getDlLink().isEmpty()) {
                    imageUrls.put("first_image", driverDataModel.getDlLink());
                }
                if (driverDataModel.getDlLinkPageTwo() != null && !driverDataModel.getDlLinkPageTwo().isEmpty()) {
                    imageUrls.put("second_image", driverDataModel.getDlLinkPageTwo());
                }
            }
        }

        // For roles 4 and 2 the licence, expiry and vehicle sections are hidden; other roles see
        // them.
        if (user.getRole() == 4 || user.getRole() == 2) {
            findViewById(R.id.license_layout).setVisibility(View.GONE);
            findViewById(R.id.expiry_layout).setVisibility(View.GONE);
            findViewById(R.id.vehicle_layout).setVisibility(View.GONE);
        }

    }

    @Override
    public final void onDestroy() {
        // Drops the two bitmaps held on the shared application instance so they are not kept alive
        // after this screen is gone.
        super.onDestroy();
        MahindraApplication.getInstance().bitmapG0 = null;
        MahindraApplication.getInstance().bitmapH0 = null;
        // Unregisters every listener added in onPermissionGranted and empties the list, so no
        // location updates keep arriving for a destroyed activity.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        for (AdLocationListener listener : locationListeners) {
            locationManager.removeUpdates(listener);
        }
        locationListeners.clear();
    }

    /**
     * Receives the bottom sheet's choice: "contact" opens the contact picker for the given page,
     * and "manual" reveals the fields of slot "3", "4" or "5"; other values and an empty type are
     * ignored.
     */
    @Override
    public final void onPairResult(String type, String value) {

        if (!TextUtils.isEmpty(type)) {

            if (type.equals("contact")) {
                Intent intent = new Intent(this, ContactProfileActivity.class);
                // The page number travels with the intent as "pageNo" so the picker result can be
                // matched back to its slot.
                intent.putExtra("pageNo", value);
                contactProfileLauncher.launch(intent);
            }

            if (type.equals("manual") && !TextUtils.isEmpty(value)) {

                // Comparison ignores case, but only the exact strings "3", "4" and "5" reveal a
                // slot.
                if (value.equalsIgnoreCase("3")) {

                    showContact3Fields();

                } else if (value.equalsIgnoreCase("4")) {

                    showContact4Fields();

                } else if (value.equalsIgnoreCase("5")) {

                    showContact5Fields();
                }

            }
        }

    }

    /**
     * Swaps the slot's tap-to-add field for its name and number inputs; alpha is set to 1 so the
     * inputs draw fully opaque whatever alpha they had before.
     */
    public final void showContact3Fields() {
        emergencyContactEnable3Edit.setVisibility(View.GONE);
        emergencyContactName3Edit.setVisibility(View.VISIBLE);
        emergencyContactNumber3Edit.setVisibility(View.VISIBLE);

        emergencyContactName3Edit.setAlpha(1);
        emergencyContactNumber3Edit.setAlpha(1);
    }

    public final void showContact4Fields() {

        emergencyContactEnable4Edit.setVisibility(View.GONE);
        emergencyContactName4Edit.setVisibility(View.VISIBLE);
        emergencyContactNumber4Edit.setVisibility(View.VISIBLE);

        emergencyContactName4Edit.setAlpha(1);
        emergencyContactNumber4Edit.setAlpha(1);
    }

    public final void showContact5Fields() {
        emergencyContactEnable5Edit.setVisibility(View.GONE);
        emergencyContactName5Edit.setVisibility(View.VISIBLE);
        emergencyContactNumber5Edit.setVisibility(View.VISIBLE);

        emergencyContactName5Edit.setAlpha(1);
        emergencyContactNumber5Edit.setAlpha(1);
    }

    /**
     * identifier true means image holds Base64 data that is decoded to bytes before loading; false
     * means it is a location Glide can load directly. Android's Base64.decode throws
     * IllegalArgumentException on malformed input. The memory cache is skipped and only the
     * fetched source data is cached on disk.
     */
    public final void loadProfileImage(String image, boolean identifier) {
        if (!TextUtils.isEmpty(image)) {
            if (identifier) {
                RequestBuilder<Drawable> drawableRequestBuilde = com.bumptech.glide.Glide.with(this).load(Base64.decode(image, Base64.DEFAULT)).skipMemoryCache(true).fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA);
                drawableRequestBuilde.into(profileImage);
            } else {
                RequestBuilder<Drawable> drawableRequestBuilde = com.bumptech.glide.Glide.with(this).load(image).skipMemoryCache(true).fitCenter().diskCacheStrategy(DiskCacheStrategy.DATA);
                drawableRequestBuilde.into(profileImage);
            }
        }
    }


    /**
     * Runs once location permission is granted under request code 144 and starts updates from
     * every enabled provider.
     */
    @Override
    public final void onPermissionGranted(int requestCode) {
        // request location updates once the location permission is granted
        if (requestCode == 144) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            // getProviders(true) returns only enabled providers, so with location off the loop
            // does not run and the coordinates stay 0.0.
            List<String> providers = locationManager.getProviders(true);

            for (String provider : providers) {
                // If neither fine nor coarse permission is held, permission is requested again and
                // this provider is skipped instead of registering a listener.
                if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    requestPermissionsWithRationale(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, R.string.location_permission, 144);
                    continue;
                }
                AdLocationListener listener = new AdLocationListener(this, 10);
                locationListeners.add(listener);
                // Asks for an update every 1000 ms with no minimum distance; each listener is kept
                // in locationListeners so onDestroy can remove it.
                locationManager.requestLocationUpdates(provider, 1000L, 0.0F, listener);
                @SuppressLint("MissingPermission") Location l = locationManager.getLastKnownLocation(provider);
                // Each provider with a last known fix overwrites the coordinates, so the last such
                // provider in the list wins; for example, a GPS fix followed by a network fix
                // keeps the network values.
                if (l != null) {
                    latitude = l.getLatitude();
                    longitude = l.getLongitude();
                }
            }

        }
    }

    @Override
    public void onClick(View view) {

        // Save runs the checks in order and stops at the first failure with an alert: password
        // present, password matching passwordPattern, then for slots 3, 4 and 5 in turn a name
        // without a number, a number without a name, or a trimmed number shorter than 10
        // characters.
        if (view.getId() == R.id.cv_dm_save_btn) {

            if (ViewHelpers.isBlank(passwordEdit)) {
                ScreenHelpers.showCommonAlert(UserProfileDriverActivity.this,
                        "",
                        getResources().getString(R.string.password_field),
                        "",
                        false,
                        true,
                        getResources().getString(R.string.ok), true);

            } else {

                // The password is trimmed before matching, so leading or trailing spaces never
                // count toward the 6 to 20 characters.
                String policyPassword = passwordEdit.getText().toString().trim();
                Matcher match = passwordPattern.matcher(policyPassword);

                if (!match.matches()) {
                    ScreenHelpers.showCommonAlert(UserProfileDriverActivity.this,
                            "",
                            getResources().getString(R.string.profile_password_policy),
                            "",
                            false,
                            true,
                            getResources().getString(R.string.ok), true);

                } else if (!ViewHelpers.isBlank(emergencyContactName3Edit) && ViewHelpers.isBlank(emergencyContactNumber3Edit)) {
                    ScreenHelpers.showCommonAlert(UserProfileDriverActivity.this, "", getResources().getString(R.string.cv_emergency_contact3_text), "", false, true, getResources().getString(R.string.ok), true);
                } else if (!ViewHelpers.isBlank(emergencyContactNumber3Edit) && ViewHelpers.isBlank(emergencyContactName3Edit)) {
                    ScreenHelpers.showCommonAlert(UserProfileDriverActivity.this, "", getResources().getString(R.string.cv_emergency_contact3_text), "", false, true, getResources().getString(R.string.ok), true);
                } else if (!ViewHelpers.isBlank(emergencyContactName3Edit) && !ViewHelpers.isBlank(emergencyContactNumber3Edit) && emergencyContactNumber3Edit.getText().toString().trim().length() < 10) {
                    ScreenHelpers.showCommonAlert(UserProfileDriverActivity.this, "", getResources().getString(R.string.enter_valid_number), "", false, true, getResources().getString(R.string.ok), true);
                } else if (!ViewHelpers.isBlank(emergencyContactName4Edit) && ViewHelpers.isBlank(emergencyContactNumber4Edit)) {
                    ScreenHelpers.showCommonAlert(UserProfileDriverActivity.this, "", getResources().getString(R.string.cv_emergency_contact4_text), "", false, true, getResources().getString(R.string.ok), true);
                } else if (!ViewHelpers.isBlank(emergencyContactNumber4Edit) && ViewHelpers.isBlank(emergencyContactName4Edit)) {
                    ScreenHelpers.showCommonAlert(UserProfileDriverActivity.this, "", getResources().getString(R.string.cv_emergency_contact4_text), "", false, true, getResources().getString(R.string.ok), true);
                } else if (!ViewHelpers.isBlank(emergencyContactName4Edit) && !ViewHelpers.isBlank(emergencyContactNumber4Edit) && emergencyContactNumber4Edit.getText().toString().trim().length() < 10) {
                    ScreenHelpers.showCommonAlert(UserProfileDriverActivity.this, "", getResources().getString(R.string.enter_valid_number), "", false, true, getResources().getString(R.string.ok), true);
                } else if (!ViewHelpers.isBlank(emergencyContactName5Edit) && ViewHelpers.isBlank(emergencyContactNumber5Edit)) {
                    ScreenHelpers.showCommonAlert(UserProfileDriverActivity.this, "", getResources().getString(R.string.cv_emergency_contact5_text), "", false, true, getResources().getString(R.string.ok), true);
                } else if (!ViewHelpers.isBlank(emergencyContactNumber5Edit) && ViewHelpers.isBlank(emergencyContactName5Edit)) {
                    ScreenHelpers.showCommonAlert(UserProfileDriverActivity.this, "", getResources().getString(R.string.cv_emergency_contact5_text), "", false, true, getResources().getString(R.string.ok), true);
                } else if (!ViewHelpers.isBlank(emergencyContactName5Edit) && !ViewHelpers.isBlank(emergencyContactNumber5Edit) && emergencyContactNumber5Edit.getText().toString().trim().length() < 10) {
                    ScreenHelpers.showCommonAlert(UserProfileDriverActivity.this, "", getResources().getString(R.string.enter_valid_number), "", false, true, getResources().getString(R.string.ok), true);
                } else {

                    // With driverId 0 or below, a request that passed validation is not sent and
                    // no message is shown.
                    if (driverId > 0) {
                        // The password and the profile values are copied onto user, since the
                        // UserAccessRequest below is built from this object.
                        user.setPassword(passwordEdit.getText().toString().trim());
                        if (!ViewHelpers.isBlank(emailEdit))
                            user.setEmail(emailEdit.getText().toString().trim());
                        user.setCustomerName(fullNameEdit.getText().toString());
                        user.setDisplayname(fullNameEdit.getText().toString());
                        user.setBase64imgformat(base64Image);

                        // All five slots are always sent, empty ones included: the two owner slots
                        // tagged "OWNER" and slots 3 to 5 tagged "DRIVER".
                        ArrayList<ContactInfo> contactInfoList = new ArrayList<>();
                        contactInfoList.add(new ContactInfo(emergencyContactNameEdit.getText().toString(), emergencyContactNumberEdit.getText().toString(), "OWNER"));
                        contactInfoList.add(new ContactInfo(emergencyContactName1Edit.getText().toString(), emergencyContactNumber1Edit.getText().toString(), "OWNER"));
                        contactInfoList.add(new ContactInfo(emergencyContactName3Edit.getText().toString(), emergencyContactNumber3Edit.getText().toString(), "DRIVER"));
                        contactInfoList.add(new ContactInfo(emergencyContactName4Edit.getText().toString(), emergencyContactNumber4Edit.getText().toString(), "DRIVER"));
                        contactInfoList.add(new ContactInfo(emergencyContactName5Edit.getText().toString(), emergencyContactNumber5Edit.getText().toString(), "DRIVER"));

                        showLoader();
                        ArrayList<String> list = new ArrayList<>();

                        // Licence links come from imageUrls, so only pages that had a non-empty
                        // link in onCreate are listed.
                        if (imageUrls.get("first_image") != null) {
                            list.add((String) imageUrls.get("first_image"));
                        }
                        if (imageUrls.get("second_image") != null) {
                            list.add((String) imageUrls.get("second_image"));
                        }

                        ArrayList<Integer> vehicleIds = new ArrayList<>();
                        // The vehicle ids are collected from the user's vehicle list in its order
                        // and go into the DriverRequest.
                        for (int i = 0; i < user.getVehicleList().size(); i++) {
                            vehicleIds.add(user.getVehicleList().get(i).getVehicleId());
                        }

                        DriverRequest driverRequest = new DriverRequest(driverId, fullNameEdit.getText().toString(), mobileNo1Edit.getText().toString(), mobileNo2Edit.getText().toString(),
                                contactInfoList, emailEdit.getText().toString(), base64Image, "userProfileImage", "jpg", false, dob, user.getRole(), vehicleIds);
                        // The shared user-details value is reset to null before the request is
                        // sent.
                        ApiClient.getInstance().getUserDetails().setValue(null);

                        showLoader();

                        // update user
                        user.setLocation(latitude + "," + longitude);
                        UserAccessRequest signUpRequest = new UserAccessRequest(user, driverRequest);

                        ((ApiClient) signUpViewModel.binding.target).signUpApi(user.getJwt(), signUpRequest, this);
                    }

                }

            }
        } else if (view.getId() == R.id.img_back) {
            // NEW_TASK together with CLEAR_TASK removes every activity in the current task, so the
            // login screen becomes the only one and back cannot return here.
            Intent intent = new Intent(this, LoginSignActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if (view.getId() == R.id.cv_dm_emergency_contact_enable3) {
            showAddContactSheet(getString(R.string.add_emergency_contact), "3");
        } else if (view.getId() == R.id.cv_dm_emergency_contact_enable4) {
            showAddContactSheet(getString(R.string.add_emergency_contact), "4");
        } else if (view.getId() == R.id.cv_dm_emergency_contact_enable5) {
            showAddContactSheet(getString(R.string.add_emergency_contact), "5");
        } else if (view.getId() == R.id.licence_img) {

            // The full-image screen opens only when that licence page has a link; the extra
            // "first" or "second" tells it which page to show.
            if (!TextUtils.isEmpty(user.getDriverDataModel().getDlLink())) {

                Intent intentFullImage = new Intent(UserProfileDriverActivity.this, DriverManagementFullImageActivity.class);
                intentFullImage.putExtra("BitmapImage", "first");
                startActivity(intentFullImage);
            }
        } else if (view.getId() == R.id.licence_img_back) {

            if (!TextUtils.isEmpty(user.getDriverDataModel().getDlLinkPageTwo())) {
                Intent intentFullImage = new Intent(UserProfileDriverActivity.this, DriverManagementFullImageActivity.class);
                intentFullImage.putExtra("BitmapImage", "second");
                startActivity(intentFullImage);
            }
        } else if (view.getId() == R.id.ivTogglePassword) {
            // toggle visibility of password
            if (passwordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                togglePasswordImage.setImageResource(R.drawable.ic_toggle_visible_18);
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL);
            } else {
                togglePasswordImage.setImageResource(R.drawable.ic_toggle_invisible_18);
                passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Changing the input type can move the cursor, so it is put back at the end of the
            // typed text.
            passwordEdit.setSelection(passwordEdit.getText().length());
        }
    }

    /**
     * Opens the add-contact bottom sheet with this activity as its listener; the page argument
     * ("3", "4" or "5") comes back through onPairResult.
     */
    public final void showAddContactSheet(String title, String page) {
        AddDriverDeetailsBottomSheetFragment tripShareBottomSheetFragment = new AddDriverDeetailsBottomSheetFragment(this, title);
        Bundle bundle = new Bundle();
        bundle.putString("page", page);
        tripShareBottomSheetFragment.setArguments(bundle);
        tripShareBottomSheetFragment.show(getSupportFragmentManager(), "EditRoute");

    }


    /**
     * An empty link loads nothing. "first" (ignoring case) sends the bitmap to target index 0, and
     * any other page value sends it to index 1; the loader is shown before the request.
     */
    public final void loadLicenseImage(String s4URL, String page) {
        if (!TextUtils.isEmpty(s4URL)) {

            showLoader();
            if (page.equalsIgnoreCase("first")) {

                // Loads as a bitmap, skipping the memory cache and caching only the source data on
                // disk, the same policy as the profile image.
                RequestBuilder licenceRequest = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this).asBitmap().load(s4URL).skipMemoryCache(true)).fitCenter()).diskCacheStrategy(DiskCacheStrategy.DATA);
                licenceRequest.into(new DriverPhotoTarget(this, 0));

            } else {
                showLoader();
                RequestBuilder licenceRequest = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this).asBitmap().load(s4URL).skipMemoryCache(true)).fitCenter()).diskCacheStrategy(DiskCacheStrategy.DATA);
                licenceRequest.into(new DriverPhotoTarget(this, 1));
            }


        }
    }

    /**
     * Ignored while the activity is finishing. If the message splits into exactly two parts they
     * are joined with no separator, for example ["Error: ", "bad input"] becomes "Error: bad
     * input"; otherwise the raw message is shown.
     */
    @Override
    public final void onRequestRejected(String msg) {
        if (!isFinishing()) {
            hideLoader();
            ArrayList<String> arrayList = SharedHelpers.errorMessages(msg);
            if (arrayList.size() == 2) {
                ScreenHelpers.showMessage(UserProfileDriverActivity.this, arrayList.get(0) + arrayList.get(1), true, 6);
            } else {
                ScreenHelpers.showMessage(UserProfileDriverActivity.this, msg, true, 6);
            }
        }
    }

    /**
     * Reloads the user with the application's current JWT token, with this activity as the
     * listener for the result.
     */
    @Override
    public final void onSuccess() {
        driverViewModel.getUserInfo(MahindraApplication.getInstance().getJwtToken(), this);
    }

    @Override
    public final void onUserLoaded(User user) {
        this.user = user;
        if (!isFinishing()) {
            hideLoader();
            ScreenHelpers.showCommonAlert(this,
                    "",
                    getString(R.string.profile_created_success),
                    "",
                    true,
                    false,
                    getString(R.string.ok), true);


            // After the success alert, a DelayedActionTask built with this activity, the timer and
            // 24 runs once after 2050 ms on the Timer's own background thread.
            Timer timer = new Timer();
            DelayedActionTask delayedActionTask = new DelayedActionTask(this, timer, 24);
            timer.schedule(delayedActionTask, 2050L);

        }
    }

    /**
     * Same handling as onRequestRejected: nothing while finishing, two-part messages joined with
     * no separator, otherwise the raw message.
     */
    @Override
    public final void onFailure3(String msg) {
        if (!isFinishing()) {
            hideLoader();
            ArrayList<String> arrayList = SharedHelpers.errorMessages(msg);
            if (arrayList.size() == 2) {
                ScreenHelpers.showMessage(UserProfileDriverActivity.this, arrayList.get(0) + arrayList.get(1), true, 6);
            } else {
                ScreenHelpers.showMessage(UserProfileDriverActivity.this, msg, true, 6);
            }
        }
    }
}
