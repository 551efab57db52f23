/*
 * Abstract binding base that holds a RecyclerView and a TitleBarView. It observes no fields,
 * accepts no variables, and offers inflate helpers for the activity_vc_checklist_details layout.
 */
package com.torvirel.adrenox.databinding;

import com.torvirel.bluesensepluscv.R;
import androidx.databinding.DataBindingUtil;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

public abstract class RecyclerTitleBarBinding extends androidx.databinding.ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;
  public final RecyclerView recyclerView;
  public final TitleBarView titleBar;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public RecyclerTitleBarBinding(View _root, RecyclerView recyclerView, TitleBarView titleBar, Object _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  public static RecyclerTitleBarBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, so the inflated root is not attached to any view group.
    return inflate(inflater, null, false);
  }

  public static RecyclerTitleBarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // DataBindingUtil.inflate returns the binding class that belongs to this layout, typed here as
    // this base.
    return DataBindingUtil.inflate(inflater, R.layout.activity_vc_checklist_details, parent, attachToParent);
  }
}
