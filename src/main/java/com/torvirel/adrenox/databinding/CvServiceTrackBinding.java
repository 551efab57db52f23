/*
 * Binds a service-track dashboard card: on a full rebind it fills seven text targets with a hyphen
 * placeholder string and sets the visibility of three buttons. The constructor locates the views
 * with mapBindings, passes them to the superclass and calls invalidateAll(), which sets bit 0x8
 * and requests a rebind. executeBindings() then snapshots and clears mDirtyFlags under a lock and
 * applies only the groups whose mask bits are set. hasPendingBindings() reports whether any bit is
 * still pending.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;

public final class CvServiceTrackBinding extends DashboardCardBinding {
  /**
   * Maps ids of views without binding tags to array slots 11 to 22; slots 0 to 10 come from tagged
   * views, and slot 17 is the view passed on as dividerView.
   */
  public static final SparseIntArray sViewsWithIds;
  static  {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cv_guideline_h_01, 11);
    sViewsWithIds.put(R.id.cv_guideline_v_01, 12);
    sViewsWithIds.put(R.id.cv_guideline_v_99, 13);
    sViewsWithIds.put(R.id.cv_guideline_h_99, 14);
    sViewsWithIds.put(R.id.cv_guideline_v_50, 15);
    sViewsWithIds.put(R.id.cv_guideline_v_70, 16);
    sViewsWithIds.put(R.id.view_service_track, 17);
    sViewsWithIds.put(R.id.wyh_service_kms_title, 18);
    sViewsWithIds.put(R.id.wyh_service_type_title, 19);
    sViewsWithIds.put(R.id.wyh_service_center_title, 20);
    sViewsWithIds.put(R.id.cv_guideline_v_15, 21);
    sViewsWithIds.put(R.id.cv_guideline_v_85, 22);
  }
  public long mDirtyFlags;
  public CvServiceTrackBinding(Object bindingComponent, View root, ConstraintLayout titleText,
      AppCompatTextView subtitleText, AppCompatTextView valueTextOne, AppCompatTextView valueTextTwo,
      AppCompatTextView valueTextThree, View dividerView, AppCompatTextView valueTextFour,
      AppCompatTextView actionButton, AppCompatButton primaryButton, AppCompatButton secondaryButton,
      AppCompatTextView footerText, AppCompatButton footerButton) {
    super(bindingComponent, root, titleText, subtitleText, valueTextOne, valueTextTwo, valueTextThree, dividerView, valueTextFour, actionButton, primaryButton, secondaryButton, footerText, footerButton);
  }
  @Override
  protected final void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags in one locked step means a bit set by another thread during
    // this pass stays pending for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int footerBtnVisibleValue = 0;
    int footerBtnGoneValue = 0;
    // 0x9 is bit 0x1 plus bit 0x8. invalidateAll() sets 0x8 alone, so a full rebind always enters
    // this block.
    if ((dirtyFlags & 0x9L) != 0) {
      // nothing is bound to this value, so it always unboxes to false
      boolean footerBtnVisible = androidx.databinding.ViewDataBinding.safeUnbox((Boolean) null);
      if ((dirtyFlags & 0x9L) != 0) {
        if (footerBtnVisible) {
          dirtyFlags |= 0x220L;
        } else {
          dirtyFlags |= 0x110L;
        }
      }
      // With footerBtnVisible false, footerBtnVisibleValue resolves to 0 (VISIBLE) and
      // footerBtnGoneValue to 8 (GONE).
      footerBtnVisibleValue = footerBtnVisible ? 8 : 0;
      footerBtnGoneValue = footerBtnVisible ? 0 : 8;
    }
    if ((dirtyFlags & 0xcL) != 0) {
      if ((dirtyFlags & 0xcL) != 0) {
        dirtyFlags |= 0x10000L;
      }
      if ((dirtyFlags & 0xcL) != 0) {
        dirtyFlags |= 0x4000L;
      }
      if ((dirtyFlags & 0xcL) != 0) {
        dirtyFlags |= 0x400L;
      }
      if ((dirtyFlags & 0xcL) != 0) {
        dirtyFlags |= 0x100000L;
      }
      if ((dirtyFlags & 0xcL) != 0) {
        dirtyFlags |= 0x1000L;
      }
      if ((dirtyFlags & 0xcL) != 0) {
        dirtyFlags |= 0x40L;
      }
      if ((dirtyFlags & 0xcL) != 0) {
        dirtyFlags |= 0x40000L;
      }
    }
    String subtitleTextValue = null;
    String valueTextOneValue = null;
    String valueTextTwoValue = null;
    String valueTextThreeValue = null;
    String valueTextFourValue = null;
    String actionButtonValue = null;
    String footerTextValue = null;
    // Bit 0x4 or 0x8 selects this group; each placeholder is read through the Resources of the
    // view that it will be written to.
    if ((dirtyFlags & 0xcL) != 0) {
      valueTextOneValue = this.valueTextOne.getResources().getString(R.string.hyphen_text);
      footerTextValue = this.footerText.getResources().getString(R.string.hyphen_text);
      valueTextThreeValue = this.valueTextThree.getResources().getString(R.string.hyphen_text);
      actionButtonValue = this.titleText.getResources().getString(R.string.hyphen_text);
      valueTextFourValue = this.valueTextFour.getResources().getString(R.string.hyphen_text);
      valueTextTwoValue = this.valueTextTwo.getResources().getString(R.string.hyphen_text);
      subtitleTextValue = this.subtitleText.getResources().getString(R.string.hyphen_text);
    }
    // The strings were loaded under the same mask and no step in between touches bits 0x4 or 0x8,
    // so this block never writes the null initial values.
    if ((dirtyFlags & 0xcL) != 0) {
      android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.subtitleText, subtitleTextValue);
      android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.valueTextOne, valueTextOneValue);
      android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.valueTextTwo, valueTextTwoValue);
      android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.valueTextThree, valueTextThreeValue);
      android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.valueTextFour, valueTextFourValue);
      android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.titleText, actionButtonValue);
      android.support.v4.media.session.ScreenHelpers.setTextIfChanged(this.footerText, footerTextValue);
    }
    // The primary and secondary buttons take the same value, so they show or hide together, and
    // the footer button takes the opposite value (0 against 8).
    if ((dirtyFlags & 0x9L) != 0) {
      this.primaryButton.setVisibility(footerBtnVisibleValue);
      this.secondaryButton.setVisibility(footerBtnVisibleValue);
      this.footerButton.setVisibility(footerBtnGoneValue);
    }
  }
  @Override
  public final boolean hasPendingBindings() {
    // Reads the flags under the same lock that executeBindings() uses, so it sees a whole 64-bit
    // value; any nonzero bit counts as pending.
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }
  @Override
  public final void invalidateAll() {
    // Replaces any pending bits with 0x8, the bit shared by both masks in executeBindings(), so the
    // next pass refreshes every view.
    synchronized(this) {
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

    public CvServiceTrackBinding(View view) {
        // Requests 23 slots, one more than the highest index, 22, in sViewsWithIds.
        this(view, mapBindings(null, view, 23, null, sViewsWithIds));
    }

    private CvServiceTrackBinding(View view, Object[] bindings) {
        // Slots are handed to the superclass in its parameter order, for example slot 10 as
        // primaryButton, slot 9 as secondaryButton and slot 8 as footerButton.
        this(null, view, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[2], (View) bindings[17], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[5], (AppCompatButton) bindings[10], (AppCompatButton) bindings[9], (AppCompatTextView) bindings[6], (AppCompatButton) bindings[8]);
        // The -1 start is replaced by invalidateAll() a few lines later with 0x8.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
