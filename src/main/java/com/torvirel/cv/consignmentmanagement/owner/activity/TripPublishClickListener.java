/*
 * Dispatches three buttons of TripPublishActivity by index. Index 0 shows a progress dialog and
 * queues a Retrofit call that sends the trip route: the trip details id as a string, the two alert
 * switches and the encoded polyline. The response goes to a ServiceCallback built with code 8, the
 * activity and the same request. Index 1 closes the screen. Any other index opens the toll list
 * when a bank is linked, or the account-link screen otherwise.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.content.Intent;
import android.view.View;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.models.TripRouteRequest;
import com.torvirel.cv.tolldiary.activities.CVAccountLinkActivity;
import com.torvirel.cv.tolldiary.activities.CVTollListActivity;

public final class TripPublishClickListener implements View.OnClickListener {
    public final int index;
    public final TripPublishActivity activity;

    public TripPublishClickListener(TripPublishActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        TripPublishActivity activity = this.activity;
        switch (this.index) {
            case 0 -> {
                activity.getString(R.string.please_wait);
                // enqueue returns at once, so the dialog is still showing when onClick ends.
                activity.progressDialog.showCircularProgress(activity);
                TripRouteRequest request = new TripRouteRequest(
                        String.valueOf(activity.tripDetailsId),
                        activity.tripAlertActive,
                        activity.deviationAlertActive,
                        activity.encodedPolyline
                );
                ((retrofit2.Call) ServiceFactory.getInstance().apiService
                        .createTripRoute(MahindraApplication.getInstance().getAuthToken(), request))
                        .enqueue(new ServiceCallback(8, activity, request));
            }
            case 1 -> {
                int ignored = TripPublishActivity.DEFAULT_CODE4;
                activity.finish();
            }
            default -> {
                // The toll list gets the route points, minimum balance, balance, linked biller id
                // and name, and the balance-support flag. The link screen gets only the
                // registration number and vehicle id.
                if (activity.hasBank) {
                    Intent intent = new Intent(activity, CVTollListActivity.class);
                    intent.putParcelableArrayListExtra("toll_list", activity.routePoints);
                    intent.putExtra("cost", activity.fastagMinBalance);
                    intent.putExtra("balance", activity.balance);
                    intent.putExtra("linked_biller_id", activity.bankId);
                    intent.putExtra("linked_provider_name", activity.bankName);
                    intent.putExtra("is_balance_supported", activity.balanceSupported);
                    // The registration number is sent as a trimmed String.
                    intent.putExtra("reg_number", activity.regNumText.getText().toString().trim());
                    intent.putExtra("vehicle_id", activity.vehicleId);
                    activity.startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, CVAccountLinkActivity.class);
                    // The raw CharSequence from getText() is stored untrimmed, so the receiver
                    // must read it as a CharSequence extra.
                    intent.putExtra("reg_number", activity.regNumText.getText());
                    intent.putExtra("vehicle_id", activity.vehicleId);
                    activity.startActivity(intent);
                }
            }
        }
    }
}
