/*
 * Shows phone contacts in a RecyclerView, mixing section header rows with contact rows that carry
 * a selection checkbox. allContacts keeps the full list and displayedContacts holds what is shown;
 * both start as the same list object. The filter from getFilter is an AdapterFilter built around
 * this adapter with the value 1. Item count, view type and binding all read displayedContacts, so
 * each of them follows whatever list is currently shown.
 */
package com.torvirel.adrenox.eassist.w601.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListHelpers;

import com.torvirel.adrenox.eassist.interfaces.ContactSelectionListener;
import com.torvirel.adrenox.eassist.adapters.AdapterFilter;
import com.torvirel.adrenox.eassist.model.ContactItem;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RARefreshListener;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

public final class ContactListAdapter extends RecyclerView.Adapter implements Filterable {

    public final ArrayList allContacts;

    public List displayedContacts;

    public final boolean hideCheckBoxes;

    public final RARefreshListener callback;

    public ContactSelectionListener listener;

    /**
     * Only the size of the preselected list is kept, not its numbers; the count stays 0 when null
     * is passed.
     */
    public int preselectedCount = 0;

    public final AdapterFilter filter = new AdapterFilter(this, 1);

    public ContactListAdapter(ArrayList all, ArrayList selectedNumbers, boolean hideCheckBoxes, RARefreshListener callback) {
        this.allContacts = all;
        this.displayedContacts = all;
        if (selectedNumbers != null) {
            this.preselectedCount = selectedNumbers.size();
        }
        this.hideCheckBoxes = hideCheckBoxes;
        this.callback = callback;
    }

    public final int getItemCount() {
        List list = this.displayedContacts;
        return list == null ? 0 : list.size();
    }

    /**
     * An item is a header (type 0) only if the list exists, the position is in range and its
     * isSection flag is set. Every other case gives 1, so an out-of-range position yields a
     * contact type instead of throwing.
     */
    public final int getItemViewType(int position) {
        List list = this.displayedContacts;
        return (list == null || list.size() <= position || !((ContactItem) this.displayedContacts.get(position)).isSection) ? 1 : 0;
    }

    public final Filter getFilter() {
        return this.filter;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Header rows only show the item's name as the title and return before the contact-row
        // checks below.
        if (getItemViewType(position) == 0) {
            ContactItem header = (ContactItem) this.displayedContacts.get(position);
            ((HeaderViewHolder) viewHolder).titleView.setText(header.getName());
            return;
        }
        List list = this.displayedContacts;
        if (list == null || list.size() < position) {
            return;
        }
        ContactItem contact = (ContactItem) this.displayedContacts.get(position);
        ContactViewHolder holder = (ContactViewHolder) viewHolder;
        if (contact != null) {
            holder.nameView.setText(contact.getName());
            String numberText = contact.getPhoneNumber();
            holder.phoneView.setText(numberText);
            Boolean isChecked = contact.getChecked();
            CheckBox checkBox = holder.checkBox;
            // Checked and enabled state are copied only when both flags are non-null; otherwise
            // the checkbox keeps the state the recycled view already had. A contact whose present
            // flag is true gets a disabled box.
            if (isChecked != null && contact.getPresent() != null) {
                checkBox.setChecked(contact.getChecked());
                checkBox.setEnabled(!contact.getPresent());
            }
            // The look follows the box's state after the step above: checked shows the tick
            // background and unchecked clears the background with resource 0. The button drawable
            // is removed in both cases.
            if (checkBox.isChecked()) {
                checkBox.setButtonDrawable(null);
                checkBox.setBackgroundResource(R.drawable.ic_tick_icon);
            } else {
                checkBox.setButtonDrawable(null);
                checkBox.setBackgroundResource(0);
            }
            // The position is stored as the view's tag and is also handed to the click listener,
            // together with the contact, the holder and the value 2.
            checkBox.setTag(position);
            checkBox.setOnClickListener(new com.cashfree.pg.ui.hidden.checkout.dialog.OptionClickListener(this, contact, position, holder, 2));
        }
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // View type 0 from getItemViewType inflates the header layout and fills its title view
        // here. Any other value inflates a contact row, whose holder looks up its own views.
        if (viewType == 0) {
            View inflatedView = ListHelpers.inflate(parent, R.layout.item_header_title, parent, false);
            HeaderViewHolder holder = new HeaderViewHolder(inflatedView);
            holder.titleView = inflatedView.findViewById(R.id.tv_header_title);
            return holder;
        } else {
            View inflatedView = ListHelpers.inflate(parent, R.layout.item_phone_contact_list, parent, false);
            return new ContactViewHolder(this, inflatedView);
        }
    }
}
