package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e;

import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel;

public abstract class AbstractFleetManagerItemBinding extends e {
    /**
     * This field is not final, so the row model can be assigned after construction.
     * FleetManagerItemBindingImpl.N() reads it and handles null.
     */
    public FleetManagerListDataModel fleetManager;
    public final ConstraintLayout container;
    public final CircularImageView profileImage;
    public final AppCompatTextView nameText;

    /**
     * The views are passed in ready-made, with no lookup here.
     */
    public AbstractFleetManagerItemBinding(Object obj, View view, ConstraintLayout constraintLayout, CircularImageView circularImageView, AppCompatTextView appCompatTextView) {
        super(0, view, obj);
        this.container = constraintLayout;
        this.profileImage = circularImageView;
        this.nameText = appCompatTextView;
    }
}
