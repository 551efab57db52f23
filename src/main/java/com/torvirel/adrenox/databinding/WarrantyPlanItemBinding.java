/*
 * Abstract binding for one warranty plan row: a root layout, a name text and a check box, passed
 * in once and held in final fields. planModel and selected are set directly, since setVariable
 * rejects every id; the implementation reads them in executeBindings() to fill the name and choose
 * the row's colours.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.cv.m4u.models.RSAWarrantyPlanModel;

public abstract class WarrantyPlanItemBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView nameText;

  public final CheckBox radioButton;

  /**
   * Both bound values are set from outside and read by the implementation's executeBindings(). selected is a
   * boxed Boolean, so it may be null.
   */
  public RSAWarrantyPlanModel planModel;

  public Boolean selected;

  static {
    DEFAULT_FLAGS = 0;
  }

  public WarrantyPlanItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, AppCompatTextView nameText, CheckBox radioButton) {
    // With 0 observable local fields, a new planModel or selected value reaches the views only on
    // the next executeBindings() pass with matching flags.
    super(_bindingComponent, _root, 0);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.radioButton = radioButton;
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
