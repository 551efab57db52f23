/*
 * Clears the fence name field when it gains focus while its trimmed text is still the sample "E.g.
 * During Weekend", so the user starts typing into an empty field; losing focus changes nothing.
 */
package com.torvirel.adrenox.timefence.activites;

import android.view.View;

/**
 * This removes the hint text in the EditText
 */
public final class ClearHintOnFocusListener implements View.OnFocusChangeListener {
    public final TimeFenceAddActivity activity;

    public ClearHintOnFocusListener(TimeFenceAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (activity.fenceNameInput.getText().toString().trim().contentEquals("E.g. During Weekend")) {
                activity.fenceNameInput.setText("");
            }
        }
    }
}
