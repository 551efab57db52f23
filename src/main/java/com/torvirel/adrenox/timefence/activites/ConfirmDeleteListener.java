/*
 * Click handler for the buttons of the add screen's delete dialog. Action 0 closes the dialog and
 * shows a progress indicator unless the activity is finishing. It then submits a TimeFenceInput
 * through the view model, with the activity passed as the second argument. Any other action only
 * closes the dialog.
 */
package com.torvirel.adrenox.timefence.activites;

import android.view.View;

import com.torvirel.adrenox.timefence.models.TimeFenceInput;
import com.torvirel.bluesensepluscv.R;

public final class ConfirmDeleteListener implements View.OnClickListener {
    public final TimeFenceAddActivity activity;
    public final int action;

    public ConfirmDeleteListener(TimeFenceAddActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Action 0 confirms the delete; any other action only closes the dialog
        switch (action) {
            case 0: {
                activity.deleteDialog.dismiss();
                if (!activity.isFinishing()) {
                    activity.getResources().getString(R.string.please_wait);
                    activity.loadingDialog.showCircularProgress(activity);
                }

                // Only the fence id is set on this input before it goes to submitTimeFence.
                TimeFenceInput input = new TimeFenceInput();
                input.setId(this.activity.fenceId);
                activity.viewModel.submitTimeFence(input, activity);
                break;
            }

            default: {
                activity.deleteDialog.dismiss();
                break;
            }
        }
    }
}
