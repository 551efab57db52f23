/*
 * Holds two constraint layouts and a divider view passed in by the caller; it does no lookup or
 * inflation itself.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SplitLayoutBinding {

    public final ConstraintLayout firstLayout;

    public final ConstraintLayout secondLayout;

    public final View divider;

    public SplitLayoutBinding(ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, View view) {
        this.firstLayout = constraintLayout;
        this.secondLayout = constraintLayout2;
        this.divider = view;
    }
}
