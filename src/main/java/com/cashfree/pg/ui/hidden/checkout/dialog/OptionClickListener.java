/*
 * Handles clicks for several unrelated owners. The branch is chosen by kind, and the meaning of
 * payload, extra and position depends on which constructor built the listener. For net banking, it
 * records the chosen option, checks this row, unchecks the others, and tags and enables the pay
 * button of the PaymentBottomSheetDialog reached through the adapter's host. For the two contact
 * adapters, it copies the checkbox state into the contact data, keeps a running count, and rolls
 * back a check that would pass five. For the two smart home fragments, it dismisses the given
 * dialog and asks the fragment's view model to load a schedule.
 */
package com.cashfree.pg.ui.hidden.checkout.dialog;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.cashfree.pg.core.hidden.network.response.models.config.PaymentOption;
import com.cashfree.pg.ui.hidden.checkout.subview.payment.NetBankingPaymentData;
import com.torvirel.adrenox.eassist.model.ContactItem;
import com.torvirel.adrenox.smarthome.fragments.SmartHomeBaseFragment;
import com.torvirel.adrenox.smarthome.fragments.SmartHomeEntryFragment;
import com.torvirel.adrenox.smarthome.fragments.SmartHomeExitFragment;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.List;

/* Shared click listener; `kind` picks the owner it works for:
 *   0 -> DialogMultiListAdapter (net banking option picked)
 *   1 -> eassist ContactListAdapter (contact checkbox)
 *   2 -> eassist w601 ContactListAdapter (contact checkbox)
 *   3 -> SmartHomeEntryFragment (dialog option picked)
 *   other -> SmartHomeExitFragment (dialog option picked)
 * At most five contacts can be checked at a time.
 */
public final class OptionClickListener implements View.OnClickListener {
    /**
     * The net banking constructor always sets kind to 0. The other two constructors take kind from
     * the caller, who must pass a value that matches the owner's type.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final int position;
    /**
     * Holds a pmid string for net banking, the row's view holder for contacts, and an integer
     * string for the fragments.
     */
    public final Object extra;

    /**
     * ContactItem constructor: payload is the row's ContactItem and extra its view holder, which the
     * checkbox branches cast to their own ContactViewHolder types.
     */
    public OptionClickListener(RecyclerView.Adapter owner, ContactItem payload, int position, RecyclerView.ViewHolder viewHolder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.position = position;
        this.extra = viewHolder;
    }

    /**
     * pmid ends up inside the NetBankingPaymentData that is put on the pay button's tag.
     */
    public OptionClickListener(DialogMultiListAdapter owner, int position, NetBankingAppViewHolder payload, String pmid) {
        this.kind = 0;
        this.owner = owner;
        this.position = position;
        this.payload = payload;
        this.extra = pmid;
    }

    /**
     * extra must be a decimal integer string, because the fragment branches pass it to
     * Integer.parseInt; position is forwarded unchanged as the last argument.
     */
    public OptionClickListener(SmartHomeBaseFragment fragment, Dialog payload, String extra, int position, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.payload = payload;
        this.extra = extra;
        this.position = position;
    }

