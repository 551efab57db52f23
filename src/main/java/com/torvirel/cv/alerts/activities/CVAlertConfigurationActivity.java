/*
 * Configures one alert type, chosen by the "AlertType" intent extra. The screen shows a title, an
 * on/off switch and, for types 1 and 2, a threshold value that the user edits through a dialog. It
 * hosts two tabs of enabled and disabled alert fragments and requests the current configuration
 * from the server as soon as it opens. The value text on screen is the working state: the dialog
 * is seeded from it, onRangeChanged writes to it and save parses it. The save button stays
 * disabled until the user presses the switch or picks a value, and saving sends a one-element
 * request list whose vin comes from the first entry of alertDetails when there is one.
 */
package com.torvirel.cv.alerts.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabTitleStyleListener;
import com.torvirel.adrenox.alerts.adapter.TabFragmentPagerAdapter;
import com.torvirel.adrenox.alerts.fragment.ConfigureSpeedAndIdleTimeFragment;
import com.torvirel.adrenox.alerts.interfaces.RangeCallback;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity2;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerts.fragments.CVDisabledAlertsFragment;
import com.torvirel.cv.alerts.fragments.CVEnabledAlertsFragment;
import com.torvirel.cv.alerts.callbacks.AlertConfigCallback;
import com.torvirel.cv.common.callbacks.AlertConfigResultCallback;
import com.torvirel.cv.common.requests.RequestCallbackHandler;
import com.torvirel.cv.common.requests.ResponseCallbackDispatcher;
import com.torvirel.cv.common.requests.models.AlertConfigRequest;
import com.torvirel.cv.common.responses.models.CVAlertDetailData;
import com.torvirel.cv.common.viewmodels.AlertViewModel;

import java.util.ArrayList;
import java.util.List;

