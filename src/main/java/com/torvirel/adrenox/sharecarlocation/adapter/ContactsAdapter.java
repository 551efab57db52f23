/*
 * RecyclerView adapter that shows contacts as rows with each contact's name and phone number. Rows
 * are read from filteredContacts, so a filter can narrow what is shown without touching the full
 * contacts list. Each row is inflated from a contact layout. Its container gets a click dispatcher
 * carrying the adapter, the position and the holder. The adapter also keeps the caller's selected
 * list and a maximum count parsed from a string.
 */
package com.torvirel.adrenox.sharecarlocation.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;


import com.cashfree.pg.ui.hidden.checkout.dialog.RowClickDispatcher;
import com.torvirel.adrenox.eassist.adapters.AdapterFilter;
import com.torvirel.adrenox.pushtocar.model.PushToCarContacts;
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareLocationTag;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public final class ContactsAdapter extends RecyclerView.Adapter implements Filterable {
    public ShareLocationTag listener;
    /**
     * One filter is built with the adapter, and getFilter returns that same object every time.
     */
    public final AdapterFilter filter = new AdapterFilter(this, 3);
    public final Context context;
    public final ArrayList contacts;
    public ArrayList filteredContacts;
    public final String tag;
    public final ArrayList selected;
    public final int maxCount;

    public ContactsAdapter(Context context, ArrayList contacts, String tag, String maxCount, ArrayList selected) {
        this.context = context;
        this.contacts = contacts;
        // Both fields start as the same list, so every contact is shown until a filter replaces
        // filteredContacts.
        filteredContacts = contacts;
        this.tag = tag;
        this.selected = selected;
        // A null or empty maxCount becomes 0, and a non-numeric string makes parseInt throw
        // NumberFormatException.
        if(!TextUtils.isEmpty(maxCount)) {
            this.maxCount = Integer.parseInt(maxCount);
        } else {
            this.maxCount = 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        View view = android.view.LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_mahindra_contact, parent, false);
        final ContactViewHolder holder = new ContactViewHolder(view);
        return holder;
    }

    /**
     * Items are cast to PushToCarContacts, so the filtered list must hold only that type, and the
     * position indexes the filtered list, not the full one.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((ContactViewHolder) holder).nameText.setText(((PushToCarContacts) filteredContacts.get(position)).getName());
        ((ContactViewHolder) holder).numberText.setText(((PushToCarContacts) filteredContacts.get(position)).getPhoneNumber());
        ((ContactViewHolder) holder).contactLayout.setOnClickListener(new RowClickDispatcher(this, position, (ContactViewHolder) holder, 3));
    }

    @Override
    public int getItemCount() {
        // Counting the filtered list keeps the item count in step with the positions used when
        // binding.
        return filteredContacts.size();
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
