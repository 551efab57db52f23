/*
 * Abstract binding that holds three text views and a reference to the add-document activity. Both
 * setVariable() and onFieldChange() return false, so no variable is set through the generic
 * setter, no field change asks for a rebind, and the activity field is assigned directly.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import com.torvirel.cv.vehicledocuments.activities.CVAddOtherDocumentActivity;

public abstract class AddOtherDocumentBinding extends androidx.databinding.ViewDataBinding {
  
  public CVAddOtherDocumentActivity activity;
  
  public final TextView textOne;
  
  public final TextView textThree;
  
  public final TextView textTwo;
  
  public AddOtherDocumentBinding(Object bindingComponent, View root, TextView textOne, TextView textTwo, TextView textThree) {
    super(bindingComponent, root, 0);
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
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