public class CVAlertConfigurationActivity extends BaseActivity2
        implements ProgressHost, ActionListener, View.OnClickListener, RangeCallback, AlertConfigCallback,
        CompoundButton.OnCheckedChangeListener, AlertConfigResultCallback {

    public TextView alertNameView, configuredValueView;
    public View configuredDataLayout, dividerView;
    /**
     * alertType is -1 when the extra is missing. configuredValue is written by onRangeChanged, but
     * save reads the value from configuredValueView instead.
     */
    public int alertType, configuredValue;
    public Button saveButton;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public AlertViewModel viewModel;
    public Switch alertSwitch;
    /**
     * Only the first element is read, at save time, for its vin object. An empty list sends a null
     * vin.
     */
    public List<CVAlertDetailData> alertDetails = new ArrayList<>();


    public CVAlertConfigurationActivity() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.cv_activity_alert_configuration);
        // With the default -1, no header case matches, so the title is empty and the else branch
        // below hides the value row.
        this.alertType = this.getIntent().getIntExtra("AlertType", -1);
        viewModel = (new androidx.lifecycle.ViewModelProvider(this)).get(AlertViewModel.class);
        alertSwitch = this.findViewById(R.id.switch_alert);
        this.alertSwitch.setOnCheckedChangeListener(this);
        this.saveButton = this.findViewById(R.id.cv_alert_btn_save);
        this.saveButton.setOnClickListener(this);
        // The button starts disabled at half opacity. onCheckedChanged and onRangeChanged are the
        // only paths here that enable it.
        this.saveButton.setEnabled(false);
        this.saveButton.setAlpha(0.5F);
        this.alertNameView = this.findViewById(R.id.cv_tv_alert_name);
        this.configuredDataLayout = this.findViewById(R.id.cv_layout_configured_data);
        this.dividerView = this.findViewById(R.id.cv_divider2);
        this.configuredDataLayout.setOnClickListener(this);
        this.configuredValueView = this.findViewById(R.id.tv_configured_data);

        String headerTitle = "";
        // Only types 1, 2, 4, 9 and 10 get a header; any other type keeps the empty title. The
        // last case needs no break because it ends the switch.
        switch (this.alertType) {
            case 1:
                headerTitle = this.getString(R.string.cv_overspeed_alert);
                break;
            case 2:
                headerTitle = this.getString(R.string.cv_engine_idle);
                break;
            case 4:
                headerTitle = this.getString(R.string.cv_low_fuel);
                break;
            case 9:
                headerTitle = this.getString(R.string.cv_vehicle_start);
                break;
            case 10:
                headerTitle = this.getString(R.string.cv_vehicle_stop);
        }

        TitleBarView titleBarView = this.findViewById(R.id.cv_alertconfiguration_title_bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, headerTitle, false);
        TextView configuredDataUnitView = this.findViewById(R.id.tv_configured_data_unit);
        // Types 1 and 2 start with the defaults "60" km/h and "2" minutes until other data
        // replaces them. Every other type shows "0" and hides the value row, so saving those types
        // sends 0 as the value.
        if (this.alertType == 1) {
            this.alertNameView.setText(this.getString(R.string.cv_overspeed_limit));
            this.configuredValueView.setText("60");
            configuredDataUnitView.setText(this.getString(R.string.cv_km_per_hour));
        } else if (this.alertType == 2) {
            this.alertNameView.setText(this.getString(R.string.cv_idle_time));
            this.configuredValueView.setText("2");
            configuredDataUnitView.setText(this.getString(R.string.cv_minutes));
        } else {
            this.configuredValueView.setText("0");
            this.alertNameView.setVisibility(View.GONE);
            this.configuredDataLayout.setVisibility(View.GONE);
            this.dividerView.setVisibility(View.GONE);
        }

        this.tabLayout = this.findViewById(R.id.cv_alert_enable_disable_main_tab);
        this.viewPager = this.findViewById(R.id.cv_main_view_pager);
        this.tabLayout.setupWithViewPager(this.viewPager);
        this.tabLayout.addOnTabSelectedListener(new TabTitleStyleListener(this, 3));
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // Any fragments the manager restored, for example after recreation, are removed one by one
        // with commitNow. This happens synchronously before the new pager adapter is set, so the
        // tabs start from fresh fragments.
        for (Fragment existingFragment : fragmentManager.getFragments()) {
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(existingFragment);
            transaction.commitNow();
        }

        TabFragmentPagerAdapter adapter = new TabFragmentPagerAdapter(this.getSupportFragmentManager(), 5);
        // Both tab fragments receive the same empty argument bundle.
        Bundle bundle = new Bundle();
        CVEnabledAlertsFragment fragmentEnable = new CVEnabledAlertsFragment();
        fragmentEnable.setArguments(bundle);
        CVDisabledAlertsFragment fragmentDisable = new CVDisabledAlertsFragment();
        fragmentDisable.setArguments(bundle);
        String enableAlertString = this.getString(R.string.cv_enabled_alerts);
        // Fragments and titles are appended in matching order, so index 0 is the enabled tab and
        // index 1 the disabled tab. The two lists must stay aligned.
        adapter.getFragments().add(fragmentEnable);
        adapter.getTitles().add(enableAlertString);
        String disableAlertString = this.getString(R.string.cv_disabled_alerts);
        adapter.getFragments().add(fragmentDisable);
        adapter.getTitles().add(disableAlertString);
        this.viewPager.setAdapter(adapter);
        showLoader();
        // The configuration reply for this alert type is delivered asynchronously through the
        // dispatcher built with this activity.
        ServiceFactory.getInstance().apiService.getAlertConfiguration(MahindraApplication.getInstance().getJwtToken(), this.alertType)
                .enqueue(new ResponseCallbackDispatcher(this, 5));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.cv_layout_configured_data) {
            // The dialog gets the value shown on screen, so it matches the displayed threshold.
            int value = Integer.parseInt(this.configuredValueView.getText().toString());
            // The chosen value comes back through onRangeChanged, which is the RangeCallback this
            // activity implements.
            ConfigureSpeedAndIdleTimeFragment fragment = new ConfigureSpeedAndIdleTimeFragment();
            Bundle arguments = new Bundle();
            arguments.putSerializable("configureType", this.alertType);
            arguments.putSerializable("configureValue", value);
            fragment.setArguments(arguments);
            fragment.show(this.getSupportFragmentManager(), "ConfigureAlert");
        } else if (view.getId() == R.id.cv_alert_btn_save) {
            this.showLoader();
            // The switch state becomes 1 or 0. The threshold is parsed from the on-screen text, so
            // "60" is sent as 60.
            int enabled = this.alertSwitch.isChecked() ? 1 : 0;

            AlertConfigRequest request;
            if (this.alertDetails != null && this.alertDetails.size() > 0) {
                CVAlertDetailData detail = this.alertDetails.get(0);
                request = new AlertConfigRequest(this.alertType, enabled, Integer.parseInt(this.configuredValueView.getText().toString()), detail.getVinObject(), null);
            } else {
                request = new AlertConfigRequest(this.alertType, enabled, Integer.parseInt(this.configuredValueView.getText().toString()), null, null);
            }

            // The API takes a list, so the single request is wrapped in a one-element list.
            ArrayList<AlertConfigRequest> requests = new ArrayList<>();
            requests.add(request);
            ServiceFactory.getInstance().apiService.saveAlertConfiguration(MahindraApplication.getInstance().getJwtToken(), requests)
                    .enqueue(new RequestCallbackHandler(this, 1));
        }

    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Both this ProgressHost callback and onAction2 run the default back handling, so either one
     * leaves the screen.
     */
    @Override
    public final void hideProgress() {
        super.onBackPressed();
    }

    @Override
    public final void onAction2() {
        super.onBackPressed();
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // isPressed is true only during a user touch, so programmatic setChecked calls do not
        // enable save; only a real toggle by the user does.
        if (this.alertSwitch.isPressed()) {
            this.saveButton.setEnabled(true);
            this.saveButton.setAlpha(1.0F);
        }

    }

    @Override
    public final void onRangeChanged(int type, int value, int position, String label) {
        this.configuredValue = value;
        this.configuredValueView.setText(String.valueOf(value));
        this.saveButton.setEnabled(true);
        this.saveButton.setAlpha(1.0F);
    }

    /**
     * Failure and error replies are handled the same way: the loader is hidden, then the message
     * is shown.
     */
    public final void showRequestFailure(String message, boolean isPlainMessage) {
        this.hideLoader();
        this.showMessage(message, isPlainMessage);
    }

    public final void showRequestError(String message, boolean isPlainMessage) {
        this.hideLoader();
        this.showMessage(message, isPlainMessage);
    }

    /**
     * A null message shows an empty message with mode 1. A plain message is shown as is. Otherwise
     * the text is split: two parts are joined with no separator, and any other part count falls
     * back to the empty message with mode 1.
     */
    public final void showMessage(String message, boolean isPlainMessage) {
        if (message != null) {
            if (isPlainMessage) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, message, false, 6);
            } else {
                ArrayList messageParts = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
                if (messageParts.size() == 2) {
                    String mainMessage = (String) messageParts.get(0);
                    String actionMessage = (String) messageParts.get(1);
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, mainMessage + actionMessage, false, 6);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1);
                }
            }
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "", false, 1);
        }

    }
}
