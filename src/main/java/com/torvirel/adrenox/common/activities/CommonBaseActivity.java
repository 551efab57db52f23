package com.torvirel.adrenox.common.activities;

/**
 * Base of the alert configuration screen. It shares BaseActivity's loader, helpers and
 * permission flow, and keeps the loader off once the screen is paused.
 */
public class CommonBaseActivity extends BaseActivity {

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            hideLoader();
        }
    }
}
