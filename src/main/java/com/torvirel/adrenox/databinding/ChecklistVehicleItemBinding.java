package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.e;

import com.torvirel.cv.vehiclechecklist.models.ChecklistVehicle;

/**
 * The view fields are final. vehicle is not, and the constructor never sets it, so it stays null
 * until assigned after construction.
 */
public abstract class ChecklistVehicleItemBinding extends e {

  public final TextView nameText;
  public final TextView detailText;
  public final AppCompatCheckBox checkBox;
  public final ConstraintLayout rootLayout;
  public ChecklistVehicle vehicle;

  public ChecklistVehicleItemBinding(Object bindingComponent, View root,
      TextView nameText, TextView detailText, AppCompatCheckBox checkBox,
      ConstraintLayout rootLayout) {
    // Literal 0 in the first position, the same value the sibling bases pass as DEFAULT_ID.
    super(0, root, bindingComponent);
    this.nameText = nameText;
    this.detailText = detailText;
    this.checkBox = checkBox;
    this.rootLayout = rootLayout;
  }
}
