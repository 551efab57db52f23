/*
 * Passes text edits from the search fields of RouteAndPlaceNavigationActivity to that activity's
 * handler. Every kind takes the same path through the three TextWatcher callbacks. Only
 * onTextChanged does any work: it posts a DispatchRunnable 300 ms later, with an action number
 * chosen from kind.
 */
package com.torvirel.adrenox.routeandplace.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvirel.adrenox.fcm.service.DispatchRunnable;

import java.util.Objects;

public final class SearchTextWatcher implements TextWatcher {
    /**
     * Picks the action number in onTextChangedDelayed: 0 gives 7, 1 gives 8, and any other value
     * gives 9.
     */
    public final int kind;
    public final RouteAndPlaceNavigationActivity activity;

    public SearchTextWatcher(RouteAndPlaceNavigationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (kind) {
            case 0: {
                afterTextChangedDelayed(s);
                return;
            }
            case 1: {
                afterTextChangedDelayed(s);
                return;
            }
            default: {
                afterTextChangedDelayed(s);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 0: {
                beforeTextChangedDelayed(s);
                return;
            }
            case 1: {
                beforeTextChangedDelayed(s);
                return;
            }
            default: {
                beforeTextChangedDelayed(s);
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (kind) {
            case 0: {
                onTextChangedDelayed(s);
                return;
            }
            case 1: {
                onTextChangedDelayed(s);
                return;
            }
            default: {
                onTextChangedDelayed(s);
            }
        }
    }

    private void afterTextChangedDelayed(final Editable s) {}

    private void beforeTextChangedDelayed(final Object s) {}

    // Handles the changed text after a short delay
    private void onTextChangedDelayed(final CharSequence s) {
        Objects.toString(s);
        // For example, kind 1 gives action 8, and kind 5 falls through to 9.
        int action = kind == 0 ? 7 : (kind == 1 ? 8 : 9);
        // Each text change posts its own runnable to activity.handler, so that handler must exist
        // before the field is edited.
        activity.handler.postDelayed(new DispatchRunnable(action, this, s), 300);
    }
}
