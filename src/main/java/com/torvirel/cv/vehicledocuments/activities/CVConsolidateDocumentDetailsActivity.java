/*
 * Lists the vehicles, or for document type 3 the drivers, whose documents of one category fall
 * under a chosen expiry status. The category and four status counts arrive as intent extras. Each
 * status tab calls loadStatus with a number from 1 to 4, which shows the loader and sends a
 * request through the view model. Vehicle results come back through onDocumentsLoaded or
 * onLoadFailed, and driving-licence results through this activity's DocumentActionListener side.
 * FILTER_TYPE holds the selected tab between the request and its reply.
 */
package com.torvirel.cv.vehicledocuments.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.interfaces.ActionListener;
import com.torvirel.adrenox.common.views.ProgressHost;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.documentwallet.activities.DocumentWalletListActivity;
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentWalletViewModel;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.common.responses.DriverDataModel;
import com.torvirel.cv.common.viewmodels.DriverViewModel;
import com.torvirel.cv.drivermanagement.activity.CVAddDriverActivity;
import com.torvirel.cv.drivermanagement.listener.DriverDataListener;
import com.torvirel.cv.m4u.fragments.MultiTextWatcher;
import com.torvirel.cv.vehicledocuments.adapters.DocumentSelectionListener;
import com.torvirel.cv.vehicledocuments.adapters.DriverAdapterCallback;
import com.torvirel.cv.vehicledocuments.adapters.DriverDetailAdapter;
import com.torvirel.cv.vehicledocuments.adapters.VehicleDetailAdapter;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentActionListener;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentDeleteListener;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentsLoadListener;
import com.torvirel.cv.vehicledocuments.models.ConsolidateDetailDataModel;
import com.torvirel.cv.vehicledocuments.viewmodels.VehicleDocumentViewModel;

import java.util.ArrayList;
import java.util.List;

