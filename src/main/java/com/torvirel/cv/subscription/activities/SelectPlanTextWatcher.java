/*
 * Refreshes the submit button of CVSubscriptionSelectPlanActivity after each text edit. It passes
 * along the StatusCallbackDispatcher it was built with, so the activity can decide with that
 * object present. Only afterTextChanged acts; the other TextWatcher callbacks return immediately.
 */
package com.torvirel.cv.subscription.activities;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.crypto.tink.aead.StatusCallbackDispatcher;

public final class SelectPlanTextWatcher implements TextWatcher {

    public final int mode;
    /**
     * Supplied by the creator and handed unchanged to updateSubmitButton on every edit.
     */
    public final StatusCallbackDispatcher aead;
    public final CVSubscriptionSelectPlanActivity activity;

    public SelectPlanTextWatcher(CVSubscriptionSelectPlanActivity activity, StatusCallbackDispatcher multiModeCallback, int i) {
        this.mode = i;
        this.activity = activity;
        this.aead = multiModeCallback;
    }

    private final void onEditEventA(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventB(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventC(int start, int before, int count, CharSequence s) {
    }

    private final void onEditEventD(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Mode 0 and default make the same call, so mode has no effect on the result.
        switch (this.mode) {
            case 0:
                CVSubscriptionSelectPlanActivity.updateSubmitButton(this.activity, this.aead);
                return;
            default:
                CVSubscriptionSelectPlanActivity.updateSubmitButton(this.activity, this.aead);
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Both branches return at once, so nothing runs before the text changes.
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Both branches return at once, so the button is only updated once the edit is complete.
        switch (this.mode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
