package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;

/**
 * Abstract holder for a layout with a title bar and a recycler view. Both references are fixed at
 * construction.
 */
public abstract class RecyclerTitleBarBinding extends androidx.databinding.e {

  public static final int LOCAL_FIELD_COUNT;
  public final RecyclerView recyclerView;
  public final TitleBarView titleBar;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public RecyclerTitleBarBinding(View _root, RecyclerView recyclerView, TitleBarView titleBar, Object _bindingComponent) {
    super(0, _root, _bindingComponent);
    this.recyclerView = recyclerView;
    this.titleBar = titleBar;
  }
}
