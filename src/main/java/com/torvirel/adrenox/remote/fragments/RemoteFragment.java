/*
 * Vehicle remote-control screen. Its lock, unlock, hazard, horn and park-lamp buttons are enabled
 * or disabled from each ReadModel pushed in through accept. A button click goes through
 * requestPinThenCommand, which opens PinProtectionActivity with the command code. onActivityResult
 * maps the returned result code to sendCommand. sendCommand posts a DispatchRunnable, shows the
 * host's loader with a one-minute timeout, writes a JSON request through WebSocketManager and
 * records commandType on the host. Pending lamp-off and siren requests from the arguments run on
 * the first accept that reports remote enabled. Connection state is copied into CommonHelper's
 * static fields, which onResume and the refresh click read.
 */
package com.torvirel.adrenox.remote.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import com.torvirel.adrenox.common.pinvalidation.activities.PinProtectionActivity;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.websocket.connection.WebSocketManager;
import com.torvirel.adrenox.fcm.service.DispatchRunnable;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.remote.activities.RemoteActivityRunnable;
import com.torvirel.adrenox.remote.interfaces.RemoteCommandCallbacks;
import com.torvirel.adrenox.remote.interfaces.ReadModelSink;
import com.torvirel.adrenox.remote.model.ReadModel;
import com.torvirel.bluesensepluscv.R;

public class RemoteFragment extends Fragment implements ReadModelSink, View.OnClickListener, RemoteCommandCallbacks {

    /**
     * Assigned in onAttach. Several methods also cast it to RemoteActivity, so the host activity
     * must be both types or those casts throw.
     */
    public RemoteFragmentHost remoteHost;

    /**
     * Recomputed from scratch on every accept. requestPinThenCommand and sendCommand refuse to act
     * while it is false.
     */
    public boolean remoteEnabled;
    public ImageView doorLockView;
    public ImageView doorUnlockView;
    public ImageView hazardOnView;
    public ImageView hazardOffView;
    public ImageView hornBlinkView;
    public ImageView parkLampOffView;
    public ImageView refreshView;
    public ImageView successFailureTick;
    public TextView labelView;
    public LinearLayout refreshLayout;
    /**
     * Read from the fragment arguments in onCreateView. accept clears each flag once it runs that
     * request, so each runs at most once per fragment instance.
     */
    public boolean lampOffPending = false;
    public boolean sirenOnPending = false;

    /**
     * handler carries the 3-second status reset. delayHandler is replaced by a new Handler on each
     * sendCommand. Both are emptied in onDestroyView and onDetach.
     */
    public final Handler handler = new Handler();
    public Handler delayHandler = new Handler();

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onHazardOff() {
        // Host callbacks can arrive while the fragment is detached. The guard keeps views from
        // being touched without an activity.
        if (getActivity() != null && isAdded()) {
            hazardOffView.setImageResource(R.drawable.ic_remote_hazard_off_disabled);
            hazardOffView.setEnabled(false);
            hazardOnView.setImageResource(R.drawable.ic_remote_hazard_on_enabled);
            hazardOnView.setEnabled(true);
        }
    }

