/*
 * Relays connectivity-change broadcasts to the application's callback: onShow when a network is
 * available, onHide when it is not.
 */
package com.torvirel.adrenox.common.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.utils.CommonHelper;

public final class ConnectivityReceiver extends BroadcastReceiver {


    @Override
    public final void  onReceive(Context context, Intent intent) {

        String action = intent.getAction();

        // Broadcasts with any other action are ignored.
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            if (CommonHelper.isNetworkAvailable(context)) {
                // The callback is optional; when none is registered, the change is dropped without
                // notice.
                if(MahindraApplication.getInstance().callback!=null)
                    MahindraApplication.getInstance().callback.onShow();
            } else {
                if(MahindraApplication.getInstance().callback!=null)
                    MahindraApplication.getInstance().callback.onHide();
            }
        }
    }


}
