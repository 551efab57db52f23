/*
 * Carries out one UI reaction on a RemoteActivity, chosen by the integer code fixed at
 * construction. The reactions include showing or hiding loaders, reporting errors, forwarding
 * lock, hazard and park-lamp results to fragments, and distributing a freshly read vehicle model.
 * Many codes share one reaction, so a caller only picks the right code. Several branches read and
 * write activity state: smsPending, responseReceived, commandType, model and readModel. One branch
 * also resets the static CommonHelper.currentIndex. The outcome of a given code therefore depends
 * on which earlier runnables have already changed that state.
 */
package com.torvirel.adrenox.remote.activities;

import com.torvirel.adrenox.common.utils.CommonHelper;
import com.torvirel.adrenox.remote.fragments.RemoteFragment;
import com.torvirel.adrenox.remote.interfaces.ReadModelListener;
import com.torvirel.adrenox.remote.interfaces.ReadModelSink;
import com.torvirel.adrenox.remote.interfaces.RemoteCommandCallbacks;
import com.torvirel.bluesensepluscv.R;

public final class RemoteActivityRunnable implements Runnable {
    /**
     * Selects the branch in run; any value outside 0 to 28 falls through to the default, which
     * shows the loader.
     */
    public final int action;
    public final RemoteActivity activity;

