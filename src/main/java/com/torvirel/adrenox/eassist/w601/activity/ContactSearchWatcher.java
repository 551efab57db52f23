/*
 * Forwards each text change in one of the contact list's two search fields to the filter of the
 * activity's current adapter. Mode 0 serves searchEditText and mode 1 serves raSearchEditText, and
 * both take the same path; the before and after callbacks do nothing in any mode.
 */
package com.torvirel.adrenox.eassist.w601.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvirel.adrenox.eassist.w601.adapters.ContactListAdapter;

public final class ContactSearchWatcher implements TextWatcher {
    public final int mode;
    /**
     * The adapter is read through the activity on every keystroke, so an adapter set after the
     * watcher is attached is still used.
     */
    public final ContactListActivityW601 activity;

    public ContactSearchWatcher(ContactListActivityW601 contactListActivityW601, int mode) {
        this.mode = mode;
        this.activity = contactListActivityW601;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
            case 1:
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {
            case 0:
            case 1:
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (mode) {
            case 0:
                ContactListAdapter contactListAdapter = this.activity.adapter;
                // Typing before the adapter exists, or a null sequence, is ignored. Filter.filter
                // runs asynchronously on the whole current text, so typing "an" filters by "an".
                if (contactListAdapter == null || charSequence == null) {
                    return;
                }
                contactListAdapter.filter.filter(charSequence.toString());
                return;
            default:
                ContactListAdapter contactListAdapter2 = this.activity.adapter;
                if (contactListAdapter2 == null || charSequence == null) {
                    return;
                }
                contactListAdapter2.filter.filter(charSequence.toString());
                return;
        }
    }
}
