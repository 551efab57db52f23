/*
 * Holds typed references to a progress bar and two text views, plus a public mUtilizationModel
 * field that callers assign directly. It declares no bindable variables, since setVariable()
 * returns false for every id, and the 0 passed to the base class means no fields are observed, so
 * onFieldChange() never reports a change.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.cv.fleetutilization.model.ShippedConsignment;

public abstract class ProgressStatusBinding extends androidx.databinding.ViewDataBinding {
  public final ProgressBar progressBar;
  public final AppCompatTextView labelText;
  public final AppCompatTextView valueText;
  public ShippedConsignment mUtilizationModel;
  public ProgressStatusBinding(Object bindingComponent, View root, ProgressBar progressBar,
      AppCompatTextView labelText, AppCompatTextView valueText) {
    super(bindingComponent, root, 0);
    this.progressBar = progressBar;
    this.labelText = labelText;
    this.valueText = valueText;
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
