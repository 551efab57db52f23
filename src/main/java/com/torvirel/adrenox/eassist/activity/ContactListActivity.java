/*
 * Lets the user pick emergency contacts from the phone's contacts and submit them. onCreate reads
 * any preselected list from the EA_LIST extra. Once READ_CONTACTS is granted, either at once or
 * through onPermissionGranted, it runs ContactsLoadTask, which reports back through
 * onContactsLoaded. The selection callbacks keep selectedContacts in step with indices into
 * contacts. The done button sends that selection through EAssistSubmitViewModel while a circular
 * progress shows. onDismissed later closes the progress and finishes with result code 55, and
 * onWarningShown reports a failure message.
 */
package com.torvirel.adrenox.eassist.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.media.session.ScreenHelpers;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ListUpdateRunnable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.eassist.adapters.ContactListAdapter;
import com.torvirel.adrenox.eassist.interfaces.ContactListCallback;
import com.torvirel.adrenox.eassist.interfaces.ContactSelectionListener;
import com.torvirel.adrenox.eassist.interfaces.SosEventListener;
import com.torvirel.adrenox.eassist.model.ContactEntry;
import com.torvirel.adrenox.eassist.model.ContactItem;
import com.torvirel.adrenox.eassist.model.ListDataResponse;
import com.torvirel.adrenox.eassist.model.VehicleContacts;
import com.torvirel.adrenox.eassist.tasks.ContactsLoadTask;
import com.torvirel.adrenox.eassist.viewmodels.EAssistSubmitViewModel;
import com.torvirel.bluesensepluscv.R;
import okhttp3.internal.platform.SharedHelpers;

import java.util.ArrayList;

public class ContactListActivity extends BaseActivity implements View.OnClickListener, ProgressHost, ContactListCallback, ContactSelectionListener, SosEventListener, ActionListener {
    public RecyclerView contactsRecyclerView;
    public ProgressDialogCallback loadingDialog;
    public EAssistSubmitViewModel viewModel;
    /**
     * Loaded contact list. The selection callbacks index into it and do nothing while it is null.
     */
    public ArrayList<ContactItem> contacts;
    public ContactListAdapter contactAdapter;
    public final static int DEFAULT_INDEX = 0;
    /**
     * Contacts passed in through EA_LIST. It stays null when the extra is missing and is handed as
     * is to ContactsLoadTask.
     */
    public ArrayList<ContactItem> preselectedContacts;
    /**
     * Contacts chosen so far, in the order they were added; this is what the done button submits.
     */
    public final ArrayList<ContactItem> selectedContacts = new ArrayList<>();

