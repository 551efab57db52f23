/*
 * Abstract base class for bindings of the fragment_wyh_road_side_assistance layout: seven public
 * final views set once by the constructor, plus a mutable click listener. Both inflate overloads
 * go through DataBindingUtil.inflate with that layout. setVariable and onFieldChange always return
 * false, so clicker is set only by writing the field directly.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class ButtonBarBindingBase extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;
  public final TitleBarView titleBar;
  public final AppCompatButton cancelButton;
  public final AppCompatButton confirmButton;
  public final AppCompatTextView label;
  public final AppCompatEditText input1;
  public final AppCompatEditText input2;
  public final RecyclerView recyclerView;
  // the screen's click handler, set by the fragment
  public View.OnClickListener clicker;

  public ButtonBarBindingBase(Object bindingComponent, View root,
      TitleBarView titleBar, AppCompatButton cancelButton, AppCompatButton confirmButton,
      AppCompatTextView label, AppCompatEditText input1, AppCompatEditText input2,
      RecyclerView recyclerView) {
    // DEFAULT_ID (0) is the local field count, so no observable fields are tracked.
    super(bindingComponent, root, DEFAULT_ID);
    this.titleBar = titleBar;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.label = label;
    this.input1 = input1;
    this.input2 = input2;
    this.recyclerView = recyclerView;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable id is accepted, including one meant for clicker.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static ButtonBarBindingBase inflate(LayoutInflater inflater) {
    // Passes a null parent with no attach, so layout params from a parent are not applied to the
    // root view.
    return inflate(inflater, null, false);
  }

  public static ButtonBarBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a non-null parent, the inflated root is added to parent. The
    // result is cast to ButtonBarBindingBase, so the layout must produce a subclass of it, or a
    // ClassCastException is thrown here.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_wyh_road_side_assistance, parent, attachToParent);
  }
}
