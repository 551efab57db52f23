/*
 * Backs two kinds of contact list, chosen by which constructor runs. The list constructor sets
 * mode 0 for emergency contacts, and the no-argument constructor sets mode 1 for service contacts
 * with an icon. Creation and binding both switch on that mode, so items must hold EAssistData in
 * mode 0 and ServiceContact otherwise, or the casts throw. In mode 1 items starts null and the
 * caller must assign it. Row clicks go to a shared listener that receives the adapter, the
 * position and the item.
 */
package com.torvirel.adrenox.eassist.w601.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ListHelpers;

import com.cashfree.pg.ui.hidden.checkout.subview.payment.SharedClickListener;
import com.torvirel.adrenox.eassist.interfaces.EAssistCallback;
import com.torvirel.adrenox.eassist.model.EAssistData;
import com.torvirel.adrenox.eassist.model.ServiceContact;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

public final class ContactsAdapter extends RecyclerView.Adapter {

    public List items;

    public final int mode;
    /**
     * Neither constructor sets this; the owning screen assigns it after construction.
     */
    public EAssistCallback listener;

    public ContactsAdapter(ArrayList displayedContacts) {
        super();
        this.mode = 0;
        this.items = displayedContacts;
    }

    public ContactsAdapter() {
        super();
        this.mode = 1;
    }

    @Override
    public int getItemCount() {
        // Both modes count the same way and return 0 while items is still null.
        switch (mode) {
            case 0:
                List list = this.items;
                return list == null ? 0 : list.size();
            default:
                List list1 = this.items;
                return list1 == null ? 0 : list1.size();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (mode) {
            case 0:
                EmergencyContactViewHolder ev = (EmergencyContactViewHolder) viewHolder;
                EAssistData data = (EAssistData) this.items.get(position);
                // A null entry leaves the row's text as it was, but the click listener below is
                // still set, with that null item.
                if (data != null) {
                    ev.nameView.setText(data.getEmergencyContactName());
                    String number = data.getEmergencyIdentity().getEmergencyContactMobile();
                    ev.numberView.setText(number);
                }
                ev.itemView.setOnClickListener(new SharedClickListener(this, position, data, 8));
                break;
            default:
                ContactIconViewHolder cv = (ContactIconViewHolder) viewHolder;
                ServiceContact serviceContact = (ServiceContact) this.items.get(position);
                // Service rows have no null check, so every item in mode 1 must be non-null.
                cv.nameView.setText(serviceContact.getName());
                cv.numberView.setText(serviceContact.getNumber());
                cv.iconView.setImageResource(serviceContact.getIcons());
                // The two branches hand the shared listener different last values, 8 for emergency
                // rows and 9 here.
                cv.itemView.setOnClickListener(new SharedClickListener(this, position, serviceContact, 9));
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
        // The view type is ignored and the layout follows only the mode. The holders' fields are
        // filled here because their constructors leave them unset.
        switch (mode) {
            case 0:
                View v = ListHelpers.inflate(parent, R.layout.emergency_contact_list_row, parent, false);
                EmergencyContactViewHolder vh = new EmergencyContactViewHolder(v);
                vh.nameView = v.findViewById(R.id.tv_ea_name);
                vh.numberView = v.findViewById(R.id.tv_ea_cno);
                return vh;
            default:
                View v1 = ListHelpers.inflate(parent, R.layout.default_contact_childview, parent, false);
                ContactIconViewHolder vh1 = new ContactIconViewHolder(v1);
                vh1.nameView = v1.findViewById(R.id.display_text_name);
                vh1.numberView = v1.findViewById(R.id.display_text_number);
                vh1.iconView = v1.findViewById(R.id.image_holder);
                return vh1;
        }
    }
}
