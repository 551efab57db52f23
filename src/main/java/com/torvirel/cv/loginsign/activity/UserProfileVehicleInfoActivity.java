/*
 * Shows one vehicle's details. onCreate takes the Vehicle parcelable from the vehicle extra and
 * puts its registration number in the title bar. It copies the vehicle's fields into EditTexts,
 * reformats the warranty start date for display, and hides the edit icon and the car-info button.
 * onAction2 and onBackPressed both close the screen through the base back handling.
 */
package com.torvirel.cv.loginsign.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.models.Vehicle;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.bluesensepluscv.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class UserProfileVehicleInfoActivity extends BaseActivity implements ProgressHost, ActionListener {
    public Vehicle vehicle;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cv_activity_my_fleet_vehicle_info);
        // The vehicle extra is required. Without extras, vehicle stays null, and every line below
        // dereferences it.
        if (getIntent().getExtras() != null) {
            this.vehicle = getIntent().getParcelableExtra("vehicle");
        }
        ((TitleBarView) findViewById(R.id.cvMyFleet_titlebar)).setHeader(R.drawable.ic_arrow_18, this.vehicle.getRegistrationNumber(), false);
        ((EditText) findViewById(R.id.etVechileDisplayName)).setText(this.vehicle.getVehicleName());
        // This purchase-date field is filled from the original warranty start date, not from a
        // separate purchase value.
        EditText etPurchaseDate = findViewById(R.id.etVechilePurchaseDate);
        ((EditText) findViewById(R.id.etVechileVin)).setText(this.vehicle.getVinPlainText());
        ((EditText) findViewById(R.id.etVechileVariantType)).setText(this.vehicle.getModel() + " " + this.vehicle.getVariant());
        ((EditText) findViewById(R.id.etVechileColor)).setText(this.vehicle.getColor());
        ((EditText) findViewById(R.id.etVechileEngineCapacity)).setText(this.vehicle.getCapacity());
        ((EditText) findViewById(R.id.etVechileNoOfCylinder)).setText(this.vehicle.getCylinder());
        ((EditText) findViewById(R.id.etVechileFuelType)).setText(this.vehicle.getFuelType());
        // TextUtils.isEmpty treats null and empty the same way, so both leave the field blank.
        if (!TextUtils.isEmpty(this.vehicle.getOriginalWarrantyStartDate())) {
            String targetDateFormat = "dd MMM yyyy";
            String sourceDateFormat = "MM/dd/yyyy";
            String str = "";
            try {
                // Parses the month-first MM/dd/yyyy text and reformats it day-first with the
                // locale's short month name. For example, 03/15/yyyy becomes 15 Mar yyyy in an
                // English locale. SimpleDateFormat is lenient by default, so month 13 rolls into
                // the next year instead of failing. On ParseException, str stays empty and the
                // field is cleared.
                Date convertedDate = new SimpleDateFormat(sourceDateFormat, Locale.getDefault()).parse(this.vehicle.getOriginalWarrantyStartDate());
                Objects.requireNonNull(convertedDate);
                str = new SimpleDateFormat(targetDateFormat, Locale.getDefault()).format(convertedDate);
            } catch (ParseException e) {
                e.getMessage();
            }
            etPurchaseDate.setText(str);
        } else {
            etPurchaseDate.setText("");
        }
        ((ImageView) findViewById(R.id.ivVechileDisplayName)).setVisibility(View.GONE);
        ((Button) findViewById(R.id.btnCarInfo)).setVisibility(View.GONE);
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }
}
