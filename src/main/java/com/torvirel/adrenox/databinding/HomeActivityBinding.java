package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.requestaccess.activities.HomeActivity;

/**
 * Card binding base. activity is assigned from outside and may be null, so click handlers must
 * check it.
 */
public abstract class HomeActivityBinding extends androidx.databinding.e {

    public final ConstraintLayout rootLayout;
    public HomeActivity activity;

    public HomeActivityBinding(Object obj, View view, ConstraintLayout constraintLayout) {
        super(0, view, obj);
        this.rootLayout = constraintLayout;
    }

}
