package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;

import com.torvirel.adrenox.journeyplanner.fragments.JourneyPlannerSettingsFragment;

public abstract class JourneyPlannerSettingsBinding2 extends androidx.databinding.e {
  
  public final Button confirmButton;
  
  public final NumberPicker durationPicker;
  
  /**
   * Mutable and null until assigned. The tap handler in PickDurationBinding does nothing while it
   * is null.
   */
  public JourneyPlannerSettingsFragment settingsFragment;
  
  public JourneyPlannerSettingsBinding2(Object bindingComponent, View root, Button confirmButton, NumberPicker durationPicker) {
    super(0, root, bindingComponent);
    this.confirmButton = confirmButton;
    this.durationPicker = durationPicker;
  }
}
