/*
 * A single click listener whose constructor picks one of three behaviours by recording a mode (0,
 * 1 or 2) alongside an untyped target and payload. onClick casts those two fields back to the
 * types that constructor accepted. Mode 0 closes a dialog on the calendar screen and refreshes its
 * event list. Mode 1 may record a version string under the "SKIP_VERSION" preference before
 * closing its dialog. Mode 2 dismisses a shared alert dialog and then closes or backs out of the
 * host activity, depending on its type. The skipAction flag suppresses the follow-up step in each
 * mode, except for three activity types in mode 2 that check the payload text instead.
 */
package com.torvirel.adrenox.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.torvirel.adrenox.alerts.activity.AlertDialogActivity;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.preferences.EncryptedPreferences;
import com.torvirel.adrenox.common.preferences.PreferenceNotFoundException;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.alerts.activities.CVOwnerAlertConfigActivity;
import com.torvirel.cv.leadgeneration.activity.LeadGenerationActivity;
import com.torvirel.cv.m4u.activity.CVWyhHomeActivity;
import com.torvirel.cv.tolldiary.activities.CVFastagRechargeActivity;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Holds a CalendarActivity in mode 0, the version string in mode 1 and an Activity in mode 2.
     * onClick casts it according to mode, so its type must match the constructor that set it.
     */
    public final Object target;
    public final Object payload;
    public final boolean skipAction;
    /**
     * Chooses the branch in onClick: 0, 1, or any other value, which falls to the default branch;
     * the third constructor sets 2.
     */
    public final int mode;

    /**
     * Mode 0: the dialog is always dismissed, and passing skipAction true leaves the event adapter
     * unrefreshed.
     */
    public ActionClickListener(CalendarActivity target,Dialog payload,boolean skipAction) {
        this.mode=0;
        this.target = target;
        this.payload = payload;
        this.skipAction = skipAction;
    }

    public ActionClickListener(boolean skipAction,String target,Dialog payload) {
        this.mode=1;
        this.skipAction = skipAction;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Mode 2: payload is the alert's button title, compared ignoring case with R.string.ok for
     * some activity types.
     */
    public ActionClickListener(Activity target,boolean skipAction,String payload) {
        this.mode=2;
        this.target = target;
        this.skipAction = skipAction;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (mode){
            case 0:{
                CalendarActivity activity = (CalendarActivity) target;
                Dialog dialog=(Dialog) payload;
                dialog.dismiss();
                if (!skipAction) {
                    activity.eventAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 1:{
                String newVersion = (String) target;
                Dialog dialog=(Dialog) payload;

                // When skipAction is false the version string is stored under SKIP_VERSION in
                // encrypted preferences. A PreferenceNotFoundException is only printed, and the
                // dialog is still dismissed below.
                if (!skipAction) {
                    try {
                        EncryptedPreferences.getInstance().putString(MahindraApplication.appContext, "SKIP_VERSION", newVersion);
                    } catch (PreferenceNotFoundException e) {
                        e.printStackTrace();
                    }
                }

                // Only this mode checks the dialog for null; mode 0 calls dismiss on it without a
                // check.
                if (dialog != null)
                    dialog.dismiss();
                break;
            }
            default:{
                String alertTitle = (String) payload;
                Activity activity = (Activity) target;

                // The alert dialog held statically in ScreenHelpers is dismissed first, whatever
                // the activity type.
                android.support.v4.media.session.ScreenHelpers.commonAlertDialog.dismiss();
                // For RemoteActivity, AlertDialogActivity and CVFastagRechargeActivity, skipAction
                // true keeps the activity open. For example, a RemoteActivity with skipAction
                // false is finished.
                if
                (activity instanceof RemoteActivity) {
                    if (!skipAction)
                        ((RemoteActivity) activity).finish();
                }

                if (activity instanceof AlertDialogActivity) {
                    if (!skipAction)
                        ((AlertDialogActivity) activity).finish();
                }

                if (activity instanceof CVFastagRechargeActivity) {
                    if (!skipAction)
                        ((CVFastagRechargeActivity) activity).finish();
                }

                // These three types ignore skipAction and act only when the payload equals the
                // localized "ok" text, ignoring case. CVWyhHomeActivity goes through onBackPressed
                // rather than finish. alertTitle must be non-null here, or equalsIgnoreCase
                // throws.
                if (activity instanceof LeadGenerationActivity) {
                    if (alertTitle.equalsIgnoreCase(activity.getResources().getString(R.string.ok)))
                        ((LeadGenerationActivity) activity).finish();
                }

                if (activity instanceof CVOwnerAlertConfigActivity) {
                    if (alertTitle.equalsIgnoreCase(activity.getResources().getString(R.string.ok)))
                        ((CVOwnerAlertConfigActivity) activity).finish();
                }

                if (activity instanceof CVWyhHomeActivity) {
                    if (alertTitle.equalsIgnoreCase(activity.getResources().getString(R.string.ok)))
                        ((CVWyhHomeActivity) activity).onBackPressed();
                }
                break;
            }
        }
    }
}
