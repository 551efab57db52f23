/*
 * Shows a toll alert with the fastag balance passed in the intent, on a portrait, untitled screen,
 * and leads the user to a recharge. onCreate binds the layout into a BindingHolder, or throws
 * naming the first missing view. It then reads the alert type, notification id and balance from
 * the intent and asks AlertViewModel for the alert details; onNewIntent repeats the reading and
 * fetching for a new alert. The details fill the vehicle and driver lines and supply the vin and
 * registration number. The recharge button calls TollDiaryViewModel.fetchTollDetail. A
 * saved-config response then either stores the bank and loads the biller list, or opens
 * CVAccountLinkActivity. A loaded biller list opens CVFastagRechargeActivity with the first biller
 * that passes AlertFilterPredicate.
 */
package com.torvirel.cv.alerts.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.alerts.activity.AlertFilterPredicate;
import com.torvirel.adrenox.alerts.interfaces.AlertDetailsCallback;
import com.torvirel.adrenox.alerts.response.AlertDetails;
import com.torvirel.adrenox.alerts.viewmodel.AlertViewModel;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.BaseViewListener;
import com.torvirel.adrenox.documentwallet.room.roomdao.BindingHolder;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.tolldiary.activities.CVAccountLinkActivity;
import com.torvirel.cv.tolldiary.activities.CVFastagRechargeActivity;
import com.torvirel.cv.tolldiary.interfaces.BillerResponseListener;
import com.torvirel.cv.tolldiary.interfaces.SaveConfigResponseListener;
import com.torvirel.cv.tolldiary.model.Biller;
import com.torvirel.cv.tolldiary.model.DataModelForSaveConfig;
import com.torvirel.cv.tolldiary.model.SaveConfigResponse;
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel;

import java.util.List;
import java.util.Optional;

public class CVTollAlertDetailsActivity extends BaseActivity implements BaseViewListener, AlertDetailsCallback, View.OnClickListener, SaveConfigResponseListener, BillerResponseListener {
    public static final int DEFAULT_CODE = 0;
    public AlertViewModel alertViewModel;
    /**
     * Holds -1 when the "uniqueNotificationId" extra is missing, and is sent as it is to
     * fetchAlertDetails.
     */
    public int notificationId;
    /**
     * Read from the extra key "alert Type", which contains a space.
     */
    public String alertType;
    public TollDiaryViewModel tollDiaryViewModel;
    public String bankId;
    /**
     * Set together with bankId only by a saved-config response that names a bank. It is null until
     * then and is forwarded to the recharge screen as "saved_config".
     */
    public DataModelForSaveConfig savedConfig;
    public String vin;
    public String regNumber;
    /**
     * Assigned in onCreate only after every required view is found, and cleared in onDestroy.
     */
    public BindingHolder binding;

    @Override
    public final void onResponseFailure(String errorMessage) {
        if (!isFinishing()) {
            hideProgress();
            android.support.v4.media.session.ScreenHelpers.showMessage(this, errorMessage, true, 1);
        }
    }

    @Override
    public final void onSaveConfigResponse(SaveConfigResponse wholeResponse) {
        if (!isFinishing()) {
            // The response counts as linked only with a non-null bank id and a non-empty bank
            // name; for example, a bank id with an empty name takes the else branch to account
            // linking.
            if (wholeResponse != null && wholeResponse.getDataModel() != null && wholeResponse.getDataModel().getBankId() != null && !TextUtils.isEmpty(wholeResponse.getDataModel().getBankName())) {
                this.savedConfig = wholeResponse.getDataModel();
                this.bankId = wholeResponse.getDataModel().getBankId();
                // This branch does not hide progress, unlike the account-link branch below.
                TollDiaryViewModel.fetchTollList(this);
            } else {
                hideProgress();
                Intent intent = new Intent(this, CVAccountLinkActivity.class);
                intent.putExtra("reg_number", vin);
                startActivity(intent);
                // Finishing removes the alert screen, so going back from account linking does not
                // return here.
                finish();
            }
        }
    }

    /**
     * Only progress is hidden; the balance shown from the intent stays on screen.
     */
    @Override
    public final void onAlertDetailsFailed() {
        if (!isFinishing()) {
            hideProgress();
        }
    }

