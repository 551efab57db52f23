/*
 * Entry screen shown before the geofence list. It reads the vin and encryptedVin extras and passes
 * them on to GeoFenceListActivity. The preference flag IsFirstGeoFenceLaunch, defaulting to true,
 * decides the path. If it is stored as false, onCreate opens the list at once. Otherwise the list
 * opens when the get-started button is tapped. In both cases startGeoFenceList calls
 * onFirstGeoFenceSettings first, then closes this screen, so back does not return to it.
 */
package com.torvirel.adrenox.geofence.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.security.crypto.EncryptedSharedPreferences;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

public class InfoGeoFenceActivity extends BaseActivity implements View.OnClickListener, ProgressHost, ActionListener {

    public String vin;
    public String encryptedVin;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info_geofence);
        if (getIntent().getExtras() != null) {
            vin = getIntent().getExtras().getString("vin");
            encryptedVin = getIntent().getExtras().getString("encryptedVin");
        }
        TitleBarView titleBarView = findViewById(R.id.titlebar_infogeofence);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.geofence_text), false);
        findViewById(R.id.btn_geo_getstarted).setOnClickListener(this);
        Context context = MahindraApplication.appContext;
        EncryptedSharedPreferences preferences = EncryptedPreferences.getInstance().getPreferences(context);
        // If the preferences are null, or the flag is missing or true, the intro screen stays up
        // until the button is tapped.
        if (preferences != null && !preferences.getBoolean("IsFirstGeoFenceLaunch", true)) {
            startGeoFenceList();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only the get-started button is handled. Clicks from any other view id do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_geo_getstarted:
                startGeoFenceList();
                break;
        }
    }

    /**
     * In this activity, this ProgressHost callback closes the screen.
     */
    @Override
    public final void hideProgress() {
        finish();
    }

    public final void startGeoFenceList() {
        // Called on every route into the list, both the button and the automatic skip in onCreate,
        // before the list activity starts.
        EncryptedPreferences.getInstance().onFirstGeoFenceSettings(MahindraApplication.appContext);
        Intent geoFencesIntent = new Intent(this, GeoFenceListActivity.class);
        geoFencesIntent.putExtra("vin", vin);
        geoFencesIntent.putExtra("encryptedVin", encryptedVin);
        startActivity(geoFencesIntent);
        // Finishing here removes the intro screen from the back stack.
        finish();
    }
}
