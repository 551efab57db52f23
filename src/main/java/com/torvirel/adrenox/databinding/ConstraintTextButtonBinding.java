/*
 * Holds typed references to a container, three text views and a button from one inflated layout,
 * without any bindable variables or observed fields. Callers get an instance through the inflate
 * methods, which hand the layout resource to DataBindingUtil, and the data binding library creates
 * the concrete binding that comes back.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class ConstraintTextButtonBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAGS;
  public final ConstraintLayout container;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView detailText;
  public final AppCompatButton actionButton;
  static {
    DEFAULT_FLAGS = 0;
  }
  public ConstraintTextButtonBinding(Object bindingComponent, View root,
      ConstraintLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView detailText, AppCompatButton actionButton) {
    // The 0 tells the base class that this binding observes no fields, which matches
    // onFieldChange() always returning false.
    super(bindingComponent, root, 0);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.actionButton = actionButton;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static ConstraintTextButtonBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so no parent's layout parameters are applied
    // to the root view.
    return inflate(inflater, null, false);
  }

  public static ConstraintTextButtonBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_service_track_ro_item, parent, attachToParent);
  }
}
