package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.e;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

/**
 * Holds a title bar, two buttons, a label, two inputs and a list. Each field is final and assigned
 * once, with no null check on the arguments.
 */
public abstract class ButtonBarBindingBase extends e {

  public static final int DEFAULT_ID = 0;
  public final TitleBarView titleBar;
  public final AppCompatButton cancelButton;
  public final AppCompatButton confirmButton;
  public final AppCompatTextView label;
  public final AppCompatEditText input1;
  public final AppCompatEditText input2;
  public final RecyclerView recyclerView;

  public ButtonBarBindingBase(Object bindingComponent, View root,
      TitleBarView titleBar, AppCompatButton cancelButton, AppCompatButton confirmButton,
      AppCompatTextView label, AppCompatEditText input1, AppCompatEditText input2,
      RecyclerView recyclerView) {
    // Passes DEFAULT_ID (0), the root and the binding component on to the superclass.
    super(DEFAULT_ID, root, bindingComponent);
    this.titleBar = titleBar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.label = label;
    this.input1 = input1;
    this.input2 = input2;
    this.recyclerView = recyclerView;
  }
}
