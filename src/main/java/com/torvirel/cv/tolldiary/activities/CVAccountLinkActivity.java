package com.torvirel.cv.tolldiary.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.sos.activity.OnClickDispatcher;

/**
 * Shown for a vehicle with no FASTag issuer linked yet; its button leads to choosing one.
 */
public class CVAccountLinkActivity extends BaseActivity {

    public String regNumber, vehicleId, encryptedVehicleId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_account_link);
        Intent intent = getIntent();
        // TripPublishClickListener sends the number as an Editable, so it is read as text.
        CharSequence reg = intent.getCharSequenceExtra("reg_number");
        regNumber = reg != null ? reg.toString() : null;
        vehicleId = intent.getStringExtra("vehicle_id");
        encryptedVehicleId = intent.getStringExtra("vehicleid_encrypt");
        ((TitleBarView) findViewById(R.id.account_link_titlebar)).setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_toll), false);
        ((TextView) findViewById(R.id.account_link_reg_number)).setText(regNumber);
        findViewById(R.id.account_link_button).setOnClickListener(new OnClickDispatcher(this, 3));
    }
}
