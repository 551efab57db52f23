/*
 * Abstract base for a fleet manager list row. It holds two icons, a circular profile image, three
 * texts and the row's root layout, and keeps the row's data model in mFleetManager. The base
 * tracks no observable fields and rejects every generic variable, so subclasses or callers must
 * assign mFleetManager directly.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel;

public abstract class FleetManagerListItemBinding extends androidx.databinding.ViewDataBinding {
    public final AppCompatImageView iconLeft;
    public final AppCompatImageView iconRight;
    public final CircularImageView profileImage;
    public final AppCompatTextView nameText;
    public final AppCompatTextView roleText;
    public final AppCompatTextView statusText;
    public final ConstraintLayout rootLayout;
    /**
     * Not final and has no setter; whoever binds the row must assign it and trigger any refresh.
     */
    public FleetManagerListDataModel mFleetManager;

    public FleetManagerListItemBinding(Object _bindingComponent, View _root,
         AppCompatImageView iconLeft,
         AppCompatImageView iconRight,
         CircularImageView profileImage,
         AppCompatTextView nameText,
         AppCompatTextView roleText,
         AppCompatTextView statusText,
         ConstraintLayout rootLayout) {
            // Passing 0 registers no observable fields.
            super(_bindingComponent, _root, 0);
            this.iconLeft = iconLeft;
            this.iconRight = iconRight;
            this.profileImage = profileImage;
            this.nameText = nameText;
            this.roleText = roleText;
            this.statusText = statusText;
            this.rootLayout = rootLayout;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