    @Override
    public final void onAlertDetailsReceived(AlertDetails model) {
        try {
            if (!isFinishing()) {
                hideProgress();
                if (model != null) {
                    // Stored on the application singleton, so the model name is shared state
                    // beyond this screen.
                    MahindraApplication.getInstance().selectedModelName = model.getModelName();
                    // A missing alert value replaces, with "--", the rupee balance that
                    // readIntentData wrote into the same view.
                    if (model.getAlertValue() == null) {
                        ((TextView) this.binding.seventh).setText("--");
                    }
                    ((TextView) this.binding.sixth).setText(getResources().getString(R.string.cv_toll_alert_text));
                    // vin and regNumber feed the Recharge flow; before details arrive vin is null
                    // and fetchTollDetail receives null.
                    this.vin = model.getVin();
                    this.regNumber = model.getRegNumber();
                    ((ImageView) this.binding.fourth).setVisibility(View.VISIBLE);
                    ((ImageView) this.binding.fifth).setVisibility(View.GONE);
                    ((TextView) this.binding.eighth).setVisibility(View.VISIBLE);
                    ((TextView) this.binding.third).setVisibility(View.GONE);
                    ((TextView) this.binding.eighth).setText(model.getModelName() + "-" + this.regNumber);
                    // With a driver name, the line reads name, hyphen, number, for example
                    // "Driver1-123"; an empty or null name shows the hyphen_text string instead.
                    if (!TextUtils.isEmpty(model.getDriverName())) {
                        ((TextView) this.binding.third).setText(model.getDriverName() + "-" + model.getDriverNumber());
                    } else {
                        ((TextView) this.binding.third).setText(getResources().getString(R.string.hyphen_text));
                    }
                }
            }
        } catch (Exception e) {
            // Any exception in the update is swallowed, and views changed before it keep their new
            // values.
            e.getMessage();
        }
    }

