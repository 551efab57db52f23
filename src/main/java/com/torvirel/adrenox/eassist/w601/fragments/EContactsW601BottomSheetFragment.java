/*
 * Shows a bottom sheet with two contact lists. One is a fixed list with a single helpline entry
 * built from string and drawable resources. The other is backed by the static sharedContacts list.
 * onCreateDialog builds the sheet and stores its behaviour, which onStart then expands, so onStart
 * relies on onCreateDialog having run first. Both adapters are given this fragment as their
 * EAssistCallback. Because sharedContacts is static, every instance shows the same list object.
 */
package com.torvirel.adrenox.eassist.w601.fragments;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.vision.ViewHelpers;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.torvirel.adrenox.eassist.interfaces.EAssistCallback;
import com.torvirel.adrenox.eassist.model.EAssistData;
import com.torvirel.adrenox.eassist.model.ServiceContact;
import com.torvirel.adrenox.eassist.w601.adapters.ContactsAdapter;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class EContactsW601BottomSheetFragment extends BottomSheetDialogFragment implements EAssistCallback {
    public BottomSheetBehavior behavior;
    public RecyclerView staticList;
    public RecyclerView dynamicList;
    public ArrayList helplineContacts;
    /**
     * Static, so it is shared by all instances. The dynamic adapter holds this same object, so
     * changes made to it later reach the screen only after a notify on that adapter.
     */
    public static final ArrayList sharedContacts = new ArrayList<>();

    public EContactsW601BottomSheetFragment() {
    }

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Enter the style of your bottom sheet dialog
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        final View view = View.inflate(getContext(), R.layout.bottom_sheet_fragment_econtacts, null);

        LinearLayout root = view.findViewById(R.id.root);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();

        //Fixing the height: the sheet takes the screen height minus 60% of it
        int deviceHeight = Resources.getSystem().getDisplayMetrics().heightPixels;
        int percentage60 = 60;
        // For a 2000 px screen: fixHeight = 2000 * 60 / 100 = 1200, so the root becomes 800 px,
        // 40% of the screen. Multiplying before dividing means integer division truncates only
        // once.
        int fixHeight = deviceHeight * percentage60 / 100;
        layoutParams.height = Resources.getSystem().getDisplayMetrics().heightPixels - fixHeight;
        root.setLayoutParams(layoutParams);

        // The content view has to be set before the behaviour lookup below, which reads the parent
        // that setContentView gives the inflated view.
        dialog.setContentView(view);


        // Stored for onStart. BottomSheetBehavior.from throws IllegalArgumentException if that
        // parent has no BottomSheetBehavior.
        behavior = BottomSheetBehavior.from((View) view.getParent());

        helplineContacts = new ArrayList();
        ServiceContact contact = new ServiceContact(getResources().getString(R.string.emergency_helpline), getString(R.string.enumber_112), R.drawable.ic_emergency_call_18);
        helplineContacts.add(contact);
        staticList = view.findViewById(R.id.rv_static_contact_list);
        dynamicList = view.findViewById(R.id.rv_dynamic_contact_list);

        //Initializing a vertical linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        staticList.setLayoutManager(layoutManager);

        ViewHelpers.setDefaultItemAnimator(staticList);

        // setHasFixedSize tells the RecyclerView that item changes do not alter its own size, so
        // it can skip a full relayout.
        staticList.setHasFixedSize(true);


        // The no-argument constructor leaves items null, so the helpline list is assigned before
        // the adapter is attached.
        ContactsAdapter adapter = new ContactsAdapter();
        adapter.items = helplineContacts;
        adapter.listener = this;
        staticList.setAdapter(adapter);

        dynamicList.setHasFixedSize(true);
        dynamicList.setNestedScrollingEnabled(true);
        layoutManager = new LinearLayoutManager(getContext());
        dynamicList.setLayoutManager(layoutManager);

        // This constructor stores the static list itself rather than a copy, so the adapter sees
        // later changes to it.
        adapter = new ContactsAdapter(sharedContacts);
        adapter.listener = this;
        dynamicList.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        return dialog;
    }

    @Override
    public final void onStart() {
        super.onStart();
        //To expand the view on activity start
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    @Override
    public final void onDataReceived(EAssistData eAssistData) {
        String number = eAssistData.getEmergencyIdentity().getEmergencyContactMobile();
        // Always ends in a NullPointerException
        throw null;
    }

    @Override
    public final void onStatusReceived(ServiceContact serviceContact) {
        String number = serviceContact.getNumber();
        // Always ends in a NullPointerException
        throw null;
    }
}
