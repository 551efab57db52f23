/*
 * Abstract base binding that takes the local field count first and the binding component last,
 * then reorders them for the ViewDataBinding constructor. It handles no variables and no field
 * changes.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

public abstract class RewardsBaseBinding extends androidx.databinding.ViewDataBinding {

public RewardsBaseBinding(int localFieldCount
        , View root
        , Object bindingComponent) {
      super(bindingComponent, root, localFieldCount);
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
