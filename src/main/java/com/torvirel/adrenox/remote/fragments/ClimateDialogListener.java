package com.torvirel.adrenox.remote.fragments;

import android.view.View;

/**
 * The remote screen's host: a tap on a remote command button reaches it, and it checks the
 * phone's location before the command goes out.
 */
public interface ClimateDialogListener {
    void onLocationCheck(View view);
}
