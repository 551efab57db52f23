package com.torvirel.adrenox.common.activities;

/**
 * Base of the navigation, alert-dialog and trip screens: BaseActivity with the loader names those
 * screens use.
 */
public class BaseActivity2 extends BaseActivity {

    public void showLoading() {
        showLoader();
    }

    public void hideLoading() {
        hideLoader();
    }

    public void dismissLoader() {
        hideLoader();
    }
}
