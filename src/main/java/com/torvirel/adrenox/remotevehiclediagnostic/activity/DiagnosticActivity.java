/*
 * Runs a remote vehicle diagnostic scan from one screen. The start button posts a READDTC command
 * over REST. sendCommand asks the shared WebSocketManager to connect to the acknowledgement URL or
 * the execution-result URL for this VIN, with this activity registered for its callbacks. Replies
 * are parsed only after onPing has set awaitingResponse, and pendingCommand chooses the parser. An
 * acknowledgement with result code 100 chains to the health check, and a finished health check
 * opens HealthCardActivity; the parsing error branches call resetUi or showError, which restore
 * the start button and the idle icon.
 */
package com.torvirel.adrenox.remotevehiclediagnostic.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.websocket.callbacks.WebSocketListener;
import com.torvirel.adrenox.common.websocket.callbacks.WebSocketStatusCallbacks;
import com.torvirel.adrenox.common.websocket.connection.WebSocketManager;
import com.torvirel.adrenox.databinding.CallbackHandler;
import com.torvirel.adrenox.findmycar.maps.plugins.DispatchRunnable;
import com.torvirel.adrenox.remote.model.TyrePressure;
import com.torvirel.adrenox.remotevehiclediagnostic.interfaces.VehicleDataCallback;
import com.torvirel.adrenox.remotevehiclediagnostic.model.CommandRequest;
import com.torvirel.adrenox.remotevehiclediagnostic.model.CommandStatusResponse;
import com.torvirel.adrenox.remotevehiclediagnostic.model.RemoteCommandStatus;
import com.torvirel.adrenox.remotevehiclediagnostic.viewmodel.RemoteVehicleDiagnosticViewModel;
import com.torvirel.bluesensepluscv.R;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Objects;

import okhttp3.internal.platform.SharedHelpers;

import org.json.JSONObject;

