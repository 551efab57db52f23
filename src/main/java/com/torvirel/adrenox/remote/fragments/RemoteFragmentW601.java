/*
 * Shows a vehicle remote-control screen: each ReadModel snapshot passed to accept decides whether
 * remote commands are allowed, replays commands queued through the fragment arguments, works out
 * the remote engine-start state and sets which buttons are enabled. Button clicks go to the host's
 * onLocationCheck. Commands then go through requestCommand, which checks service mode, the command
 * limit and the PIN, and on to dispatchCommand and sendRemoteCommand. That last step builds a
 * request model and sends it as text over the shared WebSocketManager. The fragment shares state
 * with its RemoteActivity host (idleFragment, sessionActive, commandType, location, loader and
 * timeout handler) and with static fields on CommonHelper. While the fragment is resumed, a Timer
 * runs a DelayedActionTask every five minutes; the task is cancelled when the fragment pauses,
 * stops or is destroyed.
 */
package com.torvirel.adrenox.remote.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.pinvalidation.activities.PinProtectionActivity;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.websocket.connection.WebSocketManager;
import com.torvirel.adrenox.databinding.ResponseCallbackHandler;
import com.torvirel.adrenox.findmycar.activities.DelayedActionTask;
import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.adrenox.remote.activities.RemoteFragmentRunnable;
import com.torvirel.adrenox.remote.interfaces.ReadModelSink;
import com.torvirel.adrenox.remote.model.AmbientRequest;
import com.torvirel.adrenox.remote.model.ClimateControlDatamodel;
import com.torvirel.adrenox.remote.model.ClimateControlRequest;
import com.torvirel.adrenox.remote.model.DoorRequest;
import com.torvirel.adrenox.remote.model.FindMyCarRequest;
import com.torvirel.adrenox.remote.model.HazardLampRequest;
import com.torvirel.adrenox.remote.model.HeadLampRequest;
import com.torvirel.adrenox.remote.model.ParkingLampRequest;
import com.torvirel.adrenox.remote.model.ReadModel;
import com.torvirel.adrenox.remote.model.RemoteEngineRequest;
import com.torvirel.adrenox.remote.model.SunRoofRequest;
import com.torvirel.adrenox.remote.model.WindowRequest;
import com.torvirel.bluesensepluscv.R;

import java.util.Objects;
import java.util.Timer;

/**
 * The host must be a RemoteActivity, because onCreate, requestCommand, onResume and
 * sendRemoteCommand all cast the activity or its listener fields to that class, and onAttach
 * expects it to implement both ClimateDialogListener and RemoteScreenHost.
 */
