/*
 * Connects the ignored-records layout to its abstract binding. A static table assigns 14 view ids
 * to slots, mapBindings() collects the views, and five of them are passed to the base class. A
 * lock-guarded dirty-flag long records pending work, and executeBindings() clears it without
 * writing to any view.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

/**
 * Fills IgnoredRecordsBinding from 15 slots, with the root layout at slot 0.
 */
public final class IgnoredRecordsBindingImpl extends IgnoredRecordsBinding {
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 7, 9 and 13 use vc_ignored ids. Every other entry shares its id with the
    // completed-records table.
    sViewsWithIds.put(R.id.cm_guide_top, 1);
    sViewsWithIds.put(R.id.cm_guide_bottom, 2);
    sViewsWithIds.put(R.id.cm_guide_left, 3);
    sViewsWithIds.put(R.id.cm_guide_right, 4);
    sViewsWithIds.put(R.id.cm_completed_llCount, 5);
    sViewsWithIds.put(R.id.cm_tv_completed_from, 6);
    sViewsWithIds.put(R.id.vc_ignored_from, 7);
    sViewsWithIds.put(R.id.cm_tv_completed_to, 8);
    sViewsWithIds.put(R.id.vc_ignored_to, 9);
    sViewsWithIds.put(R.id.cm_llCount, 10);
    sViewsWithIds.put(R.id.tv_records_found_number, 11);
    sViewsWithIds.put(R.id.cm_tv_found1, 12);
    sViewsWithIds.put(R.id.vc_ignored_recyclerView, 13);
    sViewsWithIds.put(R.id.cm_tv_no_completed, 14);
  }

  public IgnoredRecordsBindingImpl(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds));
  }

  private IgnoredRecordsBindingImpl(View root, Object[] bindings) {
    // Slot 14 becomes noCompletedText, 11 becomes recordsFoundText, 7 and 9 the from and to
    // inputs, and 13 the recycler.
    super(null, root, (TextView) bindings[14], (TextView) bindings[11], (EditText) bindings[7], (RecyclerView) bindings[13], (EditText) bindings[9]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
      synchronized(this) {
          // Clearing the flag to 0 is all a rebind does here. After it, hasPendingBindings()
          // reports false.
          mDirtyFlags = 0L;
      }
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          if(mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          // Writing 2 keeps hasPendingBindings() true until executeBindings() resets the flag to 0.
          mDirtyFlags = 2;
      }
      requestRebind();
  }

}