public class DiagnosticActivity extends BaseActivity implements View.OnClickListener,
        ActionListener, VehicleDataCallback, WebSocketStatusCallbacks, WebSocketListener, ProgressHost {

    public ImageView scanningIcon;
    public TextView progressText;
    public Button startButton;
    public Button cancelButton;
    public String vin;
    public String model;
    public TyrePressure tyrePressure;
    public RemoteVehicleDiagnosticViewModel viewModel;
    /**
     * Set only by onPing and cleared by each text message, onReconnect, onFailure and cancel; a
     * text message that arrives while it is false resets the UI and is not parsed.
     */
    public boolean awaitingResponse;
    /**
     * Either empty or the command whose reply is expected, "Acknowledgement" or "HealthCheck";
     * onTextMessage clears it before parsing, so each reply is handled at most once.
     */
    public String pendingCommand;

    /**
     * Starts idle, with no reply expected and no command pending.
     */
    public DiagnosticActivity() {
        this.awaitingResponse = false;
        this.pendingCommand = "";
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_diagnostic);
        androidx.lifecycle.ViewModelProvider providerHelper = new androidx.lifecycle.ViewModelProvider(this);
        viewModel = (RemoteVehicleDiagnosticViewModel) providerHelper.get(RemoteVehicleDiagnosticViewModel.class);
        Intent intent = this.getIntent();
        if (intent != null) {
            vin = intent.getStringExtra("vin");
            model = intent.getStringExtra("model");
            // May be null; it is only forwarded unchanged to HealthCardActivity.
            tyrePressure = (TyrePressure) intent.getParcelableExtra("tyre_pressure_temp");
        }
        TitleBarView titleBarView = (TitleBarView) this.findViewById(R.id.diagnosticTitleBar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, this.getString(R.string.vehicle_diagnotic), false);
        scanningIcon = (ImageView) this.findViewById(R.id.ivScanning);
        progressText = (TextView) this.findViewById(R.id.tvProgressText);
        startButton = (Button) this.findViewById(R.id.btnStartDiagnotics);
        cancelButton = (Button) this.findViewById(R.id.btnCancelDiagnotics);
        startButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        // The idle state shows only the start button.
        startButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
    }

    /**
     * Glide loads rvd_diagnostic while scanning and scanning_icon otherwise. Any exception, such
     * as Glide refusing an already destroyed activity, is swallowed and the icon is left as it
     * was.
     */
    public final void updateScanningIcon(boolean isScanning) {
        try {
            if (isScanning) {
                RequestManager manager = com.bumptech.glide.Glide.with(this);
                Integer resource = R.drawable.rvd_diagnostic;
                RequestBuilder builder = manager.as(Drawable.class);
                builder.load(resource).into(scanningIcon);
            } else {
                RequestManager manager = com.bumptech.glide.Glide.with(this);
                Integer resource = R.drawable.scanning_icon;
                RequestBuilder builder = manager.as(Drawable.class);
                builder.load(resource).into(scanningIcon);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Clears pendingCommand first, so a stale value cannot survive an unknown command. Only
     * "Acknowledgement" and "HealthCheck" set a URI, formed by appending the VIN to the base URL;
     * a null vin appends the text "null". For any other command, or on URISyntaxException, uri
     * stays null and connect still receives it.
     */
    public final void sendCommand(String command) {
        this.pendingCommand = "";
        if (!this.isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.dismissSharedDialogs(this);
        }
        // Both callbacks are registered before connect so that events from the new connection
        // reach this activity.
        WebSocketManager.getInstance().statusCallbacks = this;
        WebSocketManager.getInstance().listener = this;
        URI uri = null;
        try {
            if (command.equals("Acknowledgement")) {
                this.pendingCommand = command;
                uri = new URI(WebSocketManager.ACK_URL + this.vin);
            } else if (command.equals("HealthCheck")) {
                this.pendingCommand = command;
                uri = new URI(WebSocketManager.EXECUTION_RESULT_URL + this.vin);
            }

            Objects.toString(uri);
        } catch (URISyntaxException ignored) {
        }

        WebSocketManager.getInstance().connect(uri);
    }

    /**
     * statusCallbacks is cleared only if it still points here, so another owner that registered
     * later is kept; if this activity is still the listener, a reconnect is requested instead of
     * clearing it.
     */
    @Override
    public void onDestroy() {
        if (WebSocketManager.getInstance().statusCallbacks == this) {
            WebSocketManager.getInstance().statusCallbacks = null;
        }
        if (WebSocketManager.getInstance().listener == this) {
            WebSocketManager.getInstance().reconnect();
        }
        super.onDestroy();
    }

    /**
     * Binary frames are ignored; replies are expected as text.
     */
    @Override
    public final void onBinaryMessage(byte[] data) {
    }

    /**
     * Drops any expected reply and restores the idle UI before asking the manager to reconnect.
     */
    @Override
    public final void onReconnect() {
        this.awaitingResponse = false;
        this.resetUi();
        WebSocketManager.getInstance().reconnect();
    }

    /**
     * If awaitingResponse is true but pendingCommand is empty, neither branch runs and the message
     * is dropped after the flag is cleared.
     */
    @Override
    public final void onTextMessage(String message) {
        if (this.awaitingResponse) {
            this.awaitingResponse = false;
            try {
                if (this.pendingCommand.equals("Acknowledgement")) {
                    pendingCommand = "";
                    // Only a reply that contains ignStatus is treated as an acknowledgement; any
                    // other JSON object resets the UI.
                    if ((new JSONObject(message)).has("ignStatus")) {
                        WebSocketManager.getInstance().reconnect();
                        CommandStatusResponse response = null;
                        try {
                            // If Gson throws or returns null, getClass throws and is caught,
                            // response stays null, and handleAcknowledgement shows the
                            // scanning-failed message.
                            response = (CommandStatusResponse) (new com.google.gson.Gson())
                                    .fromJson(message, CommandStatusResponse.class);
                            response.getClass();
                        } catch (Exception exception) {
                            exception.toString();
                        }
                        this.handleAcknowledgement(response);
                    } else {
                        resetUi();
                        WebSocketManager.getInstance().reconnect();
                    }
                } else if (this.pendingCommand.equals("HealthCheck")) {
                    this.pendingCommand = "";
                    // A health check reply must contain errorResponse; otherwise the UI is reset.
                    if ((new JSONObject(message)).has("errorResponse")) {
                        WebSocketManager.getInstance().reconnect();
                        RemoteCommandStatus response = null;
                        try {
                            // As above: a parse failure or a null result leaves response null,
                            // which handleHealthCheck reports as scanning failed.
                            response = (RemoteCommandStatus) (new com.google.gson.Gson())
                                    .fromJson(message, RemoteCommandStatus.class);
                            response.getClass();
                        } catch (Exception exception) {
                            exception.toString();
                        }
                        this.handleHealthCheck(response);
                    } else {
                        resetUi();
                        WebSocketManager.getInstance().reconnect();
                    }
                }
            } catch (Exception e) {
                // Reached when new JSONObject rejects the message, for example when it is not
                // JSON.
                this.resetUi();
                WebSocketManager.getInstance().reconnect();
            }
        } else {
            // A message that arrives without a preceding ping is not parsed.
            resetUi();
            WebSocketManager.getInstance().reconnect();
        }

    }

    @Override
    public final void onOpen() {
    }

    /**
     * Marks a reply as expected and then, after 100 ms, posts a DispatchRunnable for this activity
     * on a Handler tied to the calling thread's Looper.
     */
    @Override
    public final void onPing() {
        this.awaitingResponse = true;
        (new Handler()).postDelayed(new DispatchRunnable(this, 7), (long) 100);
    }

    @Override
    public final void onClose() {
    }

    @Override
    public final void onFailure() {
        // Drops any expected reply and reconnects; the UI is left as it is.
        this.awaitingResponse = false;
        WebSocketManager.getInstance().reconnect();
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        // Start shows the progress text, swaps the buttons, animates the icon and posts a READDTC
        // command, sending model as the platform; the reply goes to a CallbackHandler holding this
        // activity. Clicks on any other view id are ignored.
        int id = view.getId();
        if (id != R.id.btnCancelDiagnotics) {
            if (id == R.id.btnStartDiagnotics) {
                progressText.setVisibility(View.VISIBLE);
                progressText.setText(this.getString(R.string.scanning_in_progress));
                startButton.setVisibility(View.GONE);
                cancelButton.setVisibility(View.VISIBLE);

                this.updateScanningIcon(true);
                CommandRequest commandRequest = new CommandRequest();
                commandRequest.setCmdType("READDTC");
                commandRequest.setVin(vin);
                commandRequest.setPlatform(model);
                ServiceFactory.getInstance().apiService
                        .sendRemoteCommand(
                                MahindraApplication
                                        .getInstance().getJwtToken(), commandRequest)
                        .enqueue(new CallbackHandler(this, 21));
            }
        } else {
            // INVISIBLE keeps the text's layout space; cancel also drops the pending reply.
            this.pendingCommand = "";
            this.awaitingResponse = false;
            progressText.setVisibility(View.INVISIBLE);
            this.resetUi();
        }
    }

    /**
     * The checks run in order, so an OFF ignition wins whenever commandAcknowledgement is present,
     * even without data; the later 101 and 102 branches therefore never see OFF. Example:
     * ignStatus "ON" with resultCode "100" calls sendCommand("HealthCheck"); "101" shows
     * rvd_rejected, "102" shows rvd_timeout, and anything else, including null, shows
     * rvd_scanning_failed.
     */
    public final void handleAcknowledgement(CommandStatusResponse acknowledgement) {
        if (acknowledgement != null && acknowledgement.getCommandAcknowledgement() != null &&
                acknowledgement.getIgnStatus().equals("OFF")) {
            this.showError(getString(R.string.rvd_ignoff_failure));
        } else if (acknowledgement != null && acknowledgement.getCommandAcknowledgement() != null &&
                acknowledgement.getCommandAcknowledgement().getData() != null &&
                !acknowledgement.getIgnStatus().equals("OFF") &&
                acknowledgement.getCommandAcknowledgement().getData().getResultCode().equals("100")) {
            this.sendCommand("HealthCheck");
        } else if (acknowledgement != null && acknowledgement.getCommandAcknowledgement() != null &&
                acknowledgement.getCommandAcknowledgement().getData() != null &&
                acknowledgement.getCommandAcknowledgement().getData().getResultCode().equals("101")) {
            showError(getString(R.string.rvd_rejected));
        } else if (acknowledgement != null && acknowledgement.getCommandAcknowledgement() != null &&
                acknowledgement.getCommandAcknowledgement().getData() != null &&
                acknowledgement.getCommandAcknowledgement().getData().getResultCode().equals("102")) {
            showError(getString(R.string.rvd_timeout));
        } else {
            showError(getString(R.string.rvd_scanning_failed));
        }
    }

    public final void handleHealthCheck(RemoteCommandStatus commandStatus) {
        // Success is an inactive status whose errorResponse is "-". It starts HealthCardActivity
        // with the VIN, count, id, tyre pressure, and startedAt as lastUpdated. An inactive status
        // with "IGNITION_OFF" shows the ignition message, any other inactive errorResponse is
        // shown as raw text, and an active or null status shows scanning failed.
        if (commandStatus != null && !commandStatus.getActive() &&
                commandStatus.getErrorResponse().equals("-")) {
            Intent intent = new Intent(DiagnosticActivity.this, HealthCardActivity.class);
            intent.putExtra("vin", vin);
            intent.putExtra("count", commandStatus.getCount());
            intent.putExtra("vehicleHealthCheckId", commandStatus.getId());
            intent.putExtra("tyre_pressure_temp", tyrePressure);
            intent.putExtra("lastUpdated", commandStatus.getStartedAt());
            startActivity(intent);
        } else if (commandStatus != null && !commandStatus.getActive() &&
                commandStatus.getErrorResponse().equals("IGNITION_OFF")) {
            this.showError(getString(R.string.rvd_ignoff_failure));
        } else if (commandStatus != null && !commandStatus.getActive() &&
                !commandStatus.getErrorResponse().equals("-")) {
            showError(commandStatus.getErrorResponse());
        } else {
            showError(getString(R.string.rvd_scanning_failed));
        }
    }

    /**
     * The idle drawable is set directly before the Glide load, so the icon changes even if
     * updateScanningIcon swallows an exception.
     */
    public final void resetUi() {
        startButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        scanningIcon.setImageResource(R.drawable.scanning_icon);
        this.updateScanningIcon(false);
    }

    /**
     * Makes the progress text visible again, since cancel may have left it INVISIBLE, and then
     * shows the message in it.
     */
    public final void showError(String message) {
        this.resetUi();
        progressText.setVisibility(View.VISIBLE);
        progressText.setText(message);
    }

    /**
     * After resetting the UI, two entries from SharedHelpers.errorMessages are joined and passed with 6; otherwise an
     * empty string is passed with 1.
     */
    public final void handleApiError(String message) {
        this.resetUi();
        ArrayList list = SharedHelpers.errorMessages(message);
        if (list.size() == 2) {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, (String) list.get(0) + (String) list.get(1), true, 6);
        } else {
            android.support.v4.media.session.ScreenHelpers.showMessage(this, "", true, 1);
        }
    }
}
