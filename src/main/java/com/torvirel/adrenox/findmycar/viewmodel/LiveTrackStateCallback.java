package com.torvirel.adrenox.findmycar.viewmodel;

import com.torvirel.adrenox.application.MahindraApplication;
import com.torvirel.adrenox.common.models.DataModel;
import com.torvirel.adrenox.common.models.FetchState;
import com.torvirel.adrenox.livetracking.callbacks.LiveTrackCallback;
import com.torvirel.bluesensepluscv.R;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Answers a live-tracking check from the vehicle's fetched state: whether it is connected, its
 * ignition, its wake-up source and the state itself, or an error text.
 */
public final class LiveTrackStateCallback implements Callback<FetchState> {
    public final LiveTrackCallback callback;

    public LiveTrackStateCallback(LiveTrackCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Call<FetchState> call, Response<FetchState> response) {
        FetchState state = response.body();
        if (response.code() == 200 && state != null && state.getDataModel() != null) {
            DataModel dataModel = state.getDataModel();
            callback.onLiveTrackResult(dataModel.getConnected(), dataModel.getIgn(), dataModel.getWkpSrc(), dataModel);
        } else if (response.code() == 500) {
            callback.onError3(MahindraApplication.appContext.getString(R.string.communication_error));
        } else if (response.code() == 502 || response.code() == 503) {
            callback.onError3(MahindraApplication.appContext.getString(R.string.server_not_reachable));
        } else if (response.code() == 504) {
            callback.onError3(MahindraApplication.appContext.getString(R.string.response_timeout));
        } else {
            callback.onError3(MahindraApplication.appContext.getString(R.string.info_request_failed));
        }
    }

    @Override
    public void onFailure(Call<FetchState> call, Throwable t) {
        if (!call.isCanceled()) {
            callback.onError3(MahindraApplication.appContext.getString(
                    t instanceof IOException ? R.string.response_timeout : R.string.info_request_failed));
        }
    }
}
