/*
 * Hosts a pager with a read tab and, for some models, a remote-command tab, and keeps a websocket
 * session to the vehicle service open for them. For models matching the W601 or Z101 strings the
 * socket is opened directly; other models first verify the access token, and onSuccess then opens
 * the same socket. Text frames arrive in onTextMessage, which sends acknowledgement frames to
 * handleRemoteResponse and parses most other frames into readModel. That handler maps packet types
 * onto readModel changes and UI runnables. The flags sessionActive, retryCount and
 * reconnectPending are shared by onOpen, onClose, onFailure and the network callbacks, and
 * together they bound how many reconnects happen in a row. A command view handed to
 * onLocationCheck is parked in pendingView and replayed by fetchLastKnownLocation once permission
 * and location checks pass.
 */
package com.torvirel.adrenox.remote.activities;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.media.session.ScreenHelpers;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.RemoteCommandResultTask;
import com.google.gson.Gson;
import com.torvirel.adrenox.alerts.activity.AdLocationListener;
import com.torvirel.adrenox.alerts.adapter.TabFragmentPagerAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.fragment.MahindraBaseFragment;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.interfaces.ResultCallback;
import com.torvirel.adrenox.common.utils.AppConstants;
import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.common.utils.LocationUtils;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.Searchable;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.websocket.callbacks.WebSocketListener;
import com.torvirel.adrenox.common.websocket.callbacks.WebSocketStatusCallbacks;
import com.torvirel.adrenox.common.websocket.connection.WebSocketManager;
import com.torvirel.adrenox.findmycar.activities.DelayedActionTask;
import com.torvirel.adrenox.remote.fragments.ClimateDialogListener;
import com.torvirel.adrenox.remote.fragments.ClimateSettingsFragment;
import com.torvirel.adrenox.remote.fragments.DelayedRefreshTask;
import com.torvirel.adrenox.remote.fragments.ReadFragment;
import com.torvirel.adrenox.remote.fragments.ReadFragmentW601;
import com.torvirel.adrenox.remote.fragments.RemoteCommandBottomSheet;
import com.torvirel.adrenox.remote.fragments.RemoteFragment;
import com.torvirel.adrenox.remote.fragments.RemoteFragmentCallback;
import com.torvirel.adrenox.remote.fragments.RemoteFragmentW601;
import com.torvirel.adrenox.remote.fragments.RemoteScreenHost;
import com.torvirel.adrenox.remote.model.ClimateControlDatamodel;
import com.torvirel.adrenox.remote.model.ReadModel;
import com.torvirel.adrenox.remote.model.RemoteResponse;
import com.torvirel.adrenox.requestaccess.activities.LoginSignActivity;
import com.torvirel.adrenox.requestaccess.requests.ApiClient;
import com.torvirel.adrenox.requestaccess.viewmodels.LogoutViewModel;
import com.torvirel.bluesensepluscv.R;

import java.net.URI;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Serves as the callback target for the socket manager, the API client, the pager and the hosted
 * fragments, so most entry points here are overrides that those collaborators call.
 */
public class RemoteActivity extends BaseActivity implements ProgressHost, ClimateDialogListener, RemoteFragmentCallback, WebSocketStatusCallbacks, WebSocketListener, ActionListener, ResultCallback, androidx.viewpager.widget.ViewPager.OnPageChangeListener, Searchable, RemoteScreenHost {
    public static final int DEFAULT_STATE = 0;
    /**
     * Replaced by a new Timer in onOpen, because a cancelled java.util.Timer cannot schedule tasks
     * again; cancelTimers and onDestroy cancel it.
     */
    public Timer keepAliveTimer;
    /**
     * Set by onLocationCheck and read by fetchLastKnownLocation, where the id of this view selects
     * which remote command runs.
     */
    public View pendingView;
    public Dialog alertDialog;
    public ProgressDialogCallback loadingDialog;
    public String model;
    /**
     * Cancelled by cancelTimers, by onDestroy and by every binary frame.
     */
    public CountDownTimer countDownTimer;
    /**
     * onCreate creates only one of remoteFragment and remoteFragmentW601, depending on the model,
     * so any code that uses the other one needs a null check, as handleRemoteResponse does.
     */
    public RemoteFragment remoteFragment;
    public RemoteFragmentW601 remoteFragmentW601;
    public RemoteFragment remoteFragmentBase;
    public MahindraBaseFragment readFragmentBase;
    public String vin;
    public ReadFragment readFragment;
    public ReadFragmentW601 readFragmentW601;
    /**
     * True from onOpen, or from the first text frame, until onClose, onFailure or onDestroy;
     * onStart and onNetworkAvailable connect only while it is false.
     */
    public boolean sessionActive = false;
    /**
     * Counts reconnect attempts since the last open, close or text frame; retryConnection compares
     * it with 2.
     */
    public int retryCount = 0;
    /**
     * Pending-command flags read from the launching intent's for...Command extras; if any is true,
     * onCreate opens tab 1 and starts a location check.
     */
    public boolean lampOffCommand = false, sirenOnCommand = false, reconnectPending = false,
            setAmbienceCommand = false, engineStartCommand = false,
            climateControlCommand = false, windowsUpCommand = false, doorUnlockCommand = false;
    public String commandType;
    public double screenSize;
    public ViewPager viewPager;
    /**
     * Created once in onCreate; the wake-up methods post their 2-minute timeout on it, and
     * onDestroy clears it.
     */
    public Handler timeoutHandler;
    /**
     * Holds the timeout posted by the latest wake-up call, so handleRemoteResponse can remove that
     * exact callback when a reply parses.
     */
    public Runnable timeoutRunnable;
    public boolean responseReceived;
    public boolean smsPending;
    /**
     * Index of the selected tab, where 0 is the read tab and 1 the remote tab; onNewIntent and
     * onUserInteraction branch on it.
     */
    public int currentPage;

    /**
     * The latest parsed status frame. Each non-acknowledgement frame in onTextMessage replaces it,
     * and handleRemoteResponse changes its fields in place.
     */
    public ReadModel readModel;
    /**
     * Written in fetchLastKnownLocation; as double fields they hold 0.0 until a provider returns a
     * known fix.
     */
    public double latitude, longitude;
    public LogoutViewModel viewModel;
    public MahindraBaseFragment displayedReadFragment;
    public RemoteFragmentW601 idleFragment;
    /**
     * Recreated by each wake-up call; onStop removes its pending callbacks, so the 100 ms
     * follow-up does not run after the activity stops.
     */
    public Handler delayHandler;
    public Fragment currentFragment;
    /**
     * Tracks every listener registered with LocationManager so that stopLocationUpdates can
     * unregister them; otherwise repeated location checks would leave old updates running.
     */
    private final List<AdLocationListener> locationListeners = new ArrayList<>();

