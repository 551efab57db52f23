/*
 * Forwards each edit of a contact search field to the filter of ContactProfileActivity's adapter,
 * so the list narrows as the user types. ContactProfileActivity attaches one watcher with mode 0
 * to its main search field and one with mode 1 to its request-access search field. Only
 * onTextChanged acts; the before and after hooks and the private handlers do nothing, and every
 * mode filters the same way.
 */
package com.torvirel.cv.driverprofile.activity;

import android.text.Editable;
import android.text.TextWatcher;

public final class ContactFilterWatcher implements TextWatcher {
    public final int mode;
    public final ContactProfileActivity activity;

    public ContactFilterWatcher(ContactProfileActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    private final void handleTextChange(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void handleTextChangeAlt(int n, int n2, int n3, CharSequence charSequence) {
    }

    private final void handleBeforeChange(Editable editable) {
    }

    private final void handleAfterChange(Editable editable) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        switch (this.mode) {
            case 0: {
                break;
            }
            case 1: {
                break;
            }
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
        switch (this.mode) {
            case 0: {

                // Skips filtering while no adapter is set or the text is null; otherwise the whole
                // current text, for example "ra", becomes the filter query.
                if (activity.adapter != null && charSequence != null) {
                    activity.adapter.getFilter().filter(charSequence.toString());
                }
                return;
            }
            default: {
                if (activity.adapter != null && charSequence != null) {
                    activity.adapter.getFilter().filter(charSequence.toString());
                }
                return;
            }
        }
    }
}
