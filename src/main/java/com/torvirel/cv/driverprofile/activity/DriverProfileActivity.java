/*
 * Shows a driver's profile as a read-only form, lets up to three driver-added emergency contacts
 * be added, and sends the contacts back to the server. onCreate wires the views and starts two
 * requests in parallel: driver details through DriverViewModel and licence documents through
 * DigiLockerViewModel. onDataLoaded and onDocumentsLoaded fill the form from those replies, and
 * each hides the shared loader. Slots 3 to 5 are opened through a bottom sheet, either for typing
 * (onPairResult with "manual") or for picking from ContactProfileActivity, whose reply comes back
 * through contactResultLauncher. Saving in onClick validates those slots, rebuilds a five-entry
 * contact list and sends a DriverRequest; the success callbacks show a confirmation and close the
 * screen two seconds later, and the digiLockerPending flag decides whether a document reply only
 * updates labels or navigates to the licence screens.
 */
package com.torvirel.cv.driverprofile.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.MultiTypeResponseCallback;
import com.torvirel.cv.common.responses.DriverDataModel;
import com.torvirel.cv.common.responses.EmergencyContactData;
import com.torvirel.cv.common.responses.models.ContactInfo;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.torvirel.cv.digilocker.activity.CVDigiLockerDriverInfoActivity;
import com.torvirel.cv.digilocker.activity.CVDigiLockerSignInActivity;
import com.torvirel.cv.digilocker.callbacks.DocumentListCallback;
import com.torvirel.cv.digilocker.model.DocumentListDataModel;
import com.torvirel.cv.digilocker.rest.DigiLockerViewModel;
import com.torvirel.cv.drivermanagement.activity.DriverManagementFullImageActivity;
import com.torvirel.cv.drivermanagement.fragment.AddDriverDeetailsBottomSheetFragment;
import com.torvirel.cv.drivermanagement.listener.DriverDataListener;
import com.torvirel.cv.drivermanagement.listener.PairResultListener;
import com.torvirel.cv.drivermanagement.listener.ProfileActionListener;
import com.torvirel.cv.drivermanagement.requests.DriverIdRequest;
import com.torvirel.cv.drivermanagement.requests.DriverRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Implements the listener interfaces so that the view models, the add-contact sheet and the
 * contact picker all report back to this one object, which then updates the shared view fields
 * below.
 */
