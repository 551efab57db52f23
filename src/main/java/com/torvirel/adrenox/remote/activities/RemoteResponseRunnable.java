/*
 * Turns a RemoteResponse into UI feedback on a RemoteActivity, using the code given at
 * construction. Code 0 reports the outcome of a siren request from the stsSiren value. Every other
 * code inspects the error code. Error code 32 shows an error text for models other than W601 and
 * Z101, and any other response just dismisses the loading dialog.
 */
package com.torvirel.adrenox.remote.activities;

import com.torvirel.adrenox.remote.fragments.RemoteFragment;
import com.torvirel.adrenox.remote.model.RemoteResponse;
import com.torvirel.bluesensepluscv.R;

public final class RemoteResponseRunnable implements Runnable {
    public final int action;
    public final RemoteActivity activity;
    public final RemoteResponse response;

    public RemoteResponseRunnable(final RemoteActivity actvt, final RemoteResponse remoteResponse, final int n) {
        super();
        this.action = n;
        this.activity = actvt;
        this.response = remoteResponse;
    }

    @Override
    public final void run() {
        final RemoteResponse remoteResponse = this.response;
        final RemoteActivity remoteActivity = this.activity;
        switch (action) {
            case 0:
                // stsSiren equal to 1 shows the success text, and any other non-null value shows
                // the disabled text. A null value shows nothing, and a missing remoteFragment also
                // skips the message.
                if (remoteResponse.getData().getStsSiren() != null && remoteResponse.getData().getStsSiren() == 1) {
                    final RemoteFragment remoteFragment = remoteActivity.remoteFragment;
                    if (remoteFragment != null) {
                        remoteFragment.showCommandResult(remoteActivity.getResources().getString(R.string.text_string_command_success), true);
                        break;
                    }
                } else if (remoteResponse.getData().getStsSiren() != null) {
                    final RemoteFragment remoteFragment2 = remoteActivity.remoteFragment;
                    if (remoteFragment2 != null) {
                        remoteFragment2.showCommandResult(remoteActivity.getResources().getString(R.string.text_string_find_my_car_disabled), true);
                        break;
                    }
                }
                break;
            default: {
                // Nothing happens unless at least one of the two remote fragments exists.
                if (remoteActivity.remoteFragment != null || remoteActivity.remoteFragmentW601 != null) {
                    // With error code 32 and a W601 or Z101 model, nothing is shown. With any
                    // other model, including null, remoteFragment shows the error text with false.
                    // A response with null data or another error code only dismisses loading.
                    if (remoteResponse.getData() != null && remoteResponse.getData().getErrorCode() != null && remoteResponse.getData().getErrorCode() == 32) {
                        if (remoteActivity.model != null && (remoteActivity.getString(R.string.W601).equals(remoteActivity.model) || remoteActivity.getString(R.string.Z101).equalsIgnoreCase(remoteActivity.model))) {
                            break;
                        }
                        if (remoteActivity.remoteFragment != null) {
                            remoteActivity.remoteFragment.showCommandResult(remoteActivity.getResources().getString(R.string.text_string_find_my_car_error), false);
                        }
                        break;
                    } else {
                        remoteActivity.dismissLoading();
                        break;
                    }
                }
                break;
            }
        }
    }
}
