/*
 * Abstract binding that holds the confirm button, the duration picker and a settings fragment
 * reference. It observes no fields and accepts no variables through setVariable().
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.torvirel.adrenox.journeyplanner.fragments.JourneyPlannerSettingsFragment;

public abstract class PickDurationBindingBase extends androidx.databinding.ViewDataBinding {
  
  public final Button confirmButton;
  
  public final NumberPicker durationPicker;
  
  /**
   * Set by direct assignment; while it is null, a tap on the confirm button does nothing.
   */
  public JourneyPlannerSettingsFragment settingsFragment;
  
  public PickDurationBindingBase(Object bindingComponent, View root, Button confirmButton, NumberPicker durationPicker) {
    super(bindingComponent, root, 0);
    this.confirmButton = confirmButton;
    this.durationPicker = durationPicker;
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
