/*
 * Carries out one of four status reactions on a RemoteActivity, chosen by the integer code given
 * at construction, and shows the loader for any other code. The error branches check the
 * smsPending and responseReceived flags that RemoteActivityRunnable sets. With those flags set,
 * only the progress is dismissed and no error is shown. The error branches also check that the
 * target fragment is still attached before touching its views or posting work to its handler.
 */
package com.torvirel.adrenox.remote.activities;

import android.view.View;

import com.torvirel.adrenox.remote.fragments.RemoteFragment;
import com.torvirel.adrenox.remote.fragments.RemoteFragmentW601;
import com.torvirel.adrenox.remote.fragments.DelayedRefreshTask;
import com.torvirel.bluesensepluscv.R;

public final class RemoteFragmentRunnable implements Runnable {
    public final int action;
    public final RemoteActivity activity;

    public RemoteFragmentRunnable(final RemoteActivity actvt, final int n) {
        super();
        this.action = n;
        this.activity = actvt;
    }

    @Override
    public final void run() {
        final RemoteActivity remoteActivity = this.activity;
        switch (this.action) {
            case 0:
            remoteActivity.remoteFragment.showStatusText(remoteActivity.getResources().getString(R.string.text_string_enabling_device));
                break;
            case 1:
                // While an SMS command is pending, the failure is hidden and only the progress is
                // dismissed. The status text is also skipped while the activity is finishing.
                if (!remoteActivity.smsPending) {
                    remoteActivity.loadingDialog.dismissHorizontalProgress();
                    if (!remoteActivity.isFinishing()) {
                        remoteActivity.remoteFragment.showStatusText(remoteActivity.getResources().getString(R.string.text_error_status));
                    }
                    final RemoteFragment remoteFragment = remoteActivity.remoteFragment;
                    // The refresh layout becomes visible only while the fragment is attached and
                    // added and its view exists, so a detached fragment is left untouched.
                    if (remoteFragment.getActivity() != null && remoteFragment.isAdded()) {
                        final View refreshLayout = remoteFragment.refreshLayout;
                        if (refreshLayout != null) {
                            refreshLayout.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    remoteActivity.loadingDialog.dismissHorizontalProgress();
                }
                break;
            case 2:
                // If a response has already arrived, only the progress is dismissed and no error
                // is reported.
                if (!remoteActivity.responseReceived) {
                    remoteActivity.loadingDialog.dismissHorizontalProgress();
                    remoteActivity.remoteFragmentW601.showError(remoteActivity.getResources().getString(R.string.error_in_execution));
                    final RemoteFragmentW601 remoteFragmentW601 = remoteActivity.remoteFragmentW601;
                    // After the error, a DelayedRefreshTask with code 2 is posted on the
                    // fragment's uiHandler to run 3000 ms later. This happens only while the
                    // fragment is attached.
                    if (remoteFragmentW601.getActivity() != null && remoteFragmentW601.isAdded()) {
                        remoteFragmentW601.uiHandler.postDelayed(new DelayedRefreshTask(remoteFragmentW601, 2), 3000L);
                    }
                } else {
                    remoteActivity.loadingDialog.dismissHorizontalProgress();
                }
                break;
            case 3:
                remoteActivity.hideLoader();
                break;
            default:
                remoteActivity.showLoader();
                break;
        }
    }
}
