package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base holding a single RecyclerView. It sets no adapter itself.
 */
public abstract class RecyclerViewBinding extends androidx.databinding.e {
  /**
   * Always 0, assigned once in the static block.
   */
  public static final int DEFAULT_FLAGS;
  public final RecyclerView recyclerView;
  static {
    DEFAULT_FLAGS = 0;
  }
  public RecyclerViewBinding(Object bindingComponent, View root, RecyclerView recyclerView) {
    super(0, root, bindingComponent);
    this.recyclerView = recyclerView;
  }
}