    @Override
    public final void onClick(View p0) {
        // The local names fit kind 0 only; for the contact kinds pmid holds a view holder and
        // viewHolder holds a ContactItem.
        final int index = position;
        final Object pmid = extra;
        final Object viewHolder = payload;
        final Object outer = owner;
        switch (kind) {
            case 0: {
                DialogMultiListAdapter adapter = (DialogMultiListAdapter) outer;
                ArrayList items = (ArrayList) adapter.items;
                // The chosen option's nick is recorded before any view changes. index must be a
                // valid position in items, or get throws IndexOutOfBoundsException.
                adapter.selection = ((PaymentOption) items.get(index)).getNick();
                NetBankingAppViewHolder viewHolder2 = (NetBankingAppViewHolder) viewHolder;
                viewHolder2.radioButton.setChecked(true);
                // Every holder in secondaryItems except the clicked one is unchecked, which keeps
                // one radio button checked across the tracked rows.
                for (CheckableItem holder : (java.util.HashSet<CheckableItem>) adapter.secondaryItems) {
                    if (holder != viewHolder2) {
                        NetBankingAppViewHolder holder2 = (NetBankingAppViewHolder) holder;
                        holder2.radioButton.setChecked(false);
                    }
                }
                int code = ((PaymentOption) items.get(index)).getCode();
                String display = ((PaymentOption) items.get(index)).getDisplay();
                // The adapter's host must be a SharedCallback whose target is the
                // PaymentBottomSheetDialog; the dialog creates it with kind 6 around itself.
                PaymentBottomSheetDialog dialog =
                        (PaymentBottomSheetDialog) ((androidx.navigation.dynamicfeatures.SharedCallback) adapter.host).target;
                // The tag carries code, pmid and display. Enabling the button here lifts the
                // disabled state it was given in the dialog's onCreate.
                dialog.payButton.setTag(new NetBankingPaymentData(code, (String) pmid, display));
                dialog.payButton.setEnabled(true);
                return;
            }
            case 1: {
                com.torvirel.adrenox.eassist.adapters.ContactListAdapter contactListAdapter =
                        (com.torvirel.adrenox.eassist.adapters.ContactListAdapter) outer;
                contactListAdapter.getClass();
                CheckBox checkBox = (CheckBox) p0;
                // CompoundButton toggles itself before calling its click listener, so this reads
                // the new state.
                boolean isChecked = checkBox.isChecked();
                ContactItem contact = (ContactItem) viewHolder;
                // The checkbox state is copied both to the bound ContactItem and to the list entry at
                // index, which need not be the same object.
                contact.setChecked(Boolean.valueOf(checkBox.isChecked()));
                ((ContactItem) contactListAdapter.contacts.get(index)).setChecked(checkBox.isChecked());
                // indexOf gives -1 when the entry is not in selectedContacts, and that value is
                // passed to the listener unchanged.
                int indexOf = contactListAdapter.selectedContacts.indexOf(contactListAdapter.contacts.get(index));
                if (isChecked) {
                    // With count at 5, checking a sixth contact makes count 6 > 5. The check is
                    // undone on the list entry, the contact and the holder's checkbox,
                    // onSelectionCleared fires, and count returns to 5.
                    contactListAdapter.count++;
                    if (contactListAdapter.count > 5) {
                        ((ContactItem) contactListAdapter.contacts.get(index)).setChecked(false);
                        contact.setChecked(false);
                        ((com.torvirel.adrenox.eassist.adapters.ContactViewHolder) pmid).selectCheckBox.setChecked(contact.getChecked());
                        contactListAdapter.selectionListener.onSelectionCleared();
                        contactListAdapter.count--;
                        return;
                    } else {
                        // A check within the limit is reported through onContactRemoved, and an
                        // uncheck below through onContactChecked.
                        contactListAdapter.selectionListener.onContactRemoved(indexOf);
                        return;
                    }
                } else {
                    contactListAdapter.count--;
                    contactListAdapter.selectionListener.onContactChecked(indexOf);
                    return;
                }
            }
            case 2: {
                com.torvirel.adrenox.eassist.w601.adapters.ContactListAdapter contactAdapter =
                        (com.torvirel.adrenox.eassist.w601.adapters.ContactListAdapter) outer;
                contactAdapter.getClass();
                CheckBox isSelected = (CheckBox) p0;
                boolean isChecked1 = isSelected.isChecked();
                ContactItem contact = (ContactItem) viewHolder;
                contact.setChecked(Boolean.valueOf(isSelected.isChecked()));
                ((ContactItem) contactAdapter.displayedContacts.get(index)).setChecked(isSelected.isChecked());
                // The reported index is the entry's position in allContacts, found by looking up
                // the displayed entry.
                int indexOf1 = contactAdapter.allContacts.indexOf(contactAdapter.displayedContacts.get(index));
                com.torvirel.adrenox.eassist.w601.adapters.ContactViewHolder holder =
                        (com.torvirel.adrenox.eassist.w601.adapters.ContactViewHolder) pmid;
                if (isChecked1) {
                    contactAdapter.preselectedCount++;
                    // Over the limit, the displayed entry is unchecked and the count is restored.
                    // Then both onSelectionCleared and onContactChecked are called.
                    if (contactAdapter.preselectedCount > 5) {
                        ((ContactItem) contactAdapter.displayedContacts.get(index)).setChecked(false);
                        holder.checkBox.setChecked(contact.getChecked());
                        contactAdapter.listener.onSelectionCleared();
                        contactAdapter.preselectedCount--;
                        contactAdapter.listener.onContactChecked(indexOf1);
                        return;
                    }
                    // A checked row replaces the checkbox button with ic_tick_icon as its
                    // background; an unchecked row clears both.
                    holder.checkBox.setButtonDrawable((Drawable) null);
                    holder.checkBox.setBackgroundResource(R.drawable.ic_tick_icon);
                    contactAdapter.listener.onContactRemoved(indexOf1);
                    return;
                } else {
                    holder.checkBox.setButtonDrawable((Drawable) null);
                    holder.checkBox.setBackgroundResource(0);
                    contactAdapter.preselectedCount--;
                    contactAdapter.listener.onContactChecked(indexOf1);
                    return;
                }
            }
            case 3: {
                SmartHomeEntryFragment fragment = (SmartHomeEntryFragment) outer;
                fragment.getClass();
                ((Dialog) viewHolder).dismiss();
                // The dialog is dismissed before parsing, so if extra is not an integer,
                // NumberFormatException is thrown after the dialog has closed.
                fragment.viewModel.loadSchedule(fragment, Integer.parseInt((String) pmid), index);
                return;
            }
            default: {
                List options = SmartHomeExitFragment.deviceList;
                SmartHomeExitFragment fragment = (SmartHomeExitFragment) outer;
                fragment.getClass();
                ((Dialog) viewHolder).dismiss();
                fragment.viewModel.loadSchedule(fragment, Integer.parseInt((String) pmid), index);
                return;
            }
        }
    }
}
