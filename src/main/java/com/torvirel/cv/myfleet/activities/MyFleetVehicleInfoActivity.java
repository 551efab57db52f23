/*
 * Details screen for the fleet vehicle stored on the application instance; it fills read-only
 * fields and lets the user rename the vehicle. onCreate converts each date from its source pattern
 * to "dd MMM yyyy". The pencil icon unlocks the name field, and the button sends the trimmed name
 * with the vehicle's encrypted VIN through ProfileViewModel's client. On success the field and
 * button are locked, an alert is shown and a task is posted two seconds later. On failure the
 * error text is shown.
 */
package com.torvirel.cv.myfleet.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.changepasswordandpin.activities.InputCharFilter;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable;
import com.torvirel.adrenox.requestaccess.interfaces.ImageUrlCallback;
import com.torvirel.adrenox.requestaccess.interfaces.VehicleDisplayNameListener;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.requestaccess.requests.VehicleDisplayNameRequest;
import com.torvirel.adrenox.requestaccess.viewmodels.ProfileViewModel;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.models.MyFleetVehicle;
import com.torvirel.cv.m4u.fragments.MultiTextWatcher;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import okhttp3.internal.platform.SharedHelpers;

public class MyFleetVehicleInfoActivity extends BaseActivity implements View.OnClickListener, VehicleDisplayNameListener, ProgressHost, ActionListener, ImageUrlCallback {
    public EditText displayNameField;
    public ProfileViewModel viewModel;
    public MyFleetVehicle vehicle;
    public Button carInfoButton;
    /**
     * Set only by setNameEditable; true while the name field is unlocked.
     */
    public boolean editing = false;
    public static final InputCharFilter nameInputFilter = new InputCharFilter(17);

    /**
     * Converts "yyyy-MM-dd" to "dd MMM yyyy" in English, e.g. "2024-03-05" becomes "05 Mar 2024".
     * Unparseable text yields an empty string. Parsing is lenient, so "2024-13-05" rolls over to
     * "05 Jan 2025", and text after a valid date is ignored.
     */
    public static String formatDate(String inputDate) {
        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);

        String outputDate = "";

