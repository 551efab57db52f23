/*
 * Lets the user pick phone contacts and does one of two things with them. Normally it submits the
 * picks as a vehicle's emergency contacts; when started with the RAContactList extra, it instead
 * hands one picked name and number back to the caller. onCreate reads the mode, vin and any stored
 * list from the Intent and wires the two search fields; if READ_CONTACTS is granted it starts
 * ContactsLoadTask, whose results come back through onContactsLoaded. Picks change
 * selectedContacts through onContactRemoved and onContactChecked, and the add button turns that
 * list into a VehicleContacts request for EAssistSubmitViewModel. The screen ends through
 * onDismissed with result 55 or onRefresh with result 666, both carrying a non-null Intent.
 */
package com.torvirel.adrenox.eassist.w601.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ListUpdateRunnable;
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
import com.torvirel.adrenox.eassist.model.ContactEntry;
import com.torvirel.adrenox.eassist.model.ContactItem;
import com.torvirel.adrenox.eassist.model.EAssistData;
import com.torvirel.adrenox.eassist.model.ListDataResponse;
import com.torvirel.adrenox.eassist.model.VehicleContacts;
import com.torvirel.adrenox.eassist.tasks.ContactsLoadTask;
import com.torvirel.adrenox.eassist.viewmodels.EAssistSubmitViewModel;
import com.torvirel.adrenox.eassist.w601.adapters.ContactListAdapter;
import com.torvirel.adrenox.sharemycarrequestaccess.interfaces.RARefreshListener;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;

public class ContactListActivityW601 extends BaseActivity implements View.OnClickListener, ProgressHost, ContactListCallback, ContactSelectionListener, SosEventListener, RARefreshListener, ActionListener {

    public static final int NO_FLAG = 0;
    public Button addButton;
    public RecyclerView recyclerView;
    public EditText searchEditText;
    public TextView settingsText;
    /**
     * Contacts picked for submission: onContactRemoved appends to it, onContactChecked removes
     * from it, and only the add button reads it.
     */
    public final ArrayList<ContactItem> selectedContacts = new ArrayList<>();
    public ContactListAdapter adapter;
    /**
     * Last position reported by a list callback; it is -1 until the first callback arrives.
     */
    public int selectedIndex = -1;
    public ProgressDialogCallback loadingDialog;
    public ArrayList<EAssistData> eaContacts;
    public String vin;
    public EAssistSubmitViewModel viewModel;
    public EditText raSearchEditText;
    public boolean requestAccessMode = false;
    public ConstraintLayout requestAccessLayout;
    /**
     * Set only in request-access mode by onContactRemoved and returned by onRefresh; both stay
     * null if nothing was picked in that mode.
     */
    public String contactName, contactNumber;
    /**
     * Full loaded contact list; the positions passed to onContactRemoved and onContactChecked
     * index into it.
     */
    public final ArrayList<ContactItem> contacts = new ArrayList<>();

    @Override
    public final void onContactChecked(int position) {
        // Removes the contact at this position from the picks; ArrayList.remove(Object) drops only
        // the first equal entry, so a contact appended twice needs two such calls to leave the
        // list.
        selectedIndex = position;
        if (selectedIndex > -1) {
            if (selectedContacts != null && contacts != null)
                selectedContacts.remove(contacts.get(selectedIndex));
        }
    }

    @Override
    public final void onContactRemoved(int position) {
        selectedIndex = position;
        // In request-access mode the last contact reported here becomes the name and number
        // onRefresh returns, replacing any earlier pick.
        if (requestAccessMode) {
            contactName = contacts.get(position).getName();
            contactNumber = contacts.get(selectedIndex).getPhoneNumber();
        }
        // The contact is appended to the picks in every mode, so request-access mode also fills
        // selectedContacts.
        if (selectedIndex > -1) {
            if (selectedContacts != null && contacts != null)
                selectedContacts.add(contacts.get(selectedIndex));
        }
    }

