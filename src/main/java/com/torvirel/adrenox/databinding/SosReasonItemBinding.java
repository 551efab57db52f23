/*
 * Abstract binding for one SOS reason row with a radio button, root layout and label, plus public
 * enabled and selectedReason fields. setVariable() rejects every id, so both fields are set by
 * assignment.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenlanix.apisdk.response.mahindraforyou.sosReason.SOSReason;

public abstract class SosReasonItemBinding extends androidx.databinding.ViewDataBinding {
  
  public static final int DEFAULT_ENABLED = 0;
  
  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  public Boolean enabled;
  
  public final AppCompatTextView label;
  
  public final RadioButton radioButton;
  
  public final ConstraintLayout rootLayout;
  
  public SOSReason selectedReason;
  
  public SosReasonItemBinding(Object bindingComponent, View root, RadioButton radioButton, ConstraintLayout rootLayout, AppCompatTextView label) {
    super(bindingComponent, root, 0);
    this.radioButton = radioButton;
    this.rootLayout = rootLayout;
    this.label = label;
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
