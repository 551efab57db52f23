/*
 * Passes TextWatcher callbacks to one of two handler pairs picked by the type given at
 * construction: type 0 uses handleAfterText and handleTextChanged, and any other value uses the
 * Alt variants.
 */
package com.torvirel.adrenox.routedeviation.activities;

import android.text.Editable;
import android.text.TextWatcher;

import java.util.Objects;

public final class RouteDeviationTextWatcher implements TextWatcher {
    /**
     * Fixed for the watcher's lifetime. 0 selects the primary handlers, and every other value,
     * negative ones included, selects the Alt handlers.
     */
    public final int type;
    /**
     * Owning screen, stored once by the constructor.
     */
    public final RouteDeviationNavigationActivity activity;

    private final void handleAfterText(Editable s) {
    }

    private final void handleAfterTextAlt(Editable s) {
    }

    private final void handleTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void handleTextChangedAlt(int start, int before, int count, CharSequence s) {

    }

    public RouteDeviationTextWatcher(RouteDeviationNavigationActivity activity, int type) {
        this.type = type;
        this.activity = activity;

    }

    public void afterTextChanged(Editable s) {

        switch (this.type) {
            case 0:
                this.handleAfterText(s);
                break;
            default:
                this.handleAfterTextAlt(s);
                break;
        }

    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Both branches forward to their handler.
        switch (this.type) {
            case 0:
                Objects.toString(s);
                // The handlers take their arguments in a different order: start, before and count
                // first, then the text last.
                this.handleTextChanged(start, before, count, s);
                break;
            default:
                Objects.toString(s);
                this.handleTextChangedAlt(start, before, count, s);
                break;
        }

    }
}
