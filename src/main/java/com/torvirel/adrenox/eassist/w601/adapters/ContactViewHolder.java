/*
 * Holds the name, phone and checkbox views of one contact row, looking them up once when the row
 * is created. The checkbox's button drawable is removed. When the adapter hides checkboxes, the
 * box is made INVISIBLE, which keeps its layout space, rather than GONE. A click handler built
 * from this holder with the value 16 is set on the whole row.
 */
package com.torvirel.adrenox.eassist.w601.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.bluesensepluscv.R;

public final class ContactViewHolder extends RecyclerView.ViewHolder {

    public final TextView nameView;

    public final TextView phoneView;

    public final CheckBox checkBox;

    public final ContactListAdapter adapter;

    public ContactViewHolder(ContactListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        nameView = view.findViewById(R.id.tv_name);
        phoneView = view.findViewById(R.id.tv_cno);
        checkBox = view.findViewById(R.id.cb_select);
        checkBox.setButtonDrawable(null);
        if (adapter.hideCheckBoxes) {
            checkBox.setVisibility(View.INVISIBLE);
        }
        view.setOnClickListener(new androidx.navigation.dynamicfeatures.fragment.ui.ClickHandler(this, 16));
    }
}
