/*
 * Reacts to LiveData updates for the document list screen, with the mode picking how the value is
 * read. Mode 2 takes the list response, keeps its data on the activity and starts observing the
 * local database with mode 3. Mode 3 shows stored documents if any exist; otherwise it shows the
 * loader, asks the view model to fetch documents and observes the download result with mode 0.
 * Mode 0 either rebuilds the adapter or stores the fetched documents through DocumentDbTask, and
 * mode 1 only refreshes the adapter.
 */
package com.torvirel.adrenox.documentwallet.activities;

import android.view.View;

import androidx.lifecycle.Observer;

import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetailResponse;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentListResponse;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;
import com.torvirel.adrenox.documentwallet.room.roomquery.DocumentDbTask;
import com.torvirel.bluesensepluscv.R;

import java.util.List;

public final class DocumentWalletObserver implements Observer {
    public final int mode;
    public final DocumentWalletListActivity activity;

    public DocumentWalletObserver(final DocumentWalletListActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        switch (mode) {
            case 0:
                DocumentDetailResponse detailResponse = (DocumentDetailResponse) o;
                // A non-null response message means no data arrived. Only the "No documents found
                // for user" text, compared ignoring case, rebuilds the adapter from the current
                // items.
                if (detailResponse.getResponseMessage() != null) {
                    activity.hideLoader();
                    if (detailResponse.getResponseMessage().getMessage().equalsIgnoreCase("No documents found for user")) {
                        activity.setupAdapter(activity.items);
                    }
                } else {
                    // With no response message, the documents are taken as the new items and saved
                    // through a DocumentDbTask.
                    activity.items = detailResponse.getDataModel().getDocuments();
                    // store the fetched documents in the local database
                    DocumentDbTask dbTask = new DocumentDbTask(0);
                    dbTask.source = (DocumentDao) activity.viewModel.cryptoManager.j_2;
                    dbTask.target = activity;
                    dbTask.execute(new List[]{activity.items});
                }
                break;
            case 1:
                // Skipped while no adapter has been set on the activity.
                if (activity.adapter != null) {
                    activity.adapter.notifyDataSetChanged();
                }
                break;
            case 2:
                DocumentListResponse listResponse = (DocumentListResponse) o;
                // A null list response is ignored, so the database is not observed.
                if (listResponse != null) {
                    activity.documents = listResponse.getDataModel();
                    activity.viewModel.roomDatabase.observe(activity, new DocumentWalletObserver(activity, 3));
                }
                break;
            default:
                // Mode 3 and any other unlisted mode expect a List from the database query.
                List list = (List) o;
                activity.hideLoader();
                // Null or empty stored data hides the list and the locker button, then falls back
                // to a fetch through the view model.
                if (list != null && list.size() > 0) {
                    activity.setupAdapter(list);
                } else {
                    activity.recyclerView.setVisibility(View.GONE);
                    activity.lockerButton.setVisibility(View.GONE);
                    activity.items = list;

                    // The progress loader is shown only while the activity is not finishing and
                    // the loader is not already showing, so it is not stacked or attached to a
                    // closing screen.
                    if (!activity.isFinishing()) {
                        if (!activity.loader.showing) {
                            activity.getResources().getString(R.string.please_wait_msg);
                            activity.loader.showCircularProgress(activity);
                        }
                    }

                    // The fetch is keyed by the static walletVin, and its result is handled by a
                    // new mode 0 observer.
                    activity.viewModel.fetchDocument(activity, android.support.v4.media.session.ScreenHelpers.walletVin);
                    activity.viewModel.downloadResult.observe(activity, new DocumentWalletObserver(activity, 0));
                }
                break;
        }
    }
}
