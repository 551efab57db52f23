/*
 * Runs an emergency-assist countdown for a vehicle. onCreate asks EAssistRequestViewModel for the
 * stored emergency contacts: a non-empty reply starts an ActionCountDownTimer, while an empty
 * reply or a 400 error opens a dialog offering to add contacts. That dialog's buttons start
 * ContactListActivityW601 under SOS_STATE, and a return with data dismisses the dialog and starts
 * the countdown. The cancel button, hideProgress and onDestroy all cancel the countdown, and
 * onSosTriggered reports success and schedules a delayed task on a Timer.
 */
package com.torvirel.adrenox.eassist.w601.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvirel.adrenox.changepasswordandpin.activities.ActionCountDownTimer;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.utils.ActivityBackKeyListener;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.eassist.interfaces.SosActionListener;
import com.torvirel.adrenox.eassist.interfaces.SosEventListener;
import com.torvirel.adrenox.eassist.model.ListDataResponse;
import com.torvirel.adrenox.eassist.viewmodels.EAssistRequestViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.Timer;

public class SosActivityW601 extends BaseActivity implements ProgressHost, SosActionListener, View.OnClickListener, SosEventListener {
    public Double latitude;
    public Double longitude;
    public CountDownTimer countDownTimer;
    public EAssistRequestViewModel viewModel;
    public Dialog alertDialog;
    public TextView secondsText;
    /**
     * Set to this activity in onCreate; the dialog's click handlers use it as the Context for the
     * picker Intent.
     */
    public SosActivityW601 activity;
    /**
     * Starts at 5 and is set back to 5 when onActivityResult restarts the countdown.
     */
    public int secondsLeft = 5;
    public ProgressDialogCallback loadingDialog;
    // request code of the contact list screen
    public static final int SOS_STATE = 55;
    public String vin;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos);

        TitleBarView toolbar = findViewById(R.id.sos_titlebar);

        secondsText = findViewById(R.id.tv_second_value);

        androidx.lifecycle.ViewModelProvider vmProvider = new androidx.lifecycle.ViewModelProvider(this);
        viewModel = vmProvider.get(EAssistRequestViewModel.class);

        toolbar.setHeader(R.drawable.ic_arrow_18, getString(R.string.title_emergency_assist), false);
        activity = SosActivityW601.this;
        ((Button) findViewById(R.id.btn_cancel)).setOnClickListener(this);
        loadingDialog = ProgressDialogCallback.getInstance();
        // The fetch call passes only the activity as callback, so it can start before the Intent
        // extras are read.
        viewModel.fetchEAssistData(SosActivityW601.this);

        Intent intent = getIntent();
        if (intent != null) {
            // Missing coordinates read as 0.0.
            latitude = intent.getDoubleExtra("latitude", 0.0);
            longitude = intent.getDoubleExtra("longitude", 0.0);
            // vin may be null if the caller omitted it; it is forwarded unchanged to the contact
            // picker.
            vin = intent.getStringExtra("vin");
        }

    }

    @Override
    public final void onContactsFetched(ListDataResponse response) {
        // A reply that arrives after cancel finds the screen finishing and starts nothing.
        if (isFinishing()) return;
        hideLoader();
        if (null != response.getDataModel() && response.getDataModel().size() > 0) {
            // The started timer is kept so that cancel, hideProgress, onDestroy and
            // onActivityResult can stop or restart it.
            countDownTimer = new ActionCountDownTimer(SosActivityW601.this, 3).start();
        } else {
            showAlertDialog(getResources().getString(R.string.sos_add_contacts), getResources().getString(R.string.sos_notify_text));
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancelling the countdown and dismissing the dialog here stops further timer callbacks
        // and any dialog window left after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }

    @Override
    public final void onContactsFailed(int errorCode, String message) {
        if (!isFinishing()) {
            hideLoader();
            // A 400 reply is treated like having no contacts and offers to add them. Other codes
            // show a message, with both parts joined when errorMessages returns two.
            if (errorCode == 400) {
                showAlertDialog(getResources().getString(R.string.sos_add_contacts), getResources().getString(R.string.sos_notify_text));
            } else {
                ArrayList<String> arrError = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
                if (arrError.size() == 2)
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, arrError.get(0) + arrError.get(1), true, 6);
                else
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
            }
        }
    }

    @Override
    public final void onDismissed() {
        // blank placeholder method
    }

    @Override
    public final void onMessageShown(String message) {
        // blank placeholder method
    }

    @Override
    public final void onWarningShown(String message) {

    }

    @Override
    public final void onSosTriggered() {
        if (isFinishing()) return;
        // The progress is dismissed if it is showing, then the initiated message is shown.
        if (loadingDialog != null && loadingDialog.showing) {
            loadingDialog.dismissCircularProgress();
        }
        android.support.v4.media.session.ScreenHelpers.showMessage(this, getString(R.string.sos_initiated), true, 6);
        Timer t = new Timer();
        // After 2000 ms DelayedActionTask runs on the Timer's background thread; it also receives
        // the Timer itself.
        t.schedule(new DelayedActionTask(SosActivityW601.this, t, 4), 2000);
    }

    @Override
    public final void hideProgress() {
        // The countdown is cancelled before finishing so it cannot fire on a finished screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        finish();
    }

    @Override
    public final void onSosError(int errorCode, String message) {
        if (!isFinishing()) {
            hideLoader();
            ArrayList<String> arrError = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (arrError.size() == 2)
                android.support.v4.media.session.ScreenHelpers.showMessage(this, arrError.get(0) + arrError.get(1), true, 6);
            else {
                // Only a message that does not split in two reaches this point; with code 204 it
                // becomes the dialog's main line with an empty subtitle, offering to add contacts.
                if (errorCode == 204)
                    showAlertDialog(message, "");
                else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
                }
            }
        }
    }

    @Override
    public final void onSosSkipped() {
        // blank placeholder method
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SOS_STATE) {
            // A back press from the picker gives null data and is ignored, since
            // ContactListActivityW601 sets a non-null Intent in onDismissed and onRefresh. Nothing
            // happens unless the add-contact dialog is still showing.
            if (data != null && !isFinishing()) {
                if (alertDialog != null && alertDialog.isShowing()) {
                    alertDialog.dismiss();
                    if (countDownTimer != null) {
                        // CountDownTimer.start restarts the countdown from its full length, and
                        // secondsLeft goes back to 5 with it.
                        countDownTimer.start();
                        secondsLeft = 5;
                    }
                    // With no earlier timer, as after an empty fetch, a new one is created and
                    // started.
                    if (countDownTimer == null)
                        countDownTimer = new ActionCountDownTimer(SosActivityW601.this, 3).start();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_cancel) {
            // Cancels before finishing so the countdown stops together with the screen.
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            finish();
        }
    }

    public final void showAlertDialog(String textOne, String textTwo) {
        // Each call replaces alertDialog with a new Dialog; onDestroy and onActivityResult act
        // only on the latest one.
        alertDialog = new Dialog(SosActivityW601.this);
        alertDialog.setContentView(R.layout.layout_add_sos_contact);

        TextView textViewAlertText = alertDialog.findViewById(R.id.tv_alert_text);
        TextView textViewAlertTextDate = alertDialog.findViewById(R.id.tv_alert_text_date);
        TextView textViewAlertSubTitle = alertDialog.findViewById(R.id.tv_alert_sub_text);
        ImageView failureIcon = alertDialog.findViewById(R.id.iv_common_alert_failure_icon);
        Button addContact = alertDialog.findViewById(R.id.btn_sos_add_contact);

        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) failureIcon.getLayoutParams();
        // A vertical bias of 0.1 places the icon near the top of its constraints.
        layoutParams.verticalBias = 0.1f;
        failureIcon.setLayoutParams(layoutParams);

        // With outside touches ignored, the dialog closes through the close icon, the key listener
        // or a picker return.
        alertDialog.setCanceledOnTouchOutside(false);

        ImageView closeIcon = alertDialog.findViewById(R.id.iv_close);
        closeIcon.setOnClickListener(v -> alertDialog.dismiss());

        Button phoneBookBtn = alertDialog.findViewById(R.id.btn_sos_phonebook);
        // The phonebook and add-contact buttons both start the picker with vin under SOS_STATE, so
        // onActivityResult handles a return from either.
        phoneBookBtn.setOnClickListener(v -> {
            Intent intent = new Intent(activity, ContactListActivityW601.class);
            intent.putExtra("vin", vin);
            startActivityForResult(intent, SOS_STATE);
        });


        failureIcon.setBackgroundResource(R.drawable.ic_info_dialog);
        // The title view is hidden; textOne goes into the date view as the main line and textTwo
        // into the subtitle.
        textViewAlertText.setVisibility(View.INVISIBLE);
        textViewAlertTextDate.setText(textOne);
        textViewAlertSubTitle.setText(textTwo);
        textViewAlertSubTitle.setVisibility(View.VISIBLE);

        addContact.setOnClickListener(view -> {
            Intent intent = new Intent(activity, ContactListActivityW601.class);
            intent.putExtra("vin", vin);
            startActivityForResult(intent, SOS_STATE);
        });

        alertDialog.setOnKeyListener(new ActivityBackKeyListener(this, 2));

        alertDialog.getWindow().setBackgroundDrawableResource(R.color.alert_bg_color_transparent);
        alertDialog.show();
    }
}
