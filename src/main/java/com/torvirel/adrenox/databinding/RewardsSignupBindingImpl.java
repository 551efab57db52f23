/*
 * Binds the rewards sign-up layout. The view-taking constructor maps 15 ids into a 16-slot array
 * and passes eight views to the base class through the public constructor. It then sets the flags
 * and marks the binding dirty. When the public constructor is called alone, the flags stay at 0.
 * The flag long is guarded by the instance lock, and executeBindings() only resets it.
 */
package com.torvirel.adrenox.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torvirel.bluesensepluscv.R;

public final class RewardsSignupBindingImpl extends RewardsSignupBinding {
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at 0, so hasPendingBindings() returns false until invalidateAll() marks it dirty.
   */
  public long mDirtyFlags;

  static {
    sViewsWithIds = new SparseIntArray();
    // Slots 1, 2, 3, 6, 8, 10 and 12 are mapped but not passed on. The other eight slots go to the
    // base class.
    sViewsWithIds.put(R.id.title_rewards_signup, 1);
    sViewsWithIds.put(R.id.vguide_rewards1, 2);
    sViewsWithIds.put(R.id.vguide_rewards2, 3);
    sViewsWithIds.put(R.id.rwds_name, 4);
    sViewsWithIds.put(R.id.rwds_signup_info, 5);
    sViewsWithIds.put(R.id.tvRegPhoneNumber, 6);
    sViewsWithIds.put(R.id.etRegPhoneNumber, 7);
    sViewsWithIds.put(R.id.tvrwdsErrorPhone, 8);
    sViewsWithIds.put(R.id.txt_rwds_generateotp, 9);
    sViewsWithIds.put(R.id.tvrwdsOtp, 10);
    sViewsWithIds.put(R.id.etrwdsOtp, 11);
    sViewsWithIds.put(R.id.tvrwdsErrorOtp, 12);
    sViewsWithIds.put(R.id.txt_timer, 13);
    sViewsWithIds.put(R.id.txt_resendotp, 14);
    sViewsWithIds.put(R.id.btn_rewards_register, 15);
  }

  public RewardsSignupBindingImpl(Object bindingComponent, View root, Button btnRewardsRegister, EditText etRegPhoneNumber, EditText etrwdsOtp, TextView outterRoot, TextView rwdsName, TextView rwdsSignupInfo, TextView txtResendotp, TextView txtRwdsGenerateotp) {
      super(bindingComponent, root, btnRewardsRegister, etRegPhoneNumber, etrwdsOtp, outterRoot, rwdsName, rwdsSignupInfo, txtResendotp, txtRwdsGenerateotp);
  }

  @Override
  public final boolean hasPendingBindings() {
      // The long is read under the same lock that invalidateAll() and executeBindings() write
      // under, so hasPendingBindings() never sees a torn 64-bit value.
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
          // Only the flag write is locked; requestRebind() is called after the lock is released.
          mDirtyFlags = 2;
      }
      requestRebind();
  }

  @Override
  protected final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
  }

    public RewardsSignupBindingImpl(View view) {
        // The array size 16 is one above the table's highest slot, 15.
        this(view, mapBindings(null, view, 16, null, sViewsWithIds));
    }

    private RewardsSignupBindingImpl(View view, Object[] bindings) {
        // Positions follow the public constructor. Slot 15 is the register button, 7 is
        // etRegPhoneNumber, 11 is etrwdsOtp and 13 (txt_timer) is outterRoot. Slots 4, 5, 14 and 9
        // then fill the name, signup info, resend and generate texts.
        this(null, view, (Button) bindings[15], (EditText) bindings[7], (EditText) bindings[11], (TextView) bindings[13], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[14], (TextView) bindings[9]);
        // Replaced by 2 when invalidateAll() runs below.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