public class RemoteFragmentW601 extends Fragment
        implements ReadModelSink, View.OnClickListener {
    /**
     * Latest snapshot, stored by accept; it stays null until the first snapshot, which is why
     * requestCommand, openClimateSettings and onResume all test it for null first.
     */
    public ReadModel readModel;
    /**
     * Set in onAttach; if the cast of activityListener fails first, the exception is caught and
     * this field is not assigned, so requestCommand and onResume check it before showing the
     * service-mode alert.
     */
    public RemoteScreenHost activityHost;
    /**
     * Receives every button click and the SMS wakeup requests; sendRemoteCommand also casts it to
     * RemoteActivity to reach the session, loader and request state.
     */
    public ClimateDialogListener activityListener;
    /**
     * commandLabel is cleared before every send and whenever remote commands are disabled;
     * showRefreshLayout writes a message into it when the device is disabled.
     */
    public TextView commandLabel, extendLabel;
    public int commandCode;
    /**
     * A new Timer is created on each onResume, because a Timer cannot take new tasks once cancel
     * has been called, and onPause, onStop, onDestroy and onDestroyView all cancel it.
     */
    public Timer refreshTimer;
    /**
     * remoteEnabled is recomputed from scratch on every accept and gates requestCommand and
     * sendRemoteCommand; deviceDisabled is only read here and hides the refresh layout and skips
     * the SMS wakeup when true.
     */
    public boolean deviceDisabled, remoteEnabled;
    /**
     * Enabled buttons are drawn at alpha 1 and disabled ones at 0.4, except the stop-engine
     * button, which drops to 0.5 when ignition is off.
     */
    public ImageView windowButton, climateButton, stopEngineButton, hazardButton,
            startEngineButton, lockButton, hornButton, sunroofButton, headlampButton,
            refreshButton, engineBgImage;
    /**
     * Queued commands read from the fragment arguments in onCreateView; accept clears each flag
     * and sends its command the first time a snapshot makes remote commands available.
     */
    public boolean lampOffPending = false;
    public boolean sirenOnPending = false;

    public LinearLayout refreshSessionLayout;
    /**
     * Remote engine-start state derived in accept. Each branch there sets one of these five flags
     * true and the others false; if no branch matches, the previous values remain.
     * openClimateSettings reads them to pick the settings mode.
     */
    public boolean startPending;
    public boolean startResponded, extensionRunning, extensionAccepted, engineIdle;
    /**
     * Built once in onCreateView and shown by showError; onDestroyView dismisses it if it is still
     * showing.
     */
    public Dialog errorDialog;
    public TextView errorMessage;

    /**
     * Both handlers bind to the looper of the thread that constructs the fragment. Their pending
     * callbacks are removed in onDestroyView and onDetach, so delayed tasks never run against a
     * dead view.
     */
    public final Handler uiHandler = new Handler();
    public final Handler delayHandler = new Handler();

    /**
     * Each flag is replayed once by accept when remoteEnabled becomes true. While any of them is
     * set and the vehicle reports disconnected, accept asks the host for an SMS wakeup instead.
     */
    public boolean ambientPending = false,
            engineStartPending = false,
            climateControlPending = false,
            windowsUpPending = false,
            doorUnlockPending = false;
    /**
     * pinLocked starts true and onPause sets it back to true, so the first command after every
     * resume goes through PinProtectionActivity. onActivityResult clears both flags when the
     * result is not RESULT_CANCELED.
     */
    public boolean pinPending;
    public boolean pinLocked = true;
    /**
     * Session refreshes asked for since the last unlock; the third one locks refresh for 15
     * minutes (RemoteActivity, DelayedRefreshTask).
     */
    public int refreshCount;
    public boolean refreshLocked;

    public RemoteFragmentW601() {
        // Required empty public constructor
    }

    /**
     * Registers for "remote_command" results on the parent FragmentManager, tied to this
     * fragment's lifecycle. It then publishes itself as the host's idleFragment; requireNonNull
     * throws if the fragment has no activity yet.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getParentFragmentManager().setFragmentResultListener("remote_command", this, new ResponseCallbackHandler(this,13));
        final RemoteActivity remoteActivity = (RemoteActivity) getActivity();
        Objects.requireNonNull(remoteActivity).idleFragment = this;
    }

    /**
     * Runs for each new snapshot. It decides remoteEnabled, sends queued commands, updates the
     * engine-start flags and then the button states, in that order, because later steps read what
     * earlier steps set.
     */
    @Override
    public final void accept(ReadModel readModel) {
        this.readModel = readModel;

        // The CommonHelper statics are updated before the attachment check, so onResume sees the
        // latest ignition, connection and wake source even if the snapshot arrived while the
        // fragment was detached.
        if (readModel.getConnected() != null && readModel.getIgnition() != null) {
            CommonHelper.primaryCount = readModel.getIgnition();
            CommonHelper.secondaryCount = readModel.getConnected();
            readModel.getConnected();
            CommonHelper.currentValue = readModel.getWkpsrc();
        }

        // Everything below touches views and string resources, so it needs an attached fragment;
        // the snapshot is still kept in readModel for later.
        if (getActivity() == null || !isAdded()) return;

        // Starts false on every snapshot; if connected or ignition is null, none of the branches
        // below run and remote commands stay disabled.
        remoteEnabled = false;
        if (readModel.getConnected() != null && readModel.getIgnition() != null) {
            // Connected with ignition off: the vehicle is reachable and parked, so commands are
            // allowed.
            if (readModel.getConnected() == 1 && readModel.getIgnition() == 0) {
                remoteEnabled = true;
            } else if (readModel.getConnected() == 1 && readModel.getIgnition() == 1 && readModel.getWkpsrc() != null && readModel.getWkpsrc().contains(getString(R.string.wkpsrc_msg))) {
                remoteEnabled = true;
            } else if (readModel.getConnected() == 1 && readModel.getIgnition() == 1 && readModel.getLatestRemoteEngineStart() != null && readModel.getLatestRemoteEngineStart().getTimer() != null && readModel.getLatestRemoteEngineStart().getStartResponseTime() != null) {
                remoteEnabled = true;
            } else if (readModel.getConnected() == 0 &&
                    (lampOffPending || sirenOnPending || ambientPending || climateControlPending || doorUnlockPending || engineStartPending || windowsUpPending)) {
                // Disconnected with at least one queued command: the host is asked for an SMS
                // wakeup, and the queued flags stay set so a later connected snapshot sends them.
                remoteEnabled = false;
                readModel.getConnected();
                ((RemoteActivity) activityListener).startSmsWakeup();
            } else {
                remoteEnabled = false;
            }

            // secondaryCount was just copied from getConnected, so the refresh option shows only
            // while disconnected, the device is not disabled and CommonHelper.currentIndex is 0.
            if ((CommonHelper.secondaryCount == 0 && refreshSessionLayout != null) && !deviceDisabled && CommonHelper.currentIndex == 0)
                refreshSessionLayout.setVisibility(View.VISIBLE);
            else {
                if (refreshSessionLayout != null)
                    refreshSessionLayout.setVisibility(View.INVISIBLE);
            }

        }
        // The lamp-off replay shares sendPendingLampOff with the other callers; the replays below
        // follow the same pattern.
        sendPendingLampOff();

        // Each flag is cleared before requestCommand runs, so a later snapshot does not send the
        // command again, even if requestCommand routes it to the PIN screen or a limit alert
        // instead of sending it. Code 24 sends the find-my-car request with the horn-blink status.
        if (sirenOnPending && remoteEnabled) {
            sirenOnPending = false;
            requestCommand(24);
        }
        // Code 27 sends the window request with the windows-close status, so the window field goes
        // out as "0".
        if (windowsUpPending && remoteEnabled) {
            windowsUpPending = false;
            requestCommand(27);
        }
        // Code 21 sends the door request with the unlocked status, so the door field is "0" and
        // commandType becomes "DORUR".
        if (doorUnlockPending && remoteEnabled) {
            doorUnlockPending = false;
            requestCommand(21);
        }
        // Code 30 sends the engine-start request carrying the application's stored climate data.
        if (engineStartPending && remoteEnabled) {
            engineStartPending = false;
            requestCommand(30);
        }
        // Code 37 sends the ambient request with the enable status, so the ambient field is "1".
        if (ambientPending && remoteEnabled) {
            ambientPending = false;
            requestCommand(37);
        }
        // The climate command is not sent directly; it opens the settings screen so the user can
        // pick values first.
        if (climateControlPending && remoteEnabled) {
            climateControlPending = false;
            openClimateSettings();
        }

        // Engine-start state from the latest record, reading timer, startResponseTime,
        // isExtAccepted and extTimer in that order. Timer only gives startPending; timer and
        // response give startResponded; adding extTimer gives extensionRunning; adding
        // isExtAccepted gives extensionAccepted. No record, or remote disabled, gives engineIdle.
        if (remoteEnabled && readModel.getLatestRemoteEngineStart() != null) {
            if (readModel.getLatestRemoteEngineStart().getTimer() != null && readModel.getLatestRemoteEngineStart().getStartResponseTime() == null &&
                    readModel.getLatestRemoteEngineStart().getIsExtAccepted() == null && readModel.getLatestRemoteEngineStart().getExtTimer() == null) {
                startPending = true;
                startResponded = false;
                extensionRunning = false;
                extensionAccepted = false;
                engineIdle = false;

            } else if (readModel.getLatestRemoteEngineStart().getTimer() != null && readModel.getLatestRemoteEngineStart().getStartResponseTime() != null &&
                    readModel.getLatestRemoteEngineStart().getIsExtAccepted() == null && readModel.getLatestRemoteEngineStart().getExtTimer() == null) {
                // Example: timer=600 and a start response time with both extension fields null
                // means the engine was started remotely and has answered.
                startResponded = true;
                startPending = false;
                extensionRunning = false;
                extensionAccepted = false;
                engineIdle = false;

            } else if (readModel.getLatestRemoteEngineStart().getTimer() != null &&
                    readModel.getLatestRemoteEngineStart().getStartResponseTime() != null &&
                    readModel.getLatestRemoteEngineStart().getIsExtAccepted() == null &&
                    readModel.getLatestRemoteEngineStart().getExtTimer() != null) {
                // An extension timer without an acceptance means an extension was asked for but is
                // not yet confirmed.
                startResponded = false;
                startPending = false;
                extensionRunning = true;
                extensionAccepted = false;
                engineIdle = false;

            } else if (readModel.getLatestRemoteEngineStart().getTimer() != null &&
                    readModel.getLatestRemoteEngineStart().getStartResponseTime() != null &&
                    readModel.getLatestRemoteEngineStart().getIsExtAccepted() != null &&
                    readModel.getLatestRemoteEngineStart().getExtTimer() != null) {

                // Both extension fields present means the extension was accepted.
                startResponded = false;
                startPending = false;
                extensionRunning = false;
                extensionAccepted = true;
                engineIdle = false;
            }
        } else {

            // Remote commands disabled or no engine-start record: everything is treated as idle,
            // which openClimateSettings maps to mode 0.
            startResponded = false;
            startPending = false;
            extensionRunning = false;
            extensionAccepted = false;
            engineIdle = true;
        }

        // Every control button is switched off or on as a set first; the blocks below and
        // applyFeatureAccess then only narrow this down.
        if (!remoteEnabled) {
            windowButton.setAlpha(0.4f);
            windowButton.setEnabled(false);

            climateButton.setAlpha(0.4f);
            climateButton.setEnabled(false);

            stopEngineButton.setAlpha(0.4f);
            stopEngineButton.setEnabled(false);

            hazardButton.setAlpha(0.4f);
            hazardButton.setEnabled(false);

            startEngineButton.setAlpha(0.4f);
            startEngineButton.setEnabled(false);

            lockButton.setAlpha(0.4f);
            lockButton.setEnabled(false);

            hornButton.setAlpha(0.4f);
            hornButton.setEnabled(false);

            sunroofButton.setAlpha(0.4f);
            sunroofButton.setEnabled(false);

            headlampButton.setAlpha(0.4f);
            headlampButton.setEnabled(false);

            // The label is cleared so no stale command text stays on screen while commands are
            // unavailable.
            commandLabel.setText("");
        } else {
            windowButton.setAlpha(1f);
            windowButton.setEnabled(true);

            climateButton.setAlpha(1f);
            climateButton.setEnabled(true);

            stopEngineButton.setAlpha(1f);
            stopEngineButton.setEnabled(true);

            hazardButton.setAlpha(1f);
            hazardButton.setEnabled(true);

            startEngineButton.setAlpha(1f);
            startEngineButton.setEnabled(true);

            lockButton.setAlpha(1f);
            lockButton.setEnabled(true);

            hornButton.setAlpha(1f);
            hornButton.setEnabled(true);

            sunroofButton.setAlpha(1f);
            sunroofButton.setEnabled(true);

            headlampButton.setAlpha(1f);
            headlampButton.setEnabled(true);
        }

        // While a remote start is running without an extension, only stop engine stays usable
        // among these buttons; the climate button keeps its state from above. getIgnition cannot
        // be null here, because every path that sets remoteEnabled true checked it.
        if (remoteEnabled)
            if (readModel.getLatestRemoteEngineStart() != null && readModel.getLatestRemoteEngineStart().getTimer() != null && readModel.getLatestRemoteEngineStart().getStartResponseTime() != null &&
                    readModel.getLatestRemoteEngineStart().getIsExtAccepted() == null && readModel.getLatestRemoteEngineStart().getExtTimer() == null) {
                startEngineButton.setAlpha(0.4f);
                startEngineButton.setEnabled(false);

                windowButton.setAlpha(0.4f);
                windowButton.setEnabled(false);

                stopEngineButton.setAlpha(1f);
                stopEngineButton.setEnabled(true);

                hazardButton.setAlpha(0.4f);
                hazardButton.setEnabled(false);

                lockButton.setAlpha(0.4f);
                lockButton.setEnabled(false);

                hornButton.setAlpha(0.4f);
                hornButton.setEnabled(false);

                headlampButton.setAlpha(0.4f);
                headlampButton.setEnabled(false);

                sunroofButton.setAlpha(0.4f);
                sunroofButton.setEnabled(false);
            } else {
                // Outside a remote start, stop engine is usable only with ignition on; ignition 0
                // greys it to alpha 0.5.
                if (readModel.getIgnition() == 0) {
                    stopEngineButton.setAlpha(0.5f);
                    stopEngineButton.setEnabled(false);
                } else {
                    stopEngineButton.setAlpha(1f);
                    stopEngineButton.setEnabled(true);
                }

            }

        // Called last so that missing feature keys win over the state-based enabling above.
        applyFeatureAccess();
    }

    /**
     * Each feature key that CommonHelper.isJsonValid rejects removes one control. The method never
     * re-enables anything, so callers must set the enabled state before calling it, as accept
     * does.
     */
    public final void applyFeatureAccess() {
        // Without F6 the start button is removed from the layout entirely (GONE, not just dimmed)
        // and the engine background drawable is swapped.
        if (!(CommonHelper.isJsonValid("F6"))) {
            startEngineButton.setVisibility(View.GONE);

            // The background choice depends only on whether the application singleton's userMobile
            // string contains "Z101"; a null or empty value picks the second drawable.
            String mUserMobileFromPref = MahindraApplication.getInstance().userMobile;
            if (mUserMobileFromPref != null && !mUserMobileFromPref.isEmpty() && mUserMobileFromPref.contains("Z101")) {
                engineBgImage.setImageResource(R.drawable.ic_remote_engine_bg_start_z101);
            } else {
                engineBgImage.setImageResource(R.drawable.iv_remote_engine_bg_start_xuv_700);
            }


        }
        // Without F192 stop engine is disabled; the remaining keys F8, FM2 and F7 dim the window,
        // sunroof and climate buttons the same way.
        if (!(CommonHelper.isJsonValid("F192"))) {
            stopEngineButton.setAlpha(0.4f);
            stopEngineButton.setEnabled(false);
        }
        if (!(CommonHelper.isJsonValid("F8"))) {
            windowButton.setAlpha(0.4f);
            windowButton.setEnabled(false);
        }
        if (!(CommonHelper.isJsonValid("FM2"))) {
            sunroofButton.setAlpha(0.4f);
            sunroofButton.setEnabled(false);
        }
        if (!(CommonHelper.isJsonValid("F7"))) {
            climateButton.setAlpha(0.4f);
            climateButton.setEnabled(false);
        }
    }

    /**
     * Sends the queued park-lamp-off command (code 25) once remote commands are enabled, clearing
     * the flag first so it is sent at most once.
     */
    public final void sendPendingLampOff() {
        if (lampOffPending && remoteEnabled) {
            lampOffPending = false;
            requestCommand(25);
        }
    }

    /**
     * Gates a command code in a fixed order: remote enabled, then not in service mode (serviceMode
     * 1 shows the host's alert), then under the command limit, then PIN. Only a command that
     * passes all of them reaches dispatchCommand.
     */
    public final void requestCommand(int commandCode) {
        if (remoteEnabled) {
            // Service mode only shows an alert; the command is dropped, not queued.
            if (readModel != null && readModel.getServiceMode() != null && readModel.getServiceMode() == 1) {
                if (getActivity() != null && !getActivity().isFinishing() && activityHost != null) {
                    RemoteActivity remoteActivity = (RemoteActivity) activityHost;
                    remoteActivity.showAlertDialog(remoteActivity.getString(R.string.text_string_service_mode),
                            remoteActivity.getString(R.string.text_string_service_mode_description));
                }
            } else if (readModel != null && readModel.getRemoteCommandCount() != null &&
                    readModel.getRemoteCommandCount() >= 30) {
                // Example: remoteCommandCount 30 or more shows the limit alert and nothing is
                // sent. If the activity is finishing, no alert is shown and the command is still
                // not sent.
                if (getActivity() != null && !getActivity().isFinishing()) {

                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(getActivity(), "", getString(R.string.remote_command_exceeded_error_message_title),
                            getString(R.string.remote_command_exceeded_error_message), false, true,
                            getString(R.string.closetxt), true);
                    return;
                }
            } else if (pinPending || pinLocked) {
                // The command code travels to the PIN screen under "resultCodeKey" with request
                // code 100; onActivityResult then dispatches the returned result code as the
                // command.
                Intent pinIntent = new Intent(getActivity(), PinProtectionActivity.class);
                pinIntent.putExtra("activityID", 3);
                pinIntent.putExtra("resultCodeKey", commandCode);
                startActivityForResult(pinIntent, 100);
            } else {
                dispatchCommand(commandCode);
            }
        } else {
            // Both this method and sendRemoteCommand show this same toast when remoteEnabled is
            // false.
            Toast.makeText(getActivity(), "Remote functions not enabled", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the climate settings on top of the remote screen. Mode 2 is chosen while the engine is
     * running or extended and mode 0 when idle or pending; if no engine flag is set, the mode key
     * is left out of the arguments.
     */
    public final void openClimateSettings() {
        Bundle bundle = new Bundle();
        if (startResponded || extensionAccepted || extensionRunning) {
            bundle.putInt("REMOTE_CLIMATE_SETTING", 2);
        } else if (engineIdle || startPending) {
            bundle.putInt("REMOTE_CLIMATE_SETTING", 0);
        }
        Fragment fragment = new ClimateSettingsFragment();
        // Defroster values are passed only when both front and rear are known, so the settings
        // screen never gets just one of them.
        if (readModel != null && readModel.getFrontDefrostSts() != null && readModel.getRearDefrostSts() != null) {
            bundle.putInt("front_defroster_value", readModel.getFrontDefrostSts());
            bundle.putInt("rear_defroster_value", readModel.getRearDefrostSts());
        }
        fragment.setArguments(bundle);
        // Needs an attached activity. The fragment goes into frame_climate_control with the tag
        // "climate" and is added to the back stack, so Back removes it and returns to this screen.
        FragmentManager fm = getActivity().getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.frame_climate_control, fragment, "climate");
        ft.addToBackStack(null);
        ft.commit();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host that lacks either interface makes the cast throw. The exception is caught, so the
        // fragment attaches anyway, and any field not yet assigned stays null.
        try {
            activityListener = (ClimateDialogListener) context;
            activityHost = (RemoteScreenHost) context;
        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * Builds the view, reads the queued-command flags from the arguments, keeps references to the
     * controls, prepares the error dialog, applies feature limits and routes every click through
     * onClick.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View vRoot = inflater.inflate(R.layout.fragment_remote_w601, container, false);
        // Each flag defaults to false when its key is missing; accept later sends the commands
        // that are set.
        if (getArguments() != null) {
            lampOffPending = getArguments().getBoolean("forLampOffCommand");
            sirenOnPending = getArguments().getBoolean("forSirenOnCommand", false);
            ambientPending = getArguments().getBoolean("forSetAmbienceCommand", false);
            engineStartPending = getArguments().getBoolean("forEngineStartCommand", false);
            climateControlPending = getArguments().getBoolean("forClimateControlCommand", false);
            windowsUpPending = getArguments().getBoolean("forWindowsUpCommand", false);
            doorUnlockPending = getArguments().getBoolean("forDoorUnlockCommand", false);
        }
        commandLabel = vRoot.findViewById(R.id.tv_text_label_command);
        ConstraintLayout clEngineRunning = vRoot.findViewById(R.id.cl_engine_running);

        extendLabel = vRoot.findViewById(R.id.tv_extend);
        TextView engineTimerText = vRoot.findViewById(R.id.tv_engine_timer);

        windowButton = vRoot.findViewById(R.id.iv_window_w601);
        climateButton = vRoot.findViewById(R.id.iv_climate_settings_w601);
        stopEngineButton = vRoot.findViewById(R.id.iv_stop_engine_w601);
        hazardButton = vRoot.findViewById(R.id.iv_hazard_w601);
        startEngineButton = vRoot.findViewById(R.id.iv_start_engine_w601);
        lockButton = vRoot.findViewById(R.id.iv_central_lock_w601);
        hornButton = vRoot.findViewById(R.id.iv_horn_w601);
        sunroofButton = vRoot.findViewById(R.id.iv_sunroof_w601);
        headlampButton = vRoot.findViewById(R.id.iv_headlamp_w601);
        refreshButton = vRoot.findViewById(R.id.refresh_click);
        refreshSessionLayout = vRoot.findViewById(R.id.llRefreshSession);
        // Kept hidden until accept or showRefreshLayout decides the vehicle needs a refresh.
        refreshSessionLayout.setVisibility(View.INVISIBLE);
        TextView tvDisableHint = vRoot.findViewById(R.id.tv_variant_disable_hint);

        engineBgImage = vRoot.findViewById(R.id.iv_engine_circular_w601);

        // A translucent dialog with a see-through background and a blank retry label; it is
        // cancelable by Back or by a touch outside it.
        errorDialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        errorDialog.setContentView(R.layout.layout_common_error_dialog_for_ivi_theme);
        ConstraintLayout errDialogTransparentLayout = errorDialog.findViewById(R.id.layout_error_transparent_dialog_for_ivi);
        errDialogTransparentLayout.setBackgroundColor(Color.TRANSPARENT);
        errorMessage = errorDialog.findViewById(R.id.tv_error_message);
        TextView retry = errorDialog.findViewById(R.id.tv_retry);
        retry.setText("");
        errorDialog.setCancelable(true);
        errorDialog.setCanceledOnTouchOutside(true);
        if (MahindraApplication.getInstance().climateControlData != null) {
            ClimateControlDatamodel climateData = MahindraApplication.getInstance().climateControlData;
        }

        // Runs before any snapshot arrives, so the controls the feature keys forbid are already
        // hidden or dimmed when the screen first appears.
        applyFeatureAccess();

        // All nine control buttons, the refresh button and the extend label share one listener,
        // onClick.
        windowButton.setOnClickListener(this);
        climateButton.setOnClickListener(this);
        stopEngineButton.setOnClickListener(this);
        hazardButton.setOnClickListener(this);
        startEngineButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        hornButton.setOnClickListener(this);
        sunroofButton.setOnClickListener(this);
        headlampButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        extendLabel.setOnClickListener(this);

        return vRoot;
    }

    @Override
    public final void onResume() {
        // The title bar is looked up on the host activity by its id; the refresh layout is hidden
        // again until a fresh decision is made.
        super.onResume();
        ((TitleBarView) getActivity().findViewById(R.id.title_Bar)).setRvdTitle(getString(R.string.remote_title));
        if (refreshSessionLayout != null)
            refreshSessionLayout.setVisibility(View.INVISIBLE);
        // Only the first matching case runs. Service mode shows an alert. Disconnected with
        // nothing queued and the device not disabled asks for an SMS wakeup. Connected with
        // ignition on and wake source "sms" (any letter case) hides the refresh layout. Otherwise
        // the running-vehicle alert may follow.
        if (readModel != null && readModel.getServiceMode() != null && readModel.getServiceMode() == 1) {
            if (getActivity() != null && !getActivity().isFinishing() && activityHost != null) {
                RemoteActivity remoteActivity = (RemoteActivity) activityHost;
                remoteActivity.showAlertDialog(remoteActivity.getString(R.string.text_string_service_mode),
                        remoteActivity.getString(R.string.text_string_service_mode_description));
            }
        } else if (CommonHelper.secondaryCount == 0 && lampOffPending == false && sirenOnPending == false && ambientPending == false &&
                climateControlPending == false && doorUnlockPending == false && engineStartPending == false && windowsUpPending == false
                && deviceDisabled == false) {
            ((RemoteActivity) activityListener).startSmsWakeup();
        } else if (CommonHelper.secondaryCount == 1 && (CommonHelper.primaryCount == 1 && "sms".equalsIgnoreCase(CommonHelper.currentValue))) {
            // This case reads the CommonHelper statics copied by the last accept, not readModel
            // directly.
            hideRefreshLayout();
        } else if (readModel != null &&
                readModel.getConnected() != null && readModel.getConnected() == 1 &&
                readModel.getIgnition() != null && readModel.getIgnition() == 1 &&
                readModel.getWkpsrc() != null && readModel.getWkpsrc().contains(getString(R.string.wkpsrc_msg)) == false) {
            // Ignition on with a wake source that lacks wkpsrc_msg, and no remote-start response,
            // means the engine was not started from here, so the host shows the running-vehicle
            // alert.
            if ((readModel.getLatestRemoteEngineStart() == null) ||
                    (readModel.getLatestRemoteEngineStart() != null && readModel.getLatestRemoteEngineStart().getStartResponseTime() == null))
                ((RemoteActivity) activityHost).showAlertDialog("", ((RemoteActivity) activityHost).getString(R.string.vehicle_running_condition));

        }
        refreshTimer = new Timer();
        // First run after 300000 ms (five minutes), then every five minutes. Timer tasks run on
        // the Timer's own background thread, not the main thread.
        refreshTimer.schedule(new DelayedActionTask(this, 2), 300000, 300000);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Leaving the screen locks the PIN again, so the next command after returning needs a new
        // PIN check.
        pinLocked = true;

        // cancel stops further runs and purge drops the cancelled tasks from the queue; onStop,
        // onDestroy and onDestroyView repeat this, so any lifecycle path that ends stops the
        // timer.
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }

        if (refreshSessionLayout != null)
            refreshSessionLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dismissing a showing dialog here keeps it from outliving the view it belongs to.
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
        }
        // Removes delayed tasks, such as the DelayedRefreshTask posted by showError, so they
        // cannot run after the view is gone.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
        if (refreshTimer != null) {
            refreshTimer.cancel();
            refreshTimer.purge();
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared again on detach for callbacks posted after the view was destroyed.
        if (uiHandler != null) {
            uiHandler.removeCallbacksAndMessages(null);
        }
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onClick(View v) {
        // Every click is handed to the host together with the clicked view; the host decides which
        // command, if any, follows. activityListener must be set, which onAttach does.
        activityListener.onLocationCheck(v);
    }

    /**
     * Builds the request for the given command type and sends it over the web socket,
     * showing the activity's progress loader with a 30 second timeout.
     */
    public final void sendRemoteCommand(int method, String status) {
        // Nothing is sent and no loader appears when the listener is missing or remote commands
        // are disabled.
        if (activityListener != null && remoteEnabled) {
            commandLabel.setText("");
            RemoteActivity remoteActivity = (RemoteActivity) activityListener;
            // With no active session on the host, the method returns without sending anything and
            // shows no message.
            if (remoteActivity.sessionActive) {
                if (!remoteActivity.isFinishing()) {
                    remoteActivity.loadingDialog.showHorizontalProgress(remoteActivity);
                    // The timeout runnable is stored on the host, so the host can cancel it when a
                    // response arrives; it fires after 30000 ms (30 s) otherwise.
                    Handler handler = remoteActivity.timeoutHandler;
                    if (handler != null) {
                        handler.postDelayed(remoteActivity.timeoutRunnable = new RemoteFragmentRunnable(remoteActivity, 2), 30000L);
                    }
                }
                // Reset before sending, so a response to an earlier command is not taken as the
                // answer to this one.
                remoteActivity.responseReceived = false;
                // Method values 0 to 12 each build one request type. Where a status string is
                // compared with a resource string, a match sends "1" and anything else sends "0".
                // Values outside 0 to 12 send nothing but still leave the loader and timeout
                // running.
                switch (method) {
                    case 0: {
                        DoorRequest doorRequest = new DoorRequest();
                        doorRequest.setLat(remoteActivity.latitude);
                        doorRequest.setLon(remoteActivity.longitude);
                        // Example: the locked status sends door request "1" and sets commandType
                        // "DORLR"; any other status sends "0" with "DORUR". Door, hazard,
                        // parking-lamp and find-my-car are the only cases that set commandType.
                        if (status.equals(remoteActivity.getString(R.string.text_string_locked))) {
                            doorRequest.setDoorRequest("1");
                            WebSocketManager.getInstance().sendText(doorRequest.toString());
                            remoteActivity.commandType = "DORLR";
                        } else {
                            doorRequest.setDoorRequest("0");
                            WebSocketManager.getInstance().sendText(doorRequest.toString());
                            remoteActivity.commandType = "DORUR";
                        }
                        break;
                    }
                    case 1: {
                        HazardLampRequest hazardRequest = new HazardLampRequest();
                        hazardRequest.setLat(remoteActivity.latitude);
                        hazardRequest.setLon(remoteActivity.longitude);
                        if (status.equals(remoteActivity.getString(R.string.text_string_hazard_lamp_on))) {
                            hazardRequest.setHzdLmpReq("1");
                            WebSocketManager.getInstance().sendText(hazardRequest.toString());
                            remoteActivity.commandType = "HZRDNR";
                        } else {
                            hazardRequest.setHzdLmpReq("0");
                            WebSocketManager.getInstance().sendText(hazardRequest.toString());
                            remoteActivity.commandType = "HZRDFR";
                        }
                        break;
                    }
                    case 2: {
                        ParkingLampRequest parkingRequest = new ParkingLampRequest();
                        parkingRequest.setLat(remoteActivity.latitude);
                        parkingRequest.setLon(remoteActivity.longitude);
                        // The parking-lamp request always sends "0", whatever the status argument
                        // is.
                        parkingRequest.setPrkLmpReq("0");
                        WebSocketManager.getInstance().sendText(parkingRequest.toString());
                        remoteActivity.commandType = "LMPFR";
                        break;
                    }
                    case 3: {
                        FindMyCarRequest findRequest = new FindMyCarRequest();
                        findRequest.setLat(remoteActivity.latitude);
                        findRequest.setLon(remoteActivity.longitude);
                        // Find-my-car always sends "1"; the status string passed in is not read.
                        findRequest.setReqFindMyCar("1");
                        WebSocketManager.getInstance().sendText(findRequest.toString());
                        remoteActivity.commandType = "FINDCARR";
                        break;
                    }
                    case 4: {
                        WindowRequest windowRequest = new WindowRequest();
                        windowRequest.setLat(remoteActivity.latitude);
                        windowRequest.setLon(remoteActivity.longitude);
                        // The window, sunroof, head-lamp and ambient cases set their request field
                        // and then send once, after the if-else.
                        if (status.equals(remoteActivity.getString(R.string.text_string_windows_open))) {
                            windowRequest.setWindowReq("1");
                        } else {
                            windowRequest.setWindowReq("0");
                        }
                        WebSocketManager.getInstance().sendText(windowRequest.toString());
                        break;
                    }
                    case 5: {
                        RemoteEngineRequest stopRequest = new RemoteEngineRequest();
                        stopRequest.setLat(remoteActivity.latitude);
                        stopRequest.setLon(remoteActivity.longitude);
                        stopRequest.setRemoteEngineReq("0");
                        // Engine stop is serialised with toStopEngine instead of toString.
                        WebSocketManager.getInstance().sendText(stopRequest.toStopEngine());
                        break;
                    }
                    case 6: {
                        RemoteEngineRequest startRequest = new RemoteEngineRequest();
                        startRequest.setLat(remoteActivity.latitude);
                        startRequest.setLon(remoteActivity.longitude);
                        startRequest.setRemoteEngineReq("1");
                        // Engine start carries the application's stored climate data as it is.
                        startRequest.setData(MahindraApplication.getInstance().climateControlData);
                        WebSocketManager.getInstance().sendText(startRequest.toString());
                        break;
                    }
                    case 7: {
                        SunRoofRequest sunRoofRequest = new SunRoofRequest();
                        sunRoofRequest.setLat(remoteActivity.latitude);
                        sunRoofRequest.setLon(remoteActivity.longitude);
                        if (status.equals(remoteActivity.getString(R.string.text_string_sunroof_open))) {
                            sunRoofRequest.setSunRoofReq("1");
                        } else {
                            sunRoofRequest.setSunRoofReq("0");
                        }
                        WebSocketManager.getInstance().sendText(sunRoofRequest.toString());
                        break;
                    }
                    case 8: {
                        HeadLampRequest headLampRequest = new HeadLampRequest();
                        headLampRequest.setLat(remoteActivity.latitude);
                        headLampRequest.setLon(remoteActivity.longitude);
                        if (status.equals(remoteActivity.getString(R.string.text_string_HeadLamp_on))) {
                            headLampRequest.setHeadLmpReq("1");
                        } else {
                            headLampRequest.setHeadLmpReq("0");
                        }
                        WebSocketManager.getInstance().sendText(headLampRequest.toString());
                        break;
                    }
                    case 9: {
                        ClimateControlRequest climateRequest = new ClimateControlRequest();
                        climateRequest.setLat(remoteActivity.latitude);
                        climateRequest.setLon(remoteActivity.longitude);
                        climateRequest.setClimateControl("1");
                        // Climate mode "1" sends a new data model built from the temperature and
                        // both defrost values. The stored climate data and both defrost fields
                        // must be non-null, since intValue is called on them.
                        ClimateControlDatamodel climateData = MahindraApplication.getInstance().climateControlData;
                        climateRequest.setData(new ClimateControlDatamodel(climateData.getAcTemp(), climateData.getFrontDefrost().intValue(),
                                climateData.getRearDefrost().intValue()));
                        WebSocketManager.getInstance().sendText(climateRequest.toString());
                        break;
                    }
                    case 10: {
                        ClimateControlRequest climateRequest = new ClimateControlRequest();
                        climateRequest.setLon(remoteActivity.longitude);
                        climateRequest.setLat(remoteActivity.latitude);
                        climateRequest.setClimateControl("2");
                        ClimateControlDatamodel climateData = MahindraApplication.getInstance().climateControlData;
                        // Mode "2" sends only the timer and extension timer, so both must be
                        // present in the stored climate data.
                        climateRequest.setData(new ClimateControlDatamodel(climateData.getTimer().intValue(),
                                climateData.getExtTimer().intValue()));
                        WebSocketManager.getInstance().sendText(climateRequest.toString());
                        break;
                    }
                    case 11: {
                        ClimateControlRequest climateRequest = new ClimateControlRequest();
                        climateRequest.setLat(remoteActivity.latitude);
                        climateRequest.setLon(remoteActivity.longitude);
                        climateRequest.setClimateControl("3");
                        // Mode "3" sends the stored climate data object unchanged.
                        climateRequest.setData(MahindraApplication.getInstance().climateControlData);
                        WebSocketManager.getInstance().sendText(climateRequest.toString());
                        break;
                    }
                    case 12: {
                        AmbientRequest ambientRequest = new AmbientRequest();
                        ambientRequest.setLat(remoteActivity.latitude);
                        ambientRequest.setLon(remoteActivity.longitude);
                        if (status.equals(remoteActivity.getString(R.string.text_string_enable_ambient_light))) {
                            ambientRequest.setAmbientReq("1");
                        } else {
                            ambientRequest.setAmbientReq("0");
                        }
                        WebSocketManager.getInstance().sendText(ambientRequest.toString());
                        break;
                    }
                    default:
                        break;
                }
            }
        } else {
            Toast.makeText(getActivity(), "Remote functions not enabled", Toast.LENGTH_SHORT).show();
        }
    }

    public final void showRefreshLayout() {
        // Skips the work when the fragment is detached, since it would touch views and resources.
        if (getActivity() == null || !isAdded()) return;
        if (refreshSessionLayout != null) {
            // A disabled device keeps the layout hidden and explains why in the command label.
            if (!deviceDisabled)
                refreshSessionLayout.setVisibility(View.VISIBLE);
            else {
                commandLabel.setText("Enabling device disabled for 15 mins");
                refreshSessionLayout.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void showError(String message) {
        // The message is set even when the dialog cannot be shown, and a refresh is still posted
        // 3000 ms later on uiHandler, which onDestroyView and onDetach clear.
        errorMessage.setText(message);
        if (getActivity() != null && isAdded() && errorDialog != null && !getActivity().isFinishing()) {
            errorDialog.show();
        }
        if (getActivity() != null && isAdded()) {
            DelayedRefreshTask refreshFragmentRunnable = new DelayedRefreshTask(this, 1);
            uiHandler.postDelayed(refreshFragmentRunnable, 3000);
        }
    }

    public final void hideRefreshLayout() {
        if (getActivity() == null || !isAdded()) return;
        if (refreshSessionLayout != null)
            refreshSessionLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * Turns a command code from 20 to 38 into a request type and status string for
     * sendRemoteCommand; any other code is ignored. This method does not check service mode, the
     * command limit or the PIN, so callers must have passed requestCommand first or come back from
     * the PIN screen.
     */
    public final void dispatchCommand(int commandCode) {
        switch (commandCode) {

            // Codes come in on/off pairs that share one request type: 20/21 door, 22/23 hazard,
            // 26/27 windows, 31/32 sunroof, 33/34 head lamp, 37/38 ambient. Example: 26 sends
            // window "1" and 27 sends window "0".
            case 20:
                String status = getResources().getString(R.string.text_string_locked);
                String lockDialogTitle = getResources().getString(R.string.text_string_locking_vehicle);
                sendRemoteCommand(0, status);
                break;

            case 21:
                String status1 = getResources().getString(R.string.text_string_unlocked);
                String unlockDialogTitle = getResources().getString(R.string.text_string_unlocking_vehicle);
                sendRemoteCommand(0, status1);
                break;

            case 22:
                String status2 = getResources().getString(R.string.text_string_hazard_lamp_on);
                String hazardOnDialogTitle = getResources().getString(R.string.text_string_enabling_hazard_lamp);
                sendRemoteCommand(1, status2);
                break;

            case 23:
                String status3 = getResources().getString(R.string.text_string_hazard_lamp_off);
                String hazardOffDialogTitle = getResources().getString(R.string.text_string_disabling_hazard_lamp);
                sendRemoteCommand(1, status3);
                break;

            // Code 24 goes to the find-my-car request (type 3) and code 25 to the parking-lamp-off
            // request (type 2).
            case 24:
                String status4 = getResources().getString(R.string.text_string_horn_blink_on);
                String hornBlinkDialogTitle = getResources().getString(R.string.text_string_horn_blink_on);
                sendRemoteCommand(3, status4);
                break;

            case 25:
                String status5 = getResources().getString(R.string.text_string_park_lamp_off);
                String parkDialogTitle = getResources().getString(R.string.text_string_disabling_park_lamp_off);
                sendRemoteCommand(2, status5);
                break;

            case 26:
                String status6 = getResources().getString(R.string.text_string_windows_open);
                String openWindowTitle = getResources().getString(R.string.text_string_opening_window);
                sendRemoteCommand(4, status6);
                break;

            case 27:
                String status7 = getResources().getString(R.string.text_string_windows_close);
                String closeWindowTitle = getResources().getString(R.string.text_string_closing_window);
                sendRemoteCommand(4, status7);
                break;

            case 28:
                String status8 = getResources().getString(R.string.text_string_cimate_control);
                String climateCleabreTitle = getResources().getString(R.string.text_string_climate_preference);
                sendRemoteCommand(9, status8);
                break;

            case 29:
                String status9 = getResources().getString(R.string.text_string_engine_stop);
                String engineStopTitle = getResources().getString(R.string.text_string_stoping_engine);
                sendRemoteCommand(5, status9);
                break;

            case 30:
                String status10 = getResources().getString(R.string.text_string_engine_start);
                String engineStartTitle = getResources().getString(R.string.text_string_starting_engine);
                sendRemoteCommand(6, status10);
                break;

            case 31:
                String status11 = getResources().getString(R.string.text_string_sunroof_open);
                String openSunroofTitle = getResources().getString(R.string.text_string_opening_sunroof);
                sendRemoteCommand(7, status11);
                break;

            case 32:
                String status12 = getResources().getString(R.string.text_string_sunroof_close);
                String closeSunroofTitle = getResources().getString(R.string.text_string_closing_sunroof);
                sendRemoteCommand(7, status12);
                break;

            case 33:
                String status13 = getResources().getString(R.string.text_string_HeadLamp_on);
                String highbeamTitle = getResources().getString(R.string.text_string_enabling_highbeam);
                sendRemoteCommand(8, status13);
                break;

            case 34:
                String status14 = getResources().getString(R.string.text_string_HeadLamp_off);
                String lowbeamTitle = getResources().getString(R.string.text_string_enabling_lowbeam);
                sendRemoteCommand(8, status14);
                break;

            // Code 35 sends climate mode "2" with the stored timers, and code 36 sends mode "3"
            // with an empty status, which that case never reads.
            case 35:
                String status16 = getResources().getString(R.string.text_string_engine_stop);
                String extendRemoteTitle = getResources().getString(R.string.text_string_extending_remote_start);
                sendRemoteCommand(10, status16);
                break;

            case 36:
                String extendRemoteTitle2 = getResources().getString(R.string.text_string_extending_remote_start);
                sendRemoteCommand(11, "");
                break;

            case 37:
                String status19 = getResources().getString(R.string.text_string_enable_ambient_light);
                String enableAmbientTitle = getResources().getString(R.string.text_string_enable_ambient_light);
                sendRemoteCommand(12, status19);
                break;

            case 38:
                String status20 = getResources().getString(R.string.text_string_disable_ambient_light);
                String disableAmbientTitle = getResources().getString(R.string.text_string_disable_ambient_light);
                sendRemoteCommand(12, status20);
                break;

            // Unknown codes fall through silently; onActivityResult relies on this for codes
            // outside 20 to 38.
            default:
                break;
        }

    }

    @Override
    public final void onActivityResult(int requestCode,
                                 int resultCode, android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_CANCELED counts as a passed PIN check and unlocks further
        // commands until the next onPause.
        if (resultCode != Activity.RESULT_CANCELED) {
            pinLocked = false;
            pinPending = false;
        }

        // The result code alone decides the command; requestCode is not checked. RESULT_CANCELED
        // (0) and RESULT_OK (-1) are both outside 20 to 38, so dispatchCommand ignores them, while
        // a returned command code such as 30 sends the engine start.
        dispatchCommand(resultCode);
    }
}
