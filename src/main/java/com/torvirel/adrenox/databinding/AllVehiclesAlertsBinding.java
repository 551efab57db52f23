/*
 * Abstract binding for the all-vehicles alerts screen. It holds a checkbox, container, header
 * text, title bar, alerts list and action button, plus a public activity field. Both overrides
 * return false, so the activity is set by assigning the field rather than through setVariable().
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.cv.alertreport.activities.CVAllVehiclesAlertsActivity;

public abstract class AllVehiclesAlertsBinding extends androidx.databinding.ViewDataBinding {
  
  public static final int DEFAULT_STATE = 0;
  
  public final AppCompatButton actionButton;
  
  /**
   * Mutable and possibly null; nothing in this class assigns it.
   */
  public CVAllVehiclesAlertsActivity activity;
  
  public final RecyclerView alertsList;
  
  public final AppCompatCheckBox checkBox;
  
  public final ConstraintLayout containerLayout;
  
  public final AppCompatTextView headerText;
  
  public final TitleBarView titleBar;
  
  public AllVehiclesAlertsBinding(Object bindingComponent, View root, AppCompatCheckBox checkBox, ConstraintLayout containerLayout, AppCompatTextView headerText, TitleBarView titleBar, RecyclerView alertsList, AppCompatButton actionButton) {
    // The 0 tells ViewDataBinding there are no observed fields, which is why onFieldChange() can
    // return false for every call.
    super(bindingComponent, root, 0);
    this.checkBox = checkBox;
    this.containerLayout = containerLayout;
    this.headerText = headerText;
    this.titleBar = titleBar;
    this.alertsList = alertsList;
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
}
