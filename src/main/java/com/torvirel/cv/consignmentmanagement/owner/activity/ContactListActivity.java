/*
 * Shows the device's contacts so one can be picked, and hands the pick back to the calling screen
 * as an activity result. onCreate reads the launching intent's extras and wires the two search
 * fields and the settings link. If READ_CONTACTS is already granted, it starts a ContactsLoadTask
 * at once. Otherwise both search fields stay disabled until onPermissionGranted starts the same
 * load. Loaded contacts arrive through onContactsLoaded, which hands them to the UI thread.
 * Choosing a contact through onContactRemoved returns its name and number under pick or drop keys,
 * as decided by the "contact" extra.
 */
package com.torvirel.cv.consignmentmanagement.owner.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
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
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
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

public class ContactListActivity extends BaseActivity implements ProgressHost, ContactListCallback, ContactSelectionListener, SosEventListener, RARefreshListener, ActionListener {
    /**
     * Passed to setHighlightColor, where 0 is a fully transparent color, so tapping the settings
     * link shows no highlight.
     */
    public static final int NO_FLAG = 0;
    public TextView settingsText;
    public EditText searchEditText;
    public RecyclerView contactRecyclerView;
    public ContactListAdapter contactAdapter;
    public ProgressDialogCallback progressDialog15;
    /**
     * Filled from the "EA_LIST" extra and passed to every ContactsLoadTask; it stays null when
     * that extra is absent.
     */
    public ArrayList contactList;
    public final ArrayList selectedContacts = new ArrayList();
    /**
     * -1 means no contact has been touched yet; onContactChecked removes an entry only for indices
     * above -1.
     */
    public int selectedIndex = -1;
    public String selectedName;
    public String selectedPhoneNumber;
    public String contactType;

    /**
     * onContactChecked and onContactRemoved both look up the index they receive in this list, so
     * that index must be in range for it.
     */
    public final ArrayList contacts = new ArrayList();
    /**
     * Set from the "RAContactList" extra. When true, the plain search field is hidden and the
     * request-access layout with its own search field is shown. The flag is also handed to the
     * load task.
     */
    public boolean isRaContactList = false;
    public EditText raSearchEditText;
    public ConstraintLayout requestAccessLayout;

