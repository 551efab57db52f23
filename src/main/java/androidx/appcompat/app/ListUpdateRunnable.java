package androidx.appcompat.app;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.torvirel.adrenox.eassist.activity.ContactListActivity;
import com.torvirel.adrenox.eassist.adapters.AdapterFilter;
import com.torvirel.adrenox.eassist.adapters.ContactListAdapter;
import com.torvirel.adrenox.eassist.model.ContactItem;
import com.torvirel.adrenox.eassist.w601.activity.ContactListActivityW601;

import java.util.ArrayList;

/**
 * App helper: shows the phone contacts that a load task read, on the UI thread. Kind 27 fills
 * the emergency-assist contact list (ContactListActivity), kind 28 the W601 one
 * (ContactListActivityW601); both close the loader first. Kind 29 runs after a video category
 * search has settled: the no-data text shows when no category matched.
 */
public final class ListUpdateRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final ArrayList<ContactItem> contacts;
    public CharSequence query;

    public ListUpdateRunnable(int kind, Object target, ArrayList<ContactItem> contacts) {
        this.kind = kind;
        this.target = target;
        this.contacts = contacts;
    }

    public ListUpdateRunnable(int kind, Object target, CharSequence query) {
        this(kind, target, (ArrayList<ContactItem>) null);
        this.query = query;
    }

    @Override
    public void run() {
        if (kind == 27) {
            ContactListActivity activity = (ContactListActivity) target;
            activity.hideLoader();
            activity.contacts = contacts;
            ContactListAdapter adapter = new ContactListAdapter();
            adapter.contacts = new ArrayList<>(contacts);
            // The filter restores the full list from selectedContacts when the query is cleared.
            adapter.selectedContacts = contacts;
            adapter.filter = new AdapterFilter(adapter, 0);
            adapter.selectionListener = activity;
            activity.contactAdapter = adapter;
            activity.contactsRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.contactsRecyclerView.setAdapter(adapter);
        } else if (kind == 28) {
            ContactListActivityW601 activity = (ContactListActivityW601) target;
            activity.hideLoader();
            activity.contacts.clear();
            activity.contacts.addAll(contacts);
            com.torvirel.adrenox.eassist.w601.adapters.ContactListAdapter listAdapter =
                    new com.torvirel.adrenox.eassist.w601.adapters.ContactListAdapter(activity.contacts, activity.eaContacts, activity.requestAccessMode, activity);
            listAdapter.listener = activity;
            activity.adapter = listAdapter;
            activity.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            activity.recyclerView.setAdapter(listAdapter);
        } else if (kind == 29) {
            com.torvirel.adrenox.emanual.activities.EmanualVideoCategoryActivity activity =
                    (com.torvirel.adrenox.emanual.activities.EmanualVideoCategoryActivity) target;
            boolean empty = activity.categoryAdapter == null || activity.categoryAdapter.getItemCount() == 0;
            activity.textViewNoData.setVisibility(empty ? android.view.View.VISIBLE : android.view.View.GONE);
        }
    }
}