    @Override
    public final void onSosSkipped() {
        // blank placeholder method
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add) {
            // An empty pick list shows the please-select alert instead of sending anything.
            if (selectedContacts != null && selectedContacts.size() > 0) {
                // The isFinishing guards keep a dialog from being shown on a screen that is
                // closing.
                if (isFinishing()) return;
                getString(R.string.please_wait);
                loadingDialog.showCircularProgress(this);
                // Each pick becomes a ContactEntry with false as its third argument. vin and the
                // growing list are set on each pass, so after the loop the request holds vin and
                // every pick; three picks give a three-entry list.
                VehicleContacts vehicleContacts = new VehicleContacts();
                ArrayList<ContactEntry> selectedList = new ArrayList<>();
                for (ContactItem item : selectedContacts) {
                    selectedList.add(new ContactEntry(item.getName(), item.getPhoneNumber(), false));
                    vehicleContacts.setVehicleId(vin);
                    vehicleContacts.setEmergencyContacts(selectedList);
                }
                // The activity passes itself as the listener for the submit result.
                viewModel.submitRequest(vehicleContacts, this);
            } else {
                if (isFinishing()) return;
                // no contact was selected from the list
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.please_select_contact), "",
                        false, true, getString(R.string.ok), true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contact_list);

        Intent intent = getIntent();

        // A missing extra reads as false, which gives the submit layout.
        this.requestAccessMode = intent.getBooleanExtra("RAContactList", false);

        settingsText = findViewById(R.id.tv_settings);

        String text = getString(R.string.contact_permission_text);
        SpannableString clickableSpannableString = new SpannableString(text);

        ClickableSpan clickableSpan = new PermissionClickableSpan(ContactListActivityW601.this, 0);

        // The clickable span covers characters 23 to 30 of the permission text, because the end
        // index 31 is exclusive. setSpan throws IndexOutOfBoundsException for any translation of
        // that string shorter than 31 characters.
        clickableSpannableString.setSpan(clickableSpan, 23, 31, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        settingsText.setText(clickableSpannableString);
        settingsText.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the tapped span from flashing a background colour.
        settingsText.setHighlightColor(Color.TRANSPARENT);

        addButton = findViewById(R.id.btn_add);
        addButton.setOnClickListener(this);

        TitleBarView titleBarView = findViewById(R.id.contact_title_bar);
        titleBarView.setHeader(R.drawable.ic_arrow_18, getString(R.string.title_contact), false);

        recyclerView = findViewById(R.id.rv_contact_list);
        searchEditText = findViewById(R.id.et_search);
        requestAccessLayout = findViewById(R.id.const_layout_request_access);
        raSearchEditText = findViewById(R.id.et_ra_search);

        searchEditText.addTextChangedListener(new ContactSearchWatcher(ContactListActivityW601.this, 0));
        raSearchEditText.addTextChangedListener(new ContactSearchWatcher(ContactListActivityW601.this, 1));

        Intent eaIntent = getIntent();

        // `eaContacts` is read only with EA_LIST. A start with just "vin", as the SOS screen does,
        // leaves it null.
        if (null != eaIntent.getExtras()) {
            if (eaIntent.hasExtra("EA_LIST")) {
                eaContacts = eaIntent.getExtras().getParcelableArrayList("EA_LIST");
            }
            // vin is read whenever extras exist; without extras it stays null and a submit sends
            // it as null.
            vin = getIntent().getExtras().getString("vin");
        }

        // Request-access mode hides the add button and the main search field and shows the
        // request-access layout; raSearchEditText is the field watched in mode 1.
        if (requestAccessMode) {
            addButton.setVisibility(View.GONE);
            searchEditText.setVisibility(View.INVISIBLE);
            requestAccessLayout.setVisibility(View.VISIBLE);
        }

        // Without READ_CONTACTS no contacts load, the inputs stay disabled and the add button is
        // dimmed to 25% opacity, until onPermissionGranted repeats the granted branch.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            showLoader();
            searchEditText.setEnabled(true);
            raSearchEditText.setEnabled(true);
            // The task receives eaContacts and the mode; eaContacts is null when the caller passed
            // no EA_LIST.
            new ContactsLoadTask(ContactListActivityW601.this, ContactListActivityW601.this, eaContacts, requestAccessMode).execute();
            addButton.setEnabled(true);
            addButton.setAlpha(1f);
        } else {
            searchEditText.setEnabled(false);
            raSearchEditText.setEnabled(false);
            addButton.setEnabled(false);
            addButton.setAlpha(0.25f);

        }