public class DriverProfileActivity extends BaseActivity implements ProgressHost, ActionListener, DriverDataListener,
        View.OnClickListener, PairResultListener, ProfileActionListener, DocumentListCallback {
    /**
     * emergencyContactName/Number hold the first owner-added contact and the ...1 pair the second;
     * the ...3 to ...5 pairs hold driver-added contacts, and each slot has an ...Enable field that
     * acts as a tap target to reveal its pair.
     */
    public EditText fullName, mobileNo1, mobileNo2, emailId, emergencyContactName1, emergencyContactName,
            emergencyContactNumber, emergencyContactNumber1, emergencyContactEnable, expiryDate,
            emergencyContactEnable3, emergencyContactEnable4, emergencyContactEnable5, emergencyContactName3,
            emergencyContactName4, emergencyContactName5, emergencyContactNumber3, emergencyContactNumber4,
            emergencyContactNumber5, dobField;
    public CircularImageView profileImage;
    public ImageView licenceImage, licenceImageBack ;
    /**
     * Read from the "driverID" extra; it stays 0 when the screen is launched without extras and is
     * sent as-is in both the fetch request and the update request.
     */
    public int driverId;
    public Button saveButton;
    public DriverViewModel driverViewModel;
    /**
     * Raw date of birth as the server returned it, kept unformatted so it can be sent back on save
     * while dobField shows a formatted copy; null when the driver has none.
     */
    public String dob;
    public AppCompatTextView assignedVehicleText, assignedVehicleFuelText;
    /**
     * Set only by onDataLoaded with a non-null model; the licence image click handlers read its
     * links.
     */
    public DriverDataModel driverData;
    public DigiLockerViewModel digiLockerViewModel;
    public LinearLayout digiLicenseLayout;
    /**
     * False for the load started in onCreate and set true by a tap on the licence layout;
     * onDocumentsLoaded and onDocumentFailed read it to choose between updating labels and
     * navigating, and reset it after they handle a tap.
     */
    public boolean digiLockerPending = false;
    public static final InputCharFilter NAME_INPUT_FILTER = new InputCharFilter(13);
    public static final InputCharFilter EMAIL_INPUT_FILTER = new InputCharFilter(14);
    public TextView licenseInfoText;
    public TextView drivingLicenseExpiryText;
    public EditText expiryDateDigi;
    public LinearLayout expiryLayoutDigi;
    /**
     * Keyed by "first_image" and "second_image" with the licence front and back links from
     * onDataLoaded; save reads them in that order. Only non-empty links are stored, so a missing
     * key means that side has no link.
     */
    public final HashMap imageMap = new HashMap<>();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvadd_driver);

        // ViewModelProvider returns the same instances across configuration changes, but onCreate
        // still issues fresh requests every time it runs.
        driverViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        digiLockerViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DigiLockerViewModel.class);

        // The extra is read only when the intent carries extras; otherwise driverId keeps its
        // default of 0.
        if (getIntent() != null && getIntent().getExtras() != null)
        driverId = getIntent().getIntExtra("driverID",0);
        TitleBarView mTitleBar = findViewById(R.id.title_bar_add_driver);
        mTitleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.my_profile_title), false);

        fullName = findViewById(R.id.cv_dm_fullname);
        // Profile fields are display-only: they are disabled here and filled by onDataLoaded. The
        // length filters cap the name at 45 characters and the email at 100, on top of the shared
        // character filters.
        fullName.setEnabled(false);
        fullName.setFilters(new InputFilter[]{NAME_INPUT_FILTER, new InputFilter.LengthFilter(45)});

        mobileNo1 = findViewById(R.id.cv_dm_mobile_no1);
        mobileNo1.setEnabled(false);

        mobileNo2 = findViewById(R.id.cv_dm_mobile_no2);
        mobileNo2.setEnabled(false);

        emailId = findViewById(R.id.cv_dm_emailid);
        emailId.setEnabled(false);
        emailId.setFilters(new InputFilter[]{EMAIL_INPUT_FILTER, new InputFilter.LengthFilter(100)});

        // Owner-added contact slots 1 and 2 are shown but cannot be edited.
        emergencyContactName = findViewById(R.id.cv_dm_emergency_contact_name);
        emergencyContactName.setEnabled(false);

        emergencyContactName1 = findViewById(R.id.cv_dm_emergency_contact_name1);
        emergencyContactName1.setEnabled(false);

        emergencyContactNumber = findViewById(R.id.cv_dm_emergency_contact_number);
        emergencyContactNumber.setEnabled(false);

        emergencyContactNumber1 = findViewById(R.id.cv_dm_emergency_contact_number1);
        emergencyContactNumber1.setEnabled(false);

        ((ImageView)findViewById(R.id.cv_dm_add_image)).setVisibility(View.GONE);

        licenceImage = findViewById(R.id.licence_img);
        licenceImageBack = findViewById(R.id.licence_img_back);
        // Tapping either licence image opens the full-size viewer, but only once onDataLoaded has
        // supplied the matching link.
        licenceImage.setOnClickListener(this);
        licenceImageBack.setOnClickListener(this);
        profileImage = findViewById(R.id.cv_dm_profile_image);

        saveButton = findViewById(R.id.cv_dm_save_btn);


        TextView errorFullName = findViewById(R.id.cv_dm_error_fullname);
        TextView errorEmailId = findViewById(R.id.cv_dm_error_email_id);
        TextView errorMobileNo1 = findViewById(R.id.cv_dm_error_mobile_no1);
        TextView errorMobileNo2 = findViewById(R.id.cv_dm_error_mobile_no2);
        TextView errorEsc = findViewById(R.id.cv_dm_error_esc_number);
        errorEsc.setEnabled(false);


        // Tap target for the second owner slot; it is disabled here, and onDataLoaded hides it
        // when a second owner contact exists.
        emergencyContactEnable = findViewById(R.id.cv_dm_emergency_contact_enable);
        emergencyContactEnable.setEnabled(false);

        expiryDate = findViewById(R.id.cv_dm_expiry_date);
        expiryDate.setEnabled(false);

        // Slot 2 stays hidden until onDataLoaded finds a second owner-added contact.
        emergencyContactName1.setVisibility(View.GONE);
        emergencyContactNumber1.setVisibility(View.GONE);

        // Save starts disabled; only enableContact3, enableContact4 and enableContact5 turn it on,
        // so saving becomes possible only after at least one driver slot is shown.
        saveButton.setOnClickListener(this);
        saveButton.setEnabled(false);
        LinearLayout llContact3 = findViewById(R.id.llContact3);
        LinearLayout llContact4 = findViewById(R.id.llContact4);
        LinearLayout llContact5 = findViewById(R.id.llContact5);
        // The rows for slots 3 to 5 are visible, but inside each row only the tap target shows at
        // first; the name and number fields are hidden further down.
        llContact3.setVisibility(View.VISIBLE);
        llContact4.setVisibility(View.VISIBLE);
        llContact5.setVisibility(View.VISIBLE);
        // The licence layout is the entry point to the licence screens: a tap sets
        // digiLockerPending and reloads the documents.
        digiLicenseLayout = findViewById(R.id.digi_license_layout);
        digiLicenseLayout.setVisibility(View.VISIBLE);
        digiLicenseLayout.setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.driver_consent_layout)).setVisibility(View.GONE);
        emergencyContactEnable3 = findViewById(R.id.cv_dm_emergency_contact_enable3);
        emergencyContactEnable4 = findViewById(R.id.cv_dm_emergency_contact_enable4);
        emergencyContactEnable5 = findViewById(R.id.cv_dm_emergency_contact_enable5);

        assignedVehicleText =  findViewById(R.id.assign_vehicle_txt);
        assignedVehicleFuelText =  findViewById(R.id.assign_vehicle_txt_fuel);

        View selectVehicleButton =  findViewById(R.id.select_vehicle_fm);
        // The vehicle picker is hidden and the heading is renamed, so the assigned vehicle is
        // shown for reference only.
        selectVehicleButton.setVisibility(View.INVISIBLE);
        TextView mandatoryText =  findViewById(R.id.title_manage_vehicle);
        mandatoryText.setText(getResources().getString(R.string.assigned_vehicle));

        // These tap targets open the add-contact sheet for their slot instead of accepting typed
        // text.
        emergencyContactEnable3.setOnClickListener(this);
        emergencyContactEnable4.setOnClickListener(this);
        emergencyContactEnable5.setOnClickListener(this);

        emergencyContactName3 = findViewById(R.id.cv_dm_emergency_contact_name3);
        emergencyContactName4 = findViewById(R.id.cv_dm_emergency_contact_name4);
        emergencyContactName5 = findViewById(R.id.cv_dm_emergency_contact_name5);
        emergencyContactName3.setVisibility(View.GONE);
        emergencyContactName4.setVisibility(View.GONE);
        emergencyContactName5.setVisibility(View.GONE);


        emergencyContactNumber3 = findViewById(R.id.cv_dm_emergency_contact_number3);
        emergencyContactNumber4 = findViewById(R.id.cv_dm_emergency_contact_number4);
        emergencyContactNumber5 = findViewById(R.id.cv_dm_emergency_contact_number5);
        emergencyContactNumber3.setVisibility(View.GONE);
        emergencyContactNumber4.setVisibility(View.GONE);
        emergencyContactNumber5.setVisibility(View.GONE);

        // Placeholder licence images are hidden; the real pages arrive through loadLicenseImage.
        findViewById(R.id.licence_img_default).setVisibility(View.GONE);
        findViewById(R.id.licence_img_back_default).setVisibility(View.GONE);

        dobField = findViewById(R.id.cv_dm_dob);
        licenseInfoText = findViewById(R.id.title_license_ls_txt);
        drivingLicenseExpiryText =  findViewById(R.id.driving_license_expiry);
        expiryDateDigi = findViewById(R.id.cv_dm_expiry_date_digi);
        expiryLayoutDigi =  findViewById(R.id.expiry_layout_digi);
        // One loader covers both requests below, and each reply path calls hideLoader. The
        // document request runs while digiLockerPending is still false, so its reply only updates
        // the licence labels.
        showLoader();
        DriverIdRequest driverIdRequest = new DriverIdRequest(driverId);
        driverViewModel.fetchDriverDetails(driverIdRequest, DriverProfileActivity.this);
        // Documents are looked up by the userId held on the application singleton, not by
        // driverId.
        digiLockerViewModel.loadVehicleDocuments(MahindraApplication.getInstance().userId, DriverProfileActivity.this);
    }

    /**
     * Dispatches on the view id: save, the three add-contact targets, the two licence images and
     * the licence layout.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cv_dm_save_btn) {
            // Slots 3, 4 and 5 are checked in that order, and the first rule that fails shows its
            // alert and stops the save. Within a slot, a name without a number or a number without
            // a name both give that slot's message.
            if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactName3) && com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactNumber3)) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_emergency_contact3_text), "", false, true, getResources().getString(R.string.ok), true);
                return;
            }
            if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactNumber3) && com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactName3)) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_emergency_contact3_text), "", false, true, getResources().getString(R.string.ok), true);
                return;
            }
            if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactName3) && !com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactNumber3)) {
                // Length is counted after trim, so inner spaces still count: "12345" (5
                // characters) is rejected, while "98765 4321" (10 characters) passes.
                if (emergencyContactNumber3.getText().toString().trim().length() < 10) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.enter_valid_number), "", false, true, getResources().getString(R.string.ok), true);
                    return;
                }
            }
            if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactName4) && com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactNumber4)) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_emergency_contact4_text), "", false, true, getResources().getString(R.string.ok), true);
                return;
            }
            if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactNumber4) && com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactName4)) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_emergency_contact4_text), "", false, true, getResources().getString(R.string.ok), true);
                return;
            }
            if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactName4) && !com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactNumber4)) {
                if (emergencyContactNumber4.getText().toString().trim().length() < 10) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.enter_valid_number), "", false, true, getResources().getString(R.string.ok), true);
                    return;
                }
            }
            if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactName5) && com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactNumber5)) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_emergency_contact5_text), "", false, true, getResources().getString(R.string.ok), true);
                return;

            }
            if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactNumber5) && com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactName5)) {
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.cv_emergency_contact5_text), "", false, true, getResources().getString(R.string.ok), true);
                return;
            }
            if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactName5) && !com.google.android.gms.internal.vision.ViewHelpers.isBlank(emergencyContactNumber5)) {
                if (emergencyContactNumber5.getText().toString().trim().length() < 10) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.enter_valid_number), "", false, true, getResources().getString(R.string.ok), true);
                    return;
                }
            }
            // The list always has five entries in fixed slot order, blanks included: slots 1 and 2
            // tagged "OWNER" as loaded, and slots 3 to 5 tagged "DRIVER". Hidden slots contribute
            // empty strings.
            ArrayList<ContactInfo> contactInfos = new ArrayList<>();
            contactInfos.add(new ContactInfo(emergencyContactName.getText().toString(), emergencyContactNumber.getText().toString(), "OWNER"));

            contactInfos.add(new ContactInfo(emergencyContactName1.getText().toString(), emergencyContactNumber1.getText().toString(),"OWNER"));
            contactInfos.add(new ContactInfo(emergencyContactName3.getText().toString(), emergencyContactNumber3.getText().toString(),"DRIVER"));
            contactInfos.add(new ContactInfo(emergencyContactName4.getText().toString(), emergencyContactNumber4.getText().toString(),"DRIVER"));
            contactInfos.add(new ContactInfo(emergencyContactName5.getText().toString(), emergencyContactNumber5.getText().toString(),"DRIVER"));

            // The loader stays up until whichever callback in this class receives the reply hides
            // it.
            showLoader();
            // Front first, then back, skipping any side whose link was never stored, so the list
            // holds zero to two entries.
            ArrayList<String> licenceImages = new ArrayList<>();
            if (imageMap.get("first_image") != null) {
                licenceImages.add((String) imageMap.get("first_image"));
            }
            if (imageMap.get("second_image") != null) {
                licenceImages.add((String) imageMap.get("second_image"));
            }

            // dob goes back in the raw form stored by onDataLoaded, and driverId is the id from
            // the launch intent.
            DriverRequest driverRequest = new DriverRequest(driverId,fullName.getText().toString(),
                    mobileNo1.getText().toString(), mobileNo2.getText().toString(), contactInfos,
                    emailId.getText().toString(), null, "userProfileImage", "jpg",
                    false, dob, 2, new ArrayList<>());
            MultiTypeResponseCallback repository = driverViewModel.repository;
            // Licence images are uploaded only together with a changed profile picture
            if (driverRequest.isProfilePicUpdated()) {
                repository.uploadDriverDetails(driverRequest, licenceImages, "", DriverProfileActivity.this);
            } else {
                // Otherwise a plain update call is queued in the background with the current
                // access token, and its reply is delivered through an ApiCallback that is given
                // this activity and the code 19.
                ServiceFactory.getInstance().apiService
                        .updateDriver(MahindraApplication.getInstance().getAccessToken(), driverRequest)
                        .enqueue(new ApiCallback(DriverProfileActivity.this, 19));
            }
        }  else if (v.getId() == R.id.cv_dm_emergency_contact_enable3) {
            // Each target passes its slot as a string matching the "3", "4" and "5" values that
            // onPairResult and contactResultLauncher compare.
            showAddContactSheet(getString(R.string.add_emergency_contact), "3");
        } else if (v.getId() == R.id.cv_dm_emergency_contact_enable4) {
            showAddContactSheet(getString(R.string.add_emergency_contact), "4");
        } else if (v.getId() == R.id.cv_dm_emergency_contact_enable5) {
            showAddContactSheet(getString(R.string.add_emergency_contact), "5");
        } else if (v.getId() == R.id.licence_img) {
            // Reads driverData, which only onDataLoaded sets; the viewer is told only which side
            // to show through the "BitmapImage" extra, not the link itself.
            if (!TextUtils.isEmpty(driverData.getDlLink())) {
                Intent intent = new Intent(this, DriverManagementFullImageActivity.class);
                intent.putExtra("BitmapImage", "first");
                startActivity(intent);
            }
        }  else if (v.getId() == R.id.licence_img_back) {
            // The back page follows the same rule, using the second link and the "second" extra.
            if (!TextUtils.isEmpty(driverData.getDlLinkPageTwo())) {
                Intent intent = new Intent(this, DriverManagementFullImageActivity.class);
                intent.putExtra("BitmapImage", "second");
                startActivity(intent);
            }
        } else if (v.getId() == R.id.digi_license_layout) {
            // Marks the next document reply as a user request, so onDocumentsLoaded navigates
            // instead of only updating labels.
            digiLockerPending = true;
            showLoader();
            digiLockerViewModel.loadVehicleDocuments(MahindraApplication.getInstance().userId, DriverProfileActivity.this);
        }

    }

    /**
     * Reveals slot 3 by hiding its tap target, showing the name and number at full opacity and
     * enabling save. It is called after manual entry, after a picked contact and when loaded data
     * holds a first driver-added contact; calling it again changes nothing further.
     */
    public final void enableContact3() {
        saveButton.setEnabled(true);
        saveButton.setAlpha(1f);
        emergencyContactEnable3.setVisibility(View.GONE);
        emergencyContactName3.setVisibility(View.VISIBLE);
        emergencyContactNumber3.setVisibility(View.VISIBLE);
        emergencyContactName3.setAlpha(1f);
        emergencyContactNumber3.setAlpha(1f);
    }
    /**
     * Same steps as enableContact3, applied to slot 4.
     */
    public final void enableContact4() {
        saveButton.setEnabled(true);
        saveButton.setAlpha(1f);
        emergencyContactEnable4.setVisibility(View.GONE);
        emergencyContactName4.setVisibility(View.VISIBLE);
        emergencyContactNumber4.setVisibility(View.VISIBLE);
        emergencyContactName4.setAlpha(1f);
        emergencyContactNumber4.setAlpha(1f);
    }
    /**
     * Same steps as enableContact3, applied to slot 5.
     */
    public final void enableContact5() {
        saveButton.setEnabled(true);
        saveButton.setAlpha(1f);
        emergencyContactEnable5.setVisibility(View.GONE);
        emergencyContactName5.setVisibility(View.VISIBLE);
        emergencyContactNumber5.setVisibility(View.VISIBLE);
        emergencyContactName5.setAlpha(1f);
        emergencyContactNumber5.setAlpha(1f);
    }

    /**
     * Opens the add-contact bottom sheet for one slot; the sheet receives this activity in its
     * constructor, and num travels in the "page" argument.
     */
    public final void showAddContactSheet(String headerText, String num) {
        AddDriverDeetailsBottomSheetFragment fragmentDialog = new AddDriverDeetailsBottomSheetFragment(DriverProfileActivity.this, headerText);
        Bundle args = new Bundle();
        args.putString("page", num);
        fragmentDialog.setArguments(args);
        fragmentDialog.show(getSupportFragmentManager(), "EditRoute");
    }

    /**
     * Here hideProgress closes the screen through the base back handling; onDismissed calls it
     * after its confirmation delay.
     */
    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    /**
     * The isFinishing check skips UI work on a closing screen. errorMessages turns the message
     * into a list: with exactly two entries they are joined with no separator and shown with type
     * 6, and any other count shows an empty message with type 1.
     */
    @Override
    public final void onDataError(String message) {
        if (!isFinishing()) {
            hideLoader();
            ArrayList<String> messages = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (messages.size() == 2)
                android.support.v4.media.session.ScreenHelpers.showMessage(DriverProfileActivity.this, messages.get(0) + messages.get(1), true, 6);
            else
                android.support.v4.media.session.ScreenHelpers.showMessage(DriverProfileActivity.this, "", true, 1);
        }
    }

    /**
     * Closes the screen through the base back handling; onNameCleared calls it after its
     * two-second delay.
     */
    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    /**
     * Only forwards to the base class, so back presses behave as in BaseActivity.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Loads the profile photo with Glide, either from a URL or from a Base64 string decoded to
     * bytes with the default flags. skipMemoryCache makes each load bypass Glide's memory cache,
     * while DATA stores the original source on disk. A null or empty value leaves the current
     * image in place.
     */
    public final void loadProfileImage(String url, boolean isBase64) {
        if (!TextUtils.isEmpty(url)) {
            DiskCacheStrategy cacheStrategy = DiskCacheStrategy.DATA;
            if (isBase64) {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(DriverProfileActivity.this)
                        .load(Base64.decode(url, Base64.DEFAULT))
                        .skipMemoryCache(true))
                        .fitCenter())
                        .diskCacheStrategy(cacheStrategy))
                        .into(profileImage);
            } else {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(DriverProfileActivity.this)
                        .load(url)
                        .skipMemoryCache(true))
                        .fitCenter())
                        .diskCacheStrategy(cacheStrategy))
                        .into(profileImage);
            }
        }
    }

    /**
     * Fetches one licence page as a bitmap into a ProfileImageTarget given index 0 for "first"
     * (any case) and 1 for any other position. A null or empty url skips both the loader and the
     * request.
     */
    public final void loadLicenseImage(String url, String imagePosition) {
        if (!TextUtils.isEmpty(url)) {
            showLoader();
            DiskCacheStrategy cacheStrategy = DiskCacheStrategy.DATA;
            if (imagePosition.equalsIgnoreCase("first")) {
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .skipMemoryCache(true))
                        .fitCenter())
                        .diskCacheStrategy(cacheStrategy);
                request.into(new ProfileImageTarget(DriverProfileActivity.this, 0));
            } else {
                showLoader();
                RequestBuilder request = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .skipMemoryCache(true))
                        .fitCenter())
                        .diskCacheStrategy(cacheStrategy);
                request.into(new ProfileImageTarget(DriverProfileActivity.this, 1));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The licence bitmaps sit on the application singleton, which outlives this activity, so
        // clearing them here drops those references when the screen is destroyed.
        MahindraApplication.getInstance().licenceFrontBitmap = null;
        MahindraApplication.getInstance().licenceBackBitmap = null;
    }

    @Override
    public final void onNameCleared() {
        // Success path: hides the loader, shows the saved alert and closes the screen two seconds
        // later through onAction2.
        if (!isFinishing()) {
            hideLoader();

            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                    DriverProfileActivity.this,
                    "",
                    getResources().getString(R.string.event_save_done),
                    "",
                    true, false, "", true);
            // run() executes on the timer's own thread and hands the close to the main thread.
            // cancel() ends that thread after the single run.
            final Timer[] timer = {new Timer()};
            timer[0].schedule(new TimerTask() {
                @Override
                public void run() {
                    timer[0].cancel();
                    runOnUiThread(DriverProfileActivity.this::onAction2);
                }
            }, 2000L);
        }
    }

    @Override
    public final void onPairResult(String log, String pageNo) {
        if (!TextUtils.isEmpty(log)) {
            if (log.equals("contact")) {
                Intent intent = new Intent(this, ContactProfileActivity.class);
                intent.putExtra("pageNo", pageNo);
                // Launching through the registered launcher is what routes the picked contact back
                // to the result handler below.
                contactResultLauncher.launch(intent);
            }
            if (log.equals("manual")) {
                if (!TextUtils.isEmpty(pageNo)) {
                    if (pageNo.equalsIgnoreCase("3")) {
                        enableContact3();
                    } else if (pageNo.equalsIgnoreCase("4")) {
                        enableContact4();
                    } else if (pageNo.equalsIgnoreCase("5")) {
                        enableContact5();
                    }
                }
            }

        }
    }

    @Override
    public final void onDataLoaded(DriverDataModel driverDataModel) {
        if (!isFinishing()) {
            hideLoader();
        }
        if (driverDataModel != null) {
            driverData = driverDataModel;
            fullName.setText(driverDataModel.getFirstName());
            mobileNo1.setText(driverDataModel.getContact());
            mobileNo2.setText(driverDataModel.getSecondaryContact());
            emailId.setText(driverDataModel.getEmail());
            if (!TextUtils.isEmpty(driverDataModel.getDlExpiryDate())) {
                // The expiry date is shown through CvUtils.formatDateShort, and the field stays
                // blank when the server has none.
                expiryDate.setText(CvUtils.formatDateShort(driverDataModel.getDlExpiryDate()));
            }
            // A non-null imageUrl takes the URL branch even when it is empty; in that case
            // loadProfileImage loads nothing and the Base64 image is not tried.
            if (driverDataModel.getImageUrl() != null) {
                loadProfileImage(driverDataModel.getImageUrl(), false);
            } else {
                loadProfileImage(driverDataModel.getImage(), true);
            }
            // Both licence pages load independently; an empty link skips only that side.
            loadLicenseImage(driverDataModel.getDlLink(), "first");
            loadLicenseImage(driverDataModel.getDlLinkPageTwo(), "second");
            driverDataModel.getImage();
            driverDataModel.getDlExpiryDate();

            // dob keeps the raw value for save, while the field shows the formatDayMonthYear
            // version.
            if (!TextUtils.isEmpty(driverDataModel.getDob())) {
                dobField.setText(com.bumptech.glide.AppHelpers.formatDayMonthYear(driverDataModel.getDob()));
                dob = driverDataModel.getDob();
            }

            // Contacts are split by who added them: "OWNER" in any case goes to the first list,
            // and anything else, including an empty or null addedBy, goes to the second. Example:
            // [OWNER A, DRIVER B, blank C, OWNER D] gives owners [A, D] and others [B, C].
            ArrayList<EmergencyContactData> emergencyContactData = new ArrayList<>();
            ArrayList<EmergencyContactData> emergencyContactData1 = new ArrayList<>();
            if (driverDataModel.getEmergencyContacts().size() > 0) {
                for (int i = 0; i < driverDataModel.getEmergencyContacts().size(); i++) {
                    if (!TextUtils.isEmpty(driverDataModel.getEmergencyContacts().get(i).getAddedBy())) {
                        if (driverDataModel.getEmergencyContacts().get(i).getAddedBy().equalsIgnoreCase("OWNER")) {
                            emergencyContactData.add(new EmergencyContactData(driverDataModel.getEmergencyContacts().get(i).getName(), driverDataModel.getEmergencyContacts().get(i).getNumber(), driverDataModel.getEmergencyContacts().get(i).getAddedBy()));
                        } else {
                            emergencyContactData1.add(new EmergencyContactData(driverDataModel.getEmergencyContacts().get(i).getName(), driverDataModel.getEmergencyContacts().get(i).getNumber(), driverDataModel.getEmergencyContacts().get(i).getAddedBy()));
                        }
                    } else {
                        emergencyContactData1.add(new EmergencyContactData(driverDataModel.getEmergencyContacts().get(i).getName(), driverDataModel.getEmergencyContacts().get(i).getNumber(), driverDataModel.getEmergencyContacts().get(i).getAddedBy()));
                    }
                }
                // Owner contacts fill slot 1, then slot 2, which is revealed at that point; any
                // third or later owner contact is ignored. With owners [A, D], A lands in the
                // first pair and D in the second.
                if (emergencyContactData.size() > 0) {
                    for (int i = 0; i < emergencyContactData.size(); i++) {
                        if (i == 0) {
                            emergencyContactName.setText(emergencyContactData.get(i).getName());
                            emergencyContactNumber.setText(emergencyContactData.get(i).getNumber());
                        } else if (i == 1) {
                            emergencyContactEnable.setVisibility(View.GONE);
                            emergencyContactName1.setVisibility(View.VISIBLE);
                            emergencyContactNumber1.setVisibility(View.VISIBLE);
                            emergencyContactName1.setAlpha(1f);
                            emergencyContactNumber1.setAlpha(1f);
                            emergencyContactName1.setText(emergencyContactData.get(i).getName());
                            emergencyContactNumber1.setText(emergencyContactData.get(i).getNumber());
                        }

                    }
                }
                // The other contacts fill slots 3, 4 and 5 in order. Each is revealed through its
                // enableContact method, which also enables save, and any beyond the third are
                // dropped. With [B, C], B fills slot 3, C fills slot 4, and slot 5 keeps its tap
                // target.
                if (emergencyContactData1.size() > 0) {
                    for (int i = 0; i < emergencyContactData1.size(); i++) {
                        if (i == 0) {
                            enableContact3();
                            emergencyContactName3.setText(emergencyContactData1.get(i).getName());
                            emergencyContactNumber3.setText(emergencyContactData1.get(i).getNumber());
                        } else if (i == 1) {
                            enableContact4();
                            emergencyContactName4.setText(emergencyContactData1.get(i).getName());
                            emergencyContactNumber4.setText(emergencyContactData1.get(i).getNumber());
                        } else if (i == 2) {
                            enableContact5();
                            emergencyContactName5.setText(emergencyContactData1.get(i).getName());
                            emergencyContactNumber5.setText(emergencyContactData1.get(i).getNumber());
                        }

                    }
                }
            }
            // Only non-empty links are stored, so the save request sends just the sides the server
            // already has.
            if (driverDataModel.getDlLink() != null && !driverDataModel.getDlLink().isEmpty()) {
                imageMap.put("first_image", driverDataModel.getDlLink());
            }

            if (driverDataModel.getDlLinkPageTwo() != null && !driverDataModel.getDlLinkPageTwo().isEmpty()) {
                imageMap.put("second_image", driverDataModel.getDlLinkPageTwo());
            }

            // The vehicle is shown only when a mapped vehicle id exists, and a null fuel type
            // falls back to the diesel string.
            if (driverDataModel.getMapppedVehicleId() != null) {
                assignedVehicleText.setText(driverDataModel.getMapppedVehicleRegNumber());
                assignedVehicleFuelText.setText(driverDataModel.getMapppedVehicleFuelType() != null ? driverDataModel.getMapppedVehicleFuelType() : getString(R.string.vc_diesel));
                assignedVehicleFuelText.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public final void onDismissed() {
        if (!isFinishing()) {
            hideLoader();

            android.support.v4.media.session.ScreenHelpers.showCommonAlert(
                    DriverProfileActivity.this,
                    "",
                    getResources().getString(R.string.event_save_done),
                    "",
                    true, false, "", true);
            // This timer also hands hideProgress to the main thread and stops after one run.
            final Timer[] timer = {new Timer()};
            timer[0].schedule(new TimerTask() {
                @Override
                public void run() {
                    timer[0].cancel();
                    runOnUiThread(DriverProfileActivity.this::hideProgress);
                }
            }, 2000L);
        }
    }

    @Override
    public final void onEmailUpdated(String message) {
        if (!isFinishing()) {
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showMessage(DriverProfileActivity.this, message, true, 6);
        }
    }

    @Override
    public final void onContactUpdated(String message) {
        if (!isFinishing()) {
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showMessage(DriverProfileActivity.this, message, true, 6);
        }
    }

    /**
     * Registered in a field initializer, so registration happens when the activity is constructed,
     * before it is started, as the Activity Result API requires. Only a RESULT_OK reply with a
     * non-empty "page" extra is used.
     */
    public final ActivityResultLauncher<Intent> contactResultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    if (data != null) {
                        if (!TextUtils.isEmpty(data.getStringExtra("page"))) {
                            String page = data.getStringExtra("page");
                            String name = data.getStringExtra("name");
                            String number = data.getStringExtra("number");
                            if (!TextUtils.isEmpty(page)) {
                                if (page.equalsIgnoreCase("3")) {
                                    // A non-empty picked name or number overwrites that slot's
                                    // field, while an empty one keeps the current text; the slot
                                    // is revealed in both cases, which also enables save.
                                    if (!TextUtils.isEmpty(name)) {
                                        emergencyContactName3.setText(name);
                                    }
                                    if (!TextUtils.isEmpty(number)) {
                                        emergencyContactNumber3.setText(number);
                                    }
                                    enableContact3();
                                } else if (page.equalsIgnoreCase("4")) {
                                    if (!TextUtils.isEmpty(name)) {
                                        emergencyContactName4.setText(name);
                                    }
                                    if (!TextUtils.isEmpty(number)) {
                                        emergencyContactNumber4.setText(number);
                                    }
                                    enableContact4();
                                } else if (page.equalsIgnoreCase("5")) {
                                    if (!TextUtils.isEmpty(name)) {
                                        emergencyContactName5.setText(name);
                                    }
                                    if (!TextUtils.isEmpty(number)) {
                                        emergencyContactNumber5.setText(number);
                                    }
                                    enableContact5();
                                }

                            }
                        }
                    }
                }
            });


    @Override
    public final void onDocumentsLoaded(List documentListDataModelList) {
        hideLoader();
        try {
            // Tap mode: a verified licence (1) opens the licence info screen, an unverified one
            // (0) opens sign-in, and other values do nothing.
            if (digiLockerPending) {
                for (DocumentListDataModel documentListDataModel : (List<DocumentListDataModel>) documentListDataModelList) {
                    if (documentListDataModel.getDocumentName().equalsIgnoreCase("Driving License")) {
                        if (documentListDataModel.getDigiVerified() == 1) {
                            // The licence number is the third part of the document URI
                            String[] docUriParts = documentListDataModel.getDlSignInInfo().getDocUri().split("-");
                            Intent intent = new Intent(DriverProfileActivity.this, CVDigiLockerDriverInfoActivity.class);
                            intent.putExtra("DriverName", fullName.getText().toString());
                            intent.putExtra("DIGI_Model", documentListDataModel);
                            intent.putExtra("DriverConsent", false);
                            // With fewer than three parts this index throws; the catch below
                            // swallows it, and because the reset after the loop is then skipped,
                            // digiLockerPending stays true.
                            intent.putExtra("DLNumber", docUriParts[2]);
                            startActivity(intent);
                        } else if (documentListDataModel.getDigiVerified() == 0) {
                            Intent intent = new Intent(DriverProfileActivity.this, CVDigiLockerSignInActivity.class);
                            intent.putExtra("Page", "Driver");
                            startActivity(intent);
                        }
                    }
                }
                // Reset only after the whole loop, so the next reply is handled in label mode
                // again.
                digiLockerPending = false;
            } else  {
                // Label mode, used by the load from onCreate: a verified licence gets the
                // view-info text, a "Driving License (Expiry Date)" label built from string
                // resources, and its ISO expiry formatted by CvUtils. Without a licence document
                // the labels keep their layout defaults.
                for (DocumentListDataModel documentListDataModel : (List<DocumentListDataModel>) documentListDataModelList) {
                    if (documentListDataModel.getDocumentName().equalsIgnoreCase("Driving License")) {
                        if (documentListDataModel.getDigiVerified() == 1) {
                            licenseInfoText.setText(getResources().getString(R.string.cv_view_license_info));
                            drivingLicenseExpiryText.setText(getString(R.string.driving_license) + " (" + getString(R.string.expiry_date) + ")");
                            expiryDateDigi.setText(CvUtils.formatIsoDate(documentListDataModel.getExpiryDate()));
                            expiryLayoutDigi.setVisibility(View.VISIBLE);
                        } else {
                            // Any status other than 1 shows the profile licence text and hides the
                            // expiry row.
                            licenseInfoText.setText(getResources().getString(R.string.cv_profile_dl_info));
                            expiryLayoutDigi.setVisibility(View.GONE);
                        }
                    }
                }
            }
        } catch (Exception ignored) {

        }
    }

    @Override
    public final void onDocumentFailed(String message) {
        hideLoader();
        if (digiLockerPending) {
            digiLockerPending = false;
            Dialog dialog = new Dialog(DriverProfileActivity.this);
            dialog.setContentView(R.layout.layout_digilocker_error_dialog);
            TextView textView1 = dialog.findViewById(R.id.digi_second_text);
            Button buttonCancel = dialog.findViewById(R.id.btn_fetch_again);
            Button buttonClose = dialog.findViewById(R.id.btn_later_close);
            // The dialog shows the server's message as its second line.
            textView1.setText(message);
            dialog.show();
            // "Fetch again" dismisses the dialog and opens the sign-in screen for the driver page;
            // the other button only dismisses.
            buttonCancel.setOnClickListener(view -> {
                dialog.dismiss();
                hideLoader();
                Intent intent = new Intent(DriverProfileActivity.this, CVDigiLockerSignInActivity.class);
                intent.putExtra("Page", "Driver");
                startActivity(intent);
            });

            buttonClose.setOnClickListener(view -> dialog.dismiss());
        }
    }
}
