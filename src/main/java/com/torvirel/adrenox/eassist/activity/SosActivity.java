/*
 * Runs the emergency assist screen. On creation it shows a loader, hands this activity to the view
 * model, and reads location and vehicle extras from the launching intent. A contacts reply with at
 * least one entry starts an ActionCountDownTimer. An empty reply, a code 400 failure or a code 204
 * SOS error opens a dialog that asks the user to add SOS contacts. That dialog's buttons, handled
 * by SosButtonListener, can close the screen, open the phone book or launch ContactListActivity,
 * whose result dismisses the dialog and starts the countdown again.
 */
package com.torvirel.adrenox.eassist.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.torvirel.adrenox.changepasswordandpin.activities.ActionCountDownTimer;
import com.torvirel.adrenox.changepasswordandpin.activities.DelayedActionTask;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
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

import okhttp3.internal.platform.SharedHelpers;

public class SosActivity extends BaseActivity implements ProgressHost, View.OnClickListener, SosActionListener, ActionListener, SosEventListener {


    public TextView secondsText;
    /**
     * Null until a non-empty contacts reply or a contact list result creates it. SosButtonListener
     * reads it directly to cancel it before opening the contact picker, and cancel, hideProgress
     * and onDestroy also cancel it.
     */
    public CountDownTimer countDownTimer;
    /**
     * Reset to 5 when an existing timer is restarted after a contact list result.
     */
    public int countdownSeconds = 5;
    public Double latitude;
    public Double longitude;
    public String vin;
    /**
     * Holds the most recent add-contact dialog so onActivityResult can dismiss it; each call to
     * showAddContactDialog replaces it with a new one.
     */
    public Dialog dialog;
    public EAssistRequestViewModel viewModel;
    public static final int DEFAULT_ACTION = 0;
    public SosActivity sosActivity;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sos);
        //Sets status bar color
        Window window = this.getWindow();
        // Drawing the system bar background and clearing translucency are both needed for
        // setStatusBarColor to take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(SosActivity.this, R.color.alert_dialog_background_color));

        initializeUI();

    }

    private void initializeUI() {
        TitleBarView titlebarView = findViewById(R.id.sos_titlebar);
        secondsText = findViewById(R.id.tv_second_value);
        Button cancelButton = findViewById(R.id.btn_cancel);
        ImageView sosImage = findViewById(R.id.iv_sos);
        viewModel = (EAssistRequestViewModel) new androidx.lifecycle.ViewModelProvider(this).get(EAssistRequestViewModel.class);
        cancelButton.setOnClickListener(this);
        //Sets Title in toolbar.
        titlebarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.title_emergency_assist), false);

        sosActivity = this;
        // loader is not declared in this class, so it comes from BaseActivity; it is assigned
        // before showLoader below and before any callback calls hideLoader.
        loader = ProgressDialogCallback.getInstance();

        if (!this.isFinishing()) {
            showLoader();
        }

         // Every reply callback below checks isFinishing first, so a reply that arrives after the
         // screen has closed changes nothing.
         viewModel.fetchEAssistData(this);
        Intent intent = getIntent();
        // Missing extras give 0.0 for latitude and longitude and null for vin. These fields are
        // set only after the fetch has started, so they are still null while that call runs.
        if (intent != null) {
            latitude = intent.getDoubleExtra("latitude", 0.0);
            longitude = intent.getDoubleExtra("longitude", 0.0);
            vin = intent.getStringExtra("vin");
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public final void hideProgress() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        finish();
    }

    @Override
    public final void onSosError(int errorCode, String msg) {
        if (!this.isFinishing()) {
            hideLoader();
            // When errorMessages yields exactly two parts, they are joined with no separator and
            // shown with the true flag. Any other size falls through to the code check.
            ArrayList<String> errorLst = SharedHelpers.errorMessages(msg);
            if (errorLst.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, errorLst.get(0) + errorLst.get(1), true, 6);
            } else {

                // Code 204 reuses msg as the dialog title with an empty sub text; any other code
                // shows msg unchanged.
                if (errorCode == 204) {
                    showAddContactDialog(msg, "");
                } else android.support.v4.media.session.ScreenHelpers.showMessage(this, msg, false, 6);
            }
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel: {
                // The countdown is cancelled before finishing so that it does not fire while the
                // screen is being torn down.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                finish();
                break;

            }

        }
    }

    @Override
    public final void onSosTriggered() {
        if (!this.isFinishing()) {
            hideLoader();
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getResources().getString(R.string.eassist_notify_sos), "", true, false, "", true);

            // Runs the follow-up action once the notice has been shown for a while.
            Timer timer = new Timer();
            // DelayedActionTask also receives the Timer, and it runs once after 2100 ms on the
            // Timer's own background thread, not on the main thread.
            timer.schedule(new DelayedActionTask(this, timer, 3), 2100L);

        }

    }


    @Override
    public final void onContactsFetched(ListDataResponse data) {
        // A reply that arrives after cancel finds the screen finishing and starts nothing.
        if (this.isFinishing()) return;
        hideLoader();
        // A null list and an empty list are treated alike: both ask the user to add contacts
        // instead of starting the countdown.
        if (data.getDataModel() != null && data.getDataModel().size() > 0) {
            countDownTimer = new ActionCountDownTimer(SosActivity.this, 2).start();
        } else {
            showAddContactDialog(getResources().getString(R.string.sos_add_contacts), getResources().getString(R.string.sos_notify_text));
        }
    }

    @Override
    public final void onContactsFailed(int code, String message) {
        if (this.isFinishing()) return;
        hideLoader();
        // Code 400 is handled like an empty contact list. Other codes show the error text, joined
        // when errorMessages yields two parts.
        if(code== 400){
        showAddContactDialog(getResources().getString(R.string.sos_add_contacts), getResources().getString(R.string.sos_notify_text));
        }else{
            ArrayList<String> errorLst = SharedHelpers.errorMessages(message);
        if (errorLst.size() == 2) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, errorLst.get(0) + errorLst.get(1), true, 6);
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
        }
        }
    }



    @Override
    public final void onMessageShown(String s) {
        // do nonthing here.
    }

    @Override
    public final void onSosSkipped() {
        // do nonthing here.
    }

    @Override
    public final void onDismissed() {

    }


    @Override
    public final void onWarningShown(String s) {
        // do nonthing here.
    }


    /**
     * Builds a fresh dialog on each call, and touching outside it does not close it. The close,
     * phone book and add buttons map to SosButtonListener kinds 0, 1 and 2. Kind 0 finishes the
     * activity, and kind 2 cancels the countdown and opens ContactListActivity.
     */
    public final void showAddContactDialog(String contactDialogTitle, String contactDialogMessage) {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.layout_add_sos_contact);
        TextView alertText = dialog.findViewById(R.id.tv_alert_text);
        TextView alertTextDate = dialog.findViewById(R.id.tv_alert_text_date);
        TextView alertSubText = dialog.findViewById(R.id.tv_alert_sub_text);
        ImageView ivAlertFailureIcon = dialog.findViewById(R.id.iv_common_alert_failure_icon);
        Button btnAddContact = dialog.findViewById(R.id.btn_sos_add_contact);
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams failureIconParam = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) ivAlertFailureIcon.getLayoutParams();
        // Places the icon 10% of the free vertical space down from the top of its constraints.
        failureIconParam.verticalBias = 0.10f;
        ivAlertFailureIcon.setLayoutParams(failureIconParam);
        dialog.setCanceledOnTouchOutside(false);
        ImageView ivClose = dialog.findViewById(R.id.iv_close);
        View btnShowPhoneBook = dialog.findViewById(R.id.btn_sos_phonebook);
        ivClose.setOnClickListener(new SosButtonListener(this, 0));
        btnShowPhoneBook.setOnClickListener(new SosButtonListener(this, 1));
        ivAlertFailureIcon.setBackgroundResource(R.drawable.eassist_add_sos_contact_icon);
        alertText.setVisibility(View.INVISIBLE);
        alertTextDate.setText(contactDialogTitle);
        alertSubText.setText(contactDialogMessage);
        alertSubText.setVisibility(View.VISIBLE);
        btnAddContact.setOnClickListener(new SosButtonListener(this, 2));
        dialog.setOnKeyListener(new ActivityBackKeyListener(this, 1));
        com.google.android.gms.internal.vision.ViewHelpers.setWindowBackground(0, dialog.getWindow());

        dialog.show();
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 55: result of the contact list started from the add contact dialog
        if (requestCode == 55) {
            // Any result that carries an Intent counts, since resultCode is not checked. The
            // dialog must still be showing for the countdown to resume.
            if (data != null) {
                if (!isFinishing()) {

                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();

                        // The timer was cancelled before the contact list opened, so start runs it
                        // again from its full length. If contacts were never found, the timer is
                        // still null and is created here instead.
                        if (countDownTimer != null) {
                            countDownTimer.start();
                            countdownSeconds = 5;
                        }
                        if (countDownTimer == null) {
                            countDownTimer = new ActionCountDownTimer(SosActivity.this, 2).start();
                        }
                    }


                }
            }
        }
    }
}