        try {
            Date date = inputFormat.parse(inputDate);
            outputDate = outputFormat.format(Objects.requireNonNull(date));
        } catch (ParseException e) {
            e.getMessage();
        }
        return outputDate;
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cv_activity_my_fleet_vehicle_info);
        // The vehicle must be set on the application before this screen opens, since every field
        // below reads from it. A failure anywhere in this block is caught silently, leaving the
        // remaining fields unfilled.
        vehicle = MahindraApplication.getInstance().selectedFleetVehicle;
        viewModel = 
                new androidx.lifecycle.ViewModelProvider(this).get(ProfileViewModel.class);
        try {
            TitleBarView header = findViewById(R.id.cvMyFleet_titlebar);
            if (!TextUtils.isEmpty(vehicle.getRegistrationNumber())) {
                header.setHeader(R.drawable.ic_arrow_18, vehicle.getRegistrationNumber(), false);
            } else header.setFleetInfoTitle(getString(R.string.cv_myfleet_title));

            // With an image URL, the picture is fetched through the client with this activity as
            // ImageUrlCallback; otherwise a fixed drawable is shown.
            if (!TextUtils.isEmpty(vehicle.getImageUrl())) {
                ((ApiClient) viewModel.binding.target).getImagesFromAmazon(MyFleetVehicleInfoActivity.this, vehicle.getImageUrl());
            } else {
                ImageView hero = findViewById(R.id.vechiledetails_top_container1);
                hero.setBackground(getDrawable(R.drawable.cv_masked_cv));
            }

            displayNameField = findViewById(R.id.etVechileDisplayName);
            // Name input must pass the shared character filter and is capped at 45 characters.
            displayNameField.setFilters(new InputFilter[]{nameInputFilter, new InputFilter.LengthFilter(45)});
            displayNameField.setText(vehicle.getVehicleName());

            EditText dateOfPurchaseField = findViewById(R.id.etVechilePurchaseDate);
            EditText vinField = findViewById(R.id.etVechileVin);
            vinField.setText(vehicle.getVinPlainText());

            EditText variantTypeField = findViewById(R.id.etVechileVariantType);
            // Model and variant are joined by a space, and a null part appears as the text "null"
            // through string concatenation.
            variantTypeField.setText(vehicle.getModel() + " " + vehicle.getVariant());

            EditText vehicleColor = findViewById(R.id.etVechileColor);
            vehicleColor.setText(vehicle.getColor());

            EditText vehicleEngineCapacity = findViewById(R.id.etVechileEngineCapacity);
            vehicleEngineCapacity.setText(vehicle.getCapacity());

            EditText vehicleNoOfCylider = findViewById(R.id.etVechileNoOfCylinder);
            vehicleNoOfCylider.setText(vehicle.getCylinder());

            EditText vehicleFuelType = findViewById(R.id.etVechileFuelType);
            vehicleFuelType.setText(vehicle.getFuelType());

            // The warranty start date fills the purchase-date field and is parsed month first,
            // e.g. "03/15/2022" becomes "15 Mar 2022".
            if (!TextUtils.isEmpty(vehicle.getOriginalWarrantyStartDate())) {
                String str1 = vehicle.getOriginalWarrantyStartDate();
                DateFormat inputFormat = new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);
                DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                String outputDate = "";
                try {
                    Date date = inputFormat.parse(str1);
                    outputDate = outputFormat.format(Objects.requireNonNull(date));
                } catch (ParseException e) {
                    e.getMessage();
                }
                dateOfPurchaseField.setText(outputDate);
            } else {
                dateOfPurchaseField.setText("");
            }

            ImageView icon = findViewById(R.id.ivVechileDisplayName);
            icon.setOnClickListener(this);
            carInfoButton = findViewById(R.id.btnCarInfo);
            carInfoButton.setOnClickListener(this);
            // The watcher is added after setText, so filling in the initial name above does not
            // reach it.
            displayNameField.addTextChangedListener(new MultiTextWatcher(this, 3));

            EditText vehicleLastServiceDate = findViewById(R.id.etVechileLastServiceDate);
            EditText vehicleInsuranceExpiryDate = findViewById(R.id.etVechileInsuranceExpiryDate);
            EditText vehicleEDTVECHILEPUCExpiryDate = findViewById(R.id.etVechilePUCExpiryDate);
            // The last service date is parsed day first, e.g. "15/03/2022" becomes "15 Mar 2022".
            // The insurance and PUC dates below go through formatDate instead.
            if (!TextUtils.isEmpty(vehicle.getLastServiceDate())) {
                String str1 = vehicle.getLastServiceDate();
                DateFormat inputFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
                DateFormat outputFormat = new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH);
                String outputDate = "";
                try {
                    Date date = inputFormat.parse(str1);
                    outputDate = outputFormat.format(Objects.requireNonNull(date));
                } catch (ParseException e) {
                    e.getMessage();
                }
                vehicleLastServiceDate.setText(outputDate);
            } else {
                vehicleLastServiceDate.setText("");
            }
            if (!TextUtils.isEmpty(vehicle.getInsuranceExpiry())) {
                vehicleInsuranceExpiryDate.setText(formatDate(vehicle.getInsuranceExpiry()));
            } else {
                vehicleInsuranceExpiryDate.setText("");
            }
            if (!TextUtils.isEmpty(vehicle.getPucExpiry())) {
                vehicleEDTVECHILEPUCExpiryDate.setText(formatDate(vehicle.getPucExpiry()));
            } else {
                vehicleEDTVECHILEPUCExpiryDate.setText("");
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // The pencil icon unlocks the name field and opens the keyboard.
            case R.id.ivVechileDisplayName:
                setNameEditable(true);
                break;
            case R.id.btnCarInfo:
                // A blank name gets a message and no request. Otherwise shared dialogs are
                // dismissed and the loader shown, both skipped when finishing, before the update
                // call, with this activity receiving the result.
                if (!com.google.android.gms.internal.vision.ViewHelpers.isBlank(displayNameField)) {
                    if (!isFinishing()) {
                        android.support.v4.media.session.ScreenHelpers.dismissSharedDialogs(this);
                        showLoader();
                    }
                    VehicleDisplayNameRequest request = new VehicleDisplayNameRequest();
                    request.setEncrptVin(vehicle.getEncrptVin());
                    request.setVehicleDisplayName(displayNameField.getText().toString().trim());
                    ((ApiClient) viewModel.binding.target).updateVehicleDisplayName(request, this);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.display_name_field), false, 6);
                }
                break;
            default:
                break;

        }
    }

    // VehicleDisplayNameListener
    @Override
    public final void showAlertAndDisableEditing() {
        if (!isFinishing()) {
            hideLoader();
        }
        setNameEditable(false);
        setUpdateEnabled(false);

        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.user_alert_text), "", true, false, "", true);

        // After 2000 ms a DispatchRunnable with code 21 runs for this activity on the current
        // thread's looper.
        new Handler().postDelayed(new DispatchRunnable(this, 21), 2000L);
    }

    @Override
    public final void showErrorMessage(String errorMessage) { // Display name update failed
        // Nothing is shown when the activity is finishing. Otherwise an error that splits into
        // exactly two parts is shown joined, and any other count shows the raw text.
        if (!isFinishing()) {
            hideLoader();
            ArrayList list = SharedHelpers.errorMessages(errorMessage);
            if (list.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) list.get(0) + (String) list.get(1), true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 6);
            }
        }
    }


    /**
     * Enabling sets the flag, focuses the field and forces the soft keyboard through
     * toggleSoftInput. Disabling clears the flag and disables the field but leaves the keyboard as
     * it is.
     */
    public final void setNameEditable(boolean isEditable) {
        if (isEditable) {
            editing = true;
            displayNameField.setEnabled(true);
            displayNameField.requestFocus();
            final InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        } else {
            editing = false;
            displayNameField.setEnabled(false);
        }
    }

    /**
     * The disabled state also drops alpha to 0.5 so the button looks greyed out, and enabling
     * restores full opacity.
     */
    public final void setUpdateEnabled(boolean isEnabled) {
        if (isEnabled) {
            carInfoButton.setClickable(true);
            carInfoButton.setEnabled(true);
            carInfoButton.setAlpha(1.0f);
        } else {
            carInfoButton.setClickable(false);
            carInfoButton.setEnabled(false);
            carInfoButton.setAlpha(0.5f);
        }
    }

    @Override
    public final void hideProgress() {
        // Both hideProgress and onAction2 close the screen through the base class's back handling.
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

}
