/*
 * Tutorial screen placed before the time fence list. It copies the user id, VIN and vehicle index
 * from its intent. If the encrypted preferences already hold IsFirstTimeFenceLaunch as false, it
 * forwards straight to the list. Otherwise the start button forwards, first writing the flag as
 * false so later launches skip the tutorial.
 */
package com.torvirel.adrenox.timefence.activites;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.security.crypto.EncryptedSharedPreferences;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

public class TimeFenceTutorialScreen extends BaseActivity implements View.OnClickListener, ProgressHost, ActionListener {

    public String userId = null;
    public String vin = null;
    public int vehicleListId;

    @Override
    public final void onCreate(Bundle savedInstances) {
        super.onCreate(savedInstances);
        setContentView(R.layout.activity_timefence_welcome_layout);
        // Extras are optional here, so missing values stay null and 0. openTimeFenceList still
        // puts all three keys, so the list screen always receives a non-null extras bundle.
        if (getIntent().getExtras() != null) {
            userId = getIntent().getExtras().getString("userID");
            vin = getIntent().getExtras().getString("vin");
            vehicleListId = getIntent().getIntExtra("vehiclelist", 0);
        }
        TitleBarView titleBar = findViewById(R.id.title_Bar);
        Button startButton = findViewById(R.id.start_over);

        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.time_fence_title), false);
        startButton.setOnClickListener(this);

        // The tutorial is only shown on the first launch
        EncryptedSharedPreferences prefs = EncryptedPreferences.getInstance().getPrefs(MahindraApplication.appContext);
        // The default of true treats a missing key as a first launch. If prefs is null, the
        // tutorial is shown every time.
        if (prefs != null && !prefs.getBoolean("IsFirstTimeFenceLaunch", true)) {
            openTimeFenceList();
            finish();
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

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start_over:
                openTimeFenceList();
                break;
        }
    }

    public final void openTimeFenceList() {

        EncryptedSharedPreferences prefs = EncryptedPreferences.getInstance().getPrefs(MahindraApplication.appContext);
        // With no preferences available the flag is not saved, but navigation still happens.
        if (prefs != null) {
            SharedPreferences.Editor e = prefs.edit();
            e.putBoolean("IsFirstTimeFenceLaunch", false);
            // apply writes the flag asynchronously, so the method does not wait for the disk
            // write.
            e.apply();
        }

        Intent intent = new Intent(this, TimeFenceListActivity.class);
        intent.putExtra("userID", userId);
        intent.putExtra("vin", vin);
        intent.putExtra("vehiclelist", vehicleListId);
        startActivity(intent);
        // Finishing removes the tutorial from the back stack, so Back from the list does not
        // return here.
        finish();
    }


    @Override
    public void hideProgress() {
        finish();
    }
}
