/*
 * Declares the typed views and variables of a vehicle form screen with a checkbox, text inputs, a
 * profile list and a save button. A subclass passes the ten views it has already found to the
 * constructor. That subclass must implement setSaving() and setEditing() to take the two flags.
 * setVariable() returns false for every id and onFieldChange() ignores every change. Variables
 * therefore reach the binding only through those setters or the public fields.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.fleetmanagerprofile.adapter.FleetManagerVehicleAdapter;

/**
 * Base binding for the fleet manager's add-vehicle screen (activity_cv_fleet_manager_add_vehicle).
 * The view fields are fixed at construction, while profileAdapter, isSaving and isEditable are
 * mutable and may be null.
 */
public abstract class FleetManagerAddVehicleBinding extends ViewDataBinding {
    
    public static final int NO_FLAGS;
    
    public final LinearLayout root;
    
    public final AppCompatCheckBox agreeCheckBox;
    
    public final AppCompatEditText nameInput;
    
    public final ConstraintLayout formLayout;
    
    public final TitleBarView titleBar;
    
    public final AppCompatTextView headerText;
    
    public final RecyclerView profileList;
    
    public final AppCompatButton saveButton;
    
    public final AppCompatTextView emailText;
    
    public final AppCompatTextView phoneText;
    
    public FleetManagerVehicleAdapter profileAdapter;
    
    public Boolean isSaving;
    
    public Boolean isEditable;
    
    static {
        NO_FLAGS = 0;
    }
    
    /**
     * The 0 passed on is the number of observed local fields, which is consistent with
     * onFieldChange() never reacting to a change.
     */
    public FleetManagerAddVehicleBinding(Object _bindingComponent, View view,
        LinearLayout root, AppCompatCheckBox agreeCheckBox, AppCompatEditText nameInput,
        ConstraintLayout formLayout, TitleBarView titleBar, AppCompatTextView headerText,
        RecyclerView profileList, AppCompatButton saveButton, AppCompatTextView emailText,
        AppCompatTextView phoneText) {
        super(_bindingComponent, view, 0);
        this.root = root;
        this.agreeCheckBox = agreeCheckBox;
        this.nameInput = nameInput;
        this.formLayout = formLayout;
        this.titleBar = titleBar;
        this.headerText = headerText;
        this.profileList = profileList;
        this.saveButton = saveButton;
        this.emailText = emailText;
        this.phoneText = phoneText;
    }
    
    /**
     * No setter is declared for profileAdapter, so it can only be assigned through the public
     * field.
     */
    public abstract void setSaving(Boolean isSaving);

    public abstract void setEditing(Boolean isEditable);

    /**
     * Returning false for every id means a generic setVariable call stores none of the three
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
