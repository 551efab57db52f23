/*
 * Routes clicks from several dialog buttons through one listener whose branch is fixed by the type
 * and flag given at construction. Dialogs come from static ScreenHelpers fields or, for the report
 * screen, from the activity itself.
 */
package com.torvirel.adrenox.common.utils;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.media.session.ScreenHelpers;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.torvirel.adrenox.alerts.activity.AlertDialogActivity;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.vehicleusagereport.activities.VehicleUsageReportActivity;

/**
 * Type 0 dismisses ScreenHelpers.commonAlertDialog and type 1 dismisses ScreenHelpers.callerDialog, then each may finish the host. Any other type
 * handles the report screen's error dialog.
 */
public final class ActivityFinishClickListener implements View.OnClickListener {
    public final Activity activity;
    /**
     * Types 0 and 1 end the host only when this is false, while the report screen branch dismisses
     * its dialog only when it is true.
     */
    public final boolean finishActivity;
    public final int type;

    public ActivityFinishClickListener(Activity activity2, boolean z, int i) {
        this.type = i;
        this.activity = activity2;
        this.finishActivity = z;
    }

    /**
     * Acts as type 0 with the flag false, so a RemoteActivity or AlertDialogActivity host is
     * finished once the dialog closes.
     */
    public ActivityFinishClickListener(FragmentActivity fragmentActivity) {
        this.type = 0;
        this.activity = fragmentActivity;
        this.finishActivity = false;
    }

    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                // ScreenHelpers.commonAlertDialog must be set before a click, since no null check comes first.
                ScreenHelpers.commonAlertDialog.dismiss();
                Activity activity2 = this.activity;
                // The two instanceof checks are independent, and a host matching neither stays
                // open while only the dialog closes.
                if ((activity2 instanceof RemoteActivity) && !this.finishActivity) {
                    ((RemoteActivity) activity2).finish();
                }
                Activity activity3 = this.activity;
                if ((activity3 instanceof AlertDialogActivity) && !this.finishActivity) {
                    ((AlertDialogActivity) activity3).finish();
                    return;
                }
                return;
            case 1:
                // Unlike type 0, only a RemoteActivity host is finished here, and
                // ScreenHelpers.callerDialog must be set because it is not null-checked.
                ScreenHelpers.callerDialog.dismiss();
                Activity activity4 = this.activity;
                if ((activity4 instanceof RemoteActivity) && !this.finishActivity) {
                    activity4.finish();
                    return;
                }
                return;
            default:
                // Any type other than 0 or 1 requires a VehicleUsageReportActivity host, since
                // this cast throws for any other activity.
                VehicleUsageReportActivity vehicleUsageReportActivity = (VehicleUsageReportActivity) this.activity;
                Dialog dialog = vehicleUsageReportActivity.errorDialog;
                // The click dismisses the dialog only while it exists and is showing, the activity
                // is not finishing and the flag is true; otherwise it does nothing.
                if (dialog != null && dialog.isShowing() && !vehicleUsageReportActivity.isFinishing() && this.finishActivity) {
                    vehicleUsageReportActivity.errorDialog.dismiss();
                    return;
                }
                return;
        }
    }
}
