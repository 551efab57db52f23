package com.torvirel.adrenox.vehicleusagereport.activities;

import android.app.Dialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * A dialog task class to dismiss the error dialog.
 */
public final class DismissDialogTask extends TimerTask {
  public final VehicleUsageReportActivity activity;
  public final Timer timer;
  public final boolean dismissOnRun;

  /**
   * The parameterized constructor.
   *
   * @param activity      The Activity instance
   * @param timer         The Timer instance
   * @param dismissOnRun  true if dialog has to be dismissed on the task run
   */
  public DismissDialogTask(VehicleUsageReportActivity activity, Timer timer, boolean dismissOnRun) {
    this.activity = activity;
    this.timer = timer;
    this.dismissOnRun = dismissOnRun;
  }

  /**
   * The dialog is read from the activity when the task runs, not when it is scheduled, so a newer
   * dialog shown within the 1500 ms is the one dismissed.
   */
  @Override
  public final void run() {
    // cancel the time task
    timer.cancel();
    Dialog dialog = activity.errorDialog;
    // when the error dialog is showing and activity not finished.
    if (dialog != null && dialog.isShowing() && !activity.isFinishing() && dismissOnRun) {
      // dismiss the error dialog.
      dialog.dismiss();
    }
  }
}
