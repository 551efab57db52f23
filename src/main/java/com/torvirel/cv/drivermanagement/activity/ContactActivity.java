/*
 * Shows the phone's contacts so one can be picked for a driver, consignment, fleet manager or
 * owner request. onCreate sets up the two search boxes, and once READ_CONTACTS is granted, either
 * at start or later in onPermissionGranted, it starts ContactsLoadTask. The task's result comes
 * back through onContactsLoaded and is posted to the UI thread. A pick arrives in
 * onContactRemoved, which stores the name and number on the MahindraApplication singleton and
 * routes by its contactRequestType. Back navigation clears those singleton fields.
 */
package com.torvirel.cv.drivermanagement.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.eassist.interfaces.ContactSelectionListener;
import com.torvirel.adrenox.eassist.interfaces.SosEventListener;
import com.torvirel.adrenox.eassist.model.ContactItem;
import com.torvirel.adrenox.eassist.model.ListDataResponse;
import com.torvirel.adrenox.eassist.tasks.ContactsLoadTask;
import com.torvirel.adrenox.eassist.w601.adapters.ContactListAdapter;
import com.torvirel.adrenox.fcm.service.DispatchRunnable;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RARefreshListener;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.consignmentmanagement.owner.activity.AddConsignmentOrderActivity;
import com.torvirel.cv.fleetmanagerprofile.activity.CVAddFleetManagerActivity;
import com.torvirel.adrenox.eassist.interfaces.ContactListCallback;
import com.torvirel.adrenox.eassist.w601.activity.PermissionClickableSpan;

import java.util.ArrayList;

