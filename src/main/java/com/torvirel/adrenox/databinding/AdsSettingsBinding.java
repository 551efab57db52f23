/*
 * Binds the ads settings layout, which has no data expressions. mapBindings() uses the id table
 * below to collect the layout's views into a ten-slot array, and the private constructor passes
 * five of them to the base class. The only state is one dirty-flag long guarded by the instance
 * lock. invalidateAll() sets it and requests a rebind, and executeBindings() clears it without
 * writing to any view.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

public final class AdsSettingsBinding extends AdsSettingsBindingBase {
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1, every bit set, but the constructor's call to invalidateAll() replaces it with 2.
   */
  public long mDirtyFlags = -1L;

  static {
    // Table slots run from 1 to 9. Slot 0 holds the layout cast in the constructor, so
    // mapBindings() needs 10 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.guideline142, 1);
    sViewsWithIds.put(R.id.guideline143, 2);
    sViewsWithIds.put(R.id.title_bar_common_settings, 3);
    sViewsWithIds.put(R.id.tv_video_ads, 4);
    sViewsWithIds.put(R.id.sw_video_ads, 5);
    sViewsWithIds.put(R.id.video_ad_view, 6);
    sViewsWithIds.put(R.id.tv_audio_ads, 7);
    sViewsWithIds.put(R.id.sw_audio_ads, 8);
    sViewsWithIds.put(R.id.audio_ad_view, 9);
  }

  public AdsSettingsBinding(View root) {
    this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 10, null, sViewsWithIds));
  }

  private AdsSettingsBinding(View root, Object[] bindings) {
    // Slots 9, 8, 5, 3 and 6 go to the base class, in that order: audio ad view, audio switch,
    // video switch, title bar and video ad view. Slots 1, 2, 4 and 7 are mapped but not kept.
    super(null, root, (View) bindings[9], (Switch) bindings[8], (Switch) bindings[5], (TitleBarView) bindings[3], (View) bindings[6]);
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
