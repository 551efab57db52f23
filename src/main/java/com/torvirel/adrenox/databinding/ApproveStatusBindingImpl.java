/*
 * Shows an ApproveStatusModel's status title and date in two text views, using the hyphen_text
 * string resource in place of either value when it is null. The constructor casts the slots that
 * mapBindings returns for a 12-slot array and then calls invalidateAll. Each later pass of
 * executeBindings takes a snapshot of dirtyFlags under the lock, reads the inherited model field
 * once, and works out both strings. It writes them to titleText and subtitleText only when bit 0x4
 * or 0x8 is set.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.support.v4.media.session.ScreenHelpers;
import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.m4u.models.ApproveStatusModel;

public final class ApproveStatusBindingImpl extends ApproveStatusBinding {

  /**
   * Covers slots 3 to 11. The array is sized 12 so that index 11 fits.
   */
  public static final SparseIntArray viewIdMap;

  public long dirtyFlags;

  static {
    viewIdMap = new SparseIntArray();
    viewIdMap.put(R.id.left_gl, 3);
    viewIdMap.put(R.id.left_gl_text, 4);
    viewIdMap.put(R.id.right_gl, 5);
    viewIdMap.put(R.id.top_gl, 6);
    viewIdMap.put(R.id.bottom_gl, 7);
    viewIdMap.put(R.id.driver_guide_right, 8);
    viewIdMap.put(R.id.track_order_down_one, 9);
    viewIdMap.put(R.id.track_status_order_number, 10);
    viewIdMap.put(R.id.track_order_down, 11);
  }

  public ApproveStatusBindingImpl(Object bindingComponent, View root,
      AppCompatImageView driverShipmentStatus, AppCompatImageView status,
      AppCompatTextView trackOrderDown, AppCompatTextView trackOrderDownOne,
      AppCompatTextView trackOrderDownTwo) {
    super(bindingComponent, root, driverShipmentStatus, status, trackOrderDown, trackOrderDownOne, trackOrderDownTwo);
  }

  @Override
  protected final void executeBindings() {
    // The flags are copied and cleared together under the lock. A change that arrives during this
    // pass therefore sets fresh bits and gets a later pass instead of being wiped out.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Taken as a local so the whole pass works on a single reference even if model is reassigned
    // while the pass runs.
    ApproveStatusModel headerData = model;

    String headerTitleName = null;
    String headerData_date = null;
    boolean validHeaderData = false;
    // 0xc is 0x4 | 0x8, so this test matches after invalidateAll() (0x8) or when bit 0x4 is set.
    if ((dirtyFlags & 0xcL) != 0) {

      if ((dirtyFlags & 0xcL) != 0) {
        if (headerData != null) {
          headerTitleName = headerData.getStatusTitle();
          headerData_date = headerData.getDate();
        }
      }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // Example: if getStatusTitle() returns a non-null title, the title is kept. If it returns
      // null, or model itself is null, the text comes from hyphen_text instead.
      validHeaderData = (headerTitleName) != (null);
      if ((dirtyFlags & 0xcL) != 0) {
        if (validHeaderData) {
          // adds required modifiers to mask
          dirtyFlags |= 0x20L;
        } else {
          // adds required modifiers to mask
          dirtyFlags |= 0x10L;
        }
      }

      // The fallback string is read from titleText's own resources, so it follows that view's
      // configuration.
      headerTitleName = (validHeaderData) ? (headerTitleName) : (this.titleText.getResources().getString(R.string.hyphen_text));
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // validHeaderData is reused here; from this point it describes the date, not the title.
      validHeaderData = (headerData_date) != (null);
      if ((dirtyFlags & 0xcL) != 0) {
        if (validHeaderData) {
          // adds required modifiers to mask
          dirtyFlags |= 0x80L;
        } else {
          // adds required modifiers to mask
          dirtyFlags |= 0x40L;
        }
      }

      // Same fallback as the title, read through subtitleText's resources.
      headerData_date = (validHeaderData) ? (headerData_date) : (subtitleText.getResources().getString(R.string.hyphen_text));
    }

    // Both views are written on every pass that has 0x4 or 0x8 set, including the first pass after
    // invalidateAll().
    if ((dirtyFlags & 0xcL) != 0) {
      ScreenHelpers.setTextIfChanged(this.titleText, headerTitleName);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      ScreenHelpers.setTextIfChanged(this.subtitleText, headerData_date);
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
      // 0x8 lies inside the 0xc mask, so the first pass writes both views. With model still null,
      // both views show the hyphen.
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

    public ApproveStatusBindingImpl(View view) {
        // 12 is the highest map index (11) plus one.
        this(view, mapBindings(null, view, 12, null, viewIdMap));
    }

    private ApproveStatusBindingImpl(View view, Object[] bindings) {
        // The casts are positional and must follow the order of the five-view constructor's
        // parameters. A slot holding a different view type throws ClassCastException.
        this(null, view, (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[9], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[10]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        // Runs last, after the tags are set, so the first rebind sees a fully built binding.
        invalidateAll();
    }
}
