/*
 * Watches text edits on one of two inputs, chosen by the key given at construction: key 0 or any
 * other value. Only afterTextChanged has an effect; the before and on-change callbacks read the
 * activity's logTag into a local and return. After each edit, both branches first refresh the
 * submit button through the activity's static helper. They then write a character counter into a
 * view of the activity's binding: footerText against 100 for key 0, and sendDateText against 200
 * otherwise.
 */
package com.torvirel.cv.fleetannouncement.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.torvirel.adrenox.databinding.AnnouncementBindingBase;
import com.torvirel.bluesensepluscv.R;

public final class AnnouncementTextWatcher implements TextWatcher {
    /**
     * Selects the branch for every callback: 0 means the 100-character counter in footerText, and
     * any other value means the 200-character counter in sendDateText.
     */
    public final int KEY_VALUE;
    public final CVCreateAnnouncementActivity activity;

    public AnnouncementTextWatcher(CVCreateAnnouncementActivity activity, int key) {
        this.KEY_VALUE = key;
        this.activity = activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.KEY_VALUE){
            case 0 : {
                String tag = this.activity.logTag;
                return;
            }
            default: {
                String tag = this.activity.logTag;
                return;
            }
        }

    }
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.KEY_VALUE){
            case  0: {
                String tag = this.activity.logTag;
                return;
            }
            default: {
                String tag = this.activity.logTag;
                return;
            }
        }
    }
    @Override
    public void afterTextChanged(Editable s) {
        switch (this.KEY_VALUE){
            case 0:
                // The submit button is refreshed before the counter, so it updates even when the
                // binding or its footer view is null.
                CVCreateAnnouncementActivity.updateSubmitButtonState(this.activity);
                AnnouncementBindingBase announcementBindingBase = this.activity.binding;
                TextView textView;
                // A null or empty edit shows the cv_max_text_100 resource string instead of a
                // count.
                if (s == null || s.length() == 0) {
                    // A null binding or footer view skips the counter update without failing.
                    textView = (announcementBindingBase != null ? announcementBindingBase.footerText : null);
                    if (textView != null) {
                        textView.setText(this.activity.getString(R.string.cv_max_text_100));
                    }
                } else {
                    textView = (announcementBindingBase != null ? announcementBindingBase.footerText : null);
                    if (textView != null) {
                        // A count is built from the current length, so 42 typed characters show
                        // "42/100".
                        textView.setText(s.toString().length() + "/100");
                    }
                }
                return;
            default:
                CVCreateAnnouncementActivity.updateSubmitButtonState(this.activity);
                AnnouncementBindingBase countBinding = this.activity.binding;
                // Unlike key 0, this branch has no empty-text case and always writes a count.
                TextView countText = countBinding != null ? countBinding.sendDateText : null;
                if (countText != null) {
                    // Writes length over 200, so 15 characters show "15/200".
                    countText.setText(String.valueOf(s).length() + "/200");
                }
                return;
        }

    }
}
