package com.torvirel.cv.vehicledocuments.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvirel.adrenox.common.activities.BaseActivity;
import com.torvirel.adrenox.common.views.ActionListener;
import com.torvirel.adrenox.common.views.ProgressDialogCallback;
import com.torvirel.adrenox.common.views.TitleBarView;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.interfaces.ResultCallback;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentTypeInfo;
import com.torvirel.adrenox.documentwallet.viewmodels.DocumentWalletViewModel;
import com.torvirel.bluesensepluscv.R;
import com.torvirel.cv.fleetannouncement.activity.FunctionObserverAdapter;
import com.torvirel.cv.vehicledocuments.adapters.OthersVehicleDocumentAdapter;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentUploadListener;
import com.torvirel.cv.vehicledocuments.interfaces.DocumentsLoadListener;
import com.torvirel.cv.vehicledocuments.models.ConsolidateDetailDataModel;
import com.torvirel.cv.vehicledocuments.requests.VehicleDocumentRequests;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * The fleet's other documents (document type 5) of the first status that has any, by the counts
 * the consolidated list passes. A tap reads the document and opens it on the add/edit screen; the
 * add button opens that screen empty. The stored document pages are kept in sync through
 * VehicleDocumentsUpdateHandler.
 */
public class CVOthersVehicleDocumentsActivity extends BaseActivity implements DocumentsLoadListener,
        DocumentUploadListener, DocumentOptionListener, ResultCallback, ActionListener {

    public static final int OTHER_DOCUMENT_TYPE = 5;
    public DocumentWalletViewModel documentViewModel;
    public List<DocumentTypeInfo> documentDataModel;
    public List<DocumentDetails> documents = new ArrayList<>();
    /** The stored pages of the tapped document (empty when none are stored) and its index. */
    public List<DocumentDetails> modelList = new ArrayList<>();
    public int selectedPosition;
    public ProgressDialogCallback loader;
    public OthersVehicleDocumentAdapter documentAdapter;
    /** True while a document read is under way, so a second tap is ignored for a moment. */
    public boolean isLoading;
    public int documentStatus;
    public RecyclerView recyclerView;
    public TextView noDataText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cv_others_vehicle_documents);
        TitleBarView titleBar = findViewById(R.id.title_bar);
        titleBar.setAddIconTitle(R.drawable.ic_add_18, getString(R.string.cv_other_documents), true);
        // The first status that has documents: 1 expired, 2 expiring, 3 valid, else 4 not available.
        if (getIntent().getIntExtra("document_expired", 0) > 0) {
            documentStatus = 1;
        } else if (getIntent().getIntExtra("document_expiring", 0) > 0) {
            documentStatus = 2;
        } else if (getIntent().getIntExtra("document_valid", 0) > 0) {
            documentStatus = 3;
        } else {
            documentStatus = 4;
        }
        recyclerView = findViewById(R.id.rv_other_documents);
        noDataText = findViewById(R.id.tv_no_data);
        documentAdapter = new OthersVehicleDocumentAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(documentAdapter);
        loader = ProgressDialogCallback.getInstance();
        documentViewModel = new androidx.lifecycle.ViewModelProvider(this).get(DocumentWalletViewModel.class);
        documentViewModel.fetchDocumentList(this);
        documentViewModel.uploadResult.observe(this, new FunctionObserverAdapter<>(15, new VehicleDocumentsUpdateHandler(this, 0)));
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoader();
        VehicleDocumentRequests.getInstance().getDocumentTypeStatus(documentStatus, OTHER_DOCUMENT_TYPE, this);
    }

    @Override
    public void onDocumentsLoaded(List documentPagerModelList) {
        hideLoader();
        documentAdapter.items = new ArrayList<ConsolidateDetailDataModel>(documentPagerModelList);
        documentAdapter.notifyDataSetChanged();
        setContentVisible(!documentAdapter.items.isEmpty());
    }

    @Override
    public void onLoadFailed() {
        hideLoader();
        setContentVisible(false);
    }

    public void setContentVisible(boolean isDataAvailable) {
        recyclerView.setVisibility(isDataAvailable ? View.VISIBLE : View.GONE);
        noDataText.setVisibility(isDataAvailable ? View.GONE : View.VISIBLE);
    }

    /** Reads the tapped document; OtherDocumentsCallback then opens it for editing. */
    public void onDocumentClick(String vehicleId, String registrationNumber, ConsolidateDetailDataModel data, int position) {
        if (isLoading || data.getDocumentId() == null) {
            return;
        }
        isLoading = true;
        Timer timer = new Timer();
        timer.schedule(new ActivityTimerTask(this, timer, 0), 1000L);
        modelList = new ArrayList<>();
        for (DocumentDetails stored : documents) {
            if (stored.getId() == data.getDocumentId()) {
                modelList.add(stored);
            }
        }
        selectedPosition = 0;
        showLoader();
        VehicleDocumentRequests.getInstance().getDocumentDetails(String.valueOf(OTHER_DOCUMENT_TYPE), String.valueOf(data.getDocumentId()), this);
    }

    public void showErrorMessage(String message) {
        hideLoader();
        android.support.v4.media.session.ScreenHelpers.showMessage(this, message, true, 6);
    }

    /** The add icon opens the add-document screen empty. */
    @Override
    public void onRetry2() {
        startActivity(new android.content.Intent(this, CVAddOtherDocumentActivity.class));
    }

    @Override
    public void onResult(String response) {
        showErrorMessage(response);
    }

    /** The stored documents were written: the list shows them again. */
    @Override
    public void onDeleteClick() {
        hideLoader();
        documentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(String message) {
        showErrorMessage(message);
    }

    // This screen picks no file and shows no options sheet, so these requests never come.
    @Override
    public void onCameraClick() {
    }

    @Override
    public void onGalleryClick() {
    }

    @Override
    public void onUrlReady(String url) {
    }

    @Override
    public void onFileChosen(String filePath) {
    }

    @Override
    public void onDismiss() {
    }
}
