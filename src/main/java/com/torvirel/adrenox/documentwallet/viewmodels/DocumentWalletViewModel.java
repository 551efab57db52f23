/*
 * Loads the document wallet list and single documents from the backend, reads the local document
 * store, and downloads the page images of one stored document. The dispatcher from
 * StatusCallbackDispatcher.documentWalletInstance supplies the shared DocumentFlow (l), the DAO
 * (j_2) and the observed LiveData (k). fetchDocumentList and fetchDocument each replace a public
 * LiveData field with a fresh one that their enqueued callback fills, so observers must attach to
 * the field after the call. downloadDocumentPages starts up to two Retrofit downloads, one per
 * page URL, and each reports through PageDownloadCallback.
 */
package com.torvirel.adrenox.documentwallet.viewmodels;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

import com.google.crypto.tink.aead.StatusCallbackDispatcher;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.interfaces.ApiService;
import com.torvirel.adrenox.common.network.RetrofitFactory;
import com.torvirel.adrenox.common.network.ServiceFactory;
import com.torvirel.adrenox.documentwallet.activities.DocumentWalletListActivity;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.interfaces.ResultCallback;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetails;
import com.torvirel.adrenox.documentwallet.requests.DocumentFlow;
import com.torvirel.adrenox.documentwallet.requests.PageDownloadCallback;
import com.torvirel.adrenox.documentwallet.requests.RestApi;
import com.torvirel.adrenox.documentwallet.room.roomdao.DocumentDao;
import com.torvirel.adrenox.documentwallet.room.roomquery.DocumentQueryTask;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import retrofit2.Call;
import retrofit2.Retrofit;

public final class DocumentWalletViewModel extends androidx.lifecycle.AndroidViewModel {
    public final StatusCallbackDispatcher cryptoManager;
    /**
     * Replaced on each fetchDocumentList call with the LiveData that receives the document list
     * reply.
     */
    public MutableLiveData uploadResult;
    /**
     * Replaced on each fetchDocument call with the LiveData that receives that document's reply.
     */
    public MutableLiveData downloadResult;
    public final Application application;
    public final LiveData roomDatabase;

    public DocumentWalletViewModel(Application application) {
        super(application);
        uploadResult = new MutableLiveData();
        downloadResult = new MutableLiveData();
        this.application = application;
        cryptoManager = StatusCallbackDispatcher.documentWalletInstance(application);
        // Both this and the DAO and manager fields read below come from the instance that StatusCallbackDispatcher.documentWalletInstance
        // returns for this application.
        roomDatabase = (LiveData) cryptoManager.k;
    }

    public final void executeDocumentQuery() {
        DocumentQueryTask queryTask = new DocumentQueryTask(1);
        queryTask.listener = null;
        queryTask.dao = (DocumentDao) cryptoManager.j_2;
        queryTask.execute(new Void[0]);
    }

    public final void fetchDocumentList(final ResultCallback callback) {
        DocumentFlow requestManager = (DocumentFlow) cryptoManager.l;
        MutableLiveData liveData = new MutableLiveData();
        Call call = ServiceFactory.getInstance().apiService.getDocumentList(MahindraApplication.getInstance().getAuthToken());
        if (call != null) {
            call.enqueue(new StatusCallbackDispatcher(requestManager, liveData, callback, 14, false));
        }
        // The field is replaced even when getDocumentList returns null, and in that case nothing
        // is enqueued to fill it.
        uploadResult = liveData;
    }

    public final void fetchDocument(final DocumentOptionListener callback, final String docType) {
        ApiService apiService = ServiceFactory.getInstance().apiService;
        MutableLiveData liveData = new MutableLiveData();
        Call call = apiService.getDocument(MahindraApplication.getInstance().getAuthToken(), docType);
        if (call != null) {
            call.enqueue(new com.cashfree.pg.ui.hidden.dao.SharedHolder(liveData, callback, 23, false));
        }
        downloadResult = liveData;
    }

    public final void downloadDocumentPages(List<DocumentDetails> item, int position, final DocumentOptionListener callback, final boolean isAddRecord, int count) {
        DocumentFlow requestManager = (DocumentFlow) cryptoManager.l;
        Application application = this.application;
        // Page one is fetched only when its URL is non-null and non-empty; the same test guards
        // page two below.
        if (item.get(position).getPageOneUrl() != null && item.get(position).getPageOneUrl().length() > 0) {
            String url = item.get(position).getPageOneUrl();
            try {
                // Retrofit needs a base URL, built from the page URL itself
                final URL urlObj = new URL(url);
                // getHost drops any port, getPath drops any query, and the scheme is always https.
                // Retrofit requires a base URL to end in a slash. The full page URL is still what
                // fetch receives.
                final String baseUrl = "https://" + urlObj.getHost() + urlObj.getPath() + "/";
                // Incremented before each page request is built, once per non-empty page URL, so a
                // record with both pages adds 2.
                DocumentWalletListActivity.selectedCount++;
                Retrofit retrofit = RetrofitFactory.createRetrofit(baseUrl);
                RestApi api = retrofit.create(RestApi.class);
                // true marks page one; the page-two call below passes false.
                api.fetch(url).enqueue(new PageDownloadCallback(requestManager, true, item, position, callback, application));
            } catch (final MalformedURLException e) {
                // A bad URL, or any other exception in this block, only skips page one.
                e.getMessage();
            } catch (final Exception e) {
                e.getMessage();
            }
        }
        if (item.get(position).getPageTwoUrl() != null && item.get(position).getPageTwoUrl().length() > 0) {
            String url = item.get(position).getPageTwoUrl();
            try {
                final URL urlObj = new URL(url);
                final String baseUrl = "https://" + urlObj.getHost() + urlObj.getPath() + "/";
                DocumentWalletListActivity.selectedCount++;
                Retrofit retrofit = RetrofitFactory.createRetrofit(baseUrl);
                RestApi api = retrofit.create(RestApi.class);
                Call call = api.fetch(url);
                call.enqueue(new PageDownloadCallback(requestManager, false, item, position, callback, application));
            } catch (final MalformedURLException e) {
                // Only MalformedURLException is caught for page two, so any other exception thrown
                // in this block reaches the caller.
                e.getMessage();
            }
        }
        // Together with the next check, a record with no page-one URL and no page-two type
        // triggers onGalleryClick exactly once. This branch handles the case with an expiry date
        // and the next one the case without. TextUtils.isEmpty(null) is true, so the extra test
        // there never changes the outcome.
        if (item.get(position).getPageOneUrl() == null && item.get(position).getDocPageTwoType() == null
                && item.get(position).getExpiryDate() != null) {
            callback.onGalleryClick();
        }
        if (item.get(position).getPageOneUrl() == null && item.get(position).getDocPageTwoType() == null
                && item.get(position).getExpiryDate() == null && TextUtils.isEmpty(item.get(position).getExpiryDate())) {
            callback.onGalleryClick();
        }
    }
}
