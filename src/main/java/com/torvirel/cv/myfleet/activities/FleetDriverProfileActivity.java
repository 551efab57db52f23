/*
 * Read-only driver profile screen built on the add-driver layout. onCreate reads the driver ID and
 * page name from the intent, picks the title, disables the form fields, and hides the editing
 * controls and empty contact inputs. If the ID is positive, it shows the loader and asks
 * DriverViewModel to fetch the driver, with this activity as listener. onDataLoaded then fills the
 * fields, loads the profile image and both licence images through Glide, and spreads the emergency
 * contacts over the owner and other slots. onDataError shows the failure. Tapping a licence image
 * opens the full-image screen with the key for that side.
 */
package com.torvirel.cv.myfleet.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.DriverDataModel;
import com.torvirel.cv.common.responses.EmergencyContactData;
import com.torvirel.cv.common.utils.CvUtils;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.torvirel.cv.drivermanagement.activity.DriverManagementFullImageActivity;
import com.torvirel.cv.drivermanagement.listener.DriverDataListener;
import com.torvirel.cv.drivermanagement.requests.DriverIdRequest;

import java.util.ArrayList;

import okhttp3.internal.platform.SharedHelpers;

public class FleetDriverProfileActivity extends BaseActivity implements ProgressHost, ActionListener, DriverDataListener, View.OnClickListener {
    public CircularImageView profileImage;
    public EditText fullNameEdit;
    public EditText primaryMobileEdit;
    public EditText secondaryMobileEdit;
    public EditText emailEdit;
    public EditText expiryDateEdit;
    public DriverViewModel viewModel;
    public EditText emergencyNameEdit;
    public EditText emergencyNumberEdit;
    /**
     * Front and back licence views; onCreate makes this activity their click listener, so taps
     * reach onClick.
     */
    public ImageView licence_front_image;
    public ImageView licence_back_image;
    /**
     * Second owner-contact pair; it starts hidden and is shown only when a second owner contact
     * arrives.
     */
    public EditText emergencyName1Edit;
    public EditText emergencyNumber1Edit;
    /**
     * The Enable fields are placeholders that stay visible in empty slots and are hidden once that
     * slot is filled.
     */
    public EditText emergencyEnable2Edit;
    public EditText emergencyEnable3Edit;
    /**
     * Slots 3 to 5 hold the first three contacts not added by the owner, in list order.
     */
    public EditText emergencyName3Edit;
    public EditText emergencyNumber3Edit;
    public EditText emergencyEnable4Edit;
    public EditText emergencyName4Edit;
    public EditText emergencyNumber4Edit;
    public EditText emergencyEnable5Edit;
    public EditText emergencyName5Edit;
    public EditText emergencyNumber5Edit;
    public EditText DOBEdit;
    /**
     * Stays 0 when the intent has no extras and becomes -1 when extras exist without "driverID";
     * only values above 0 start a fetch.
     */
    public int driverId;
    /**
     * Null when absent; only "fleet", in any case, selects the driver-profile title.
     */
    public String pageName;
    public AppCompatTextView vehicle_registration_number_assign;
    public AppCompatTextView vehicle_registration_number_makemodel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvadd_driver);
        this.viewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        // Both fields are read only when extras exist; otherwise they keep their defaults of 0 and
        // null.
        if (getIntent() != null && getIntent().getExtras() != null) {
            driverId = getIntent().getIntExtra("driverID", -1);
            pageName = getIntent().getStringExtra("pageName");
        }
        TitleBarView cvDmTitleBar = findViewById(R.id.title_bar_add_driver);
        // isEmpty is checked first, so equalsIgnoreCase is never called on a null pageName.
        if (!TextUtils.isEmpty(pageName) && pageName.equalsIgnoreCase("fleet")) {
            String string = getString(R.string.cv_driver_profile);
            cvDmTitleBar.setHeader(R.drawable.ic_arrow_18, string, false);
        } else {
            String string = getString(R.string.my_profile_title);
            cvDmTitleBar.setHeader(R.drawable.ic_arrow_18, string, false);
        }


        fullNameEdit = findViewById(R.id.cv_dm_fullname);
        // Every profile field is disabled, because this screen only displays data.
        this.fullNameEdit.setEnabled(false);
        primaryMobileEdit = findViewById(R.id.cv_dm_mobile_no1);
        this.primaryMobileEdit.setEnabled(false);
        secondaryMobileEdit = findViewById(R.id.cv_dm_mobile_no2);
        this.secondaryMobileEdit.setEnabled(false);
        emailEdit = findViewById(R.id.cv_dm_emailid);
        this.emailEdit.setEnabled(false);
        this.emergencyNumberEdit = this.findViewById(R.id.cv_dm_emergency_contact_number);
        this.emergencyNumberEdit.setEnabled(false);
        emergencyNumber1Edit = this.findViewById(R.id.cv_dm_emergency_contact_number1);
        this.emergencyNumber1Edit.setEnabled(false);
        ImageView addImage = findViewById(R.id.cv_dm_add_image);
        // The add-image control is hidden, so the profile photo cannot be changed here.
        addImage.setVisibility(View.GONE);
        licence_front_image = findViewById(R.id.licence_img);
        licence_back_image = findViewById(R.id.licence_img_back);
        licence_front_image.setOnClickListener(this);
        licence_back_image.setOnClickListener(this);
        profileImage = findViewById(R.id.cv_dm_profile_image);
        Button save_btn = this.findViewById(R.id.cv_dm_save_btn);
        TextView error_message_esc = this.findViewById(R.id.cv_dm_error_esc_number);
        error_message_esc.setEnabled(false);
        emergencyEnable2Edit = this.findViewById(R.id.cv_dm_emergency_contact_enable);
        this.emergencyEnable2Edit.setEnabled(false);
        expiryDateEdit = this.findViewById(R.id.cv_dm_expiry_date);
        this.expiryDateEdit.setEnabled(false);
        // The second owner pair starts hidden; onDataLoaded reveals it when an owner contact
        // exists at index 1.
        emergencyNumber1Edit.setVisibility(View.GONE);
        // Hiding the save button leaves no way to submit the form.
        save_btn.setVisibility(View.GONE);
        emergencyNameEdit = this.findViewById(R.id.cv_dm_emergency_contact_name);
        this.emergencyNameEdit.setEnabled(false);
        emergencyName1Edit = this.findViewById(R.id.cv_dm_emergency_contact_name1);
        this.emergencyName1Edit.setEnabled(false);
        emergencyName1Edit.setVisibility(View.GONE);
        LinearLayout emc_number3_layout = this.findViewById(R.id.llContact3);
        LinearLayout emc_number4_layout = this.findViewById(R.id.llContact4);
        LinearLayout emc_number5_layout = this.findViewById(R.id.llContact5);
        // Rows 3 to 5 are made visible, but their name and number inputs are hidden below, so only
        // the Enable placeholders show until data fills a slot.
        emc_number3_layout.setVisibility(View.VISIBLE);
        emc_number4_layout.setVisibility(View.VISIBLE);
        emc_number5_layout.setVisibility(View.VISIBLE);
        this.emergencyEnable3Edit = this.findViewById(R.id.cv_dm_emergency_contact_enable3);
        this.emergencyEnable4Edit = this.findViewById(R.id.cv_dm_emergency_contact_enable4);
        this.emergencyEnable5Edit = this.findViewById(R.id.cv_dm_emergency_contact_enable5);
        emergencyEnable3Edit.setEnabled(false);
        emergencyEnable4Edit.setEnabled(false);
        emergencyEnable5Edit.setEnabled(false);
        this.emergencyName3Edit = this.findViewById(R.id.cv_dm_emergency_contact_name3);
        this.emergencyName4Edit = this.findViewById(R.id.cv_dm_emergency_contact_name4);
        this.emergencyName5Edit = this.findViewById(R.id.cv_dm_emergency_contact_name5);
        emergencyName3Edit.setEnabled(false);
        emergencyName4Edit.setEnabled(false);
        emergencyName5Edit.setEnabled(false);
        emergencyName3Edit.setVisibility(View.GONE);
        emergencyName4Edit.setVisibility(View.GONE);
        emergencyName5Edit.setVisibility(View.GONE);
        this.emergencyNumber3Edit = this.findViewById(R.id.cv_dm_emergency_contact_number3);
        this.emergencyNumber4Edit = this.findViewById(R.id.cv_dm_emergency_contact_number4);
        this.emergencyNumber5Edit = this.findViewById(R.id.cv_dm_emergency_contact_number5);
        emergencyNumber3Edit.setEnabled(false);
        emergencyNumber4Edit.setEnabled(false);
        emergencyNumber5Edit.setEnabled(false);
        emergencyNumber3Edit.setVisibility(View.GONE);
        emergencyNumber4Edit.setVisibility(View.GONE);
        emergencyNumber5Edit.setVisibility(View.GONE);
        // The default licence placeholders are hidden; the licence images are loaded into the real
        // views instead.
        findViewById(R.id.licence_img_default).setVisibility(View.GONE);
        findViewById(R.id.licence_img_back_default).setVisibility(View.GONE);
        DOBEdit = this.findViewById(R.id.cv_dm_dob);
        vehicle_registration_number_assign = this.findViewById(R.id.assign_vehicle_txt);
        vehicle_registration_number_makemodel = this.findViewById(R.id.assign_vehicle_txt_fuel);
        // INVISIBLE keeps the selector's space in the layout, unlike GONE.
        this.findViewById(R.id.select_vehicle_fm).setVisibility(View.INVISIBLE);
        TextView title = this.findViewById(R.id.title_manage_vehicle);
        title.setText(getResources().getString(R.string.assigned_vehicle));
        // The loader is shown only when a fetch starts, so no hide is pending when no ID was
        // passed.
        if (driverId > 0) {
            showLoader();
            DriverIdRequest driverIdRequest = new DriverIdRequest(driverId);
            // The result comes back asynchronously through onDataLoaded or onDataError on this
            // listener.
            viewModel.fetchDriverDetails(driverIdRequest, this);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops the licence images held on the application singleton once this screen is
        // destroyed, so they do not outlive it.
        MahindraApplication.getInstance().licenceFrontImage = null;
        MahindraApplication.getInstance().licenceBackImage = null;
    }


    @Override
    public final void onDataLoaded(DriverDataModel driverDataModel) {
        // hideLoader is skipped while finishing, but the fields below are still filled.
        if (!isFinishing()) {
            hideLoader();
        }
        // A null model leaves every field as onCreate set it.
        if (driverDataModel != null) {
            fullNameEdit.setText(driverDataModel.getFirstName());
            primaryMobileEdit.setText(driverDataModel.getContact());
            secondaryMobileEdit.setText(driverDataModel.getSecondaryContact());
            emailEdit.setText(driverDataModel.getEmail());
            if (!TextUtils.isEmpty(driverDataModel.getDlExpiryDate())) {
                // The raw date is reformatted by CvUtils only when present, so an empty value
                // leaves the field blank.
                expiryDateEdit.setText(CvUtils.formatDateShort(driverDataModel.getDlExpiryDate()));
            }
            // A non-null URL always wins, even an empty one. With imageUrl "" and a base64 image
            // set, loadProfileImage returns early and neither image is shown.
            if (driverDataModel.getImageUrl() != null) {
                loadProfileImage(driverDataModel.getImageUrl(), false);
            } else {
                loadProfileImage(driverDataModel.getImage(), true);
            }
            if (!TextUtils.isEmpty(driverDataModel.getDob())) {
                String date = com.bumptech.glide.AppHelpers.formatDayMonthYear(driverDataModel.getDob());
                DOBEdit.setText(date);
            }
            // Each side loads on its own; an empty link is skipped inside loadLicenceImage.
            loadLicenceImage(driverDataModel.getDlLink(), "first");
            loadLicenceImage(driverDataModel.getDlLinkPageTwo(), "second");
            if (driverDataModel.getEmergencyContacts().size() > 0) {
                ArrayList<EmergencyContactData> ownerContactData = new ArrayList<>();
                ArrayList<EmergencyContactData> otherContactData = new ArrayList<>();
                // A contact goes to the owner list only when addedBy equals "OWNER" ignoring case;
                // null or empty addedBy falls to the other list. List order is kept.
                for (int i = 0; i < driverDataModel.getEmergencyContacts().size(); i++) {
                    if (!TextUtils.isEmpty(driverDataModel.getEmergencyContacts().get(i).getAddedBy()) && driverDataModel.getEmergencyContacts().get(i).getAddedBy().equalsIgnoreCase("OWNER")) {
                        ownerContactData.add(new EmergencyContactData(driverDataModel.getEmergencyContacts().get(i).getName(), driverDataModel.getEmergencyContacts().get(i).getNumber(), driverDataModel.getEmergencyContacts().get(i).getAddedBy()));
                    } else {
                        otherContactData.add(new EmergencyContactData(driverDataModel.getEmergencyContacts().get(i).getName(), driverDataModel.getEmergencyContacts().get(i).getNumber(), driverDataModel.getEmergencyContacts().get(i).getAddedBy()));
                    }
                }
                if (ownerContactData.size() > 0) {
                    // Only the first two owner contacts are shown: index 0 goes to the main pair,
                    // and index 1 reveals the second pair. With three owner contacts, the third is
                    // not displayed.
                    for (int i = 0; i < ownerContactData.size(); i++) {
                        if (i == 0) {
                            emergencyNameEdit.setText(ownerContactData.get(0).getName());
                            emergencyNumberEdit.setText(ownerContactData.get(0).getNumber());
                        } else if (i == 1) {
                            emergencyEnable2Edit.setVisibility(View.GONE);
                            emergencyName1Edit.setVisibility(View.VISIBLE);
                            emergencyNumber1Edit.setVisibility(View.VISIBLE);
                            // Alpha is forced to 1, so the revealed inputs draw fully opaque
                            // whatever alpha they had before.
                            emergencyName1Edit.setAlpha(1);
                            emergencyNumber1Edit.setAlpha(1);
                            emergencyName1Edit.setText(ownerContactData.get(1).getName());
                            emergencyNumber1Edit.setText(ownerContactData.get(1).getNumber());
                        }
                    }
                }
                if (otherContactData.size() > 0) {
                    // Indices 0, 1 and 2 fill slots 3, 4 and 5; any further contacts are ignored.
                    // For example, contacts [OWNER A, driver B, null C] put A in the main pair, B
                    // in slot 3 and C in slot 4, leaving slot 5's placeholder visible.
                    for (int j = 0; j < otherContactData.size(); j++) {
                        if (j == 0) {
                            emergencyEnable3Edit.setVisibility(View.GONE);
                            emergencyName3Edit.setVisibility(View.VISIBLE);
                            emergencyNumber3Edit.setVisibility(View.VISIBLE);
                            emergencyName3Edit.setAlpha(1);
                            emergencyNumber3Edit.setAlpha(1);
                            emergencyName3Edit.setText(otherContactData.get(j).getName());
                            emergencyNumber3Edit.setText(otherContactData.get(j).getNumber());
                        } else if (j == 1) {
                            emergencyEnable4Edit.setVisibility(View.GONE);
                            emergencyName4Edit.setVisibility(View.VISIBLE);
                            emergencyNumber4Edit.setVisibility(View.VISIBLE);
                            emergencyName4Edit.setAlpha(1);
                            emergencyNumber4Edit.setAlpha(1);
                            emergencyName4Edit.setText(otherContactData.get(j).getName());
                            emergencyNumber4Edit.setText(otherContactData.get(j).getNumber());
                        } else if (j == 2) {
                            emergencyEnable5Edit.setVisibility(View.GONE);
                            emergencyName5Edit.setVisibility(View.VISIBLE);
                            emergencyNumber5Edit.setVisibility(View.VISIBLE);
                            emergencyName5Edit.setAlpha(1);
                            emergencyNumber5Edit.setAlpha(1);
                            emergencyName5Edit.setText(otherContactData.get(j).getName());
                            emergencyNumber5Edit.setText(otherContactData.get(j).getNumber());
                        }
                    }
                }
            }
            // Vehicle text is set only when a mapped vehicle ID exists. The make/model view then
            // receives the fuel type and is made visible.
            if (driverDataModel.getMapppedVehicleId() != null) {

                vehicle_registration_number_assign.setText(driverDataModel.getMapppedVehicleRegNumber());
                vehicle_registration_number_makemodel.setText(driverDataModel.getMapppedVehicleFuelType());
                vehicle_registration_number_makemodel.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Null or empty input loads nothing. Base64 input is decoded with flag 0, the default, and may
     * throw IllegalArgumentException if malformed. Both paths skip the memory cache, keep the
     * original fetched data in the disk cache (DATA) and fit-center the result into profileImage.
     */
    public final void loadProfileImage(String image, boolean isBase64) {
        if (!TextUtils.isEmpty(image)) {
            if (isBase64) {
                byte[] bytes = Base64.decode(image, 0);
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(bytes).skipMemoryCache(true)).fitCenter()).diskCacheStrategy(DiskCacheStrategy.DATA)).into(profileImage);
            } else {
                ((RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this).load(image).skipMemoryCache(true)).fitCenter()).diskCacheStrategy(DiskCacheStrategy.DATA)).into(profileImage);
            }
        }
    }

    /**
     * "first", in any case, sends the bitmap to a DriverProfileImageTarget with index 0; any other
     * value uses index 1. asBitmap makes Glide decode to a Bitmap for that target. An empty link
     * shows no loader and loads nothing.
     */
    public final void loadLicenceImage(String licence_link, String number) {
        if (!TextUtils.isEmpty(licence_link)) {
            this.showLoader();
            if (number.equalsIgnoreCase("first")) {
                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this)
                        .asBitmap()
                        .load(licence_link)
                        .skipMemoryCache(true)).fitCenter()).diskCacheStrategy(DiskCacheStrategy.DATA);
                DriverProfileImageTarget licenceTargetObj = new DriverProfileImageTarget(this, 0);
                requestBuilder.into(licenceTargetObj);
            } else {
                showLoader();
                RequestBuilder requestBuilder = (RequestBuilder) ((RequestBuilder) ((RequestBuilder) com.bumptech.glide.Glide.with(this)
                        .asBitmap()
                        .load(licence_link)
                        .skipMemoryCache(true)).fitCenter()).diskCacheStrategy(DiskCacheStrategy.DATA);
                DriverProfileImageTarget licenceTargetObj = new DriverProfileImageTarget(this, 1);
                requestBuilder.into(licenceTargetObj);
            }
        }
    }

    @Override
    public final void onDataError(String errorMessages) {
        if (!isFinishing()) {
            hideLoader();
            // Only a result of exactly two parts is shown, joined with no separator; any other
            // count shows an empty message with a different style argument.
            ArrayList message = SharedHelpers.errorMessages(errorMessages);
            if (message.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) message.get(0) + (String) message.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // Back navigation just delegates to the base activity.
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        // The action callback closes the screen through the base back handling.
        super.onBackPressed();
    }

    @Override
    public final void hideProgress() {
        // Like onAction2, this goes back through super.onBackPressed.
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.licence_img) {
            Intent driverImageFullView = new Intent(this, DriverManagementFullImageActivity.class);
            driverImageFullView.putExtra("BitmapImage", "first");
            startActivity(driverImageFullView);
        } else if (v.getId() == R.id.licence_img_back) {
            Intent driverImageFullView = new Intent(this, DriverManagementFullImageActivity.class);
            driverImageFullView.putExtra("BitmapImage", "second");
            startActivity(driverImageFullView);
        }
    }
}
