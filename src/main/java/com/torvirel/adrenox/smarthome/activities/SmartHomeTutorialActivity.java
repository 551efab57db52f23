/*
 * Shows a one-time tutorial for the smart home feature and then forwards to the main smart home
 * screen with the VIN extras. A boolean in the encrypted shared preferences records that the
 * tutorial was passed. onCreate reads that flag and skips straight ahead when it is false.
 * openSmartHomeMain writes the flag, so any later launch skips the tutorial.
 */
package com.torvirel.adrenox.smarthome.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

public class SmartHomeTutorialActivity extends BaseActivity implements ProgressHost, View.OnClickListener {

    public String vin, encryptedVin;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_home_tutorial);
        // Without extras both VIN fields stay null, and null values are passed on to the main
        // screen.
        if (getIntent().getExtras() != null) {
            vin = getIntent().getStringExtra("vin");
            encryptedVin = getIntent().getStringExtra("encryptedVin");
        }
        TitleBarView titleBarView = findViewById(R.id.tutorial_titlebar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.smart_home_office), false);
        Button button = findViewById(R.id.button_started);
        button.setOnClickListener(this);
        EncryptedPreferences prefs = EncryptedPreferences.getInstance();
        Context c = MahindraApplication.appContext;
        SharedPreferences sharedPreferences = EncryptedPreferences.getPreferences(c);
        // The default of true covers a missing key, so on a first install the tutorial is shown.
        // Only a stored false skips it, and then the screen forwards and closes before the user
        // sees it.
        if (sharedPreferences != null && !sharedPreferences.getBoolean("IsFirstTimeSmartHomeLaunch", true)) {
            openSmartHomeMain();
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.button_started:
                openSmartHomeMain();
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public final void hideProgress() {
        finish();
    }

    /**
     * Writes false to the flag, then opens the main screen and closes this one, so back from the
     * main screen does not return to the tutorial. apply() writes to disk in the background, but
     * later reads in this process already see the new value.
     */
    public final void openSmartHomeMain() {
        boolean isFirstTime = false;
        EncryptedPreferences prefs = EncryptedPreferences.getInstance();
        Context c = MahindraApplication.appContext;
        SharedPreferences sharedPreferences = EncryptedPreferences.getPreferences(c);
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("IsFirstTimeSmartHomeLaunch", isFirstTime);
            editor.apply();
        }
        Intent smartHomeMainIntent = new Intent(this, SmartHomeMainActivity.class);
        smartHomeMainIntent.putExtra("vin", vin);
        smartHomeMainIntent.putExtra("encryptedVin", encryptedVin);
        // With SINGLE_TOP, a main screen already at the top of the stack receives this intent
        // instead of a second copy being created.
        smartHomeMainIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(smartHomeMainIntent);
        finish();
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
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

}
