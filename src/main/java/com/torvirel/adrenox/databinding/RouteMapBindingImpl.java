/*
 * Connects the route map layout to its abstract binding. A static table gives 17 view ids the
 * slots 1 to 17, mapBindings() fills an 18-slot array, and the private constructor passes seven of
 * the views to the base class. Pending work is one dirty-flag long under the instance lock.
 * invalidateAll() sets it, and executeBindings() clears it without updating any view.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

public final class RouteMapBindingImpl extends RouteMapBinding {
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts with every bit set, and the constructor's invalidateAll() call replaces it with 4.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 2, 5, 7, 8, 10, 12, 13, 14, 16 and 17, mapFragment among them, are mapped but never
    // passed to the base class.
    sViewsWithIds.put(R.id.title_bar_search, 1);
    sViewsWithIds.put(R.id.mapFragment, 2);
    sViewsWithIds.put(R.id.recyclerViewStartEndAndWaypoint, 3);
    sViewsWithIds.put(R.id.saveroute_distanceinfo_layout, 4);
    sViewsWithIds.put(R.id.ivDistanceIcon, 5);
    sViewsWithIds.put(R.id.tv_dist, 6);
    sViewsWithIds.put(R.id.txt_km, 7);
    sViewsWithIds.put(R.id.ivClock, 8);
    sViewsWithIds.put(R.id.tv_hr, 9);
    sViewsWithIds.put(R.id.txt_hr, 10);
    sViewsWithIds.put(R.id.tv_min, 11);
    sViewsWithIds.put(R.id.txt_min, 12);
    sViewsWithIds.put(R.id.guideline05, 13);
    sViewsWithIds.put(R.id.guideline95, 14);
    sViewsWithIds.put(R.id.next_btn, 15);
    sViewsWithIds.put(R.id.guideline101, 16);
    sViewsWithIds.put(R.id.textView12, 17);
  }

  public RouteMapBindingImpl(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 18, null, sViewsWithIds));
  }

  private RouteMapBindingImpl(View root, Object[] bindings) {
    // Slot 15 is the next button, 3 the recycler, 4 the info layout and 1 the title bar. Slots 6,
    // 9 and 11 are the distance, hours and minutes texts.
    super(null, root, (Button) bindings[15], (RecyclerView) bindings[3], (ConstraintLayout) bindings[4], (TitleBarView) bindings[1], (TextView) bindings[6], (TextView) bindings[9], (TextView) bindings[11]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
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
          // Sets bit 4 only. Any nonzero value keeps hasPendingBindings() true until
          // executeBindings() clears it.
          mDirtyFlags = 4;
      }
      requestRebind();
  }

  @Override
  protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
  }

}
