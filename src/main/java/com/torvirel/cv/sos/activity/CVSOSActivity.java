/*
 * Runs a countdown screen for an emergency assist request and reacts to the outcome through the
 * ProgressHost and SosActionListener callbacks. onCreate builds the layout, gets the shared
 * EAssistRequestViewModel, starts an ActionCountDownTimer bound to this activity and reads the
 * coordinates and vin from the launching intent. Every way out, whether the cancel button,
 * hideProgress or onDestroy, cancels countdownTimer first when it exists. onSosTriggered and
 * onSosError do nothing once the activity is finishing.
 */
package com.torvirel.cv.sos.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.Button;
import android.widget.TextView;

import com.torvirel.adrenox.changepasswordandpin.activities.ActionCountDownTimer;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.eassist.interfaces.SosActionListener;
import com.torvirel.adrenox.eassist.viewmodels.EAssistRequestViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.internal.platform.SharedHelpers;

public class CVSOSActivity extends BaseActivity implements ProgressHost, SosActionListener {
    /**
     * Not passed to the timer below, which is built with 9.
     */
    public int countdownSeconds = 5; // Initial seconds
    public CountDownTimer countdownTimer; // Countdown timer object
    public TextView secondValueView;
    public EAssistRequestViewModel viewModel;
    /**
     * Boxed so they can stay null when the activity was started without an intent.
     */
    public Double latitude, longitude;
    public String vin;
    public CVSOSActivity sosActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos);
        // Scoped to this activity, so the same instance is returned again after a configuration
        // change.
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(EAssistRequestViewModel.class);
        sosActivity = this;
        TitleBarView titleBarView = findViewById(R.id.sos_titlebar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.title_emergency_assist), false);

        Button button = findViewById(R.id.btn_cancel);
        secondValueView = findViewById(R.id.tv_second_value);
        // Cancelling before finish stops the running countdown from calling back into a closing
        // activity.
        button.setOnClickListener((view) -> {
            if (countdownTimer != null)
                countdownTimer.cancel();
            finish();
        });

        // The timer starts before the intent extras are read, so the coordinates and vin are still
        // unset at the moment it starts.
        countdownTimer = new ActionCountDownTimer(this, 9).start();
        Intent intent = getIntent();
        if (intent != null)
        {
            // A missing extra yields 0.0 rather than null, so a missing position cannot be told
            // apart from a real 0.0 coordinate.
            latitude = intent.getDoubleExtra("latitude", 0.0);
            longitude = intent.getDoubleExtra("longitude", 0.0);
            vin = intent.getStringExtra("vin");
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if(countdownTimer!=null)
            countdownTimer.cancel();
    }

    /**
     * Used as a close request: it stops the countdown and ends the activity rather than just
     * hiding a progress view.
     */
    @Override
    public final void hideProgress() {
        if(countdownTimer!=null)
            countdownTimer.cancel();
        finish();
    }

    @Override
    public final void onSosTriggered() {
        // The isFinishing check keeps a late result from showing a message on a screen that is
        // already closing.
        if(!isFinishing()){
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.sos_initiated), true, 6);

            // java.util.Timer runs the task on its own background thread, not the UI thread, 2000
            // ms after scheduling.
            Timer timer = new Timer();

            TimerTask delayedFinishTask = new DelayedActionTask(this, timer, 27);

            timer.schedule(delayedFinishTask, 2000);


        }
    }

    @Override
    public final void onSosError( int code, String errorMessage) {
        if(!isFinishing()){
            hideLoader();

            // Exactly two parts are shown joined with no separator; any other count falls back to
            // the raw message.
            ArrayList<String> errorMessages = SharedHelpers.errorMessages(errorMessage);

            if(errorMessages.size()==2)
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessages.get(0)+errorMessages.get(1), true, 6);
            else {
                // With code 204 and no two-part split, nothing is shown.
                if(code!= 204)
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, false, 6);
            }
        }
    }


}
