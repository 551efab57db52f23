/*
 * Ends a waiting phase of CVFastagRechargeActivity: it stops its own Timer, sets the activity's
 * pollAttempts to 6, closes the open dialog and calls continueRecharge. run executes on the
 * Timer's background thread, not the main thread.
 */
package com.torvirel.cv.tolldiary.activities;

import android.app.Dialog;

import java.util.Timer;
import java.util.TimerTask;

public final class RechargeTimeoutTask extends TimerTask {
   public final int type;
   public final CVFastagRechargeActivity activity;
   public final Timer timer;

   public RechargeTimeoutTask(CVFastagRechargeActivity activity, Timer timer, int type) {
      this.type = type;
      this.activity = activity;
      this.timer = timer;
   }

   @Override
   public final void run() {
      // Type 0 closes the activity's dialog if it is showing; every other type calls ScreenHelpers.dismissSharedDialogs instead.
      switch(this.type) {
      case 0:
         // Cancelling first stops the Timer from running this task again after the recharge
         // resumes.
         this.timer.cancel();
         CVFastagRechargeActivity activity = this.activity;
         activity.pollAttempts = 6;
         Dialog dialog = activity.dialog;
         if (dialog != null && dialog.isShowing()) {
            activity.dialog.dismiss();
         }

         activity.continueRecharge();
         break;
      default:
         this.timer.cancel();
         activity = this.activity;
         activity.pollAttempts = 6;
         android.support.v4.media.session.ScreenHelpers.dismissSharedDialogs(activity);
         activity.continueRecharge();
      }

   }
}