    @Override
    public void onClick(View view) {
        // Later only closes the screen. Recharge is ignored once finishing; otherwise it shows
        // progress and requests the toll detail for the current vin.
        int id = view.getId();
        if (id == R.id.btn_later) {
            finish();
        } else if (id == R.id.btn_reacharge && !isFinishing()) {
            showProgress();
            try {
                // If this throws, the exception is dropped and the progress indicator stays up.
                TollDiaryViewModel.fetchTollDetail(this, vin);
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView below, as Android rejects window features requested after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = getLayoutInflater().inflate(R.layout.cv_layout_fastag_low_balance, null, false);
        // Tracks the id of the view being looked up, so each break leaves it naming the first
        // missing view; if btn_reacharge is absent, the exception names btn_reacharge.
        int missingViewId = R.id.balance_layout;
        // Binds the low balance layout; a missing view ends in the exception below
        findViews:
        {
            // Views such as balance_layout and the guides are only checked for presence; only the
            // views passed to BindingHolder are kept.
            if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.balance_layout, rootView) == null) {
                break findViews;
            }
            missingViewId = R.id.btn_later;
            Button btnLater = (Button) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.btn_later, rootView);
            if (btnLater == null) {
                break findViews;
            }
            missingViewId = R.id.btn_reacharge;
            Button btnRecharge = (Button) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.btn_reacharge, rootView);
            if (btnRecharge == null) {
                break findViews;
            }
            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
            missingViewId = R.id.fl_driver_name_number;
            TextView driverNameNumber = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.fl_driver_name_number, rootView);
            if (driverNameNumber == null) {
                break findViews;
            }
            missingViewId = R.id.guide_25;
            if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guide_25, rootView) == null) {
                break findViews;
            }
            missingViewId = R.id.guide_75;
            if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guide_75, rootView) == null) {
                break findViews;
            }
            missingViewId = R.id.guide_left;
            if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guide_left, rootView) == null) {
                break findViews;
            }
            missingViewId = R.id.guide_right;
            if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guide_right, rootView) == null) {
                break findViews;
            }
            missingViewId = R.id.guide_start;
            if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.guide_start, rootView) == null) {
                break findViews;
            }
            missingViewId = R.id.iv_alert_vehicle;
            ImageView alertVehicleIcon = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_alert_vehicle, rootView);
            if (alertVehicleIcon == null) {
                break findViews;
            }
            missingViewId = R.id.iv_common_alert_info_icon;
            if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_common_alert_info_icon, rootView) == null) {
                break findViews;
            }
            missingViewId = R.id.iv_driver;
            ImageView driverIcon = (ImageView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.iv_driver, rootView);
            if (driverIcon == null) {
                break findViews;
            }
            missingViewId = R.id.tv_alert_content;
            TextView alertContent = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_alert_content, rootView);
            if (alertContent == null) {
                break findViews;
            }
            missingViewId = R.id.tv_alert_heading;
            if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_alert_heading, rootView) == null) {
                break findViews;
            }
            missingViewId = R.id.tv_alert_text_first_line;
            if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_alert_text_first_line, rootView) == null) {
                break findViews;
            }
            missingViewId = R.id.tv_balance_txt;
            if (android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_balance_txt, rootView) == null) {
                break findViews;
            }
            missingViewId = R.id.tv_fasttag_balance;
            TextView fastagBalance = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_fasttag_balance, rootView);
            if (fastagBalance == null) {
                break findViews;
            }
            missingViewId = R.id.tv_vehicle_name;
            TextView vehicleName = (TextView) android.support.v4.media.session.ScreenHelpers.findChildView(R.id.tv_vehicle_name, rootView);
            if (vehicleName == null) {
                break findViews;
            }
            // Reached only when every lookup above found its view.
            this.binding = new BindingHolder(rootLayout, btnLater, btnRecharge, driverNameNumber, alertVehicleIcon,
                    driverIcon, alertContent, fastagBalance, vehicleName);
            setContentView(rootLayout);
            this.alertViewModel = new androidx.lifecycle.ViewModelProvider(this).get(AlertViewModel.class);
            this.tollDiaryViewModel = new androidx.lifecycle.ViewModelProvider(this).get(TollDiaryViewModel.class);
            // Locks the screen to portrait, and the next line stops touches outside the window
            // from closing it.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            this.setFinishOnTouchOutside(false);
            // Must follow the binding assignment, because readIntentData writes the balance into
            // binding.seventh.
            readIntentData(getIntent());
            ((Button) this.binding.first).setOnClickListener(this);
            ((Button) this.binding.second).setOnClickListener(this);
            try {
                showProgress();
                // Passes this activity as the AlertDetailsCallback; an exception thrown while
                // starting the request is dropped, with progress still showing.
                alertViewModel.fetchAlertDetails(notificationId, alertType, this);
            } catch (Exception ignored) {
            }
            // Returning skips the exception below, which is reached only through a break.
            return;
        }
        String resourceName = rootView.getResources().getResourceName(missingViewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.binding = null;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        readIntentData(intent);
        try {
            showProgress();
            alertViewModel.fetchAlertDetails(notificationId, alertType, this);
        } catch (Exception ignored) {

        }
    }

    /**
     * Only hides progress, leaving the screen as it was.
     */
    @Override
    public final void onError(String errorMessage) {
        if (!isFinishing()) {
            hideProgress();
        }
    }

    public final void readIntentData(Intent intent) {
        this.alertType = intent.getStringExtra("alert Type");
        this.notificationId = intent.getIntExtra("uniqueNotificationId", -1);
        ((TextView) this.binding.seventh).setText(String.format(getString(R.string.cv_rupees), intent.getStringExtra("balance")));
    }

    @Override
    public final void onBillersLoaded(List billers) {
        if (!isFinishing()) {
            hideProgress();
            Biller selectedFasTagBiller = null;
            // A null or empty list, or one in which no biller passes the filter, leaves the screen
            // open with only progress hidden.
            if (billers != null && billers.size() > 0) {
                // The list arrives raw and is cast to Biller; findFirst keeps the first match, in
                // list order, under AlertFilterPredicate built with this activity and 2.
                Optional<Biller> billerOptional = ((List<Biller>) billers).stream().filter(new AlertFilterPredicate(this, 2)).findFirst();
                if (billerOptional.isPresent()) {
                    selectedFasTagBiller = billerOptional.get();
                }
            }
            if (selectedFasTagBiller != null) {
                Intent intent = new Intent(this, CVFastagRechargeActivity.class);
                intent.putExtra("selected_fas_tag_provider", selectedFasTagBiller);
                intent.putExtra("reg_number", regNumber);
                // is_account_linked is always true here, and entry_from_alerts marks that the
                // recharge screen was opened from this alert.
                intent.putExtra("is_account_linked", true);
                intent.putExtra("saved_config", savedConfig);
                intent.putExtra("entry_from_alerts", true);
                intent.putExtra("vehicle_id", vin);
                startActivity(intent);
                // Finishing closes the alert once the recharge screen starts.
                finish();
            }
        }
    }
}
