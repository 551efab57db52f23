/*
 * Filters the contact list as the user types: each text change passes the full current text to the
 * filter of the activity's contactAdapter. Mode 0 and every other mode run the same code.
 */
package com.torvirel.cv.drivermanagement.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvirel.adrenox.eassist.w601.adapters.ContactListAdapter;

/**
 * Text Watcher class
 */
public final class FilterTextWatcher implements TextWatcher {
    public final int mode;
    /**
     * Read on every change rather than cached, so an adapter set after construction is still used.
     */
    public final ContactActivity activity;

    public FilterTextWatcher(ContactActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // unused interface method
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                    {
                        ContactListAdapter contactAdapter = activity.contactAdapter;
                        // Skips filtering until the adapter exists, and when no text is given.
                        if (contactAdapter != null && s != null) {
                            contactAdapter.getFilter().filter(s.toString());
                        }
                        return;
                    }
            default:
                    break;
        }
        ContactListAdapter contactAdapter = activity.contactAdapter;
        if (contactAdapter != null && s != null) {
            contactAdapter.getFilter().filter(s.toString());
        }
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // ignore
    }
}
