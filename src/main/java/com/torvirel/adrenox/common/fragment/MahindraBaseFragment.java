package com.torvirel.adrenox.common.fragment;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.bluesensepluscv.R;

/**
 * Base of the app's fragments: the shared circular loader on the host activity, the keyboard
 * helper and the message helpers that observers call with the fragment's activity.
 */
public class MahindraBaseFragment extends Fragment {

    public void showLoader() {
        Activity activity = getActivity();
        ProgressDialogCallback dialog = ProgressDialogCallback.getInstance();
        if (activity != null && isAdded() && !activity.isFinishing() && !dialog.showing) {
            dialog.showCircularProgress(activity);
        }
    }

    public void hideLoader() {
        ProgressDialogCallback dialog = ProgressDialogCallback.getInstance();
        if (dialog.showing) {
            dialog.dismissCircularProgress();
        }
    }

    public void showLoading() {
        showLoader();
    }

    public void hideLoading() {
        hideLoader();
    }

    public void hideKeyboard(View view) {
        Context context = getContext();
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /** An information message. */
    public static void showMessage(Activity activity, String message) {
        android.support.v4.media.session.ScreenHelpers.showMessage(activity, message, false, 6);
    }

    public static void displayMessage(Activity activity, String message) {
        showMessage(activity, message);
    }

    /** An error message. */
    public static void showError(Activity activity, String message) {
        android.support.v4.media.session.ScreenHelpers.showMessage(activity, message, true, 6);
    }

    public static void showErrorMessage(Activity activity, String message) {
        showError(activity, message);
    }

    /** An error in the common alert dialog, closed with its button. */
    public static void showErrorDialog(Activity activity, String message) {
        if (activity != null) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(activity, "", message, "", false, true,
                    activity.getString(R.string.ok), true);
        }
    }
}
