/*
 * Passes asynchronous results on to follow-up work through five untyped fields that each entry
 * point casts in its own way. In the image role, received bytes go straight to the result
 * listener. A null result starts a network request for the stored URL, and its response holder is
 * built from the same target, client, URL and listener. In the continuation role, the fields are
 * unpacked as a handler, two tasks, a date and a map. They are handed, together with the finished
 * task, to the handler's static method, whose result becomes the continuation's result.
 */
package com.cashfree.pg.image_caching;

import androidx.appcompat.view.SharedHolder;

import com.bumptech.glide.load.resource.bitmap.q;
import com.cashfree.pg.api.ApiClient;
import com.cashfree.pg.base.ImageFetchListener;
import com.cashfree.pg.cf_analytics.network.AnalyticsRequest;
import com.cashfree.pg.network.ContentType;
import com.cashfree.pg.network.JsonConverter;
import com.cashfree.pg.network.NetworkChecks;
import com.cashfree.pg.network.NetworkRequest;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ExecutorService;

// Serves both as an image fetch callback and as a Remote Config fetch continuation;
// the fields hold different objects in each role.
public final class FetchCallback implements ImageFetchListener, Continuation {
    public final Object target;
    public final Object listener;
    public final Object apiClient;
    public final Object url;
    public final Object networkChecks;

    /**
     * Arguments are stored without checks. The caller must pass objects that match the casts of
     * the role it uses, or a ClassCastException is thrown when the callback runs.
     */
    public FetchCallback(Object target, Object listener, Object apiClient, Object url, Object networkChecks) {
        this.target = target;
        this.listener = listener;
        this.apiClient = apiClient;
        this.url = url;
        this.networkChecks = networkChecks;
    }

    @Override // com.cashfree.pg.base.ImageFetchListener
    public void onImageBytesReceived(Serializable serializable) {
        byte[] bytes = (byte[]) serializable;
        q target = (q) this.target;
        ImageFetchResultListener imageFetchListener = (ImageFetchResultListener) this.listener;
        // Non-null bytes go only to the result listener, or are dropped when that listener is
        // null. No request is made on this path.
        if (bytes != null) {
            target.getClass();
            if (imageFetchListener != null) {
                imageFetchListener.onImageFetchSuccess(bytes);
                return;
            }
            return;
        }
        // A null result falls back to a network request. The response holder gets the same
        // listener, so the outcome of that request can still reach it.
        target.getClass();
        ApiClient apiClient = (ApiClient) this.apiClient;
        String str = (String) this.url;
        SharedHolder responseListener = new SharedHolder(target, apiClient, str, imageFetchListener);
        // The request runs with the API client's executor service and a JSON content type.
        ExecutorService executorService = (ExecutorService) apiClient.executorService;
        ContentType contentType = ContentType.APPLICATION_JSON;
        JsonConverter jsonConverter = new JsonConverter(1);
        NetworkRequest analyticsRequest = new AnalyticsRequest(str, contentType, jsonConverter, executorService, 1);
        analyticsRequest.setResponseListener(responseListener);
        // Network checks are attached before execute, so they apply to this request. The stored
        // URL is used both to build the request and as the argument to execute.
        analyticsRequest.setNetworkChecks((NetworkChecks) this.networkChecks);
        analyticsRequest.execute(str, null);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // In this role the fields named url and networkChecks hold a Date and a Map. Their names
        // do not describe their contents.
        Date date = (Date) this.url;
        Map map = (Map) this.networkChecks;
        return ConfigFetchHandler.a((ConfigFetchHandler) this.target, (Task) this.listener, (Task) this.apiClient, date, map, task);
    }
}
