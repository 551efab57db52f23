/*
 * Wires the completed-records layout into its abstract binding. A static table maps 14 view ids to
 * slots 1 to 14, and mapBindings() fills a 15-slot array from it. The private constructor passes
 * five of those views to the base class. A dirty-flag long under the instance lock marks pending
 * work, and executeBindings() clears it without writing to any view.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class CompletedRecordsBindingImpl extends CompletedRecordsBinding {
  public static final SparseIntArray sViewsWithIds;
  static  {
    // The size 15 passed to mapBindings() must stay one above the highest slot here, which is 14.
    // Adding an entry at slot 15 would need a larger array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cm_guide_top, 1);
    sViewsWithIds.put(R.id.cm_guide_bottom, 2);
    sViewsWithIds.put(R.id.cm_guide_left, 3);
    sViewsWithIds.put(R.id.cm_guide_right, 4);
    sViewsWithIds.put(R.id.cm_completed_llCount, 5);
    sViewsWithIds.put(R.id.cm_tv_completed_from, 6);
    sViewsWithIds.put(R.id.vc_acknowledged_from, 7);
    sViewsWithIds.put(R.id.cm_tv_completed_to, 8);
    sViewsWithIds.put(R.id.vc_acknowledged_to, 9);
    sViewsWithIds.put(R.id.cm_llCount, 10);
    sViewsWithIds.put(R.id.tv_records_found_number, 11);
    sViewsWithIds.put(R.id.cm_tv_found1, 12);
    sViewsWithIds.put(R.id.vc_acknowledged_recyclerView, 13);
    sViewsWithIds.put(R.id.cm_tv_no_completed, 14);
  }
  /**
   * Starting with every bit set makes hasPendingBindings() report pending work before the
   * constructor calls invalidateAll().
   */
  public long mDirtyFlags = -1L;
  public CompletedRecordsBindingImpl(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 15, null, sViewsWithIds));
  }
  private CompletedRecordsBindingImpl(View root, Object[] bindings) {
    // Slot 14 (cm_tv_no_completed) becomes the empty text, 11 the found count, 7 and 9 the from
    // and to inputs, and 13 the recycler. Reordering these casts would wire the wrong views.
    super(null, root, (TextView) bindings[14], (TextView) bindings[11], (EditText) bindings[7],
        (RecyclerView) bindings[13], (EditText) bindings[9]);
    // remaining views of the layout; only their types are checked here
    LinearLayout completedCountLayout = (LinearLayout) bindings[5];
    Guideline guideBottom = (Guideline) bindings[2];
    Guideline guideLeft = (Guideline) bindings[3];
    Guideline guideRight = (Guideline) bindings[4];
    Guideline guideTop = (Guideline) bindings[1];
    LinearLayout countLayout = (LinearLayout) bindings[10];
    TextView completedFromLabel = (TextView) bindings[6];
    TextView completedToLabel = (TextView) bindings[8];
    TextView foundLabel = (TextView) bindings[12];
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  protected final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Any nonzero value keeps hasPendingBindings() true until executeBindings() runs after
        // requestRebind().
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }
}
