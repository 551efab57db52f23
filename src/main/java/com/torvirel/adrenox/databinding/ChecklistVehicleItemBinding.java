/*
 * Abstract base class for a checklist vehicle row: four public final views set by the constructor
 * and a mutable vehicle model. setVariable rejects every id and onFieldChange ignores every
 * change, so vehicle changes only by direct assignment and never triggers a rebind on its own.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.torvirel.cv.vehiclechecklist.models.ChecklistVehicle;

public abstract class ChecklistVehicleItemBinding extends ViewDataBinding {

  public final TextView nameText;
  public final TextView detailText;
  public final AppCompatCheckBox checkBox;
  public final ConstraintLayout rootLayout;
  /**
   * Null until assigned; setVariable returns false and never sets it.
   */
  public ChecklistVehicle vehicle;

  public ChecklistVehicleItemBinding(Object bindingComponent, View root,
      TextView nameText, TextView detailText, AppCompatCheckBox checkBox,
      ConstraintLayout rootLayout) {
    // Literal 0 in the last position, the same value the sibling bases pass as DEFAULT_ID.
    super(bindingComponent, root, 0);
    this.nameText = nameText;
    this.detailText = detailText;
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // False for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
