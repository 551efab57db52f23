/*
 * Handles value changes on the hour and minute number pickers of the share-location screen. Each
 * change writes the chosen hours or minutes into the activity and recomputes its timeInterval as
 * total minutes in text form. Each picker gets its own instance, told apart by mode, and both
 * adjust the minute picker's lower bound from the current hour selection.
 */
package com.torvirel.adrenox.sharecarlocation.activity;

import android.widget.NumberPicker;

public final class DurationPickerListener implements NumberPicker.OnValueChangeListener {
    public final int mode;
    public final ShareLocationActivity activity;

    public DurationPickerListener(ShareLocationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Mode 0 handles the hour picker, any other mode the minute picker.
        switch (mode) {
            case 0: {
                int hours = picker.getValue();
                activity.selectedHours = hours;
                // Total minutes as text; for example, 1 hour and 30 minutes give 90 + 0... that
                // is, 1 * 60 + 30 = "90".
                activity.timeInterval = String.valueOf(((hours * 60) + activity.selectedMinutes));

                // Both pickers at zero is not allowed, so the minute picker is moved to 1 and its
                // floor is set to 5.
                if (activity.selectedHours == 0 && activity.selectedMinutes == 0){
                    activity.minutePicker.setValue(1);
                    activity.minutePicker.setMinValue(5);
                }

                // With at least one hour chosen, minutes may go down to 1; with zero hours, the
                // next check raises the floor back to 5.
                if (activity.selectedHours != 0){
                    activity.minutePicker.setMinValue(1);
                }

                if (activity.selectedHours == 0){
                    activity.minutePicker.setMinValue(5);
                }
                return;
            }
            default: {
                int minutes = picker.getValue();
                activity.selectedMinutes = minutes;
                activity.timeInterval = String.valueOf(((activity.selectedHours * 60) + activity.selectedMinutes));

                // Same zero-duration guard as the hour branch, now run when the minutes change.
                if (activity.selectedHours == 0 && activity.selectedMinutes == 0){
                    activity.minutePicker.setValue(1);
                    activity.minutePicker.setMinValue(5);
                }

                // A minutes-only duration keeps a floor of 5 minutes, while any hour value
                // together with minutes lowers it to 1.
                if (activity.selectedHours == 0 && activity.selectedMinutes != 0){
                    activity.minutePicker.setMinValue(5);
                }

                if (activity.selectedHours != 0 && activity.selectedMinutes != 0){
                    activity.minutePicker.setMinValue(1);
                }
                return;
            }
        }
    }
}