        // Assigned only after the load task starts; onWarningShown and onDismissed null-check it
        // before use.
        loadingDialog = ProgressDialogCallback.getInstance();
        androidx.lifecycle.ViewModelProvider vmProvider = new androidx.lifecycle.ViewModelProvider(ContactListActivityW601.this);
        // ViewModelProvider hands back the same EAssistSubmitViewModel across configuration
        // changes of this activity.
        viewModel = vmProvider.get(EAssistSubmitViewModel.class);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onContactsLoaded(final ArrayList<ContactItem> contactList) {
        // the loaded contacts are applied on the UI thread
        runOnUiThread(new ListUpdateRunnable(28, this, contactList));
    }

    @Override
    public final void onContactsFetched(ListDataResponse response) {
        // blank placeholder method
    }

    @Override
    public final void onContactsFailed(int errorCode, String message) {
        // blank placeholder method
    }

    @Override
    public final void onSelectionCleared() {
        if (isFinishing()) return;
        // the contact limit has been reached
        android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.eassist_contact_list_limit_exceed_msg), "",
                false, true, getString(R.string.ok), true);
    }

    @Override
    public final void onMessageShown(String message) {
        // blank placeholder method
    }

    @Override
    public final void onDismissed() {
        // The progress is dismissed only if it is showing, then the screen finishes with result 55
        // and a non-null Intent. SosActivityW601 reacts only to a return whose data is non-null.
        if (!isFinishing() && loadingDialog != null && loadingDialog.showing)
            loadingDialog.dismissCircularProgress();

        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        setResult(55, intent);
        finish();
    }


    @Override
    public final void onWarningShown(String message) {
        if (isFinishing()) return;
        // Alerts appear only while the progress dialog is up; a warning that arrives with no
        // progress showing is dropped.
        if (loadingDialog != null && loadingDialog.showing) {
            loadingDialog.dismissCircularProgress();
            if (message != null && !message.isEmpty() && !isFinishing()) {

                ArrayList<String> errorMessages = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
                // When SharedHelpers.errorMessages splits the message into exactly two parts, they
                // become title and subtitle; any other count shows the raw message.
                if (errorMessages.size() == 2) {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", errorMessages.get(0), errorMessages.get(1),
                            false, true, getString(R.string.ok), true);
                } else {
                    android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", message, "",
                            false, true, getString(R.string.ok), true);
                }
            } else if (!isFinishing()) {
                // A null or empty message falls back to the generic two-line request-failed alert.
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(ContactListActivityW601.this, "",
                        getString(R.string.REQUEST_FAILED_FIRST_LINE), getString(R.string.REQUEST_FAILED_SECOND_LINE), false, true, getString(R.string.ok), true);
            }
        }
    }

    @Override
    public final void onRefresh() {
        Intent intent = new Intent();
        // Both extras are null unless a contact was picked in request-access mode.
        intent.putExtra("RAContactName", contactName);
        intent.putExtra("RAContactNumber", contactNumber);
        setResult(666, intent);
        finish();
    }

    @Override
    public final void hideProgress() {
        // Finishes without setResult, so the caller receives RESULT_CANCELED with null data.
        finish();
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        // Repeats the granted branch of onCreate once permission arrives; loadingDialog and
        // viewModel were already set by onCreate.
        showLoader();
        new ContactsLoadTask(ContactListActivityW601.this, ContactListActivityW601.this, eaContacts, requestAccessMode).execute();
        addButton.setEnabled(true);
        addButton.setAlpha(1f);
        searchEditText.setEnabled(true);
        raSearchEditText.setEnabled(true);
    }
}
