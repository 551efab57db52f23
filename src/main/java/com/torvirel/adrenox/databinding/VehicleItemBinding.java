/*
 * Abstract binding for a fleet vehicle row. It holds a favourite checkbox and the name and
 * registration texts, plus a mutable vehicle field that subclasses read when they rebind.
 * setVariable() rejects every id, so the vehicle must be assigned to the field directly.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.cv.fleetutilization.model.FleetVehicle;

public abstract class VehicleItemBinding extends androidx.databinding.ViewDataBinding

{

    public final AppCompatCheckBox favouriteCheckBox;
    public final AppCompatTextView vehicleNameText;
    public final AppCompatTextView registrationText;

    /**
     * Not final. VehicleItemBindingImpl reads it in executeBindings(), so a new vehicle appears
     * only after the flags get bit 2 or 4.
     */
    public FleetVehicle vehicle;

    public VehicleItemBinding(Object obj, View view,  AppCompatCheckBox favouriteCheckBox, AppCompatTextView vehicleNameText, AppCompatTextView registrationText) {
        // With zero observed local fields, changes inside the vehicle object are not tracked. Only
        // an explicit rebind refreshes the views.
        super(obj, view, 0);

        this.favouriteCheckBox = favouriteCheckBox;
        this.vehicleNameText = vehicleNameText;
        this.registrationText = registrationText;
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
