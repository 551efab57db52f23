/*
 * Shows a RecyclerView with an adapter, plus a text view whose visibility follows isEmpty.
 * executeBindings() takes and clears mDirtyFlags under the lock, applies the emptyText visibility
 * when mask 10 matches, and sets the adapter when mask 12 matches. setVariable() rejects every id,
 * so isEmpty and adapter are plain public fields that are assigned directly.
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binds isEmpty and an adapter. Masks 10 and 12 each pair one variable's bit, 2 or 4, with the
 * full-pass bit 8 that invalidateAll() sets.
 */
public final class RecyclerListBinding extends androidx.databinding.ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;
  /**
   * Null counts as false, which leaves emptyText visible.
   */
  public Boolean isEmpty;
  public RecyclerView.Adapter adapter;
  public final AppCompatTextView emptyText;
  public final RecyclerView recyclerView;
  public long mDirtyFlags;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public RecyclerListBinding(View _root) {
    super(null, _root, 0);
    // mapBindings is given no id table and returns three slots: 0 is the root layout, 1 the
    // RecyclerView and 2 the text view, as the casts below require.
    Object[] bindings = androidx.databinding.ViewDataBinding.mapBindings(null, _root, 3, null, null);
    recyclerView = (RecyclerView) bindings[1];
    // All bits at first; invalidateAll() at the end narrows them to 8.
    this.mDirtyFlags = -1;
    ((ConstraintLayout) bindings[0]).setTag(null);
    emptyText = (AppCompatTextView) bindings[2];
    emptyText.setTag(null);
    recyclerView.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags;
    Boolean isEmpty;
    RecyclerView.Adapter adapter;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    isEmpty = this.isEmpty;
    adapter = this.adapter;
    int isEmptyINVISIBLE = 0;
    boolean isEmptyJavaLangBooleanFalse = false;
    if (((dirtyFlags & 10) != 0)) {
      // safeUnbox turns a null isEmpty into false. For example, a null or FALSE isEmpty shows
      // emptyText, and TRUE hides it.
      isEmptyJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(isEmpty);
      if ((dirtyFlags & 10) != 0) {
        if (isEmptyJavaLangBooleanFalse) {
          dirtyFlags |= 32L;
        } else {
          dirtyFlags |= 16L;
        }
      }
      // When safeUnbox returns true, the empty text is GONE; otherwise it is VISIBLE.
      // View.INVISIBLE is never used, despite the local's name.
      isEmptyINVISIBLE = isEmptyJavaLangBooleanFalse ? View.GONE : View.VISIBLE;
    }
    if ((dirtyFlags & 10) != 0) {
      this.emptyText.setVisibility(isEmptyINVISIBLE);
    }
    if ((dirtyFlags & 12) != 0) {
      // Runs on a full pass, or when bit 4 is set without bit 8, independently of the visibility
      // update.
      this.recyclerView.setAdapter(adapter);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
