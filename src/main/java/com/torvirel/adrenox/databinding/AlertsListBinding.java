/*
 * Binds an alerts screen layout where a favourite flag decides whether the header text or the
 * alerts list is shown, and an adapter is handed to the list. Setters and invalidateAll() record
 * pending work as bits in mDirtyFlags and request a rebind. executeBindings() later takes and
 * clears those bits under a lock and touches only the views whose bits are set. The favourite and
 * adapter values it reads are fields of the superclass.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

public final class AlertsListBinding extends AlertListBinding {
  /**
   * Maps layout ids of untagged views to their slots in the array that mapBindings fills; slots 3
   * to 6 follow the tagged slots 0 to 2.
   */
  public static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ver_guideline_start, 3);
    sViewsWithIds.put(R.id.ver_guideline_middle, 4);
    sViewsWithIds.put(R.id.ver_guideline_end, 5);
    sViewsWithIds.put(R.id.fm_select_title_bar, 6);
  }
  public long mDirtyFlags;
  public AlertsListBinding(Object bindingComponent, View root, AppCompatTextView headerText,
      RecyclerView alertsRecycler, TitleBarView titleText) {
    super(bindingComponent, root, headerText, alertsRecycler, titleText);
  }
  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    Boolean favdata = favourite;
    MultiViewAdapter adapter = alertAdapter;
    int textViewAndroidVisibilityFavdataViewGoneViewVISIBLE = 0;
    int recyclerViewAndroidVisibility = 0;
    // Bit 0x1 comes from setFavourite() and bit 0x8 from invalidateAll(), and a null favourite
    // unboxes to false. For example, TRUE gives the header 8 (GONE) and the list 0 (VISIBLE),
    // while FALSE or null gives the reverse.
    if ((dirtyFlags & 0x9L) != 0) {
        boolean favdataBoolean = androidx.databinding.ViewDataBinding.safeUnbox(favdata);
        if ((dirtyFlags & 0x9L) != 0) {
            if(favdataBoolean) {
                    dirtyFlags |= 0xa0L;
            }
            else {
                    dirtyFlags |= 0x50L;
            }
        }
        recyclerViewAndroidVisibility = favdataBoolean ? 0 : 8;
        if (favdataBoolean) {
            textViewAndroidVisibilityFavdataViewGoneViewVISIBLE = 8;
        }
    }
    if ((dirtyFlags & 0x9L) != 0) {
      this.headerText.setVisibility(textViewAndroidVisibilityFavdataViewGoneViewVISIBLE);
      this.alertsRecycler.setVisibility(recyclerViewAndroidVisibility);
    }
    // Runs on a full rebind through bit 0x8, or on bit 0x4, and sets the adapter that was read at
    // the start of this pass.
    if ((dirtyFlags & 0xcL) != 0) {
      this.alertsRecycler.setAdapter(adapter);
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
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }
  @Override
  public final void setFavourite(Boolean Favourite) {
    this.favourite = Favourite;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyChange();
    super.requestRebind();
  }

    public AlertsListBinding(View view) {
        this(view, mapBindings(null, view, 7, null, sViewsWithIds));
    }

    private AlertsListBinding(View view, Object[] bindings) {
        // Slot 2 is the header, slot 1 the list and slot 6 the title bar; a layout whose views
        // have other types fails these casts at construction.
        this(null, view, (AppCompatTextView) bindings[2], (RecyclerView) bindings[1], (TitleBarView) bindings[6]);
        // The -1 start is replaced by invalidateAll() with 0x8, which still covers both masks in
        // executeBindings(); clearing the root layout's lookup tag and calling setRootTag(view)
        // tie the view to this binding.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
