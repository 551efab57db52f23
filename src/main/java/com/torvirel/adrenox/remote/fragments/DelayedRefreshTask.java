package com.torvirel.adrenox.remote.fragments;

/**
 * Posted on the W601 remote fragment's handler. Mode 0 (15 minutes after the third refresh) lifts
 * the refresh lock and starts the count again; any other mode (3 s after a command error) closes
 * the error dialog and offers the session refresh.
 */
public final class DelayedRefreshTask implements Runnable {
    public final RemoteFragmentW601 fragment;
    public final int mode;

    public DelayedRefreshTask(RemoteFragmentW601 fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 0) {
            fragment.refreshLocked = false;
            fragment.refreshCount = 0;
            return;
        }
        if (fragment.getActivity() == null || !fragment.isAdded()) {
            return;
        }
        if (fragment.errorDialog != null && fragment.errorDialog.isShowing()) {
            fragment.errorDialog.dismiss();
        }
        fragment.showRefreshLayout();
    }
}