    @Override
    public final void onSelectionCleared() {
        // The alert is skipped once the activity is finishing, so no dialog is attached to a
        // window that is being torn down.
        if (!this.isFinishing())
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.eassist_contact_list_limit_exceed_msg), "", false, true, getString(R.string.ok), true);
    }

    @Override
    public final void onContactsFailed(int code, String message) {

    }

    @Override
    public final void onContactsFetched(ListDataResponse response) {

    }

    @Override
    public final void onMessageShown(String message) {

    }

    @Override
    public final void onDismissed() {
        // The dialog is dismissed only when it exists and is showing. The screen then always
        // closes with result code 55, which the caller must test for exactly.
        if (!this.isFinishing() && this.progressDialog15 != null && this.progressDialog15.showing) {
            this.progressDialog15.dismissCircularProgress();
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setResult(55, intent);
        finish();
    }

    @Override
    public final void hideProgress() {
        // Here hideProgress closes the whole screen instead of hiding a loader.
        this.finish();
    }

    @Override
    public final void onContactsLoaded(ArrayList loadedContacts) {
        // runOnUiThread makes the handling run on the main thread, whatever thread the task
        // reports from.
        this.runOnUiThread(new DispatchRunnable(13, this, loadedContacts));
    }

    @Override
    public final void onRefresh() {

    }

    @Override
    public final void onPermissionGranted(final int contactPermissionRequestCode) {
        // Repeats onCreate's granted-permission path: show the loader, start the load, and
        // re-enable the search fields that onCreate disabled. The request code is not used.
        showLoader();
        new ContactsLoadTask(this, this, contactList, isRaContactList).execute();
        searchEditText.setEnabled(true);
        raSearchEditText.setEnabled(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_contact_list);

        // These extras are read before the views are set up, because isRaContactList decides
        // visibility and the load mode further down.
        isRaContactList = getIntent().getBooleanExtra("RAContactList", false);
        contactType = getIntent().getStringExtra("contact");

        this.settingsText = this.findViewById(R.id.tv_settings);
        SpannableString ss = new SpannableString(this.getString(R.string.contact_permission_text));
        PermissionClickableSpan clickableSpan = new PermissionClickableSpan(this, 1);
        // The span covers characters 23 up to 31, end exclusive, which is eight characters. Flag
        // 33 is SPAN_EXCLUSIVE_EXCLUSIVE. setSpan throws if the resource text is shorter than 31
        // characters.
        ss.setSpan(clickableSpan, 23, 31, 33);
        this.settingsText.setText(ss);
        // Without LinkMovementMethod, the clickable span would not receive taps.
        this.settingsText.setMovementMethod(LinkMovementMethod.getInstance());
        this.settingsText.setHighlightColor(NO_FLAG);
        TitleBarView titleBar = findViewById(R.id.contact_title_bar);
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.title_contact), false);
        this.contactRecyclerView = this.findViewById(R.id.rv_contact_list);
        this.searchEditText = this.findViewById(R.id.et_search);
        // Both search fields share ContactSearchWatcher and are told apart by the second argument,
        // 0 here and 1 below.
        this.searchEditText.addTextChangedListener(new ContactSearchWatcher(this, 0));

        requestAccessLayout = findViewById(R.id.const_layout_request_access);
        raSearchEditText = findViewById(R.id.et_ra_search);
        raSearchEditText.addTextChangedListener(new ContactSearchWatcher(this, 1));

        final Intent intent = getIntent();
        if (intent.getExtras() != null && intent.hasExtra("EA_LIST")) {
            contactList = intent.getExtras().getParcelableArrayList("EA_LIST");
            intent.getExtras().getString("vin");
        }
        if (isRaContactList) {
            // INVISIBLE, not GONE, so the field keeps its layout space.
            searchEditText.setVisibility(View.INVISIBLE);
            requestAccessLayout.setVisibility(View.VISIBLE);
        }
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            showLoader();
            searchEditText.setEnabled(true);
            raSearchEditText.setEnabled(true);
            new ContactsLoadTask(this, this, contactList, isRaContactList).execute();
        } else {
            searchEditText.setEnabled(false);
            raSearchEditText.setEnabled(false);
        }
        // Assigned last, so progressDialog15 is still null until here; onDismissed and
        // onWarningShown check for that.
        this.progressDialog15 = ProgressDialogCallback.getInstance();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onContactChecked(int index) {
        // The index is stored even when it is negative. The null checks on the two final lists
        // always pass.
        this.selectedIndex = index;
        if (this.selectedIndex > -1 && this.selectedContacts != null && this.contacts != null) {
            this.selectedContacts.remove(this.contacts.get(index));
        }
    }

    @Override
    public final void onContactRemoved(int index) {
        this.selectedIndex = index;

        this.selectedName = ((ContactItem) contacts.get(index)).getName();
        this.selectedPhoneNumber = ((ContactItem) contacts.get(selectedIndex)).getPhoneNumber();
        Intent intent = new Intent();
        // contactType comes from the "contact" extra and must not be null. A case-insensitive
        // "pick_contact" selects the pick keys; any other value selects the drop keys.
        if (contactType.equalsIgnoreCase("pick_contact")) {
            intent.putExtra("pick_name", selectedName);
            intent.putExtra("pick_number", selectedPhoneNumber);
        } else {
            intent.putExtra("drop_name", selectedName);
            intent.putExtra("drop_number", selectedPhoneNumber);
        }

        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public final void onSosSkipped() {

    }

    @Override
    public final void onWarningShown(String errorMsgFromApi) {
        // The warning is acted on only while the progress dialog is showing; otherwise nothing is
        // shown.
        if (!this.isFinishing() && this.progressDialog15 != null && this.progressDialog15.showing) {
            this.progressDialog15.dismissCircularProgress();
            if (errorMsgFromApi != null && !errorMsgFromApi.isEmpty() && !this.isFinishing()) {

                ArrayList errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(errorMsgFromApi);
                // When SharedHelpers.errorMessages returns exactly two entries, they become the
                // alert's two lines. Any other count shows the raw message on one line.
                if (errorMessages.size() == 2) {

                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", (String) errorMessages.get(0), (String) errorMessages.get(1), false, true, getString(R.string.ok), true);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", errorMsgFromApi, "", false, true, getString(R.string.ok), true);
                }
            } else if (!this.isFinishing()) {
                // A null or empty message falls back to the generic two-line request-failed text.
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.REQUEST_FAILED_FIRST_LINE), getString(R.string.REQUEST_FAILED_SECOND_LINE), false, true, getString(R.string.ok), true);

            }
        }

    }
}
