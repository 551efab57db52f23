package com.torvirel.adrenox.databinding;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.cv.m4u.models.RSAWarrantyPlanModel;

public abstract class WarrantyPlanItemBinding extends androidx.databinding.e {
  public static final int DEFAULT_FLAGS;

  public final ConstraintLayout rootLayout;

  public final AppCompatTextView nameText;

  public final CheckBox radioButton;

  /**
   * Both bound values are set from outside and read by the implementation's N(). selected is a
   * boxed Boolean, so it may be null.
   */
  public RSAWarrantyPlanModel planModel;

  public Boolean selected;

  static {
    DEFAULT_FLAGS = 0;
  }

  public WarrantyPlanItemBinding(Object _bindingComponent, View _root,
      ConstraintLayout rootLayout, AppCompatTextView nameText, CheckBox radioButton) {
    super(0, _root, _bindingComponent);
    this.rootLayout = rootLayout;
    this.nameText = nameText;
    this.radioButton = radioButton;
  }
}
