/*
 * Attaches an adapter to a RecyclerView and sets the visibility of an empty-state text from a
 * Boolean. The constructor maps three slots and then calls invalidateAll; executeBindings takes a
 * snapshot of the flags and applies both values. adapter and showEmptyState are plain public
 * fields that setVariable never touches, and writing them sets no dirty bit. A new value reaches
 * the views only on a pass whose flags match, such as the one after invalidateAll().
 */
package com.torvirel.adrenox.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public final class WyhRoOpenBinding extends ViewDataBinding {

  public static final int DEFAULT_ID = 0;

  public final RecyclerView recyclerView;
  public long dirtyFlags;
  public final AppCompatTextView emptyText;
  public RecyclerView.Adapter adapter;
  public Boolean showEmptyState;

  public WyhRoOpenBinding(View root) {
    // Three slots: 0 is the root, 1 is the RecyclerView and 2 is the empty text. No id map is
    // passed.
    this(root, ViewDataBinding.mapBindings(null, root, 3, null, null));
  }

  private WyhRoOpenBinding(View root, Object[] bindings) {
    // 0 local fields, so onFieldChange is never asked to act.
    super(null, root, 0);
    recyclerView = (RecyclerView) bindings[1];
    // Overwritten by invalidateAll() at the end of the constructor, which leaves only 0x8 set.
    dirtyFlags = 0xffffFFFFffffffffL;
    ((ConstraintLayout) bindings[0]).setTag(null);
    emptyText = (AppCompatTextView) bindings[2];
    // Clears the tags that were used to find these views during mapping.
    emptyText.setTag(null);
    recyclerView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    RecyclerView.Adapter m4uAdapter = adapter;
    Boolean emptyStateVisibility = showEmptyState;

    boolean showEmptyTabName = false;
    int emptyTextVisibility = 0;
    // 0xc covers bits 0x4 and 0x8. After invalidateAll() the flags are 0x8, so 0x8 & 0xc = 0x8 and this
    // section runs on the first pass.
    if ((dirtyFlags & 0xcL) != 0) {
      // safeUnbox turns a null Boolean into false, so an unset showEmptyState counts as false.
      showEmptyTabName = ViewDataBinding.safeUnbox(emptyStateVisibility);
      if ((dirtyFlags & 0xcL) != 0) {
        if (showEmptyTabName) {
          // adds required modifiers to mask
          dirtyFlags |= 0x20L;
        } else {
          // adds required modifiers to mask
          dirtyFlags |= 0x10L;
        }
      }
      // Example: if showEmptyState is TRUE, the value is 8 (View.GONE) and the text is hidden. If
      // it is FALSE or null, the value is 0 (View.VISIBLE) and the text is shown.
      emptyTextVisibility = showEmptyTabName ? 8 : 0;
    }

    if ((dirtyFlags & 0xcL) != 0) {
      this.emptyText.setVisibility(emptyTextVisibility);
    }
    // 0xa covers 0x2 and 0x8. After invalidateAll() the flags are 0x8, so the adapter is set on
    // the first pass; a null adapter is passed through as null.
    if ((dirtyFlags & 0xaL) != 0) {
      this.recyclerView.setAdapter(m4uAdapter);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces any earlier bits rather than adding to them. 0x8 matches both the 0xc and the 0xa
      // masks, so one pass refreshes both views.
      dirtyFlags = 0x8L;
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
