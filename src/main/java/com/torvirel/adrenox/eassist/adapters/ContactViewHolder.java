/*
 * Holds one contact row's name, phone and checkbox views. The fields start null, and
 * ContactListAdapter fills them right after construction.
 */
package com.torvirel.adrenox.eassist.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ContactViewHolder extends RecyclerView.ViewHolder {

    public TextView nameText;
    public TextView phoneText;

    public CheckBox selectCheckBox;

    public ContactViewHolder(View itemView) {
        super(itemView);
    }
}
