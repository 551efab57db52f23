/*
 * Binds the rewards welcome layout without keeping any of its views. mapBindings() fills a
 * six-slot array only so the tag on the slot-0 layout can be cleared. The binding's only state is
 * one lock-guarded dirty flag, which invalidateAll() sets to 1 and executeBindings() clears.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.torvirel.bluesensepluscv.R;

public final class RewardsWelcomeBindingImpl extends RewardsBaseBinding {
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at 0, so hasPendingBindings() is false until invalidateAll() sets it to 1.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_rewards, 1);
    sViewsWithIds.put(R.id.img_rewards_gift, 2);
    sViewsWithIds.put(R.id.rewards_guidlineh1, 3);
    sViewsWithIds.put(R.id.txt_rewards_welcometext, 4);
    sViewsWithIds.put(R.id.btn_rewards_register, 5);
  }
public RewardsWelcomeBindingImpl(int myLocalFieldCount, View root, Object collator0)
      {
          super(myLocalFieldCount, root, collator0);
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

    public RewardsWelcomeBindingImpl(View view) {
        // Six slots cover slot 0 and table slots 1 to 5.
        this(view, mapBindings(null, view, 6, null, sViewsWithIds));
    }

    private RewardsWelcomeBindingImpl(View view, Object[] bindings) {
        // Passes zero observed local fields and a null binding component, in the base class's
        // count, root, component order.
        this(0, view, null);
        // Overwritten to 1 by the invalidateAll() call below.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