    /**
     * Asks the device to wake by SMS over the open socket and sets CommonHelper.currentIndex to 1.
     * This dereferences remoteFragmentW601, so it is only valid on the W601/Z101 path.
     */
    public final void startSmsWakeup() {
        smsPending = false;
        commandType = "SMS";
        CommonHelper.currentIndex = 1;
        // The JSON wake-up request is sent before the isFinishing check, so it goes out even while
        // the activity is finishing.
        WebSocketManager.getInstance().sendText("{\"reqWkpSms\":\"1\"}");
        remoteFragmentW601.showError(getResources().getString(R.string.text_string_enabling_device));
        // When the activity is finishing, the progress bar, the 100 ms follow-up (runnable 0) and
        // the 120000 ms (2-minute) timeout (runnable 9) are all skipped.
        if (!isFinishing()) {
            loadingDialog.showHorizontalProgress(this);
            delayHandler = new Handler();
            delayHandler.postDelayed(new RemoteActivityRunnable(this, 0), 100);
            // Each call overwrites this field, so handleRemoteResponse can remove only the timeout
            // posted most recently.
            timeoutRunnable = new RemoteActivityRunnable(this, 9);
            timeoutHandler.postDelayed(timeoutRunnable, 120000);
        }
    }

    /**
     * Handles one acknowledgement frame according to its acknowledgement value, pktStatus and
     * pktType. Any frame that parses cancels the wake-up timeout and sets responseReceived.
     * Acknowledgement values other than 1 and 2 lead to no further action.
     */
    public final void handleRemoteResponse(String message) {
        RemoteResponse remoteResponse = null;
        // A malformed message throws inside this try, which leaves remoteResponse null and sends
        // the frame to the final else branch.
        try {
            remoteResponse = (RemoteResponse) new Gson().fromJson(message, RemoteResponse.class);
            remoteResponse.toString();
        } catch (Exception e) {
            e.toString();
        }

        if (remoteResponse != null) {
            timeoutHandler.removeCallbacks(timeoutRunnable);
            responseReceived = true;

            // With acknowledgement 1, a pktStatus of 0 reports success=false through
            // showLoadingAndSendCommand. Any other pktStatus keeps the dialog open and only
            // changes its text to say the command is running.
            if (remoteResponse.getAcknowledgement() != null && remoteResponse.getAcknowledgement() == 1) {
                if (remoteResponse.getPktStatus() != null && remoteResponse.getPktStatus() == 0) {
                    runOnUiThread(new RemoteActivityRunnable(this, 13));
                    showLoadingAndSendCommand(false);
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!isFinishing() && loadingDialog != null && loadingDialog.showing) {
                                // The dialog's mEglContext field is cast to TextView here; when it
                                // is null, the text update is skipped.
                                TextView loadingText = (TextView) loadingDialog.mEglContext;
                                if (loadingText != null) {
                                    loadingText.setVisibility(View.VISIBLE);
                                    loadingText.setText("Command Execution is in progress");
                                }
                            }
                        }
                    });
                }
            } else if (remoteResponse.getAcknowledgement() != null && remoteResponse.getAcknowledgement() == 2) {
                    // Acknowledgement 2 posts runnables 20 and 21 first, whatever pktStatus and
                    // pktType follow.
                    runOnUiThread(new RemoteActivityRunnable(this, 20));
                    runOnUiThread(new RemoteActivityRunnable(this, 21));

                // A pktStatus of 0 reports success=false, except for FINDCARR, which instead posts
                // RemoteResponseRunnable mode 1 with the whole response.
                if (remoteResponse.getPktStatus() != null && remoteResponse.getPktStatus() == 0) {
                    if (remoteResponse.getPktType() != null && remoteResponse.getPktType().equals("FINDCARR")) {
                        runOnUiThread(new RemoteResponseRunnable(this, remoteResponse, 1));
                    } else {
                        showLoadingAndSendCommand(false);
                    }
                } else {
                    // When pktStatus is non-zero and pktType is null, the command mapping is
                    // skipped and control goes straight to the FINDCARR check below.
                    if (remoteResponse.getPktType() != null) {
                        // An error code in the data reports success=false and skips both the sound
                        // and the command mapping.
                        if (remoteResponse.getData().getErrorCode() != null) {
                            showLoadingAndSendCommand(false);
                        } else {
                            // The default notification sound plays for known and unknown packet
                            // types alike. Any failure to get or play the ringtone is swallowed,
                            // so the state update still happens.
                            try {
                                Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
                                Ringtone r = RingtoneManager.getRingtone(getApplicationContext(), alarmSound);
                                r.play();
                            } catch (Exception e) {
                                e.getMessage();
                            }

                            final String pktType = remoteResponse.getPktType();
                            int commandCode = -1;
                            // Maps each known pktType to a local code. An unknown type keeps -1,
                            // matches no case in the second switch and changes nothing beyond the
                            // sound. Example: WINDOR gives 4, and case 4 sets stsWin to 1.
                            switch (pktType) {
                                case "STREXR":
                                    commandCode = 0;
                                    break;
                                case "SUNRCR":
                                    commandCode = 1;
                                    break;
                                case "SUNROR":
                                    commandCode = 2;
                                    break;
                                case "WINDCR":
                                    commandCode = 3;
                                    break;
                                case "WINDOR":
                                    commandCode = 4;
                                    break;
                                case "LMPFR":
                                    commandCode = 7;
                                    break;
                                case "STPER":
                                    commandCode = 8;
                                    break;
                                case "HZRDFR":
                                    commandCode = 9;
                                    break;
                                case "HZRDNR":
                                    commandCode = 10;
                                    break;
                                case "DORLR":
                                    commandCode = 5;
                                    break;
                                case "DORUR":
                                    commandCode = 6;
                                    break;
                            }

                            // Cases 0 to 4 write into readModel and push it to remoteFragmentW601.
                            // readModel must be non-null, so a status frame has to arrive before a
                            // command reply. Without remoteFragmentW601 these cases and case 8 are
                            // skipped.
                            if (remoteFragmentW601 == null && (commandCode <= 4 || commandCode == 8)) {
                                commandCode = -1;
                            }
                            switch (commandCode) {
                                case 0:
                                    // Only STREXR copies a value from the response. Cases 1 to 4
                                    // write a fixed 0 or 1 into readModel and then hand the same
                                    // object back to the fragment.
                                    readModel.setLatestRemoteEngineStart(remoteResponse.getLatestRemoteEngineStart());
                                    remoteFragmentW601.accept(readModel);
                                    break;
                                case 1:
                                    readModel.setSunRoof(0);
                                    remoteFragmentW601.accept(readModel);
                                    break;
                                case 2:
                                    readModel.setSunRoof(1);
                                    remoteFragmentW601.accept(readModel);
                                    break;
                                case 3:
                                    readModel.setStsWin(0);
                                    remoteFragmentW601.accept(readModel);
                                    break;
                                case 4:
                                    readModel.setStsWin(1);
                                    remoteFragmentW601.accept(readModel);
                                    break;
                                // Cases 5, 6, 7, 9 and 10 each post one runnable unconditionally,
                                // and a second one only when the non-W601 remoteFragment exists.
                                case 5:
                                    runOnUiThread(new RemoteActivityRunnable(this, 22));
                                    if (remoteFragment != null) {
                                        runOnUiThread(new RemoteActivityRunnable(this, 23));
                                    }
                                    break;
                                case 6:
                                    runOnUiThread(new RemoteActivityRunnable(this, 24));
                                    if (remoteFragment != null) {
                                        runOnUiThread(new RemoteActivityRunnable(this, 25));
                                    }
                                    break;
                                case 7:
                                    runOnUiThread(new RemoteActivityRunnable(this, 16));
                                    if (remoteFragment != null) {
                                        runOnUiThread(new RemoteActivityRunnable(this, 17));
                                    }
                                    break;
                                case 8:
                                    // STPER clears the fragment's startResponded, extensionRunning
                                    // and extensionAccepted flags and posts nothing.
                                    RemoteFragmentW601 w601Fragment = remoteFragmentW601;
                                    if (w601Fragment.startResponded) {
                                        w601Fragment.startResponded = false;
                                    }
                                    if (w601Fragment.extensionRunning) {
                                        w601Fragment.extensionRunning = false;
                                    }
                                    if (w601Fragment.extensionAccepted) {
                                        w601Fragment.extensionAccepted = false;
                                    }
                                    break;
                                case 9:
                                    runOnUiThread(new RemoteActivityRunnable(this, 14));
                                    if (remoteFragment != null) {
                                        runOnUiThread(new RemoteActivityRunnable(this, 15));
                                    }
                                    break;
                                case 10:
                                    runOnUiThread(new RemoteActivityRunnable(this, 26));
                                    if (remoteFragment != null) {
                                        runOnUiThread(new RemoteActivityRunnable(this, 27));
                                    }
                                    break;
                            }
                        }
                    }

                    // Runs for every non-zero pktStatus, after the branches above. FINDCARR posts
                    // RemoteResponseRunnable mode 0; any other type reports success=true only when
                    // remoteFragment exists.
                    if (remoteResponse.getPktType() != null && remoteResponse.getPktType().equals("FINDCARR")) {
                        runOnUiThread(new RemoteResponseRunnable(this, remoteResponse, 0));
                    } else if (remoteFragment != null) {
                        showLoadingAndSendCommand(true);
                    }
                }
            }
        } else {
            // A frame that does not parse posts runnable 18 and reports success=false.
            runOnUiThread(new RemoteActivityRunnable(this, 18));
            showLoadingAndSendCommand(false);
        }
    }

    /**
     * Allows two reconnect attempts: retryCount goes 0 to 1, then 1 to 2, and the third failure in
     * a row posts runnable 12 instead of connecting. The count is reset to 0 by onOpen,
     * onTextMessage and onClose. Because onClose resets it before calling here, a
     * close always gets a fresh reconnect attempt.
     */
    public final void retryConnection() {
        // Shared dialogs are dismissed and the timers cancelled before each attempt, so the
        // keep-alive stays stopped until onOpen starts a new one.
        if (!this.isFinishing()) {
            ScreenHelpers.dismissSharedDialogs(this);
        }
        this.cancelTimers();
        // The manager's reconnect is called on every path, including the path where no new connect
        // follows.
        WebSocketManager.getInstance().reconnect();
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
        if (this.retryCount < 2) {
            ++this.retryCount;
            this.connectSocket();
        } else {
            this.runOnUiThread(new RemoteActivityRunnable(this, 12));
        }
    }

    /**
     * Timer.cancel is final, so the keep-alive timer must be replaced, as onOpen does, before
     * anything is scheduled on it again. purge first drops cancelled tasks from its queue.
     */
    public final void cancelTimers() {
        if (this.keepAliveTimer != null) {
            this.keepAliveTimer.purge();
            this.keepAliveTimer.cancel();
        }
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
    }

    /**
     * Shows one alert at a time: while an earlier alert is still showing, the new title and
     * message are dropped, not queued.
     */
    public final void showAlertDialog(String title, String message) {
        Dialog currentDialog = this.alertDialog;
        if (currentDialog != null && currentDialog.isShowing()) {
            return;
        }
        this.alertDialog = new Dialog(this);
        this.alertDialog.setContentView(R.layout.layout_common_alert_dialog);
        TextView alertText = this.alertDialog.findViewById(R.id.tv_alert_text);
        TextView alertTitle = alertDialog.findViewById(R.id.tv_alert_text_date);
        TextView alertSubText = alertDialog.findViewById(R.id.tv_alert_sub_text);
        Button closeButton = alertDialog.findViewById(R.id.btn_common_alert_close);
        ImageView alertIcon = alertDialog.findViewById(R.id.iv_common_alert_failure_icon);
        // The cast assumes the icon sits in a ConstraintLayout; a vertical bias of 0.1 places it
        // near the top of its constrained range.
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams iconParams = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) alertIcon.getLayoutParams();
        iconParams.verticalBias = 0.1F;
        alertIcon.setLayoutParams(iconParams);
        // As a non-cancelable dialog, it ignores back presses and outside touches; the OK handler
        // (ClickHandler code 22), onPageSelected and onNetworkAvailable can still close it.
        alertDialog.setCancelable(false);
        // The title is compared with the service-mode string, ignoring case, to pick the
        // service-mode icon; every other title gets the info icon.
        if (title.equalsIgnoreCase(getResources().getString(R.string.text_string_service_mode))) {
            alertIcon.setBackgroundResource(R.drawable.ic_remote_service_mode);
        } else {
            alertIcon.setBackgroundResource(R.drawable.ic_info_dialog);
        }

        alertText.setVisibility(View.GONE);
        alertTitle.setText(title);
        alertSubText.setText(message);
        closeButton.setVisibility(View.VISIBLE);
        closeButton.setText(getString(R.string.ok));
        closeButton.setOnClickListener(new androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler(this, 22));
        // The transparent window background lets the layout's own background show in place of the
        // default dialog frame.
        Objects.requireNonNull(alertDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        alertDialog.show();
    }

    /**
     * Runs RemoteCommandResultTask with the success flag on the UI thread, so callers on any
     * thread can use it; runOnUiThread runs it at once when the caller is already on the UI
     * thread.
     */
    public final void showLoadingAndSendCommand(boolean success) {
        runOnUiThread(new RemoteCommandResultTask(this, success));
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float offset, int pixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        this.currentPage = position;
        // Returning to the read tab (page 0) closes the horizontal progress and any open alert;
        // errors from dismissing them are ignored.
        if (position == 0) {
            try {
                if (loadingDialog != null && !this.isFinishing()) {
                    loadingDialog.dismissHorizontalProgress();
                    if (alertDialog != null && alertDialog.isShowing()) {
                        alertDialog.dismiss();
                    }
                }
            } catch (Exception ignore) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remote);
        FragmentManager fm = getSupportFragmentManager();
        List<Fragment> fragments = fm.getFragments();
        Iterator<Fragment> iterator = fragments.iterator();

        // Drop fragments restored by the framework before adding fresh ones
        while (iterator.hasNext()) {
            Fragment fragment = iterator.next();
            androidx.fragment.app.FragmentTransaction fragmentTransaction = (fm.beginTransaction());
            fragmentTransaction.remove(fragment);
            fragmentTransaction.commitNow();
        }

        viewModel = (LogoutViewModel) (new androidx.lifecycle.ViewModelProvider(this)).get(LogoutViewModel.class);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Screen diagonal in inches
        screenSize = Math.sqrt(Math.pow(metrics.heightPixels / metrics.ydpi, 2.0) + Math.pow(metrics.widthPixels / metrics.xdpi, 2.0));
        // Reads vin, model and the command flags before the fragments are built, because the
        // fragment arguments below take those flag values.
        readIntentExtras(getIntent());

        TitleBarView titleBar = this.findViewById(R.id.title_Bar);
        loadingDialog = ProgressDialogCallback.getInstance();
        new Dialog(this);
        // Created here so that the wake-up methods, cancelTimers and onDestroy find non-null
        // objects even before the socket opens.
        this.timeoutHandler = new Handler();
        this.keepAliveTimer = new Timer();

        viewPager = this.findViewById(R.id.viewpager_remote);
        // W601 must match exactly, while Z101 matches ignoring case; a null model matches neither
        // and takes the else branch.
        if (this.getString(R.string.W601).equals(this.model) || this.getString(R.string.Z101).equalsIgnoreCase(this.model)) {

            readFragmentW601 = new ReadFragmentW601();
            remoteFragmentW601 = new RemoteFragmentW601();
            // One Bundle carries all seven command flags plus screen_size, and it is set on both
            // W601 fragments.
            Bundle args = new Bundle();
            args.putBoolean("forLampOffCommand", this.lampOffCommand);
            args.putBoolean("forSirenOnCommand", this.sirenOnCommand);
            args.putBoolean("forClimateControlCommand", this.climateControlCommand);
            args.putBoolean("forDoorUnlockCommand", this.doorUnlockCommand);
            args.putBoolean("forEngineStartCommand", this.engineStartCommand);
            args.putBoolean("forWindowsUpCommand", this.windowsUpCommand);
            args.putBoolean("forSetAmbienceCommand", this.setAmbienceCommand);
            args.putDouble("screen_size", this.screenSize);
            readFragmentW601.setArguments(args);
            remoteFragmentW601.setArguments(args);
            this.currentFragment = remoteFragmentW601;
            this.readFragmentBase = readFragmentW601;
            this.displayedReadFragment = readFragmentW601;
        } else {
            // Every other model gets ReadFragment and RemoteFragment, and only the lamp-off and
            // siren flags are passed on.
            readFragment = new ReadFragment();
            remoteFragment = new RemoteFragment();
            Bundle remoteArgs = new Bundle();
            remoteArgs.putBoolean("forLampOffCommand", lampOffCommand);
            remoteArgs.putBoolean("forSirenOnCommand", sirenOnCommand);
            remoteFragment.setArguments(remoteArgs);
            currentFragment = remoteFragment;
            readFragmentBase = readFragment;
            remoteFragmentBase = remoteFragment;
            displayedReadFragment = readFragment;
        }
        // The read tab is always index 0. Only the XUV300 and W601/Z101 models get a remote tab at
        // index 1; any other model, or a null model, shows just the read tab even though
        // remoteFragment was created.
        TabFragmentPagerAdapter tabFragmentPagerAdapter = new TabFragmentPagerAdapter(this.getSupportFragmentManager(), 1);
        // The model string is also stored in the static field AppConstants.selectedDate.
        AppConstants.selectedDate = this.model;
        if (this.model != null && this.getString(R.string.XUV300).equals(this.model)) {
            tabFragmentPagerAdapter.addFragment(this.readFragment, this.getString(R.string.read_text));
            tabFragmentPagerAdapter.addFragment(this.remoteFragment, this.getString(R.string.remote_text));
        } else if (this.model != null && (this.getString(R.string.W601).equals(this.model) || this.getString(R.string.Z101).equalsIgnoreCase(this.model))) {
            tabFragmentPagerAdapter.addFragment(readFragmentW601, this.getString(R.string.read_text));
            tabFragmentPagerAdapter.addFragment(remoteFragmentW601, "Remote");
        } else {
            tabFragmentPagerAdapter.addFragment(this.readFragment, this.getString(R.string.read_text));
        }

        this.viewPager.setAdapter(tabFragmentPagerAdapter);
        // Launching with any pending command flag opens tab 1 and starts the location check at
        // once.
        if (this.lampOffCommand || this.sirenOnCommand || this.setAmbienceCommand ||
                this.climateControlCommand || this.doorUnlockCommand ||
                this.engineStartCommand || this.windowsUpCommand) {
            this.viewPager.setCurrentItem(1);
            requestLocationAccess();
        }

        // The listener is registered only now, so the earlier setCurrentItem(1) is not reported to
        // onPageSelected.
        this.viewPager.addOnPageChangeListener(this);
        titleBar.setRvdTitle(this.getString(R.string.read_title));
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The timers stop and the session is marked inactive before runnable 3; onDestroy runs on
        // the UI thread, so runOnUiThread executes that runnable at once.
        Timer timer = this.keepAliveTimer;
        if (timer != null) {
            timer.cancel();
        }
        CountDownTimer timer1 = this.countDownTimer;
        if (timer1 != null) {
            timer1.cancel();
        }
        this.sessionActive = false;
        runOnUiThread(new RemoteActivityRunnable(this, 3));
        Handler handler = this.timeoutHandler;
        if (handler != null) {
            // Removing all callbacks and messages, not just timeoutRunnable, also drops any other
            // task posted on timeoutHandler.
            handler.removeCallbacksAndMessages(null);
        }
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
        WebSocketManager.getInstance().reconnect();
        // Unregisters every listener that fetchLastKnownLocation added.
        stopLocationUpdates((LocationManager) getSystemService(Context.LOCATION_SERVICE));
    }

    private void stopLocationUpdates(LocationManager locationManager) {
        // Removes each tracked listener from the given manager and then empties the list, so a
        // second call does nothing and a later fetch starts with no listeners.
        for (AdLocationListener listener : locationListeners) {
            locationManager.removeUpdates(listener);
        }
        locationListeners.clear();
    }

    @Override
    public void onLocationCheck(View view) {
        // The tapped view is kept until fetchLastKnownLocation runs, either directly from
        // requestLocationAccess or later through onPermissionGranted.
        pendingView = view;
        requestLocationAccess();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The reset comes first because readIntentExtras assigns a flag only when its extra is
        // present; without it, a lamp-off from an earlier intent would fire again. The other
        // command flags are not reset, and vin and model become null if the new intent lacks them.
        lampOffCommand = false;
        readIntentExtras(intent);
        if (viewPager != null) {
            // On the remote tab the pending lamp-off is sent at once; on the read tab the pager
            // first moves to the remote tab. Both branches need the W601 fragment.
            if (lampOffCommand && currentPage == 1 && remoteFragmentW601 != null) {
                remoteFragmentW601.lampOffPending = lampOffCommand;
                remoteFragmentW601.sendPendingLampOff();
            }

            if (lampOffCommand && currentPage == 0 && remoteFragmentW601 != null) {
                viewPager.setCurrentItem(1);
                remoteFragmentW601.lampOffPending = lampOffCommand;
                remoteFragmentW601.sendPendingLampOff();
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
        // Connects only when no session is live, so passing through onStart again with the socket
        // still open does not start a second connection.
        if (!this.sessionActive) {
            this.connectSocket();
        }

    }

    public final void connectSocket() {
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
        // W601 and Z101 models connect straight to the socket; every other model first verifies
        // the access token.
        if (this.model != null && (this.getString(R.string.W601).equals(this.model) || this.getString(R.string.Z101).equalsIgnoreCase(this.model))) {
            if (!this.isFinishing()) {
                ScreenHelpers.dismissSharedDialogs(this);
            }

            // Registers this activity as the singleton manager's status and message listener
            // before connecting, so that onOpen, onClose and onTextMessage arrive here.
            WebSocketManager.getInstance().statusCallbacks = this;
            WebSocketManager.getInstance().listener = this;
            URI uri = null;

            try {
                // The endpoint is REMOTE_SERVICE_URL with the VIN appended, which makes the
                // connection specific to one vehicle.
                uri = new URI(WebSocketManager.REMOTE_SERVICE_URL + this.vin);
                uri.toString();
            } catch (URISyntaxException e) {
                e.getMessage();
            }

            this.runOnUiThread(new RemoteActivityRunnable(this, 1));
            WebSocketManager.getInstance().connect(uri);
        } else {
            this.runOnUiThread(new RemoteActivityRunnable(this, 2));
            // Posts runnable 2, then asks the API client to verify the stored access token,
            // passing this activity as the callback.
            LogoutViewModel viewModel = this.viewModel;
            MahindraApplication application = MahindraApplication.getInstance();
            String accessToken = application.getAccessToken();
            ((ApiClient) viewModel.binding.target).verifyJwtToken(accessToken, this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();

        // Only delayHandler is cleared here; the socket, the timers and timeoutHandler keep
        // running until onDestroy.
        if (delayHandler != null) {
            delayHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public final void onSuccess() {
        // Opens the same per-VIN socket as the W601 branch of connectSocket, without the model
        // test. Before that it posts RemoteFragmentRunnable 3 and closes
        // ScreenHelpers.callerDialog if it is showing, and RemoteFragmentRunnable 4 is posted just
        // before connect.
        this.runOnUiThread(new RemoteFragmentRunnable(this, 3));
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
        if (!this.isFinishing()) {
            try {
                if (!this.isFinishing() && ScreenHelpers.callerDialog != null && ScreenHelpers.callerDialog.isShowing()) {
                    ScreenHelpers.callerDialog.dismiss();
                }
            } catch (Exception ignore) {

            }
        }

        WebSocketManager.getInstance().statusCallbacks = this;
        WebSocketManager.getInstance().listener = this;
        URI uri = null;

        try {
            uri = new URI(WebSocketManager.REMOTE_SERVICE_URL + this.vin);
            uri.toString();
        } catch (URISyntaxException e) {
            e.getMessage();
        }

        this.runOnUiThread(new RemoteFragmentRunnable(this, 4));
        WebSocketManager.getInstance().connect(uri);
    }

    @Override
    public final void onUserInteraction() {
        super.onUserInteraction();
        RemoteFragmentW601 fragment = this.idleFragment;
        // Any touch or key press on the remote tab of a W601 screen restarts idleFragment's
        // refresh timer. The old Timer is cancelled, and a new one runs DelayedActionTask code 2
        // after 300000 ms (5 minutes) and every 5 minutes after that.
        if (fragment != null && remoteFragmentW601 != null && currentPage == 1) {
            Timer timer = fragment.refreshTimer;
            // Restart the inactivity timeout on every interaction
            if (timer != null) {
                timer.cancel();
                fragment.refreshTimer.purge();
                fragment.refreshTimer = null;
                fragment.refreshTimer = new Timer();
                fragment.refreshTimer.schedule(new DelayedActionTask(fragment, 2), 300000L, 300000L);
            }
        }
    }

    @Override
    public final void onReconnect() {
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
    }

    public final void onNetworkLost() {
        this.dismissLoading();
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
        // The socket is not closed here; the flag lets onNetworkAvailable reconnect when the
        // network returns.
        this.reconnectPending = true;
        this.cancelTimers();
    }

    /**
     * Matches string errors ignoring case: an expired JWT requests a new token with the refresh
     * token, an invalid refresh token clears the session and restarts at login, and other errors
     * are shown as a message. Runnable 19 is posted first in every case.
     */
    @Override
    public final void onFailure(String error) {
        runOnUiThread(new RemoteActivityRunnable(this, 19));

        if (error != null && error.equalsIgnoreCase("JWT_Token_Expired")) {
            runOnUiThread(new RemoteActivityRunnable(this, 29));
            LogoutViewModel viewModel = this.viewModel;
            MahindraApplication application = MahindraApplication.getInstance();
            String refreshToken = application.getRefreshToken();
            ((ApiClient) viewModel.binding.target).generateNewToken(refreshToken, this);
        } else if (error != null && error.equalsIgnoreCase("REFRESH_TOKEN_INVALID")) {
            ScreenHelpers.clearSession(this);
            Intent loginIntent = new Intent(this, LoginSignActivity.class);
            // NEW_TASK together with CLEAR_TASK empties the task, so Back cannot return to this
            // screen; finish also ends this instance.
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            this.startActivity(loginIntent);
            this.finish();
        } else if (this.isFinishing() || error == null || !error.equalsIgnoreCase("logout_on_forbidden_error")) {
            if (!this.isFinishing()) {
                ArrayList errorParts = okhttp3.internal.platform.SharedHelpers.errorMessages(error);
                // SharedHelpers.errorMessages splits the error. Exactly two parts are joined and
                // shown with message type 6; any other count shows type 1 with empty text.
                if (errorParts.size() == 2) {
                    ScreenHelpers.showMessage(this, (String) errorParts.get(0) + (String) errorParts.get(1), false, 6);
                } else {
                    ScreenHelpers.showMessage(this, "", false, 1);
                }
            }
        } else if (MahindraApplication.getInstance().stateListener != null) {
            ((BaseActivity) MahindraApplication.getInstance().stateListener).refreshAccessRequests();
        }

    }

    @Override
    public final void onFailure() {
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
        // Unlike onClose, this keeps retryCount, so failures with no open or text frame between
        // them use up the two retries, and the next one posts runnable 12.
        this.cancelTimers();
        this.sessionActive = false;
        this.runOnUiThread(new RemoteActivityRunnable(this, 5));
        WebSocketManager.getInstance().reconnect();
        this.retryConnection();
    }

    @Override
    public final void onPing() {
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
    }

    public final void onNetworkAvailable() {
        // Any open alert is dismissed on every call. A reconnect happens only if onNetworkLost set
        // the flag and no session is live, and the flag is cleared first so a repeated event does
        // not connect again.
        if (alertDialog != null) alertDialog.dismiss();
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
        if (!this.sessionActive && this.reconnectPending) {
            this.reconnectPending = false;
            if (!this.isFinishing()) {
                ScreenHelpers.dismissSharedDialogs(this);
            }

            this.connectSocket();
        }

    }

    /**
     * Any text frame marks the session live and resets retryCount, even one that reports closure.
     * Frames containing smsFailed are dropped, frames containing closed post runnables 6 and 7 and
     * reconnect, and the rest are parsed as JSON.
     */
    @Override
    public final void onTextMessage(String message) {
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
        this.sessionActive = true;
        this.retryCount = 0;
        if (!message.contains("smsFailed")) {
            // This is a substring test on the raw text, made before JSON parsing, so the word
            // closed anywhere in a frame triggers a reconnect.
            if (message.contains("closed")) {
                this.runOnUiThread(new RemoteActivityRunnable(this, 6));
                this.runOnUiThread(new RemoteActivityRunnable(this, 7));
                this.retryConnection();
            } else {
                try {
                    JSONObject json = new JSONObject(message);
                    // Acknowledgement frames go to handleRemoteResponse only for the XUV300, W601
                    // and Z101 models; they are never parsed as status frames, so for other models
                    // they are dropped.
                    if (json.has("acknowledgement")) {
                        if (this.model != null && (this.getString(R.string.XUV300).equals(this.model) || (this.getString(R.string.W601).equals(this.model) || this.getString(R.string.Z101).equalsIgnoreCase(this.model)))) {
                            this.handleRemoteResponse(message);
                        }
                        return;
                    }

                    // Without a model, status frames are ignored and readModel keeps its previous
                    // value.
                    if(model == null) {
                        return;
                    }

                    ReadModel parsedModel = null;
                    // A Gson failure leaves parsedModel null, and readModel is still overwritten
                    // with that value before runnable 28 is posted.
                    try {
                        parsedModel = (ReadModel) new Gson().fromJson(message, ReadModel.class);
                        parsedModel.toString();
                    } catch (Exception ex) {
                        ex.toString();

                    }
                    readModel = parsedModel;
                    runOnUiThread(new RemoteActivityRunnable(this, 28));

                } catch (Exception ex) {
                    // Text that is not valid JSON closes the circular loading dialog and is
                    // otherwise ignored.
                    dismissLoading();
                    ex.getMessage();
                    ex.getMessage();
                }
            }
        }
    }

    @Override
    public final void onClose() {
        // Marks the session inactive and stops the keep-alive before posting runnables 8 and 10
        // and starting a reconnect attempt.
        this.retryCount = 0;
        this.sessionActive = false;
        this.cancelTimers();
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
        this.runOnUiThread(new RemoteActivityRunnable(this, 8));
        this.runOnUiThread(new RemoteActivityRunnable(this, 10));
        WebSocketManager.getInstance().reconnect();
        this.retryConnection();
    }

    @Override
    public final void onBinaryMessage(byte[] data) {
        // Each binary frame cancels the countdown timer.
        String response = new String(data, StandardCharsets.UTF_8);
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

    }

    @Override
    public final void onOpen() {
        // Posts runnable 4, marks the session live, resets retryCount and starts a keep-alive that
        // runs DelayedActionTask code 1 immediately and then every 20000 ms (20 seconds).
        this.runOnUiThread(new RemoteActivityRunnable(this, 4));
        this.sessionActive = true;
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
        this.retryCount = 0;
        // Cancelling first keeps two keep-alive timers from running side by side after the socket
        // reopens.
        this.cancelTimers();
        this.keepAliveTimer = new Timer();

        try {
            this.keepAliveTimer.scheduleAtFixedRate(new DelayedActionTask(this, 1), 0L, 20000L);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        // 0x2c is 44, the request code that requestLocationAccess and fetchLastKnownLocation pass
        // to requestPermissionsWithRationale, so only that location grant triggers a fetch.
        if (requestCode == 0x2c) {
            fetchLastKnownLocation(this);
        }
    }

    public final void requestLocationAccess() {
        // With GPS on, both fine and coarse permission must be granted before fetching; otherwise
        // both are requested with code 44, and the fetch waits for onPermissionGranted. With GPS
        // off, no fetch happens here.
        if (LocationUtils.isGpsEnabled(this)) {
            int fineLocationPermissionCheck = checkSelfPermission(ACCESS_FINE_LOCATION);
            int coarseLocationPermissionCheck = checkSelfPermission(ACCESS_COARSE_LOCATION);

            if (fineLocationPermissionCheck == PackageManager.PERMISSION_GRANTED && coarseLocationPermissionCheck == PackageManager.PERMISSION_GRANTED) {
                fetchLastKnownLocation(this);
            } else {
                String[] permissions = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
                requestPermissionsWithRationale(permissions, R.string.location_permission, 44);
            }
        } else {
            // A high-accuracy request with a 3000 ms interval is sent to the Play services
            // settings client, and its success and failure listeners handle what follows.
            LocationRequest locationRequest = LocationRequest.create()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(3000);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest);

            Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
                    .checkLocationSettings(builder.build());
            task.addOnSuccessListener(this, new com.google.firebase.remoteconfig.LocationSettingsSuccessListener(5));
            task.addOnFailureListener(this, new MultiCallback(this, 0));
        }
    }

    public final void fetchLastKnownLocation(Context mContext) {
        Location currentKnowLocation = null;
        LocationManager mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);

        // Earlier listeners are removed first, so repeated checks never stack registrations. Each
        // enabled provider then gets a fresh listener, and the last known fix found is copied into
        // latitude and longitude.
        stopLocationUpdates(mLocationManager);
        List<String> providers = mLocationManager.getProviders(true);
        for (String provider : providers) {
            final int fineLocationPermissionCheckAct = checkSelfPermission(ACCESS_FINE_LOCATION);
            final int coarseLocationPermissionCheckAct = checkSelfPermission(ACCESS_COARSE_LOCATION);

            // The request is made here only when both permissions are missing, so either one alone
            // is enough to register; requestLocationAccess instead requires both. With both
            // missing, the request repeats once per provider.
            if (!(fineLocationPermissionCheckAct == PackageManager.PERMISSION_GRANTED) && !(coarseLocationPermissionCheckAct == PackageManager.PERMISSION_GRANTED)) {
                String[] permissions = {ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION};
                requestPermissionsWithRationale(permissions, R.string.location_permission, 44);
            } else {
                AdLocationListener listener = new AdLocationListener(RemoteActivity.this, 4);
                locationListeners.add(listener);
                // Asks for updates every 1000 ms with no minimum distance; each provider gets its
                // own listener, tracked for later removal.
                mLocationManager.requestLocationUpdates(provider, 1000, 0f, listener);
                Location l = mLocationManager.getLastKnownLocation(provider);
                // Each provider with a known fix overwrites the coordinates, so the last one in
                // getProviders order wins. For example, gps then network, both with fixes, leaves
                // the network values.
                if (l != null) {
                    currentKnowLocation = l;
                    latitude = currentKnowLocation.getLatitude();
                    longitude = currentKnowLocation.getLongitude();
                }
            }
        }

        // Run the remote command whose button triggered the location check
        View view = this.pendingView;
        // A non-null pendingView dereferences remoteFragmentW601 at once, so it needs the
        // W601/Z101 path. The read_model argument comes from the fragment, and command ids go into
        // the same bundle after setArguments, just before the sheet is shown.
        if (view != null) {
            RemoteFragmentW601 fragment = remoteFragmentW601;
            RemoteCommandBottomSheet sheet = new RemoteCommandBottomSheet();
            Bundle bundle = new Bundle();
            bundle.putParcelable("read_model", fragment.readModel);
            sheet.setArguments(bundle);
            // Lock, hazard, headlamp, sunroof and window open the bottom sheet with that view id
            // as remote_command. Horn and stop-engine send command codes 24 and 29 directly, and
            // climate settings opens its own screen.
            switch (view.getId()) {
                case R.id.iv_central_lock_w601:
                    bundle.putInt("remote_command", R.id.iv_central_lock_w601);
                    sheet.show(fragment.getParentFragmentManager(), "remote_w601");
                    break;
                case R.id.iv_climate_settings_w601:
                    fragment.openClimateSettings();
                    break;
                case R.id.iv_hazard_w601:
                    bundle.putInt("remote_command", R.id.iv_hazard_w601);
                    sheet.show(fragment.getParentFragmentManager(), "remote_w601");
                    break;
                case R.id.iv_headlamp_w601:
                    bundle.putInt("remote_command", R.id.iv_headlamp_w601);
                    sheet.show(fragment.getParentFragmentManager(), "remote_w601");
                    break;
                case R.id.iv_horn_w601:
                    fragment.requestCommand(24);
                    break;
                case R.id.iv_start_engine_w601:
                    // Start-engine acts only on an idle engine with climate data present: saved
                    // settings send command 30; otherwise the climate screen opens in mode 1. With
                    // no climate data, nothing happens.
                    if (fragment.engineIdle) {
                        ClimateControlDatamodel climateData = MahindraApplication.getInstance().climateControlData;
                        if (climateData != null) {
                            if (climateData.isSaved()) {
                                fragment.requestCommand(30);
                                break;
                            }
                            Fragment climateFragment = new ClimateSettingsFragment();
                            Bundle climateArgs = new Bundle();
                            ReadModel model = fragment.readModel;
                            // Defroster values are passed only when the read model has both front
                            // and rear states; if either is missing, the climate screen gets
                            // neither.
                            if (model != null && model.getFrontDefrostSts() != null && fragment.readModel.getRearDefrostSts() != null) {
                                climateArgs.putInt("front_defroster_value", fragment.readModel.getFrontDefrostSts());
                                climateArgs.putInt("rear_defroster_value", fragment.readModel.getRearDefrostSts());
                            }
                            climateArgs.putInt("REMOTE_CLIMATE_SETTING", 1);
                            climateFragment.setArguments(climateArgs);
                            FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
                            androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                            transaction.add(R.id.frame_climate_control, climateFragment, "climate");
                            transaction.addToBackStack(null);
                            transaction.commit();
                        }
                    }
                    break;
                case R.id.iv_stop_engine_w601:
                    fragment.requestCommand(29);
                    break;
                case R.id.iv_sunroof_w601:
                    bundle.putInt("remote_command", R.id.iv_sunroof_w601);
                    sheet.show(fragment.getParentFragmentManager(), "remote_w601");
                    break;
                case R.id.iv_window_w601:
                    bundle.putInt("remote_command", R.id.iv_window_w601);
                    sheet.show(fragment.getParentFragmentManager(), "remote_w601");
                    break;
                case R.id.refresh_click:
                    // Refresh works only while CommonHelper.currentIndex is 0.
                    if (CommonHelper.currentIndex == 0) {
                        View refreshView = fragment.refreshSessionLayout;
                        if (refreshView != null) {
                            refreshView.setVisibility(View.INVISIBLE);
                        }
                        int refreshCount = fragment.refreshCount;
                        // Starting from refreshCount 0, taps raise it to 1, 2 and 3, and each tap
                        // sends a wake-up. On reaching 3, refreshLocked is set and
                        // DelayedRefreshTask code 0 is posted for 900000 ms (15 minutes).
                        // startSmsWakeup also sets currentIndex to 1, so further taps are ignored
                        // until it is 0 again.
                        if (refreshCount <= 3 && !fragment.refreshLocked) {
                            fragment.refreshCount = refreshCount + 1;
                            ((RemoteActivity) fragment.activityListener).startSmsWakeup();
                            if (fragment.refreshCount == 3) {
                                fragment.refreshLocked = true;
                                DelayedRefreshTask unlockTask = new DelayedRefreshTask(fragment, 0);
                                fragment.uiHandler.postDelayed(unlockTask, 900000L);
                            }
                        }
                    }
                    break;
                // Extend opens the climate screen in mode 3 with the current read model instead of
                // sending a command.
                case R.id.tv_extend: {
                    Fragment climateFragment = new ClimateSettingsFragment();
                    Bundle climateArgs = new Bundle();
                    climateArgs.putInt("REMOTE_CLIMATE_SETTING", 3);
                    climateArgs.putParcelable("read_model", fragment.readModel);
                    climateFragment.setArguments(climateArgs);
                    FragmentManager supportFragmentManager = fragment.getActivity().getSupportFragmentManager();
                    androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.add(R.id.frame_climate_control, climateFragment, "climate");
                    transaction.addToBackStack(null);
                    transaction.commit();
                    break;
                }
                default:
                    break;
            }
        }
    }

    public final void dismissLoading() {
        // Closes only the circular progress, and only when the dialog reports it is showing and
        // the activity is not finishing.
        if (!isFinishing() && loadingDialog != null && loadingDialog.showing) {
            loadingDialog.dismissCircularProgress();
        }
    }

    /**
     * Same wake-up sequence as startSmsWakeup, for the non-W601 remoteFragment, which must be
     * non-null. It does not set CommonHelper.currentIndex.
     */
    public final void startSmsWakeupFromCommand() {
        smsPending = false;
        commandType = "SMS";
        // As in startSmsWakeup, the request is sent before the finishing check; here the follow-up
        // and the 2-minute timeout are RemoteFragmentRunnable codes 0 and 1.
        WebSocketManager.getInstance().sendText("{\"reqWkpSms\":\"1\"}");
        remoteFragment.showStatusText(getResources().getString(R.string.text_string_enabling_device));
        Pattern pattern = CommonHelper.notAllSameDigitPattern;
        if (!isFinishing()) {
            loadingDialog.showHorizontalProgress(this);
            delayHandler = new Handler();
            delayHandler.postDelayed(new RemoteFragmentRunnable(this, 0), 100);
            timeoutRunnable = new RemoteFragmentRunnable(this, 1);
            timeoutHandler.postDelayed(timeoutRunnable, 120000);
        }
    }

    public final void readIntentExtras(Intent intent) {
        // vin and model are always overwritten and become null when absent; each command flag
        // changes only when its extra is present, so a missing extra keeps the earlier value.
        vin = intent.getStringExtra("vin");
        model = intent.getStringExtra("model");
        if (intent.hasExtra("forLampOffCommand"))
            lampOffCommand = intent.getBooleanExtra("forLampOffCommand", false);
        if (intent.hasExtra("forSirenOnCommand"))
            sirenOnCommand = intent.getBooleanExtra("forSirenOnCommand", false);
        if (intent.hasExtra("forSetAmbienceCommand"))
            setAmbienceCommand = intent.getBooleanExtra("forSetAmbienceCommand", false);
        if (intent.hasExtra("forEngineStartCommand"))
            engineStartCommand = intent.getBooleanExtra("forEngineStartCommand", false);
        if (intent.hasExtra("forClimateControlCommand"))
            climateControlCommand = intent.getBooleanExtra("forClimateControlCommand", false);
        if (intent.hasExtra("forWindowsUpCommand"))
            windowsUpCommand = intent.getBooleanExtra("forWindowsUpCommand", false);
        if (intent.hasExtra("forDoorUnlockCommand"))
            doorUnlockCommand = intent.getBooleanExtra("forDoorUnlockCommand", false);

    }
}
