package com.cashfree.pg.ui.hidden.checkout.subview.payment;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonObject;
import com.torvirel.adrenox.eassist.activity.EAssistActivity;
import com.torvirel.adrenox.eassist.model.VehicleContactData;
import com.torvirel.adrenox.eassist.w601.activity.EAssistActivityW601;
import com.torvirel.adrenox.journeyplanner.activities.JourneyListCallback;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannedListActivity;

/**
 * The "Yes" buttons of the swipe-to-delete confirmations. Kind 1 (emergency assist) and 2 (its
 * W601 screen) send the contact's name and number for removal; the screen drops the row when the
 * server agrees. Kind 3 deletes a planned journey and its alarm; the list then drops its row.
 */
public final class DeleteConfirmClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;
    public final Dialog dialog;
    public final Object first;
    public final Object second;

    public DeleteConfirmClickListener(Activity activity, Dialog dialog, Object first, Object second, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        switch (kind) {
            case 1: {
                EAssistActivity eAssistActivity = (EAssistActivity) activity;
                eAssistActivity.loadingDialog.showCircularProgress(eAssistActivity);
                eAssistActivity.viewModel.postEAssistData(eAssistActivity,
                        new VehicleContactData((String) first, (String) second));
                break;
            }
            case 2: {
                EAssistActivityW601 eAssistActivity = (EAssistActivityW601) activity;
                eAssistActivity.loadingDialog.showCircularProgress(eAssistActivity);
                eAssistActivity.viewModel.postEAssistData(eAssistActivity,
                        new VehicleContactData((String) first, (String) second));
                break;
            }
            case 3: {
                JourneyPlannedListActivity journeyActivity = (JourneyPlannedListActivity) activity;
                JsonObject request = new JsonObject();
                request.addProperty("journeyId", (String) first);
                journeyActivity.journeyViewModel.deleteJourney(request, (Integer) second, journeyActivity)
                        .observe(journeyActivity, new JourneyListCallback(journeyActivity, 2));
                break;
            }
            default:
                break;
        }
    }
}