    @Override
    public void onClick(View v) {
        // Only the done button is handled. With nothing selected, an alert asks the user to pick a
        // contact instead of submitting.
        if (v.getId() == R.id.tv_done) {
            if (selectedContacts != null && selectedContacts.size() > 0) {
                if (!isFinishing()) {
                    getResources().getString(R.string.please_wait);
                    loadingDialog.showCircularProgress(this);
                    VehicleContacts vehicleContacts = new VehicleContacts();
                    ArrayList<ContactEntry> contactEntries = new ArrayList<>();
                    for (ContactItem item : selectedContacts) {
                        ContactEntry entry = new ContactEntry(item.getPhoneNumber(), item.getName());
                        contactEntries.add(entry);
                        // The same list is set on every pass, so after the loop the request holds
                        // one entry per selected contact, in selection order.
                        vehicleContacts.setEmergencyContacts(contactEntries);
                    }
                    // This activity is passed as the listener for the submit result.
                    viewModel.submitRequest(vehicleContacts, this);
                }
            } else if (!isFinishing()) {
                ScreenHelpers.showCommonAlert(this, "", getString(R.string.please_select_contact), "", false, true, getString(R.string.ok), true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_list);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.alert_dialog_background_color));
        TextView tv_done = findViewById(R.id.tv_done);
        tv_done.setOnClickListener(this);
        ((TitleBarView) findViewById(R.id.contact_title_bar)).setHeader(R.drawable.ic_arrow_18, getString(R.string.title_contact), false);
        contactsRecyclerView = findViewById(R.id.rv_contact_list);
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new com.cashfree.pg.ui.hidden.checkout.dialog.CheckoutDialogHolder(this, 5));
        Intent intent = getIntent();
        if (intent.getExtras() != null) {
            if (intent.hasExtra("EA_LIST")) {
                preselectedContacts = intent.getExtras().getParcelableArrayList("EA_LIST");
            }
        }
        // Without READ_CONTACTS the load waits: permission is requested with code 1, and
        // onPermissionGranted then starts the same task.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
            showLoader();
            ContactsLoadTask contactsLoadTask = (ContactsLoadTask) new ContactsLoadTask(this, this, preselectedContacts, false).execute();
        } else {
            requestPermissionsWithRationale(new String[]{Manifest.permission.READ_CONTACTS}, R.string.contact_permission, 1);
        }
        // The dialog and view model are assigned after the load task starts, but both are in place
        // before any click is handled.
        loadingDialog = ProgressDialogCallback.getInstance();
        viewModel = (EAssistSubmitViewModel) new androidx.lifecycle.ViewModelProvider(this).get(EAssistSubmitViewModel.class);
    }


    @Override
    public final void onResume() {
        super.onResume();
    }


    @Override
    public final void onContactsLoaded(final ArrayList<ContactItem> contacts) {
        // The update is posted to the UI thread, so the list is applied there whatever thread the
        // load task reports from.
        runOnUiThread(new ListUpdateRunnable(27, this, contacts));
    }

    @Override
    public final void onContactsFailed(int statuCode, String message) {
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        showLoader();
        ContactsLoadTask contactsLoadTask = (ContactsLoadTask) new ContactsLoadTask(this, this, preselectedContacts, false).execute();
    }

    @Override
    public final void onDismissed() {
        if (!isFinishing()) {
            if (loadingDialog != null) {
                if (loadingDialog.showing) {
                    loadingDialog.dismissCircularProgress();
                }
            }
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // EAssistActivity refreshes after this screen closes based on its request code 55,
        // whatever result is set here.
        setResult(55, intent);
        finish();
    }

    @Override
    public final void onSelectionCleared() {
        if (!isFinishing()) {
            ScreenHelpers.showCommonAlert(this, "", getString(R.string.eassist_contact_list_limit_exceed_msg), "", false, true, getString(R.string.ok), true);
        }
    }

    @Override
    public final void onContactChecked(int checkedCount) {
        if (checkedCount > -1 && selectedContacts != null && contacts != null) {
            selectedContacts.remove(contacts.get(checkedCount));
        }
    }

    @Override
    public final void onContactRemoved(int uncheckedCount) {
        // Adds the contact at this index. Calling it twice for the same index adds it twice, since
        // ArrayList keeps duplicates.
        if (uncheckedCount > -1 && selectedContacts != null && contacts != null) {
            selectedContacts.add(contacts.get(uncheckedCount));
        }
    }

    @Override
    public final void onWarningShown(String msg) {
        if (!isFinishing()) {
            if (loadingDialog != null) {
                // A message appears only if the progress was still showing; otherwise the warning
                // is dropped.
                if (loadingDialog.showing) {
                    loadingDialog.dismissCircularProgress();
                    if (msg != null && !msg.isEmpty() && !isFinishing()) {
                        ArrayList<String> messages = SharedHelpers.errorMessages(msg);
                        // When SharedHelpers.errorMessages returns exactly two parts, they are shown joined with nothing
                        // between. Otherwise the raw message is shown.
                        if (messages.size() == 2) {
                            ScreenHelpers.showMessage(this, messages.get(0) + messages.get(1), true, 6);
                        } else {
                            ScreenHelpers.showMessage(this, msg, true, 6);
                        }
                    } else if (!isFinishing()) {
                        // A null or empty message still shows a message, with empty text and 1 as
                        // the last argument instead of 6.
                        ScreenHelpers.showMessage(this, "", true, 1);
                    }
                }
            }
        }
    }

    @Override
    public final void hideProgress() {
        // Finishes the screen without setting a result.
        finish();
    }

    @Override
    public final void onMessageShown(final String message) {
    }

    @Override
    public final void onContactsFetched(final ListDataResponse listResponse) {
    }

    @Override
    public final void onSosSkipped() {
    }
}
