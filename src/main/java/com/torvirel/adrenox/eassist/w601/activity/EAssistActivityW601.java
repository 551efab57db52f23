/*
 * Shows the emergency contacts stored for a vehicle and lets the user add or swipe-delete them.
 * onCreate reads vin, shows a progress dialog and asks EAssistRequestViewModel for the list.
 * onContactsFetched sorts the reply, builds a ContactsAdapter and attaches swipe handling, while
 * the failure paths show alerts. The add button and onCancel both go through openContactList,
 * which starts ContactListActivityW601 under request code 55; any return with that code fetches
 * the list again, and eaContacts holds the current list for the adapter and openContactList.
 */
package com.torvirel.adrenox.eassist.w601.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.views.CancelListener;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.eassist.activity.SwipeDeleteCallback;
import com.torvirel.adrenox.eassist.interfaces.EAssistCallback;
import com.torvirel.adrenox.eassist.interfaces.SosEventListener;
import com.torvirel.adrenox.eassist.model.EAssistData;
import com.torvirel.adrenox.eassist.model.ListDataResponse;
import com.torvirel.adrenox.eassist.model.ServiceContact;
import com.torvirel.adrenox.eassist.viewmodels.EAssistRequestViewModel;
import com.torvirel.adrenox.eassist.w601.adapters.ContactsAdapter;
import com.torvirel.bluesensepluscv.R;

import java.util.ArrayList;
import java.util.Collections;

public class EAssistActivityW601 extends BaseActivity implements View.OnClickListener, EAssistCallback, CancelListener, ProgressHost, SosEventListener {

