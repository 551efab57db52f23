package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Abstract base holding a container with title, subtitle and detail texts and an action button. It
 * sets no values or listeners itself.
 */
public abstract class ConstraintTextButtonBinding extends androidx.databinding.e {
  /**
   * Always 0, assigned once in the static block.
   */
  public static final int DEFAULT_FLAGS;
  public final ConstraintLayout container;
  public final AppCompatTextView titleText;
  public final AppCompatTextView subtitleText;
  public final AppCompatTextView detailText;
  public final AppCompatButton actionButton;
  static {
    DEFAULT_FLAGS = 0;
  }
  public ConstraintTextButtonBinding(Object bindingComponent, View root,
      ConstraintLayout container, AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView detailText, AppCompatButton actionButton) {
    super(0, root, bindingComponent);
    this.container = container;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.actionButton = actionButton;
  }
}
