/*
 * Shows a screen with a title bar and a vertical list of two enquiry options, call and email. Each
 * option has an icon, a title and a description taken from string resources. The list uses an
 * EnquiryAdapter in its no-argument mode and shares this activity's items list by reference. The
 * rows are added after the adapter is attached, so the adapter is told to refresh once at the end.
 */
package com.torvirel.adrenox.createenquiry.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.vision.ViewHelpers;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.createenquiry.adapter.EnquiryAdapter;
import com.torvirel.adrenox.createenquiry.models.EnquiryItem;
import com.torvirel.adrenox.documentwallet.viewlisteners.SpacingItemDecoration;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

/**
 * Implements ProgressHost and ActionListener but adds no members of its own for them.
 */
public class CreateEnquiryActivity extends BaseActivity implements ProgressHost, ActionListener {


    //region VARIABLES
    public EnquiryAdapter adapter = null;
    public RecyclerView recyclerView;
    /**
     * The adapter keeps this same list object, so rows added here appear in the adapter without
     * copying.
     */
    public final ArrayList<EnquiryItem> items = new ArrayList<>();
    //endregion

    //region INTERACTION OVERRIDES

    @Override
    public final void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        setContentView(R.layout.activity_create_enquiry);

        // TITLE BAR
        ((TitleBarView) findViewById(R.id.enq_title_bar_view)).setHeader(R.drawable.ic_arrow_18, getString(R.string.create_enquiry_title), false);

        // RECYCLE VIEW
        recyclerView = findViewById(R.id.recycler_view);
        // Row changes do not alter the list's own size, which lets the RecyclerView skip some
        // layout passes.
        recyclerView.setHasFixedSize(true);
        ViewHelpers.setDefaultItemAnimator(recyclerView);
        ViewHelpers.setLinearLayout(recyclerView, 1);
        recyclerView.addItemDecoration(new SpacingItemDecoration());
        adapter = new EnquiryAdapter();
        // The adapter gets both its context and the shared list here, before any rows exist.
        adapter.context = this;
        adapter.items = items;
        recyclerView.setAdapter(adapter);

        // ADDING ITEMS TO LIST
        String callText = getString(R.string.enquiry_call_text);
        String callDescription = getString(R.string.enquiry_des_call);
        // Order sets row order: the call option is row 0 and email is row 1.
        items.add(new EnquiryItem(R.drawable.ic_call_32, callText, callDescription));
        String emailText = getString(R.string.enquiry_email_text);
        String emailDescription = getString(R.string.enquiry_des_email);
        items.add(new EnquiryItem(R.drawable.ic_mail_32, emailText, emailDescription));
        // Needed because both items were added after setAdapter; without it the list would still
        // show zero rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onDestroy() {
        // Adds nothing to the base class teardown.
        super.onDestroy();
    }

    //endregion
}
