/*
 * Runs one delayed action when its Timer fires, and type decides both the action and what target
 * is cast to. Type 0 dismisses the FindMyCarActivity loader, type 1 sends a WebSocket ping for an
 * active RemoteActivity session, and type 2 sets a fragment's pin flag. Type 3 asks HomeActivity
 * for pending data, and every other type polls recharge status for CVFastagRechargeActivity. run
 * executes on the Timer's own thread, so UI work is posted with runOnUiThread. A target that does
 * not match its type causes a ClassCastException.
 */
package com.torvirel.adrenox.findmycar.activities;

import android.util.Base64;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.websocket.connection.WebSocketConnection;
import com.torvirel.adrenox.common.websocket.connection.WebSocketManager;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.remote.fragments.RemoteFragmentW601;
import com.torvirel.adrenox.requestaccess.activities.HomeActivity;
import com.torvirel.adrenox.sharecarlocation.servicecalls.ServiceCallback;
import com.torvirel.cv.tolldiary.activities.CVFastagRechargeActivity;
import com.torvirel.cv.tolldiary.viewmodel.TollDiaryViewModel;

import java.nio.charset.StandardCharsets;
import java.util.TimerTask;

import retrofit2.Call;

public final class DelayedActionTask extends TimerTask {

    /**
     * Fixed at construction and must match the runtime class of target.
     */
    public final int type;
    public final Object target;


    public DelayedActionTask(Object target, int type) {
        super();

        this.type = type;

        this.target = target;
    }

    public final void run() {
        String sirenOnCommand;
        switch (type) {
            case 1:
                RemoteActivity remoteActivity = (RemoteActivity) target;
                if (remoteActivity.sessionActive) {

                    // Encoding and then decoding returns the original UTF-8 bytes, so create holds
                    // the bytes of "Hi" as the ping payload.
                    sirenOnCommand = Base64.encodeToString("Hi".getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
                    byte[] create = Base64.decode(sirenOnCommand, Base64.DEFAULT);

                    // Any pending countdown is cancelled before each ping.
                    if (remoteActivity.countDownTimer != null) {
                        remoteActivity.countDownTimer.cancel();
                    }

                    // Send a ping frame (opcode 9) on a background thread
                    WebSocketManager manager = WebSocketManager.getInstance();
                    // With no connection no frame is sent, but the UI runnable below is still
                    // posted.
                    if (manager.connected) {
                        WebSocketConnection connection = manager.socket;
                        tech.gusavila92.websocketclient.model.Frame pingPayload =
                                new tech.gusavila92.websocketclient.model.Frame(9, create);
                        // The send runs on a new thread, which keeps the socket write off the
                        // timer thread.
                        new Thread(new tech.gusavila92.websocketclient.SendTask(connection, pingPayload, 1)).start();
                    }

                    // The follow-up goes through runOnUiThread because this task is not on the
                    // main thread.
                    remoteActivity.runOnUiThread(
                            new com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable(this, 5)
                    );
                } else {
                    // When the session has ended, the activity stops its timers instead of
                    // pinging.
                    remoteActivity.cancelTimers();
                }
                break;

            case 2:
                RemoteFragmentW601 fragment = (RemoteFragmentW601) target;
                boolean refreshWasStarted = fragment.pinLocked;
                fragment.pinLocked = true;
                break;

            case 3:
                ((HomeActivity) target).fetchPendingData();
                break;
            // Covers every type other than 0 to 3. Switch labels are matched by value, not by
            // position, so case 0 below still handles 0.
            default:

                CVFastagRechargeActivity rechargeActivity = (CVFastagRechargeActivity) target;
                // Counted on every run, even when apiClient is null and no request is sent.
                rechargeActivity.pollAttempts++;
                TollDiaryViewModel viewModel = rechargeActivity.viewModel;
                String orderIdKey = rechargeActivity.orderIdKey;
                CVFastagRechargeActivity self = rechargeActivity.self;
                viewModel.getClass();
                // The request is sent only while the static apiClient is set, although the call
                // itself is built through ServiceFactory.
                if (TollDiaryViewModel.apiClient != null) {
                    Call call = ServiceFactory.getInstance().apiService.checkRechargeStatus(
                            MahindraApplication.getInstance().getJwtToken(),
                            orderIdKey
                    );
                    // The result goes to ServiceCallback with 29, the activity's self reference
                    // and this call.
                    call.enqueue(new ServiceCallback(29, self, call));
                }
                break;
            case 0:

                // FindMyCarClickListener schedules this case 20000 ms after a refresh tap.
                FindMyCarActivity activity = (FindMyCarActivity) target;
                // Called directly on the timer thread, unlike the runnable posted next.
                activity.dismissLoader();
                activity.runOnUiThread(
                        new androidx.activity.ActionRunnable(this, 29)
                );
                break;
        }

    }
}
