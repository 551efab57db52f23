package com.google.android.material.internal;

import com.torvirel.adrenox.remote.activities.RemoteActivity;
import com.torvirel.bluesensepluscv.R;

/**
 * Posted by RemoteActivity.showLoadingAndSendCommand when the car has answered a remote command:
 * the command progress closes and, for a command carried out, the remote screen shows its success
 * result.
 */
public final class RemoteCommandResultTask implements Runnable {
    public final RemoteActivity activity;
    public final boolean success;

    public RemoteCommandResultTask(RemoteActivity activity, boolean success) {
        this.activity = activity;
        this.success = success;
    }

    @Override
    public void run() {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismissHorizontalProgress();
        }
        if (success && activity.remoteFragment != null && !activity.isFinishing()) {
            activity.remoteFragment.showCommandResult(activity.getString(R.string.text_string_command_success), true);
        }
    }
}
