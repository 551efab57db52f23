package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class UpcomingEventBinding extends androidx.databinding.e {
    public final ConstraintLayout layout;

    /**
     * The root argument is kept as layout, and the implementation attaches its click listener to
     * it.
     */
    public UpcomingEventBinding(Object bindingComponent, View view, ConstraintLayout root) {
        super(0, view, bindingComponent);
        this.layout = root;
    }
}
