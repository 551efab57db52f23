/*
 * Focus listener that sets FuelInfoEditActivity's flags when a fuel entry field gains focus.
 * FuelTextWatcher reads these flags to choose which linked field to recompute. Kind 0 sets
 * isFormChanged. Kind 1 clears isBusy and isSaving. Any other kind clears isFormChanged and
 * isBusy. Losing focus changes nothing.
 */
package com.torvirel.adrenox.fueldiary.activities;

import android.view.View;

public final class FuelFieldFocusListener implements View.OnFocusChangeListener {

    public final FuelInfoEditActivity mActivity;
    public final int kind;

    public FuelFieldFocusListener(FuelInfoEditActivity activity, int kind) {
        this.kind = kind;
        this.mActivity = activity;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        FuelInfoEditActivity activity = this.mActivity;
        switch (this.kind) {
            case 0:
                if (hasFocus) {
                    activity.isFormChanged = true;
                }
                break;
            case 1:
                if (hasFocus) {
                    activity.isBusy = false;
                    activity.isSaving = false;
                }
                break;
            default:
                if (hasFocus) {
                    activity.isFormChanged = false;
                    activity.isBusy = false;
                }
        }
    }
}
