/*
 * Binds a poll option row. The view-taking constructor runs mapBindings() over a 16-slot table and
 * passes seven views to the base class through the nine-argument constructor. It then marks the
 * row dirty. When the nine-argument constructor is called directly, the flags stay at 0 and no
 * rebind is requested. A lock-guarded dirty-flag long is the only state, and executeBindings()
 * just clears it.
 */
package com.torvirel.adrenox.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.torvirel.bluesensepluscv.R;

public final class PollVoteBinding extends PollVoteBindingBase {
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at 0, so hasPendingBindings() stays false until invalidateAll() sets a bit.
   */
  public long mDirtyFlags;

  static {
    // Slots 1 to 6, 10 and 12 are mapped but never handed to the base class. Only slots 7, 8, 9,
    // 11, 13, 14 and 15 are.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ver_guideline_01, 1);
    sViewsWithIds.put(R.id.ver_guideline_h_01, 2);
    sViewsWithIds.put(R.id.ver_guideline_h_99, 3);
    sViewsWithIds.put(R.id.ver_guideline_h_77, 4);
    sViewsWithIds.put(R.id.ver_guideline_h_95, 5);
    sViewsWithIds.put(R.id.ver_guideline_15, 6);
    sViewsWithIds.put(R.id.poll_name, 7);
    sViewsWithIds.put(R.id.progressBar, 8);
    sViewsWithIds.put(R.id.vote_percentage_txt, 9);
    sViewsWithIds.put(R.id.tv_percent, 10);
    sViewsWithIds.put(R.id.vote_txt, 11);
    sViewsWithIds.put(R.id.tv_votes, 12);
    sViewsWithIds.put(R.id.cl_poll_select, 13);
    sViewsWithIds.put(R.id.vote_checkbox, 14);
    sViewsWithIds.put(R.id.vote_radio_btn, 15);
  }

  public PollVoteBinding(Object bindingComponent, View root, ConstraintLayout llPollMain,
                         AppCompatTextView pollName, ProgressBar progressBar, AppCompatCheckBox voteCheckbox,
                         AppCompatTextView votePercentageTxt, AppCompatRadioButton voteRadioBtn, AppCompatTextView voteTxt) {
    super(bindingComponent, root, llPollMain, pollName, progressBar
      , voteCheckbox, votePercentageTxt, voteRadioBtn, voteTxt);
  }

  @Override
  public final boolean hasPendingBindings() {
      synchronized(this) {
          // The flag is read under the lock so hasPendingBindings() sees the latest write from
          // invalidateAll() or executeBindings().
          if(mDirtyFlags != 0) {
              return true;
          }
      }
      return false;
  }

  @Override
  public final void invalidateAll() {
      synchronized(this) {
          // Only bit 1 is set here. hasPendingBindings() only tests for nonzero, so any bit marks
          // the row as pending.
          mDirtyFlags = 1;
      }
      requestRebind();
  }

  @Override
  protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
  }

    public PollVoteBinding(View view) {
        // Sixteen slots cover index 0 plus the table's highest slot, 15.
        this(view, mapBindings(null, view, 16, null, sViewsWithIds));
    }

    private PollVoteBinding(View view, Object[] bindings) {
        // Follows the base constructor's parameter order. Slot 13 (cl_poll_select) is passed as
        // llPollMain, then poll name 7, progress bar 8, checkbox 14, percentage text 9, radio
        // button 15 and vote text 11.
        this(null, view, (ConstraintLayout) bindings[13], (AppCompatTextView) bindings[7], (ProgressBar) bindings[8], (AppCompatCheckBox) bindings[14], (AppCompatTextView) bindings[9], (AppCompatRadioButton) bindings[15], (AppCompatTextView) bindings[11]);
        // Every bit stays set only until the invalidateAll() call below replaces the value with 1.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
