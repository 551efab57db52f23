/*
 * Text watcher that copies an edited field's text into the name of the Waypoint at a fixed
 * position in the adapter's item list, on every change.
 */
package com.torvirel.adrenox.tbtnavigation.adapter;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvirel.adrenox.eassist.adapters.MultiViewTypeAdapter;
import com.torvirel.adrenox.journeyplanner.models.Waypoint;

public final class WaypointNameWatcher implements TextWatcher {

    // Selects which waypoint field this watcher belongs to
    public final int variant;
    public final MultiViewTypeAdapter adapter;
    /**
     * Captured once, so it must still index a Waypoint in adapter.items whenever the text changes,
     * or the lookup or the cast throws.
     */
    public final int position;

    public WaypointNameWatcher(MultiViewTypeAdapter adapter, int position, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * Empty, like beforeTextChanged, because TextWatcher requires both and only onTextChanged
     * acts.
     */
    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    // Keeps the waypoint's name in sync with the edited text
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Each branch sets the name from the whole current text, not just the changed span.
        switch (variant) {
            case 0:
                ((Waypoint) adapter.items.get(position)).setName(charSequence.toString());
                return;
            case 1:
                ((Waypoint) adapter.items.get(position)).setName(charSequence.toString());
                return;
            default:
                ((Waypoint) adapter.items.get(position)).setName(charSequence.toString());
                return;
        }
    }

}
