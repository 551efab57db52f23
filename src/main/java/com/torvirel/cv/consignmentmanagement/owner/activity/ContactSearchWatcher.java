/*
 * Filters the contact list of a ContactListActivity as the user types, passing the whole current
 * text to the activity's contactAdapter filter on every change. The index field picks a branch in
 * each TextWatcher callback. The before and after callbacks do nothing for any index, and both
 * branches of onTextChanged run the same filtering.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.torvirel.adrenox.eassist.w601.adapters.ContactListAdapter;

public final class ContactSearchWatcher implements TextWatcher {
    public final int index;
    public final ContactListActivity activity;

    public ContactSearchWatcher(ContactListActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    private final void notifyAfterText(Editable editable) {
    }

    private final void notifyBeforeText(Editable editable) {
    }

    private final void reportTextChange(int start, int before, int count, CharSequence text) {
    }

    private final void reportTextChangeAlt(int start, int before, int count, CharSequence text) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        switch (this.index) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.index) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        switch (this.index) {
            case 0 -> {
                // The adapter is read from the activity on each keystroke rather than stored here,
                // so an adapter set after this watcher was attached is still used.
                ContactListAdapter contactAdapter = this.activity.contactAdapter;
                // Before the adapter exists, or for a null sequence, the keystroke is skipped. The
                // whole text is passed, not just the span from start to count.
                if (contactAdapter != null && charSequence != null) {
                    contactAdapter.filter.filter(charSequence.toString());
                }
                break;
            }
            default -> {
                ContactListAdapter contactAdapter = this.activity.contactAdapter;
                if (contactAdapter != null && charSequence != null) {
                    contactAdapter.filter.filter(charSequence.toString());
                }
                break;
            }
        }
    }
}
