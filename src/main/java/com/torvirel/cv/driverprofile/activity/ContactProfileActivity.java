/*
 * Lets the user pick a phone contact and returns it to the calling screen. onCreate reads the
 * intent extras, wires a clickable permission notice and two search fields, and, when
 * READ_CONTACTS is already granted, shows the loader and starts ContactsLoadTask; otherwise
 * searching stays disabled until onPermissionGranted starts the same load. Loaded contacts reach
 * the UI thread through a DispatchRunnable, and typing in either field filters the adapter through
 * ContactFilterWatcher. onContactRemoved returns the chosen contact with RESULT_OK; hideProgress
 * and onAction2 return RESULT_CANCELED and onDismissed returns code 55.
 */
package com.torvirel.cv.driverprofile.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.eassist.interfaces.ContactListCallback;
import com.torvirel.adrenox.eassist.interfaces.ContactSelectionListener;
import com.torvirel.adrenox.eassist.interfaces.SosEventListener;
import com.torvirel.adrenox.eassist.model.ContactItem;
import com.torvirel.adrenox.eassist.model.ListDataResponse;
import com.torvirel.adrenox.eassist.tasks.ContactsLoadTask;
import com.torvirel.adrenox.eassist.w601.activity.PermissionClickableSpan;
import com.torvirel.adrenox.eassist.w601.adapters.ContactListAdapter;
import com.torvirel.adrenox.fcm.service.DispatchRunnable;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RARefreshListener;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class ContactProfileActivity extends BaseActivity implements ProgressHost,
        ContactListCallback, ContactSelectionListener, SosEventListener, RARefreshListener,
        ActionListener {

    public static final int DEFAULT_CODE5 = 0;

    public
    RecyclerView recyclerView;
    public
    EditText searchEdit;
    public
    EditText requestAccessSearchEdit;
    public
    TextView permissionText;
    public ConstraintLayout requestAccessLayout;
    /**
     * Looked up by the index passed to onContactChecked and onContactRemoved; each element is cast
     * to ContactItem there.
     */
    public final ArrayList contactList = new ArrayList<>();
    public String selectedNumber;
    public
    String selectedName;
    public
    String pageNo;
    /**
     * Filled from the "EA_LIST" extra and handed to ContactsLoadTask; stays null when that extra
     * is absent.
     */
    public ArrayList eassistList;
    /**
     * Set from the "RAContactList" extra; true swaps the main search field for the request-access
     * layout and is passed to ContactsLoadTask.
     */
    public boolean isRequestAccess = false;
    public
    ContactListAdapter adapter;
    public int selectedIndex = -1;
    public final ArrayList selectedContacts =
            new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_contact_list);
        isRequestAccess = getIntent().getBooleanExtra("RAContactList", false);
        // Must run before the load task below, which takes eassistList as read here.
        loadIntentExtras();
        permissionText = findViewById(R.id.tv_settings);
        String s1 = getString(R.string.contact_permission_text);
        SpannableString spannableString = new SpannableString(s1);
        PermissionClickableSpan clickableSpan = new PermissionClickableSpan(this, 3);
        // clickable span over a fixed part of the permission text
        spannableString.setSpan(clickableSpan, 23, 31, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        permissionText.setText(spannableString);
        // LinkMovementMethod is needed for taps to reach the ClickableSpan; the transparent
        // highlight keeps the tapped range from being tinted.
        permissionText.setMovementMethod(LinkMovementMethod.getInstance());
        permissionText.setHighlightColor(android.graphics.Color.TRANSPARENT);
        ((TitleBarView) findViewById(R.id.contact_title_bar)).setHeader(R.drawable.ic_arrow_18, getString(R.string.title_contact), false);
        recyclerView = findViewById(R.id.rv_contact_list);
        searchEdit = findViewById(R.id.et_search);
        searchEdit.addTextChangedListener(new ContactFilterWatcher(this,0));

        requestAccessLayout = findViewById(R.id.const_layout_request_access);
        requestAccessSearchEdit = findViewById(R.id.et_ra_search);
        requestAccessSearchEdit.addTextChangedListener(new ContactFilterWatcher(this,1));
        loadIntentExtras();
        // Request-access mode hides the main search with INVISIBLE, which keeps its layout space,
        // and shows the request-access layout instead.
        if (isRequestAccess) {
            searchEdit.setVisibility(View.INVISIBLE);
            requestAccessLayout.setVisibility(View.VISIBLE);
        }
        int hasReadContactPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS);
        // With the permission, both search fields are enabled and loading starts at once; without
        // it both stay disabled until onPermissionGranted.
        if (hasReadContactPermission == PackageManager.PERMISSION_GRANTED) {
            showLoader();
            searchEdit.setEnabled(true);
            requestAccessSearchEdit.setEnabled(true);
            new ContactsLoadTask(this, this, eassistList,isRequestAccess).execute();
        } else {
            searchEdit.setEnabled(false);
            requestAccessSearchEdit.setEnabled(false);
        }
        // Assigned last; onWarningShown reads this loader and does nothing while it is null or not
        // showing.
        loader = ProgressDialogCallback.getInstance();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * Closes the screen with RESULT_CANCELED.
     */
    @Override
    public final void hideProgress() {
        // Hides the keyboard before finishing; the empty Intent gives the caller no extras.
        hideKeyboard();
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }


    @Override
    public final void onDismissed() {
        // Result code 55 lets the caller tell this exit apart from RESULT_OK and RESULT_CANCELED;
        // the intent carries only flags, no extras.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setResult(55, intent);
        finish();
    }

    /**
     * Reads pageNo only when the intent has extras, and eassistList only when "EA_LIST" is
     * present; otherwise the fields keep their current values, null on the first call.
     */
    public final void loadIntentExtras() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            pageNo = getIntent().getStringExtra("pageNo");
        }
        Intent intent = getIntent();
        if (intent.getExtras() != null && intent.hasExtra("EA_LIST")) {
            eassistList = getIntent().getExtras().getParcelableArrayList("EA_LIST");
            String vin = getIntent().getExtras().getString("vin");
        }
    }

    /**
     * Repeats the permitted branch of onCreate without examining requestCode: loader, load task,
     * then both search fields enabled.
     */
    @Override
    public final
    void onPermissionGranted(int requestCode) {
        showLoader();
        new ContactsLoadTask(this, this, eassistList,isRequestAccess).execute();
        searchEdit.setEnabled(true);
        requestAccessSearchEdit.setEnabled(true);
    }


    @Override
    public final void onContactsFetched(ListDataResponse response) {
    }

    @Override
    public final void onContactsLoaded(ArrayList contacts) {
        // runOnUiThread runs the DispatchRunnable at once if already on the main thread, otherwise
        // posts it there.
        runOnUiThread(new DispatchRunnable(16, this, contacts));
    }

    @Override
    public final void onContactsFailed(int responseCode, String message) {

    }

    /**
     * Stores index and, for index 0 or above, removes the contact at that position from
     * selectedContacts; remove(Object) drops the first equal entry and does nothing if it is
     * absent, so index 2 removes contactList.get(2). An index past the list end throws
     * IndexOutOfBoundsException.
     */
    @Override
    public final void onContactChecked(int index) {
        selectedIndex = index;
        if (selectedIndex > -1) {
            if (selectedContacts != null && contactList != null) {
                Object object = contactList.get(selectedIndex);
                selectedContacts.remove(object);
            }
        }
    }

    /**
     * Returns the contact at index: its name, its number and the pageNo from the extras go back
     * with RESULT_OK and the screen closes. The element must be a ContactItem and the index in
     * range, or the cast or lookup throws.
     */
    @Override
    public final void onContactRemoved(int index) {
        selectedIndex = index;
        selectedName = ((ContactItem) contactList.get(selectedIndex)).getName();
        selectedNumber = ((ContactItem) contactList.get(selectedIndex)).getPhoneNumber();
        Intent intent = new Intent();
        intent.putExtra("name", selectedName);
        intent.putExtra("number", selectedNumber);
        intent.putExtra("page", pageNo);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onSelectionCleared() {
        // Shows the contact-limit alert only while the activity is not finishing.
        if(!isFinishing()) {
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.eassist_contact_list_limit_exceed_msg), "", false, true,getString(R.string.ok),true);
        }
    }

    @Override
    public final void onSosSkipped() {

    }

    @Override
    public final void onMessageShown(String msg) {

    }

    @Override
    public final void onWarningShown(String warning) {
        // Acts only when not finishing and the loader is visible; if the loader is not showing, no
        // alert appears at all.
        if(!isFinishing()){
        if(loader != null && loader.isShowing) {
            loader.hide();
            if(warning != null && !warning.isEmpty() && !isFinishing()){
                // errorMessages splits the warning; exactly two parts become the alert's first and
                // second lines, and any other count shows the whole warning as one line.
                ArrayList arrayList = okhttp3.internal.platform.SharedHelpers.errorMessages(warning);
                if(arrayList.size()==2) {
                    String errMsg0 = (String) arrayList.get(0);
                    String errMsg1 = (String) arrayList.get(1);
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", errMsg0, errMsg1, false, true,getString(R.string.ok),true);
                }else{
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", warning, "", false, true,getString(R.string.ok),true);
                }
            }else{
                // A null or empty warning falls back to the generic two-line request-failed alert.
                if(!isFinishing()){
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.REQUEST_FAILED_FIRST_LINE), getString(R.string.REQUEST_FAILED_SECOND_LINE), false, true,getString(R.string.ok),true);
                }
            }
        }}
    }

    /**
     * Same exit as hideProgress: keyboard hidden, RESULT_CANCELED.
     */
    @Override
    public final void onAction2() {
        hideKeyboard();
        setResult(Activity.RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public final void onRefresh() {

    }
}
