/*
 * Bottom sheet that lets the user pick a limit on a SeekBar and report it. configureType 1 is the
 * speed limit, from 40 to 70 in steps of 5; any other type is idle time, from 2 to 10 in steps of
 * 1. setupDialog reads the arguments, inflates the sheet, wires the views and sets the labels and
 * the starting progress. onProgressChanged keeps the value text in sync with the bar. The done
 * button parses that text and sends it, with type, position and encryptVin, to the RangeCallback
 * found in onAttach, then removes the fragment.
 */
package com.torvirel.adrenox.alerts.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.alerts.interfaces.RangeCallback;
import com.torvirel.bluesensepluscv.R;

import java.util.Objects;

public class ConfigureSpeedAndIdleTimeFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {
    public TextView limitTitleText, configuredValueText, configuredUnitText, minLimitText, minLimitUnitText, maxLimitText, maxLimitUnitText;
    public SeekBar limitSeekBar;
    /**
     * configureValue is in real units, such as 55 for speed. The seek bar progress is that value
     * minus the range minimum. A position of -1 selects the global titles.
     */
    public int configureType, configureValue, position;
    public String encryptVin;
    /**
     * Set only when the host context implements RangeCallback. If it stays null, the done button
     * just closes the sheet.
     */
    public RangeCallback listener;

    /**
     * defaultSpeed and defaultIdleTime are the minima of the two ranges; progress is added to them
     * to give the shown value.
     */
    public final int defaultSpeed = 40;
    public final int defaultIdleTime = 2;

    public ConfigureSpeedAndIdleTimeFragment() {
        // Required empty public constructor
    }



    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof RangeCallback) {
            listener = (RangeCallback) context;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The content view is set on the dialog in setupDialog, not returned from here.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public final void onActivityCreated(Bundle arg0) {
        super.onActivityCreated(arg0);
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);

        // With no arguments the fields stay 0 or null, so configureType 0 selects idle-time mode.
        if (getArguments() != null) {
            configureType = getArguments().getInt("configureType");
            configureValue = getArguments().getInt("configureValue");
            position = getArguments().getInt("position");
            encryptVin = getArguments().getString("encryptVin");
        }

        View view = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_layout_configure_alert_fragment, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        // Throws if the dialog has no window.
        Objects.requireNonNull(dialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        limitTitleText = view.findViewById(R.id.tv_set_limit);
        configuredValueText = view.findViewById(R.id.tv_configured_data);
        configuredUnitText = view.findViewById(R.id.tv_configured_data_unit);
        limitSeekBar = view.findViewById(R.id.limit_seekbar);
        // The listener is attached before setProgress below, so a progress change there rewrites
        // the value text through onProgressChanged.
        limitSeekBar.setOnSeekBarChangeListener(this);
        minLimitText = view.findViewById(R.id.tv_min_limit);
        minLimitUnitText = view.findViewById(R.id.tv_min_limit_unit);
        maxLimitText = view.findViewById(R.id.tv_max_limit);
        maxLimitUnitText = view.findViewById(R.id.tv_max_limit_unit);
        Button saveButton = view.findViewById(R.id.btn_done);
        saveButton.setOnClickListener(this);

        if(configureValue == 40){
            // Add empty space
            configuredValueText.setText(configureValue + " ");
        } else {
            configuredValueText.setText(String.valueOf(configureValue));
        }


        if (configureType == 1) {
            if (position == -1) {
                limitTitleText.setText(requireContext().getResources().getString(R.string.cv_global_overspeed));
            } else {
                limitTitleText.setText(requireContext().getResources().getString(R.string.over_speed_limit_text));
            }

            configuredUnitText.setText(requireContext().getResources().getString(R.string.over_speed_unit));
            minLimitUnitText.setText(requireContext().getResources().getString(R.string.over_speed_unit));
            maxLimitUnitText.setText(requireContext().getResources().getString(R.string.over_speed_unit));
        } else {
            if (position == -1) {
                limitTitleText.setText(requireContext().getResources().getString(R.string.cv_global_engine_idle));
            } else {
                limitTitleText.setText(requireContext().getResources().getString(R.string.engine_idle_limit_text));
            }

            configuredUnitText.setText(requireContext().getResources().getString(R.string.engine_idle_unit));
            minLimitUnitText.setText(requireContext().getResources().getString(R.string.engine_idle_unit));
            maxLimitUnitText.setText(requireContext().getResources().getString(R.string.engine_idle_unit));
        }

        // Speed: max 30 gives the range 40 to 70. A value of 55 sets progress 15. A value of 40
        // leaves progress at 0, which is no change and fires no callback, so the text set above
        // stays.
        if (configureType == 1) {
            minLimitText.setText(defaultSpeed + " ");
            maxLimitText.setText("70 ");

            limitSeekBar.setMax(30);
            limitSeekBar.setProgress(configureValue - defaultSpeed);
        } else {
            minLimitText.setText(defaultIdleTime + " ");
            maxLimitText.setText("10 ");
            // Idle time: max 8 gives the range 2 to 10. A value of 5 sets progress 3.
            limitSeekBar.setMax(8);

            limitSeekBar.setProgress(configureValue - defaultIdleTime);
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (configureType == 1) {
            // Snaps down to a multiple of 5: progress 17 gives 17 / 5 = 3, then 15, and the text
            // shows "55 ". The setProgress call fires this method once more with 15, which snaps
            // to itself and changes nothing further.
            int speed = progress / 5;
            int newPosition = speed * 5;

            limitSeekBar.setProgress(newPosition);
            configuredValueText.setText((defaultSpeed + newPosition) + " ");
        } else {
            // No snapping here: progress 3 shows "5 ".
            configuredValueText.setText((defaultIdleTime + progress) + " ");
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btn_done) {
            if (listener != null) {
                // The text is trimmed first, so the trailing space is harmless. It must still
                // parse as a whole integer.
                listener.onRangeChanged(configureType, Integer.parseInt(configuredValueText.getText().toString().trim()), position, encryptVin);
            }

            // Throws if the fragment is no longer attached. The sheet closes by removing the
            // fragment in a transaction.
            FragmentManager supportFragmentManager = requireFragmentManager();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
            fragmentTransaction.remove(this);
            fragmentTransaction.commit();
        }
    }
}
