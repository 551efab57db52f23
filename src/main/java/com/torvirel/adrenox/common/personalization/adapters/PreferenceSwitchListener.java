/*
 * Reacts when the user toggles a preference row's switch and passes the new state to the
 * preferences activity's updatePreference, as 1 or 0 together with the row position.
 */
package com.torvirel.adrenox.common.personalization.adapters;

import android.widget.CompoundButton;

import com.torvirel.adrenox.calendar.adapter.MultiViewTypeAdapter;
import com.torvirel.adrenox.common.personalization.activities.PersonalizationPreferencesActivity;
import com.torvirel.adrenox.common.personalization.model.PreferenceItem;

public final class PreferenceSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final MultiViewTypeAdapter listAdapter;
    public final PreferenceViewHolder viewHolder;
    /**
     * Row index fixed when the listener is built; the activity treats 0 as periodic routines and
     * any other index as navigation.
     */
    public final int position;

    public PreferenceSwitchListener(MultiViewTypeAdapter listAdapter, PreferenceViewHolder viewHolder, PreferenceItem item, int position) {
        this.listAdapter = listAdapter;
        this.viewHolder = viewHolder;
        this.position = position;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            // Only react to changes made by the user, not to programmatic updates
            if (this.viewHolder.toggleSwitch.isPressed()) {
                int i = this.position;
                MultiViewTypeAdapter adapter = this.listAdapter;
                try {
                    // The adapter's source is cast to the preferences activity. Any exception,
                    // including a failed cast, is caught and discarded, so the switch keeps its
                    // toggled position and nothing is reported.
                    if (isChecked) {
                        ((PersonalizationPreferencesActivity) adapter.source).updatePreference(1, i);
                    } else {
                        ((PersonalizationPreferencesActivity) adapter.source).updatePreference(0, i);
                    }
                } catch (Exception e) {
                    e.getMessage();
                }
            }

        } catch (Exception e) {
            e.getMessage();
        }
    }
}
