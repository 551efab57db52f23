/*
 * Holds references to the views of one vehicle row: a selection checkbox, the row layout, four
 * texts and a divider. The vehicle field is a plain public reference assigned by callers, since
 * setVariable takes no variables.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.cv.fleetmanagerprofile.model.FleetManagerVehicleList;

public abstract class FleetManagerVehicleItemBinding extends androidx.databinding.ViewDataBinding {
	
	public final AppCompatCheckBox cbSelect;
	public final androidx.constraintlayout.widget.ConstraintLayout clItem;
	/**
	 * Not set by the constructor and not final; it is null until assigned.
	 */
	public FleetManagerVehicleList vehicle;
	public final AppCompatTextView tvDriver;
	public final AppCompatTextView tvModel;
	public final AppCompatTextView tvStatus;
	public final AppCompatTextView tvVehicleNo;
	public final View vDivider;
	
	/**
	 * Each view argument is stored as given; zero observed fields are declared to the parent.
	 */
	public FleetManagerVehicleItemBinding(Object bindingComponent, View root, AppCompatCheckBox cbSelect,
			ConstraintLayout clItem, AppCompatTextView tvVehicleNo,
			AppCompatTextView tvModel, AppCompatTextView tvStatus, AppCompatTextView tvDriver, View vDivider) {
		super(bindingComponent, root, 0);
		this.cbSelect = cbSelect;
		this.clItem = clItem;
		this.tvVehicleNo = tvVehicleNo;
		this.tvModel = tvModel;
		this.tvStatus = tvStatus;
		this.tvDriver = tvDriver;
		this.vDivider = vDivider;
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
