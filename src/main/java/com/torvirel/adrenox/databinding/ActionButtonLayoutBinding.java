/*
 * Plain holder for four views of one layout: the constructor stores each reference as given, and
 * nothing here inflates, finds or updates a view.
 */
package com.torvirel.adrenox.databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ActionButtonLayoutBinding {
  public final Button actionButton;

  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  /**
   * Arguments are stored without checks, so a null view stays null in its field.
   */
  public ActionButtonLayoutBinding(Button actionButton, ConstraintLayout rootLayout, TextView titleText,
      TextView subtitleText) {
    this.actionButton = actionButton;
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

}
