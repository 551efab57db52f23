package com.torvirel.adrenox.journeyplanner.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.torvirel.adrenox.databinding.PickDurationBindingBase;
import com.torvirel.adrenox.journeyplanner.utils.JourneyPlannerUtils;
import com.torvirel.bluesensepluscv.R;

/**
 * The hour picker of the journey planner's settings. It opens on the value now stored for the
 * setting being edited; its button hands the picked value to the settings fragment, which shows
 * and stores it (PickDurationBinding).
 */
public class JourneyPlannerNumberPickerFragment extends BottomSheetDialogFragment {
    public JourneyPlannerSettingsFragment settingsFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PickDurationBindingBase binding = DataBindingUtil.inflate(inflater, R.layout.frgament_journey_planner_number_picker, container, false);
        binding.settingsFragment = settingsFragment;
        binding.durationPicker.setMinValue(1);
        binding.durationPicker.setMaxValue(JourneyPlannerUtils.HOUR_LABELS.length);
        binding.durationPicker.setDisplayedValues(JourneyPlannerUtils.HOUR_LABELS);
        if (settingsFragment != null) {
            String name = settingsFragment.loaded ? "reminderValue" : "reassessmentValue";
            long stored = JourneyPlannerUtils.getLongPreference(requireContext(), name);
            binding.durationPicker.setValue((int) Math.min(stored, JourneyPlannerUtils.HOUR_LABELS.length));
        }
        return binding.getRoot();
    }
}
