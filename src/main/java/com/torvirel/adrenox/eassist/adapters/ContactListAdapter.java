/*
 * Shows ContactItem rows in a RecyclerView, each with a name, a phone number and a checkbox whose
 * clicks go to an OptionClickListener. Each holder looks up its views once when it is created, and
 * binding only fills them. getFilter returns the filter field as it is, which stays null until
 * something assigns it.
 */
package com.torvirel.adrenox.eassist.adapters;

import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListHelpers;

import com.cashfree.pg.ui.hidden.checkout.dialog.OptionClickListener;
import com.torvirel.adrenox.eassist.interfaces.ContactSelectionListener;
import com.torvirel.adrenox.eassist.model.ContactItem;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

public final class ContactListAdapter extends RecyclerView.Adapter implements Filterable {

    public List<ContactItem> contacts;
    public AdapterFilter filter;
    public ArrayList<ContactItem> selectedContacts;
    public int count;
    public ContactSelectionListener selectionListener;

    // Item count
    @Override
    public final int getItemCount() {
        // A null list counts as empty, so no rows are shown before contacts are set.
        return (contacts == null) ? 0 : contacts.size();
    }

    @Override
    public final Filter getFilter() {
        return filter;
    }

    // Creates the view holder
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View root = ListHelpers.inflate(
                parent, R.layout.item_contact_list, parent, false);
        ContactViewHolder holder = new ContactViewHolder(root);
        // Looking the views up here means binding never has to call findViewById again for a
        // recycled holder.
        holder.nameText = root.findViewById(R.id.tv_name);
        holder.phoneText = root.findViewById(R.id.tv_cno);
        holder.selectCheckBox = root.findViewById(R.id.cb_select);
        return holder;
    }

    // Binds the contact at the given position
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        ContactViewHolder holder = (ContactViewHolder) holder1;
        if (contacts != null && contacts.size() >= position) {
            ContactItem contactItem = contacts.get(position);
            if (contactItem != null) {
                holder.nameText.setText(contactItem.getName());
                holder.phoneText.setText(contactItem.getPhoneNumber());
                // Checkbox state is applied only when both flags are non-null. A contact that is
                // already present is shown disabled so it cannot be toggled.
                if (contactItem.getChecked() != null && contactItem.getPresent() != null) {
                    holder.selectCheckBox.setChecked(contactItem.getChecked());
                    holder.selectCheckBox.setEnabled(!contactItem.getPresent());
                }
                // The position is stored in the tag and passed to the listener, and each bind
                // replaces whatever listener a recycled holder had before.
                holder.selectCheckBox.setTag(position);
                holder.selectCheckBox.setOnClickListener(new OptionClickListener(this, contactItem, position, holder, 1));
            }
        }


    }
}
