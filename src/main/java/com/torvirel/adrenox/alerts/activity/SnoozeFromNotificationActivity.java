/*
 * Runs a request launched from a notification in a portrait, titleless dialog that ignores outside
 * touches. onCreate reads the VIN from the intent, shows a loader and calls
 * AlertRepository.fetchAlerts with this activity as the callback. onError and onRequestSucceeded
 * close the loader and show a message unless the activity is finishing, and onAction2 leaves
 * through the default back handling.
 */
package com.torvirel.adrenox.alerts.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Window;

import com.torvirel.adrenox.alerts.interfaces.ErrorCallback;
import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.alerts.viewmodel.AlertActionViewModel;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class SnoozeFromNotificationActivity extends BaseActivity implements ErrorCallback, ActionListener {
    /**
     * Stays null when the intent has no "vin" extra, and is then passed to fetchAlerts as null.
     */
    public String vin;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_snooze_from_notication);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setFinishOnTouchOutside(false);
        androidx.lifecycle.ViewModelProvider viewModelProviderHelper = new androidx.lifecycle.ViewModelProvider(this);
        AlertActionViewModel alertActionViewModel = viewModelProviderHelper.get(AlertActionViewModel.class);
        if (getIntent() != null) {
            if (getIntent().hasExtra("vin")) {
                vin = getIntent().getExtras().getString("vin");
            }
        }
        showLoader();
        AlertRepository.fetchAlerts(vin, this);
    }


    @Override
    public final void onError(String error) {
        if (!isFinishing()) {
            hideLoader();
            // A null error closes the loader without showing any message.
            if (error != null) {
                ArrayList<String> errorList = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
                // Exactly two parts from errorMessages are joined with no separator; anything else
                // is shown as received.
                if (errorList.size() == 2) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(SnoozeFromNotificationActivity.this, errorList.get(0) + errorList.get(1), false, 7);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(SnoozeFromNotificationActivity.this, error, false, 7);
                }
            }
        }
    }

    @Override
    public final void onRequestSucceeded() {
        // The finishing check keeps a dialog from opening on a screen that is already closing.
        if (!isFinishing()) {
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showMessage(SnoozeFromNotificationActivity.this, getResources().getString(R.string.on_snooze_update_success), false, 7);
        }
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