public class ContactActivity extends BaseActivity implements
        ProgressHost,
        ContactListCallback,
        ContactSelectionListener, SosEventListener, RARefreshListener, ActionListener {

    public EditText searchEditText;
    public EditText raSearchEditText;
    /**
     * Read from the EA_LIST extra and passed to every ContactsLoadTask; it stays null when that
     * extra is absent.
     */
    public ArrayList eaContactList;
    public ConstraintLayout requestAccessLayout;
    public ContactListAdapter contactAdapter;
    /**
     * onContactChecked removes items from it by equality with entries of contacts.
     */
    public final ArrayList selectedContacts = new ArrayList();
    /**
     * -1 means no row has been chosen yet; onContactChecked ignores negative positions.
     */
    public int selectedPosition = -1;
    /**
     * The positions passed to onContactRemoved and onContactChecked index this list.
     */
    public final ArrayList contacts = new ArrayList();
    public static final int DEFAULT_VALUE = 0;
    public RecyclerView contactListView;
    public TextView permissionSettingsText;
    /**
     * True when started with the RAContactList extra; the request-access layout and its own search
     * box then replace the normal search box.
     */
    public boolean isRaContactList = false;
    public String selectedName;
    public String selectedNumber;
    /**
     * Boxed, so it stays null unless the owner extra is read, which happens only when EA_LIST is
     * absent; null counts as not owner mode.
     */
    public Boolean ownerMode;
    public ProgressDialogCallback progressDialog;

    @Override
    public void onRefresh() {
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        // Repeats the granted branch of onCreate: it shows the loader, loads the contacts, then
        // unlocks both search boxes that onCreate disabled.
        showLoader();
        new ContactsLoadTask(ContactActivity.this, this, eaContactList, isRaContactList).execute();

        searchEditText.setEnabled(true);
        raSearchEditText.setEnabled(true);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the picked contact from the application singleton so it does not carry over to
        // the next visit.
        MahindraApplication.getInstance().selectedContactName = null;
        MahindraApplication.getInstance().selectedContactNumber = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_contact_list);

        isRaContactList = getIntent().getBooleanExtra("RAContactList", false);
        permissionSettingsText = findViewById(R.id.tv_settings);

        // The span covers characters 23 to 30 of this string, since the end index 31 is exclusive,
        // so the resource text must be at least 31 characters long or setSpan throws.
        SpannableString contactPermissionText =
                new SpannableString(getString(R.string.contact_permission_text));
        // Clickable part of the permission text
        contactPermissionText.setSpan(
                new PermissionClickableSpan(ContactActivity.this, 2), 23, 31,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        permissionSettingsText.setText(contactPermissionText);

        permissionSettingsText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colour LinkMovementMethod would otherwise paint behind
        // the span while it is tapped.
        permissionSettingsText.setHighlightColor(Color.TRANSPARENT);

        TitleBarView title = findViewById(R.id.contact_title_bar);
        title.setHeader(R.drawable.ic_arrow_18, getString(R.string.title_contact), false);
        contactListView = findViewById(R.id.rv_contact_list);

        searchEditText = findViewById(R.id.et_search);
        searchEditText.addTextChangedListener(new FilterTextWatcher(ContactActivity.this, 0));

        requestAccessLayout = findViewById(R.id.const_layout_request_access);
        raSearchEditText = findViewById(R.id.et_ra_search);
        raSearchEditText.addTextChangedListener(new FilterTextWatcher(ContactActivity.this, 1));

        Intent intent = getIntent();
        // Only one of EA_LIST and owner is read: when both are present, owner is ignored and
        // ownerMode stays null.
        if (intent.getExtras() != null) {
            if (intent.hasExtra("EA_LIST")) {
                eaContactList = intent.getExtras().getParcelableArrayList("EA_LIST");
                getIntent().getExtras().getString("vin");
            } else if (intent.hasExtra("owner")) {
                ownerMode = intent.getBooleanExtra("owner", false);
            }
        }

        if (isRaContactList) {
            searchEditText.setVisibility(View.INVISIBLE);
            requestAccessLayout.setVisibility(View.VISIBLE);
        }

        // 0 is PackageManager.PERMISSION_GRANTED; without the permission both search boxes stay
        // disabled until onPermissionGranted enables them.
        if (ContextCompat.checkSelfPermission(ContactActivity.this, "android.permission.READ_CONTACTS") == 0) {
            showLoader();

            searchEditText.setEnabled(true);
            raSearchEditText.setEnabled(true);

            new ContactsLoadTask(ContactActivity.this, this, eaContactList, isRaContactList).execute();
        } else {
            searchEditText.setEnabled(false);
            raSearchEditText.setEnabled(false);
        }


        progressDialog = ProgressDialogCallback.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onContactsLoaded(ArrayList contactsList) {
        // runOnUiThread runs the runnable at once when already on the main thread, and otherwise
        // queues it there.
        runOnUiThread(new DispatchRunnable(15, ContactActivity.this, contactsList));
    }

    @Override
    public void onContactsFailed(int error, String statusMessage) {
    }

    @Override
    public void onContactsFetched(ListDataResponse lResponse) {
    }

    @Override
    public void onMessageShown(String message) {
    }

    @Override
    public void onWarningShown(String message) {
        // Does nothing unless the progress dialog is showing, so a warning that arrives with no
        // dialog open shows no alert.
        if (!isFinishing() && progressDialog != null && progressDialog.showing) {
            progressDialog.dismissCircularProgress();
            if (message != null && !message.isEmpty() && !isFinishing()) {
                // When the message splits into exactly two parts, they become the alert's two
                // lines; any other count shows the whole message on the first line.
                ArrayList errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
                if (errorMessages.size() == 2) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(ContactActivity.this, "", (String) errorMessages.get(0), (String) errorMessages.get(1), false, true, getString(R.string.ok), true);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(ContactActivity.this, "", message, "", false, true, getString(R.string.ok), true);
                }
            } else if (!isFinishing()) {
                // A null or empty message falls back to the generic request-failed text.
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(ContactActivity.this, "", getString(R.string.REQUEST_FAILED_FIRST_LINE), getString(R.string.REQUEST_FAILED_SECOND_LINE), false, true, getString(R.string.ok), true);
            }
        }
    }

    @Override
    public void onDismissed() {
        if(!isFinishing() && (progressDialog != null && progressDialog.showing)) {
            progressDialog.dismissCircularProgress();
        }

        Intent intent = new Intent();
        // Returns result code 55 to the caller with the clear-top and single-top flags, then
        // closes.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setResult(55, intent);
        finish();
    }

    @Override
    public void hideProgress() {
        // Closes the screen rather than hiding a progress view.
        finish();
    }

    @Override
    public void onContactRemoved(int position) {
        // Stores the position first, then copies that row's name and number to the application
        // singleton, where the next screen can read them.
        this.selectedPosition = position;
        ArrayList contacts = this.contacts;
        this.selectedName = ((ContactItem) contacts.get(position)).getName();
        this.selectedNumber = ((ContactItem) contacts.get(this.selectedPosition)).getPhoneNumber();
        MahindraApplication.getInstance().selectedContactName = this.selectedName;
        MahindraApplication.getInstance().selectedContactNumber = this.selectedNumber;
        // contactRequestType must be non-null here. Both cm_ types open
        // AddConsignmentOrderActivity, fm_emergency_name_mobile opens CVAddFleetManagerActivity,
        // owner mode returns the name and number as RESULT_OK extras, and anything else opens
        // CVAddDriverActivity. Example: DriverManagementActivity sets dm_name_mobile and starts
        // this screen with no extras, so ownerMode is null and the pick opens CVAddDriverActivity.
        if (MahindraApplication.getInstance().contactRequestType.equalsIgnoreCase("cm_name_mobile") || MahindraApplication.getInstance().contactRequestType.equalsIgnoreCase("cm_name_mobile1")){
            startActivity(new Intent(ContactActivity.this, AddConsignmentOrderActivity.class));
        }else if (MahindraApplication.getInstance().contactRequestType.equalsIgnoreCase("fm_emergency_name_mobile")){
            startActivity(new Intent(ContactActivity.this, CVAddFleetManagerActivity.class));
        }else if (ownerMode != null && ownerMode) {
            Intent returnIntent = new Intent();
            returnIntent.putExtra("RAContactName", this.selectedName);
            returnIntent.putExtra("RAContactNumber", this.selectedNumber);
            setResult(Activity.RESULT_OK, returnIntent);
        } else {
            startActivity(new Intent(ContactActivity.this, CVAddDriverActivity.class));
        }
        // Every branch ends here, so the contact screen always closes after a pick.
        finish();
    }

    @Override
    public void onContactChecked(int position) {
        this.selectedPosition = position;
        // A negative position means nothing to remove; otherwise the contact at that row is
        // dropped from selectedContacts if it is there.
        if (position > -1) {
            ArrayList arrayList = this.selectedContacts;
            if (arrayList != null) {
                ArrayList arrayList2 = this.contacts;
                if (arrayList2 != null) {
                    arrayList.remove(arrayList2.get(position));
                }
            }
        }
    }

    @Override
    public void onSosSkipped() {
    }

    @Override
    public void onSelectionCleared() {
        if (!isFinishing()) {
            // Reports that the contact-list limit was exceeded, unless the screen is already
            // closing.
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(ContactActivity.this, "", getString(R.string.eassist_contact_list_limit_exceed_msg), "", false, true, getString(R.string.ok), true);
        }
    }
}
