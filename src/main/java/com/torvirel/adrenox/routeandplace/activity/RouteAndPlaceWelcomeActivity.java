/*
 * Shows a one-time introduction to saved routes and places, then moves to RouteAndPlaceActivity
 * with the same VIN. onCreate reads a stored flag and skips straight ahead once the introduction
 * has been marked seen. Both that skip and the Get Started button go through openRouteAndPlace. It
 * records the launch in encrypted preferences, then starts the next screen and closes this one.
 */
package com.torvirel.adrenox.routeandplace.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.bluesensepluscv.R;

public class RouteAndPlaceWelcomeActivity extends BaseActivity implements ProgressHost, ActionListener, View.OnClickListener {
    public String vin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_place_info);
        // Kept only to be passed on as the "vin" extra when RouteAndPlaceActivity is started.
        vin = getIntent().getStringExtra("vin");
        TitleBarView titleBar = findViewById(R.id.route_and_Place_title_bar);
        String titleText = getString(R.string.save_route_place);
        titleBar.setHeader(R.drawable.ic_arrow_18, titleText, false);
        Button button = findViewById(R.id.btnGetStarted);
        button.setOnClickListener(this);
        // Skip the introduction once it has been seen
        EncryptedPreferences preferences = EncryptedPreferences.getInstance();
        androidx.security.crypto.EncryptedSharedPreferences sharedPreferences = preferences.getPreferences(MahindraApplication.appContext);
        // The default of true means that null preferences or a missing key keep the introduction
        // on screen. Only a stored false skips it.
        if (sharedPreferences != null && !sharedPreferences.getBoolean("IsFirstRouteAndPlaceLaunch", true)) {
            openRouteAndPlace();
            finish();
        }
    }

    @Override
    public void hideProgress() {
        // Hiding progress closes this screen.
        finish();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnGetStarted) {
            openRouteAndPlace();
        }
    }

    public void openRouteAndPlace() {
        EncryptedPreferences preferences = EncryptedPreferences.getInstance();
        // The launch is recorded before the next screen starts, so later visits take the skip path
        // in onCreate.
        EncryptedPreferences.markRouteAndPlaceLaunched(MahindraApplication.appContext);
        Intent intent = new Intent(this, RouteAndPlaceActivity.class);
        intent.putExtra("vin", vin);
        startActivity(intent);
        finish();
    }
}
