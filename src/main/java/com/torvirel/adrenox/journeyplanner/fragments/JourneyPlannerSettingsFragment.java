package com.torvirel.adrenox.journeyplanner.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.security.crypto.EncryptedSharedPreferences;

import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.databinding.JourneyPlannerSettingsBinding;
import com.torvirel.adrenox.journeyplanner.utils.JourneyPlannerUtils;
import com.torvirel.bluesensepluscv.R;

/**
 * The journey planner's settings, opened over the planned-journey list from its title bar: the
 * reminder time before a journey starts, the reassessment time before the reminder (both in hours,
 * kept as "reminderValue" and "reassessmentValue", which the planner reads when it sets a
 * journey's alarms) and the calendar sync.
 */
public class JourneyPlannerSettingsFragment extends MahindraBaseFragment {
    /** True while the open picker edits the reminder, false while it edits the reassessment. */
    public boolean loaded;
    public JourneyPlannerNumberPickerFragment numberPickerFragment;
    public JourneyPlannerSettingsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_journey_planner_settings, container, false);
        binding.fragment = this;
        showReminder(JourneyPlannerUtils.getLongPreference(requireContext(), "reminderValue"));
        showReassessment(JourneyPlannerUtils.getLongPreference(requireContext(), "reassessmentValue"));
        return binding.getRoot();
    }

    public final void showReminder(long hours) {
        binding.valueText.setText(hoursLabel(hours));
    }

    public final void showReassessment(long hours) {
        binding.titleText.setText(hoursLabel(hours));
    }

    public final void savePreference(String name, long value) {
        EncryptedSharedPreferences preferences = EncryptedPreferences.getPreferences(requireContext());
        if (preferences != null) {
            preferences.edit().putLong(name, value).apply();
        }
    }

    /** The picker's label for a value, "01 Hours" to "10 Hours". */
    public static String hoursLabel(long hours) {
        int index = (int) Math.max(1, Math.min(hours, JourneyPlannerUtils.HOUR_LABELS.length)) - 1;
        return JourneyPlannerUtils.HOUR_LABELS[index];
    }
}
