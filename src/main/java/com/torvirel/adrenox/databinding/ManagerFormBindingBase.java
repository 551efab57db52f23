/*
 * Abstract base class for bindings of the activity_cvadd_fleet_manager layout. It holds 22 public
 * final views that the constructor assigns in order from its parameters. A subclass such as
 * AddManagerBinding fills those parameters by casting slots of its mapped view array, so the order
 * of the parameters is part of the contract with that subclass. Both inflate overloads delegate to
 * DataBindingUtil.inflate. setVariable and onFieldChange always return false.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class ManagerFormBindingBase extends ViewDataBinding {

  /**
   * Used as the local field count passed to ViewDataBinding; 0 means no observed fields.
   */
  public static final int DEFAULT_ID = 0;
  public final AppCompatImageView imageView;
  public final AppCompatEditText fullNameInput;
  public final AppCompatEditText mobileInput;
  public final AppCompatEditText secondaryMobileInput;
  public final AppCompatEditText dobInput;
  public final AppCompatEditText emailInput;
  public final AppCompatEditText fleetNameInput;
  public final AppCompatEditText emergencyInput;
  public final AppCompatTextView errorNameText;
  public final AppCompatTextView errorDobText;
  public final AppCompatTextView errorMobileText;
  public final AppCompatTextView errorMobileSecondText;
  public final AppCompatTextView errorEmailText;
  public final AppCompatTextView errorFleetText;
  public final AppCompatEditText input1;
  public final AppCompatEditText input2;
  public final AppCompatEditText input3;
  public final AppCompatEditText input4;
  public final AppCompatButton saveButton;
  public final AppCompatImageView addImageView;
  public final TitleBarView titleBar2;
  public final AppCompatTextView manageTitleText;

  /**
   * The views are taken positionally. AddManagerBinding passes its casts in this exact order, so
   * adding, removing or reordering a parameter needs a matching change there, or views land in the
   * wrong fields.
   */
  public ManagerFormBindingBase(Object bindingComponent, View root,
      AppCompatImageView imageView, AppCompatEditText fullNameInput,
      AppCompatEditText mobileInput, AppCompatEditText secondaryMobileInput,
      AppCompatEditText dobInput, AppCompatEditText emailInput,
      AppCompatEditText fleetNameInput, AppCompatEditText emergencyInput,
      AppCompatTextView errorNameText, AppCompatTextView errorDobText,
      AppCompatTextView errorMobileText, AppCompatTextView errorMobileSecondText,
      AppCompatTextView errorEmailText, AppCompatTextView errorFleetText,
      AppCompatEditText input1, AppCompatEditText input2, AppCompatEditText input3,
      AppCompatEditText input4, AppCompatButton saveButton,
      AppCompatImageView addImageView, TitleBarView titleBar2, AppCompatTextView manageTitleText) {
    // Must come first, as Java requires, and the fields are assigned after it.
    super(bindingComponent, root, DEFAULT_ID);
    this.imageView = imageView;
    this.fullNameInput = fullNameInput;
    this.mobileInput = mobileInput;
    this.secondaryMobileInput = secondaryMobileInput;
    this.dobInput = dobInput;
    this.emailInput = emailInput;
    this.fleetNameInput = fleetNameInput;
    this.emergencyInput = emergencyInput;
    this.errorNameText = errorNameText;
    this.errorDobText = errorDobText;
    this.errorMobileText = errorMobileText;
    this.errorMobileSecondText = errorMobileSecondText;
    this.errorEmailText = errorEmailText;
    this.errorFleetText = errorFleetText;
    this.input1 = input1;
    this.input2 = input2;
    this.input3 = input3;
    this.input4 = input4;
    this.saveButton = saveButton;
    this.addImageView = addImageView;
    this.titleBar2 = titleBar2;
    this.manageTitleText = manageTitleText;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is handled; the views are reached only through the fields.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so nothing here requests a rebind.
    return false;
  }

  public static ManagerFormBindingBase inflate(LayoutInflater inflater) {
    // A null parent and no attach mean the root's layout params are not computed from any parent.
    return inflate(inflater, null, false);
  }

  public static ManagerFormBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // The layout must produce a ManagerFormBindingBase subclass; otherwise the cast to the return
    // type throws ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.activity_cvadd_fleet_manager, parent, attachToParent);
  }
}
