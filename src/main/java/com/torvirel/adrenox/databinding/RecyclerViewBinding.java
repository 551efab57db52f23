/*
 * Wraps a layout with one RecyclerView reference that callers use directly. No variable is
 * accepted, because setVariable() returns false for every id, and no field is observed, matching
 * the 0 passed to the superclass.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAGS;
  public final RecyclerView recyclerView;
  static {
    DEFAULT_FLAGS = 0;
  }
  public RecyclerViewBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
    super(bindingComponent, root, 0);
    this.recyclerView = recyclerView;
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
