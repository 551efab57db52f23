/*
 * Hosts the climate settings screen. Two seek bars are built from the same included layout:
 * duration covers 2 to 10 minutes, and temperature covers 17.5 to 32.5 °C in 0.5 steps. The
 * REMOTE_CLIMATE_SETTING argument picks the title, button text and which controls are visible.
 * Each resume shows the shared circular loader and requests the current settings for the
 * activity's vin. Seek-bar callbacks show values while dragging and store the chosen duration and
 * temperature on release. Loader state is kept in the shared ProgressDialogCallback. hideProgress
 * and onAction2 both remove the fragment from its parent manager.
 */
package com.torvirel.adrenox.remote.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.remote.model.ClimateControlDatamodel;
import com.torvirel.adrenox.remote.model.ReadModel;
import com.torvirel.adrenox.remote.viewmodel.RemoteViewModel;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class ClimateSettingsFragment extends Fragment implements ProgressHost, ActionListener, SeekBar.OnSeekBarChangeListener, CompoundButton.OnCheckedChangeListener {
    public SeekBar temperatureSeekBar;
    public SeekBar durationSeekBar;
    public TextView durationConfiguredText;
    public TextView tempConfiguredText;
    public TextView tempSetSetting;
    public TextView tempCurrentSetting;
    public TextView durationSetSetting;
    public TextView durationCurrentSetting;
    public Button saveButton;
    public CheckBox savedCheckBox;
    public View durationLayout;
    public View temperatureLayout;
    /**
     * Read from REMOTE_CLIMATE_SETTING. Values 0 to 3 each pick a title and button text in
     * onCreateView, and any other value keeps the layout defaults. Value 3 also reveals the
     * current/set labels and the extended value layouts.
     */
    public int settingType;
    /**
     * Minutes, stored only on release as progress + 2 (2 to 10). It stays 0 until the duration bar
     * has been released once.
     */
    public int selectedDuration;
    /**
     * Degrees Celsius computed as 17.5 + progress / 2. It is updated on every temperature change
     * and again on release, and is null before the first change.
     */
    public Float selectedTemperature;
    public TextView temperatureMaxText;
    public TextView durationExtendedConfiguredText;
    public TextView tempExtendedConfiguredText;
    public TextView temperatureMinText;
    public View temperatureExtendedLayout;
    public View durationExtendedLayout;
    public TextView durationMaxText;
    public Switch frontDefrostSwitch;
    public Switch rearDefrostSwitch;
    public ClimateControlDatamodel climateDataModel;
    /**
     * Stays 0 when the matching argument is absent; the same holds for rearDefrostValue.
     */
    public Integer frontDefrostValue = 0;
    public Integer rearDefrostValue = 0;
    public Integer defaultTempValue;
    /**
     * Assigned from ProgressDialogCallback.getInstance() in onCreateView. Its showing flag guards
     * both showLoading and dismissLoading.
     */
    public ProgressDialogCallback loadingDialog;
    public RemoteViewModel viewModel;
    public ClimateControlDatamodel climateModel;
        /**
         * Dismisses the loader first. If SharedHelpers.errorMessages returns exactly two entries, they are passed
         * separately. Otherwise, including for a null or empty message, the raw message is shown.
         */
        public final void showMessageDialog(String errorMessage) {
            dismissLoading();
            if (errorMessage != null && !errorMessage.isEmpty()) {
                ArrayList errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMessage);
                if (errorMessages.size() == 2) {
                    com.google.android.gms.internal.vision.ViewHelpers.appendAndShowMessage(new StringBuilder().append((String) errorMessages.get(0)), (String) errorMessages.get(1), getActivity(), true, 6);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), errorMessage, true, 6);
                }
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(getActivity(), errorMessage, true, 6);
            }
        }
        public final void dismissLoading() {
        // A no-op unless the fragment is added to a live, non-finishing activity and the dialog is
        // currently showing.
        if (getActivity() != null && isAdded() && !getActivity().isFinishing() && loadingDialog != null && loadingDialog.showing) {
            loadingDialog.dismissCircularProgress();
        }
    }
        public final void showLoading() {
            if (getActivity() != null && isAdded()) {
                // loadingDialog is read without a null check, so this must run after onCreateView;
                // onResume satisfies that. An already showing dialog returns early, so repeated
                // resumes do not stack loaders.
                if (loadingDialog.showing)
                    return;
                // Other shared dialogs are dismissed before the circular progress is shown over
                // the host activity.
                android.support.v4.media.session.ScreenHelpers.dismissSharedDialogs(getActivity());
                ProgressDialogCallback dialogCallback = loadingDialog;
                FragmentActivity activity = getActivity();
                getResources().getString(R.string.please_wait);
                dialogCallback.showCircularProgress(activity);

            }
        }

    @Override
    public final void hideProgress() {
        // Removal uses commitAllowingStateLoss, so it still goes through after the host has saved
        // its state. onAction2 repeats the same removal.
        FragmentManager ft = getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = ft.beginTransaction();
        transaction.remove(this);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onAction2() {
        FragmentManager ft = getParentFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = ft.beginTransaction();
        transaction.remove(this);
        transaction.commitAllowingStateLoss();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // Inflated with a null root, so the container's layout parameters are not applied to the
        // returned view.
        View view = android.view.View.inflate(this.getContext(), R.layout.fragment_remote_climate_settings, null);

        // Each argument is read only when its key is present, so a missing key keeps the field
        // default: settingType 0, defrost values 0.
        if (getArguments() != null) {
            if (getArguments().containsKey("read_model")) {
                ReadModel readModel = (ReadModel) getArguments().getParcelable("read_model");
            }

            if (getArguments().containsKey("REMOTE_CLIMATE_SETTING"))
                settingType = getArguments().getInt("REMOTE_CLIMATE_SETTING");

            if (getArguments().containsKey("front_defroster_value"))
                frontDefrostValue = getArguments().getInt("front_defroster_value");

            if (getArguments().containsKey("rear_defroster_value"))
                rearDefrostValue = getArguments().getInt("rear_defroster_value");
        }

        // The view model is scoped to this fragment, not to the host activity.
        viewModel = (RemoteViewModel) new androidx.lifecycle.ViewModelProvider(this).get(RemoteViewModel.class);
        loadingDialog = ProgressDialogCallback.getInstance();


        savedCheckBox = view.findViewById(R.id.checkBox_saved);

        durationLayout = view.findViewById(R.id.idle_seekbar);
        temperatureLayout = view.findViewById(R.id.temperature_seekbar);

        // Both bars share the id sb_time_temp and are found only because each lookup starts from
        // its own included layout.
        durationSeekBar = durationLayout.findViewById(R.id.sb_time_temp);
        // With the +2 offset, max 8 gives 2 to 10 minutes: progress 0 becomes 2 and progress 8
        // becomes 10.
        durationSeekBar.setMax(8);


        temperatureSeekBar = temperatureLayout.findViewById(R.id.sb_time_temp);
        // The listener is cleared while the bar is configured and attached again later together
        // with the duration bar's.
        temperatureSeekBar.setOnSeekBarChangeListener(null);
        temperatureSeekBar.incrementProgressBy(0);
        temperatureSeekBar.setMax(30); // Max temperature range 17.5 to 32.5

        ((TextView) temperatureLayout.findViewById(R.id.setting_text)).setText(getResources().getString(R.string.in_vehicle_temparature));
        ((TextView) durationLayout.findViewById(R.id.setting_text)).setText(getResources().getString(R.string.climate_setting_duration));
        ((TextView) durationLayout.findViewById(R.id.seek_min)).setText("2");
        ((TextView) durationLayout.findViewById(R.id.tv_seek_min_unit)).setText(" min");

        // The min and max labels are fixed text that matches the offsets used in the progress
        // callbacks.
        durationMaxText = durationLayout.findViewById(R.id.seek_max);
        ((TextView) durationLayout.findViewById(R.id.tv_seek_max_unit)).setText(" min");
        durationMaxText.setText("10");

        temperatureMinText = temperatureLayout.findViewById(R.id.seek_min);
        ((TextView) temperatureLayout.findViewById(R.id.tv_seek_min_unit)).setText(" °C");
        temperatureMinText.setText("17.5");

        temperatureMaxText = temperatureLayout.findViewById(R.id.seek_max);

        ((TextView) temperatureLayout.findViewById(R.id.tv_seek_max_unit)).setText(" °C");
        temperatureMaxText.setText("32.5");


        frontDefrostSwitch = (Switch) view.findViewById(R.id.sw_front_defrost);
        rearDefrostSwitch = (Switch) view.findViewById(R.id.sw_rear_defrost);


        View durationConfiguredView = durationLayout.findViewById(R.id.layout_configured_data);

        durationExtendedLayout = durationLayout.findViewById(R.id.layout_configured_data_extended);

        durationConfiguredText = durationConfiguredView.findViewById(R.id.tv_configured_data);
        ((TextView) durationConfiguredView.findViewById(R.id.tv_configured_data_unit)).setText(" min");


        durationExtendedConfiguredText = durationExtendedLayout.findViewById(R.id.tv_configured_data);
        ((TextView) durationExtendedLayout.findViewById(R.id.tv_configured_data_unit)).setText(" min");



        durationCurrentSetting = durationLayout.findViewById(R.id.tv_current_setting);
        durationSetSetting = durationLayout.findViewById(R.id.tv_set_setting);

        View temperatrueConfiguredView = temperatureLayout.findViewById(R.id.layout_configured_data);

        temperatureExtendedLayout = temperatureLayout.findViewById(R.id.layout_configured_data_extended);

        tempConfiguredText = temperatrueConfiguredView.findViewById(R.id.tv_configured_data);
        ((TextView) temperatrueConfiguredView.findViewById(R.id.tv_configured_data_unit)).setText("°C");

        tempExtendedConfiguredText = temperatureExtendedLayout.findViewById(R.id.tv_configured_data);
        ((TextView) temperatureExtendedLayout.findViewById(R.id.tv_configured_data_unit)).setText("°C");


        tempCurrentSetting = temperatureLayout.findViewById(R.id.tv_current_setting);
        tempSetSetting = temperatureLayout.findViewById(R.id.tv_set_setting);

        // Setting type 3 reveals the current/set labels and the extended value layouts for both
        // bars; the other types keep their layout visibility.
        if (settingType == 3) {
            durationCurrentSetting.setVisibility(View.VISIBLE);
            durationSetSetting.setVisibility(View.VISIBLE);
            tempCurrentSetting.setVisibility(View.VISIBLE);
            tempSetSetting.setVisibility(View.VISIBLE);
            durationExtendedLayout.setVisibility(View.VISIBLE);
            temperatureExtendedLayout.setVisibility(View.VISIBLE);

        }
        saveButton = view.findViewById(R.id.save_setting);
        durationSeekBar.setOnSeekBarChangeListener(this);
        temperatureSeekBar.setOnSeekBarChangeListener(this);

        TitleBarView titleBarView = view.findViewById(R.id.title_Bar);

        // Type 2 also hides the whole duration block. Types 0 and 1 show the saved checkbox, while
        // types 2 and 3 hide it but keep its space.
        switch (settingType) {
            case 0: {
                savedCheckBox.setVisibility(View.VISIBLE);
                saveButton.setText("Save");
                titleBarView.setHeader(R.drawable.ic_arrow_18, getResources().getString(R.string.text_string_titlebar_climate_settings), false);
                break;
            }
            case 2: {

                savedCheckBox.setVisibility(View.INVISIBLE);
                durationLayout.setVisibility(View.GONE);
                saveButton.setText("Save");
                titleBarView.setHeader(R.drawable.ic_arrow_18, getResources().getString(R.string.text_string_titlebar_climate_setting_command), false);
                break;
            }
            case 3: {
                savedCheckBox.setVisibility(View.INVISIBLE);
                saveButton.setText("Update");
                titleBarView.setHeader(R.drawable.ic_arrow_18, getResources().getString(R.string.text_string_titlebar_extend_engine_start), false);
                break;
            }
            case 1: {
                savedCheckBox.setVisibility(View.VISIBLE);
                saveButton.setText("Start Engine");
                titleBarView.setHeader(R.drawable.ic_arrow_18, getResources().getString(R.string.text_string_titlebar_remote_engine_start), false);
                break;
            }
        }


        // Save clicks go to a ClickHandler built with this fragment and code 23.
        saveButton.setOnClickListener(new androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler(this, 23));
        return view;

    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    }

    @Override
    public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
        // Duration only updates its label, for example progress 3 shows 5, and leaves
        // selectedDuration for release. Temperature both shows and stores the value, for example
        // progress 5 gives 17.5 + 2.5 = 20.0.
        if (seekBar.equals(durationSeekBar)) {
            durationConfiguredText.setText(String.valueOf(progress + 2));
        } else if (seekBar.equals(temperatureSeekBar)) {
            Float tempValue = 17.5F + (float) progress / 2;
            tempConfiguredText.setText(String.valueOf(tempValue));
            selectedTemperature = tempValue;
        }
    }

    @Override
    public final void onStartTrackingTouch(final SeekBar seekBar) {

    }

    @Override
    public final void onResume() {

        super.onResume();
        showLoading();

        // The loader is shown before the request is queued. The request sends the current JWT and
        // the remote screen's vin, and its response goes to a CallbackHandler built with this
        // fragment and 20.
        ServiceFactory.getInstance().apiService.getClimateSettings(MahindraApplication.getInstance().getJwtToken(), ((RemoteActivity) getActivity()).vin).enqueue(new CallbackHandler(this, 20));

    }

    @Override
    public final void onStopTrackingTouch(final SeekBar seekBar) {
        // On release, the final value is stored with the same mappings as while dragging. For
        // example, duration progress 8 stores 10 and temperature progress 30 stores 32.5.
        if (seekBar.equals(durationSeekBar)) {
            selectedDuration = seekBar.getProgress() + 2;
        } else if (seekBar.equals(temperatureSeekBar)) {
            selectedTemperature = 17.5F + (float) seekBar.getProgress() / 2;
        }
    }
}
