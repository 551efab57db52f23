/*
 * Handles the confirm button of a dialog about a shared user. Each click dismisses the dialog and
 * then, depending on isShareMode, sends either a permission update or a removal for the vehicle.
 * Both branches first show the activity's spinner unless the activity is finishing or a spinner is
 * already up. Both send an asynchronous request carrying the app's JWT token, and the callback
 * object receives the activity.
 */
package com.torvirel.adrenox.sharemycarrequestaccess.activity;

import android.app.Dialog;
import android.view.View;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.routeandplace.rest.ApiCallbackDispatcher;
import com.torvirel.adrenox.servicelistmanager.rest.ApiCallback;
import com.torvirel.bluesensepluscv.R;

public final class ShareAccessClickListener implements View.OnClickListener {
    public final RAShareMyCarActivity activity;
    public final Dialog dialog;
    /**
     * Chooses the request: true sends updateUserPermission, false sends removeSharedUser.
     */
    public final boolean isShareMode;
    public final String vehicleId;
    public final int accessType;
    /**
     * Used only by the permission update; the removal sends userPhone instead.
     */
    public final String userMobile;
    public final String userPhone;

    public ShareAccessClickListener(RAShareMyCarActivity activity, Dialog dialog,
                                    boolean isShareMode, String vehicleId, int accessType,
                                    String userMobile, String userPhone) {
        this.activity = activity;
        this.dialog = dialog;
        this.isShareMode = isShareMode;
        this.vehicleId = vehicleId;
        this.accessType = accessType;
        this.userMobile = userMobile;
        this.userPhone = userPhone;
    }

    @Override
    public final void onClick(View view) {
        // The dialog closes before either request, so it is gone even if the activity is
        // finishing.
        dialog.dismiss();
        if (isShareMode) {
            if (!activity.isFinishing()) {
                ProgressDialogCallback pd = activity.loadingDialog;
                if (!pd.showing) {
                    String msg = activity.getResources().getString(R.string.please_wait);
                    pd.showCircularProgress(activity);
                }
            }
            // enqueue returns immediately; the result is delivered to the dispatcher built around
            // the activity.
            ServiceFactory.getInstance().apiService
                    .updateUserPermission(MahindraApplication.getInstance().getJwtToken(),
                            vehicleId, accessType, userMobile)
                    .enqueue(new ApiCallbackDispatcher(activity, 10));
        } else {
            if (!activity.isFinishing()) {
                ProgressDialogCallback pd = activity.loadingDialog;
                if (!pd.showing) {
                    String msg = activity.getResources().getString(R.string.please_wait);
                    pd.showCircularProgress(activity);
                }
            }
            // The removal identifies the user by userPhone, not userMobile.
            ServiceFactory.getInstance().apiService
                    .removeSharedUser(MahindraApplication.getInstance().getJwtToken(),
                            vehicleId, userPhone)
                    .enqueue(new ApiCallback(activity, 4));
        }
    }
}
