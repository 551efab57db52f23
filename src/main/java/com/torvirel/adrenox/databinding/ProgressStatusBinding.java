package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.cv.fleetutilization.model.ShippedConsignment;

/**
 * Abstract base holding the progress bar, its two labels and the model field. It sets no values or
 * listeners itself.
 */
public abstract class ProgressStatusBinding extends androidx.databinding.e {
  public final ProgressBar progressBar;
  public final AppCompatTextView labelText;
  public final AppCompatTextView valueText;
  /**
   * Public, with no setter here, so assigning it marks nothing dirty.
   */
  public ShippedConsignment mUtilizationModel;
  public ProgressStatusBinding(Object bindingComponent, View root, ProgressBar progressBar,
      AppCompatTextView labelText, AppCompatTextView valueText) {
    super(0, root, bindingComponent);
    this.progressBar = progressBar;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
