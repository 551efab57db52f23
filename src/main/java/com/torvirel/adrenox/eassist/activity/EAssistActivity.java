/*
 * Shows the saved emergency contacts and opens ContactListActivity to change them. onCreate shows
 * a circular progress and asks EAssistRequestViewModel for the data, with this activity as
 * listener. It also observes the repository LiveData through a ResultObserver. The listener
 * callbacks close the progress and report a failure, an empty list or a deletion, and onSosSkipped
 * also removes the item at pendingRemovalIndex from the adapter. Picking contacts goes through
 * onCancel, which enforces a limit and the READ_CONTACTS permission, and any return with request
 * code 55 refetches the list.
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

import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.alerts.fragment.ResultObserver;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.CancelListener;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.eassist.adapters.MultiViewTypeAdapter;
import com.torvirel.adrenox.eassist.interfaces.SosEventListener;
import com.torvirel.adrenox.eassist.model.ContactItem;
import com.torvirel.adrenox.eassist.model.ListDataResponse;
import com.torvirel.adrenox.eassist.viewmodels.EAssistRequestViewModel;
import com.torvirel.bluesensepluscv.R;
import okhttp3.internal.platform.SharedHelpers;

import java.util.ArrayList;

public class EAssistActivity extends BaseActivity implements View.OnClickListener, CancelListener, ProgressHost, SosEventListener, ActionListener {
    public RecyclerView contactsRecyclerView;
    /**
     * Contacts sent to ContactListActivity as EA_LIST. The list starts empty, and its size drives
     * the limit check in onCancel.
     */
    public ArrayList<ContactItem> selectedContacts = new ArrayList<>();
    public MultiViewTypeAdapter adapter;
    public ProgressDialogCallback loadingDialog;
    public EAssistRequestViewModel viewModel;
    /**
     * Adapter position that onSosSkipped removes; it must index a current item when that callback
     * runs.
     */
    public int pendingRemovalIndex;
    public final static int DEFAULT_INDEX = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eassist);
        ((TitleBarView) findViewById(R.id.eassist_title_bar)).setContactTitle(getString(R.string.title_eassist), true);
        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.alert_dialog_background_color));
        contactsRecyclerView = findViewById(R.id.rv_eassist_list);
        loadingDialog = ProgressDialogCallback.getInstance();
        getResources().getString(R.string.please_wait);
        // The progress opened here is closed by whichever callback reports the fetch result. Each
        // message below is shown only while the progress is still open.
        loadingDialog.showCircularProgress(this);
        viewModel = (EAssistRequestViewModel) new androidx.lifecycle.ViewModelProvider(this).get(EAssistRequestViewModel.class);
        viewModel.fetchEAssistData(this);
        ((MutableLiveData) viewModel.repository.responseHolder.j).observe(this, new ResultObserver(this, 1));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public final void onMessageShown(String message) {
        if (!isFinishing()) {
            if (loadingDialog != null && loadingDialog.showing) {
                loadingDialog.dismissCircularProgress();
                // Splits the message. Exactly two parts are shown joined with nothing between, and
                // any other count shows the raw message. If the progress is not showing, nothing
                // appears.
                ArrayList<String> messages = SharedHelpers.errorMessages(message);
                if (messages.size() == 2) {
                    ScreenHelpers.showMessage(this, messages.get(0) + messages.get(1), false, 6);
                } else {
                    ScreenHelpers.showMessage(this, message, false, 6);
                }
            }
        }
    }

    /** A warning from the contact requests shows like any other message. */
    @Override
    public final void onWarningShown(String message) {
        onMessageShown(message);
    }

    @Override
    public final void onContactsFailed(int statuCode, String message) {
        if (!isFinishing()) {
            if (loadingDialog != null) {
                if (loadingDialog.showing) {
                    loadingDialog.dismissCircularProgress();
                    // Same display rule as onMessageShown, applied to the failure message.
                    ArrayList<String> messages = SharedHelpers.errorMessages(message);
                    if (messages.size() == 2) {
                        ScreenHelpers.showMessage(this, messages.get(0) + messages.get(1), false, 6);
                    } else {
                        ScreenHelpers.showMessage(this, message, false, 6);
                    }
                }
            }
        }
    }

    @Override
    public final void onContactsFetched(final ListDataResponse listResponse) {
        if (!isFinishing()) {
            if (loadingDialog != null && loadingDialog.showing) {
                loadingDialog.dismissCircularProgress();
            }
        }

        // A null data model shows nothing; only a non-null empty list brings up the no-data
        // message.
        if (listResponse.getDataModel() != null && listResponse.getDataModel().size() == 0 && !isFinishing()) {
            ScreenHelpers.showMessage(this, getString(R.string.no_data_available) + ", " + getString(R.string.err_try_again), false, 6);
        }
    }

    @Override
    public final void onDismissed() {

    }

    @Override
    public final void hideProgress() {
        finish();
    }

    @Override
    public final void onSosSkipped() {
        if (adapter != null) {
            // The pending item is removed before the dialog check, so the list updates even when
            // no progress is showing. The success alert appears only if the progress is open.
            adapter.items.remove(pendingRemovalIndex);
            adapter.notifyItemRemoved(pendingRemovalIndex);
        }
        if (!isFinishing()) {
            if (loadingDialog != null) {
                if (loadingDialog.showing) {
                    loadingDialog.dismissCircularProgress();
                    ScreenHelpers.showCommonAlert(this, "",
                            getString(R.string.deleted_successfully), "", true, false, "", true);
                }
            }
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Refetches on every return from ContactListActivity, whatever result code it set, since
        // only the request code is checked.
        if (requestCode == 55) {
            viewModel.fetchEAssistData(this);
        }
    }

    @Override
    public final void onPermissionGranted(int requestCode) {
        // Only request code 1, the code onCancel uses for its READ_CONTACTS request, opens the
        // contact picker.
        if (requestCode == 1) {
            Intent intent = new Intent(this, ContactListActivity.class);
            if (selectedContacts != null) {
                intent.putParcelableArrayListExtra("EA_LIST", selectedContacts);
            }
            startActivityForResult(intent, 55);
        }
    }

    @Override
    public final void onCancel() {
        // More than 4 selected contacts blocks the picker: 4 contacts proceed, while 5 show the
        // limit alert.
        if (selectedContacts != null && selectedContacts.size() > 4) {
            if (!isFinishing()) {
                ScreenHelpers.showCommonAlert(this, "", getString(R.string.eassist_contact_list_limit_exceed_msg), "", false, true, getString(R.string.ok), true);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, ContactListActivity.class);
                if (selectedContacts != null) {
                    intent.putParcelableArrayListExtra("EA_LIST", selectedContacts);
                }
                // Request code 55 ties the result back to onActivityResult, which refetches the
                // list.
                startActivityForResult(intent, 55);
            } else {
                requestPermissionsWithRationale(new String[]{Manifest.permission.READ_CONTACTS}, R.string.contact_permission, 1);
            }
        }
    }
}