    @Override
    public void accept(ReadModel readModel) {
        // Stored even when the fragment is not added, but only when both connected and ignition
        // are present. CommonHelper fields are static, so they keep the last values across
        // fragment instances.
        if (readModel.getConnected() != null && readModel.getIgnition() != null) {
            CommonHelper.primaryCount = readModel.getIgnition();
            CommonHelper.secondaryCount = readModel.getConnected();
            CommonHelper.currentValue = readModel.getWkpsrc();
        }

        if (getActivity() != null && isAdded()) {
            // Cleared first, so a model with null connected or ignition leaves remote disabled and
            // falls through to the all-disabled block at the end.
            remoteEnabled = false;
            if (readModel.getConnected() != null && readModel.getIgnition() != null) {
                // Example: connected=1 with ignition=0 enables remote. connected=1 with ignition=1
                // enables it only if wkpsrc contains the wkpsrc_msg string.
                if (readModel.getConnected() == 1 && readModel.getIgnition() == 0) {
                    remoteEnabled = true;
                } else if (readModel.getConnected() == 1 && readModel.getIgnition() == 1 && readModel.getWkpsrc() != null && readModel.getWkpsrc().contains(getString(R.string.wkpsrc_msg))) {
                    remoteEnabled = true;
                } else if (readModel.getConnected() == 0 && (lampOffPending || sirenOnPending)) {
                    remoteEnabled = false;
                    ((RemoteActivity) remoteHost).startSmsWakeupFromCommand();
                } else {
                    remoteEnabled = false;
                }
            }

            boolean isEnabled = remoteEnabled;
            // A latch value of "1" shows the locked state (only unlock offered); any other value
            // shows the opposite. Views change only while enabled, and a null doorlock leaves the
            // buttons as they were.
            if (readModel.getDoorlock() != null && readModel.getDoorlock().getStsDrLatch() != null) {
                if (String.valueOf(readModel.getDoorlock().getStsDrLatch()).equals("1")) {
                    readModel.getDoorlock().getStsDrLatch();
                    if (isEnabled) {
                        doorLockView.setImageResource(R.drawable.ic_remote_door_lock_disabled);
                        doorLockView.setEnabled(false);
                        doorUnlockView.setImageResource(R.drawable.ic_remote_door_unlock_enabled);
                        doorUnlockView.setEnabled(true);
                    }
                } else {
                    readModel.getDoorlock().getStsDrLatch();
                    if (isEnabled) {
                        doorLockView.setImageResource(R.drawable.ic_remote_door_lock_enabled);
                        doorLockView.setEnabled(true);
                        doorUnlockView.setImageResource(R.drawable.ic_remote_door_unlock_disabled);
                        doorUnlockView.setEnabled(false);
                    }
                }
            }
            boolean isLampEnable = remoteEnabled;
            if (readModel.getLampstatus() != null && readModel.getLampstatus().getHazardLmp() != null) {
                // A hazard value of "3" offers only "off"; any other value offers only "on".
                if (String.valueOf(readModel.getLampstatus().getHazardLmp()).equals("3")) {
                    readModel.getLampstatus().getHazardLmp();
                    if (isLampEnable) {
                        hazardOffView.setImageResource(R.drawable.ic_remote_hazard_off_enabled);
                        hazardOffView.setEnabled(true);
                        hazardOnView.setImageResource(R.drawable.ic_remote_hazard_on_disabled);
                        hazardOnView.setEnabled(false);
                    }
                } else {
                    readModel.getLampstatus().getHazardLmp();
                    if (isLampEnable) {
                        hazardOffView.setImageResource(R.drawable.ic_remote_hazard_off_disabled);
                        hazardOffView.setEnabled(false);
                        hazardOnView.setImageResource(R.drawable.ic_remote_hazard_on_enabled);
                        hazardOnView.setEnabled(true);
                    }
                }
            }
            // Handle pending lamp-off and siren commands
            if (lampOffPending && remoteEnabled) {
                lampOffPending = false;
                if (readModel.getLampstatus() != null && readModel.getLampstatus().getParkLampW601() != null) {
                    if (String.valueOf(readModel.getLampstatus().getParkLampW601()).equals("1")) {
                        requestPinThenCommand(25);
                    } else {
                        successFailureTick.setImageResource(R.drawable.ic_remote_command_success);
                        successFailureTick.setVisibility(View.VISIBLE);
                        showStatusText(getResources().getString(R.string.text_string_parklamp_already_off));
                        scheduleStatusReset();
                    }
                }
            }
            if (sirenOnPending && remoteEnabled) {
                sirenOnPending = false;
                // Uses code 24, the same code the horn-blink button sends.
                requestPinThenCommand(24);
            }
            // The park-lamp-off button is enabled only when remote is enabled and the park lamp
            // reads "1"; every other case, including null status, disables it.
            if (remoteEnabled && readModel.getLampstatus() != null && readModel.getLampstatus().getParkLampW601() != null && String.valueOf(readModel.getLampstatus().getParkLampW601()).equals("1")) {
                readModel.getLampstatus().getParkLampW601();
                parkLampOffView.setImageResource(R.drawable.ic_remote_park_lamp_off_enabled);
                parkLampOffView.setEnabled(true);
            } else {
                parkLampOffView.setImageResource(R.drawable.ic_remote_park_lamp_off_disabled);
                parkLampOffView.setEnabled(false);
            }
            if (remoteEnabled) {
                hornBlinkView.setImageResource(R.drawable.ic_remote_horn_blink_enabled);
                hornBlinkView.setEnabled(true);
            } else {
                hornBlinkView.setImageResource(R.drawable.ic_remote_horn_blink_disabled);
                hornBlinkView.setEnabled(false);
            }

            // The door and hazard blocks above change views only while enabled, so this block is
            // what disables them. It also clears the label and hides the tick.
            if (!remoteEnabled) {
                doorUnlockView.setImageResource(R.drawable.ic_remote_door_unlock_disabled);
                doorLockView.setImageResource(R.drawable.ic_remote_door_lock_disabled);
                hazardOnView.setImageResource(R.drawable.ic_remote_hazard_on_disabled);
                hazardOffView.setImageResource(R.drawable.ic_remote_hazard_off_disabled);
                hornBlinkView.setImageResource(R.drawable.ic_remote_horn_blink_disabled);
                parkLampOffView.setImageResource(R.drawable.ic_remote_park_lamp_off_disabled);

                doorUnlockView.setEnabled(false);
                doorLockView.setEnabled(false);
                hazardOnView.setEnabled(false);
                hazardOffView.setEnabled(false);
                hornBlinkView.setEnabled(false);
                parkLampOffView.setEnabled(false);

                labelView.setText("");

                successFailureTick.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void onHazardOn() {
        if (getActivity() != null && isAdded()) {
            hazardOffView.setImageResource(R.drawable.ic_remote_hazard_off_enabled);
            hazardOffView.setEnabled(true);
            hazardOnView.setImageResource(R.drawable.ic_remote_hazard_on_disabled);
            hazardOnView.setEnabled(false);

        }
    }

    @Override
    public void onDoorUnlocked() {
        if (getActivity() != null && isAdded()) {
            // Shows the unlocked look, with lock available. This is the opposite of onDoorLocked.
            doorLockView.setImageResource(R.drawable.ic_remote_door_lock_enabled);
            doorLockView.setEnabled(true);
            doorUnlockView.setImageResource(R.drawable.ic_remote_door_unlock_disabled);
            doorUnlockView.setEnabled(false);
        }
    }

    @Override
    public void onDoorLocked() {
        if (getActivity() != null && isAdded()) {
            doorLockView.setImageResource(R.drawable.ic_remote_door_lock_disabled);
            doorLockView.setEnabled(false);
            doorUnlockView.setImageResource(R.drawable.ic_remote_door_unlock_enabled);
            doorUnlockView.setEnabled(true);
        }
    }

    @Override
    public void onParkLampOff() {
        if (getActivity() != null && isAdded()) {
            parkLampOffView.setImageResource(R.drawable.ic_remote_park_lamp_off_disabled);
            parkLampOffView.setEnabled(false);
        }
    }

    /**
     * The command code travels as the "resultCodeKey" extra with request code 100.
     * onActivityResult switches on the result code, so a command is sent only when the PIN screen
     * returns one of the codes 20–25 as its result.
     */
    public void requestPinThenCommand(int command) {
        if (remoteEnabled) {
            Intent intent = new Intent(getActivity(), PinProtectionActivity.class);
            intent.putExtra("activityID", 3);
            intent.putExtra("resultCodeKey", command);
            startActivityForResult(intent, 100);
        } else {
            Toast.makeText(getActivity(), "Remote functions not enabled", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The tick is hidden for every result. Any result code outside 20–25, including a cancel,
        // does nothing further.
        successFailureTick.setVisibility(View.INVISIBLE);
        switch (resultCode) {
            case 20:
                // The first sendCommand argument selects the request group: 0 door, 1 hazard, 2
                // park lamp, 3 horn blink. Within groups 0 and 1, sendCommand picks the direction
                // by comparing the label string.
                sendCommand(0, getResources().getString(R.string.text_string_locked), getResources().getString(R.string.text_string_locking_vehicle));
                break;
            case 21:
                sendCommand(0, getResources().getString(R.string.text_string_unlocked), getResources().getString(R.string.text_string_unlocking_vehicle));
                break;
            case 22:
                sendCommand(1, getResources().getString(R.string.text_string_hazard_lamp_on), getResources().getString(R.string.text_string_enabling_hazard_lamp));
                break;
            case 23:
                sendCommand(1, getResources().getString(R.string.text_string_hazard_lamp_off), getResources().getString(R.string.text_string_disabling_hazard_lamp));
                break;
            case 24:
                sendCommand(3, getResources().getString(R.string.text_string_horn_blink_on), getResources().getString(R.string.enable_horn_blink));
                break;
            case 25:
                sendCommand(2, getResources().getString(R.string.text_string_park_lamp_off), getResources().getString(R.string.text_string_disabling_park_lamp_off));
                break;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the hosting context does not implement RemoteFragmentHost.
        remoteHost = (RemoteFragmentHost) context;
    }

    @Override
    public void onClick(View v) {
        // Each button maps to one command code: lock 20, unlock 21, hazard on 22, hazard off 23,
        // horn blink 24, park lamp off 25.
        switch (v.getId()) {
            case R.id.iv_remote_door_lock_enable_disable:
                requestPinThenCommand(20);
                break;
            case R.id.iv_remote_door_unlock_enable_disable:
                requestPinThenCommand(21);
                break;
            case R.id.iv_remote_hazard_lamp_off_enable_disable:
                requestPinThenCommand(23);
                break;
            case R.id.iv_remote_hazard_lamp_on_enable_disable:
                requestPinThenCommand(22);
                break;
            case R.id.iv_remote_horn_blink_enable_disable:
                requestPinThenCommand(24);
                break;
            case R.id.iv_remote_park_lamp_off_enable_disable:
                requestPinThenCommand(25);
                break;
            case R.id.refresh_click:
                // Acts only when the last stored connected value is 0. It hides the refresh row
                // and tick, then asks the host for an SMS wakeup.
                if (CommonHelper.secondaryCount == 0) {
                    if (refreshLayout != null) {
                        refreshLayout.setVisibility(View.INVISIBLE);
                    }
                    successFailureTick.setVisibility(View.INVISIBLE);
                    ((RemoteActivity) remoteHost).startSmsWakeupFromCommand();
                }
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vehicle_control, container, false);

        if (getArguments() != null) {
            // Both flags default to false when their keys are absent.
            lampOffPending = getArguments().getBoolean("forLampOffCommand");
            sirenOnPending = getArguments().getBoolean("forSirenOnCommand", false);
        }

        Group groupRemoteCommand = rootView.findViewById(R.id.group_remote_command);
        successFailureTick = rootView.findViewById(R.id.iv_remote_success_failure_tick);
        labelView = rootView.findViewById(R.id.tv_text_label_command);

        doorLockView = rootView.findViewById(R.id.iv_remote_door_lock_enable_disable);
        doorUnlockView = rootView.findViewById(R.id.iv_remote_door_unlock_enable_disable);
        hazardOnView = rootView.findViewById(R.id.iv_remote_hazard_lamp_on_enable_disable);
        hazardOffView = rootView.findViewById(R.id.iv_remote_hazard_lamp_off_enable_disable);
        hornBlinkView = rootView.findViewById(R.id.iv_remote_horn_blink_enable_disable);
        parkLampOffView = rootView.findViewById(R.id.iv_remote_park_lamp_off_enable_disable);
        refreshView = rootView.findViewById(R.id.refresh_click);
        refreshLayout = rootView.findViewById(R.id.llRefreshSession);
        // The refresh row starts hidden, and onPause and onResume hide it again.
        refreshLayout.setVisibility(View.INVISIBLE);

        doorLockView.setOnClickListener(this);
        doorUnlockView.setOnClickListener(this);
        hazardOnView.setOnClickListener(this);
        hazardOffView.setOnClickListener(this);
        hornBlinkView.setOnClickListener(this);
        parkLampOffView.setOnClickListener(this);
        refreshView.setOnClickListener(this);

        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (handler != null) {
            // A null token removes every pending callback and message. Queued status resets
            // therefore cannot touch views after they are destroyed.
            handler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.INVISIBLE);
        }
        // Clears the result tick so an old success or failure is not shown on return.
        successFailureTick.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requires the hosting activity's layout to contain R.id.title_Bar; otherwise findViewById
        // returns null and the next call throws.
        TitleBarView titleBarView = getActivity().findViewById(R.id.title_Bar);
        titleBarView.setRvdTitle(getString(R.string.remote_title));

        // When disconnected with no pending request, an SMS wakeup starts. When connected with
        // ignition on and the stored wake source equals "sms" (case ignored), the waiting text is
        // shown instead.
        if (CommonHelper.secondaryCount == 0 && !lampOffPending && !sirenOnPending) {
            ((RemoteActivity) remoteHost).startSmsWakeupFromCommand();
        } else if (CommonHelper.secondaryCount == 1 && CommonHelper.primaryCount == 1 && "sms".equalsIgnoreCase(CommonHelper.currentValue)) {
            showWaitingState();
        }
        if (refreshLayout != null) {
            refreshLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void sendCommand(int commandValue, String label, String description) {
        boolean well = remoteEnabled;
        // Requires a host and remote enabled. Otherwise it only shows the "not enabled" toast.
        if (remoteHost != null && well) {
            delayHandler = new Handler();
            // Posted after 100 ms whether or not a session is active, so it runs even when no
            // request is sent below.
            delayHandler.postDelayed(new DispatchRunnable(6, this, description), 100);
            RemoteActivity remoteActivity = (RemoteActivity) remoteHost;
            // No JSON is sent and commandType is unchanged while the host reports no active
            // session.
            if (remoteActivity.sessionActive) {
                if (!remoteActivity.isFinishing()) {
                    remoteActivity.loader.show(remoteActivity);
                    // Give up waiting for the vehicle's response after a minute
                    RemoteActivityRunnable timeoutRunnable = new RemoteActivityRunnable(remoteActivity, 11);
                    remoteActivity.timeoutRunnable = timeoutRunnable;
                    remoteActivity.timeoutHandler.postDelayed(timeoutRunnable, 60000L);
                }
                // Reset before each send so the host treats the next response as belonging to this
                // command.
                remoteActivity.responseReceived = false;
                if (commandValue == 0) {
                    // The direction comes from the label: the "locked" string sends doorRequest
                    // "1"; any other label sends "0".
                    if (label.equals(remoteActivity.getString(R.string.text_string_locked))) {
                        WebSocketManager.getInstance().sendText("{\"doorRequest\":\"1\"}");
                        remoteActivity.commandType = "DORLR";
                    } else {
                        WebSocketManager.getInstance().sendText("{\"doorRequest\":\"0\"}");
                        remoteActivity.commandType = "DORUR";
                    }
                } else if (commandValue == 1) {
                    if (label.equals(remoteActivity.getString(R.string.text_string_hazard_lamp_on))) {
                        WebSocketManager.getInstance().sendText("{\"hzdLmpReq\":\"1\"}");
                        remoteActivity.commandType = "HZRDNR";
                    } else {
                        WebSocketManager.getInstance().sendText("{\"hzdLmpReq\":\"0\"}");
                        remoteActivity.commandType = "HZRDFR";
                    }
                } else if (commandValue == 2) {
                    // Groups 2 and 3 each have only one direction, so the label is not checked.
                    // Any other commandValue sends nothing.
                    WebSocketManager.getInstance().sendText("{\"prkLampReq\":\"0\"}");
                    remoteActivity.commandType = "LMPFR";
                } else if (commandValue == 3) {
                    WebSocketManager.getInstance().sendText("{\"reqFindMyCar\":\"1\"}");
                    remoteActivity.commandType = "FINDCARR";
                }
            }
        } else {
            Toast.makeText(getActivity(), "Remote functions not enabled", Toast.LENGTH_SHORT).show();
        }
    }

    public void scheduleStatusReset() {
        if (getActivity() != null && isAdded()) {
            // Posts a DispatchRunnable with argument 6 that runs after 3000 ms on handler. It is
            // skipped when the fragment is detached.
            Runnable resetRunnable = new com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable(this, 6);
            handler.postDelayed(resetRunnable, 3000);
        }
    }

    public void showStatusText(String text) {
        if (getActivity() != null && isAdded()) {
            labelView.setText(text);
            // The failure tick appears only when the text equals text_error_status, ignoring case.
            // Other texts leave the tick as it was and schedule no reset.
            if (text.equalsIgnoreCase(getResources().getString(R.string.text_error_status))) {
                successFailureTick.setImageResource(R.drawable.ic_remote_command_failure);
                successFailureTick.setVisibility(View.VISIBLE);
            }
        }
    }

    public void showCommandResult(String text, boolean isSuccess) {
        if (getActivity() != null && isAdded()) {
            // Both branches set the label and schedule the 3-second reset; only the tick image
            // differs.
            if (isSuccess) {
                successFailureTick.setImageResource(R.drawable.ic_remote_command_success);
                successFailureTick.setVisibility(View.VISIBLE);
                labelView.setText(text);
                scheduleStatusReset();
            } else {
                successFailureTick.setImageResource(R.drawable.ic_remote_command_failure);
                successFailureTick.setVisibility(View.VISIBLE);
                labelView.setText(text);
                scheduleStatusReset();
            }
        }
    }

    public void showWaitingState() {
        if (getActivity() != null && isAdded()) {
            // Hides the refresh row and tick before showing the waiting text, and is guarded like
            // the other view updates.
            if (refreshLayout != null) {
                refreshLayout.setVisibility(View.INVISIBLE);
            }
            successFailureTick.setVisibility(View.INVISIBLE);
            labelView.setText(getResources().getString(R.string.waiting_for_your_command));
        }
    }


}
