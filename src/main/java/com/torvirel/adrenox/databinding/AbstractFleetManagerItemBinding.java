/*
 * Abstract binding for one fleet manager list row. It holds the row's container, circular profile
 * image and name text, all fixed at construction, plus a FleetManagerListDataModel that the
 * subclass reads when it binds.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerListDataModel;

public abstract class AbstractFleetManagerItemBinding extends ViewDataBinding {
    /**
     * This field is not final, so the row model can be assigned after construction.
     * FleetManagerItemBindingImpl.executeBindings() reads it and handles null.
     */
    public FleetManagerListDataModel fleetManager;
    public final ConstraintLayout container;
    public final CircularImageView profileImage;
    public final AppCompatTextView nameText;

    public AbstractFleetManagerItemBinding(Object obj, View view, ConstraintLayout constraintLayout, CircularImageView circularImageView, AppCompatTextView appCompatTextView) {
        // A field count of 0 means no observable fields are tracked, which matches onFieldChange
        // always returning false.
        super(obj, view, 0);
        this.container = constraintLayout;
        this.profileImage = circularImageView;
        this.nameText = appCompatTextView;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so the row model is assigned through the public field and
        // not by variable id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
