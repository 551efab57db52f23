/*
 * Abstract binding for the journey planner settings layout, holding final references to a title
 * and a value text view and three separator views that the generated implementation passes in.
 * fragment is an ordinary public field that the implementation reads when a row is clicked;
 * setVariable rejects every id, so it is assigned directly.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import com.torvirel.adrenox.journeyplanner.fragments.JourneyPlannerSettingsFragment;

public abstract class JourneyPlannerSettingsBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_FLAGS;

  public final TextView titleText;

  public final TextView valueText;

  public final View separatorTop;

  public final View separatorMiddle;

  public final View separatorBottom;

  public JourneyPlannerSettingsFragment fragment;

  static {
    DEFAULT_FLAGS = 0;
  }

  public JourneyPlannerSettingsBinding(Object _bindingComponent, View _root, TextView titleText,
      TextView valueText, View separatorTop, View separatorMiddle, View separatorBottom) {
    // With 0 observable local fields tracked, onFieldChange never has anything to report.
    super(_bindingComponent, _root, 0);
    this.titleText = titleText;
    this.valueText = valueText;
    this.separatorTop = separatorTop;
    this.separatorMiddle = separatorMiddle;
    this.separatorBottom = separatorBottom;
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