    public RemoteActivityRunnable(final RemoteActivity actvt, final int n) {
        super();
        this.action = n;
        this.activity = actvt;
    }
   @Override
    public final void run() {
        final RemoteActivity remoteActivity = this.activity;

        // Codes 3, 4, 6, 8 and 20 each only dismiss the loading dialog. Codes 7, 10, 13, 18 and 21
        // each only dismiss the horizontal progress.
        switch (action) {
            case 0:
                remoteActivity.remoteFragmentW601.showError(remoteActivity.getResources().getString(R.string.text_string_enabling_device));
                break;
            case 1:
                remoteActivity.showLoader();
                break;
            case 2:
                remoteActivity.hideLoader();
                break;
            case 3:
                remoteActivity.dismissLoading();
                break;
            case 4:
                remoteActivity.dismissLoading();
                break;
            case 5:
                remoteActivity.dismissLoading();
                remoteActivity.loadingDialog.dismissHorizontalProgress();
                break;
            case 6:
                remoteActivity.dismissLoading();
                break;
            case 7:
                remoteActivity.loadingDialog.dismissHorizontalProgress();
                break;
            case 8:
                remoteActivity.dismissLoading();
                break;
            case 9:
                // While an SMS command is pending (smsPending, set in case 28), the failure is not
                // shown and only the progress is dismissed. Both paths reset the static
                // CommonHelper.currentIndex to 0.
                if (!remoteActivity.smsPending) {
                    remoteActivity.loadingDialog.dismissHorizontalProgress();
                    // The error dialog is skipped while the activity is finishing, but the refresh
                    // layout is still made visible.
                    if (!remoteActivity.isFinishing()) {
                        remoteActivity.remoteFragmentW601.showError(remoteActivity.getResources().getString(R.string.error_in_execution));
                    }
                    remoteActivity.remoteFragmentW601.showRefreshLayout();
                } else {
                    remoteActivity.loadingDialog.dismissHorizontalProgress();
                }
                CommonHelper.currentIndex = 0;
                break;
            case 10:
                remoteActivity.loadingDialog.dismissHorizontalProgress();
                break;
            case 11:
                // The error status is reported only if no response has arrived yet. Once
                // responseReceived is true, only the progress is dismissed.
                if (!remoteActivity.responseReceived) {
                    remoteActivity.loadingDialog.dismissHorizontalProgress();
                    remoteActivity.remoteFragment.showStatusText(remoteActivity.getResources().getString(R.string.text_error_status));
                    // The delayed status reset is scheduled only when a model is known and differs
                    // from the model string compared here. A null model or a null remoteFragment
                    // skips it.
                    if (remoteActivity.model != null && !remoteActivity.getString(R.string.XUV500).equals(remoteActivity.model)) {
                        RemoteFragment remoteFragment = remoteActivity.remoteFragment;
                        if (remoteFragment != null) {
                            remoteFragment.scheduleStatusReset();
                        }
                    }
                } else {
                    remoteActivity.loadingDialog.dismissHorizontalProgress();
                }
                break;
            case 12: {
                remoteActivity.dismissLoading();
                remoteActivity.loadingDialog.dismissHorizontalProgress();
                // The message has empty text and is shown only if the activity is still alive and
                // the network is reachable.
                if (!remoteActivity.isFinishing() && CommonHelper.isNetworkAvailable(remoteActivity)) {
                    android.support.v4.media.session.ScreenHelpers.showMessage(remoteActivity, "", false, 1);
                }
                break;
            }
            case 13:
                remoteActivity.loadingDialog.dismissHorizontalProgress();
                break;
            // Codes 14, 16, 22, 24 and 26 cast displayedReadFragment to RemoteCommandCallbacks, so
            // that fragment must implement it or a ClassCastException is thrown. The next odd code
            // (15, 17, 23, 25, 27) calls the same callback on remoteFragmentBase instead.
            case 14:
                ((RemoteCommandCallbacks) remoteActivity.displayedReadFragment).onHazardOff();
                break;
            case 15:
                remoteActivity.remoteFragmentBase.onHazardOff();
                break;
            case 16:
                ((RemoteCommandCallbacks) remoteActivity.displayedReadFragment).onParkLampOff();
                break;
            case 17:
                remoteActivity.remoteFragmentBase.onParkLampOff();
                break;
            case 18:
                remoteActivity.loadingDialog.dismissHorizontalProgress();
                break;
            case 19:
                remoteActivity.hideLoader();
                break;
            case 20:
                remoteActivity.dismissLoading();
                break;
            case 21:
                remoteActivity.loadingDialog.dismissHorizontalProgress();
                break;
            case 22:
                ((RemoteCommandCallbacks) remoteActivity.displayedReadFragment).onDoorLocked();
                break;
            case 23:
                remoteActivity.remoteFragmentBase.onDoorLocked();
                break;
            case 24:
                ((RemoteCommandCallbacks) remoteActivity.displayedReadFragment).onDoorUnlocked();
                break;
            case 25:
                remoteActivity.remoteFragmentBase.onDoorUnlocked();
                break;
            case 26:
                ((RemoteCommandCallbacks) remoteActivity.displayedReadFragment).onHazardOn();
                break;
            case 27:
                remoteActivity.remoteFragmentBase.onHazardOn();
                break;
            case 28:
                // A null readModel makes case 28 do nothing. Otherwise readFragmentBase is always
                // notified, and for the three listed models the SMS handling and the
                // currentFragment hand-off happen first.
                if (remoteActivity.readModel != null) {
                    if (remoteActivity.model != null && (remoteActivity.getString(R.string.XUV300).equals(remoteActivity.model) || remoteActivity.getString(R.string.W601).equals(remoteActivity.model) || remoteActivity.getString(R.string.Z101).equalsIgnoreCase(remoteActivity.model))) {
                        // Connected and ignition must both equal 1, and wkpsrc must contain the
                        // wkpsrc_msg text. Each null field fails the check before it would be
                        // unboxed.
                        if (remoteActivity.readModel.getConnected() != null && remoteActivity.readModel.getConnected() == 1 && remoteActivity.readModel.getIgnition() != null && remoteActivity.readModel.getIgnition() == 1 && remoteActivity.readModel.getWkpsrc() != null && remoteActivity.readModel.getWkpsrc().contains(remoteActivity.getString(R.string.wkpsrc_msg))) {
                            final String commandType;
                            // The SMS command is consumed: commandType becomes "" and smsPending
                            // is set. This makes case 9 here and code 1 in RemoteFragmentRunnable
                            // suppress their error display later.
                            if ((commandType = remoteActivity.commandType) != null && commandType.equalsIgnoreCase("SMS")) {
                                remoteActivity.commandType = "";
                                remoteActivity.smsPending = true;
                                remoteActivity.loadingDialog.dismissHorizontalProgress();
                                // The first listed model shows the waiting state on
                                // remoteFragment; the W601 and Z101 models hide the W601
                                // fragment's refresh layout instead.
                                if (remoteActivity.getString(R.string.XUV300).equals(remoteActivity.model)) {
                                    remoteActivity.remoteFragment.showWaitingState();
                                } else {
                                    remoteActivity.remoteFragmentW601.hideRefreshLayout();
                                }
                            }
                        }
                        // W601 clears the pending SMS state with an SMS command pending; Z101 only while connected with an SMS command pending
                        boolean clearSmsState = remoteActivity.getString(R.string.W601).equals(remoteActivity.model);
                        // For W601, the initial true is replaced by whether commandType is SMS;
                        // for Z101 that test applies only when connected is 1, and for the other
                        // model the flag stays false. If the block above already set commandType
                        // to "", the result is false, so the SMS state is cleared at most once per
                        // run.
                        if (clearSmsState || (remoteActivity.getString(R.string.Z101).equalsIgnoreCase(remoteActivity.model)
                                && remoteActivity.readModel.getConnected() != null && remoteActivity.readModel.getConnected() == 1)) {
                            final String commandType2 = remoteActivity.commandType;
                            clearSmsState = commandType2 != null && commandType2.equalsIgnoreCase("SMS");
                        }
                        // After this, currentFragment, cast to ReadModelSink, gets the read model
                        // for these three models. readFragmentBase, cast to ReadModelListener,
                        // gets it for every model, so both fragments must implement those
                        // interfaces.
                        if (clearSmsState) {
                            remoteActivity.commandType = "";
                            remoteActivity.smsPending = true;
                            remoteActivity.loadingDialog.dismissHorizontalProgress();
                            remoteActivity.remoteFragmentW601.hideRefreshLayout();
                        }
                        ((ReadModelSink) remoteActivity.currentFragment).accept(remoteActivity.readModel);
                    }
                    ((ReadModelListener) remoteActivity.readFragmentBase).onModelRead(remoteActivity.readModel);
                }
                break;
            default: {
                // Unknown codes show the loader, the same reaction as code 1.
                remoteActivity.showLoader();
                break;
            }
        }
    }

}
