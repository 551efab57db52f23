package com.torvirel.adrenox.common.activities;

/**
 * Base of the fleet vehicle-selection screens: BaseActivity whose loader is closed with the
 * screen, so a finished screen leaves no dialog behind.
 */
public class BaseAppActivity extends BaseActivity {

    @Override
    protected void onDestroy() {
        hideProgress();
        super.onDestroy();
    }
}
