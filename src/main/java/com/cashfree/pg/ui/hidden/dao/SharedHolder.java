package com.cashfree.pg.ui.hidden.dao;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.torvirel.adrenox.alerts.repository.AlertRepository;
import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.thrillophilia.callbacks.ResultCallback;
import com.torvirel.adrenox.documentwallet.interfaces.DocumentOptionListener;
import com.torvirel.adrenox.documentwallet.models.datamodels.DocumentDetailResponse;
import com.torvirel.adrenox.emanual.interfaces.VideoDataCallback;
import com.torvirel.adrenox.emanual.model.VideoData;
import com.torvirel.adrenox.journeyplanner.activities.JourneyListCallback;
import com.torvirel.adrenox.journeyplanner.activities.JourneyPlannedListActivity;
import com.torvirel.adrenox.rewards.activity.RewardsHomeActivity;
import com.torvirel.adrenox.sharecarlocation.interfaces.ShareRequestCallback;
import com.torvirel.adrenox.sharecarlocation.models.ShareResponse;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's shared holder, selected by kind c. As a view holder (kinds 17, 18, 22 and the search
 * bar) j and k are its views. As a network callback, j is the result holder or listener and k the
 * listener or value: 13 nearby activities, 23 document detail, 25 videos, 26 journey
 * reassessment, 28 rewards dashboard, 29 share by mobile. Kind 24 is the e-assist holder kept in
 * eAssistHolder, with j its live data and k the current listener.
 */
public final class SharedHolder implements Callback, ViewBinding {
    public static SharedHolder eAssistHolder;

    public final int c;
    public Object j;
    public Object k;
    public View root;

    public SharedHolder(int c) {
        this.c = c;
    }

    public SharedHolder(int c, Object j, Object k) {
        this.c = c;
        this.j = j;
        this.k = k;
    }

    public SharedHolder(Object j, Object k, int c, boolean unused) {
        this(c, j, k);
    }

    public SharedHolder(View root, Object j, Object k, int c) {
        this(c, j, k);
        this.root = root;
    }

    @Override
    public View getRoot() {
        return root != null ? root : (View) j;
    }

    @Override
    public void onResponse(Call call, Response response) {
        Object body = response.body();
        if (!response.isSuccessful() || body == null) {
            report(MahindraApplication.appContext.getString(R.string.info_request_failed));
            return;
        }
        Gson gson = new Gson();
        switch (c) {
            case 13:
                ((MutableLiveData) j).setValue(body);
                ((ResultCallback) k).onDone();
                break;
            case 23:
                ((MutableLiveData) j).setValue(gson.fromJson(gson.toJson(body), DocumentDetailResponse.class));
                break;
            case 25:
                VideoData videoData = (VideoData) body;
                if (videoData.getDataModel() != null) {
                    ((VideoDataCallback) k).onVideosLoaded(videoData.getDataModel());
                } else {
                    report(MahindraApplication.appContext.getString(R.string.info_request_failed));
                }
                break;
            case 26:
                ((MutableLiveData) j).setValue(body);
                new JourneyListCallback((JourneyPlannedListActivity) k, 1).onChanged(body);
                break;
            case 28:
                ((AlertRepository) j).liveData.setValue(body);
                break;
            case 29:
                ((ShareRequestCallback) j).onShareResponse(gson.fromJson(gson.toJson(body), ShareResponse.class), (String) k);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        if (call.isCanceled()) return;
        report(MahindraApplication.appContext.getString(t instanceof IOException ? R.string.response_timeout : R.string.info_request_failed));
    }

    /** Hands a failure text to the listener of this kind. */
    private void report(String message) {
        switch (c) {
            case 13:
                ((ResultCallback) k).onFailure(message);
                break;
            case 23:
                ((DocumentOptionListener) k).onError(message);
                break;
            case 25:
                ((VideoDataCallback) k).onError(message);
                break;
            case 26:
                ((JourneyPlannedListActivity) k).onMessage(message);
                break;
            case 28:
                ((RewardsHomeActivity) k).showMessage(message);
                break;
            case 29:
                ((ShareRequestCallback) j).onShareError(message);
                break;
            default:
                break;
        }
    }
}
