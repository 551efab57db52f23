/*
 * Connects the service appointment item layout to its abstract binding. Thirteen ids are mapped to
 * slots 1 to 13, mapBindings() fills a 14-slot array, and five views go to the base class. The
 * only state is a lock-guarded dirty-flag long, set by invalidateAll() and cleared by
 * executeBindings(). No view is written during a rebind.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;

public final class ServiceTrackBindingImpl extends ServiceTrackBinding {
  public static final SparseIntArray sViewsWithIds;
  /**
   * -1 sets every bit. The constructor's call to invalidateAll() replaces it with 2.
   */
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds = new SparseIntArray();
    // Only slots 7 to 11 reach the base class. The cv_guideline slots 1 to 6, 12 and 13 are mapped
    // but not kept.
    sViewsWithIds.put(R.id.cv_guideline_h_01, 1);
    sViewsWithIds.put(R.id.cv_guideline_v_01, 2);
    sViewsWithIds.put(R.id.cv_guideline_v_99, 3);
    sViewsWithIds.put(R.id.cv_guideline_h_99, 4);
    sViewsWithIds.put(R.id.cv_guideline_v_50, 5);
    sViewsWithIds.put(R.id.cv_guideline_v_70, 6);
    sViewsWithIds.put(R.id.tv_reg_number, 7);
    sViewsWithIds.put(R.id.tv_rq_number, 8);
    sViewsWithIds.put(R.id.tv_date_timer, 9);
    sViewsWithIds.put(R.id.wyh_service_track_reschedule, 10);
    sViewsWithIds.put(R.id.wyh_service_track_cancel, 11);
    sViewsWithIds.put(R.id.cv_guideline_v_15, 12);
    sViewsWithIds.put(R.id.cv_guideline_v_85, 13);
  }

  public ServiceTrackBindingImpl(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds));
  }

  private ServiceTrackBindingImpl(View root, Object[] bindings) {
    // In the base constructor's order, slot 9 is dateTimerText, 7 regNumberText, 8 rqNumberText,
    // 11 the cancel button and 10 the reschedule button.
    super(null, root, (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[8], (AppCompatButton) bindings[11], (AppCompatButton) bindings[10]);
    ((ConstraintLayout) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  protected final void executeBindings() {
      synchronized(this) {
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
          mDirtyFlags = 2;
      }
      requestRebind();
  }

}
