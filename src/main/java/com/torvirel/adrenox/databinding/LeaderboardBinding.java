/*
 * Binds the leaderboard screen as a ProfileDetailBinding with no bound expressions. The View
 * constructor maps forty-six slots, passes sixteen of those views to the base class, tags the root
 * and calls invalidateAll(), so every binding built that way starts with bit 2 pending.
 * executeBindings() only clears the bits. hasPendingBindings() and invalidateAll() share the
 * object's lock with it, so a reader sees whichever write came last.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.adrenox.common.views.CircularImageView;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.bluesensepluscv.R;

/**
 * Leaderboard binding with no bound expressions. It only keeps the dirty bits, so hasPendingBindings() and invalidateAll()
 * behave like those of the other bindings.
 */
public final class LeaderboardBinding extends ProfileDetailBinding {
  
  /**
   * Maps 45 layout ids to slots 1 through 45. Slot 0, passed as the first layout, is not in this
   * table.
   */
  public static final SparseIntArray viewsWithIds;
  
  /**
   * Starts at 0 and this constructor never calls invalidateAll(), so hasPendingBindings() reports false until invalidateAll() runs.
   */
  public long dirtyFlags;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    viewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.cv_leaderboard_titlebar, 1);
    viewsWithIds.put(R.id.leaderboard_titlebar_share_screen, 2);
    viewsWithIds.put(R.id.guideline_title_bar, 3);
    viewsWithIds.put(R.id.cl_vehicle_view_parent, 4);
    viewsWithIds.put(R.id.cl_vehicle_view, 5);
    viewsWithIds.put(R.id.guide_leader_left, 6);
    viewsWithIds.put(R.id.guide_leader_02, 7);
    viewsWithIds.put(R.id.guide_leader_98, 8);
    viewsWithIds.put(R.id.guide_leader_right, 9);
    viewsWithIds.put(R.id.guide_h_60, 10);
    viewsWithIds.put(R.id.image_top, 11);
    viewsWithIds.put(R.id.image_bottom, 12);
    viewsWithIds.put(R.id.image_left, 13);
    viewsWithIds.put(R.id.image_right, 14);
    viewsWithIds.put(R.id.leaderboard_driver_image, 15);
    viewsWithIds.put(R.id.driver_name, 16);
    viewsWithIds.put(R.id.congratulations_text, 17);
    viewsWithIds.put(R.id.driver_rank_text, 18);
    viewsWithIds.put(R.id.driver_rank_text_value, 19);
    viewsWithIds.put(R.id.driver_rank_text_end, 20);
    viewsWithIds.put(R.id.tv_fleet_ranking, 21);
    viewsWithIds.put(R.id.national_level_view, 22);
    viewsWithIds.put(R.id.tv_national_level, 23);
    viewsWithIds.put(R.id.leaderboard_national_ranking, 24);
    viewsWithIds.put(R.id.state_level_view, 25);
    viewsWithIds.put(R.id.tv_state_level, 26);
    viewsWithIds.put(R.id.leaderboard_state_ranking, 27);
    viewsWithIds.put(R.id.cl_total_distance_parent, 28);
    viewsWithIds.put(R.id.guide_leader_left1, 29);
    viewsWithIds.put(R.id.guide_leader_right1, 30);
    viewsWithIds.put(R.id.cl_distance_kms, 31);
    viewsWithIds.put(R.id.guide_v_40, 32);
    viewsWithIds.put(R.id.guide_v_52, 33);
    viewsWithIds.put(R.id.totla_kms, 34);
    viewsWithIds.put(R.id.totla_kms_text, 35);
    viewsWithIds.put(R.id.divider_kms_hrs, 36);
    viewsWithIds.put(R.id.cl_distance_hrs, 37);
    viewsWithIds.put(R.id.guide_v_40_1, 38);
    viewsWithIds.put(R.id.cv_guide_52, 39);
    viewsWithIds.put(R.id.total_hrs, 40);
    viewsWithIds.put(R.id.total_hrs_text, 41);
    viewsWithIds.put(R.id.guide_leader_left2, 42);
    viewsWithIds.put(R.id.guide_leader_right2, 43);
    viewsWithIds.put(R.id.iv_leader_info, 44);
    viewsWithIds.put(R.id.tv_leader_desc, 45);
  }
  
  /**
   * Forwards the views unchanged and neither tags the root nor invalidates, so bindings made
   * through this constructor report no pending bindings until invalidateAll() is called.
   */
  public LeaderboardBinding(Object bindingComponent, View root, ConstraintLayout firstLayout, TitleBarView titleBar, View firstView, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText, CircularImageView driverImage, TextView fifthText, TextView sixthText, ConstraintLayout secondLayout, View secondView, View thirdView, TextView seventhText, TextView eighthText, TextView ninthText) {
    super(bindingComponent, root, firstLayout, titleBar, firstView, firstText, secondText, thirdText, fourthText, driverImage, fifthText, sixthText, secondLayout, secondView, thirdView, seventhText, eighthText, ninthText);
  }
  
  @Override
  protected final void executeBindings() {
    // There is nothing to redraw. Clearing the bits is all a pass does, and afterwards hasPendingBindings() returns
    // false.
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    // This is the same lock executeBindings() uses, so a pass that is clearing the bits cannot
    // interleave with this read.
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Any nonzero value makes hasPendingBindings() true. 2 is the one bit this class uses.
      this.dirtyFlags = 2L;
    } 
    // requestRebind() schedules the pass rather than running it, so hasPendingBindings() stays
    // true until that pass clears the bits.
    requestRebind();
  }

    public LeaderboardBinding(View view) {
        // 46 is the array size, covering slots 0 through 45 of the table above.
        this(view, mapBindings(null, view, 46, null, viewsWithIds));
    }

    private LeaderboardBinding(View view, Object[] bindings) {
        // Keeps sixteen of the 46 slots. For example, slot 16, the driver_name id, becomes the
        // first text view, and slot 36, divider_kms_hrs, becomes the first plain view. Guideline
        // and image slots are mapped but not kept.
        this(null, view, (ConstraintLayout) bindings[0], (TitleBarView) bindings[1], (View) bindings[36], (TextView) bindings[16], (TextView) bindings[18], (TextView) bindings[20], (TextView) bindings[19], (CircularImageView) bindings[15], (TextView) bindings[24], (TextView) bindings[27], (ConstraintLayout) bindings[2], (View) bindings[22], (View) bindings[25], (TextView) bindings[40], (TextView) bindings[34], (TextView) bindings[21]);
        setRootTag(view);
        // Runs after setRootTag(view), so the binding is registered on its root before the rebind
        // is requested.
        invalidateAll();
    }
}
