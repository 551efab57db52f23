package com.torvirel.adrenox.common.activities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Base of the navigation, alert-dialog and trip screens: BaseActivity with the keyboard opener
 * and the loader names those screens use.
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

    public void showKeyboard() {
        View focused = getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused != null && imm != null) {
            imm.showSoftInput(focused, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