public class CVConsolidateDocumentDetailsActivity extends BaseActivity implements DocumentsLoadListener,
        DocumentSelectionListener,
        ProgressHost,
        ActionListener, View.OnClickListener, DocumentActionListener, DriverAdapterCallback, DriverDataListener, DocumentDeleteListener {
    public DriverViewModel commonViewModel;
    public VehicleDocumentViewModel viewModel;
    public DocumentWalletViewModel mViewModel;

    /**
     * Only one adapter exists per screen: vehicleAdapter when documentType is not 3, driverAdapter
     * when it is 3. The other stays null.
     */
    public VehicleDetailAdapter vehicleAdapter;
    public DriverDetailAdapter driverAdapter;

    public TitleBarView titleBar;
    public TextView noDataText;
    public TextView expiredHeadText, expiringHeadText,
            validHeadText, notAvailableHeadText,
            vehicleNumberTitle, expiryTitle;
    public RecyclerView recyclerView;
    public LinearLayout expiredLayout, expiringLayout,
            validLayout, notAvailableLayout;
    public EditText searchEditText;

    /**
     * The counts come from intent extras and are shown once in the tab headers; status loads never
     * change them.
     */
    public int expiredCount, expiringCount, validCount,
            notAvailableCount, documentType;

    /**
     * This is the selected status tab, 1 to 4 in the order expired, expiring, valid, not
     * available. It starts at 1 to match the first load in onCreate.
     */
    public int FILTER_TYPE = 1;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cvconsolidate_document_details);

        // A missing key falls back to a default: documentType to 1, the counts to 0. With no
        // extras at all, documentType stays 0. That picks the vehicle adapter and keeps the
        // generic header, because no title branch matches 0.
        if (getIntent().getExtras() != null) {
            documentType = getIntent().getExtras().getInt("document_type", 1);
            expiredCount = getIntent().getExtras().getInt("document_expired", 0);
            expiringCount = getIntent().getExtras().getInt("document_expiring", 0);
            validCount = getIntent().getExtras().getInt("document_valid", 0);
            notAvailableCount = getIntent().getExtras().getInt("document_notavailable", 0);
        }

        titleBar = findViewById(R.id.cm_vd_details_titlebar);
        // The generic header goes first; the documentType branches below replace it only for
        // values 1 to 4.
        titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.vehicle_document), false);

        /*Init ViewModel*/
        viewModel = new androidx.lifecycle.ViewModelProvider(this).get(VehicleDocumentViewModel.class);
        commonViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DriverViewModel.class);
        mViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DocumentWalletViewModel.class);

        /*Init View*/

        recyclerView = findViewById(R.id.rv_consolidate_details);
        expiredLayout = findViewById(R.id.cd_expired_ll);
        expiringLayout = findViewById(R.id.cd_expiring_ll);
        validLayout = findViewById(R.id.cd_valid_ll);
        notAvailableLayout = findViewById(R.id.cd_not_available_ll);

        expiredHeadText = findViewById(R.id.detail_head_expired);
        expiringHeadText = findViewById(R.id.detail_head_expiring);
        validHeadText = findViewById(R.id.detail_head_valid);
        notAvailableHeadText = findViewById(R.id.detail_head_not_availalble);

        vehicleNumberTitle = findViewById(R.id.vehicle_number_title);
        expiryTitle = findViewById(R.id.expiry_title);
        noDataText = findViewById(R.id.rv_consolidate_data_na);
        searchEditText = findViewById(R.id.document_search_edittext);

        expiredLayout.setOnClickListener(this);
        expiringLayout.setOnClickListener(this);
        validLayout.setOnClickListener(this);
        notAvailableLayout.setOnClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Type 3 switches to the driver adapter, the driver column title and the driver search
        // hint. Every other type uses the vehicle adapter.
        if (documentType != 3) {
            vehicleAdapter = new VehicleDetailAdapter(this, this);
            recyclerView.setAdapter(vehicleAdapter);
            vehicleNumberTitle.setText(getResources().getString(R.string.cv_vehicle_number));
        } else {
            driverAdapter = new DriverDetailAdapter(this, this);
            recyclerView.setAdapter(driverAdapter);
            vehicleNumberTitle.setText(getResources().getString(R.string.cv_driver));
            searchEditText.setHint(getResources().getString(R.string.cv_search_driver_list));
        }

        // The expired tab starts highlighted, matching FILTER_TYPE 1 and the loadStatus(1) call at
        // the end of onCreate.
        expiredLayout.setBackground(android.support.v4.media.session.ScreenHelpers.getDrawable(this, R.drawable.drawable_expired));

        if (documentType == 1) {
            titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_insurance), false);
        } else if (documentType == 2) {
            titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_pollution_control), false);
        } else if (documentType == 3) {
            titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_driving_license), false);
        } else if (documentType == 4) {
            titleBar.setHeader(R.drawable.ic_arrow_18, getString(R.string.cv_registration), false);
        }

        expiredHeadText.setText(String.valueOf(expiredCount));
        expiringHeadText.setText(String.valueOf(expiringCount));
        validHeadText.setText(String.valueOf(validCount));
        notAvailableHeadText.setText(String.valueOf(notAvailableCount));

        // This is the first load, for the expired tab; its result arrives later through the
        // listener callbacks.
        loadStatus(1);

        // Search edits go to a MultiTextWatcher built with this activity and mode 5.
        searchEditText.addTextChangedListener(new MultiTextWatcher(CVConsolidateDocumentDetailsActivity.this, 5));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each resume reruns the document query and posts null to uploadResult. postValue sets the
        // LiveData value later on the main thread, not at once.
        if (mViewModel != null) {
            mViewModel.executeDocumentQuery();
            mViewModel.uploadResult.postValue(null);
        }
    }

    @Override
    public final void onDataError(String response) {
        // Nothing is shown once the activity is finishing. errorMessages splits the response.
        // Exactly two parts are shown joined, so parts A and B show as AB with mode 6. Any other
        // count shows an empty message with mode 1.
        if (!isFinishing()) {
            hideLoader();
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

    @Override
    public final void onDataLoaded(DriverDataModel data) {
        // The loader is hidden only while the activity is not finishing, but the driver editor
        // still opens either way.
        if (!isFinishing()) {
            hideLoader();
        }
        // The image moves to the application singleton and is nulled on the model before the model
        // goes into the intent, so it travels outside the extras. getImage has to be read before
        // setImage(null).
        MahindraApplication.getInstance().driverImage = data.getImage();
        data.setImage(null);
        Intent intent = new Intent(this, CVAddDriverActivity.class);
        intent.putExtra("driver_model_data_edit", data);
        intent.putExtra("tab_selected", getString(R.string.not_assigned));
        startActivity(intent);
    }

    /** A failed request hides the loader and shows the no-data state. */
    @Override
    public final void onLoadFailed() {
        hideLoader();
        setContentVisible(false);
    }

    @Override
    public final void onDocumentsLoaded(List documents) {
        hideLoader();
        if (documents != null && documents.size() > 0) {
            setContentVisible(true);
            vehicleAdapter.visibleItems = documents;
            vehicleAdapter.allItems = documents;
            vehicleAdapter.displayMode = FILTER_TYPE;
            vehicleAdapter.notifyDataSetChanged();
        } else {
            setContentVisible(false);
        }
    }

    @Override
    public void onClick(View view) {
        // Each branch highlights its own tab and clears the other three with
        // setBackgroundResource(0). It then reloads with its status number and stores that number
        // in FILTER_TYPE.
        if (view.getId() == R.id.cd_expired_ll) {
            expiredLayout.setBackground(android.support.v4.media.session.ScreenHelpers.getDrawable(this, R.drawable.drawable_expired));
            expiringLayout.setBackgroundResource(0);
            validLayout.setBackgroundResource(0);
            notAvailableLayout.setBackgroundResource(0);
            // FILTER_TYPE is assigned just after loadStatus sends the request. onDocumentsLoaded
            // reads whatever value FILTER_TYPE holds at the moment it runs.
            loadStatus(1);
            FILTER_TYPE = 1;
            expiryTitle.setVisibility(View.VISIBLE);
            expiryTitle.setText(getResources().getString(R.string.text_expired));
        } else if (view.getId() == R.id.cd_expiring_ll) {
            expiredLayout.setBackgroundResource(0);
            expiringLayout.setBackground(android.support.v4.media.session.ScreenHelpers.getDrawable(this, R.drawable.drawable_expiring));
            validLayout.setBackgroundResource(0);
            notAvailableLayout.setBackgroundResource(0);
            loadStatus(2);
            FILTER_TYPE = 2;
            expiryTitle.setVisibility(View.VISIBLE);
            expiryTitle.setText(getResources().getString(R.string.text_expiring));
        } else if (view.getId() == R.id.cd_valid_ll) {
            expiredLayout.setBackgroundResource(0);
            expiringLayout.setBackgroundResource(0);
            validLayout.setBackground(android.support.v4.media.session.ScreenHelpers.getDrawable(this, R.drawable.drawable_valid));
            notAvailableLayout.setBackgroundResource(0);
            loadStatus(3);
            FILTER_TYPE = 3;
            expiryTitle.setVisibility(View.VISIBLE);
            expiryTitle.setText(getResources().getString(R.string.text_expiring));
        } else if (view.getId() == R.id.cd_not_available_ll) {
            expiredLayout.setBackgroundResource(0);
            expiringLayout.setBackgroundResource(0);
            validLayout.setBackgroundResource(0);
            notAvailableLayout.setBackground(android.support.v4.media.session.ScreenHelpers.getDrawable(this, R.drawable.drawable_notavailable));
            loadStatus(4);
            FILTER_TYPE = 4;
            // INVISIBLE keeps the column's space here, whereas setContentVisible uses GONE for tab
            // 4.
            expiryTitle.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * expiryType is the tab number, 1 to 4. For type 3, getDLStatus takes no document type and
     * reports to this activity as a DocumentActionListener. Every other type calls
     * getDocumentTypeStatus with documentType and reports as a DocumentsLoadListener.
     */
    public final void loadStatus(int expiryType) {
        this.showLoader();
        if (documentType != 3) {
            viewModel.requests.getDocumentTypeStatus(expiryType, documentType, (DocumentsLoadListener) this);
        } else {
            viewModel.requests.getDLStatus(expiryType, (DocumentActionListener) this);
        }
    }

    @Override
    public final void onDocumentSelected(String vin, String registrationNumber, ConsolidateDetailDataModel data, int position) {
        Intent intent = new Intent(this, DocumentWalletListActivity.class);
        intent.putExtra("vin", vin);
        intent.putExtra("userID", MahindraApplication.getInstance().userId);
        intent.putExtra("activityID", 10000);
        intent.putExtra("regNo", registrationNumber);
        startActivity(intent);
    }

    /**
     * true shows the search box, the list and the column titles, but hides the expiry column when
     * FILTER_TYPE is 4. false hides all of these and leaves only the no-data text.
     */
    public final void setContentVisible(boolean isDataAvailable) {
        if (isDataAvailable) {
            searchEditText.setVisibility(View.VISIBLE);
            noDataText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            vehicleNumberTitle.setVisibility(View.VISIBLE);
            if (FILTER_TYPE != 4) {
                expiryTitle.setVisibility(View.VISIBLE);
            } else {
                expiryTitle.setVisibility(View.GONE);
            }
        } else {
            searchEditText.setVisibility(View.GONE);
            noDataText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            vehicleNumberTitle.setVisibility(View.GONE);
            expiryTitle.setVisibility(View.GONE);
        }
    }
}