    public RecyclerView recyclerView;
    public ContactsAdapter adapter;
    /**
     * Starts empty so openContactList can open the picker before any fetch succeeds; only a
     * non-empty fetch result replaces it.
     */
    public ArrayList<EAssistData> eaContacts = new ArrayList<>();
    public EAssistRequestViewModel viewModel;
    public ProgressDialogCallback loadingDialog;
    private static final int REQUEST_CODE = 55;
    public String vin;
    /**
     * Public; onSosSkipped removes the adapter item at this position, which is 0 until set from
     * outside.
     */
    public int selectedIndex;
    /**
     * Kept so that a refetch can detach the previous helper before attaching a new one.
     */
    private ItemTouchHelper itemTouchHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_assist);

        final Button addContactButton = findViewById(R.id.btn_add_contacts);
        addContactButton.setOnClickListener(this);

        final TitleBarView toolbar = findViewById(R.id.eassist_title_bar);
        toolbar.setContactTitle(getString(R.string.title_eassist), false);

        recyclerView = findViewById(R.id.rv_eassist_list);
        if (null != getIntent().getExtras()) {
            vin = getIntent().getExtras().getString("vin");
        }

        loadingDialog = ProgressDialogCallback.getInstance();
        getString(R.string.please_wait);
        // The progress is shown before the fetch because the failure callbacks alert only while it
        // is showing.
        loadingDialog.showCircularProgress(this);

        androidx.lifecycle.ViewModelProvider vmProvider = new androidx.lifecycle.ViewModelProvider(EAssistActivityW601.this);
        viewModel = vmProvider.get(EAssistRequestViewModel.class);
        viewModel.fetchWithJwt(EAssistActivityW601.this, vin);
    }

    @Override
    public final void onContactsFetched(ListDataResponse response) {
        // The progress is dismissed first in every case; a null data model then leaves the screen
        // with no list and no alert.
        if (!isFinishing() && loadingDialog != null && loadingDialog.showing) {
            loadingDialog.dismissCircularProgress();
        }
        if (null != response.getDataModel() && response.getDataModel().size() > 0) {
            ArrayList<EAssistData> dataList = (ArrayList<EAssistData>) response.getDataModel();

            // The list is sorted before it becomes eaContacts and the adapter's data, so both see
            // the sorted order.
            Collections.sort(dataList, new androidx.core.provider.ModeComparator(8));
            EAssistActivityW601.this.eaContacts = dataList;
            LinearLayoutManager layoutManager = new LinearLayoutManager(EAssistActivityW601.this);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new ContactsAdapter(eaContacts);
            recyclerView.setAdapter(adapter);
            adapter.listener = EAssistActivityW601.this;
            adapter.notifyDataSetChanged();
            SwipeDeleteCallback swipeToDeleteCallback = new SwipeDeleteCallback(this, EAssistActivityW601.this, 1);
            // Each refetch builds a new helper. The old one is detached first; otherwise two
            // helpers would both handle swipes on the same RecyclerView.
            if (itemTouchHelper != null) {
                itemTouchHelper.attachToRecyclerView(null);
            }
            itemTouchHelper = new ItemTouchHelper(swipeToDeleteCallback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
        } else if (null != response.getDataModel() && response.getDataModel().size() == 0) {
            // An empty list only shows the no-data alert; eaContacts keeps its previous value.
            if (isFinishing()) return;
            // no emergency contacts are stored yet
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.no_data_available), "",
                    true, false, "", true);
        }
    }

    @Override
    public final void onDataReceived(EAssistData data) {
        // blank placeholder method
    }

    @Override
    public final void onContactsFailed(int errorCode, String message) {
        if (isFinishing()) return;
        // The error is shown only if the progress was still up. A two-part result from
        // errorMessages gives title and subtitle; otherwise the raw message is shown.
        if (loadingDialog != null && loadingDialog.showing) {
            loadingDialog.dismissCircularProgress();

            ArrayList<String> arrError = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (arrError.size() == 2)
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", arrError.get(0), arrError.get(1), false, true,
                        getString(R.string.ok), true);
            else
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", message, "", false, true,
                        getString(R.string.ok), true);
        }
    }

    @Override
    public final void onStatusReceived(ServiceContact data) {
        // blank placeholder method
    }

    @Override
    public final void onMessageShown(String message) {
        if (isFinishing()) return;
        if (loadingDialog != null && loadingDialog.showing) {
            // Handled the same way as onContactsFailed, for a message reported by the view model.
            loadingDialog.dismissCircularProgress();

            ArrayList<String> arrError = okhttp3.internal.platform.SharedHelpers.errorMessages(message);
            if (arrError.size() == 2)
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", arrError.get(0), arrError.get(1), false, true,
                        getString(R.string.ok), true);
            else
                android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", message, "", false, true,
                        getString(R.string.ok), true);
        }
    }

    @Override
    public final void onDismissed() {
        // blank placeholder method
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_add_contacts) {
            openContactList();
        }
    }

    @Override
    public final void onCancel() {
        // Goes through the same limit check as the add button.
        openContactList();
    }

    @Override
    public final void onWarningShown(String message) {

    }

    @Override
    public final void hideProgress() {
        finish();
    }

    @Override
    public final void onSosSkipped() {
        if (adapter != null) {
            // Removes the item at selectedIndex and animates only that row; the deleted alert
            // appears only if the progress dialog was showing.
            adapter.items.remove(selectedIndex);
            adapter.notifyItemRemoved(selectedIndex);
        }
        if (!isFinishing() && loadingDialog != null && loadingDialog.showing) {
            loadingDialog.dismissCircularProgress();
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.deleted_successfully), "",
                    true, false, "", true);
        }
    }

    /**
     * Opens the contact list screen, or shows the limit exceed message
     * when more than four contacts are already in the list.
     */
    public final void openContactList() {
        ArrayList<EAssistData> dataList = eaContacts;
        // Five or more stored contacts block the picker. With four, the picker opens and receives
        // all four through EA_LIST.
        if (null != dataList && dataList.size() > 4) {
            if (isFinishing()) return;
            android.support.v4.media.session.ScreenHelpers.showCommonAlert(this, "", getString(R.string.eassist_contact_list_limit_exceed_msg), "",
                    false, true, getString(R.string.ok), true);
        } else {
            Intent intent = new Intent(this, ContactListActivityW601.class);
            intent.putExtra("vin", vin);
            if (null != dataList) {
                intent.putParcelableArrayListExtra("EA_LIST", dataList);
            }
            // The picker's result reaches onActivityResult under this request code.
            startActivityForResult(intent, REQUEST_CODE);
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers a refetch, including a back press, so the list is reloaded
        // however the picker closed.
        if (requestCode == REQUEST_CODE) {
            viewModel.fetchWithJwt(EAssistActivityW601.this, vin);
        }
    }
}
