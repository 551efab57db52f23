/*
 * Abstract base class that holds a switch, a divider view, a root ConstraintLayout, a RecyclerView
 * and a title bar as public final fields. ChecklistAlertBinding extends it and passes slots 12,
 * 13, 15, 14 and 1 of its mapped array, in that order. No variables or observed fields are
 * supported.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class SwitchListBindingBase extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;
  public final Switch alertSwitch;
  public final View divider;
  public final ConstraintLayout rootLayout;
  public final RecyclerView checklistRecycler;
  public final TitleBarView titleBar;

  public SwitchListBindingBase(Object bindingComponent,
      View root, Switch alertSwitch, View divider,
      ConstraintLayout rootLayout, RecyclerView checklistRecycler,
      TitleBarView titleBar) {
    // DEFAULT_ID (0) is the local field count passed to ViewDataBinding.
    super(bindingComponent, root, DEFAULT_ID);
    this.alertSwitch = alertSwitch;
    this.divider = divider;
    this.rootLayout = rootLayout;
    this.checklistRecycler = checklistRecycler;
    this.titleBar = titleBar;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
