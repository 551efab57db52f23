/*
 * Shows document upload status across categories, with pull-to-refresh and a last-update stamp.
 * loadDocuments writes the current time, shows the loader and asks the view model for all upload
 * statuses, with this activity as the callback. openDocumentDetails opens a category's detail
 * screen and passes the counts that screen reads. A failed request goes to showError, which stops
 * both the loader and the refresh spinner.
 */
package com.torvirel.cv.vehicledocuments.activities;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvirel.adrenox.alerts.adapter.MultiViewAdapter;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.common.views.ViewActionListener;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.activities.DocumentVehicleListActivity;
import com.torvirel.cv.vehicledocuments.adapters.VehicleAdapterCallback;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentSelectionListener;
import com.torvirel.cv.vehicledocuments.viewmodels.VehicleDocumentViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/*Consolidate Vehicle Document List*/
public class CVConsolidateDocumentListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, DocumentSelectionListener,
        ProgressHost, ViewActionListener, ActionListener, VehicleAdapterCallback {

    public VehicleDocumentViewModel viewModel;
    public MultiViewAdapter documentAdapter;

    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public TextView lastUpdateText;
    /**
     * The pattern uses English month names and a 12-hour clock with an AM/PM marker, so 14:05:09
     * shows as 02:05:09 PM.
     */
    public SimpleDateFormat dateFormat;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cvconsolidate_document_list);

        final TitleBarView titleBar = findViewById(R.id.cm_vd_driver_titlebar);
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.vehicle_document), true);

        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(VehicleDocumentViewModel.class);
        dateFormat = new SimpleDateFormat("dd MMM yyyy, hh:mm:ss aa", Locale.ENGLISH);

        recyclerView = findViewById(R.id.cv_vd_recyclerview);
        lastUpdateText = findViewById(R.id.vd_tv_last_pdate);
        refreshLayout = findViewById(R.id.vd_swipeRefresh);
        refreshLayout.setOnRefreshListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // The adapter is built with mode 26, and this activity is set as both its host and its
        // extra before it is attached to the list.
        MultiViewAdapter adapter = new MultiViewAdapter(26);
        adapter.host = this;
        adapter.extra = this;
        documentAdapter = adapter;
        recyclerView.setAdapter(adapter);

        loadDocuments();

        // This clears vehicleDocumentsFlag on the application singleton right after the first load
        // is sent.
        MahindraApplication.getInstance().vehicleDocumentsFlag = false;

    }

    public final void loadDocuments() {
        // The stamp records when the request is sent, not when data arrives, so it changes even if
        // the request then fails.
        String updatedText = getString(R.string.cv_last_update) + ": " + dateFormat.format(Calendar.getInstance().getTime());
        lastUpdateText.setText(updatedText);

        this.showLoader();
        /*Load Documents*/
        viewModel.requests.getAllDocumentUploadStatus(this);
    }

    /*Listen for List Refresh*/
    @Override
    public final void onRefresh() {
        // A pull-to-refresh simply reruns the full load; showError turns the spinner off when that
        // load fails.
        loadDocuments();
    }

    @Override
    public final void onRetry2() {
        // A retry opens the vehicle list screen rather than reloading this one.
        startActivity(new Intent(this, DocumentVehicleListActivity.class));
    }

    /**
     * Type 5 opens CVOthersVehicleDocumentsActivity, and every other type opens the details
     * screen. For example, type 1 with counts 2, 0, 5, 1 arrives there as the insurance list with
     * those counts. The extra keys must match the ones the details screen reads.
     */
    public final void openDocumentDetails(int type, int expired, int expiring, int valid, int notAvailableCount) {
        Intent intent;
        if (type == 5){
            intent = new Intent(CVConsolidateDocumentListActivity.this, CVOthersVehicleDocumentsActivity.class);
        } else {
            intent = new Intent(CVConsolidateDocumentListActivity.this, CVConsolidateDocumentDetailsActivity.class);

        }
        intent.putExtra("document_type", type);
        intent.putExtra("document_expired", expired);
        intent.putExtra("document_expiring", expiring);
        intent.putExtra("document_valid", valid);
        intent.putExtra("document_notavailable", notAvailableCount);
        startActivity(intent);
    }

    /**
     * The loader and spinner stop even while finishing, but the message shows only when not
     * finishing. Exactly two error parts are joined and shown with mode 6; any other count shows
     * an empty message with mode 1.
     */
    public final void showError(String response) {
        this.hideLoader();
        refreshLayout.setRefreshing(false);
        if (!isFinishing()) {
            ArrayList<String> messageList = okhttp3.internal.platform.SharedHelpers.errorMessages(response);
            if (messageList.size() == 2) {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, messageList.get(0) + messageList.get(1),
                        true, 6);
            } else {
                android.support.v4.media.session.ScreenHelpers.showMessage(this, "",
                        true, 1);
            }
        }
    }
}
